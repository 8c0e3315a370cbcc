/*
 * Lazily creates one shared holder for the player's progress database: the first getInstance call
 * opens it through GameDbProvider and wraps the same Database handle in four table controllers,
 * which the getters then return unchanged. Later calls get that same instance back.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.sql.Database;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.super_theme.utility.EdubankController;
import com.seltavik.game.super_theme.utility.EpisodeController;
import com.seltavik.game.super_theme.utility.PremiumController;
import com.seltavik.game.super_theme.utility.UserController;

/**
 * The player's progress database (user.db), made once from assets/user.sql and never overwritten.
 */
public class UserDBProvider {

    /**
     * Null until the first getInstance call; every later call returns this object.
     */
    private static UserDBProvider ourInstance;

    private final EpisodeController episodeController;
    private final PremiumController premiumController;
    private final EdubankController edubankController;
    private final UserController userController;

    public static UserDBProvider getInstance() {
        if (ourInstance == null)
            ourInstance = new UserDBProvider();
        return ourInstance;
    }

    /**
     * Private so getInstance is the way in; the four controllers share the one Database opened
     * here, so writes made through one are seen by the others.
     */
    private UserDBProvider() {
        Database database = GameDbProvider.openDatabase(EvConstant.USER_DB_NAME, "user.sql", false);
        episodeController = new EpisodeController(database);
        premiumController = new PremiumController(database);
        edubankController = new EdubankController(database);
        userController = new UserController(database);
    }

    public EpisodeController getEpisodeController() {
        return episodeController;
    }

    public PremiumController getPremiumController() {
        return premiumController;
    }

    public EdubankController getEdubankController() {
        return edubankController;
    }

    public UserController getUserController() {
        return userController;
    }
}
