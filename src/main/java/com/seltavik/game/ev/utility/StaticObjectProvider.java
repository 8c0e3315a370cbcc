/*
 * Opens the static objects database once, on the first getInstance call, and shares that one
 * connection among seven table controllers handed out by the getters. The database is made or
 * remade through GameDbProvider.openDatabase, which rebuilds the file from its script when the
 * extraction flag is true or the file is missing.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.sql.Database;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.super_theme.utility.AnimationController;
import com.seltavik.game.super_theme.utility.AppMessageController;
import com.seltavik.game.super_theme.utility.CommonElementController;
import com.seltavik.game.super_theme.utility.ConfigController;
import com.seltavik.game.super_theme.utility.DelusionController;
import com.seltavik.game.super_theme.utility.EventSoundController;
import com.seltavik.game.super_theme.utility.StandardComponentController;

/**
 * The static objects database (staticObjects.sqlite), made again from assets/staticObjects.sql for a new app version.
 */
public class StaticObjectProvider {

    private static StaticObjectProvider ourInstance;

    private final StandardComponentController standardComponentController;
    private final CommonElementController commonElementController;
    private final EventSoundController eventSoundController;
    private final AppMessageController appMessageController;
    private final AnimationController animationController;
    private final ConfigController configController;
    private final DelusionController delusionController;

    /**
     * The instance is built lazily on the first call, so the first caller pays for opening and, if
     * needed, rebuilding the database. If openDatabase throws GdxRuntimeException, ourInstance
     * stays null and the next call tries again.
     */
    public static StaticObjectProvider getInstance() {
        if (ourInstance == null)
            ourInstance = new StaticObjectProvider();
        return ourInstance;
    }

    private StaticObjectProvider() {
        // The script runs inside one BEGIN and COMMIT, split at each semicolon that ends a line.
        // On failure, a newly made file is deleted before the exception is thrown.
        Database database = GameDbProvider.openDatabase(EvConstant.STATIC_DB_NAME, "staticObjects.sql",
                EvCommon.getInstance().getExtractionFlag(EvVariable.STATIC_DB_CURRENT_VERSION));
        // All seven controllers get the same Database object, and nothing in this class closes it.
        standardComponentController = new StandardComponentController(database);
        commonElementController = new CommonElementController(database);
        eventSoundController = new EventSoundController(database);
        appMessageController = new AppMessageController(database);
        animationController = new AnimationController(database);
        configController = new ConfigController(database);
        delusionController = new DelusionController(database);
    }

    public StandardComponentController getStandardComponentController() {
        return standardComponentController;
    }

    public CommonElementController getCommonElementController() {
        return commonElementController;
    }

    public EventSoundController getEventSoundController() {
        return eventSoundController;
    }

    public AppMessageController getAppMessageController() {
        return appMessageController;
    }

    public AnimationController getAnimationController() {
        return animationController;
    }

    public ConfigController getConfigController() {
        return configController;
    }

    public DelusionController getDelusionController() {
        return delusionController;
    }
}
