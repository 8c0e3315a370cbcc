/*
 * Reads message text from app_message by key, returning the value column of the first matching
 * row, or null when none matches or the query fails.
 */
package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;

/**
 * Key/value table app_message of staticObjects: message texts.
 */
public class AppMessageController extends EvDbTableController {

    public AppMessageController(Database m_database) {
        super(m_database);
    }

    public String getValue(String key) {
        String value = null;
        try {
            DatabaseCursor result = database.rawQuery("select value from app_message where key = '" + key + "'");
            result.moveToFirst();
            // On an empty result, moveToFirst leaves the cursor past the end, so the value stays
            // null for an unknown key.
            if (!result.isAfterLast())
                value = result.getString(0);
            result.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return value;
    }
}
