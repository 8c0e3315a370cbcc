package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.badlogic.gdx.utils.StringBuilder;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvDbTableController;
import com.seltavik.game.super_theme.pojo.Episode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This class is the controller class for Episode table. This class contains all
 * the basic crud operations and some more common operations that might be
 * required to be executed on episode table.
 */
public class EpisodeController extends EvDbTableController {

    /**
     * Per-level values are kept in one text column, joined by this delimiter, for example "1-0-0".
     * unlockNextEpisode and the LIKE patterns in getEpisodeForSelectedLevel use a literal "-", so
     * a change here must be made there too.
     */
    private final String VALUE_DELIMITER = "-";

    private Preferences preferences;

    public EpisodeController(Database m_database) {
        super(m_database);
        // The "lastEpisodeNo" key read by getAllRecords and isLastEpisode comes from this
        // preferences file.
        preferences = Gdx.app.getPreferences("gamePreference");
    }

    /**
     * This method returns all the episodes, limited to the last episode number
     * stored in preferences
     *
     * @return list of episodes ordered by current level
     */

    public List<Episode> getAllRecords() {

        List<Episode> episodeLst = new ArrayList<Episode>();
        // When the key has never been stored, MAX_EPISODE_COUNT is used, and the value becomes the
        // row limit of the query.
        int effectiveEpisodeCount = preferences.getInteger("lastEpisodeNo", EvConstant.MAX_EPISODE_COUNT);
        DatabaseCursor result = null;
        // The list follows current_Level order, not the insertion order of the table.
        String query = "select * from episode order by [current_Level] limit "+effectiveEpisodeCount;
        try {

            result = database.rawQuery(query);
            result.moveToFirst();

            while (!result.isAfterLast()) {
                // Columns are read by position from select *, so this depends on the column order
                // of the episode table.
                episodeLst.add(new Episode(result.getString(0),result.getInt(1),
                        result.getString(2),result.getString(3),result.getString(4),result.getString(5), result.getString(6),result.getString(7)));
                result.moveToNext();
            }
            result.close();
        } catch (SQLiteGdxException e) {

            e.printStackTrace();
        } finally {
            // This covers the path where the query or the loop throws. On success the cursor was
            // already closed inside the try.
            if (result != null)
                result.close();
        }
        return episodeLst;
    }

    /**
     * This method getting the details of particular episode.
     *
     * @param id of the episode
     * @return episode details in Episode object
     */

    public Episode getDetail(String id) {

        Episode episode = null;
        DatabaseCursor result = null;
        // LIKE treats % and _ in the id as wildcards. In SQLite it also ignores ASCII case.
        String query = "select * from episode where [category_id] like '"+id +"' order by [current_Level]";
        try {

            result = database.rawQuery(query);
            result.moveToFirst();

            // Each row overwrites the last, so with several matches the one with the highest
            // current_Level is returned. The result is null when nothing matches or the query
            // fails.
            while (!result.isAfterLast()) {
                episode = new Episode(result.getString(0), result.getInt(1),
                        result.getString(2), result.getString(3), result.getString(4),
                        result.getString(5), result.getString(6), result.getString(7));
                result.moveToNext();
            }
            result.close();
        } catch (SQLiteGdxException e) {

            e.printStackTrace();
        } finally {

            if (result != null) {
                result.close();
            }
        }
        return episode;
    }

    /**
     * This method is responsible for unlocking a level
     *
     * @param category_id whose lock status needs to be updated
     * @param episode_status on which the lock status has to be introduced
     * @param levelId  position of the lock status to be updated
     */
    public void unlockLevel(String category_id,
            String episode_status,
            int levelId) {
        updateValue(category_id,episode_status,levelId,1,"updateLevelLockStatus");
    }

    /**
     * This method is responsible for updating the score of a level
     *
     * @param category_id whose score needs to be updated
     * @param episode_status current score string of the episode
     * @param levelId  position of the score to be updated
     * @param score new score of the level
     */
    public void updateLevelScore(String category_id,
            String episode_status,
            int levelId,
            int score) {
        updateValue(category_id,episode_status,levelId,score,"updateLevelScoreValue");
    }

    /**
     * This method is responsible for updating the stars of a level
     *
     * @param category_id whose stars need to be updated
     * @param episode_status current stars string of the episode
     * @param levelId  position of the stars to be updated
     * @param score new stars of the level
     */
    public void updateLevelStars(String category_id,
            String episode_status,
            int levelId,
            int score) {
        updateValue(category_id,episode_status,levelId,score,"updateLevelStarsValue");
    }

    /**
     * This method replaces the value of a level inside a delimited value string
     * and stores it in the column selected by the update type
     *
     * @param category_id whose value needs to be updated
     * @param levels  current delimited value string for the provided category
     * @param levelId  position of the value to be updated
     * @param value  updated value
     * @param query type of update (lock status, score or stars)
     */
    public void updateValue(String category_id,
            String levels,
            int levelId,
            int value,
            String query) {

        // levelId is 1-based and counts across all episodes, so the modulo gives the slot inside
        // one episode. With 40 levels per episode, level 45 gives (45-1)%40 = 4, the fifth slot.
        // levels must hold at least levelPosition+1 entries, and levelId 0 gives -1, which is out
        // of range.
        int levelPosition = (levelId-1)%EvConstant.LEVEL_PER_EPISODE;
        String tempStatus[] = levels.split(VALUE_DELIMITER);
        // Only this slot changes. The other entries are written back as the same text.
        tempStatus[levelPosition] = ""+value;

        StringBuilder statusStr = new StringBuilder();
        String qry = null;

        // Rejoins the entries with no trailing delimiter. split has already dropped any trailing
        // empty entries.
        for (int j=0;j<tempStatus.length;j++) {

            if (tempStatus.length-1 == j){
                statusStr.append(tempStatus[j]);
            }else {
                statusStr.append(tempStatus[j]+VALUE_DELIMITER);
            }
        }

        // The type string picks the column. Any other value leaves qry null.
        switch (query) {
            case "updateLevelLockStatus":
                // Every row whose category_id matches the LIKE pattern is updated.
                qry = "UPDATE episode SET status = '"+statusStr.toString()+"' WHERE category_id like '"+category_id+"'";
                break;
            case "updateLevelScoreValue":
                qry = "UPDATE episode SET score = '"+statusStr.toString()+"' WHERE category_id like '"+category_id+"'";
                break;
            case "updateLevelStarsValue":
                qry = "UPDATE episode SET stars = '"+statusStr.toString()+"' WHERE category_id like '"+category_id+"'";
                break;
        }
        try {
            database.execSQL(qry);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method updates the status of the levels in episode table according to  status string formed
     */
    public void unlockAllLevels() {

        StringBuilder statusStr = new StringBuilder("");
        String qry = "";
        for (int i=0;i<EvConstant.LEVEL_PER_EPISODE;i++) {
            // Index 39 is the only entry written without a trailing delimiter. The string ends
            // cleanly only when LEVEL_PER_EPISODE is 40.
            if (39 == i) {
                statusStr.append("1");
            }else {
                statusStr.append("1"+VALUE_DELIMITER);
            }
        }
        // There is no WHERE clause, so every episode row gets the same all-unlocked status.
        qry = "UPDATE episode SET status = '"+statusStr.toString()+"'";

        try {
            database.execSQL(qry);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }

    }

    /**
     * This method updates currently played level in episode table
     * @param category_id id of the episode which has to be updated
     * @param currentLevel current level number
     */
    public void updateCurrentLevel(String category_id, int currentLevel) {
        // Every row whose category_id matches the LIKE pattern is updated.
        String query = "UPDATE episode SET current_Level = '"+currentLevel+"' where category_id like '"+category_id+"'";
        try {
            database.execSQL(query);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is responsible for updating last played level on particular episode
     * @param category_id id of the episode
     * @param lastPlayedLevel current level number
     */
    public void updateLastPlayedLevel(String category_id, int lastPlayedLevel) {
        String query = "UPDATE episode SET lastLevelPlayed = '"+lastPlayedLevel+"' where category_id like '"+category_id+"'";
        try {
            database.execSQL(query);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is responsible for unlocking the starting level of next episode,
     * whenever previous episodes last level is completed
     * @param levelNum current level completed
     */
    public void unlockNextEpisode(int levelNum) {
        String status = null;

        DatabaseCursor result = null;
        // The next episode is the row whose current_Level equals the level after the completed
        // one.
        String query = "select status from episode where [current_Level]="+(levelNum+1);
        try {
            result = database.rawQuery(query);
            result.moveToFirst();

            while (!result.isAfterLast()) {
                // If several rows match, the last one read supplies the status.
                status = result.getString(0);
                result.moveToNext();
            }
            result.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }finally {
            if (result != null) {
                result.close();
            }
        }

        String updateQuery = null;
        // When no row matches or the status is empty, nothing is written.
        if (status != null && !status.isEmpty()) {
            String temp[] = status.split("-");
            // Only the first slot of the next episode is unlocked. All other slots keep their
            // stored values.
            temp[0] = "1";
            StringBuilder statusStr = new StringBuilder("");

            for (int j=0;j<temp.length;j++) {
                if (j == temp.length-1) {
                    statusStr.append(temp[j]);
                }else {
                    statusStr.append(temp[j]+"-");
                }
            }
            // This updates every row with that current_Level, not only the row that was read.
            updateQuery = "UPDATE episode SET status = '"+statusStr.toString()+"' WHERE current_Level = "+(levelNum+1);
            try {
                database.execSQL(updateQuery);
            } catch (SQLiteGdxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method returns the total number of episodes
     * @return number of episodes
     */
    public int getEpisodesCount() {
        DatabaseCursor result = null;
        String query = "select count(category_id) from episode";
        int count = 0;
        try {

            result = database.rawQuery(query);
            result.moveToFirst();

            // A count query always returns exactly one row, so column 0 is read without a loop.
            // The method returns 0 if the query fails.
            count = result.getInt(0);

            result.close();
        } catch (SQLiteGdxException e) {

            e.printStackTrace();
        } finally {
            if (result != null)
                result.close();
        }
        return count;
    }

    /**
     * Returns the splitted values of level from the string
     * @param level string to be split
     * @return value of the string contanied ib cells of array list
     */
    public List<String> getLevelsAsList (String level) {

        // Arrays.asList gives a fixed-size list. Calling add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(level.split(VALUE_DELIMITER));
    }

    /**
     * This method returns level for dynamic level episodes
     * @return level numbers 1 to 200 as strings
     */
    public List<String> getLevelsAsListForDynamicLevels () {

        List<String> length = new ArrayList<String>();
        // Levels 1 to 200 inclusive. This is the same 200 bound used by
        // getEpisodesForDynamicLevels.
        for (int i = 1; i <= 200; i++) {
            length.add(String.valueOf(i));
        }
        return length;
    }

    /**
     * This method returns the level status of the particular level
     * @param levelStatus string contanit the status of the all levels
     * @param position position at which the level status is needed
     * @return level status of the particular level
     */
    public int getLevelStatus (String levelStatus, int position) {
        // position is a 0-based index into the split string. A non-numeric entry throws
        // NumberFormatException, and an out-of-range position throws
        // ArrayIndexOutOfBoundsException.
        int tempStatus =  Integer.parseInt(levelStatus.split(VALUE_DELIMITER)[position]);
        return tempStatus;
    }

    /**
     * This method returns the start level from the levels string
     * @param levels contanis levels of the episode
     * @return first level of the episode
     */
    public String getStartingLevel (String levels) {
        // An empty string returns "", because splitting "" gives one empty entry.
        return levels.split(VALUE_DELIMITER)[0];
    }

    /**
     * This method returs the stars of the particular level
     * @param levelStars contains the stars of the all levels of the episode
     * @param position position at which the level stars are needed
     * @return stars of the level
     */
    public int getLevelStars (String levelStars, int position) {
        return Integer.parseInt(levelStars.split(VALUE_DELIMITER)[position]);
    }

    /**
     * This method returns the score of the particular level
     * @param levelScores contains the score of the all levels of the episode
     * @param position position at which the level score is needed
     * @return score of the level
     */
    public int getLevelScore (String levelScores, int position) {
        return Integer.parseInt(levelScores.split(VALUE_DELIMITER)[position]);
    }

    /**
     * This method will check whether the level is the last level of the episode
     * @param levels levels string of the episode
     * @param levelNumber level number to check
     * @return true if the level is the last one in the levels string
     */
    public boolean isLastLevel (String levels, int levelNumber) {
        // The last entry must parse as an integer, or NumberFormatException is thrown.
        int lastLevel = Integer.parseInt(levels.split(VALUE_DELIMITER)[(levels.split(VALUE_DELIMITER).length - 1)]);

        if (lastLevel == levelNumber) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * This method will check whether the level belongs to the last episode
     * @param levelNumber level number to check
     * @return true if the level number divided by 40 equals the last episode number
     */
    public boolean isLastEpisode (int levelNumber) {
        // This is integer division. With 40 levels per episode, levels 80 to 119 give 2 and level
        // 79 gives 1.
        if (preferences.getInteger("lastEpisodeNo", EvConstant.MAX_EPISODE_COUNT) == (levelNumber/EvConstant.LEVEL_PER_EPISODE)) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * This method returns data of episodes till dynamic levels end
     * @return episodes with current level up to 200
     */
    public List<Episode> getEpisodesForDynamicLevels() {

        List<Episode> episodeLst = new ArrayList<Episode>();
        DatabaseCursor result = null;
        // The bound of 200 must stay in step with getLevelsAsListForDynamicLevels.
        String query = "select * from episode where current_Level <= 200 order by current_Level";
        try {

            result = database.rawQuery(query);
            result.moveToFirst();

            while (!result.isAfterLast()) {
                episodeLst.add(new Episode(result.getString(0),
                        result.getInt(1),
                        result.getString(2),
                        result.getString(3),
                        result.getString(4),
                        result.getString(5),
                        result.getString(6),
                        result.getString(7)));
                result.moveToNext();
            }
            result.close();
        } catch (SQLiteGdxException e) {

            e.printStackTrace();
        } finally {
            if (result != null)
                result.close();
        }
        return episodeLst;
    }

    /**
     * This method returns episode for selected level
     * @param levelNo selected level
     * @return episode details
     */
    public Episode getEpisodeForSelectedLevel(int levelNo) {

        Episode episode = null;
        DatabaseCursor result = null;
        // The three patterns match levelNo as a whole entry in the middle, at the start or at the
        // end of the string, so 12 does not match inside 112. A levels string with a single entry
        // and no delimiter matches none of them.
        String query = "select * from episode where levels like ('%-"+levelNo+"-%') OR levels like ('"
                +levelNo+"-%') OR levels like ('%-"+levelNo+"')";
        try {

            result = database.rawQuery(query);
            result.moveToFirst();

            while (!result.isAfterLast()) {
                // The last matching row wins. The result is null when nothing matches.
                episode = new Episode(result.getString(0), result.getInt(1),
                        result.getString(2), result.getString(3), result.getString(4),
                        result.getString(5), result.getString(6), result.getString(7));
                result.moveToNext();
            }
            result.close();
        } catch (SQLiteGdxException e) {

            e.printStackTrace();
        } finally {

            if (result != null) {
                result.close();
            }
        }
        return episode;
    }

}
