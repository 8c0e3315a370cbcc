/*
 * Checks AndroidLauncher's Android-side services under Robolectric and reads each result back from
 * a Robolectric shadow: the JobScheduler's pending jobs, the latest toast, the activities started
 * on the application, the requested permissions and the latest alert dialog. setUp builds a fresh
 * activity for every test. The one state the tests share is GdxLauncher's static permission
 * counter, and the test that reads it resets it first.
 */
package com.seltavik.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.notification_handler.MJobScheduler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * AndroidLauncher's services, on an activity that is not created: onCreate can't start libGDX without EGL.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    private AndroidLauncher launcher;

    @Before
    public void setUp() {
        // get() returns the instance before any lifecycle call, so each test uses the activity
        // only as a Context with system services.
        launcher = Robolectric.buildActivity(AndroidLauncher.class).get();
    }

    @Test
    public void notificationJobsAreScheduledAndCancelled() {
        // The ids differ on purpose: JobScheduler replaces a job scheduled again under the same
        // id, so only distinct ids add up to the two pending jobs counted below.
        launcher.setNotification(104);
        launcher.setNotification(105);
        JobScheduler jobScheduler = (JobScheduler) launcher.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertEquals(2, jobScheduler.getAllPendingJobs().size());

        // Each job is looked up by the id given to setNotification. Its extras carry a separate
        // notificationID (107 for 104, 108 for 105), and cancelNotification takes that value as
        // its second argument.
        JobInfo hourly = jobScheduler.getPendingJob(104);
        assertEquals(MJobScheduler.class.getName(), hourly.getService().getClassName());
        assertEquals(107, hourly.getExtras().getInt("notificationID"));
        // 60 * 60 * 1000 = 3,600,000 ms is one hour; the latency of job 105 below is 24 times
        // that, 86,400,000 ms.
        assertEquals(60 * 60 * 1000L, hourly.getMinLatencyMillis());
        JobInfo daily = jobScheduler.getPendingJob(105);
        assertEquals(108, daily.getExtras().getInt("notificationID"));
        assertEquals(24 * 60 * 60 * 1000L, daily.getMinLatencyMillis());

        // Cancelling job 104 leaves job 105 pending, so the count falls from 2 to 1.
        launcher.cancelNotification(104, 107);
        assertNull(jobScheduler.getPendingJob(104));
        assertEquals(1, jobScheduler.getAllPendingJobs().size());
    }

    @Test
    public void filesToastsAndIntents() {
        // The launcher's no-argument getExternalFilesDir returns a String that must match the
        // platform's path and exist as a directory, because getUrlImage below writes beneath it.
        assertEquals(launcher.getExternalFilesDir(null).getAbsolutePath(), launcher.getExternalFilesDir());
        assertTrue(new File(launcher.getExternalFilesDir()).isDirectory());

        launcher.showToast("Hello");
        // The toast is posted to the main looper, so ShadowToast sees it only after the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());

        launcher.openNativeStoreForRate();
        // getNextStartedActivity pops the started intents in order, so each check reads the intent
        // from the call just before it.
        Intent store = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.seltavik.game", store.getDataString());

        launcher.callWebView("https://www.example.org/privacy");
        assertEquals("https://www.example.org/privacy", shadowOf(launcher.getApplication()).getNextStartedActivity().getDataString());

        launcher.submitFeedbackMail();
        Intent mail = shadowOf(launcher.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:app.support@studio.example", mail.getDataString());
        assertEquals("Support/Feedback- Spot n Link", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // No ad is loaded in this activity, so both ad queries answer false.
        assertFalse(launcher.getInterstitialAd(null, "msgAdsFree"));
        assertFalse(launcher.isFlyerAdLoaded());
    }

    @Test
    public void imageIsFetchedFromUrl() throws Exception {
        final byte[] image = "a picture".getBytes("UTF-8");
        // Port 0 lets the system pick a free port, and the URL below is built from the port
        // actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/game_images/word.png", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/game_images/word.png";
            // The download may finish after getUrlImage returns. The loop therefore waits up to
            // 100 × 50 ms = 5 s for the file under the external files dir, game_images, and the
            // name given.
            launcher.getUrlImage(url, "word.png", "typeExternalTrivia");
            File file = new File(launcher.getExternalFilesDir() + "/game_images/word.png");
            for (int i = 0; i < 100 && !file.exists(); i++) {
                Thread.sleep(50);
            }
            assertArrayEquals(image, Files.readAllBytes(file.toPath()));
        } finally {
            // Stopping with no delay frees the port even when the assertion has failed.
            server.stop(0);
        }
    }

    @Test
    public void writePermissionIsAskedAndAnswered() {
        final List<String> answers = new ArrayList<>();
        // Only dismiss(String) records anything, so answers holds exactly the actions the launcher
        // reports.
        DialogDismiss dialogDismiss = new DialogDismiss() {
            @Override
            public void dismiss() {
            }

            @Override
            public void dismiss(String action) {
                answers.add(action);
            }
        };
        // Robolectric grants no permissions by default, so the check starts out false.
        assertFalse(launcher.hasWritePermission());
        launcher.requestWritePermission(dialogDismiss);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(launcher).getLastRequestedPermission().requestedPermissions[0]);
        // Requesting the permission gives no answer yet; the answer arrives only through
        // onRequestPermissionsResult.
        assertTrue(answers.isEmpty());

        // This feeds request code 2 with a granted result, which the launcher reports to the
        // listener as writeExternalStoragePermissionGranted.
        launcher.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("writeExternalStoragePermissionGranted", answers.get(0));

        // a level starts once the storage alert is answered: with the permission held, at once
        GdxLauncher.SHOW_PERMISSON_ALERT_GAMEPLAY = 0;
        // The counter is static and may be left over from an earlier test, which is why it is
        // reset to 0 above. With the permission granted in the shadow, one call moves it to 1.
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launcher.showStoragePermissionCustomAlert("", EvVariable.CLASS_TYPE_GAMEPLAY);
        assertEquals(1, GdxLauncher.SHOW_PERMISSON_ALERT_GAMEPLAY);
    }

    @Test
    public void exitDialogFinishesTheActivity() {
        launcher.callExitDialog();
        // The dialog is shown through the main looper, and the click's handler runs there too, so
        // the looper is idled both before and after the click.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.isFinishing());
    }
}
