package com.seltavik.game.theme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.dialog.LevelTransitionDialog;
import com.seltavik.game.ev.screen.EpisodesScreen;
import com.seltavik.game.ev.screen.ExternalTriviaScreen;
import com.seltavik.game.ev.screen.LevelsScreen;
import com.seltavik.game.ev.screen.LoaderScreen;
import com.seltavik.game.ev.screen.ScorecardScreen;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.super_theme.pojo.Episode;
import com.seltavik.game.super_theme.utility.EpisodeController;
import com.seltavik.game.theme.pojo.Word;
import com.seltavik.game.theme.utility.ObjectMasterController;
import com.seltavik.game.theme.utility.ThemeLauncher;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.seltavik.game.GdxTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.spy;

/** Levels played through the real GamePlayScreen: tiles linked into buckets, the score, the end of the level. */
public class GamePlayScreenTest {

    /**
     * Each test gets a new folder from JUnit, so files and preferences written by one test never
     * reach the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Game time for a move to be scored and shown on the top bar (2.5 s), and for the link timer a touched tile
     * starts to run out (5 s): until then it makes the board untouchable for its last second.
     */
    private static final float SCORED = 5.5f;

    /** Game time the level's number is shown for before play starts. */
    private static final float LEVEL_SHOWN = 4.5f;

    private GdxLauncher launcher;

    @Before
    public void setUp() {
        install(folder.getRoot());
        // a returning player: demos seen, free dracoins taken, storage answered, the app rated
        Gdx.app.getPreferences(PREFERENCES).putBoolean("tilesDemoShown", true).putBoolean("evDemoShown", true)
                .putBoolean("brainDemoShown", true).putBoolean("iceDemoShown", true).putBoolean("initialDracoinGift", true)
                .putBoolean("hasimagepermission", true).putBoolean("appRateCompleted", true).flush();
        // The flags are flushed before the launch, so the game finds them as it starts.
        launcher = launch(phone(folder.getRoot()));
    }

    @Test
    public void levelOneIsPlayedToTheScorecard() {
        openLevel(1);
        tap(find(LevelTransitionDialog.class));
        play(launcher, LEVEL_SHOWN);
        assertEquals(0, score());

        // Map order is the order the tiles were met on the stages; at least three languages are
        // needed, or get(2) throws.
        Map<String, List<Actor>> tiles = tilesByCategory();
        List<String> languages = new ArrayList<String>(tiles.keySet());
        String first = languages.get(0), second = languages.get(1), third = languages.get(2);
        // one tile into its bucket: +200
        tap(tiles.get(first).remove(0));
        tap(bucketOf(first));
        play(launcher, SCORED);
        assertEquals(200, score());
        // one into another language's bucket: -100, and it leaves the board
        Actor wrong = tiles.get(second).remove(0);
        tap(wrong);
        tap(bucketOf(third));
        play(launcher, SCORED);
        // 200 - 100 = 100.
        assertEquals(100, score());
        assertFalse(onBoard(wrong));
        // a chain of two languages: -50, and the tiles stay
        tap(tiles.get(second).get(0));
        tap(tiles.get(third).get(0));
        play(launcher, SCORED);
        // 100 - 50 = 50.
        assertEquals(50, score());
        assertTrue(onBoard(tiles.get(second).get(0)) && onBoard(tiles.get(third).get(0)));
        // a whole language in one chain: 200 + 300 + 400 + ..., language after language until the target of 1400
        int expected = 50;
        for (String language : languages) {
            for (Actor tile : tiles.get(language))
                tap(tile);
            tap(bucketOf(language));
            // Each link is worth 100 more than the one before. Four tiles give 200 + 300 + 400 +
            // 500 = 1400.
            for (int link = 0; link < tiles.get(language).size(); link++)
                expected += 200 + 100 * link;
            // Only one second is played before the check: once the level is cleared, no more
            // chains are played and the top bar is not read.
            play(launcher, 1);
            if (launcher.levelCleared)
                break;
            play(launcher, SCORED);
            assertEquals(expected, score());
        }
        assertTrue(launcher.levelCleared);
        // The test's own sum must also have reached the target.
        assertTrue(expected >= 1400);

        EpisodeController episodes = UserDBProvider.getInstance().getEpisodeController();
        Episode episode = episodes.getEpisodeForSelectedLevel(1);
        // level one's time bonus triples the score
        assertEquals(3 * expected, episodes.getLevelScore(episode.getScore(), 0));
        assertEquals(3, episodes.getLevelStars(episode.getStars(), 0));

        renderUntil(launcher, ExternalTriviaScreen.class);
        renderUntil(launcher, ScorecardScreen.class);
        // Level 2 is slot 1 of its episode; status 1 means open.
        assertEquals(1, episodes.getLevelStatus(episodes.getEpisodeForSelectedLevel(2).getStatus(), 1));
        // the scorecard takes taps once its scroll to the edubank is over; home leads to the levels, level 2 next
        play(launcher, 7);
        tap("homeCall");
        renderUntil(launcher, LevelsScreen.class);
        Set<Object> open = new HashSet<Object>();
        // A balloon's user object is its level number as text.
        for (Actor balloon : findAll("levelOpen"))
            open.add(balloon.getUserObject());
        assertEquals(new HashSet<Object>(Arrays.asList("1", "2")), open);
    }

    @Test
    public void episodesLastLevelGoesThroughTheTriviaToTheNextEpisode() {
        EpisodeController episodes = UserDBProvider.getInstance().getEpisodeController();
        Episode episode = episodes.getEpisodeForSelectedLevel(40);
        // Level 40 is unlocked first, because openLevel only taps balloons that are already open.
        episodes.unlockLevel(episode.getCategoryID(), episode.getStatus(), 40);
        launcher.preferences.putInteger("lastPlayedLevelForDynamicLevels", 40).flush();
        // Balances are read before play, so each spend is checked as a difference, whatever the
        // starting balance.
        int halveIt = UserDBProvider.getInstance().getPremiumController().getBalance("Halve It");
        int premium = UserDBProvider.getInstance().getPremiumController().getBalance("Premium");
        openLevel(40);
        // the level's words taken, the trivia asks for the one word left that has a picture
        ObjectMasterController objects = GameDbProvider.getInstance().getObjectMasterController();
        objects.resetEntities();
        // Ids 2 to 12 are marked used, so the trivia's word comes from the ids still unused.
        objects.updateIsUsedStatus("2,3,4,5,6,7,8,9,10,11,12");

        // the target reached, the take-the-trivia dialog leads to the trivia
        reachTargetAndTakeTrivia();
        // Slot 39 is level 40, the last of a 40-level episode.
        int levelScore = episodes.getLevelScore(episodes.getDetail(episode.getCategoryID()).getScore(), 39);
        assertTrue(levelScore >= 1400);
        // halve it blanks two wrong answers, the premium clue adds a clue: each spends one
        tap("halveItClick");
        int blank = 0;
        for (Actor option : findAll("incorrectAnswer"))
            if (find((Group) option, Label.class).getText().length() == 0)
                blank++;
        assertEquals(2, blank);
        tap("premiumClueClick");
        assertEquals(halveIt - 1, UserDBProvider.getInstance().getPremiumController().getBalance("Halve It"));
        assertEquals(premium - 1, UserDBProvider.getInstance().getPremiumController().getBalance("Premium"));
        // the third premium clue is the word's picture, from the images unpacked at the first start
        tap("premiumClueClick");
        tap("premiumClueClick");
        Texture picture = picture(stages().get(0).getRoot(), "apple.png");
        assertNotNull(picture);
        // the right answer doubles the level's score; its stars follow: 3 from 3 times the target (2 x 1400), 2 from twice
        tap("correctAnswer");
        Episode played = episodes.getDetail(episode.getCategoryID());
        assertEquals(2 * levelScore, episodes.getLevelScore(played.getScore(), 39));
        // 1400 doubled is 2800. Three stars need 3 x 2800 = 8400 and two need 2 x 2800 = 5600. For
        // example, a level score of 3000 doubles to 6000 and earns 2 stars.
        assertEquals(2 * levelScore >= 8400 ? 3 : 2 * levelScore >= 5600 ? 2 : 1, episodes.getLevelStars(played.getStars(), 39));
        renderUntil(launcher, ScorecardScreen.class);
        play(launcher, 7);
        // the picture went with the trivia
        assertEquals(0, picture.getTextureObjectHandle());

        // retry plays the level again; a wrong answer leaves the score as the level left it
        tap("reloadLevel");
        renderUntil(launcher, LoaderScreen.class);
        renderUntil(launcher, GamePlayScreen.class);
        assertEquals(40, launcher.episode.getCurrentLevel());
        reachTargetAndTakeTrivia();
        // Read again, because the retry's play stores a new level score.
        levelScore = episodes.getLevelScore(episodes.getDetail(episode.getCategoryID()).getScore(), 39);
        tap(findAll("incorrectAnswer").get(0));
        assertEquals(levelScore, episodes.getLevelScore(episodes.getDetail(episode.getCategoryID()).getScore(), 39));
        renderUntil(launcher, ScorecardScreen.class);
        play(launcher, 7);

        // next, after an episode's last level, opens the episodes; the next episode's first level is open
        tap("nextLevel");
        renderUntil(launcher, EpisodesScreen.class);
        Episode next = episodes.getEpisodeForSelectedLevel(41);
        // Level 41 is slot 0 of the next episode.
        assertEquals(1, episodes.getLevelStatus(next.getStatus(), 0));
    }

    @Test
    public void triviaTakenFromTheOfferKeepsTheFractionOfItsTimeBonus() {
        openUnlockedLevel(2);
        // a minute of the level's 168 seconds taken: the bonus has a fraction
        play(launcher, LEVEL_SHOWN + 60);
        Dialog offer = reachTargetWithFourTiles();
        float bonus = timeBonus();
        tap(find(offer, Button.class));
        // The score is rounded up, so any fraction counts. For example, a bonus of 1.5001 x 1400 =
        // 2100.14 gives 2101.
        assertEquals((int) Math.ceil(bonus * 1400), levelScore(2));
    }

    @Test
    public void twoTapsBesideTheOfferLeaveOneTriviaOnTheTimerWithItsTimeBonus() {
        openUnlockedLevel(2);
        play(launcher, LEVEL_SHOWN + 30);
        Dialog offer = reachTargetWithFourTiles();
        // the offer slides away after the first tap beside it; a second tap meanwhile changes nothing
        tap(offer.getTitleLabel());
        tap(offer.getTitleLabel());
        // The bonus is read after these 30 seconds, at the moment the trivia is taken from the
        // timer icon.
        play(launcher, 30);
        // Taking the trivia from the timer adds one to this count.
        int rated = launcher.preferences.getInteger("appRateGameplayPref", 0);
        float bonus = timeBonus();
        tap(ThemeLauncher.getInstance().commonTriviaIconImage);
        assertEquals((int) Math.ceil(bonus * 1400), levelScore(2));
        assertEquals(rated + 1, launcher.preferences.getInteger("appRateGameplayPref", 0));
        renderUntil(launcher, ExternalTriviaScreen.class);
    }

    @Test
    public void aBoughtTimeBoosterIsPaidOnceAndResumingWithTooFewDracoinsForAnotherEndsTheLevel() {
        // 12 dracoins pay for the low booster (5) but not the high one (15). After the low one, 7
        // are left, still short of 15.
        UserDBProvider.getInstance().getUserController().setDracoinsBalance(12);
        openUnlockedLevel(40);
        play(launcher, LEVEL_SHOWN);
        // the target reached, the trivia is put off to the timer; a chain of two languages then takes 50 off
        tap(reachTargetWithFourTiles().getTitleLabel());
        play(launcher, 1);
        Iterator<List<Actor>> languages = tilesByCategory().values().iterator();
        tap(languages.next().get(0));
        tap(languages.next().get(0));
        play(launcher, SCORED);
        // 1400 - 50 = 1350.
        assertEquals(1350, score());
        // out of time: the high booster (15 dracoins) is more than the 12 there are; the store is closed, the low one (5) bought
        askForHighBoosterAndCloseTheStore();
        tap("buyTimeLow");
        play(launcher, 1);
        // pausing and resuming afterwards charges nothing more
        for (int round = 0; round < 2; round++) {
            tap("pauseTopBarIcon");
            tap("pauseResumeClick");
            play(launcher, 1);
        }
        assertTrue(launcher.getScreen() instanceof GamePlayScreen);
        assertEquals(7, UserDBProvider.getInstance().getUserController().getDracoinsBalance());
        // out of time again: with the high booster asked for and 7 dracoins, Back and resume end the level
        askForHighBoosterAndCloseTheStore();
        // the phone's Back key, held for a frame
        Input input = Gdx.input;
        // Spied so that only BACK reads as pressed. The real input is put back after one frame, so
        // the key is not held for later frames.
        Gdx.input = spy(input);
        doReturn(true).when(Gdx.input).isKeyPressed(Input.Keys.BACK);
        render(launcher, 1);
        Gdx.input = input;
        tap("pauseResumeClick");
        renderUntil(launcher, ScorecardScreen.class);
        // Ending the level charges nothing for the booster it could not pay.
        assertEquals(7, UserDBProvider.getInstance().getUserController().getDracoinsBalance());
    }

    /** Plays until time runs out, asks for the high time booster and closes the store that opens for lack of dracoins. */
    private void askForHighBoosterAndCloseTheStore() {
        // Capped at 200 seconds of play, so a timer that never offers the booster cannot keep the
        // loop running forever.
        for (int second = 0; second < 200 && find("buyTimeHigh") == null; second++)
            play(launcher, 1);
        tap("buyTimeHigh");
        play(launcher, 1);
        tap(launcher.inAppDialog.findActor("closeDialog"));
    }

    /** Links the language with four tiles on the board into its bucket: 1400, the target; returns the trivia offer. */
    private Dialog reachTargetWithFourTiles() {
        // Every language with exactly four tiles is linked. With more than one such language, the
        // score would pass 1400 and the assert would fail.
        for (Map.Entry<String, List<Actor>> language : tilesByCategory().entrySet())
            if (language.getValue().size() == 4) {
                for (Actor tile : language.getValue())
                    tap(tile);
                tap(bucketOf(language.getKey()));
            }
        play(launcher, SCORED);
        assertEquals(1400, score());
        Dialog offer = find(Dialog.class);
        assertNotNull("no trivia offered", offer);
        return offer;
    }

    /** The time bonus now: the level's whole time over the time taken, from 1 to 3. */
    private static float timeBonus() {
        int total = ThemeLauncher.getInstance().totalTimeOfGame;
        // Clamped to 1..3. If timerTaskCount equals total, the float division gives Infinity,
        // which clamps to 3. For example, 168 / (168 - 60) is about 1.56.
        return Math.max(1f, Math.min(3f, (float) total / (total - ThemeLauncher.getInstance().timerTaskCount)));
    }

    private static int levelScore(int level) {
        EpisodeController episodes = UserDBProvider.getInstance().getEpisodeController();
        Episode episode = episodes.getDetail(episodes.getEpisodeForSelectedLevel(level).getCategoryID());
        // Slot level - 1, so level 2 reads slot 1.
        return episodes.getLevelScore(episode.getScore(), level - 1);
    }

    /** Opens a level unlocked as if the ones before it were played. */
    private void openUnlockedLevel(int level) {
        EpisodeController episodes = UserDBProvider.getInstance().getEpisodeController();
        Episode episode = episodes.getEpisodeForSelectedLevel(level);
        episodes.unlockLevel(episode.getCategoryID(), episode.getStatus(), level);
        launcher.preferences.putInteger("lastPlayedLevelForDynamicLevels", level).flush();
        openLevel(level);
    }

    /** Plays one language into its bucket, which reaches the target, and takes the trivia the game offers then. */
    private void reachTargetAndTakeTrivia() {
        play(launcher, LEVEL_SHOWN);
        Map<String, List<Actor>> tiles = tilesByCategory();
        // The first language in map order alone has to reach the target.
        String language = tiles.keySet().iterator().next();
        for (Actor tile : tiles.get(language))
            tap(tile);
        tap(bucketOf(language));
        play(launcher, SCORED);
        Dialog offer = find(Dialog.class);
        assertNotNull("no trivia offered", offer);
        // The offer's first button takes the trivia.
        tap(find(offer, Button.class));
        renderUntil(launcher, ExternalTriviaScreen.class);
        play(launcher, 1);
    }

    /** The texture read from a file of that name that an image in the actor's tree shows, or null. */
    private static Texture picture(Actor root, String fileName) {
        if (root instanceof Image && ((Image) root).getDrawable() instanceof TextureRegionDrawable) {
            Texture texture = ((TextureRegionDrawable) ((Image) root).getDrawable()).getRegion().getTexture();
            if (texture.getTextureData() instanceof FileTextureData
                    && ((FileTextureData) texture.getTextureData()).getFileHandle().name().equals(fileName))
                return texture;
        }
        if (root instanceof Group)
            for (Actor child : ((Group) root).getChildren())
                if (picture(child, fileName) != null)
                    return picture(child, fileName);
        return null;
    }

    private void openLevel(int level) {
        tap("play");
        renderUntil(launcher, LevelsScreen.class);
        for (Actor balloon : findAll("levelOpen"))
            if (("" + level).equals(balloon.getUserObject()))
                tap(balloon);
        renderUntil(launcher, LoaderScreen.class);
        renderUntil(launcher, GamePlayScreen.class);
    }

    /** The score the top bar shows. */
    private static int score() {
        // The label reads score/target. For example, " 1350/1400 " gives 1350.
        return Integer.parseInt(ThemeLauncher.getInstance().scoreLabel.getText().toString().trim().split("/")[0]);
    }

    private static boolean onBoard(Actor tile) {
        for (Stage stage : stages())
            if (stage.getActors().contains(tile, true))
                return true;
        return false;
    }

    /** The word tiles on the board, by the language their word belongs to. */
    private static Map<String, List<Actor>> tilesByCategory() {
        Map<String, String> categoryOf = new LinkedHashMap<String, String>();
        for (Word word : ThemeLauncher.getInstance().entityName)
            categoryOf.put(word.getWord(), word.getCategoryName());
        Map<String, List<Actor>> tiles = new LinkedHashMap<String, List<Actor>>();
        for (Stage stage : stages())
            for (Actor group : stage.getActors()) {
                Label label = group instanceof Group ? find((Group) group, Label.class) : null;
                String category = label == null ? null : categoryOf.get(label.getText().toString());
                // Only unnamed top-level groups count, which leaves out named actors such as the
                // bucket icons.
                if (category != null && group.getName() == null) {
                    if (!tiles.containsKey(category))
                        tiles.put(category, new ArrayList<Actor>());
                    tiles.get(category).add(group);
                }
            }
        return tiles;
    }

    /** The bucket under the board that shows that language. */
    private static Actor bucketOf(String category) {
        Actor board = null;
        // The last visible group whose label reads the language name. With none, board stays null
        // and centre throws.
        for (Stage stage : stages())
            for (Actor actor : stage.getActors())
                if (actor instanceof Group && find((Group) actor, Label.class) != null
                        && category.equals(find((Group) actor, Label.class).getText().toString()) && actor.getWidth() > 0)
                    board = actor;
        Actor nearest = null;
        for (String name : new String[]{"firstBucketIcon", "secondBucketIcon", "thirdBucketIcon"}) {
            Actor bucket = find(name);
            // Only horizontal centres are compared.
            if (nearest == null || Math.abs(centre(bucket) - centre(board)) < Math.abs(centre(nearest) - centre(board)))
                nearest = bucket;
        }
        return nearest;
    }

    private static float centre(Actor actor) {
        return actor.getX() + actor.getWidth() / 2;
    }
}
