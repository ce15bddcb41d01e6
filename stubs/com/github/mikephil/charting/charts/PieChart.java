// Stand-in for MPAndroidChart's PieChart: not served on Maven Central; holds the data it is given and draws plain
// pie slices, with the formatted values when a value formatter was set.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;

/**
 * Unlike MPAndroidChart's PieChart, this stub never draws entry labels on the slices, only the
 * formatted values.
 */
public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private PieData data;
    private boolean rotationEnabled = true;
    private boolean usePercentValues;
    private boolean drawHole;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /**
     * The flag is only stored. The stub handles no touch, so the pie never turns, while
     * MPAndroidChart rotates it by drag when this is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /** Values are drawn as shares of the total, in percent. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    /**
     * The flag is only stored, and no hole is ever drawn. MPAndroidChart draws a centre hole when
     * this is enabled, and enables it by default.
     */
    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Shows the data at once; there is no animation. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSetByIndex(0);
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        if (total <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2;
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float density = getResources().getDisplayMetrics().density;
        // The slice space (in dp) is cut from each slice as an angle at the rim.
        float gap = radius <= 0 ? 0 : (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        PercentFormatter formatter = data.getValueFormatter();
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(set.getValueTextSize() * density);
        float start = -90;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getValue();
            float sweep = 360 * value / total;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start + gap / 2, Math.max(0, sweep - gap), true, slicePaint);
            if (formatter != null && set.isDrawValuesEnabled() && value > 0) {
                double middle = Math.toRadians(start + sweep / 2);
                float tx = cx + (float) Math.cos(middle) * radius * 0.6f;
                float ty = cy + (float) Math.sin(middle) * radius * 0.6f - (valuePaint.ascent() + valuePaint.descent()) / 2;
                canvas.drawText(formatter.getFormattedValue(usePercentValues ? value * 100 / total : value), tx, ty, valuePaint);
            }
            start += sweep;
        }
    }
}
