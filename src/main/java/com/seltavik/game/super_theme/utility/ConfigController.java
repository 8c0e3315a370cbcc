/*
 * Reads config rows by key: the three column getters each go through getColumn, and the random and
 * goal helpers build on getValue, with getRandomColorSet splitting one random alternative further
 * into RGB triples.
 */
package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;

import java.util.ArrayList;
import java.util.List;

/**
 * Config table of staticObjects: key, value, refill_amount (dracoin price) and refill_value (what the price buys).
 */
public class ConfigController extends EvDbTableController {

    public ConfigController(Database m_database) {
        super(m_database);
    }

    public String getValue(String key) {
        return getColumn("value", key);
    }

    public String getRefillAmount(String key) {
        return getColumn("refill_amount", key);
    }

    public String getRefillValue(String key) {
        return getColumn("refill_value", key);
    }

    /**
     * One of the '|'-separated alternatives stored for the key.
     */
    public String getRandomValue(String key) {
        String[] values = getValue(key).split("\\|");
        // MathUtils.random(n) includes n, so length - 1 keeps the index in range; e.g. 'a|b|c'
        // gives an index from 0 to 2.
        return values[MathUtils.random(values.length - 1)];
    }

    /**
     * One colour set of 'Splashcolor' ('r,g,b;r,g,b' alternatives): the background RGB, then the text RGB.
     */
    public List<int[]> getRandomColorSet() {
        List<int[]> colorSet = new ArrayList<int[]>();
        // e.g. the alternative '10,20,30;255,255,255' yields two arrays, {10,20,30} then
        // {255,255,255}.
        for (String color : getRandomValue("Splashcolor").split(";")) {
            String[] rgb = color.split(",");
            // Each colour needs at least three comma parts, spaces allowed; fewer throws
            // ArrayIndexOutOfBoundsException, a non-number NumberFormatException, and extra parts
            // are ignored.
            colorSet.add(new int[]{Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim())});
        }
        return colorSet;
    }

    public String getEpisodeGoal() {
        return getValue("GOAL");
    }

    public String getLevelGoal() {
        return getValue("LevelGoal");
    }

    private String getColumn(String column, String key) {
        String value = null;
        try {
            DatabaseCursor result = database.rawQuery("select " + column + " from config where key = '" + key + "'");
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
