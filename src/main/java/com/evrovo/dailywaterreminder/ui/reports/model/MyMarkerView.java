/*
 * Marker shown over a highlighted bar in a stacked bar chart. Each refresh writes the first two
 * stacked values of the entry as whole numbers with the unit appended. It also reformats the
 * stored date string for display. The offset that centres the marker above the point is computed
 * on first use and then cached.
 */
package com.evrovo.dailywaterreminder.ui.reports.model;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.evrovo.dailywaterreminder.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Custom implementation of the MarkerView.
 *
 */
public class MyMarkerView extends MarkerView {

    private TextView tvCalendar, tvHealthyWater, tvNotHealthyWater;

    /**
     * Locale.US keeps the month abbreviation in English whatever the device language is.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MMM dd yyyy", Locale.US);
    /**
     * date must be in this pattern; if it is not, parsing fails, the trace is printed and the
     * calendar text keeps its previous value.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private String date, unit;

    /**
     * layoutResource must contain the three ids looked up below.
     */
    public MyMarkerView(Context context, int layoutResource, String date, String unit) {
        super(context, layoutResource);
        this.date = date;
        this.unit = unit;
        // find your layout components
        tvCalendar = findViewById(R.id.txt_calendar);
        tvHealthyWater = findViewById(R.id.txt_healthy_water);
        tvNotHealthyWater = findViewById(R.id.txt_not_healthy_water);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry is expected to be a BarEntry with at least two stacked values.
        BarEntry entry = (BarEntry) e;
        float[] data = entry.getYVals();
        // The int cast truncates, so 250.7 with unit "ml" shows as "250ml".
        tvHealthyWater.setText(String.valueOf((int) data[0]) + unit);
        tvNotHealthyWater.setText(String.valueOf((int) data[1]) + unit);
        try {
            // The same stored date is shown for every bar, not a value taken from the entry.
            Date d = format.parse(date);
            tvCalendar.setText(sdf.format(d));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // The base implementation measures and lays out the view, so it runs after the texts are
        // set.
        super.refreshContent(e, highlight);
    }

    private MPPointF mOffset;

    @Override
    public MPPointF getOffset() {
        if (mOffset == null) {

            // center the marker horizontally and place it above the point
            mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return mOffset;
    }

    public String getDate() {
        return date;
    }

    /**
     * The new date appears at the next refreshContent.
     */
    public void setDate(String date) {
        this.date = date;
    }
}
