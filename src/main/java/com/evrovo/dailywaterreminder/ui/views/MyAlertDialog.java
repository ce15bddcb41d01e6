package com.evrovo.dailywaterreminder.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Base of the app's dialogs. The layout is set and bound in onCreate, not in the constructor, so
 * values a subclass sets after construction are there when setupViews runs.
 */
public abstract class MyAlertDialog extends Dialog {

    public MyAlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(provideLayout());
        // The layout's own card shows on a transparent window.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layouts are match_parent: a wrapped window would shrink them to their title.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.95f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
        setupViews();
        setAnimation();
    }

    protected abstract int provideLayout();

    protected abstract void setupViews();

    protected abstract void setAnimation();
}
