package com.evrovo.dailywaterreminder.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

/**
 * Wires the DeleteDialog's animated container from its layout and sends the Cancel and OK clicks
 * to onClickCancel and onClickOk. Both click targets are required views, so a layout missing
 * either id fails during construction. unbind clears the field and listeners, and a second call
 * throws.
 */
public class DeleteDialog_ViewBinding implements Unbinder {
  private DeleteDialog target;

  private View cancelView;
  /**
   * Kept only so unbind can detach the listener. No field in the dialog refers to this view.
   */
  private View okView;

  @UiThread
  public DeleteDialog_ViewBinding(DeleteDialog target) {
    // Lookups start at the window's decor view, so the dialog content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteDialog_ViewBinding(final DeleteDialog target, View source) {
    this.target = target;

    View view;
    target.vgrDialogDelete = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_delete, "field 'vgrDialogDelete'", RelativeLayout.class);
    // Only a method is bound to this id, so the view is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.mTxtCancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.mTxtOK, "method 'onClickOk'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOk();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDialog target = this.target;
    // A null target means unbind already ran, so a second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vgrDialogDelete = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
