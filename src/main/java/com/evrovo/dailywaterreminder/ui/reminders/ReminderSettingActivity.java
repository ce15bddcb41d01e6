/*
 * Lets the user edit the single stored reminder setting and applies it. onCreate loads the first
 * row from the reminder settings table and copies it into the toggles and text views. Dialogs
 * opened from the rows send their choices back through onClickBtnOk, and the seek bar updates the
 * volume text. The widgets, not the loaded entry, hold the working state: updateReminder builds a
 * fresh entry from them, replaces the stored row, schedules the alarm and sets the notification
 * volume. Saving happens on an "R" event bus message, after a change and time check, and each time
 * the activity stops.
 */
package com.evrovo.dailywaterreminder.ui.reminders;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.AdsClass;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.interfaces.IOnClickBtnOkDialog;
import com.evrovo.dailywaterreminder.services.AlarmReceiver;
import com.evrovo.dailywaterreminder.ui.dialogs.CustomizeNotifyDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.CustomizeSoundsDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.EndTimeDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.ReminderIntervalDialog;
import com.evrovo.dailywaterreminder.ui.dialogs.StartTimeDialog;
import com.evrovo.dailywaterreminder.ui.views.GPSImageView;
import com.evrovo.dailywaterreminder.utilities.MessageEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Serves as the listener for every settings dialog and for the volume seek bar, so those callbacks
 * write straight into this activity's widgets.
 */
public class ReminderSettingActivity extends AppCompatActivity implements IOnClickBtnOkDialog, SeekBar.OnSeekBarChangeListener {
    private Unbinder unbinder;
    private View view;
    @BindView(R.id.tgb_reminder)
    ToggleButton tgbReminder;
    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.rll_start_time)
    RelativeLayout rllStartTime;
    @BindView(R.id.txt_reminder_interval)
    TextView txtReminderInterval;
    @BindView(R.id.rll_reminder_interval)
    RelativeLayout rllReminderInterval;
    @BindView(R.id.seek_bar_volume)
    SeekBar seekBarVolume;
    @BindView(R.id.txt_volume)
    TextView txtVolume;
    @BindView(R.id.txt_customize_sound)
    TextView txtCustomizeSound;
    @BindView(R.id.rll_customize_sound)
    RelativeLayout rllCustomizeSound;
    @BindView(R.id.tgb_vibration)
    ToggleButton tgbVibration;
    @BindView(R.id.tgb_notification_light)
    ToggleButton tgbNotificationLight;

    /**
     * Entry most recently built and saved by updateReminder.
     */
    private ReminderSettingEntry reminder;
    @BindView(R.id.img_fr_reminder_setting_back)
    GPSImageView imgFrReminderSettingBack;
    @BindView(R.id.txt_volume_volume)
    TextView txtVolumeVolume;
    @BindView(R.id.rll_vibration)
    RelativeLayout rllVibration;
    @BindView(R.id.rll_notification_light)
    RelativeLayout rllNotificationLight;
    @BindView(R.id.txt_notification_mode)
    TextView txtNotificationMode;
    @BindView(R.id.rll_notification_mode)
    RelativeLayout rllNotificationMode;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.rll_end_time)
    RelativeLayout rllEndTime;

    /**
     * Parses the start and end texts as 12-hour times with an AM/PM marker in the default locale;
     * only the time of day is kept, so onEvent compares two times on the same day.
     */
    private SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
    /**
     * Row loaded in onCreate; initView fills the widgets from it, and onEvent compares the widgets
     * against it to decide whether anything changed.
     */
    private ReminderSettingEntry reminderSettingEntry;
    private DrinkWatterDatabase db;
    @BindString(R.string.default_minutes)
    String minDefault;
    /**
     * Stays null when ads are hidden, which is why each lifecycle call on it is null-checked.
     */
    AdView adView;
    RelativeLayout rlAds;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_reminder_setting);

        unbinder = ButterKnife.bind(this);
        db = DrinkWatterDatabase.getInstance(this);
        // Takes the first row, so the table must already hold at least one row; an empty list
        // throws here.
        reminderSettingEntry = db.reminderSettingDao().getReminderSettings().get(0);
        initView();
        MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder,true,this);
        rlAds=findViewById(R.id.rlAds);

        // Ads show when the PAY preference is missing or equals NO_PAYMENT, and are hidden for any
        // other stored value.
        String spay=MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY,ReminderSettingActivity.this);
        Log.e("sdsds",spay+"//");
        if(spay!=null) {
            if (spay.equals("NO_PAYMENT")) {
                //show
                rlAds.setVisibility(View.VISIBLE);
                // The banner goes inside rlAds and its view is kept so onResume, onPause and
                // onDestroy can drive it.
                adView = AdsClass.Companion.loadAdmobBannerTo(ReminderSettingActivity.this, rlAds,
                        "AD_UNIT_ID_PLACEHOLDER",
                        AdSize.MEDIUM_RECTANGLE);
            } else
                //hide
                rlAds.setVisibility(View.GONE);
        }else {
            rlAds.setVisibility(View.VISIBLE);
            adView = AdsClass.Companion.loadAdmobBannerTo(ReminderSettingActivity.this, rlAds,
                    "AD_UNIT_ID_PLACEHOLDER",
                    AdSize.MEDIUM_RECTANGLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    private void initView() {
        // Stored flags use 1 for on; any other value leaves the toggle off.
        if (reminderSettingEntry.getReminder() == 1) {
            tgbReminder.setChecked(true);
        } else {
            tgbReminder.setChecked(false);
        }
        txtStartTime.setText(reminderSettingEntry.getStartReminder());
        txtEndTime.setText(reminderSettingEntry.getEndReminder());
        txtReminderInterval.setText(reminderSettingEntry.getReminderInterval());
        txtVolume.setText("" + reminderSettingEntry.getVolumn());
        txtCustomizeSound.setText(reminderSettingEntry.getCustomSounds());
        txtNotificationMode.setText(reminderSettingEntry.getTypeNotice());
        if (reminderSettingEntry.getVibration() == 1) {
            tgbVibration.setChecked(true);
        } else {
            tgbVibration.setChecked(false);
        }
        if (reminderSettingEntry.getNotifyLight()== 1) {
            tgbNotificationLight.setChecked(true);
        } else {
            tgbNotificationLight.setChecked(false);
        }
        seekBarVolume.setOnSeekBarChangeListener(this);
        // Sets the slider from the text just written. The listener is already attached, but it
        // ignores this change because fromUser is false.
        seekBarVolume.setProgress(Integer.parseInt(txtVolume.getText().toString()));
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        // Only the "R" message triggers a save; other messages are ignored.
        if (event.getMessage().equals("R")) {
            int repeat = 0;
            if (tgbReminder.isChecked()) {
                repeat = 1;
            } else {
                repeat = 0;
            }

            int vibration = 0;
            if (tgbVibration.isChecked()) {
                vibration = 1;
            } else {
                vibration = 0;
            }

            int notify = 0;
            if (tgbNotificationLight.isChecked()) {
                notify = 1;
            } else {
                notify = 0;
            }
            // Saves only when at least one widget differs from the loaded entry, so an untouched
            // screen skips both parsing and writing.
            if (!(repeat == reminderSettingEntry.getReminder() && vibration == reminderSettingEntry.getVibration()
                   && notify == reminderSettingEntry.getNotifyLight() && reminderSettingEntry.getVolumn() == Integer.parseInt(txtVolume.getText().toString())
                    && reminderSettingEntry.getCustomSounds().equals(txtCustomizeSound.getText().toString())
                    && reminderSettingEntry.getTypeNotice().equals(txtNotificationMode.getText().toString())
                    && reminderSettingEntry.getReminderInterval().equals(txtReminderInterval.getText().toString())
                    && reminderSettingEntry.getEndReminder().equals(txtEndTime.getText().toString())
                    && reminderSettingEntry.getStartReminder().equals(txtStartTime.getText().toString())
            )) {

                Date startTime;
                Date endTime;
                try {
                    startTime = parseFormat.parse(txtStartTime.getText().toString());
                    endTime = parseFormat.parse(txtEndTime.getText().toString());
                    // Start must be strictly earlier than end on the same day. For example, 08:00
                    // AM to 10:00 PM passes, while 10:00 PM to 06:00 AM or two equal times are
                    // rejected: the reminder toggle is switched off and nothing is saved.
                    if (startTime.getTime() >= endTime.getTime()) {
                        if (tgbReminder.isChecked()) {
                            tgbReminder.setChecked(false);
                        }
                        Toast.makeText(this, "Please check time ", Toast.LENGTH_SHORT).show();
                    } else {
                        updateReminder();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to the time the
        // screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves on every stop, without the change detection or start-before-end check that onEvent
        // applies.
        updateReminder();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each row opens its dialog with this activity as both context and result listener; the choice
     * comes back through onClickBtnOk.
     */
    @OnClick({R.id.rll_start_time, R.id.rll_end_time, R.id.rll_reminder_interval, R.id.rll_customize_sound, R.id.img_fr_reminder_setting_back, R.id.rll_notification_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rll_start_time:
                new StartTimeDialog(this, this).show();
                break;
            case R.id.rll_end_time:
                new EndTimeDialog(this, this).show();
                break;
            case R.id.rll_notification_mode:
                CustomizeNotifyDialog customizeNotifyDialog = new CustomizeNotifyDialog(this, this);
                // Preselects the option that matches the currently shown text, as the interval and
                // sound dialogs below also do.
                customizeNotifyDialog.setCheckBox(txtNotificationMode.getText().toString());
                customizeNotifyDialog.show();
                break;
            case R.id.rll_reminder_interval:
                ReminderIntervalDialog reminderIntervalDialog = new ReminderIntervalDialog(this, this);
                reminderIntervalDialog.setCheckBox(txtReminderInterval.getText().toString());
                reminderIntervalDialog.show();

                break;
            case R.id.rll_customize_sound:
                CustomizeSoundsDialog customizeSoundsDialog = new CustomizeSoundsDialog(this, this);
                customizeSoundsDialog.setCheckBox(txtCustomizeSound.getText().toString());
                customizeSoundsDialog.show();
                break;

            case R.id.img_fr_reminder_setting_back:
                finish();
                break;
        }
    }

    private void updateReminder() {
        // Removes the stored settings before inserting the rebuilt entry, leaving a row for
        // getReminderSettings().get(0) to read back.
        db.reminderSettingDao().deleteReminder();
        reminder = new ReminderSettingEntry();
        if (tgbReminder.isChecked()) {
            reminder.setReminder(1);
        } else {
            reminder.setReminder(0);
        }
        reminder.setStartReminder(txtStartTime.getText().toString());
        reminder.setEndReminder(txtEndTime.getText().toString());
        reminder.setReminderInterval(txtReminderInterval.getText().toString());
        reminder.setVolumn(Integer.parseInt(txtVolume.getText().toString()));
        reminder.setCustomSounds(txtCustomizeSound.getText().toString());
        reminder.setTypeNotice(txtNotificationMode.getText().toString());
        if (tgbNotificationLight.isChecked()) {
            reminder.setNotifyLight(1);
        } else {
            reminder.setNotifyLight(0);
        }
        if (tgbVibration.isChecked()) {
            reminder.setVibration(1);
        } else {
            reminder.setVibration(0);
        }
        db.reminderSettingDao().insertReminderSetting(reminder);
        // Reads the row back from the database, so the alarm is scheduled from what was actually
        // stored.
        ReminderSettingEntry entry = db.reminderSettingDao().getReminderSettings().get(0);
        Log.d("AMBE1203", new Gson().toJson(entry));
        AlarmReceiver.setAlarm(getApplicationContext(), entry);
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        // Treats the volume text as a percentage of the notification stream's maximum, multiplying
        // before dividing to keep precision. For example, 50 with a maximum of 7 gives 350 / 100 =
        // 3 after integer division.
        int index = Integer.parseInt(txtVolume.getText().toString()) * maxVolume / 100;
        // In silent mode the system volume is left untouched, though the percentage has already
        // been saved in the entry.
        if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_SILENT) {
            audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, index, AudioManager.FLAG_PLAY_SOUND);
        }

    }


    @Override
    public void onClickBtnOk(String id, String value) {
        switch (id) {
            case " REMINDER_INTERVAL":
                txtReminderInterval.setText(value);
                break;
            case "SOUNDS":
                txtCustomizeSound.setText(value);
                break;
            case "START_TIME":
                txtStartTime.setText(value);
                break;
            case "END_TIME":
                txtEndTime.setText(value);
                break;
            case "notify_dialog":
                txtNotificationMode.setText(value);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags update the text. The value is also written into the loaded entry, so
        // onEvent's volume comparison sees no difference caused by the slider alone.
        if (fromUser) {
            txtVolume.setText("" + progress);
            reminderSettingEntry.setVolumn(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            // Releases the banner before unbind clears the bound view fields.
            adView.destroy();
        }
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly; onStop then saves the current widget values.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }
}
