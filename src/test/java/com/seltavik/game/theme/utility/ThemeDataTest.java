/*
 * Checks, against a game.db in a temporary folder, how the object master controller picks
 * answer-theme words for each episode, and how ArrayStore saves the category names it has
 * consumed. A class-wide setup hands the folder to GdxTestSupport before any test runs, and both
 * tests share that folder. The first test rewrites every object's answer directly in game.db, then
 * reads words back through the controller. The second test saves through one ArrayStore and reads
 * back through another.
 */
package com.seltavik.game.theme.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.GdxTestSupport;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.theme.pojo.Word;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;

/** The theme's word choice over a real game.db made from assets/game.sql, and its store of consumed categories. */
public class ThemeDataTest {

    /**
     * The folder is created before startHeadless runs and removed after the last test, so the
     * database it holds lasts across both tests.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startHeadless() {
        GdxTestSupport.install(folder.getRoot());
    }

    @Test
    public void answerThemeLevelTakesFiveAnswersOfThreeObjectsOfTheEpisode() throws Exception {
        ObjectMasterController objects = GameDbProvider.getInstance().getObjectMasterController();
        Preferences preferences = Gdx.app.getPreferences(GdxTestSupport.PREFERENCES);
        // the 12 objects, fewer than an episode's 40, make one episode
        objects.setEpisodeAsPerRecord();
        objects.setEntityCountPerEpisode();
        // The count is read back from the preferences where setEntityCountPerEpisode leaves it.
        assertEquals(12, preferences.getInteger("entityCountPerEpisode"));

        // each answer starts with a description, which is no word
        new Database(new File(folder.getRoot(), "game.db").getPath())
                .execSQL("update object_master set answer = 'Description=A thing|One=a|Two=b|Three=c|Four=d|Five=e|Six=f'");
        GdxLauncher launcher = new GdxLauncher();
        Array<Word> words = objects.getCategoryNameAndEntitiesForAnswerTheme(launcher);
        // Fifteen is three objects times five answers each; Six=f never appears, as the set check
        // below confirms.
        assertEquals(15, words.size);
        Set<String> answers = new HashSet<String>();
        for (Word word : words)
            answers.add(word.getWord());
        // Comparing as a set drops order and repeats, since every object now carries the same
        // answers a to e.
        assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c", "d", "e")), answers);

        // an episode whose levels hold only two objects makes no level
        preferences.putInteger("entityCountPerEpisode", 5);
        // Both the stored count and the launcher's episode number change before this second call.
        launcher.episodeNumber = 2;
        assertEquals(0, objects.getCategoryNameAndEntitiesForAnswerTheme(launcher).size);
    }

    @Test
    public void aRemovedCategoryIsNoLongerConsumedWhenLoadedAgain() {
        ArrayStore store = new ArrayStore();
        // Clears any names left by earlier runs, so the loaded list holds only what this test
        // adds.
        store.removeAllCategoriesFromArray();
        store.addCategoryNameToArray("pronoun");
        store.addCategoryNameToArray("preposition");
        store.removeCategoryFromArray("pronoun");

        // A new store sees the removal only through loadSettings, so removeCategoryFromArray must
        // save the change and not only edit memory.
        ArrayStore loaded = new ArrayStore();
        loaded.loadSettings();
        assertEquals(Arrays.asList("preposition"), loaded.getCategoryNamesStored());
    }
}
