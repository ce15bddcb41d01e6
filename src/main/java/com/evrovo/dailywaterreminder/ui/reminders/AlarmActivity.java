/*
 * Shows a full-screen drink reminder as a dialog that cannot be cancelled, with the current time
 * and a message, and plays the chosen sound. onCreate builds and shows the dialog, then initView
 * fills the text and starts the sound, and after that the two buttons are wired. The mAudioPlayer
 * field links these steps: cancel, OK and onDestroy each stop it before the screen closes, and OK
 * also opens MainActivity.
 */
package com.evrovo.dailywaterreminder.ui.reminders;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.ui.MainActivity;
import com.evrovo.dailywaterreminder.utilities.AudioPlayer;
import com.evrovo.dailywaterreminder.utilities.Constant;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Random;

public class AlarmActivity extends Activity
{

    private ReminderSettingEntry entry;
    private AudioPlayer mAudioPlayer;
    private AlertDialog.Builder mAlertDlgBuilder;
    private AlertDialog mAlertDialog;
    private DrinkWatterDatabase db;

    /**
     * Stays -1 when the intent carries no id; initView then takes the message from preferences
     * instead of a fixed time slot.
     */
    private int idContentNotify = -1;

    TextView tvTimeAlarm, tvAlarmContent;

    private View mDialogView = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Hides the status bar so the reminder takes the whole screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        LayoutInflater inflater = getLayoutInflater();

        mAlertDlgBuilder = new AlertDialog.Builder(this);

        mDialogView = inflater.inflate(R.layout.layout_dialog_alarm, null);

        mAlertDlgBuilder.setInverseBackgroundForced(true);

        mAlertDlgBuilder.setView(mDialogView);

        mAlertDialog = mAlertDlgBuilder.create();
        // Clearing both flags lets the dialog window take focus and keyboard input.
        if (getWindow() != null)
            mAlertDialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                            | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // A failure in either call is ignored, so the dialog then keeps its default background or
        // title.
        try {
            mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {

        }

        tvTimeAlarm = mDialogView.findViewById(R.id.txt_time_alarm);

        tvAlarmContent = mDialogView.findViewById(R.id.txt_alarm_content);

        // Together with setCancelable(false), neither back nor an outside tap closes the dialog,
        // so only the two buttons end the reminder.
        mAlertDialog.setCanceledOnTouchOutside(false);

        mAlertDialog.setCancelable(false);

        mAlertDialog.show();

        // The text views were found in the inflated layout above, so initView can fill them even
        // though the dialog is already showing.
        initView();

        mDialogView.findViewById(R.id.lnl_btn_dialog_notify_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mAudioPlayer != null)
                {
                    mAudioPlayer.stop();
                }
                // On API 21 and later the task is also removed from recents; older versions can
                // only finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    finishAndRemoveTask();
                }
                else
                {
                    finish();
                }

            }
        });

        mDialogView.findViewById(R.id.lnl_btn_dialog_notify_ok).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mAudioPlayer != null)
                {
                    mAudioPlayer.stop();
                }
                // The sound is stopped first so it does not keep playing once MainActivity is in
                // front.
                Intent intent = new Intent(AlarmActivity.this, MainActivity.class);
                startActivity(intent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    finishAndRemoveTask();
                }
                else
                {
                    finish();
                }
            }
        });
    }

    private void initView()
    {
        Intent intent = getIntent();
        if (intent != null)
        {
            idContentNotify = intent.getIntExtra("key_content_notify", -1);
        }

        ArrayList<String> arrayListContent = new ArrayList<>();
        arrayListContent.add("It's time to drink! Drink enough water to be healthy!");
        arrayListContent.add("Drinking time! Let's drink to be in a good shape!");
        arrayListContent.add("Keeps your skin and nails healthy. Drink water now!");
        arrayListContent.add("Keeps you hydrated & healthy. Let's drink!");


        if (idContentNotify != -1)
        {
            // An id that matches none of the cases leaves the message as the layout's default
            // text.
            switch (idContentNotify)
            {
                case Constant.ID_ALARM_9:
                    tvAlarmContent.setText(getResources().getText(R.string.time_9));
                    break;

                case Constant.ID_ALARM_1130:
                    tvAlarmContent.setText(getResources().getText(R.string.time_11_30));
                    break;

                case Constant.ID_ALARM_1330:
                    tvAlarmContent.setText(getResources().getText(R.string.time_13_30));
                    break;

                case Constant.ID_ALARM_15:
                    tvAlarmContent.setText(getResources().getText(R.string.time_15));
                    break;

                case Constant.ID_ALARM_17:
                    tvAlarmContent.setText(getResources().getText(R.string.time_17));
                    break;

                case Constant.ID_ALARM_20:
                    tvAlarmContent.setText(getResources().getText(R.string.time_20));
                    break;

                case Constant.ID_ALARM_22:
                    tvAlarmContent.setText(getResources().getText(R.string.time_22));
                    break;
            }
        }
        else
        {
            Random random = new Random();
          tvAlarmContent.setText(MyPreferenceHelper.getMsgNotice("key_msg_notice", this));
        }

        db = DrinkWatterDatabase.getInstance(this);
        // Twelve-hour time with an AM/PM marker; the uppercase call below shows the marker in
        // capitals whatever case the locale gives.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");

        // Needs at least one reminder settings row, because get(0) on an empty list throws and the
        // screen would fail to open.
        entry = db.reminderSettingDao().getReminderSettings().get(0);


        tvTimeAlarm.setText(simpleDateFormat.format(System.currentTimeMillis()).toUpperCase());

        if (mAudioPlayer == null)
            mAudioPlayer = new AudioPlayer();

        // Stays 0 when the stored sound name matches none of the three localized names, and is
        // passed to play as it is.
        int soundResId = 0;
        // The stored name is compared with the current localized strings, so it only matches if it
        // was saved in the same language.
        if (entry.getCustomSounds().equals(getResources().getString(R.string.water)))
        {
            soundResId = R.raw.water;
        }
        else if (entry.getCustomSounds().equals(getResources().getString(R.string.classic)))
        {
            soundResId = R.raw.my_classic;
        }
        else if (entry.getCustomSounds().equals(getResources().getString(R.string.system)))
        {
            soundResId = R.raw.my_systems;
        }

        mAudioPlayer.play(this, soundResId);
    }


    /**
     * A rotation or the system destroying the screen stops the sound and closes the dialog, so a
     * recreated screen starts the only player.
     */
    @Override
    protected void onDestroy()
    {
        if (mAudioPlayer != null)
        {
            mAudioPlayer.stop();
        }
        // Dismissed before super.onDestroy so the dialog window does not outlive its activity.
        mAlertDialog.dismiss();
        super.onDestroy();
    }
}
