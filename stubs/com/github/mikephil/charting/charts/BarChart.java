// Stand-in for MPAndroidChart's BarChart: not served on Maven Central; holds the data it is given and draws plain
// bars (stacked values as segments) with the x axis labels, and on a tap selects the bar and draws the marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Unlike MPAndroidChart's BarChart, this stub draws no y axis, grid lines, legend, description or
 * bar values, and it has no zooming or scrolling. Its tallest bar also reaches the top padding,
 * whereas the library leaves a margin above it.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private BarData data;
    private OnChartValueSelectedListener listener;
    private MarkerView marker;
    private BarEntry selectedEntry;
    private Highlight selectedHighlight;

    private boolean highlightFullBar = true;
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoom = true;
    private boolean drawValueAboveBar = true;
    private boolean fitBars;
    private float visibleXRangeMaximum;
    private float visibleXRangeMinimum;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** Shows the data at once; there is no animation. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setData(BarData data) {
        this.data = data;
        selectedEntry = null;
        selectedHighlight = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    /**
     * The range is only stored. Nothing limits the shown width or scrolls, while MPAndroidChart
     * shows at most this x range and lets the rest be scrolled into view.
     */
    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    /** At least this many x steps share the width, so a few bars are not stretched. */
    public void setVisibleXRangeMinimum(float range) {
        visibleXRangeMinimum = range;
        invalidate();
    }

    /**
     * This setter and the three below only store their flag. The stub has no pinch, axis scaling
     * or double-tap zoom, which MPAndroidChart switches on through them.
     */
    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    /**
     * The flag is only stored, because the stub draws no bar values at all. MPAndroidChart draws
     * each value above or inside its bar, depending on this flag.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /**
     * The flag is only stored. MPAndroidChart widens the x range by half a bar on each side so the
     * edge bars show whole.
     */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    // --- geometry: x steps share the width, the highest bar fills the height above the labels ---

    private int stepCount() {
        float maxX = -1;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
            }
        }
        return Math.max(1, (int) Math.max(maxX + 1, visibleXRangeMinimum));
    }

    private float maxY() {
        float max = 0;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        return max;
    }

    private float stepWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / stepCount();
    }

    private float centerX(BarEntry entry) {
        return getPaddingLeft() + (entry.getX() + 0.5f) * stepWidth();
    }

    private float labelHeight() {
        return xAxis.isEnabled() ? labelPaint.getTextSize() * 1.5f : 0;
    }

    private float baseY() {
        return getHeight() - getPaddingBottom() - labelHeight();
    }

    /** Pixels per y unit. */
    private float scaleY() {
        float max = maxY();
        return max <= 0 ? 0 : (baseY() - getPaddingTop()) / max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float halfBar = stepWidth() * data.getBarWidth() / 2;
        float base = baseY();
        float scale = scaleY();
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float cx = centerX(entry);
                float[] values = entry.getYVals();
                if (values == null) {
                    barPaint.setColor(set.getColor(i));
                    canvas.drawRect(cx - halfBar, base - entry.getY() * scale, cx + halfBar, base, barPaint);
                } else {
                    float bottom = base;
                    for (int k = 0; k < values.length; k++) {
                        float top = bottom - values[k] * scale;
                        barPaint.setColor(set.getColor(k));
                        canvas.drawRect(cx - halfBar, top, cx + halfBar, bottom, barPaint);
                        bottom = top;
                    }
                }
                if (xAxis.isEnabled() && formatter != null) {
                    canvas.drawText(formatter.getFormattedValue(entry.getX(), xAxis), cx,
                            getHeight() - getPaddingBottom() - labelPaint.descent(), labelPaint);
                }
            }
        }
        if (marker != null && selectedEntry != null && marker.getWidth() > 0) {
            float top = base - selectedHighlight.getY() * scale;
            float[] values = selectedEntry.getYVals();
            if (values != null && selectedHighlight.getStackIndex() >= 0) {
                float sum = 0;
                for (int k = 0; k <= selectedHighlight.getStackIndex(); k++) {
                    sum += values[k];
                }
                top = base - sum * scale;
            }
            MPPointF offset = marker.getOffset();
            float left = centerX(selectedEntry) + offset.x;
            float y = top + offset.y;
            left = Math.max(0, Math.min(left, getWidth() - marker.getWidth()));
            y = Math.max(0, Math.min(y, getHeight() - marker.getHeight()));
            canvas.save();
            canvas.translate(left, y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            select(event.getX(), event.getY());
        }
        return true;
    }

    /** Selects the bar whose x step holds the touch, then tells the listener and refreshes the marker. */
    private void select(float touchX, float touchY) {
        float halfStep = stepWidth() / 2;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (Math.abs(touchX - centerX(entry)) <= halfStep) {
                    Highlight highlight = highlightFor(entry, touchY);
                    selectedEntry = entry;
                    selectedHighlight = highlight;
                    if (listener != null) {
                        listener.onValueSelected(entry, highlight);
                    }
                    if (marker != null) {
                        marker.refreshContent(entry, highlight);
                    }
                    invalidate();
                    return;
                }
            }
        }
        selectedEntry = null;
        selectedHighlight = null;
        if (listener != null) {
            listener.onNothingSelected();
        }
        invalidate();
    }

    /** The whole bar, or for a stacked bar without full-bar highlight the segment under the touch (else the top one). */
    private Highlight highlightFor(BarEntry entry, float touchY) {
        float[] values = entry.getYVals();
        if (highlightFullBar || values == null || values.length == 0) {
            return new Highlight(entry.getX(), entry.getY(), -1);
        }
        float scale = scaleY();
        float bottom = baseY();
        for (int k = 0; k < values.length; k++) {
            float top = bottom - values[k] * scale;
            if (touchY >= top && touchY <= bottom) {
                return new Highlight(entry.getX(), values[k], k);
            }
            bottom = top;
        }
        int last = values.length - 1;
        return new Highlight(entry.getX(), values[last], last);
    }
}
