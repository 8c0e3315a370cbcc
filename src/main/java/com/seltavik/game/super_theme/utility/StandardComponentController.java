/*
 * Reads values from standard_component by key and, in getRandomValue, picks one '|'-separated
 * alternative at random while avoiding the ones the caller excludes.
 */
package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Key/value table standard_component of staticObjects: image file names under Standard_component/<folder>/.
 */
public class StandardComponentController extends EvDbTableController {

    public StandardComponentController(Database m_database) {
        super(m_database);
    }

    public String getValue(String key) {
        String value = null;
        try {
            DatabaseCursor result = database.rawQuery("select value from standard_component where key = '" + key + "'");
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
     * One of the '|'-separated alternatives stored for the key, none of the exclusions while another is left.
     */
    public String getRandomValue(String key, String... exclusions) {
        List<String> values = Arrays.asList(getValue(key).split("\\|"));
        // Copied because the Arrays.asList view is fixed-size, and removeAll on it would throw
        // UnsupportedOperationException as soon as it found a match.
        List<String> left = new ArrayList<String>(values);
        left.removeAll(Arrays.asList(exclusions));
        // Falls back to the full list when every alternative is excluded, e.g. value 'a|b' with
        // exclusions a and b still returns a or b; a value listed twice is twice as likely.
        if (left.isEmpty())
            left = values;
        return left.get(MathUtils.random(left.size() - 1));
    }
}
