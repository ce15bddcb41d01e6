/*
 * Connects an IntakeGoalDialog to its layout. The constructor looks up each required view and
 * stores it in the dialog's fields, and it routes clicks on the cancel and OK containers to the
 * dialog's onViewClicked. It also copies two strings from resources into the dialog. unbind
 * reverses the work by clearing those view fields and detaching both click listeners, and it may
 * run only once for each binding.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class IntakeGoalDialog_ViewBinding implements Unbinder {
    /**
     * The dialog that receives the bindings; unbind sets this to null, which is how a second
     * unbind call is detected.
     */
    private IntakeGoalDialog target;

    /**
     * Holds the cancel container so unbind can remove its listener; view2131296485 plays the same
     * role for the OK container.
     */
    private View view2131296484;
    private View view2131296485;

    @UiThread
    public IntakeGoalDialog_ViewBinding(IntakeGoalDialog target) {
        // Searches from the dialog window's decor view, so the dialog's content must already be in
        // place before binding, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntakeGoalDialog_ViewBinding(final IntakeGoalDialog target, View source) {
        this.target = target;

        View view;
        target.txtIntakeGoalMl = Utils.findRequiredViewAsType(source, R.id.txt_intake_goal_ml, "field 'txtIntakeGoalMl'", TextView.class);
        target.seekIntakeGoal = Utils.findRequiredViewAsType(source, R.id.seek_intake_goal, "field 'seekIntakeGoal'", SeekBar.class);
        // Fetches the view once and uses it for the field, the stored reference and the listener;
        // the description string is what the exception names if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_intake_goal_cancel, "field 'lnlBtnDialogIntakeGoalCancel' and method 'onViewClicked'");
        target.lnlBtnDialogIntakeGoalCancel = Utils.castView(view, R.id.lnl_btn_dialog_intake_goal_cancel, "field 'lnlBtnDialogIntakeGoalCancel'", LinearLayout.class);
        view2131296484 = view;
        // Forwards the clicked view itself, so onViewClicked tells cancel from OK by its id; the
        // debouncing keeps a rapid double tap from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnl_btn_dialog_intake_goal_ok, "field 'lnlBtnDialogIntakeGoalOk' and method 'onViewClicked'");
        target.lnlBtnDialogIntakeGoalOk = Utils.castView(view, R.id.lnl_btn_dialog_intake_goal_ok, "field 'lnlBtnDialogIntakeGoalOk'", LinearLayout.class);
        view2131296485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vgrDialogIntakeGoal = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_intake_goal, "field 'vgrDialogIntakeGoal'", LinearLayout.class);
        target.tvMinWater = Utils.findRequiredViewAsType(source, R.id.txt_min_water, "field 'tvMinWater'", TextView.class);

        // Reads the strings through the source view's context, so they follow that context's
        // resource configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.ml = res.getString(R.string.ml);
        target.minWater = res.getString(R.string.min_water);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntakeGoalDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtIntakeGoalMl = null;
        target.seekIntakeGoal = null;
        target.lnlBtnDialogIntakeGoalCancel = null;
        target.lnlBtnDialogIntakeGoalOk = null;
        target.vgrDialogIntakeGoal = null;
        target.tvMinWater = null;

        // Removing the listeners drops their references to the dialog before the stored views are
        // cleared.
        view2131296484.setOnClickListener(null);
        view2131296484 = null;
        view2131296485.setOnClickListener(null);
        view2131296485 = null;
    }
}
