/*
 * Runs the MJobScheduler service under Robolectric with a mocked JobParameters whose only extra is
 * notificationID. It checks the notification that each id posts: its title, text, action, channel
 * and the intent it opens. runJob drives a job to completion in the test thread and returns what
 * the shadow NotificationManager holds for that id.
 */
package com.seltavik.game.notification_handler;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Looper;
import android.os.PersistableBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MJobSchedulerTest {

    private Notification runJob(int notificationID) {
        // AsyncTask work then runs on the calling thread, so it has finished when onStartJob
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MJobScheduler service = Robolectric.buildService(MJobScheduler.class).create().get();
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("notificationID", notificationID);
        // Only getExtras is stubbed; any other JobParameters call gets Mockito's default value.
        JobParameters params = mock(JobParameters.class);
        when(params.getExtras()).thenReturn(extras);

        // true from onStartJob tells the job system the work goes on after the call returns.
        assertEquals(true, service.onStartJob(params));
        // Runs whatever is still queued on the main looper, so a notification posted from there
        // has appeared before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow returns the notification last posted under that id.
        return shadowOf(manager).getNotification(notificationID);
    }

    @Test
    public void eachJobPostsTheNotificationOfItsId() {
        // Ids 107, 108 and 109 each pick their own title and text from the service.
        Notification hourly = runJob(107);
        assertEquals("Free dracoins inside!", hourly.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Free dracoins available. Grab them all now!", hourly.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Collect Hourly Dracoins", hourly.actions[0].title.toString());
        // The notification is posted to the channel named Seltavik Notifications.
        assertEquals("Seltavik Notifications", hourly.getChannelId());

        Notification daily = runJob(108);
        assertEquals("Free Daily Rewards!", daily.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        Notification spin = runJob(109);
        assertEquals("Time to spin the wheel!", spin.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try your luck by spinning the wheel!", spin.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // the notification opens the game with its id
        assertEquals(109, shadowOf(spin.contentIntent).getSavedIntent().getIntExtra("notificationID", -1));
    }
}
