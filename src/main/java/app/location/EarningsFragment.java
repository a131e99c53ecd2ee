/*
 * Shows one day's driver earnings. onActivityCreated builds a 61-day date strip, labels it with
 * today and asks the host activity to fetch today's figures through sendRequest. A date picked in
 * the DatePickerDialog goes through setSelectedDate into a new request in the same way. Replies
 * come back through onResponse, and updateEarnings parses the JSON to fill the trip list, the
 * weekly goal bars, the credit line and the fee rows. Request dates use the host's apiFormat and
 * the label uses displayFormat. updateEarnings reads activity, simpleDateFormat and
 * serviceChecker, which are all assigned in onActivityCreated.
 */
package app.location;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a driver's earnings for one selected date: a scrollable strip of dates, a date picker, the
 * trip list, fee and credit breakdowns, and weekly goal progress. Earnings arrive through
 * onResponse (request code 48).
 */
public class EarningsFragment extends BaseFragment implements View.OnClickListener, ResponseListener {

    // tables used by the runtime string decoding in decode()
    private static int lengthBias = 41;
    /**
     * decode adds this to tableIndex before it indexes either table, so a caller's tableIndex is
     * always relative to this value.
     */
    private static int tableOffset = 2081900492;
    /**
     * Read only when byteTable is null; decode checks byteTable first at every step.
     */
    private static short[] shortTable;
    /**
     * Added to charBase to form the first character of each string decode builds; that character
     * never comes from a table.
     */
    private static int charBias = -701158266;
    /**
     * While this is non-null, every table read in decode comes from here and shortTable is never
     * touched.
     */
    private static byte[] byteTable = {0};

    /**
     * These and the view fields below are bound once in onCreateView and written later by
     * updateEarnings.
     */
    private PrimaryTextView dateText, tripsText, totalFareText, adminFeesTitle,
            mainProgressLabel, plusProgressLabel, mainValueText, plusValueText;

    private SecondaryTextView grandTotalText, totalText, adminFeesText,
            timeText, distanceText, promoText, referralText, pointsText,
            corporateText, firstRideText, discountText, walletText, creditTItle;

    private SecondaryTextView creditTextView, serviceFeesText, totalAmountText;

    /**
     * In the shown code these two are only ever hidden, in the failure branch of updateEarnings;
     * the success branch never makes them visible again.
     */
    private SectionView weeklyTitleText, weeklyProgressText;

    /**
     * Breakdown rows: on each successful reply updateEarnings makes each row visible and then
     * hides it again when its amount is zero or less.
     */
    private LinearLayout promoLayout, referralLayout, pointsLayout, creditSumLayout, corporateLayout,
            discountLayout, firstRideLayout, walletLayout, creditLayout, serviceFeesLayout, adminFeesLayout,
            grandTotalLayout, totalLayout;


    /**
     * recyclerView holds the trips of the selected day (rv_trips); recyclerView1 holds the date
     * strip (rv_dates).
     */
    private RecyclerView recyclerView, recyclerView1;

    /**
     * Filled once in onActivityCreated with 61 dates, from 29 days before today to 31 days after
     * it.
     */
    private ArrayList<Date> dateArrayList;

    /**
     * Index of today's entry in dateArrayList. Because it is public and static, every instance
     * shares it and it can be read from outside the fragment.
     */
    public static int selectedPosition;

    /**
     * Static host reference assigned in onActivityCreated; sendRequest, the date formats and
     * resources are all reached through it.
     */
    public static FontSampleActivity activity;

    /**
     * Holds the moment onActivityCreated ran; the date picker opens on it and uses it as its
     * latest selectable date.
     */
    private Calendar myCalendar;

    private ProgressBar mainProgress, plusProgress;

    /**
     * The API-formatted date of the most recent request.
     */
    private String selectedDate = "";

    private LinearLayout goalLayout, linearLayout;

    /**
     * Kept so showDatePicker can refuse to open a second dialog while one is showing, and so
     * onDateSet can read its picker.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * The trips array from the latest successful reply, handed to ReceiptAdapter.
     */
    private JSONArray tripsArray;

    /**
     * Shared DateFormats instance; its monthFormat and displayFormat build the label for a credit
     * paid on an earlier day.
     */
    private DateFormats serviceChecker;

    /**
     * Exchange rate from the latest successful reply; the credit and breakdown amounts are
     * multiplied by it before display.
     */
    private double currency_ratio;


    /**
     * Points at serviceChecker.apiFormat, so the credit-paid date is compared and parsed in the
     * same format the request uses.
     */
    private SimpleDateFormat simpleDateFormat;


    public EarningsFragment() {
        // Required empty public constructor
    }


    /**
     * Inflates fragment_earnings and binds every view field. No listeners or data are set here;
     * that waits for onActivityCreated, when the host activity is available.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_earnings, container, false);
        dateText = (PrimaryTextView) view.findViewById(R.id.tv_date);

        grandTotalText = (SecondaryTextView) view.findViewById(R.id.tv_grand_total);
        adminFeesText = (SecondaryTextView) view.findViewById(R.id.tv_admin_fees_amount);
        serviceFeesText = (SecondaryTextView) view.findViewById(R.id.tv_service_fees_amount);
        totalAmountText = (SecondaryTextView) view.findViewById(R.id.tv_amount);
        creditTextView = (SecondaryTextView) view.findViewById(R.id.tv_credit_content);
        timeText = (SecondaryTextView) view.findViewById(R.id.tv_time);
        distanceText = (SecondaryTextView) view.findViewById(R.id.tv_weight);
        tripsText = (PrimaryTextView) view.findViewById(R.id.tv_trips);
        totalText = (SecondaryTextView) view.findViewById(R.id.tv_total_amount);
        view.findViewById(R.id.wallet_and_credit_layout);
        promoLayout = (LinearLayout) view.findViewById(R.id.promo_layout);
        creditSumLayout = (LinearLayout) view.findViewById(R.id.credit_sum_layout);
        corporateLayout = (LinearLayout) view.findViewById(R.id.corporate_layout);
        creditLayout = (LinearLayout) view.findViewById(R.id.credit_received_layout);
        referralLayout = (LinearLayout) view.findViewById(R.id.referral_layout);
        pointsLayout = (LinearLayout) view.findViewById(R.id.points_layout);
        firstRideLayout = (LinearLayout) view.findViewById(R.id.first_ride_layout);
        discountLayout = (LinearLayout) view.findViewById(R.id.package_discount_layout);
        walletLayout = (LinearLayout) view.findViewById(R.id.wallet_layout);
        promoText = (SecondaryTextView) view.findViewById(R.id.tv_promo_amount);
        adminFeesTitle = (PrimaryTextView) view.findViewById(R.id.tv_admin_fees_title);
        referralText = (SecondaryTextView) view.findViewById(R.id.tv_referral_amount);
        pointsText = (SecondaryTextView) view.findViewById(R.id.tv_points_amount);
        corporateText = (SecondaryTextView) view.findViewById(R.id.tv_corporate_amount);
        firstRideText = (SecondaryTextView) view.findViewById(R.id.tv_first_ride_amount);
        discountText = (SecondaryTextView) view.findViewById(R.id.tv_discount);
        walletText = (SecondaryTextView) view.findViewById(R.id.tv_wallet_amount);
        creditTItle = (SecondaryTextView) view.findViewById(R.id.tv_credit_title);

        weeklyTitleText = (SectionView) view.findViewById(R.id.tv_weekly_goal_title);
        weeklyProgressText = (SectionView) view.findViewById(R.id.tv_weekly_goal_progress);

        serviceFeesLayout = (LinearLayout) view.findViewById(R.id.provider_service_fees_layout);
        adminFeesLayout = (LinearLayout) view.findViewById(R.id.admin_fees_layout);
        grandTotalLayout = (LinearLayout) view.findViewById(R.id.grand_total_layout);
        totalLayout = (LinearLayout) view.findViewById(R.id.total_amount_layout);

        totalFareText = (PrimaryTextView) view.findViewById(R.id.tv_total);

        linearLayout = (LinearLayout) view.findViewById(R.id.ll_main);
        recyclerView1 = (RecyclerView) view.findViewById(R.id.rv_dates);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_trips);
        mainValueText = (PrimaryTextView) view.findViewById(R.id.tv_user_main_value);
        mainProgressLabel = (PrimaryTextView) view.findViewById(R.id.tv_main_progress_value);
        plusValueText = (PrimaryTextView) view.findViewById(R.id.tv_user_plus_value);
        plusProgressLabel = (PrimaryTextView) view.findViewById(R.id.tv_plus_progress_value);
        mainProgress = (ProgressBar) view.findViewById(R.id.main_progress_bar);
        plusProgress = (ProgressBar) view.findViewById(R.id.plus_progress_bar);
        goalLayout = (LinearLayout) view.findViewById(R.id.weekly_goal_layout);


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The cast throws ClassCastException if any other activity hosts this fragment.
        activity = (FontSampleActivity) getActivity();

        myCalendar = Calendar.getInstance();
        // Adding zero days leaves the calendar at the current moment, which later caps the date
        // picker.
        myCalendar.add(Calendar.DATE, 0);
        // The first request is always for today, formatted for the API.
        selectedDate = activity.dateFormats.apiFormat.format(myCalendar.getTime());

        dateText.setOnClickListener(this);
        // The reply handler also reads serviceChecker and simpleDateFormat, which are assigned
        // just below, so the reply is expected after this method returns.
        activity.sendRequest(selectedDate);

        serviceChecker = DateFormats.getInstance();
        serviceChecker.attach(activity);

        // The format is shared from DateFormats. It is used only for the credit-paid date
        // comparisons and for parsing that date.
        simpleDateFormat = serviceChecker.apiFormat;


        dateArrayList = new ArrayList<>();


        Date someDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(someDate);
        calendar.add(Calendar.DATE, -30);
        // The calendar starts 30 days back and each pass advances it before reading, so entry 0 is
        // today minus 29 and entry 60 is today plus 31.
        for (int i = 0; i < 61; i++) {
            calendar.add(Calendar.DATE, 1);
            Date date = calendar.getTime();
            dateArrayList.add(date);
        }
        DateAdapter dateAdapter = new DateAdapter(dateArrayList);
        recyclerView1.setAdapter(dateAdapter);

        Date todayDate = new Date();
        // Dates are compared as formatted strings, so the time of day is ignored. Only entry 29
        // matches today, which sets selectedPosition to 29.
        for (int i = 0; i < dateArrayList.size(); i++) {
            if ((activity.dateFormats.apiFormat.format((dateArrayList.get(i)))).equals(activity.dateFormats.apiFormat.format(todayDate))) {
                selectedPosition = i;
            }
        }
        // The label shows today in display format until the user picks another date.
        setDateText(activity.dateFormats.displayFormat.format((dateArrayList.get(selectedPosition))));
        // With today at index 29, this scrolls to position 25, bringing a few of the days before
        // today into view along with it.
        recyclerView1.scrollToPosition(selectedPosition - 4);


    }

    @Override
    public void onClick(View v) {
        // Only the date label has this fragment as its click listener; clicks from any other id
        // fall through and do nothing.
        switch (v.getId()) {
            case R.id.tv_date:
                showDatePicker();
                break;
        }
    }

    /**
     * Opens a date picker preset to myCalendar's date. The latest date it allows is myCalendar's
     * moment, which was fixed in onActivityCreated, so no later day can be chosen.
     */
    private void showDatePicker() {


        int yearr = myCalendar.get(Calendar.YEAR);
        int monthh = myCalendar.get(Calendar.MONTH);
        int dayy = myCalendar.get(Calendar.DAY_OF_MONTH);


        // Returns before building a second dialog while one is still showing; the three fields
        // read above are simply discarded in that case.
        if (datePickerDialog != null && datePickerDialog.isShowing()) return;

        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Reads the date back from the stored dialog rather than the callback arguments;
                // both agree while datePickerDialog still refers to the dialog that fired.
                setSelectedDate(datePickerDialog.getDatePicker().getYear(), datePickerDialog.getDatePicker().getMonth(), datePickerDialog.getDatePicker().getDayOfMonth());

            }
        };

        datePickerDialog = new DatePickerDialog(activity, dateListener, yearr, monthh, dayy);
        datePickerDialog.getDatePicker().setMaxDate(myCalendar.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * monthh is zero-based, as DatePicker reports it and Calendar expects it. The label is updated
     * first, then the same date is sent to the host in API format. The date strip's
     * selectedPosition is left unchanged.
     */
    private void setSelectedDate(int yearr, int monthh, int dayy) {
        Calendar c1 = Calendar.getInstance();
        // set changes only year, month and day, so c1 keeps the current time of day; both formats
        // used here show only the date part.
        c1.set(yearr, monthh, dayy);
        setDateText(activity.dateFormats.displayFormat.format(c1.getTime()));

        selectedDate = activity.dateFormats.apiFormat.format(c1.getTime());
        activity.sendRequest(selectedDate);


    }

    /**
     * The parameter shadows the selectedDate field; this only sets the label text and leaves the
     * field untouched.
     */
    public final void setDateText(String selectedDate) {
        dateText.setText(selectedDate);
    }

    @Override
    public final void onResponse(String result, int method) {
        switch (method) {
            // Only request code 48 (the host's sendRequest) is handled. Results for any other method are ignored.
            case 48:
                updateEarnings(result);
                break;
        }
    }

    /**
     * Fills the screen from a JSON reply. When success is true every section is filled; when it is
     * false the breakdown is hidden and no_data placeholders are written. A missing or mistyped
     * key throws JSONException and stops the update at that point, leaving the views already
     * changed as they are.
     */
    private void updateEarnings(String result) {
        // joins the progress values, decoded at runtime
        float complexValue = TypedValue.complexToFloat(0);
        // The separator placed between the current and target counts in the goal labels. Its
        // arguments are computed from platform calls, so decode receives them at run time; intern
        // returns the pooled copy of the result.
        String separator = decode(701158312 - MotionEvent.axisFromString(""),
                (short) (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) Color.blue(0),
                (complexValue > 0.0f ? 1 : complexValue == 0.0f ? 0 : -1) - 2081900492,
                View.MeasureSpec.makeMeasureSpec(0, 0) - 40).intern();

        try {
            JSONObject responseObj = new JSONObject(result);
            if (responseObj.getBoolean("success")) {
                JSONObject earningsObject = responseObj.getJSONObject("earning");
                // A currency string that is put directly in front of every money amount shown
                // below.
                String currency = earningsObject.getString("city_currency");
                // Every amount multiplied by currency_ratio below uses the rate as given, fractions included.
                currency_ratio = earningsObject.getDouble("city_exchange_rate");

                linearLayout.setVisibility(View.VISIBLE);
                tripsArray = responseObj.getJSONArray("trips");
                // A new adapter each time replaces the previous day's trip list entirely.
                recyclerView.setAdapter(new ReceiptAdapter(tripsArray, activity));
                recyclerView.setVisibility(View.VISIBLE);
                totalAmountText.setText("");

                // get weekly goal progress
                if (responseObj.has("driver_weekly_options")) {
                    JSONArray weeklyOptionsArray = responseObj.getJSONArray("driver_weekly_options");
                    // Looked up only when driver_weekly_options is present; if this flag is then
                    // absent, getBoolean throws and the rest of the reply is skipped.
                    boolean isProviderWeeklyMiles = responseObj.getBoolean("is_provider_weekly_miles");
                    if (isProviderWeeklyMiles && weeklyOptionsArray.length() > 0) {
                        goalLayout.setVisibility(View.VISIBLE);
                        // Only the first weekly option is used, even when the array holds more.
                        JSONObject weeklyOption = weeklyOptionsArray.getJSONObject(0);
                        mainValueText.setText(activity.getString(R.string.provider_weekly_goal_value, AppPreferences.getUserId(), weeklyOption.getString("main_value"), weeklyOption.getString("main_target")));
                        plusValueText.setText(activity.getString(R.string.provider_weekly_goal_plus_value, AppPreferences.getUserId(), weeklyOption.getString("plus_value"), weeklyOption.getString("plus_target")));
                        // Each bar's maximum is its own target, so the main bar fills first and
                        // the plus bar counts only the trips beyond the main target.
                        mainProgress.setMax(weeklyOption.getInt("main_target"));
                        plusProgress.setMax(weeklyOption.getInt("plus_target"));
                        mainProgressLabel.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/openSans_regular.ttf"));
                        plusProgressLabel.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/openSans_regular.ttf"));

                        // For example, with main_target 10, plus_target 5 and 12 completed trips:
                        // 12 is below 15, so the first branch is skipped. 12 is above 10, so the
                        // else branch shows the main bar as 10/10 and the plus bar as 2/5.
                        int totalValue = weeklyOption.getInt("main_target") + weeklyOption.getInt("plus_target");
                        if (responseObj.getInt("current_week_completed_trips") >= totalValue) {
                            mainValueText.setText("100% " + getResources().getString(R.string.completed));
                            plusValueText.setText("100% " + getResources().getString(R.string.completed));
                            mainProgress.setProgress(weeklyOption.getInt("main_target"));
                            plusProgress.setProgress(weeklyOption.getInt("plus_target"));
                            mainProgressLabel.setText(weeklyOption.getInt("main_target") + separator + weeklyOption.getString("main_target") + " " + getResources().getString(R.string.trips_label));
                            plusProgressLabel.setText(weeklyOption.getInt("plus_target") + separator + weeklyOption.getString("plus_target") + " " + getResources().getString(R.string.trips_label));
                        } else {
                            // Until the main target is reached, all completed trips go to the main
                            // bar and the plus bar stays empty.
                            if (responseObj.getInt("current_week_completed_trips") <= weeklyOption.getInt("main_target")) {
                                mainProgress.setProgress(responseObj.getInt("current_week_completed_trips"));
                                plusProgress.setProgress(0);
                                mainProgressLabel.setText(responseObj.getInt("current_week_completed_trips") + separator + weeklyOption.getString("main_target") + " " + getResources().getString(R.string.trips_label));
                                plusProgressLabel.setText("0" + "/" + weeklyOption.getString("plus_target") + " " + getResources().getString(R.string.trips_label));
                            } else {
                                mainValueText.setText("100% " + getResources().getString(R.string.completed));
                                mainProgress.setProgress(weeklyOption.getInt("main_target"));
                                // Trips beyond the main target are counted toward the plus bar.
                                plusProgress.setProgress(responseObj.getInt("current_week_completed_trips") - weeklyOption.getInt("main_target"));
                                mainProgressLabel.setText(weeklyOption.getInt("main_target") + separator + weeklyOption.getString("main_target") + " " + getResources().getString(R.string.trips_label));
                                plusProgressLabel.setText((responseObj.getInt("current_week_completed_trips") - weeklyOption.getInt("main_target")) + separator + weeklyOption.getString("plus_target") + " " + getResources().getString(R.string.trips_label));
                            }
                        }
                    }
                }

                String unit_name;


                if (earningsObject.has("unit")) {
                    // When the reply carries no unit, unit 1 is assumed for the distance label.
                    unit_name = CurrencyUtils.unitName(activity, earningsObject.getInt("unit"));
                } else {
                    //if,in case, no unit is set from server
                    unit_name = CurrencyUtils.unitName(activity, 1);
                }

                // The credit line shows only when this flag is exactly 1; any other value hides
                // it.
                if (earningsObject.getInt("is_provider_credit_paid") == 1) {
                    creditTextView.setVisibility(View.VISIBLE);
                    creditTItle.setVisibility(View.GONE);

                    Date todayDate = new Date();
                    String today = simpleDateFormat.format(todayDate);

                    // This is a plain string comparison, so the server date must match apiFormat
                    // exactly to be shown as today or as yesterday.
                    if (earningsObject.getString("provider_credit_paid_date").equals(today)) {
                        creditTextView.setText(activity.getResources().getString(R.string.credit_received) + " " + currency + String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("total_paid") * currency_ratio))
                                + "\n" + activity.getString(R.string.today));
                    } else if (earningsObject.getString("provider_credit_paid_date").equals(yesterdayString())) {
                        creditTextView.setText(activity.getResources().getString(R.string.credit_received) + " " + currency + String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("total_paid") * currency_ratio))
                                + "\n" + activity.getString(R.string.yesterday));
                    } else {
                        try {
                            // A ParseException is only logged, and the credit text keeps whatever
                            // it held before.
                            Date date = simpleDateFormat.parse(earningsObject.getString("provider_credit_paid_date"));
                            // The numeric month from monthFormat is turned into a month name by
                            // CurrencyUtils.
                            String creditMonthName = CurrencyUtils.monthName(activity, Integer.valueOf(serviceChecker.monthFormat.format(date)));
                            String day = serviceChecker.displayFormat.format(date);
                            // The colour is set only in this branch; the today and yesterday
                            // branches keep whatever colour the view last had.
                            creditTextView.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.black_color, null));
                            creditTextView.setText(activity.getResources().getString(R.string.credit_received) + " " + currency + String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("total_paid") * currency_ratio))
                                    + "\n" + creditMonthName + " " + day);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    creditTextView.setVisibility(View.GONE);
                }
                // The trip count, time and distance are shown without currency_ratio or a currency
                // sign.
                tripsText.setText((CurrencyUtils.formatAmount(earningsObject.getDouble("total_trip"))));
                timeText.setText((String.valueOf(CurrencyUtils.formatHours(earningsObject.getDouble("total_time"))) + " " + activity.getResources().getString(R.string.earnings_hr)));
                distanceText.setText((String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("total_distance")) + " " + unit_name)));
                // Here total is shown as sent, with the currency in front; totalText below shows
                // it multiplied by currency_ratio.
                totalFareText.setText(currency + " " + (CurrencyUtils.formatAmount(earningsObject.getDouble("total"))));
                // Each row shows again before its rule below hides it, so a day's rows follow that day alone.
                for (View row : new View[]{promoLayout, referralLayout, pointsLayout, firstRideLayout, discountLayout, corporateLayout,
                        creditSumLayout, creditLayout, grandTotalLayout, totalLayout, serviceFeesLayout, adminFeesLayout, adminFeesTitle}) {
                    row.setVisibility(View.VISIBLE);
                }
                // zero amounts are not displayed
                if (earningsObject.getDouble("promo_payment") > 0) {
                    promoText.setText((currency + String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("promo_payment") * currency_ratio))));
                } else promoLayout.setVisibility(View.GONE);

                if (earningsObject.getDouble("referral_payment") > 0) {
                    referralText.setText((currency + String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("referral_payment") * currency_ratio))));
                } else referralLayout.setVisibility(View.GONE);

                if (earningsObject.getDouble("points_amount") > 0) {
                    pointsText.setText((currency + String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("points_amount") * currency_ratio))));
                } else pointsLayout.setVisibility(View.GONE);

                if (earningsObject.getDouble("first_ride_discount_value") > 0) {
                    firstRideText.setText((currency + String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("first_ride_discount_value") * currency_ratio))));
                } else firstRideLayout.setVisibility(View.GONE);

                if (earningsObject.getDouble("discount_percentage") > 0) {
                    discountText.setText((currency + String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("discount_percentage") * currency_ratio))));
                } else discountLayout.setVisibility(View.GONE);

                // walletLayout is not part of the reset loop above, so both outcomes set its
                // visibility explicitly.
                if (earningsObject.getDouble("wallet_payment") > 0) {
                    walletLayout.setVisibility(View.VISIBLE);
                    walletText.setText(currency + CurrencyUtils.formatAmount(earningsObject.getDouble("wallet_payment") * currency_ratio));
                } else walletLayout.setVisibility(View.GONE);

                if (earningsObject.getDouble("corporate_amount") > 0) {
                    corporateText.setText(currency + CurrencyUtils.formatAmount(earningsObject.getDouble("corporate_amount") * currency_ratio));
                } else corporateLayout.setVisibility(View.GONE);

                if (earningsObject.getDouble("sum_of_credit") > 0) {
                } else {
                    // Both credit rows hide together when sum_of_credit is zero or less; otherwise
                    // both stay visible from the reset loop, with their text unchanged.
                    creditSumLayout.setVisibility(View.GONE);
                    creditLayout.setVisibility(View.GONE);
                }
                if (earningsObject.getDouble("grand_total") > 0) {
                    grandTotalText.setText((currency + CurrencyUtils.formatAmount(earningsObject.getDouble("grand_total") * currency_ratio)));
                } else grandTotalLayout.setVisibility(View.GONE);

                if (earningsObject.getDouble("total") > 0) {
                    totalText.setText((currency + CurrencyUtils.formatAmount(earningsObject.getDouble("total") * currency_ratio)));
                } else totalLayout.setVisibility(View.GONE);

                if (earningsObject.getDouble("provider_service_fees") > 0) {
                    serviceFeesText.setText(currency + String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("provider_service_fees") * currency_ratio)));
                } else serviceFeesLayout.setVisibility((View.GONE));

                if (earningsObject.getDouble("total_admin_fees") > 0) {
                    adminFeesText.setText(currency + String.valueOf(CurrencyUtils.formatAmount(earningsObject.getDouble("total_admin_fees") * currency_ratio)));
                } else {
                    // The admin fee title hides along with its row, so no heading is shown without
                    // an amount.
                    adminFeesLayout.setVisibility((View.GONE));
                    adminFeesTitle.setVisibility(View.GONE);
                }

            } else {
                // success is false. The rows listed in the reset loop come back on the next
                // successful reply; the two SectionView fields hidden here stay hidden.
                linearLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                adminFeesTitle.setVisibility(View.GONE);
                grandTotalLayout.setVisibility(View.GONE);
                totalLayout.setVisibility(View.GONE);

                weeklyProgressText.setVisibility(View.GONE);
                weeklyTitleText.setVisibility(View.GONE);
                creditSumLayout.setVisibility(View.GONE);
                promoLayout.setVisibility(View.GONE);
                referralLayout.setVisibility(View.GONE);
                pointsLayout.setVisibility(View.GONE);
                firstRideLayout.setVisibility(View.GONE);
                discountLayout.setVisibility(View.GONE);
                walletLayout.setVisibility(View.GONE);
                creditTItle.setVisibility(View.GONE);
                grandTotalText.setText(activity.getResources().getString(R.string.no_data));
                totalAmountText.setText(activity.getResources().getString(R.string.no_data));
                timeText.setText((activity.getResources().getString(R.string.no_data) + " " + activity.getResources().getString(R.string.earnings_hr)));
                distanceText.setText(activity.getResources().getString(R.string.no_data));

                totalText.setText(activity.getResources().getString(R.string.no_data));
            }
        } catch (JSONException e) {
            // a malformed response leaves the views as they are
        }

        // Runs after a success, a failure reply or a swallowed JSONException alike, so the
        // progress indicator is dismissed in each of those cases.
        CurrencyUtils.hideProgress();

    }

    /**
     * Returns the day before now in apiFormat. Calendar handles the rollover, so on 1 March it
     * gives the last day of February.
     */
    private String yesterdayString() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -1);
        return simpleDateFormat.format(cal.getTime());
    }

    /**
     * Rebuilds a string from the static tables. The whole decode runs while holding
     * DecodeState.lock, because the working state (index, key, current, previous, count) is
     * shared static data that two concurrent callers would otherwise corrupt. A computed length of
     * zero or less returns an empty string.
     */
    private static String decode(int charBase, short shift, byte key, int tableIndex, int lengthBase) {
        String result;
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            // A computed length of exactly -1 means the real length is stored in the table, at
            // tableOffset + tableIndex.
            int length = lengthBase + lengthBias;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteTable != null) {
                    // The byte cast wraps the sum into -128..127, so a length read from byteTable
                    // is never above 127.
                    length = (byte) (byteTable[tableOffset + tableIndex] + lengthBias);
                } else {
                    length = (short) (shortTable[tableOffset + tableIndex] + lengthBias);
                }
            }
            if (length > 0) {
                // Reading runs backwards from this index. With length n it reads n - 1 entries,
                // ending at tableOffset + tableIndex, or one slot past it when that slot held the
                // length.
                DecodeState.index = tableIndex + length - 2 + tableOffset + (lengthFromTable ? 1 : 0);
                DecodeState.xorKey = key;
                // The first character comes from the arguments and not from a table; the char cast
                // wraps the sum modulo 65536.
                DecodeState.current = (char) (charBase + charBias);
                builder.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.position = 1;
                while (DecodeState.position < length) {
                    if (byteTable != null) {
                        byte value = byteTable[DecodeState.index--];
                        // Each character is the previous one plus the XOR of the shifted entry
                        // with the key. For example, previous 97, entry 3, shift 0 and key 1 give
                        // 97 + (3 ^ 1) = 99.
                        DecodeState.current = (char) (DecodeState.previous
                                + ((byte) (value + shift) ^ DecodeState.xorKey));
                    } else {
                        // Same step as the byte path, except that the shifted value wraps at 16
                        // bits instead of 8.
                        short value = shortTable[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous
                                + ((short) (value + shift) ^ DecodeState.xorKey));
                    }
                    builder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.position++;
                }
            }
            // When the length was zero or less the builder is still empty here, so an empty string
            // is returned.
            result = builder.toString();
        }
        return result;
    }

}
