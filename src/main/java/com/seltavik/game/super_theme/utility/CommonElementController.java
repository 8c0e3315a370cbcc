/*
 * Fetches values from common_element by key: getValue returns the first matching row's value or
 * null, and getRandomValue splits that value on '|' and picks one part at random.
 */
package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;

/**
 * Key/value table common_element of staticObjects: image file names under Template/.
 */
public class CommonElementController extends EvDbTableController {

    public CommonElementController(Database m_database) {
        super(m_database);
    }

    public String getValue(String key) {
        String value = null;
        try {
            DatabaseCursor result = database.rawQuery("select value from common_element where key = '" + key + "'");
            result.moveToFirst();
            if (!result.isAfterLast())
                value = result.getString(0);
            result.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * One of the '|'-separated alternatives stored for the key.
     */
    public String getRandomValue(String key) {
        // Needs the key to exist, since a null from getValue throws NullPointerException here;
        // split drops trailing empty parts, so 'a|b|' gives two choices.
        String[] values = getValue(key).split("\\|");
        return values[MathUtils.random(values.length - 1)];
    }
}
