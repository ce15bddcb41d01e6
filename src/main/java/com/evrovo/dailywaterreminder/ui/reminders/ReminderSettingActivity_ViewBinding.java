/*
 * Connects ReminderSettingActivity's annotated fields to views under a root view and later clears
 * them again. The constructor looks up each required view by id and casts it to the field's type.
 * For the six clickable rows it also installs a debounced listener that forwards to onViewClicked,
 * and it reads the default minutes string. The activity keeps this object as its Unbinder and
 * calls unbind in onDestroy, which nulls every field and detaches the listeners. A missing view or
 * a wrong type fails during construction, and a second unbind throws.
 */
package com.evrovo.dailywaterreminder.ui.reminders;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;

public class ReminderSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ReminderSettingActivity target;

  /**
   * Each clickable view is kept so unbind can remove its listener even after the activity's fields
   * are nulled.
   */
  private View rllStartTimeClick;
  private View rllEndTimeClick;
  private View rllReminderIntervalClick;
  private View rllCustomizeSoundClick;
  private View backClick;
  private View rllNotificationModeClick;

  @UiThread
  public ReminderSettingActivity_ViewBinding(ReminderSettingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReminderSettingActivity_ViewBinding(final ReminderSettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the description string in its message when the id is absent or the view is of
    // another type.
    target.tgbReminder = Utils.findRequiredViewAsType(source, R.id.tgb_reminder, "field 'tgbReminder'", ToggleButton.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    // A clickable row is found once as a plain view and then cast for the field, so the same
    // instance serves the field, the stored click view and the listener.
    view = Utils.findRequiredView(source, R.id.rll_start_time, "field 'rllStartTime' and method 'onViewClicked'");
    target.rllStartTime = Utils.castView(view, R.id.rll_start_time, "field 'rllStartTime'", RelativeLayout.class);
    rllStartTimeClick = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // opens one dialog. It passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtEndTime = Utils.findRequiredViewAsType(source, R.id.txt_end_time, "field 'txtEndTime'", TextView.class);
    target.txtNotificationMode = Utils.findRequiredViewAsType(source, R.id.txt_notification_mode, "field 'txtNotificationMode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_end_time, "field 'rllEndTime' and method 'onViewClicked'");
    target.rllEndTime = Utils.castView(view, R.id.rll_end_time, "field 'rllEndTime'", RelativeLayout.class);
    rllEndTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtReminderInterval = Utils.findRequiredViewAsType(source, R.id.txt_reminder_interval, "field 'txtReminderInterval'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_reminder_interval, "field 'rllReminderInterval' and method 'onViewClicked'");
    target.rllReminderInterval = Utils.castView(view, R.id.rll_reminder_interval, "field 'rllReminderInterval'", RelativeLayout.class);
    rllReminderIntervalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seekBarVolume = Utils.findRequiredViewAsType(source, R.id.seek_bar_volume, "field 'seekBarVolume'", SeekBar.class);
    target.txtVolume = Utils.findRequiredViewAsType(source, R.id.txt_volume, "field 'txtVolume'", TextView.class);
    target.txtCustomizeSound = Utils.findRequiredViewAsType(source, R.id.txt_customize_sound, "field 'txtCustomizeSound'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rll_customize_sound, "field 'rllCustomizeSound' and method 'onViewClicked'");
    target.rllCustomizeSound = Utils.castView(view, R.id.rll_customize_sound, "field 'rllCustomizeSound'", RelativeLayout.class);
    rllCustomizeSoundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tgbVibration = Utils.findRequiredViewAsType(source, R.id.tgb_vibration, "field 'tgbVibration'", ToggleButton.class);
    target.tgbNotificationLight = Utils.findRequiredViewAsType(source, R.id.tgb_notification_light, "field 'tgbNotificationLight'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.img_fr_reminder_setting_back, "field 'imgFrReminderSettingBack' and method 'onViewClicked'");
    target.imgFrReminderSettingBack = Utils.castView(view, R.id.img_fr_reminder_setting_back, "field 'imgFrReminderSettingBack'", GPSImageView.class);
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVolumeVolume = Utils.findRequiredViewAsType(source, R.id.txt_volume_volume, "field 'txtVolumeVolume'", TextView.class);
    target.rllVibration = Utils.findRequiredViewAsType(source, R.id.rll_vibration, "field 'rllVibration'", RelativeLayout.class);
    target.rllNotificationLight = Utils.findRequiredViewAsType(source, R.id.rll_notification_light, "field 'rllNotificationLight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rll_notification_mode, "field 'rllNotificationMode' and method 'onViewClicked'");
    target.rllNotificationMode = Utils.castView(view, R.id.rll_notification_mode, "field 'rllNotificationMode'", RelativeLayout.class);
    rllNotificationModeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The string resource is resolved through the root view's context.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.minDefault = res.getString(R.string.default_minutes);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReminderSettingActivity target = this.target;
    // Clearing target first makes a second unbind fail here, before it can reach the
    // already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tgbReminder = null;
    target.txtStartTime = null;
    target.rllStartTime = null;
    target.txtEndTime = null;
    target.txtNotificationMode = null;
    target.rllEndTime = null;
    target.txtReminderInterval = null;
    target.rllReminderInterval = null;
    target.seekBarVolume = null;
    target.txtVolume = null;
    target.txtCustomizeSound = null;
    target.rllCustomizeSound = null;
    target.tgbVibration = null;
    target.tgbNotificationLight = null;
    target.imgFrReminderSettingBack = null;
    target.txtVolumeVolume = null;
    target.rllVibration = null;
    target.rllNotificationLight = null;
    target.rllNotificationMode = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // target.
    rllStartTimeClick.setOnClickListener(null);
    rllStartTimeClick = null;
    rllEndTimeClick.setOnClickListener(null);
    rllEndTimeClick = null;
    rllReminderIntervalClick.setOnClickListener(null);
    rllReminderIntervalClick = null;
    rllCustomizeSoundClick.setOnClickListener(null);
    rllCustomizeSoundClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
    rllNotificationModeClick.setOnClickListener(null);
    rllNotificationModeClick = null;
  }
}
