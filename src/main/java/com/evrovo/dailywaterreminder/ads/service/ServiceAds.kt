/*
 * Keeps the app running as a foreground service whose ongoing notification shows custom layouts
 * with a button leading to VipActivity. Any start without the button's action calls
 * newNotification, which sets up the channel and builder and promotes the service with
 * startForeground under id 100. Tapping the button sends a PendingIntent back into this same
 * service with the "becomevip" action. onStartCommand then cancels id 100, records the
 * checkReminder flag and opens VipActivity.
 */
package com.evrovo.dailywaterreminder.ads.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.support.v4.app.NotificationCompat
import android.widget.RemoteViews

import com.evrovo.dailywaterreminder.R
import com.evrovo.dailywaterreminder.ads.screen.VipActivity
import com.evrovo.dailywaterreminder.ads.util.MyPreferenceHelperAds

class ServiceAds : Service() {

    var mNotificationManager: NotificationManager? = null
    var i: Int = 0
    private var mBuilder: NotificationCompat.Builder? = null
    /**
     * Shared by the PendingIntent built in setListeners and the action check in onStartCommand; if
     * the two differ, the button never reaches the VIP branch.
     */
    private val notifyVip = "becomevip"
    var layout: RemoteViews? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    override fun onCreate() {
        super.onCreate()

    }

    @SuppressLint("NewApi", "LocalSuppress")
    private fun newNotification() {



        val notification = NotificationCompat.Builder(applicationContext)
            .setSmallIcon(R.drawable.logo)
            .setAutoCancel(true)
            .setSound(null)
            .build()

        val layout = RemoteViews(applicationContext.packageName,  R.layout.custom_notification_layout)
        val bigLayout = RemoteViews(applicationContext.packageName, R.layout.big_custom_notification)
        mBuilder = NotificationCompat.Builder(
            this@ServiceAds
        ).setPriority(Notification.PRIORITY_HIGH).setSound(null)

        mNotificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O, so channel "100" is created there with
        // low importance and with sound, lights and vibration off, and its id is attached to the
        // builder before build() is called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId: String = "100"
            val channel =
                NotificationChannel(channelId, "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_LOW)

            channel.setSound(null, null)
            channel.enableLights(false)
            channel.enableVibration(false)
            mNotificationManager!!.createNotificationChannel(channel)
            mBuilder?.setChannelId(channelId)
        }

        setListeners(layout)
        setListeners(bigLayout)
        notification.contentView = layout
        // SDK_INT > M means Android N and newer post the big layout, while M and older post the
        // small one; both branches use id 100, the id that onStartCommand cancels.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            mBuilder?.setCustomContentView(bigLayout)
            mBuilder?.setSmallIcon(R.drawable.logo)
            notification.bigContentView = bigLayout
            mBuilder?.setContent(bigLayout)
            mBuilder!!.setDefaults(20).setVibrate(longArrayOf(0L))
            mBuilder!!.setSound(null)
            mBuilder!!.setVibrate(null)
            val notificationx = mBuilder!!.build()
            notificationx.bigContentView = bigLayout
            startForeground(100, notificationx)
        } else {
            mBuilder?.setCustomContentView(layout)
            mBuilder?.setSmallIcon(R.drawable.logo)
            notification.contentView = layout
            mBuilder?.setContent(layout)

            mBuilder!!.setDefaults(20).setVibrate(longArrayOf(0L))
            mBuilder!!.setSound(null)
            mBuilder!!.setVibrate(null)
            val notificationx = mBuilder!!.build()
            notificationx.contentView = layout
            notificationx.sound = null
            notificationx.vibrate = null
            startForeground(100, notificationx)
        }

    }

    /**
     * Both calls use request code 0 with FLAG_UPDATE_CURRENT, so the two layouts share one
     * PendingIntent to this service instead of creating two.
     */
    private fun setListeners(view: RemoteViews) {
        val vipIntent = Intent(notifyVip).setClass(applicationContext, ServiceAds::class.java)
        vipIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        view.setOnClickPendingIntent(
            R.id.becomeVip,
            PendingIntent.getService(applicationContext, 0, vipIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        )

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent?.action == notifyVip) {

            val notificationManager =
                this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(100)

                MyPreferenceHelperAds.putBooleanValue(
                    MyPreferenceHelperAds.checkReminder,
                    true,
                    this@ServiceAds
                )
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Service
                // context rather than from an Activity.
                startActivity(
                    Intent(
                        this@ServiceAds,
                        VipActivity::class.java
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )


        } else {

            newNotification()

        }

        // After the system kills the service, START_STICKY has it recreated with a null intent;
        // intent?.action is then null, so the else branch restores the foreground notification.
        return  START_STICKY
    }

}
