/*
 * Hosts the main screen. It swaps the main, settings and report fragments in one container in
 * response to bottom-navigation and add-water clicks, and it handles EventBus messages while
 * started. On launch it re-arms the water reminder alarms once. A stored payment value decides
 * whether to run an ad service, open a subscription screen and schedule promo alarms. Billing
 * activity results are routed through IabHelper. The checkReminder preference is shared by
 * onEvent, onResume and startSubActivity; it stops the screen opened from one resume from opening
 * again on the resume that follows its return.
 */
package com.evrovo.dailywaterreminder.ui;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrovo.dailywaterreminder.R;
import com.evrovo.dailywaterreminder.ads.FbConfigs;
import com.evrovo.dailywaterreminder.ads.receiver.AlarmRelaxReceiver;
import com.evrovo.dailywaterreminder.ads.screen.SubscripActivity;
import com.evrovo.dailywaterreminder.ads.screen.VipActivity;
import com.evrovo.dailywaterreminder.ads.service.ServiceAds;
import com.evrovo.dailywaterreminder.ads.util.ConstantsAds;
import com.evrovo.dailywaterreminder.ads.util.IabHelper;
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds;
import com.evrovo.dailywaterreminder.data.database.DrinkWatterDatabase;
import com.evrovo.dailywaterreminder.data.database.ReminderSettingEntry;
import com.evrovo.dailywaterreminder.interfaces.OnFragmentManager;
import com.evrovo.dailywaterreminder.services.AlarmReceiver;
import com.evrovo.dailywaterreminder.ui.mains.MainFragment;
import com.evrovo.dailywaterreminder.ui.reminders.ReminderSettingActivity;
import com.evrovo.dailywaterreminder.ui.reports.ReportFragment;
import com.evrovo.dailywaterreminder.ui.settings.SettingsFragment;
import com.evrovo.dailywaterreminder.ui.views.MyAddWaterView;
import com.evrovo.dailywaterreminder.ui.views.MyNavigationView;
import com.evrovo.dailywaterreminder.utilities.Constant;
import com.evrovo.dailywaterreminder.utilities.MessageEvent;
import com.evrovo.dailywaterreminder.utilities.MyPreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends AppCompatActivity implements MyNavigationView.OnClickNavigationBottom,
        OnFragmentManager, MyAddWaterView.IOnClickMyAddWaterView {

    @BindView(R.id.frame_main_setting)
    FrameLayout frameMain;
    @BindView(R.id.naviga_setting)
    MyNavigationView myNavigationView;
    @BindView(R.id.my_add_water_view)
    MyAddWaterView myAddWaterView;

    private MainFragment mainFragment;
    private SettingsFragment settingsFragment;
    private ReportFragment reportFragment;
    private FragmentManager fragmentManager;
    private static boolean firstTimeReport;
    private NotificationManager notificationManager;
    private Context context;
    private RemoteViews remoteViews;
    private int notification_id;
    private NotificationCompat.Builder builder;
    private DrinkWatterDatabase db;
    /**
     * Read once in onCreate. Null or "NO_PAYMENT" counts as unpaid. A PAY value that
     * onActivityResult writes later takes effect only the next time onCreate runs.
     */
    String pay;
    private IabHelper mBillingHelper;
    /**
     * The first settings row loaded in onCreate.
     */
    private ReminderSettingEntry reminderSettingEntry;

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("ADD_WATER")) {
            mainFragment.reset();
            myNavigationView.setVisibility(View.VISIBLE);
            myAddWaterView.setVisibility(View.GONE);
            myNavigationView.backState();
        }

        // Does the same as ADD_WATER, and for unpaid users also sets checkReminder before opening
        // VipActivity. On the next resume onResume sees the flag, clears it and skips the ad
        // logic.
        if ((messageEvent.getMessage().equals("ADD_WATER_NEW"))) {

            mainFragment.reset();
            myNavigationView.setVisibility(View.VISIBLE);
            myAddWaterView.setVisibility(View.GONE);
            myNavigationView.backState();

            if (pay != null) {
                if (pay.equalsIgnoreCase("NO_PAYMENT")) {
                    MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder, true, MainActivity.this);
                    startActivity(new Intent(MainActivity.this, VipActivity.class));
                }
            } else {
                MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder, true, MainActivity.this);
                startActivity(new Intent(MainActivity.this, VipActivity.class));
            }
        }

        if ((messageEvent.getMessage().equals("add_unhealthy_water_level_1"))) {
            mainFragment.showReportDialog(Constant.DIALOG_REPORT_LEVEL_1);
        }

        if (messageEvent.getMessage().equals("add_unhealthy_water_level_2")) {
            mainFragment.showReportDialog(Constant.DIALOG_REPORT_LEVEL_2);
        }

        // The stored value is epoch millis as a string, and empty means never shown. The whole date
        // ("yyyyMMdd") is compared, so the 5th of one month differs from the 5th of the next.
        String strFirstTime = MyPreferenceHelper.isFirstTimeReport("pref_first_time_report", this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        boolean notShownToday;
        if (strFirstTime.isEmpty()) {
            notShownToday = true;
        } else {
            String strCurrent = simpleDateFormat.format(System.currentTimeMillis());
            String strNext = simpleDateFormat.format(Long.parseLong(strFirstTime));
            notShownToday = !(strCurrent.equals(strNext));
        }
        // The level-3 dialog shows at most once per day, and the time is stored after
        // showing.
        if (messageEvent.getMessage().equals("add_unhealthy_water_level_3") && notShownToday) {
            mainFragment.showReportDialog(Constant.DIALOG_REPORT_LEVEL_3);
            MyPreferenceHelper.setFirstTimeReport("pref_first_time_report", String.valueOf(System.currentTimeMillis()), this);
            firstTimeReport = !firstTimeReport;
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.O)
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The locale is set before setContentView so the layout inflates with English resources.
        // ButterKnife binds after setContentView because the views exist only then, and the
        // listeners are attached after binding.
        super.onCreate(savedInstanceState);

        MainActivity.setLocaleEn(this);

        setContentView(R.layout.activity_main);
        // initSubscription uses the helper created here, and the field is kept for
        // onActivityResult.
        mBillingHelper = new IabHelper(this, ConstantsAds.INSTANCE.getBase64EncodedPublicKey());
        ConstantsAds.INSTANCE.initSubscription(this, mBillingHelper);
        pay = MyPreferenceHelperAds.getString(MyPreferenceHelperAds.PAY, this);
        ButterKnife.bind(this);
        db = DrinkWatterDatabase.getInstance(getApplicationContext());

        myNavigationView.setNavigaListener(this);
        myAddWaterView.setOnClickMyAddWaterListner(this);

        fragmentManager = getSupportFragmentManager();
        mainFragment = MainFragment.newInstance();
        settingsFragment = SettingsFragment.newInstance();
        reportFragment = ReportFragment.newInstance();

        Intent i = getIntent();
        if (i != null) {
            // -1 when the launch intent carries no notification content id. It is handed to the
            // main fragment before the fragment is pushed.
            int idContentNotify = i.getIntExtra("key_content_notify", -1);
            mainFragment.setIdContentNotify(idContentNotify);
        }
        pushFragment(mainFragment);

        // get(0) expects at least one settings row; an empty table throws
        // IndexOutOfBoundsException.
        reminderSettingEntry = db.reminderSettingDao().getReminderSettings().get(0);

        // Alarms are set through AlarmReceiver only when reminders are on and key_reminder is
        // still true. Resetting key_reminder to false makes later launches skip this step.
        if (reminderSettingEntry.getReminder() == 1) {
            if (MyPreferenceHelper.getReminder("key_reminder", this)) {
                AlarmReceiver.setAlarm(getApplicationContext(), reminderSettingEntry);
                AlarmReceiver.setCustomerContent(getApplicationContext());
                MyPreferenceHelper.setReminder("key_reminder", false, this);
            }
        }
    }

    /**
     * Compares the fully qualified class name against every running service the system reports.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    //Set notify quảng cáo...
    private void setNotify(String pay) {
        // Schedules promo alarms that fire at AlarmRelaxReceiver, each guarded by its own
        // preference flag, with the alarm kind sent in the "count" and "type" extras.
        String notiOld = "notiOld";
        String notiSub = "notiSub";
        Intent intent = new Intent(MainActivity.this, AlarmRelaxReceiver.class);
        Calendar calendar = Calendar.getInstance();
        Calendar calendarCurrent = Calendar.getInstance();

        // Unpaid users whose notifiSub flag is false get request code 0 with count 6. It fires at
        // 08:35 and repeats every 5 days; if 08:35 has passed today, the first run is tomorrow, so
        // at 09:00 it starts at tomorrow's 08:35.
        if ((pay == null) || (pay.equals("NO_PAYMENT"))) {
            if (!MyPreferenceHelperAds.getBooleanValue(MyPreferenceHelperAds.notifiSub, this)) {
                intent.putExtra("count", 6);
                intent.putExtra("type", notiSub);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                calendar.set(Calendar.HOUR_OF_DAY, 8);
                calendar.set(Calendar.MINUTE, 35);
                calendar.set(Calendar.SECOND, 0);
                long targetTime = calendar.getTimeInMillis();
                if (targetTime >= calendarCurrent.getTimeInMillis()) {
                    // RTC does not wake the device; an alarm due while the device sleeps is
                    // delivered when it next wakes.
                    alarmManager.setRepeating(AlarmManager.RTC, targetTime, 5 * AlarmManager.INTERVAL_DAY, pendingIntent);
                } else {
                    calendar.add(Calendar.DATE, 1);
                    alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), 5 * AlarmManager.INTERVAL_DAY, pendingIntent);
                }
            }
        }

        // This daily 07:35 alarm depends only on notifi_old, not on pay. Its own request code keeps
        // it from replacing the alarm above.
        if (!MyPreferenceHelperAds.getBooleanValue(MyPreferenceHelperAds.notifi_old, this)) {
            intent.putExtra("count", 1);
            intent.putExtra("type", notiOld);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // The calendar is shared with the block above. It is moved to tomorrow only after
            // 08:35, when 07:35 has also passed, so the date chosen here is still right.
            calendar.set(Calendar.HOUR_OF_DAY, 7);
            calendar.set(Calendar.MINUTE, 35);
            calendar.set(Calendar.SECOND, 0);
            long targetTime = calendar.getTimeInMillis();
            if (targetTime >= calendarCurrent.getTimeInMillis()) {
                alarmManager.setRepeating(AlarmManager.RTC, targetTime, AlarmManager.INTERVAL_DAY, pendingIntent);
            } else {
                calendar.add(Calendar.DATE, 1);
                alarmManager.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        }
    }


    @Override
    public void clickBtnSetting() {
        //huy tat ca
        EventBus.getDefault().post(new MessageEvent("R"));
        EventBus.getDefault().post(new MessageEvent("S"));

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (settingsFragment == null || !settingsFragment.isAdded()) {
            pushFragment(settingsFragment);
        } else {
            transaction.show(settingsFragment);
        }

        settingsFragment.setmOnViewDestroy(() -> {
            myNavigationView.showBtnAdd();
        });
        myNavigationView.hideBtnAdd();
    }

    @Override
    public void clickBtnReport() {
        //huy tat ca
        EventBus.getDefault().post(new MessageEvent("R"));
        EventBus.getDefault().post(new MessageEvent("S"));

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (reportFragment == null || !reportFragment.isAdded()) {
            pushFragment(reportFragment);
        } else {
            transaction.show(reportFragment);
        }

        reportFragment.setmOnViewDestroy(() -> {
            myNavigationView.showBtnAdd();
        });
        myNavigationView.hideBtnAdd();
    }

    @Override
    public void clickBtnAdd() {
        //huy tat ca
        EventBus.getDefault().post(new MessageEvent("R"));
        EventBus.getDefault().post(new MessageEvent("S"));

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mainFragment == null || !mainFragment.isAdded()) {
            pushFragment(mainFragment);
        } else {
            transaction.show(mainFragment);
        }
        myNavigationView.setVisibility(View.GONE);
        myAddWaterView.setVisibility(View.VISIBLE);
    }

    @Override
    public void clickBtnHome() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mainFragment == null || !mainFragment.isAdded()) {
            pushFragment(mainFragment);
        } else {
            transaction.show(mainFragment);
        }
    }

    /**
     * Replaces the container's content and adds the change to the back stack, with the fragment's
     * simple class name as both tag and stack name. commitAllowingStateLoss lets it run after the
     * state has been saved, but the change can then be lost if the activity is restored.
     */
    private void pushFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction
                .replace(R.id.frame_main_setting, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // If a MainFragment is among the current fragments the activity finishes;
        // super.onBackPressed still runs afterwards.
        List<Fragment> list = fragmentManager.getFragments();
        for (Fragment fragment : list) {
            if (fragment != null && (fragment instanceof MainFragment)) {
                finish();
            }
        }
        super.onBackPressed();
    }

    /**
     * Static, so other screens can call it too. It sets en_US as the JVM default locale, which
     * parsing of AM/PM text depends on, and writes it into the application resources'
     * configuration.
     */
    public static void setLocaleEn(Context context) { //Eng:
        Locale locale = new Locale("en", "US");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getApplicationContext().getResources().updateConfiguration(config, null);
    }


    @Override
    protected void onResume() {
        super.onResume();

        MyPreferenceHelperAds.getString(MyPreferenceHelperAds.mainSub, this);

        // When checkReminder is false, unpaid users get ServiceAds started if it is not running
        // and then the subscription screen, while paid users get the service stopped. When the
        // flag is true, it is only cleared, so this resume skips the ad logic once.
        if (!MyPreferenceHelperAds.getBooleanValue(MyPreferenceHelperAds.checkReminder, this)) {

            if (pay != null) {
                if (pay.equalsIgnoreCase("NO_PAYMENT")) {
                    if (!isMyServiceRunning(ServiceAds.class)) {
                        Intent serviceIntent = new Intent(this, ServiceAds.class);
                        startService(serviceIntent);
                    }
                    startSubActivity();
                } else {
                    if (isMyServiceRunning(ServiceAds.class)) {
                        Intent serviceIntent = new Intent(this, ServiceAds.class);
                        stopService(serviceIntent);
                    }
                }
            } else {
                if (!isMyServiceRunning(ServiceAds.class)) {
                    Intent serviceIntent = new Intent(this, ServiceAds.class);
                    startService(serviceIntent);
                }
                startSubActivity();
            }
        } else {
            MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder, false, this);
        }
    }

    /**
     * Schedules the promo alarms, then sets checkReminder so the resume after returning from
     * SubscripActivity does not open it again.
     */
    void startSubActivity() {
        setNotify(pay);

        MyPreferenceHelperAds.putBooleanValue(MyPreferenceHelperAds.checkReminder, true, this);
        startActivity(new Intent(MainActivity.this, SubscripActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }


    @Override
    public void onClickRemenderSetting() {
        startActivity(new Intent(MainActivity.this, ReminderSettingActivity.class));
    }

    @Override
    public void onClickImageBackInSetting() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mainFragment == null || !mainFragment.isAdded()) {
            pushFragment(mainFragment);
        } else {
            transaction.show(mainFragment);
        }
        myNavigationView.backState();
    }

    @Override
    public void clickBtnCancelMyAddWaterView() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (mainFragment == null || !mainFragment.isAdded()) {
            pushFragment(mainFragment);
        } else {
            transaction.show(mainFragment);
        }
        myNavigationView.setVisibility(View.VISIBLE);
        myAddWaterView.setVisibility(View.GONE);
        myNavigationView.backState();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * These go through the navigation view's own click methods instead of changing fragments
     * directly.
     */
    public void showHomeFragment() {
        myNavigationView.clickBtnHome();
    }

    public void showReportFragment() {
        myNavigationView.clickBtnNavigaReport();
    }

    public void showSettingFragment() {
        myNavigationView.clickBtnNavigaSetting();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stores "Sub" under mainSub when the activity is destroyed.
        MyPreferenceHelperAds.setString(this, MyPreferenceHelperAds.mainSub, "Sub");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no billing helper, only the default handling above runs.
        if (mBillingHelper == null) return;
        // Pass on the activity result to the helper for handling
        if (!mBillingHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
            // For request code 1111 that the helper did not handle, billing is set up again and
            // the inventory queried. Owning either product id named by the remote key_paid or
            // key_free values stores PAY; a failed setup stores the NO_PAYMENT value.
            if (requestCode == 1111) {
                try {
                    mBillingHelper.startSetup(result -> {
                        if (result.isSuccess()) {
                            try {
                                mBillingHelper.queryInventoryAsync((result1, inventory) -> {
                                    String key = FbConfigs.getInstance().getConfig().getString("key_paid");
                                    String keyFree = FbConfigs.getInstance().getConfig().getString("key_free");
                                    if (inventory.hasPurchase(key) || inventory.hasPurchase(keyFree))
                                        MyPreferenceHelperAds.setString(MainActivity.this.getApplicationContext(), MyPreferenceHelperAds.PAY, "PAY");
                                });
                            } catch (IabHelper.IabAsyncInProgressException e) {
                                e.printStackTrace();
                            }
                        } else {
                            MyPreferenceHelperAds.setString(MainActivity.this.getApplicationContext(), MyPreferenceHelperAds.PAY, ConstantsAds.INSTANCE.getNO_PAYMENT());
                        }
                    });
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                }

            }
        }
    }
}
