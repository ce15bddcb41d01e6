/*
 * Connects a ReminderIntervalDialog to its layout. The constructor stores six checkboxes, six
 * option rows, two button containers and the animated container in the dialog's fields. It gives
 * each of the eight rows and buttons a debounced listener that forwards to onViewClicked. It then
 * loads the six interval strings from resources into the dialog. unbind clears those fields and
 * detaches all eight listeners, and it may run only once.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class ReminderIntervalDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null state is what makes a repeated unbind throw.
     */
    private ReminderIntervalDialog target;

    /**
     * Each of these eight fields keeps one clickable view from the constructor so unbind can
     * detach its listener. Which view a field holds is set by the assignments below, not by the
     * order of these declarations.
     */
    private View view2131296598;
    private View view2131296599;
    private View view2131296600;
    private View view2131296597;
    private View view2131296601;
    private View view2131296587;
    private View view2131296489;
    private View view2131296488;

    @UiThread
    public ReminderIntervalDialog_ViewBinding(ReminderIntervalDialog target) {
        // Searches from the window's decor view, so the dialog's layout must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReminderIntervalDialog_ViewBinding(final ReminderIntervalDialog target, View source) {
        this.target = target;

        View view;
        // The checkboxes are bound only as fields without listeners; selection changes go through
        // their rows.
        target.cbMinute30 = Utils.findRequiredViewAsType(source, R.id.cb_minute_30, "field 'cbMinute30'", CheckBox.class);
        // Looks up the row once and stores it as rllMinute30 and in view2131296598 for unbind. A
        // debounced listener then hands the row to onViewClicked, where its id selects cbMinute30.
        view = Utils.findRequiredView(source, R.id.rll_minute_30, "field 'rllMinute30' and method 'onViewClicked'");
        target.rllMinute30 = Utils.castView(view, R.id.rll_minute_30, "field 'rllMinute30'", RelativeLayout.class);
        view2131296598 = view;
        // The debounced listener keeps a rapid double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbMinute45 = Utils.findRequiredViewAsType(source, R.id.cb_minute_45, "field 'cbMinute45'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rll_minute_45, "field 'rllMinute45' and method 'onViewClicked'");
        target.rllMinute45 = Utils.castView(view, R.id.rll_minute_45, "field 'rllMinute45'", RelativeLayout.class);
        view2131296599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbMinute60 = Utils.findRequiredViewAsType(source, R.id.cb_minute_60, "field 'cbMinute60'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rll_minute_60, "field 'rllMinute60' and method 'onViewClicked'");
        target.rllMinute60 = Utils.castView(view, R.id.rll_minute_60, "field 'rllMinute60'", RelativeLayout.class);
        view2131296600 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cbMinute90 = Utils.findRequiredViewAsType(source, R.id.cb_minute_90, "field 'cbMinute90'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rll_minute_90, "field 'rllMinute90' and method 'onViewClicked'");
        target.rllMinute90 = Utils.castView(view, R.id.rll_minute_90, "field 'rllMinute90'", RelativeLayout.class);
        view2131296601 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two checkboxes are looked up before the 120-minute row; each lookup is
        // independent, so the order does not change the result.
        target.cbMinute120 = Utils.findRequiredViewAsType(source, R.id.cb_minute_120, "field 'cbMinute120'", CheckBox.class);
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rll_minute_120, "field 'rllMinute120' and method 'onViewClicked'");
        target.rllMinute120 = Utils.castView(view, R.id.rll_minute_120, "field 'rllMinute120'", RelativeLayout.class);
        view2131296597 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The default row feeds the same handler, where its id selects cbDefault.
        view = Utils.findRequiredView(source, R.id.rll_default, "field 'rllDefault' and method 'onViewClicked'");
        target.rllDefault = Utils.castView(view, R.id.rll_default, "field 'rllDefault'", RelativeLayout.class);
        view2131296587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cancel and OK share the rows' handler; there the id sends cancel to dismiss and OK to
        // the listener.
        view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_reminder_interval_cancel, "field 'lnlBtnDialogReminderIntervalCancel' and method 'onViewClicked'");
        target.lnlBtnDialogReminderIntervalCancel = Utils.castView(view, R.id.lnl_btn_dialog_reminder_interval_cancel, "field 'lnlBtnDialogReminderIntervalCancel'", LinearLayout.class);
        view2131296488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_reminder_interval_ok, "field 'lnlBtnDialogReminderIntervalOk' and method 'onViewClicked'");
        target.lnlBtnDialogReminderIntervalOk = Utils.castView(view, R.id.lnl_btn_dialog_reminder_interval_ok, "field 'lnlBtnDialogReminderIntervalOk'", LinearLayout.class);
        view2131296489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vgrDialogReminderInterval = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_reminder_interval, "field 'vgrDialogReminderInterval'", LinearLayout.class);

        // These six strings are both the values setupViews compares the stored interval against
        // and the values OK reports. Changing these resources therefore changes both which option
        // is preselected and what the listener receives.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.minDefault = res.getString(R.string.default_minutes);
        target.min30 = res.getString(R.string.minute_30);
        target.min45 = res.getString(R.string.minute_45);
        target.min60 = res.getString(R.string.minute_60);
        target.min90 = res.getString(R.string.minute_90);
        target.min120 = res.getString(R.string.minute_120);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReminderIntervalDialog target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the dialog's view fields are null, so dialog code must not use them
        // once unbound.
        target.cbMinute30 = null;
        target.rllMinute30 = null;
        target.cbMinute45 = null;
        target.rllMinute45 = null;
        target.cbMinute60 = null;
        target.rllMinute60 = null;
        target.cbMinute90 = null;
        target.rllMinute90 = null;
        target.cbMinute120 = null;
        target.cbDefault = null;
        target.rllMinute120 = null;
        target.rllDefault = null;
        target.lnlBtnDialogReminderIntervalCancel = null;
        target.lnlBtnDialogReminderIntervalOk = null;
        target.vgrDialogReminderInterval = null;

        // Each listener is removed before its field is cleared, because that field is the only
        // reference this binding keeps to the view.
        view2131296598.setOnClickListener(null);
        view2131296598 = null;
        view2131296599.setOnClickListener(null);
        view2131296599 = null;
        view2131296600.setOnClickListener(null);
        view2131296600 = null;
        view2131296601.setOnClickListener(null);
        view2131296601 = null;
        view2131296597.setOnClickListener(null);
        view2131296597 = null;
        view2131296587.setOnClickListener(null);
        view2131296587 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
        view2131296489.setOnClickListener(null);
        view2131296489 = null;
    }
}
