/*
 * Exercises the data controllers reached through the UserDBProvider, GameDbProvider and
 * StaticObjectProvider singletons: balances, episode progress, the edubank lists, premium clues,
 * random component values and store config. The folder and the install happen once per class, so
 * all tests share one set of databases and anything a test writes is still there for the tests
 * JUnit runs after it.
 */
package com.seltavik.game.ev.utility;

import com.seltavik.game.GdxTestSupport;
import com.seltavik.game.super_theme.pojo.Episode;
import com.seltavik.game.super_theme.pojo.QualifierDetail;
import com.seltavik.game.super_theme.utility.ConfigController;
import com.seltavik.game.super_theme.utility.EdubankController;
import com.seltavik.game.super_theme.utility.EpisodeController;
import com.seltavik.game.super_theme.utility.StandardComponentController;
import com.seltavik.game.theme.pojo.ObjectMaster;
import com.seltavik.game.theme.utility.ObjectMasterController;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The providers over real SQLite files made from the scripts in assets/, in a temporary folder. */
public class DataLayerTest {

    /**
     * Static with ClassRule, so the folder exists before the BeforeClass method runs and is
     * removed only after the last test.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startHeadless() {
        // the providers are singletons: make them open fresh databases in the temporary folder
        GdxTestSupport.install(folder.getRoot());
    }

    @Test
    public void balancesAreWrittenAndRead() {
        // Balances are kept per name: both writes read back unchanged, so one name's update does
        // not touch the other.
        UserDBProvider.getInstance().getPremiumController().updateBalance("Halve It", 7);
        UserDBProvider.getInstance().getPremiumController().updateBalance("Premium", 4);
        assertEquals(7, UserDBProvider.getInstance().getPremiumController().getBalance("Halve It"));
        assertEquals(4, UserDBProvider.getInstance().getPremiumController().getBalance("Premium"));

        UserDBProvider.getInstance().getUserController().setDracoinsBalance(42);
        // 42 minus 5 read back from the store gives 37, showing the setter stores the whole
        // balance.
        UserDBProvider.getInstance().getUserController().setDracoinsBalance(UserDBProvider.getInstance().getUserController().getDracoinsBalance() - 5);
        assertEquals(37, UserDBProvider.getInstance().getUserController().getDracoinsBalance());
    }

    @Test
    public void lastLevelOfAnEpisodeUnlocksTheNext() {
        EpisodeController episodes = UserDBProvider.getInstance().getEpisodeController();
        // Level numbers go in 1-based, as 40 here, while the getters below take a 0-based slot, 39
        // for the same level.
        Episode first = episodes.getEpisodeForSelectedLevel(40);
        String id = first.getCategoryID();
        // Each write is given the episode's current string for that field together with the level
        // it changes.
        episodes.unlockLevel(id, first.getStatus(), 40);
        episodes.updateLevelScore(id, first.getScore(), 40, 250);
        episodes.updateLevelStars(id, first.getStars(), 40, 3);
        episodes.updateCurrentLevel(id, 40);

        // Read again, because first still holds the strings from before the writes.
        first = episodes.getDetail(id);
        assertEquals(40, first.getCurrentLevel());
        assertEquals(1, episodes.getLevelStatus(first.getStatus(), 39));
        assertEquals(250, episodes.getLevelScore(first.getScore(), 39));
        assertEquals(3, episodes.getLevelStars(first.getStars(), 39));
        // isLastLevel confirms level 40 closes this episode, which is what lets
        // unlockNextEpisode(40) move on.
        assertTrue(episodes.isLastLevel(first.getLevels(), 40));

        episodes.unlockNextEpisode(40);
        Episode next = episodes.getEpisodeForSelectedLevel(41);
        // The next episode starts at 41 with only its first slot open: status 1 at index 0, 0 at
        // index 1.
        assertEquals(41, next.getCurrentLevel());
        assertEquals(1, episodes.getLevelStatus(next.getStatus(), 0));
        assertEquals(0, episodes.getLevelStatus(next.getStatus(), 1));
        // current_Level written as a quoted string still sorts and compares as a number
        List<Episode> all = episodes.getEpisodesForDynamicLevels();
        // Five episodes, and the one at current level 40 still comes first even though another
        // episode now holds 41.
        assertEquals(5, all.size());
        assertEquals(id, all.get(0).getCategoryID());
    }

    @Test
    public void edubankKeepsEachDatatypeAndDropsIdsGoneFromTheGame() {
        EdubankController edubank = UserDBProvider.getInstance().getEdubankController();
        // The edubank lists live in the user database, and the ids to drop are checked against the
        // game database.
        ObjectMasterController objects = GameDbProvider.getInstance().getObjectMasterController();
        edubank.insertMessageIntoEdubank();
        String messageIds = edubank.getEntityIds("eduMessages");
        // Ids come back as one comma-separated string; the first stored message id is reused
        // below.
        int messageId = Integer.parseInt(messageIds.split(",")[0]);
        // an entity whose id equals a stored message's id is added all the same
        edubank.insertEntityIntoEdubank(objects.getDetailForEdubank(messageId));
        edubank.insertEntityIntoEdubank(new ObjectMaster.ObjectMasterBuilder(999, "Gone", "", "", "-101", "", "", "").build());

        String entityIds = edubank.getEntityIds("exTriEntity");
        // The exTriEntity list holds both the message's id and 999, so lists of different
        // datatypes do not dedupe against each other.
        assertTrue(Arrays.asList(entityIds.split(",")).containsAll(Arrays.asList("" + messageId, "999")));
        // Every stored message id is still in the game data, so nothing is returned for removal.
        assertEquals("", GameDbProvider.getInstance().getAuxiliaryMasterController().getIdsToRemove(messageIds));
        String gone = objects.getIdsToRemove(entityIds);
        // Only 999 is missing from the game's objects, so it alone comes back.
        assertEquals("999", gone);
        edubank.removeIds(gone, "exTriEntity");
        assertFalse(Arrays.asList(edubank.getEntityIds("exTriEntity").split(",")).contains("999"));
        // Removing from exTriEntity leaves the eduMessages list exactly as it was.
        assertEquals(messageIds, edubank.getEntityIds("eduMessages"));
    }

    @Test
    public void aQualifierPremiumClueListsItsValuesOnLinesOfTheirOwn() {
        QualifierDetail noun = new QualifierDetail.QualifierDetailBuilder(1, "Noun", "", "", "-101",
                "Examples=Apple@#@House", "Description=A word that names a thing", "").build();
        // The values in "Apple@#@House" are split on @#@ and put one per line behind "- ", so the
        // clue ends "Apple\n- House".
        assertTrue(noun.getPremiumClue().get(0).endsWith("Apple\n- House"));
    }

    @Test
    public void randomValuesSkipExclusionsWhileOthersAreLeft() {
        StandardComponentController components = StaticObjectProvider.getInstance().getStandardComponentController();
        // Draws are random, so twenty rounds are run; five distinct values each round need
        // levelballoon to hold at least five.
        for (int round = 0; round < 20; round++) {
            String center = components.getRandomValue("levelballoon");
            String topLeft = components.getRandomValue("levelballoon", center);
            String topRight = components.getRandomValue("levelballoon", center, topLeft);
            String bottomLeft = components.getRandomValue("levelballoon", center, topLeft, topRight);
            String bottomRight = components.getRandomValue("levelballoon", center, topLeft, topRight, bottomLeft);
            Set<String> balloons = new HashSet<String>(Arrays.asList(center, topLeft, topRight, bottomLeft, bottomRight));
            assertEquals(5, balloons.size());
        }
        // With two levelbg values excluded, another still comes back.
        assertTrue(components.getRandomValue("levelbg", "levelbg1.png", "levelbg2.png").startsWith("levelbg"));
    }

    @Test
    public void refillAmountsAreDracoinPricesAndValuesWhatTheyBuy() {
        ConfigController config = StaticObjectProvider.getInstance().getConfigController();
        // For Halve It Pack, getValue gives 3 while getRefillAmount, the dracoin price, gives 10.
        assertEquals(3, Integer.parseInt(config.getValue("Halve It Pack")));
        assertEquals(10, Integer.parseInt(config.getRefillAmount("Halve It Pack")));
        assertEquals(5, Integer.parseInt(config.getRefillValue("Premium Clue Pack")));
        assertEquals(5, Integer.parseInt(config.getRefillAmount("Ice Breaker")));
        assertEquals(15, Integer.parseInt(config.getRefillAmount("Time Booster High")));
        // getRefillValue is what a pack gives: 5 for Premium Clue Pack, 30 for Time Booster Mid.
        assertEquals(30, Integer.parseInt(config.getRefillValue("Time Booster Mid")));
        // The second random colour set holds three entries.
        assertEquals(3, config.getRandomColorSet().get(1).length);
    }
}
