package com.evrovo.dailywaterreminder.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;

/**
 * Toggle whose checked label is white on blue and the others blue on white.
 */
public class CustomToggleSwitch extends BaseToggleSwitch {

    public CustomToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void styleToggle(TextView toggle, boolean checked) {
        int blue = getResources().getColor(R.color.colorBlue);
        int white = getResources().getColor(R.color.white);
        toggle.setBackgroundColor(checked ? blue : white);
        toggle.setTextColor(checked ? white : blue);
    }
}
