package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.utility.EvDbTableController;

/**
 * Reads and writes the key/value rows of the premium table.
 */
public class PremiumController extends EvDbTableController {

    /**
     * Constructor to initialize the sql database.
     * @param m_database database holding the premium table
     */
    public PremiumController(Database m_database) {
        super(m_database);
    }

    /**
     * This method is responosible for storing balance
     * @param key key of the row where the value is to be stored
     * @param balance balance amount
     */
    public void updateBalance(String key, int balance) {
        // The balance is written as quoted text to every row whose key matches the LIKE pattern.
        // If no row has the key, nothing is written.
        String qry = "update premium set value ='"+ balance +"' where key like '"+key+"'";
        try {
            database.execSQL(qry);
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is returning balance value
     * @param key key of the row for which the balance is required
     * @return return balance
     */
    public int getBalance(String key) {
        int balance=0;
        DatabaseCursor result = null;

        String query = "SELECT value FROM premium where key like '"+key+"'";
        try {
            result = database.rawQuery(query);
            result.moveToFirst();

            while (!result.isAfterLast()) {
                // The last matching row wins. The result is 0 when no row matches or the query
                // fails.
                balance = result.getInt(0);
                result.moveToNext();
            }
            result.close();
        } catch (SQLiteGdxException e) {

            e.printStackTrace();
        }
        return balance;
    }
}
