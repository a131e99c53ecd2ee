/*
 * Shows a wallet summary screen: onCreateView inflates the layout and binds the views, and
 * onActivityCreated then wires the clicks and fills them. onActivityCreated builds a strip of 61
 * dates and selects today's entry. It then requests that day's transactions with the fragment as
 * listener and shows the balance, withdrawable amount and apply-button style. Every value and
 * action comes through the static WalletActivity.instance, which must be set before this
 * fragment's view is created. onResponse fills commission, discounts, VAT and total from a JSON
 * summary.
 */
package app.location;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class WalletSummaryFragment extends BaseFragment implements View.OnClickListener, ResponseListener {

    private Calendar calendar;
    private ArrowButton previousButton, nextButton;
    private ArrayList<Date> dates;
    /**
     * Static, so one value is shared by every instance of the fragment; it ends up as today's
     * index in dates.
     */
    public static int  selectedIndex;
    private RecyclerView dateRecycler;
    private StyledTextView titleText, applyButton,positiveBalanceText,vatText,discountsText,commissionText,totalText;
    private BalanceTextView balanceText;
    private ImageView infoIcon;
    private LinearLayout vatRow;
    private LinearLayout walletCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_wallet_summary, container, false);

        previousButton = view.findViewById(R.id.previousButton);
        nextButton = view.findViewById(R.id.nextButton);
        dateRecycler = view.findViewById(R.id.dateRecycler);
        titleText = view.findViewById(R.id.titleText);
        balanceText = view.findViewById(R.id.balanceText);
        applyButton = view.findViewById(R.id.applyButton);
        positiveBalanceText = view.findViewById(R.id.positiveBalanceText);
        infoIcon = view.findViewById(R.id.infoIcon);
        walletCard = view.findViewById(R.id.walletCard);
        vatRow = view.findViewById(R.id.vatRow);
        discountsText = view.findViewById(R.id.discountsText);
        commissionText = view.findViewById(R.id.commissionText);
        totalText = view.findViewById(R.id.totalText);
        vatText = view.findViewById(R.id.vatText);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleText.setTypeface(Typeface.createFromAsset(WalletActivity.instance.getAssets(), "fonts/Montserrat-Regular.ttf"));

        previousButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        walletCard.setOnClickListener(this);

        // The two arrow buttons are hidden independently, one per WalletActivity flag.
        if (!WalletActivity.walletEnabled) {
            previousButton.setVisibility(View.GONE);
        }

        if (!WalletActivity.transferEnabled) {
            nextButton.setVisibility(View.GONE);
        }

        calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);

        DateFormats.getInstance().apiFormat.format(calendar.getTime());

        DateFormats.getInstance().attach(WalletActivity.instance);

        // 61 days: from 29 days before today to 31 days after it
        dates = new ArrayList<>();
        Date currentDate = new Date();
        // This local shadows the calendar field, so the field is unaffected by the loop below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);

        calendar.add(Calendar.DAY_OF_MONTH, -30);
        for (int i = 0; i < 61; i++) {
            // Adding before reading is why the start offset of -30 gives a first date 29 days
            // back.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date date = calendar.getTime();



            dates.add(date);
        }

        DateAdapter2 dateAdapter = new DateAdapter2(dates, this);
        dateRecycler.setAdapter(dateAdapter);

        Date currentDate2 = new Date();
        // Dates are compared as apiFormat strings, so only the day counts, not the time; today
        // sits at index 29, since index i holds today − 29 + i.
        for (int i = 0; i < dates.size(); i++) {
            if (DateFormats.getInstance().apiFormat.format(dates.get(i)).equals(DateFormats.getInstance().apiFormat.format(currentDate2))) {
                selectedIndex = i;
            }
        }


        DateFormats.getInstance().displayFormat.format(dates.get(selectedIndex));
        // With today at 29 this scrolls to 25, four entries before the selected day.
        dateRecycler.scrollToPosition(selectedIndex - 4);
        // The same day is passed as both range ends, so a single day is requested, and the reply
        // reaches onResponse through this listener.
        WalletActivity.instance.requestTransactions(DateFormats.getInstance().apiFormat.format(dates.get(selectedIndex)),DateFormats.getInstance().apiFormat.format(dates.get(selectedIndex)), this);
        // Set first for every balance, then overwritten below when negative: a balance of -12.5
        // shows as "-", the symbol, a space and the formatted 12.5.
        balanceText.setText(AuthSession.getCurrencySymbol() + " " + CurrencyUtils.formatAmount(String.valueOf(WalletActivity.instance.walletBalance)));
        if (WalletActivity.instance.walletBalance < 0) {
            balanceText.setText("-" + AuthSession.getCurrencySymbol() + " "+CurrencyUtils.formatAmount(String.valueOf(Math.abs(WalletActivity.instance.walletBalance))));
            balanceText.setTextColor(-1235414);
        }
        // Only a positive withdrawable amount is shown; zero or less removes the line from the
        // layout.
        if (WalletActivity.instance.withdrawableAmount > 0) {
            positiveBalanceText.setText(getResources().getString(R.string.with_positive_blnc,AuthSession.getCurrencySymbol(),CurrencyUtils.formatAmount(String.valueOf(Math.abs(WalletActivity.instance.withdrawableAmount)))));
        } else {
            positiveBalanceText.setVisibility(View.GONE);
        }

        // Restyle the button for apply mode
        if (WalletActivity.instance.canWithdraw) {
            applyButton.setBackgroundResource(R.drawable.signup_bttn_two);
            applyButton.setBackgroundTintList(WalletActivity.instance.getResources().getColorStateList(R.color.liqr));
            applyButton.setText(getResources().getString(R.string.apply));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the apply button opens recharge with the minimum recharge and
        // partial-payment values when withdrawal is not allowed, and cashout with the amount,
        // terms and fee when it is.
        if (v.getId() == R.id.previousButton) {
            WalletActivity.instance.showPinDialog();
            } else if (v.getId() == R.id.nextButton) {
            WalletActivity.instance.showTransferDialog();
            } else if (v.getId() == R.id.applyButton) {
                if (!WalletActivity.instance.canWithdraw) {
                    WalletActivity.instance.openRecharge(WalletActivity.instance.minWalletRecharge, WalletActivity.instance.walletBalance, WalletActivity.instance.partialPayment);
                } else {
                    WalletActivity.instance.openCashout(WalletActivity.instance.withdrawableAmount, WalletActivity.instance.walletBalance, WalletActivity.instance.cashoutTerms, WalletActivity.instance.cashoutFee);
                }
            } else if (v.getId() == R.id.infoIcon || v.getId() == R.id.walletCard) {
            WalletActivity.instance.requestWalletDetails();
        }
    }

    @Override
    public final void onResponse(String response, int flag) {
        // TextUtils.isEmpty also covers null; this early return skips hideProgress, as does any
        // flag other than 803.
        if (TextUtils.isEmpty(response))
            return;

        // Keys absent from the summary stay at 0 and so drop out of the total.
        double comission = 0.0, discounts = 0.0, vat = 0.0;
        // 803: wallet summary response
        if (flag == 803) {
            try {
                JSONObject jsonobject = new JSONObject(response);

                if (jsonobject.getBoolean("success")) {
                    JSONObject walletSummary = jsonobject.getJSONObject("wallet_summry");

                    if (walletSummary.has("comission")) {
                        comission = walletSummary.getDouble("comission");
                        commissionText.setText(CurrencyUtils.formatAmount(comission));
                    }

                    if (walletSummary.has("discounts")) {
                        discounts = walletSummary.getDouble("discounts");
                        discountsText.setText(CurrencyUtils.formatAmount(discounts));
                    }

                    // The VAT row is made visible only for a positive value; otherwise vat stays 0
                    // and the row keeps its layout visibility.
                    if (walletSummary.has("vat") && walletSummary.getDouble("vat") > 0) {
                        vatRow.setVisibility(View.VISIBLE);
                        vat = walletSummary.getDouble("vat");
                        vatText.setText(CurrencyUtils.formatAmount(vat));
                    }

                    // Discounts 10, commission 3 and VAT 1.5 give 5.5; discounts 2 and commission
                    // 5 give -3, which takes the color below.
                    double totalin = discounts - comission - vat;
                    totalText.setText(CurrencyUtils.formatAmount(totalin));

                    // The color is only set here, never reset, so it remains after a later
                    // non-negative total.
                    if (totalin < 0) {
                        totalText.setTextColor(-1235414);
                    }
                }
                else {
                    // An unsuccessful reply zeroes these three fields but leaves the VAT text
                    // untouched.
                    commissionText.setText("0");
                    discountsText.setText("0");
                    totalText.setText("0");
                }
            } catch (JSONException e) {
                // malformed response: the current values stay
            }
            // Runs after both the parsed and the malformed path for this flag.
            CurrencyUtils.hideProgress();
        }
    }
}
