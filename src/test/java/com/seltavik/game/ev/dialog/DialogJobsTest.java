/*
 * Drives the game's dialogs end to end on the headless libGDX harness. Each test installs a first
 * start's data in a fresh temporary folder, launches the game to its home screen against a mocked
 * phone, then taps named actors and plays frames as a player would. It checks the launcher's
 * dialog fields, the user database balances and the calls made on a mocked DialogDismiss. Some
 * dialogs are opened from the home screen's buttons, and others directly through EvCommon on the
 * first input stage. The helpers at the end search an actor tree for a label by prefix or for an
 * image by file name.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.pay.PurchaseSystem;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.AndroidCall;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.screen.LevelsScreen;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.super_theme.utility.PremiumController;
import com.seltavik.game.super_theme.utility.UserController;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockito.InOrder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.seltavik.game.GdxTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

/** The game's dialogs, opened from the home screen as the game opens them. */
public class DialogJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AndroidCall phone;
    private GdxLauncher launcher;

    @Before
    public void setUp() {
        // install must run before launch. It points Gdx.files.local at the folder and resets the
        // providers, the preferences and the launcher statics, so no test sees another test's
        // databases or settings.
        install(folder.getRoot());
        phone = phone(folder.getRoot());
        launcher = launch(phone);
    }

    private static UserController user() {
        return UserDBProvider.getInstance().getUserController();
    }

    private static PremiumController premium() {
        return UserDBProvider.getInstance().getPremiumController();
    }

    private static Stage stage() {
        // This is the first stage in input order, and the dialogs opened directly through EvCommon
        // below are placed on it.
        return stages().get(0);
    }

    @Test
    public void soundAndMusicSettingsAreKeptAcrossARestart() {
        // One tap on each settings button turns both off, so both start on at first install.
        tap("setting");
        tap("clickSettingsMusic");
        tap("clickSettingsSound");
        assertFalse(launcher.playMusic);
        assertFalse(launcher.playSounds);

        // launch drops the cached preferences, so the new launcher reads the settings back from
        // disk, which shows they were flushed.
        GdxLauncher restarted = launch(phone);
        assertFalse(restarted.playMusic);
        assertFalse(restarted.playSounds);
        tap("setting");
        // Only sound is toggled back on and music stays off, so the two settings are stored
        // separately.
        tap("clickSettingsSound");
        assertTrue(restarted.playSounds);
        assertFalse(restarted.playMusic);
    }

    @Test
    public void rewardsAndTheDailySpinCreditBalances() {
        tap("reward");
        int dracoins = user().getDracoinsBalance();
        // just installed: neither reward is due yet
        tap("hourlyDracoinsRewardClick");
        tap("dailyDracoinsRewardClick");
        assertEquals(dracoins, user().getDracoinsBalance());
        // an hour and a day later: 30 and 100, once each
        long now = System.currentTimeMillis();
        // 3,700,000 ms is just over an hour and 86,500,000 ms just over a day (86,400,000), so
        // both rewards become due.
        launcher.preferences.putLong("hourlyLastDispatchMills", now - 3700000L).putLong("dailyLastDispatchMills", now - 86500000L).flush();
        tap("hourlyDracoinsRewardClick");
        // The second tap on each reward must add nothing: 30 lands once, then 100 once, for a
        // total of dracoins + 130.
        tap("hourlyDracoinsRewardClick");
        assertEquals(dracoins + 30, user().getDracoinsBalance());
        tap("dailyDracoinsRewardClick");
        tap("dailyDracoinsRewardClick");
        assertEquals(dracoins + 130, user().getDracoinsBalance());

        // the day's spin: spent once spun
        spin();
        // The default passed here is 1, so reading 0 shows the count was written as spent, not
        // merely absent.
        assertEquals(0, launcher.preferences.getInteger("spinDailyCount", 1));
        // A second spin on the same day: after 1.5 s of frames the wheel dialog must still be
        // closed.
        tap("spinRewardClick");
        play(launcher, 1.5f);
        assertNull(launcher.spinWheelDialog);
        // a day later, again; the prize goes to the balance the wheel names, whichever it lands on
        Set<String> kinds = new HashSet<String>();
        // Each pass backdates lastSpinWheelTime by more than a day so that a spin is due again.
        // The wheel lands at random, so up to 29 spins are tried until all three prize kinds have
        // come up.
        for (int day = 1; day < 30 && kinds.size() < 3; day++) {
            launcher.preferences.putLong("lastSpinWheelTime", System.currentTimeMillis() - 86500000L).flush();
            kinds.add(spin());
        }
        assertEquals(3, kinds.size());
    }

    /** Spins the wheel from the open rewards dialog; checks the prize it shows went to its balance only. */
    private String spin() {
        // The balances are held in the order Dracoins, Halve It, Premium, which matches the index
        // of the kind parsed from the prize text below.
        int[] before = {user().getDracoinsBalance(), premium().getBalance("Halve It"), premium().getBalance("Premium")};
        tap("spinRewardClick");
        play(launcher, 1.5f);
        assertNotNull(launcher.spinWheelDialog);
        tap("spinStartClick");
        // The second tap must not pay a second prize; the check that only the won balance grows
        // would catch it.
        tap("spinStartClick");
        // Four seconds of frames let the wheel stop and show its result label.
        play(launcher, 4);
        // The label reads "You won N Kind."; group 1 is the amount and group 2 the kind.
        Matcher won = Pattern.compile("You won (\\d+) (Dracoins|HalveIt|Premium Clue)\\.").matcher(labelText(launcher.spinWheelDialog, "You won"));
        assertTrue(won.matches());
        int kind = Arrays.asList("Dracoins", "HalveIt", "Premium Clue").indexOf(won.group(2));
        int[] after = {user().getDracoinsBalance(), premium().getBalance("Halve It"), premium().getBalance("Premium")};
        // Only the balance of the won kind grows, by exactly N; the other two must stay unchanged.
        for (int balance = 0; balance < 3; balance++)
            assertEquals(before[balance] + (balance == kind ? Integer.parseInt(won.group(1)) : 0), after[balance]);
        tap("spinWheelClose");
        assertNull(launcher.spinWheelDialog);
        return won.group(2);
    }

    @Test
    public void internalTriviaSendsOneResult() {
        DialogDismiss owner = mock(DialogDismiss.class);
        // The trivia dialog is opened directly on the first stage, and the mocked owner records
        // what the dialog reports back.
        EvCommon.getInstance().getInternalTriviaDialog(launcher, launcher.skinGame, stage(), owner, (AbstractScreen) launcher.getScreen());
        // Several actors carry the incorrect-answer name. The first of them is tapped, then the
        // correct answer.
        tap(findAll("internalTriviaIncorrectClick").get(0));
        tap("internalTriviaCorrectClick");
        // After two seconds there must be exactly one dismiss(String), the incorrect answer, and
        // no correct button left, so the second tap counted for nothing.
        play(launcher, 2);
        verify(owner, times(1)).dismiss(anyString());
        verify(owner).dismiss("internalTriviaIncorrectClick");
        assertNull(find("internalTriviaCorrectClick"));
    }

    @Test
    public void pauseAndTimeBoosterSendTheButtonPressed() {
        DialogDismiss owner = mock(DialogDismiss.class);
        EvCommon.getInstance().getPauseDialog(launcher, stage(), launcher.skinGame, owner);
        // The restart and home taps must leave the pause dialog open, because tap fails on a
        // missing actor; only resume closes it.
        tap("pauseRestartClick");
        tap("pauseHomeClick");
        tap("pauseResumeClick");
        assertNull(find("pauseResumeClick"));
        EvCommon.getInstance().getTimeBoosterDialog(launcher, stage(), launcher.skinGame, owner);
        // In the same way, the three time buttons each report their name and leave the booster
        // dialog open until closeDialog.
        tap("buyTimeLow");
        tap("buyTimeMid");
        tap("buyTimeHigh");
        tap("closeDialog");
        assertNull(find("buyTimeHigh"));
        // InOrder checks that the seven names arrive in tap order, and times(7) then rules out any
        // extra report.
        InOrder order = inOrder(owner);
        for (String action : new String[]{"pauseRestartClick", "pauseHomeClick", "pauseResumeClick", "buyTimeLow", "buyTimeMid", "buyTimeHigh", "closeDialog"})
            order.verify(owner).dismiss(action);
        verify(owner, times(7)).dismiss(anyString());
    }

    @Test
    public void transitionDialogsShowAndGoOnce() {
        // a tap inside the level strip dismisses it once, and slides it out once
        DialogDismiss owner = mock(DialogDismiss.class);
        Dialog strip = EvCommon.getInstance().callTransitionDialogForLevelIndicator(launcher, stage(), launcher.skinGame,
                EvConstant.TRANSITION_DIALOG_CONSTRAINT_LEVEL_INDICATOR, 1.2f, 2.6f, "gameplaylevelindicator.png", "Level 1", "Goal", null, "levelStripTransition", owner);
        // Tapping the content table's first child must reach the owner's no-argument dismiss
        // exactly once.
        tap(strip.getContentTable().getChildren().first());
        verify(owner, times(1)).dismiss();
        // The first strip is removed so that find(TransitionDialog.class) below reaches only the
        // second one.
        strip.remove();
        // a strip with no background image shows its text on a bare container, then goes
        EvCommon.getInstance().callTransitionDialog(launcher, stage(), launcher.skinGame,
                EvConstant.TRANSITION_DIALOG_CONSTRAINT_LEVEL_INDICATOR, 1.2f, 2.6f, "", "Level 1", "Goal", null, "levelStripTransition");
        assertNotNull(labelText(find(TransitionDialog.class), "Level 1"));
        play(launcher, 4.5f);
        // After 4.5 s of frames the bare strip has left the stage by itself.
        assertNull(find(TransitionDialog.class));
    }

    @Test
    public void edubankListsWhatWasCollectedWithItsDetail() throws InterruptedException {
        // The images are unpacked on a thread of their own at first start, so this waits for
        // apple.png before the detail dialog needs it.
        assertTrue(unpackedImage(phone, "apple.png").exists());
        // a word collected in a level goes to the edubank as the level puts it there
        UserDBProvider.getInstance().getEdubankController().insertEntityIntoEdubank(
                GameDbProvider.getInstance().getObjectMasterController().getDetailForEdubank(1));
        EvCommon.getInstance().getEduBankDialog(launcher, launcher.skinGame, stage(), mock(DialogDismiss.class), false, "typeExternalTrivia");
        Actor entry = find("callEdubankDetailForExternalTrivia");
        // The entry's text, trimmed, is the word stored for id 1, the detail inserted just above.
        assertEquals("Apple", ((Label) entry).getText().toString().trim());
        tap(entry);
        assertNotNull(launcher.eduBankDetailDialog);
        assertNotNull(labelText(launcher.eduBankDetailDialog, "Apple"));
        // its picture, from the images unpacked at the first start
        assertTrue(showsImage(launcher.eduBankDetailDialog, "apple.png"));
        // Each open dialog has a closeDialog button. The last one found is the one that clears
        // launcher.eduBankDetailDialog, and tap would refuse it if a modal dialog covered it.
        tap(findAll("closeDialog").get(findAll("closeDialog").size() - 1));
        assertNull(launcher.eduBankDetailDialog);
    }

    @Test
    public void aPurchaseAnswersUnpaid() {
        tap("play");
        renderUntil(launcher, LevelsScreen.class);
        // The first Dialog on the levels screen is tapped before the dracoins button, because tap
        // refuses any actor covered by a modal dialog.
        tap(find(Dialog.class));
        int dracoins = user().getDracoinsBalance();
        tap("dracoins");
        assertNotNull(launcher.inAppDialog);
        tap("purchaseGrandPack");
        tap("watchVideoClick");
        play(launcher, 1);
        // With no purchase manager, the pack tap completes nothing and the balance stays as
        // before. The video tap reaches only the mocked phone's showVideoAd.
        assertFalse(PurchaseSystem.hasManager());
        assertEquals(dracoins, user().getDracoinsBalance());
        verify(phone).showVideoAd(any(AbstractScreen.class));
        tap("closeDialog");
        assertNull(launcher.inAppDialog);
    }

    /** Whether an image in the actor's tree shows a picture read from a file of that name. */
    private static boolean showsImage(Actor root, String fileName) {
        // Only an image drawn from a TextureRegionDrawable whose texture was loaded from a file
        // can be matched by name; other drawables are skipped.
        if (root instanceof Image && ((Image) root).getDrawable() instanceof TextureRegionDrawable) {
            TextureData data = ((TextureRegionDrawable) ((Image) root).getDrawable()).getRegion().getTexture().getTextureData();
            if (data instanceof FileTextureData && ((FileTextureData) data).getFileHandle().name().equals(fileName))
                return true;
        }
        if (root instanceof Group)
            for (Actor child : ((Group) root).getChildren())
                if (showsImage(child, fileName))
                    return true;
        return false;
    }

    /** The text of the first label in the actor's tree that starts with that prefix, or null. */
    private static String labelText(Actor root, String prefix) {
        // Text is trimmed before the prefix test, so leading spaces do not prevent a match.
        if (root instanceof Label && ((Label) root).getText().toString().trim().startsWith(prefix))
            return ((Label) root).getText().toString().trim();
        // The search is depth-first with children in order, so the first matching label in child
        // order wins.
        if (root instanceof Group)
            for (Actor child : ((Group) root).getChildren())
                if (labelText(child, prefix) != null)
                    return labelText(child, prefix);
        return null;
    }
}
