/*
 * Shows receipts from a JSONArray of trip objects in item_trip_receipt rows: the destination, a
 * total built from several payment fields, and start and end times. Each bind parses the two times
 * with a UTC server format and formats them again with a display format. Both formats are built
 * from decodeString and stored on the shared DateFormats instance. Tapping a row reads the object
 * at the holder's position and opens TripDetailActivity with trip id, unit and currency extras.
 * JSON and parse errors are printed and leave the row partly filled.
 */
package app.location;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonNull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReceiptAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so the holder can read the row's object through its adapter reference when
     * clicked.
     */
    JSONArray items;
    private Activity activity;
    private DateFormats checker;
    /**
     * Together with createTime this holds only the times parsed for the last row bound; each bind
     * overwrites both.
     */
    private Date endTime;
    private Date createTime;

    public ReceiptAdapter(JSONArray jsonArray, Activity context) {
        items = jsonArray;
        activity = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    private ReceiptViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_trip_receipt, viewGroup, false);
        ReceiptViewHolder  holder = new ReceiptViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindReceipt((ReceiptViewHolder) holder, position);
    }

    /**
     * A null currency is sent as an empty string so the extra is always present. The fade
     * animations replace the default transition of the started activity.
     */
    private void openTripDetail(String tripID, int unit, String currency) {
        Intent intent = new Intent(activity, TripDetailActivity.class);
        intent.putExtra("trip_id", tripID);
        intent.putExtra("unit", unit);
        if (currency != null) {
            intent.putExtra("currency", currency);
        } else {
            intent.putExtra("currency", "");
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }


    private void bindReceipt(ReceiptViewHolder holder, int position) {
        // The shared DateFormats is fetched on every bind, and its serverFormat and displayFormat
        // fields are replaced below for any other code using that instance.
        checker = DateFormats.getInstance();
        JSONObject receipt = null;
        try {
            receipt = items.getJSONObject(position);
            Gson reputation = new Gson();
            if (receipt == null) {
                reputation.toJson(JsonNull.INSTANCE);
            } else {
                reputation.toJson(receipt, receipt.getClass());
            }

            String destination = receipt.get("destination_address").toString();
            holder.destination.setText(destination);

            // Any of these four keys being absent makes getDouble throw, which jumps to the outer
            // catch and leaves this holder's total and dates from its previous row.
            double discount = receipt.getDouble("discount_percentage");
            double remaining = receipt.getDouble("remaining_payment");
            double wallet = receipt.getDouble("wallet_payment");
            double corporate = receipt.getDouble("corporate_amount");

            double amountOffered;
            // The larger of the two is taken; discount 5 and remaining 12 adds 12.
            if (discount > remaining) {
                amountOffered = discount;
            } else {
                amountOffered = remaining;
            }

            // Wallet payment counts when present, otherwise the corporate amount does.
            double paidAmount;
            if (wallet > 0.0d) {
                paidAmount = wallet;
            } else {
                paidAmount = corporate;
            }

            // Worked: total 100, discount 5, remaining 12, wallet 0 and corporate 30 give 100 + 12
            // + 30 = 142.
            double total = receipt.getDouble("total") + amountOffered + paidAmount;

            // The currency text, one space, then the sum as formatted by CurrencyUtils.
            String totalAmount = receipt.get("currency").toString() + " "
                    + CurrencyUtils.formatAmount(total);

            holder.total.setText(totalAmount);

            checker.serverFormat = new SimpleDateFormat(decodeString(true, new int[]{}, new byte[]{}).intern());
            // Server times are read as UTC. The display format built below gets no zone, so it
            // prints in the device default zone.
            checker.serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            // Parse errors are caught here so the destination and total already set stay; the date
            // labels then keep their old text.
            try {
                createTime = checker.serverFormat.parse(receipt.getString("user_create_time"));
                endTime = checker.serverFormat.parse(receipt.getString("provider_trip_end_time"));

                checker.displayFormat = new SimpleDateFormat(decodeString(true, new int[]{}, new byte[]{}).intern());

                String startD = checker.displayFormat.format(createTime);
                holder.startDate.setText(startD);

                String endD = checker.displayFormat.format(endTime);
                holder.endDate.setText(endD);
            } catch (ParseException pe) {
                pe.printStackTrace();
            }

        } catch (JSONException je) {
            je.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return items.length();
    }

    /**
     * The character table that decodeString slices; while it is empty every call returns before
     * touching the lock.
     */
    private static char[] encodedChars = {};

    /**
     * The holder is its row's click listener and keeps the outer adapter to read items and call
     * openTripDetail.
     */
    public final class ReceiptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CaptionView destination;
        private CaptionView startDate;
        private CaptionView endDate;
        private CaptionView total;
        private ReceiptAdapter adapter;

        public ReceiptViewHolder(View itemView) {
            super(itemView);

            adapter = ReceiptAdapter.this;

            this.destination = (CaptionView)itemView.findViewById(R.id.cd_destination);
            this.startDate = (CaptionView)itemView.findViewById(R.id.cd_start_date);
            this.endDate = (CaptionView)itemView.findViewById(R.id.cd_end_date);
            this.total = (CaptionView)itemView.findViewById(R.id.cd_total);

            LinearLayout linearLayout =
                    (LinearLayout)itemView.findViewById(R.id.cd_container);

            linearLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.cd_container) {
                    // A missing field, or a position outside the array, makes the JSON calls throw
                    // JSONException, which the catch prints, and no activity opens.
                    int position = getAdapterPosition();
                    JSONObject item = adapter.items.getJSONObject(position);
                    adapter.openTripDetail(item.getString("").toString(),
                            item.getInt("unit"),
                            item.getString("city_currency").toString());
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    // Decodes a string out of the shared encoded character table.
    private static String decodeString(boolean reverse, int[] params, byte[] flags) {
        if (encodedChars.length == 0) {
            // The first commit lacks this string's data: it decodes to an empty value.
            return "";
        }
        // The lock guards DecodeState.index, a static counter that all three loops share, so
        // concurrent calls cannot interleave it.
        synchronized (DecodeState.lock) {
            // params must hold at least four values: a start offset and a length into the table, a
            // shift and a rotation. start + length must fit inside the table.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            // When flags is given, each char is doubled, has the previous result subtracted, and
            // gets one added where its flag is 1. flags needs at least length entries.
            if(flags != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                for(DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    if (flags[DecodeState.index] == 1) {
                        decoded[DecodeState.index] = ((char)((chars[DecodeState.index] << '\001') + '\001' - previous));
                    } else {
                        decoded[DecodeState.index] = ((char)((chars[DecodeState.index] << '\001') - previous));
                    }
                    previous = decoded[DecodeState.index];
                }
                chars = decoded;
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int offset = length - rotation;
                System.arraycopy(copy, 0, chars, offset, rotation);
                System.arraycopy(copy, rotation, chars, 0, offset);
            }
            if (reverse) {
                char[] reversed = new char[length];
                for(DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    reversed[DecodeState.index] = chars[(length - DecodeState.index - 1)];
                }
                chars = reversed;
            }
            // Subtracts the shift from every char after the reversal.
            if (shift > 0) {
                for (DecodeState.index = 0; DecodeState.index < length; DecodeState.index++) {
                    chars[DecodeState.index] = ((char)(chars[DecodeState.index] - params[2]));
                }
            }
            String str = new String(chars);
            return str;
        }
    }
}
