package app.location;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;


/**
 * Earnings screen for one week at a time. It builds a list of week start dates around today,
 * requests totals for the chosen week and shows them as labels, a daily list and a bar chart.
 * initialIndex, currentIndex and dateText are static, so every instance shares them.
 */
public class MonospaceFragment extends BaseFragment implements ResponseListener, View.OnClickListener {
    public static int initialIndex;
    public static int currentIndex;
    public static TextButton dateText;
    private static boolean decodeFromBytes = true;
    private static char[] decodeTable = {'\u018d', '\u0199', '\u0195', '\u0198', '\u015f', '\u0154',
            '\u0192', '\u0186', '\u0153', '\u018b', '\u0197', '\u0188', '\u0194', '\u018c', '\u018a', '\u0184',
            '\u019b', '\u018e', '\u0189', '\u019c', '\u0190', '\u0191', '\u019e', '\u0193'};
    private static int decodeShift = 293;
    private static boolean decodeFromChars = true;
    TextButton periodButton;
    private TextButton   weeklyTotalText,totalTripText;
    private TextLabel    grandTotalText,totalConvertedText,remainingText,
            sumText,creditText,adminPaidText,subtotalText,adminFeesText,providerFeesText;
RecyclerView dateList;

ArrayList<Date> dates;
    private ArrayList<Date> endDates;
ArrayList<String> displayLabels,isoDates;

    private LinearLayout contentLayout,totalLayout,remainingLayout,grandTotalLayout,
            convertedTotalLayout,creditLayout,adminPaidLayout,adminFeesLayout,providerFeesLayout;
    private PeriodPicker periodPicker;
    private RecyclerView dailyRecycler;
    private AbstractTripAdapter dailyAdapter;

    private ArrayList<DailyEarning> dailyEarnings;

    private Calendar startCalendar,endCalendar;
    private String startDateText,endDateText;
private LinearLayout dailyListLayout;
    FontSampleActivity activity;
    private Dialog listDialog;
    private RecyclerView dialogList;
    /**
     * dailyLabels is created here rather than in onActivityCreated because the chart listener and
     * axis formatter read it by index.
     */
    public MonospaceFragment() {
        dailyLabels=new ArrayList<>();
        startCalendar=Calendar.getInstance();
        endCalendar=Calendar.getInstance();
        startDateText="";
        endDateText="";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview=inflater.inflate(2131558563, container, false);

        periodButton=(TextButton) rootview.findViewById(R.id.period_button);
        grandTotalText=(TextLabel)rootview.findViewById(R.id.grand_total_text);
        totalConvertedText=(TextLabel)rootview.findViewById(R.id.total_converted_text);
        sumText=(TextLabel)rootview.findViewById(R.id.sum_text);
        adminPaidText=(TextLabel)rootview.findViewById(R.id.admin_paid_text);
        remainingText=(TextLabel)rootview.findViewById(R.id.remaining_text);
        creditText=(TextLabel)rootview.findViewById(R.id.credit_text);
        dailyRecycler=(RecyclerView)rootview.findViewById(R.id.daily_recycler);
        dailyListLayout=(LinearLayout)rootview.findViewById(R.id.daily_list_layout);
        contentLayout=(LinearLayout)rootview.findViewById(R.id.content_layout);
        chart=(BarChart)rootview.findViewById(R.id.chart);
        adminFeesText=(TextLabel)rootview.findViewById(R.id.admin_fees_text);
        providerFeesText=(TextLabel)rootview.findViewById(R.id.provider_fees_text);
        providerFeesLayout=(LinearLayout)rootview.findViewById(R.id.provider_fees_layout);
        adminFeesLayout=(LinearLayout)rootview.findViewById(R.id.admin_fees_layout);
        convertedTotalLayout=(LinearLayout)rootview.findViewById(R.id.converted_total_layout);
        creditLayout=(LinearLayout)rootview.findViewById(R.id.credit_layout);
        adminPaidLayout=(LinearLayout)rootview.findViewById(R.id.admin_paid_layout);
        remainingLayout=(LinearLayout)rootview.findViewById(R.id.remaining_layout);
        grandTotalLayout=(LinearLayout)rootview.findViewById(R.id.grand_total_layout);
        dateList=(RecyclerView)rootview.findViewById(R.id.date_list);
        totalLayout=(LinearLayout)rootview.findViewById(R.id.total_layout);
        dateText=(TextButton)rootview.findViewById(R.id.date_text);

        nextButton=(ImageView)rootview.findViewById(R.id.next_button);
        prevButton=(ImageView)rootview.findViewById(R.id.previous_button);
        weeklyTotalText=(TextButton)rootview.findViewById(R.id.weekly_total_text);
        totalTripText=(TextButton)rootview.findViewById(R.id.total_trip_label);
        return rootview;
    }



private ImageView nextButton,prevButton;
    /**
     * Order matters: setupChart needs chart from onCreateView, and activity must be set before the
     * date loop reads activity.dateFormats.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupChart();
        activity=(FontSampleActivity) getActivity();
        calendarWeeks=new CalendarWeeks();



        dailyEarnings=new ArrayList<>();
        currentYear=Calendar.getInstance().get(Calendar.YEAR);
        calendarWeeks.getWeeks(currentYear);
        periodButton.setOnClickListener(this);
        dateText.setOnClickListener(this);

        setupDailyList();
dates=new ArrayList<Date>();
            endDates=new ArrayList<Date>();
        displayLabels=new ArrayList<>();
        isoDates=new ArrayList<>();
           Date myDate=new Date();
            startCalendar.setTime(myDate);
            endCalendar.setTime(myDate);
// Start goes back 70 days and end back 64, so each window is 7 days inclusive. The first +7 in the
// loop makes the earliest week begin 63 days before today.
startCalendar.add(Calendar.DAY_OF_MONTH,-70);
endCalendar.add(Calendar.DAY_OF_MONTH,-64);
            // This builds 80 weekly windows. At i = 9 the start is -70 + 70 = today and the end is
            // today + 6, so the window starting today lands at index 9.
            for(int i=0;i<80;i++){
startCalendar.add(Calendar.DAY_OF_MONTH,7);
dates.add(startCalendar.getTime());
                // isoDates keeps one entry per week, parallel to dates. displayLabels drops
                // repeats, so its positions may not line up with dates when two weeks format to
                // the same label.
                isoDates.add(activity.dateFormats.displayFormat.format(startCalendar.getTime()));

                if(!displayLabels.contains(activity.dateFormats.displayFormat.format(startCalendar.getTime()))) {
                    displayLabels.add(activity.dateFormats.displayFormat.format(startCalendar.getTime()));
                }
    endCalendar.add(Calendar.DAY_OF_MONTH,7);
    endDates.add(endCalendar.getTime());


            }
        final DateRangeAdapter adapter=new DateRangeAdapter(dates,endDates,this);
         dateList.setAdapter(adapter);
            // This finds the window whose start formats the same as today under requestFormat. If
            // none matches, both indexes keep their previous static value, which is 0 on first
            // load.
            for(int i=0;i<dates.size();i++){
                if(activity.dateFormats.apiFormat.format(dates.get(i)).equals(activity.dateFormats.apiFormat.format(myDate))){
                    currentIndex=i;
                    initialIndex=i;
                }
            }
        // The first request covers the matched week: its start date to its end date, formatted for
        // the server.
        requestEarnings(activity.dateFormats.apiFormat.format(dates.get(initialIndex)),activity.dateFormats.apiFormat.format(endDates.get(initialIndex)));
        dateText.setText(activity.dateFormats.displayFormat.format(dates.get(initialIndex)));
        dateList.scrollToPosition(initialIndex);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // currentIndex is incremented before the bounds check, so repeated taps can carry
                // it past the last entry. Only the display update is skipped in that case.
                currentIndex=currentIndex+1;
                if(currentIndex<dates.size()){
                    dateText.setText(activity.dateFormats.displayFormat.format(dates.get(currentIndex)));
                    dateList.scrollToPosition(currentIndex);
                }
            }
        });



        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index stops at 0. If it is still past the end after one decrement, the
                // display is left unchanged.
                if(currentIndex>0)
                    currentIndex=currentIndex-1;
                if(currentIndex<dates.size()){
                    dateText.setText(activity.dateFormats.displayFormat.format(dates.get(currentIndex)));
                    dateList.scrollToPosition(currentIndex);
                }
            }
        });
    }
private ArrayList<String> dailyLabels;
    private void setupDailyList() {
        LinearLayoutManager dailyLayoutManager=new LinearLayoutManager(getActivity());
        dailyRecycler.setLayoutManager(dailyLayoutManager);
        dailyRecycler.addItemDecoration(new ListDecoration(getActivity()));
        dailyAdapter=new DailyAdapter(this,dailyEarnings);

        dailyRecycler.setAdapter(dailyAdapter);

    }

    /**
     * Posts provider id, token and the date range as one JSON body. Request code 49 must match the
     * check in onResponse.
     */
    public final void requestEarnings(String start,String end){
JSONObject obj=new JSONObject();
try {
    // accumulate on a fresh object stores plain values. Calling it again on an existing key would
    // turn that value into an array.
    obj.accumulate("provider_id", AuthSession.getProviderId());
    obj.accumulate("token", AuthSession.getToken());
    obj.accumulate("start_date",start);
    obj.accumulate("end_date",end);
    // The loading indicator is shown before the request starts and is hidden at the end of
    // showEarnings.
    CurrencyUtils.showProgress(activity);

// The endpoint string is rebuilt at runtime by decode, using an offset taken from the device's
// maximum fling velocity. intern() makes every call return one shared instance.
new RemoteRequest(activity,decode(null, new byte[]{-106, -110, -120, -126, -113, -109, -112, -126, -104, -113, -121, -105, -120, -125, -112, -105, -106, -107, -120, -113, -108, -112, -117, -113, -109, -110, -111, -115, -117, -125, -112, -126, -113, -114, -122, -121, -115, -116, -119, -124, -120, -117, -120, -118, -119, -120, -121, -126, -122, -122, -123, -124, -125, -126, -126, -127}, 127 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), null).intern(),
        obj, 49, this, "POST");
} catch (JSONException ignored) {
}
    }






   private CalendarWeeks calendarWeeks;


    private int currentYear;
    void showPeriod(DateHistory period) {
        startDateText=activity.dateFormats.displayFormat.format(period.dates.get(0));
        endDateText=activity.dateFormats.displayFormat.format(period.dates.get(1));
        periodButton.setText(startDateText+" - "+endDateText);
    }

    @Override
    public final void onResponse(String row, int i) {

// Only responses tagged 49 are handled. Other codes are ignored.
if(i==49) {
    showEarnings(row);
}

    }

    private ImageView closeButton;


    /**
     * Fills the totals and the daily list from the response. Any JSON or parse error is swallowed,
     * but hideLoading still runs afterwards.
     */
    private void showEarnings(String row) {
dailyEarnings.clear();
        try {
            JSONObject res=new JSONObject(row);
            if(res.getBoolean("success")){

                JSONObject weeklyStatus=res.getJSONObject("weekly_earning");
                // The rate is read as a double, so a fractional rate scales amounts as given. For
                // example, a total of 12.5 at rate 0.5 shows as 6.25.
                cityExchangeRate = weeklyStatus.getDouble("city_exchange_rate");
                String city_currency = weeklyStatus.getString("city_currency");
weeklyTotalText.setText(city_currency + " " + CurrencyUtils.formatAmount(weeklyStatus.getDouble("total")));
                totalTripText.setText((CurrencyUtils.formatAmount(weeklyStatus.getDouble("total_trip"))));
                totalLayout.setVisibility(View.VISIBLE);
                // Each row shows again before its rule below hides it, so a week's rows follow that week alone.
                for (View layout : new View[]{contentLayout, convertedTotalLayout, creditLayout, grandTotalLayout, adminPaidLayout, remainingLayout, providerFeesLayout, adminFeesLayout}) {
                    layout.setVisibility(View.VISIBLE);
                }

                // A section is filled only when its value is above 0. Zero or negative values hide
                // that layout instead.
                if(weeklyStatus.getDouble("total")>0){
                    totalConvertedText.setText(city_currency+((CurrencyUtils.formatAmount(weeklyStatus.getDouble("total")*cityExchangeRate))));
                }
                else{
                    convertedTotalLayout.setVisibility(View.GONE);
                }
                if(weeklyStatus.getDouble("sum_of_credit")>0){
                    creditText.setText(city_currency+((CurrencyUtils.formatAmount(weeklyStatus.getDouble("sum_of_credit")*cityExchangeRate))));

                }
                else{
                    creditLayout.setVisibility(View.GONE);
                }
                if(weeklyStatus.getDouble("grand_total")>0){
                    grandTotalText.setText(city_currency+((CurrencyUtils.formatAmount(weeklyStatus.getDouble("grand_total")*cityExchangeRate))));
                }else{
                    grandTotalLayout.setVisibility(View.GONE);
                }

                if(weeklyStatus.getDouble("admin_paid")>0){
                    adminPaidText.setText(city_currency+((CurrencyUtils.formatAmount(weeklyStatus.getDouble("admin_paid")*cityExchangeRate))));
                }
                else{
                adminPaidLayout.setVisibility(View.GONE);
                }
                if(weeklyStatus.getDouble("remaining_amount_to_paid")>0){
                    remainingText.setText(city_currency+((CurrencyUtils.formatAmount(weeklyStatus.getDouble("remaining_amount_to_paid")*cityExchangeRate))));

                }else{
                    remainingLayout.setVisibility(View.GONE);
                }
                if(weeklyStatus.getDouble("provider_service_fees")>0){
providerFeesText.setText(city_currency+String.valueOf((CurrencyUtils.formatAmount(weeklyStatus.getDouble("provider_service_fees")*cityExchangeRate))));
                }else{
                    providerFeesLayout.setVisibility(View.GONE);
                }
                if(weeklyStatus.getDouble("total_admin_fees")>0){
adminFeesText.setText(city_currency+String.valueOf((CurrencyUtils.formatAmount(weeklyStatus.getDouble("total_admin_fees")*cityExchangeRate))));
                }else{
                    adminFeesLayout.setVisibility(View.GONE);
                }
                dailyListLayout.setVisibility(View.GONE);
                JSONArray dailyData=res.getJSONArray("daily_earning");
                int size=dailyData.length();
                // The server format is switched to UTC before parsing. The same shared formatter
                // is also used by the chart listener and formatWeekday.
                activity.dateFormats.serverFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                dailyEarnings.clear();
                for(int i=0;i<size;i++){
                    DailyEarning earning=new DailyEarning();
                    // The daily amount is stored as formatted text. showDailyChart parses it back
                    // with Float.parseFloat, so formatAmount must output a plain number.
                    earning.amount=(CurrencyUtils.formatAmount(dailyData.getJSONObject(i).getDouble("grand_total")*cityExchangeRate));
                    Date date=activity.dateFormats.serverFormat.parse(dailyData.getJSONObject(i).getString("date_server_timezone"));
                    earning.formattedDate=activity.dateFormats.displayFormat.format(date);
                    // The raw server date string is kept because the chart labels and the chart
                    // click handler parse it again.
                    earning.serverDate=dailyData.getJSONObject(i).getString("date_server_timezone");
                    earning.currency=city_currency;
                    dailyEarnings.add(earning);
                }
                dailyAdapter.notifyDataSetChanged();
                showDailyChart(dailyEarnings);
            }else{
                totalLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                dailyEarnings.clear();
                chart.invalidate();
                chart.clear();
                grandTotalText.setText(activity.getString(2131952260));
                subtotalText.setText(activity.getString(2131952260));
                totalConvertedText.setText(activity.getString(2131952260));
                creditText.setText(activity.getString(2131952260));
                sumText.setText(activity.getString(2131952260));
                adminPaidText.setText(activity.getString(2131952260));
                remainingText.setText(activity.getString(2131952260));
                dailyListLayout.setVisibility(View.GONE);
                providerFeesLayout.setVisibility(View.GONE);
                adminFeesLayout.setVisibility(View.GONE);
                adminPaidLayout.setVisibility(View.GONE);
                remainingLayout.setVisibility(View.GONE);
                grandTotalLayout.setVisibility(View.GONE);
                convertedTotalLayout.setVisibility(View.GONE);
                creditLayout.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
        CurrencyUtils.hideProgress();
    }

private BarChart chart;
    private double cityExchangeRate;

    /**
     * Bar i comes from data item i, and dailyLabels slot i holds that item's server date. Axis
     * labels and clicks map a bar back to its label with Math.round(x).
     */
    private void showDailyChart(ArrayList<DailyEarning> data) {
        for(int i=0;i<data.size();i++){
// add(i, …) inserts rather than replaces, so labels from earlier loads are pushed later in the
// list, not removed.
dailyLabels.add(i,data.get(i).serverDate);
        }
        ArrayList<BarEntry> values=new ArrayList<>();
        for(int i=0;i<data.size();i++){
            BarEntry entry=new BarEntry(i,Float.parseFloat(data.get(i).amount));
values.add(entry);
        }
        BarDataSet istogramma;
        // If the chart already has a data set, its values are swapped in place. Otherwise a new
        // set and data object are created and attached.
        if (chart.getData() != null && chart.getData().getDataSets() != null && chart.getData().getDataSets().size() > 0) {
            istogramma = (BarDataSet) chart.getData().getDataSetByIndex(0);
            istogramma.setValues(values);
            istogramma.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
            getResources();
            // The same colour is applied on both paths, so redraws keep one bar colour.
            istogramma.setColor(-12016047);
        }
        else{
            istogramma = new BarDataSet(values, "");
            getResources();
            istogramma.setColor(-12016047);
            istogramma.setDrawValues(false);
            ArrayList datasets = new ArrayList<>();
            datasets.add(istogramma);
            BarData data2 = new BarData(datasets);
            data2.RemoteActionCompatParcelizer();
            data2.setBarWidth(0.9f);
            chart.setData(data2);
        }
        chart.invalidate();
    }


    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.period_button){
showPeriodPicker();
        }else if(view.getId()==R.id.date_text){
            showDayPicker();
        }
    }
    /**
     * Returns early if a picker is already showing, so only one is open at a time.
     */
    private void showPeriodPicker(){
        if(periodPicker!=null){
            if(periodPicker.isShowing()){
                return;
            }
        }
    periodPicker=new PeriodPickerCallback(this,activity,currentYear);
    periodPicker.show();
    }
    /**
     * The reference is cleared only when the picker was showing. A hidden picker keeps its
     * reference.
     */
    final void dismissPeriodPicker(){
        if(periodPicker!=null){
            if(periodPicker.isShowing()){
                periodPicker.dismiss();
                periodPicker=null;
                return ;
            }
        }
    }







    /**
     * Must run after onCreateView, because it uses chart. It sets the click listener, the x axis
     * and both y axes.
     */
    private void setupChart() {
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);

        chart.setMaxVisibleValueCount(60);

        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public final void onValueSelected(Entry e, Highlight h) {
                try {
                    // x is rounded to find the label. Only days up to now open the daily view,
                    // which is on page 0 of the pager.
                    Date day=activity.dateFormats.serverFormat.parse(dailyLabels.get(Math.round(e.getX())));
                    if(day.getTime()<=System.currentTimeMillis()) {

                        activity.robotoFragment.setDateText(activity.dateFormats.displayFormat.format(day));
                        activity.sendRequest(activity.dateFormats.apiFormat.format(day));

                        activity.viewPager.setCurrentItem(0, true);

                    }
                }catch (ParseException ex){
                    ex.printStackTrace();
                }

            }

        });
        XAxis xota=chart.getXAxis();





        xota.setPosition(XAxis.XAxisPosition.BOTTOM);
        xota.setDrawGridLines(false);
        xota.setGranularity(1);
        xota.setGranularityEnabled(true);
        xota.setLabelCount(7, false);

        // The x axis uses AxisLabelFormatter, so each tick shows the weekday name of its day.
        xota.setValueFormatter(new AxisLabelFormatter());



       YAxis ota=chart.getAxisLeft();


        ota.setLabelCount(8, false);
        ota.setDrawGridLines(false);
        ota.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        ota.setSpaceTop(15f);

        ota.write();


        ota=chart.getAxisRight();

        ota.setEnabled(false);
        ota.setDrawGridLines(false);
    ota.setLabelCount(8, false);
        ota.setSpaceTop(15f);

        ota.write();



        Legend l = chart.getLegend();
        l.setEnabled(false);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);

        l.addOnContextAvailableListener();
        l.setXEntrySpace(4f);
    }

    /**
     * Returns the weekday name with a leading space, or an empty string if the date cannot be
     * parsed.
     */
    private String formatWeekday(String day){
        SimpleDateFormat pd=new SimpleDateFormat(" EEEE");
        try {
            return pd.format(activity.dateFormats.serverFormat.parse(day));
        } catch (ParseException e) {
            return "";
        }
    }
    /**
     * Turns a chart x value into a weekday name by looking up dailyLabels at the rounded index.
     */
    final class AxisLabelFormatter extends ValueFormatter {
       private MonospaceFragment fragment=MonospaceFragment.this;


        @Override
         public final String getFormattedValue(float value) {

                return formatWeekday(fragment.dailyLabels.get(Math.round(value)));


        }


    }
    /**
     * Shows the list of week labels in a dialog. Only one dialog is shown at a time.
     */
    private void showDayPicker(){
        if(listDialog!=null){
            if (listDialog.isShowing()) {
                return;
            }
        }

        listDialog = new Dialog(getContext());
        listDialog.setContentView(2131558638);
        dialogList = (RecyclerView) listDialog.findViewById(R.id.list);
        closeButton=(ImageView)listDialog.findViewById(R.id.close_button);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        listDialog.getWindow().setLayout(-1, -2);
        listDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getContext();
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(1);
        dialogList.setLayoutManager(layoutManager);
        StringListAdapter adapter=new StringListAdapter(displayLabels);
        dialogList.setAdapter(adapter);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listDialog.dismiss();



            }
        });

        dialogList.addOnItemTouchListener(new TouchHandler(getContext(), dialogList, new ItemClickListener() {
                    @Override
                    public final void onItemClick(int position) {
                        listDialog.dismiss();
dateText.setText(displayLabels.get(position));
                        // indexOf returns the first matching position, or -1 if the label has no
                        // exact match in isoDates.
                        currentIndex=isoDates.indexOf(displayLabels.get(position));

                        dateList.scrollToPosition(currentIndex);
                    }
                }));

        // Showing a dialog for a finishing activity would throw, so it is skipped.
        if (!getActivity().isFinishing()) {
            listDialog.show();
        }
    }

    // Rebuilds an encoded string by reverse lookup in the character table.
    private static String decode(int[] codes, byte[] bytes, int offset, char[] chars) {
        String s;
        synchronized (DecodeState.lock) {
            char[] table = decodeTable;
            int shift = decodeShift;
            // Each mode reads its input from last to first, looks up table[value ± offset] and
            // subtracts shift. Changing the offset, table or shift changes every decoded string.
            if (decodeFromBytes) {
                char[] result = new char[DecodeState.length = bytes.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (char) (table[bytes[DecodeState.length
                            - 1 - DecodeState.index] + offset] - shift);
                    DecodeState.index++;
                }
                return new String(result);
            }
            if (decodeFromChars) {
                char[] result = new char[DecodeState.length = chars.length];
                DecodeState.index = 0;
                while (DecodeState.index < DecodeState.length) {
                    result[DecodeState.index] = (char) (table[chars[DecodeState.length
                            - 1 - DecodeState.index] - offset] - shift);
                    DecodeState.index++;
                }
                return new String(result);
            }
            char[] result = new char[DecodeState.length = codes.length];
            DecodeState.index = 0;
            while (DecodeState.index < DecodeState.length) {
                result[DecodeState.index] = (char) (table[codes[DecodeState.length
                        - 1 - DecodeState.index] - offset] - shift);
                DecodeState.index++;
            }
            s = new String(result);
        }
        return s;
    }
}
