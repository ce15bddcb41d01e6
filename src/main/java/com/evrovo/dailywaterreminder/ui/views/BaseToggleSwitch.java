/*
 * Builds a horizontal row of equal-width text labels from a list and keeps one checked position,
 * which the subclass shows through styleToggle. setLabels rebuilds and restyles every label. A tap
 * goes through setCheckedTogglePosition and then the listener, but calling
 * setCheckedTogglePosition directly notifies no one.
 */
package com.evrovo.dailywaterreminder.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A row of labels of which exactly one is checked; position 0 is checked at first. Picking a
 * label checks it and tells the listener.
 */
public abstract class BaseToggleSwitch extends LinearLayout {

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }

    /**
     * Kept in the same order as the child views, so an index here is the position given to
     * styleToggle and to the listener.
     */
    private final ArrayList<TextView> toggles = new ArrayList<>();
    private OnToggleSwitchChangeListener listener;
    private int checkedPosition;

    public BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setLabels(ArrayList<String> labels) {
        removeAllViews();
        toggles.clear();
        for (int i = 0; i < labels.size(); i++) {
            // Copied into a final local so each click handler keeps its own index and not the
            // loop's last value.
            final int position = i;
            TextView toggle = new TextView(getContext());
            toggle.setText(labels.get(i));
            toggle.setGravity(Gravity.CENTER);
            toggle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCheckedTogglePosition(position);
                    if (listener != null) {
                        listener.onToggleSwitchChangeListener(position, true);
                    }
                }
            });
            // Width 0 with weight 1 splits the row evenly, so three labels each take a third.
            addView(toggle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            toggles.add(toggle);
        }
        // Keeps the old checked position when the new list still has it, else falls back to 0. For
        // example, position 2 with only two labels becomes 0.
        setCheckedTogglePosition(checkedPosition < labels.size() ? checkedPosition : 0);
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        this.listener = listener;
    }

    public int getCheckedTogglePosition() {
        return checkedPosition;
    }

    /**
     * There is no range check here: a position outside the labels styles every label as unchecked.
     */
    public void setCheckedTogglePosition(int position) {
        checkedPosition = position;
        for (int i = 0; i < toggles.size(); i++) {
            styleToggle(toggles.get(i), i == position);
        }
    }

    protected abstract void styleToggle(TextView toggle, boolean checked);
}
