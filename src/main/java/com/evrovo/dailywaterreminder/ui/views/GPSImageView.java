/*
 * Image view whose clickability is set by an XML attribute and defaults to clickable. Every
 * constructor passes its attributes to init, and a clickable instance also gets a ripple
 * background.
 */
package com.evrovo.dailywaterreminder.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.google.samples.apps.sunflower.R;

public class GPSImageView extends AppCompatImageView {

    public GPSImageView(Context context) {
        super(context);
        init(null);
    }

    public GPSImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public GPSImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * attrs is null when the one-argument constructor is used, so the styled attributes give only
     * defaults and the view ends up clickable with the ripple.
     */
    private void init(AttributeSet attrs) {
        TypedArray array = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.GPSImageView,
                0, 0);
        // Index 0 is the first attribute of the GPSImageView styleable, with true as its default;
        // the value is read before recycle(), after which the array must not be used.
        boolean isClickable = array.getBoolean(0, true);
        array.recycle();
        setClickable(isClickable);
        if (isClickable) {
            setBackgroundResource(com.evrovo.dailywaterreminder.R.drawable.ripple_click_img);
        }
    }

}
