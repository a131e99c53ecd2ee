/*
 * Shows a wallet summary screen. It builds a scrollable list of weekly date ranges, picks the week
 * that starts today and asks the host activity for that week's transactions. When the reply comes
 * back with request code 803, it fills in the commission, discount, VAT and net figures. Balance,
 * withdrawable amount and the withdraw-or-recharge action come from fields on the host activity,
 * which is stored in a static field. onActivityCreated uses the views that onCreateView looked up,
 * so it depends on that earlier call.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationBiasFragment extends BaseFragment implements View.OnClickListener, ResponseListener {
    /**
     * Static, so every instance shares it and it stays set after this fragment's view is gone.
     */
    public static WalletActivity host;
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Index of the current week in weekDates and endDates; static, so it keeps its previous value,
     * or 0 at first, if no week matches today.
     */
    public static int selectedIndex;
    private ImageView menuButton;
    private AmountTextView balanceText;
    private StyledTextView titleText;
    private RecyclerView calendarRecycler;
    private RecyclerView pickerRecycler;
    private StyledTextView commissionText;
    private LinearLayout rangeLayout;
    private LinearLayout vatLayout;
    private StyledTextView discountText;
    private StyledTextView netText;
    private StyledTextView actionButton;
    private StyledTextView vatText;
    private StyledTextView periodText;
    /**
     * weekDates and endDates are parallel lists: the same index holds the start and end of one
     * week.
     */
    private ArrayList<Date> weekDates;
    private ArrayList<Date> endDates;
    /**
     * allDates holds every formatted start date in order; uniqueDates keeps only the first copy of
     * each formatted string.
     */
    private ArrayList<String> allDates;
    private ArrayList<String> uniqueDates;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View returnView = inflater.inflate(R.layout.fragment_profit_regular, container, false);

        final View layout_balance_text = returnView.findViewById(R.id.layout_balance_text);
        final View imgBalance = returnView.findViewById(R.id.imgBalance);
        calendarRecycler = returnView.findViewById(R.id.calendarRecycler);
        final View changed = returnView.findViewById(R.id.changed);
        final View bag = returnView.findViewById(R.id.bag);
        final View img_user = returnView.findViewById(R.id.img_user);
        final View bg_ip = returnView.findViewById(R.id.bg_ip);
        menuButton = returnView.findViewById(R.id.ivMenu);
        pickerRecycler = returnView.findViewById(R.id.pickerRecycler);
        titleText = returnView.findViewById(R.id.result);
        balanceText = returnView.findViewById(R.id.countDown);
        actionButton = returnView.findViewById(R.id.actionButton);
        periodText = returnView.findViewById(R.id.periodText);
        discountText = returnView.findViewById(R.id.discountText);
        commissionText = returnView.findViewById(R.id.commissionText);
        netText = returnView.findViewById(R.id.netText);
        rangeLayout = returnView.findViewById(R.id.rangeLayout);
        vatLayout = returnView.findViewById(R.id.vatLayout);
        vatText = returnView.findViewById(R.id.cardType);
        return returnView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The activity must be the wallet screen; any other host throws ClassCastException here.
        host = (WalletActivity) getActivity();

        UiSetup.prepare();
        AuthSession.initialize(getContext());

        menuButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        rangeLayout.setOnClickListener(this);

        Typeface typeface = Typeface.createFromAsset(host.getAssets(), "fonts/Montserrat-Regular.ttf");
        titleText.setTypeface(typeface);

        calendarRecycler.setHasFixedSize(true);
        calendarRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        ArrayList<String> arrayList = new ArrayList<>();
        ArrayList<String> arrayList1 = new ArrayList<>();
        Set<String> set = new TreeSet<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        weekDates = new ArrayList<>();
        endDates = new ArrayList<>();
        uniqueDates = new ArrayList<>();
        allDates = new ArrayList<>();


        Date currentDate = new Date();
        startCalendar.setTime(currentDate);
        endCalendar.setTime(currentDate);
        // Both calendars step back ten weeks because the loop adds seven days before it records a
        // date. Index 0 starts at today minus 63 and ends at today minus 57, and index 9 starts
        // today and ends six days later.
        startCalendar.add(Calendar.DATE, -70);
        endCalendar.add(Calendar.DATE, -64);

        int end = 0;
        // 80 weeks, so the last start date is 490 days after today.
        for (int i = 0; i < 80; i++) {
            startCalendar.add(Calendar.DATE, 7);
            weekDates.add(startCalendar.getTime());
            allDates.add(DateFormats.getInstance().displayFormat.format(startCalendar.getTime()));
            if (!uniqueDates.contains(DateFormats.getInstance().displayFormat.format(startCalendar.getTime()))) {
                uniqueDates.add(DateFormats.getInstance().displayFormat.format(startCalendar.getTime()));

            }


            // Both sides read end after the increment, so the condition holds on every pass and
            // each week gets its end date.
            if (++end == end) {
                endCalendar.add(Calendar.DATE, 7);
                endDates.add(endCalendar.getTime());

            }

        }

        WeekAdapter adapter = new WeekAdapter(weekDates, endDates, this);
        pickerRecycler.setAdapter(adapter);

        // Compares in apiFormat rather than as Date values, so any time of day on the same
        // formatted date matches; the last match wins.
        for (int i = 0; i < weekDates.size(); i++) {
            if (DateFormats.getInstance().apiFormat.format(weekDates.get(i))
                    .equals(DateFormats.getInstance().apiFormat.format(currentDate))) {
                selectedIndex = i;
            }
        }


        // Requests the selected week's start and end in apiFormat, and passes this fragment as the
        // ResponseListener.
        host.requestTransactions(DateFormats.getInstance().apiFormat.format(weekDates.get(selectedIndex)),
                DateFormats.getInstance().apiFormat.format(endDates.get(selectedIndex)), this);

        pickerRecycler.scrollToPosition(selectedIndex);


        balanceText.setText(AuthSession.getCurrencySymbol()+" " + CurrencyUtils.
                formatAmount(String.valueOf((host.walletBalance))));

        // A negative balance is rewritten with a minus sign before the symbol and the absolute
        // amount, replacing the text set just above.
        if (host.walletBalance < 0) {
            balanceText.setText("-"+AuthSession.getCurrencySymbol()+" " + CurrencyUtils.
                    formatAmount(String.valueOf((Math.abs(host.walletBalance)))));
            // Same opaque ARGB color used for a negative net in onResponse.
            balanceText.setTextColor(0xFFED262A);
        }

        // The period line only appears for a positive withdrawable amount; zero or negative hides it.
        if (host.withdrawableAmount > 0) {
            periodText.setText(getResources().getString(R.string.period_commission,
                    AuthSession.getCurrencySymbol(), CurrencyUtils.
                    formatAmount(String.valueOf(Math.abs(host.withdrawableAmount)))));
        } else {
            periodText.setVisibility(View.GONE);
        }

        // Only a withdrawable state restyles the button; otherwise it keeps its layout background
        // and text.
        if (host.canWithdraw) {
            actionButton.setBackgroundResource(R.drawable.input_form_solid);
            actionButton.setBackgroundTintList(host.getResources().getColorStateList(R.color.colorGreen));
            actionButton.setText(getResources().getString(R.string.withdraw));
        }


    }

    @Override
    public void onClick(View v) {
        // The range row opens the screen's options menu just like the menu icon does.
        if (v.getId() == R.id.ivMenu || v.getId() == R.id.rangeLayout) {
            host.openOptionsMenu();
        } else if (v.getId() == R.id.actionButton) {
            // When withdrawal is not allowed, the button opens recharge with the minimum amount
            // and balance; otherwise it opens cash-out with the withdrawable amount, fee and
            // terms.
            if (!host.canWithdraw) {
                host.openRecharge(host.minWalletRecharge, host.walletBalance, host.partialPayment);
            } else {
                host.openCashout(host.withdrawableAmount, host.walletBalance,
                        host.cashoutTerms, host.cashoutFee);

            }
        }
    }


    @Override
    final public void onResponse(final String result, int requestCode) {
        // A null or empty result returns at once, before the progress indicator is hidden.
        if (TextUtils.isEmpty(result)) return;

        // Only request code 803 is handled; any other code is ignored.
        if (requestCode == 803) {
            try {
                JSONObject obj = new JSONObject(result);
                boolean success = obj.getBoolean("success");
                if (success) {
                    // Keys are looked up exactly as spelled here.
                    JSONObject arr = obj.getJSONObject("wallet_summry");
                    double com = 0;
                    double discounts = 0;
                    double vat = 0;
                    // Each figure is optional: a missing key leaves that view's text as it was and
                    // counts as 0 in the net.
                    if (arr.has("comission")) {
                        com = arr.getDouble("comission");
                        commissionText.setText(CurrencyUtils.formatAmount(com));
                    }
                    if (arr.has("discounts")) {
                        discounts = arr.getDouble("discounts");
                        discountText.setText(CurrencyUtils.formatAmount(discounts));
                    }
                    // The VAT row becomes visible only for a positive value; otherwise vat stays
                    // 0.
                    if (arr.has("vat")
                            && arr.getDouble("vat") > 0) {
                        vatLayout.setVisibility(View.VISIBLE);
                        vat = arr.getDouble("vat");
                        vatText.setText(CurrencyUtils.formatAmount(vat));
                    }
                    // Example: discounts 50, commission 30 and VAT 5 give a net of 15; with
                    // commission 80 instead, the net is -35 and is colored.
                    double net = discounts - com - vat;
                    netText.setText(CurrencyUtils.formatAmount(net));
                    if (net < 0) netText.setTextColor(0xFFED262A);

                } else {
                    // success false shows "0" for three figures and leaves the VAT row untouched.
                    commissionText.setText("0");
                    discountText.setText("0");
                    netText.setText("0");
                }
            } catch (JSONException e) {

            }
            // Reached after parsing succeeds and also after a swallowed JSONException.
            CurrencyUtils.hideProgress();

        }

    }






    @Override
    public void onResume() {
        super.onResume();

    }




}
