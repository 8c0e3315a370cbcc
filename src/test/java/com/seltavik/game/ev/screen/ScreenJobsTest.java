package com.seltavik.game.ev.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.dialog.AlertDialog;
import com.seltavik.game.ev.interfaces.AndroidCall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

import static com.seltavik.game.GdxTestSupport.*;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The game started as the phone starts it, and its levels screen. */
public class ScreenJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void firstStartMakesTheDataAndReachesHome() throws Exception {
        install(folder.getRoot());
        AndroidCall phone = phone(folder.getRoot());
        launch(phone);
        // File.length() is 0 for a missing file, so this checks that the file exists and is not
        // empty.
        for (String database : new String[]{"game.db", "user.db", "staticObjects.sqlite"})
            assertTrue(database, new File(folder.getRoot(), database).length() > 0);
        // the trivia images are unpacked where the trivia and the edubank read them
        assertTrue(unpackedImage(phone, "apple.png").exists());
    }

    @Test
    public void aLockedLevelOffersTheUnlock() {
        install(folder.getRoot());
        GdxLauncher launcher = launch(phone(folder.getRoot()));
        tap("play");
        renderUntil(launcher, LevelsScreen.class);
        // the first visit's gift of dracoins goes away with a tap
        tap(find(Dialog.class));
        // On a new install the first levelClose found is a locked level, and tapping it must open
        // the unlock alert.
        tap(findAll("levelClose").get(0));
        assertTrue(find("alertOuterBodyClick") instanceof AlertDialog);
        assertTrue(find("buyLevels") != null);
        tap("cancleDialog");
        assertNull(find("alertOuterBodyClick"));
        // Cancelling the alert must leave the player on the levels screen.
        assertTrue(launcher.getScreen() instanceof LevelsScreen);
    }
}
