package com.seltavik.game.ev.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.sql.Database;
import com.badlogic.gdx.sql.SQLiteGdxException;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.super_theme.utility.AuxiliaryMasterController;
import com.seltavik.game.theme.utility.ObjectMasterController;
import com.seltavik.game.theme.utility.QualifierDetailController;

/**
 * The game content database (game.db), made again from assets/game.sql for a new app version.
 */
public class GameDbProvider {

    private static GameDbProvider ourInstance;

    private final ObjectMasterController objectMasterController;
    private final QualifierDetailController qualifierDetailController;
    private final AuxiliaryMasterController auxiliaryMasterController;

    public static GameDbProvider getInstance() {
        if (ourInstance == null)
            ourInstance = new GameDbProvider();
        return ourInstance;
    }

    private GameDbProvider() {
        Database database = openDatabase(EvConstant.PRODUCTION_DB_NAME, "game.sql",
                EvCommon.getInstance().getExtractionFlag(EvVariable.PRODUCTION_DB_CURRENT_VERSION));
        objectMasterController = new ObjectMasterController(database);
        qualifierDetailController = new QualifierDetailController(database);
        auxiliaryMasterController = new AuxiliaryMasterController(database);
    }

    /**
     * Opens the database file among the game's local files; when it does not exist, or when remake is set,
     * it is made afresh by running the SQL script of the same name shipped in the assets.
     * @throws GdxRuntimeException when the database cannot be opened or made
     */
    static Database openDatabase(String fileName, String scriptName, boolean remake) {
        FileHandle file = Gdx.files.local(fileName);
        boolean create = remake || !file.exists();
        if (create)
            file.delete();
        try {
            Database database = new Database(file.file().getAbsolutePath());
            if (create) {
                database.execSQL("BEGIN");
                for (String statement : Gdx.files.internal(scriptName).readString("UTF-8").split(";\\s*\\n"))
                    if (statement.trim().length() > 0)
                        database.execSQL(statement);
                database.execSQL("COMMIT");
            }
            return database;
        } catch (SQLiteGdxException e) {
            if (create)
                file.delete();
            throw new GdxRuntimeException("Cannot open " + fileName, e);
        }
    }

    public ObjectMasterController getObjectMasterController() {
        return objectMasterController;
    }

    public QualifierDetailController getQualifierDetailController() {
        return qualifierDetailController;
    }

    public AuxiliaryMasterController getAuxiliaryMasterController() {
        return auxiliaryMasterController;
    }
}
