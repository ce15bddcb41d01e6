/*
 * Shows one of three report layouts, chosen by the level passed to the constructor, animates its
 * container, and closes when the OK button is pressed. provideLayout picks the layout,
 * setAnimation animates the bound container, and onClick dismisses. setupViews is empty.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.Context;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ui.views.MyAlertDialog;
import com.evrovo.dailywaterreminder.utilities.AnimationDialog;
import com.evrovo.dailywaterreminder.utilities.Constant;

public class ReportDialog extends MyAlertDialog {

    @BindView(R.id.vgr_dialog_weight)
    LinearLayout vgrDialogWeight;
    private Context mContext;
    /**
     * Level that picks the layout; only provideLayout reads it.
     */
    private int levelDialog;

    public ReportDialog(Context context, int position) {
        super(context);
        mContext = context;
        levelDialog = position;
    }

    @Override
    protected int provideLayout() {
        // Any value other than the three constants falls back to the level 1 layout. Every layout
        // returned here must contain vgr_dialog_weight and btn_ok, because the binding requires
        // both.
        switch (levelDialog) {
            case Constant.DIALOG_REPORT_LEVEL_1:
                return R.layout.layout_dialog_report_level_1;
            case Constant.DIALOG_REPORT_LEVEL_2:
                return R.layout.layout_dialog_report_level_2;
            case Constant.DIALOG_REPORT_LEVEL_3:
                return R.layout.layout_dialog_report_level_3;
            default:
                return R.layout.layout_dialog_report_level_1;
        }
    }

    @Override
    protected void setupViews() {
    }

    /**
     * Reached through the binding's debounced listener on btn_ok; its only action is closing the
     * dialog.
     */
    @OnClick(R.id.btn_ok)
    void onClick() {
        dismiss();
    }

    @Override
    protected void setAnimation() {
        // Animates the container bound from vgr_dialog_weight, whichever of the three layouts is
        // shown.
        new AnimationDialog().animateDialog(vgrDialogWeight);
    }
}
