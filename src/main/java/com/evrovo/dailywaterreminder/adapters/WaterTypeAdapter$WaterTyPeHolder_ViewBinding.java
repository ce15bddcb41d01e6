/*
 * Connects a WaterTyPeHolder's four view fields to views found by id under the source view, and
 * clears them again on unbind; the constructor must run before unbind, and unbind may run only
 * once.
 */
package com.evrovo.dailywaterreminder.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;

public class WaterTypeAdapter$WaterTyPeHolder_ViewBinding implements Unbinder {
    private WaterTypeAdapter.WaterTyPeHolder target;

    @UiThread
    public WaterTypeAdapter$WaterTyPeHolder_ViewBinding(WaterTypeAdapter.WaterTyPeHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type, so the row layout must hold all four views.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.img_item_water_type, "field 'imageView'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_item_water_type_name, "field 'txtName'", TextView.class);
        target.lnlSize = Utils.findRequiredViewAsType(source, R.id.lnl_item_water_size, "field 'lnlSize'", LinearLayout.class);
        target.txtSize = Utils.findRequiredViewAsType(source, R.id.txt_item_water_size, "field 'txtSize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaterTypeAdapter.WaterTyPeHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.txtName = null;
        target.lnlSize = null;
        target.txtSize = null;
    }
}
