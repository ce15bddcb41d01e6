/*
 * Binds a ReportDialog to its layout. It stores the vgr_dialog_weight container in the dialog and
 * makes btn_ok call the dialog's onClick. unbind clears that field and detaches the listener, and
 * it may run only once.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class ReportDialog_ViewBinding implements Unbinder {
    private ReportDialog target;

    /**
     * btn_ok has no field in the dialog, so this is the only reference kept to it, and unbind
     * needs it to remove the listener.
     */
    private View view2131296304;

    @UiThread
    public ReportDialog_ViewBinding(ReportDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReportDialog_ViewBinding(final ReportDialog target, View source) {
        this.target = target;

        View view;
        target.vgrDialogWeight = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_weight, "field 'vgrDialogWeight'", LinearLayout.class);
        // Throws if the layout chosen for the level lacks btn_ok; the description names the method
        // it was needed for.
        view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
        view2131296304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReportDialog target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vgrDialogWeight = null;

        // Detaching the listener drops its reference to the dialog before the view reference is
        // cleared.
        view2131296304.setOnClickListener(null);
        view2131296304 = null;
    }
}
