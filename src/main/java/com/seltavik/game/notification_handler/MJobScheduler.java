package com.seltavik.game.notification_handler;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.seltavik.game.AndroidLauncher;
import com.seltavik.game.R;
import com.seltavik.game.ev.constant.EvConstant;

/**
 * Posts one promotional notification per scheduled job, chosen by the notificationID extra.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class MJobScheduler extends JobService {

    private static final String SPIN_NOTIFICATION_DESC = "Try your luck by spinning the wheel!";
    private static final String SPIN_NOTIFICATION_HEADER = "Time to spin the wheel!";
    private static final String HOURLY_DRACOIN_NOTIFICATION_HEADER = "Free dracoins inside!";
    private static final String DAILY_DRACOIN_NOTIFICATION_HEADER = "Free Daily Rewards!";
    private static final String DRACOIN_NOTIFICATION_DESC = "Free dracoins available. Grab them all now!";
    private static final String CHANNEL_DESC = "Get free spins and rewards!";
    private Bitmap image;
    private String CHANNEL_ID = "Seltavik Notifications";
    private int notificationID = -1;
    private MJobExecutor mJobExecutor;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;

    /**
     * Returning true keeps the job open until jobFinished runs in onPostExecute.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {
        System.out.println("Start Job");
        String notificationActionText = "";
        int notificationActionDrawableID = android.R.drawable.ic_menu_view;
        String notificationTitleText = "";
        String notificationDescText = "";
        // A missing extra gives -1; an id that matches no case leaves empty texts and the
        // ic_menu_view action icon.
        notificationID = params.getExtras().getInt("notificationID", -1);
        Intent notificationIntent = new Intent(this, AndroidLauncher.class);
        // The launcher opens in a fresh task, clearing any activities already in it.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationIntent.putExtra("notificationID", notificationID);
        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent, and the latest job overwrites its extras.
        pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        image = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        switch (notificationID) {
            case EvConstant.SPIN_NOTIFICATION_ID:
                notificationActionText = "Start SpinNWheel";
                notificationActionDrawableID = R.drawable.spin_notification;
                notificationTitleText = SPIN_NOTIFICATION_HEADER;
                notificationDescText = SPIN_NOTIFICATION_DESC;
                break;
            case EvConstant.HOURLY_DRACOINS_NOTIFICATION_ID:
                notificationActionText = "Collect Hourly Dracoins";
                notificationActionDrawableID = R.drawable.dracoin_notification;
                notificationTitleText = HOURLY_DRACOIN_NOTIFICATION_HEADER;
                notificationDescText = DRACOIN_NOTIFICATION_DESC;
                break;
            case EvConstant.DAILY_DRACOINS_NOTIFICATION_ID:
                notificationActionText = "Collect Daily Dracoins";
                notificationActionDrawableID = R.drawable.dracoin_notification;
                notificationTitleText = DAILY_DRACOIN_NOTIFICATION_HEADER;
                notificationDescText = DRACOIN_NOTIFICATION_DESC;
                break;
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O on; creating a channel id that already exists is
        // allowed, so this runs on every job.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Spot n Link Freebies", importance);
            notificationChannel.setDescription(CHANNEL_DESC);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The vibrate pattern alternates off and on times: no initial wait, then three 100 ms
        // pulses with 100 ms pauses between them.
        final Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setCategory("promo")
                .setContentTitle(notificationTitleText)
                .setContentText(notificationDescText)
                .setTicker(getString(R.string.app_name))
                .setSmallIcon(getIcon(this))
                .setLargeIcon(image)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .addAction(notificationActionDrawableID, notificationActionText, pendingIntent)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setVibrate(new long[]{0, 100, 100, 100, 100, 100})
                .build();

        mJobExecutor = new MJobExecutor() {
            @Override
            protected void onPostExecute(String s) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Posting with the same id replaces an earlier notification of that kind.
                notificationManager.notify(notificationID, notification);
                jobFinished(params, false);
            }
        };
        mJobExecutor.execute();
        return true;
    }

    /**
     * Returning false asks the scheduler not to reschedule the stopped job.
     */
    @Override
    public boolean onStopJob(JobParameters job) {
        mJobExecutor.cancel(true);
        return false;
    }

    private int getIcon(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            return R.drawable.logo_notification;
        }
        return R.drawable.logo;
    }
}
