/*
 * Connects AddDrinkDialog's annotated fields and click handler to the views under a root, and
 * releases them again. The constructor finds each required view by id, casts it to the field's
 * type and assigns it. It wires both button views to onViewClicked through a debouncing listener
 * and reads each string resource into its field. unbind nulls every view field and detaches both
 * click listeners, and it can succeed only once per binding.
 */
package com.evrovo.dailywaterreminder.ui.dialogs;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;
import com.evrovo.dailywaterreminder.ui.views.VerticalSeekBar;
import com.evrovo.dailywaterreminder.ui.views.WaveProgressView1;

/**
 * Keeps the target and the two clickable views so that unbind can reach them later.
 */
public class AddDrinkDialog_ViewBinding implements Unbinder {
    private AddDrinkDialog target;

    /**
     * Views that carry click listeners, kept so unbind can remove those listeners.
     */
    private View view528;
    private View view558;

    @UiThread
    public AddDrinkDialog_ViewBinding(AddDrinkDialog target) {
        // Uses the dialog window's decor view as the root, so the dialog's content must already be
        // set when this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDrinkDialog_ViewBinding(final AddDrinkDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.img_cancel_dialog_add_drink, "field 'imgCancelDialogAddDrink' and method 'onViewClicked'");
        target.imgCancelDialogAddDrink = Utils.castView(view, R.id.img_cancel_dialog_add_drink, "field 'imgCancelDialogAddDrink'", GPSImageView.class);
        view528 = view;
        // ButterKnife's debouncing listener ignores extra clicks in quick succession, which keeps
        // a rapid double tap from firing onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_tick_dialog_add_drink, "field 'imgTickDialogAddDrink' and method 'onViewClicked'");
        target.imgTickDialogAddDrink = Utils.castView(view, R.id.img_tick_dialog_add_drink, "field 'imgTickDialogAddDrink'", GPSImageView.class);
        view558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Finds and casts in one step; a missing id or wrong view type throws instead of leaving
        // the field null.
        target.txtNameDrinkAdd = Utils.findRequiredViewAsType(source, R.id.txt_name_drink_add, "field 'txtNameDrinkAdd'", TextView.class);
        target.txtSizeAddDrink = Utils.findRequiredViewAsType(source, R.id.txt_size_add_drink, "field 'txtSizeAddDrink'", TextView.class);
        target.waveProgressView = Utils.findRequiredViewAsType(source, R.id.img_drink_add, "field 'waveProgressView'", WaveProgressView1.class);
        target.verticalSeekbar = Utils.findRequiredViewAsType(source, R.id.vertical_seekbar, "field 'verticalSeekbar'", VerticalSeekBar.class);
        target.vgrDialogAddDrink = Utils.findRequiredViewAsType(source, R.id.vgr_dialog_add_drink, "field 'vgrDialogAddDrink'", RelativeLayout.class);
        target.txtUnit = Utils.findRequiredViewAsType(source, R.id.txt_unit_drink_add, "field 'txtUnit'", TextView.class);
        target.txtNotice = Utils.findRequiredViewAsType(source, R.id.txt_notice_drink_add, "field 'txtNotice'", TextView.class);
        target.imgBubble = Utils.findRequiredViewAsType(source, R.id.img_bubble, "field 'imgBubble'", ImageView.class);
        target.imgBubble1 = Utils.findRequiredViewAsType(source, R.id.img_bubble_1, "field 'imgBubble1'", ImageView.class);
        target.imgBubble2 = Utils.findRequiredViewAsType(source, R.id.img_bubble_2, "field 'imgBubble2'", ImageView.class);
        target.imgBubble3 = Utils.findRequiredViewAsType(source, R.id.img_bubble_3, "field 'imgBubble3'", ImageView.class);
        target.imgBubble4 = Utils.findRequiredViewAsType(source, R.id.img_bubble_4, "field 'imgBubble4'", ImageView.class);
        target.imgBubble5 = Utils.findRequiredViewAsType(source, R.id.img_bubble_5, "field 'imgBubble5'", ImageView.class);
        target.imgBubble6 = Utils.findRequiredViewAsType(source, R.id.img_bubble_6, "field 'imgBubble6'", ImageView.class);
        target.imgBubble7 = Utils.findRequiredViewAsType(source, R.id.img_bubble_7, "field 'imgBubble7'", ImageView.class);
        target.imgBubble8 = Utils.findRequiredViewAsType(source, R.id.img_bubble_8, "field 'imgBubble8'", ImageView.class);
        target.imgBubble9 = Utils.findRequiredViewAsType(source, R.id.img_bubble_9, "field 'imgBubble9'", ImageView.class);
        target.imgBubble10 = Utils.findRequiredViewAsType(source, R.id.img_bubble_10, "field 'imgBubble10'", ImageView.class);
        target.rlAds = Utils.findRequiredViewAsType(source, R.id.rlAds, "field 'rlAds'", RelativeLayout.class);
        // Strings come from the root context's resources and so follow its locale; the dialog
        // compares drink names and the unit against these values.
        Resources resources = source.getContext().getResources();
        target.sucessed = resources.getString(R.string.sucessed);
        target.fail = resources.getString(R.string.fail);
        target.ml = resources.getString(R.string.ml);
        target.water = resources.getString(R.string.water);
        target.coffee = resources.getString(R.string.coffee);
        target.tea = resources.getString(R.string.tea);
        target.milk = resources.getString(R.string.milk);
        target.juice = resources.getString(R.string.juice);
        target.yogurt = resources.getString(R.string.yogurt);
        target.beer = resources.getString(R.string.beer);
        target.write = resources.getString(R.string.write);
        target.noticeLevel1 = resources.getString(R.string.notice_level_1);
        target.noticeLevel2 = resources.getString(R.string.notice_level_2);
        target.noticeLevel3 = resources.getString(R.string.notice_level_3);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDrinkDialog target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are released; the string fields keep their values.
        target.imgCancelDialogAddDrink = null;
        target.imgTickDialogAddDrink = null;
        target.txtNameDrinkAdd = null;
        target.txtSizeAddDrink = null;
        target.waveProgressView = null;
        target.verticalSeekbar = null;
        target.vgrDialogAddDrink = null;
        target.txtUnit = null;
        target.txtNotice = null;
        target.imgBubble = null;
        target.imgBubble1 = null;
        target.imgBubble2 = null;
        target.imgBubble3 = null;
        target.imgBubble4 = null;
        target.imgBubble5 = null;
        target.imgBubble6 = null;
        target.imgBubble7 = null;
        target.imgBubble8 = null;
        target.imgBubble9 = null;
        target.imgBubble10 = null;
        target.rlAds = null;

        // Removes the listeners so these views stop holding references back to the dialog.
        view528.setOnClickListener(null);
        view528 = null;
        view558.setOnClickListener(null);
        view558 = null;
    }
}
