/*
 * Runs the libGDX game inside an Android activity and answers the game's platform calls. onCreate
 * builds GdxLauncher with this activity as its AndroidCall, the package name and a notification id
 * taken from the launching intent. Reminder notifications use JobScheduler: setNotification queues
 * a delayed job aimed at MJobScheduler, and cancelNotification removes both the queued job and any
 * notification already posted. Two storage-permission flows, the game's own alert and a direct
 * request, share the writePermissionDialogDismiss callback, which onRequestPermissionsResult
 * answers on a grant. Dialogs and toasts are posted to the UI thread, and each image download runs
 * on a thread of its own.
 */
package com.seltavik.game;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.ev.interfaces.AndroidCall;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.notification_handler.MJobScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The game's activity on a phone: starts GdxLauncher and serves it the phone's services through AndroidCall.
 * <p>
 * Ads, the featured-app promotion, analytics and billing are not rebuilt: the ad calls answer as an ad network
 * with nothing to show (no interstitial, no flyer, a video ad grants no reward and calls nothing back),
 * and removeAds, setEvent and setEventWithParam do nothing.
 */
public class AndroidLauncher extends AndroidApplication implements AndroidCall {

    /**
     * The same key is read as an int extra from the launching intent in onCreate and written into
     * the job extras in setNotification.
     */
    private static final String NOTIFICATION_ID = "notificationID";
    /**
     * Only a permission result carrying this code is acted on in onRequestPermissionsResult;
     * results for any other code are ignored.
     */
    private static final int PERMISSION_STORAGE_WRITE_REQUEST_CODE = 2;
    /**
     * The result string passed to DialogDismiss.dismiss when write permission is already held or
     * has just been granted.
     */
    private static final String WRITE_EXTERNAL_STORAGE_PERMISSION_GRANTED = "writeExternalStoragePermissionGranted";

    /**
     * Null until requestWritePermission first runs, then replaced on each call and never cleared,
     * so a grant that starts from the custom alert's Allow button also reaches the last callback
     * stored here.
     */
    private DialogDismiss writePermissionDialogDismiss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // Falls back to -1 when the intent carries no such extra, as on a normal start from the
        // home screen.
        int notificationID = getIntent().getIntExtra(NOTIFICATION_ID, -1);
        initialize(new GdxLauncher(this, getPackageName(), notificationID), config);
    }

    @Override
    public void showFlyerAd(boolean show) {
    }

    @Override
    public boolean isFlyerAdLoaded() {
        return false;
    }

    @Override
    public void showBannerAd(boolean show, boolean isFeaturedApp) {
    }

    @Override
    public void showFeaturedApp(boolean show) {
    }

    @Override
    public void restartApp() {
        // The new activity is started before this one finishes so the task is not left empty; its
        // plain intent has no extra, so the restarted game receives -1 as its notification id.
        startActivity(new Intent(this, AndroidLauncher.class));
        finish();
    }

    @Override
    public String getExternalFilesDir() {
        // A null type asks the platform for the root of this app's own external files directory
        // rather than a named subfolder.
        return getExternalFilesDir(null).getAbsolutePath();
    }

    @Override
    public String getExternalStorageDir() {
        // Unlike getExternalFilesDir, this is the root of shared external storage, not a folder
        // owned by the app.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Override
    public void removeAds(boolean val) {
    }

    @Override
    public void showTrailerPage() {
        openStorePage(getPackageName());
    }

    @Override
    public void openNativeStoreForRate() {
        openStorePage(getPackageName());
    }

    @Override
    public void getUrlImage(final String urlLink, final String fileName, String type) {
        // The download runs on a new thread because Android does not allow network access on the
        // main thread; the method returns at once and gives the caller no completion signal, so
        // the file simply appears under its final name once done.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Calls the no-argument override above, so every image lands in game_images under
                // the app's external files directory.
                File imageDir = new File(getExternalFilesDir(), "game_images");
                imageDir.mkdirs();
                // Bytes go to a .part file first, so anything looking for fileName never finds a
                // half-written image.
                File partFile = new File(imageDir, fileName + ".part");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(urlLink).openConnection();
                    // Try-with-resources closes both streams before the finally block disconnects,
                    // so the file is fully flushed before the rename below.
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partFile)) {
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = in.read(buffer)) > 0) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    // The rename runs only after the whole body was copied without an IOException.
                    partFile.renameTo(new File(imageDir, fileName));
                } catch (IOException e) {
                    e.printStackTrace();
                    // On failure the partial file is deleted; a finished file with the final name
                    // from an earlier download is left as it was.
                    partFile.delete();
                }
            }
        }).start();
    }

    @Override
    public boolean isNetConnected(String msg, boolean isShowDialog) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline.
        boolean connected = networkInfo != null && networkInfo.isConnected();
        // Only an offline result with isShowDialog set shows anything, and the message appears as
        // a short toast.
        if (!connected && isShowDialog) {
            showToast(msg);
        }
        return connected;
    }

    @Override
    public void setNotification(int jobID) {
        int notificationID;
        long delay;
        // The job id picks both the notification id and the delay; for example the hourly job
        // waits at least ONE_HOUR_IN_MILLI_SECONDS. Any other id returns here without scheduling
        // anything.
        switch (jobID) {
            case EvConstant.HOURLY_DRACOINS_JOB_ID:
                notificationID = EvConstant.HOURLY_DRACOINS_NOTIFICATION_ID;
                delay = EvConstant.ONE_HOUR_IN_MILLI_SECONDS;
                break;
            case EvConstant.DAILY_DRACOINS_JOB_ID:
                notificationID = EvConstant.DAILY_DRACOINS_NOTIFICATION_ID;
                delay = EvConstant.ONE_DAY_IN_MILLI_SECONDS;
                break;
            case EvConstant.SPIN_JOB_ID:
                notificationID = EvConstant.SPIN_NOTIFICATION_ID;
                delay = EvConstant.ONE_DAY_IN_MILLI_SECONDS;
                break;
            default:
                return;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putInt(NOTIFICATION_ID, notificationID);
        // The job id doubles as the JobScheduler id, so scheduling the same id again replaces the
        // pending job; setMinimumLatency only sets the earliest run time, and the system may run
        // it later.
        JobInfo jobInfo = new JobInfo.Builder(jobID, new ComponentName(this, MJobScheduler.class))
                .setMinimumLatency(delay)
                .setExtras(extras)
                .build();
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(jobInfo);
    }

    @Override
    public void cancelNotification(int jobID, int notificationID) {
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Both steps are needed: cancelling the job stops a reminder that has not fired yet, and
        // cancelling the notification removes one already on screen.
        jobScheduler.cancel(jobID);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationID);
    }

    @Override
    public boolean getInterstitialAd(AbstractScreen screen, String eventName) {
        return false;
    }

    @Override
    public void callExitDialog() {
        // The dialog must be built on the Android UI thread, while the game may call this from its
        // render thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(AndroidLauncher.this)
                        .setTitle(R.string.app_name)
                        .setMessage("Do you want to exit?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Yes closes only this activity; the No button has a null
                                // listener, so it just dismisses the dialog.
                                finish();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        });
    }

    @Override
    public void showStoragePermissionCustomAlert(String totalFunctionalPackPrice, final String classType) {
        // With permission already held no dialog is shown and the answer is recorded at once.
        if (hasWritePermission()) {
            permissionAlertAnswered(classType);
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setCancelable(false) stops the back key and outside taps from closing the
                // dialog, so it closes through one of its two buttons, each of which records the
                // answer.
                new AlertDialog.Builder(AndroidLauncher.this)
                        .setTitle(R.string.app_name)
                        .setMessage("Allow storage access to keep the trivia images on your device.")
                        .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The answer is recorded before the system prompt is requested, so
                                // the game does not wait on the system permission dialog.
                                permissionAlertAnswered(classType);
                                askWritePermission();
                            }
                        })
                        .setNegativeButton("Not now", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                permissionAlertAnswered(classType);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
        });
    }

    /** The game waits for the storage alert to be answered before it starts a level. */
    private void permissionAlertAnswered(String classType) {
        // Any classType other than CLASS_TYPE_GAMEPLAY leaves the flag untouched.
        if (EvVariable.CLASS_TYPE_GAMEPLAY.equals(classType)) {
            GdxLauncher.SHOW_PERMISSON_ALERT_GAMEPLAY = 1;
        }
    }

    @Override
    public void requestWritePermission(DialogDismiss dialogDismiss) {
        // Stored before the check so that a grant arriving later through
        // onRequestPermissionsResult can reach it.
        writePermissionDialogDismiss = dialogDismiss;
        if (hasWritePermission()) {
            // Already granted: the callback runs immediately, on the calling thread.
            dialogDismiss.dismiss(WRITE_EXTERNAL_STORAGE_PERMISSION_GRANTED);
        } else {
            askWritePermission();
        }
    }

    private void askWritePermission() {
        // Runtime permission requests exist only from API 23; below that the permission is granted
        // at install time, so there is nothing to ask.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_STORAGE_WRITE_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request was interrupted; only the first entry is checked
        // because a single permission is requested. A denial calls nothing back.
        if (requestCode == PERMISSION_STORAGE_WRITE_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && writePermissionDialogDismiss != null) {
            writePermissionDialogDismiss.dismiss(WRITE_EXTERNAL_STORAGE_PERMISSION_GRANTED);
        }
    }

    @Override
    public boolean hasWritePermission() {
        return checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void setAppVersionCode(int versionCode) {
        // Kept in this activity's private preferences under "appVersionCode"; getAppVersionCode
        // below reads the installed package instead of this stored value.
        getPreferences(Context.MODE_PRIVATE).edit().putInt("appVersionCode", versionCode).apply();
    }

    @Override
    public int getAppVersionCode() {
        try {
            // versionCode of the installed package, with -1 when the package lookup fails.
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    @Override
    public void showCustomizeBannerAd(boolean isAdPlayedSuccessfully) {
    }

    @Override
    public void showVideoAd(AbstractScreen abstractScreen) {
    }

    @Override
    public void checkFeaturedAppPackageInstalled() {
    }

    @Override
    public void postOnFb() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app name, a space, then the store URL followed by this package
        // name.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " " + EvConstant.STORE_URL + getPackageName());
        // The chooser lets the user pick any installed app that accepts plain text.
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }

    @Override
    public void callWebView(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void setEvent(String event) {
    }

    @Override
    public void setEventWithParam(String event, String param) {
    }

    @Override
    public String getAppPackageName() {
        return getPackageName();
    }

    @Override
    public void submitFeedbackMail() {
        // ACTION_SENDTO with a mailto URI limits the choice to mail apps; the subject is
        // FEEDBACK_HEADER followed by the app name.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + EvConstant.EMAIL_URL));
        intent.putExtra(Intent.EXTRA_SUBJECT, EvConstant.FEEDBACK_HEADER + getString(R.string.app_name));
        startActivity(intent);
    }

    @Override
    public void openAppUsingPkgID(String packageName) {
        // Null when the package is not installed or has no launchable activity, in which case its
        // store page opens instead.
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            startActivity(launchIntent);
        } else {
            openStorePage(packageName);
        }
    }

    @Override
    public void showToast(final String message) {
        // Toasts need a thread with a Looper, so posting to the UI thread lets the game call this
        // from its own thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AndroidLauncher.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the package's page in the store app, or on the store's web site where no store app is installed.
     */
    private void openStorePage(String packageName) {
        try {
            // The store app's URI scheme is tried first; ACTION_VIEW throws
            // ActivityNotFoundException when nothing handles it, and the web URL is opened
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(EvConstant.MARKET_NATIVE_PREFIX + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(EvConstant.STORE_URL + packageName)));
        }
    }
}
