/*
 * Reads and updates rows of the qualifier_detail table through the inherited database handle, and
 * builds QualifierDetail objects from the query cursors. Trivia play draws a random row whose
 * is_used flag is 0. Callers mark rows as used, either one id at a time or as a comma-separated id
 * list. When no unused row remains, the flags are cleared so the pool starts over. Before that
 * reset, getEntityForTrivia moves the shared ThemeLauncher language window forward and stores its
 * bounds in the gamePreference preferences. SQL errors are printed and swallowed, so callers get
 * an empty list, a null or no change instead of an exception.
 */
package com.seltavik.game.theme.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.ev.utility.EvDbTableController;
import com.seltavik.game.super_theme.pojo.QualifierDetail;

import java.util.ArrayList;
import java.util.List;

public class QualifierDetailController extends EvDbTableController {

    /**
     * Opened once in the constructor and used only to store the language window bounds when the
     * trivia pool wraps around.
     */
    private Preferences preferences;

    public QualifierDetailController(Database db) {
        super(db);
        preferences = Gdx.app.getPreferences("gamePreference");
    }

    public List<String> getWrongOptionsForTrivia(int id) {
        List<String> wrongOptions = new ArrayList<String>();
        // Picks up to three random names from rows other than the given id, so a table with fewer
        // than four rows gives a shorter list and an empty table gives an empty list.
        String sql = "select name from [qualifier_detail] where id!=" + id + " order by random() limit 3";
        try {
            DatabaseCursor cursor = database.rawQuery(sql);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                wrongOptions.add(cursor.getString(0));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return wrongOptions;
    }

    public QualifierDetail getDetailForEdubank(int id) {
        QualifierDetail data = null;
        String sql = "select id,name,image,answer from [qualifier_detail]" +
                "  where id = " + id;
        try {
            DatabaseCursor cursor = database.rawQuery(sql);
            cursor.moveToFirst();
            // Each row overwrites data, so the result is the single row matching the id, or null
            // when none matches; builder fields this query does not read are passed as empty
            // strings.
            while (!cursor.isAfterLast()) {
                data = new QualifierDetail.QualifierDetailBuilder(cursor.getInt(0), cursor.getString(1),
                        "", "", cursor.getString(2), "", "", cursor.getString(3)).build();
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return data;
    }

    public QualifierDetail getEntityForTrivia() {
        QualifierDetail qualifierDetail = null;
        try {
            String sql = "select id, name, image, premium_clue,prime_qualifier_001,answer from [qualifier_detail]" +
                    " where is_used =0 order by random() limit 1";
            DatabaseCursor cursor = database.rawQuery(sql);

            // All entries used: advance to the next set of languages, then start over
            if (cursor.getCount() == 0) {
                if (ThemeLauncher.getInstance().normalStructureFlag) {
                    // Shifts the three-wide window of language indices forward by three; the
                    // branches below then clamp or wrap it against the list size.
                    ThemeLauncher.getInstance().languageLowerIndex += 3;
                    ThemeLauncher.getInstance().languageHigherIndex += 3;
                    // Example with 6 names: the window 3..5 becomes 6..8, lower 6 exceeds 5, and
                    // it wraps to 0..2. With 7 names, lower 6 equals size-1, so the next branch
                    // sets higher to 6 and lower to 4.
                    if (ThemeLauncher.getInstance().languageLowerIndex > ThemeLauncher.getInstance().allLanguageNames.size - 1) {
                        ThemeLauncher.getInstance().languageLowerIndex = 0;
                        ThemeLauncher.getInstance().languageHigherIndex = 2;
                    } else if (ThemeLauncher.getInstance().languageLowerIndex == ThemeLauncher.getInstance().allLanguageNames.size - 1) {
                        ThemeLauncher.getInstance().languageHigherIndex = ThemeLauncher.getInstance().languageLowerIndex;
                        ThemeLauncher.getInstance().languageLowerIndex = ThemeLauncher.getInstance().languageHigherIndex - 2;
                    } else if (ThemeLauncher.getInstance().languageLowerIndex < ThemeLauncher.getInstance().allLanguageNames.size - 1
                            && ThemeLauncher.getInstance().languageHigherIndex == ThemeLauncher.getInstance().allLanguageNames.size) {
                        // Example with 8 names: 3..5 becomes 6..8, lower 6 is below 7 and higher 8
                        // equals size, so the window becomes 5..7.
                        ThemeLauncher.getInstance().languageLowerIndex--;
                        ThemeLauncher.getInstance().languageHigherIndex = ThemeLauncher.getInstance().allLanguageNames.size - 1;
                    }
                    // The higher bound is stored under the key languagehigherIndex, with a
                    // lowercase h, and anything reading it must use that exact spelling.
                    preferences.putInteger("languageLowerIndex", ThemeLauncher.getInstance().languageLowerIndex);
                    preferences.flush();
                    preferences.putInteger("languagehigherIndex", ThemeLauncher.getInstance().languageHigherIndex);
                    preferences.flush();
                    // Rebuilt over the inclusive range lower..higher of allLanguageNames.
                    ThemeLauncher.getInstance().currentLanguagesInPlay = new Array<>();
                    for (int i = ThemeLauncher.getInstance().languageLowerIndex;
                         i <= ThemeLauncher.getInstance().languageHigherIndex;
                         i++) {
                        ThemeLauncher.getInstance().currentLanguagesInPlay.add(ThemeLauncher.getInstance().allLanguageNames.get(i));

                    }
                }
                // Clearing every is_used flag before rerunning the same query is what lets the
                // second cursor find a row; if the table has no rows at all, null is returned.
                resetEntity();
                cursor.close();
                cursor = database.rawQuery(sql);
            }


            cursor.moveToFirst();
            // The limit 1 in the query means this loop builds at most one object.
            while (!cursor.isAfterLast()) {
                qualifierDetail = new QualifierDetail.QualifierDetailBuilder(cursor.getInt(0),
                        cursor.getString(1), "", "",
                        cursor.getString(2),
                        cursor.getString(3),
                        cursor.getString(4),
                        cursor.getString(5)).build();
                cursor.moveToNext();
            }
            cursor.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return qualifierDetail;
    }

    private void resetEntity() {
        try {
            String sql = "update [qualifier_detail] set is_used=0";
            database.execSQL(sql);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    public void updateEntityIsUsedStatus(int id) {
        try {
            String sql = "update qualifier_detail set is_used=1 where id=" + id;
            database.execSQL(sql);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }

    }

    /**
     * Expects a comma-separated list of numeric ids, because it is placed directly inside the IN
     * clause.
     */
    public void updateIsUsedStatus(String seletedIds) {
        try {
            String sql = "update [qualifier_detail] set is_used=1 where id in (" + seletedIds + ")";
            database.execSQL(sql);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the input ids that have no row in the table, joined by commas. For example,
     * "4,,9,12" with only 9 missing gives "9". Empty pieces are skipped, and a non-numeric piece
     * throws an uncaught NumberFormatException from parseInt.
     */
    public String getIdsToRemove(String seletedIds) {
        StringBuilder removeIdsBuilder = new StringBuilder();
        String[] ids = seletedIds.split(",");
        for (String unusedIds : ids) {
            if (!unusedIds.isEmpty()) {
                String sql = "select id from [qualifier_detail] where id = " + Integer.parseInt(unusedIds);
                try {
                    DatabaseCursor cursor = database.rawQuery(sql);
                    cursor.moveToFirst();
                    // A zero count marks the id for removal; the comma is added only in front of
                    // entries after the first.
                    if (cursor.getCount() <= 0) {
                        if (removeIdsBuilder.length() > 0) {
                            removeIdsBuilder.append("," + unusedIds);
                        } else {
                            removeIdsBuilder.append(unusedIds);
                        }
                    }
                    cursor.close();
                } catch (SQLiteGdxException e) {
                    e.printStackTrace();
                }
            }
        }
        return removeIdsBuilder.toString();

    }

}
