/*
 * Looks up one value in the animation table by key, reading the first column of the first matching
 * row and returning null when no row matches or the query throws SQLiteGdxException, which is only
 * printed.
 */
package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;

/**
 * Key/value table animation of staticObjects: folder names under Animation/.
 */
public class AnimationController extends EvDbTableController {

    public AnimationController(Database m_database) {
        super(m_database);
    }

    public String getValue(String key) {
        String value = null;
        try {
            DatabaseCursor result = database.rawQuery("select value from animation where key = '" + key + "'");
            result.moveToFirst();
            if (!result.isAfterLast())
                value = result.getString(0);
            result.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return value;
    }
}
