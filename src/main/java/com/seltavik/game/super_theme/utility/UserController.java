package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.DatabaseCursor;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.ev.utility.EvDbTableController;

public class UserController extends EvDbTableController {

    /**
     * Constructor to initialize the sql database.
     * @param m_database database holding the user table
     */
    public UserController(Database m_database) {
        super(m_database);
    }

    /**
     * This method is returning the dracoin balance
     * @return dracoin balance
     */
    public int getDracoinsBalance() {
        int balance = 0;
        try {
            DatabaseCursor result = database.rawQuery("select value from user where key = '" + EvVariable.DRACOINS_USER_DB_KEY + "'");
            result.moveToFirst();
            if (!result.isAfterLast())
                balance = result.getInt(0);
            result.close();
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
        return balance;
    }

    /**
     * This method is responsible for storing the dracoin balance
     * @param balance new dracoin balance
     */
    public void setDracoinsBalance(int balance) {
        try {
            database.execSQL("update user set value = " + balance + " where key = '" + EvVariable.DRACOINS_USER_DB_KEY + "'");
        } catch (SQLiteGdxException e) {
            e.printStackTrace();
        }
    }
}
