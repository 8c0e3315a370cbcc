/*
 * Creates the ExpansionFileDownloader activity under Robolectric and checks that create alone
 * starts AndroidLauncher and shows the "File Available..." toast.
 */
package com.seltavik.game.expansion_file_handler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.seltavik.game.AndroidLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExpansionFileDownloaderTest {

    @Test
    public void startsTheGame() {
        ExpansionFileDownloader activity = Robolectric.buildActivity(ExpansionFileDownloader.class).create().get();
        // The shadow records the started intent instead of launching it, so its target class can
        // be checked here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AndroidLauncher.class.getName(), started.getComponent().getClassName());
        assertEquals("File Available...", ShadowToast.getTextOfLatestToast());
    }
}
