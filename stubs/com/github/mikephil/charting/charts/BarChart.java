package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart's bar chart view (MonospaceFragment's weekly chart), which can't be had:
 * it keeps the data set, draws the first set as plain bars with the x axis labels under them, and tells the
 * listener which bar a tap lands on.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis leftAxis = new YAxis();
    private final YAxis rightAxis = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private OnChartValueSelectedListener listener;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The chart's data, or null when it has none. */
    public final BarData getData() {
        return this.data;
    }

    public final void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** Told that the data changed: redraws. */
    public final void notifyDataSetChanged() {
        invalidate();
    }

    /** Drops the data. */
    public final void clear() {
        this.data = null;
        invalidate();
    }

    public final void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public final Description getDescription() {
        return this.description;
    }

    public final XAxis getXAxis() {
        return this.xAxis;
    }

    public final YAxis getAxisLeft() {
        return this.leftAxis;
    }

    public final YAxis getAxisRight() {
        return this.rightAxis;
    }

    public final Legend getLegend() {
        return this.legend;
    }

    /**
     * Ignored here; the real chart applies these settings when it draws.
     */
    public final void setDrawBarShadow(boolean draw) {
    }

    public final void setDrawValueAboveBar(boolean above) {
    }

    public final void setMaxVisibleValueCount(int count) {
    }

    public final void setPinchZoom(boolean enabled) {
    }

    public final void setDrawGridBackground(boolean draw) {
    }

    private BarDataSet bars() {
        return this.data == null || this.data.getDataSets() == null || this.data.getDataSets().isEmpty()
                ? null : this.data.getDataSetByIndex(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the first data set is drawn, with no axes, grid or legend, unlike the real chart.
        BarDataSet set = bars();
        if (set == null || set.getValues() == null || set.getValues().isEmpty()) {
            return;
        }
        float max = 0;
        for (BarEntry entry : set.getValues()) {
            max = Math.max(max, entry.getY());
        }
        float textSize = 12 * getResources().getDisplayMetrics().density;
        float slot = (float) getWidth() / set.getValues().size();
        float bottom = getHeight() - 2 * textSize;
        for (int i = 0; i < set.getValues().size(); i++) {
            BarEntry entry = set.getValues().get(i);
            float left = i * slot + slot * (1 - this.data.getBarWidth()) / 2;
            float top = max <= 0 ? bottom : bottom - bottom * entry.getY() / max;
            this.paint.setColor(set.getColor());
            canvas.drawRect(left, top, left + slot * this.data.getBarWidth(), bottom, this.paint);
            if (this.xAxis.getValueFormatter() != null) {
                this.paint.setColor(0xFF000000);
                this.paint.setTextSize(textSize);
                canvas.drawText(this.xAxis.getValueFormatter().getFormattedValue(entry.getX()), i * slot, getHeight() - textSize / 2, this.paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        BarDataSet set = bars();
        if (event.getAction() == MotionEvent.ACTION_UP && set != null && set.getValues() != null && !set.getValues().isEmpty()
                && this.listener != null) {
            int index = (int) (event.getX() / ((float) getWidth() / set.getValues().size()));
            if (index >= 0 && index < set.getValues().size()) {
                // The real chart passes the tapped Highlight; this one passes null.
                this.listener.onValueSelected(set.getValues().get(index), null);
            }
        }
        return true;
    }
}
