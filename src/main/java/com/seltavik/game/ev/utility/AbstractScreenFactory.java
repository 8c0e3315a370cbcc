package com.seltavik.game.ev.utility;

import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.screen.EpisodesScreen;
import com.seltavik.game.ev.screen.ExternalTriviaScreen;
import com.seltavik.game.ev.screen.HomeScreen;
import com.seltavik.game.ev.screen.LevelsScreen;
import com.seltavik.game.ev.screen.LoaderScreen;
import com.seltavik.game.ev.screen.ScorecardScreen;
import com.seltavik.game.ev.screen.SplashScreen;
import com.seltavik.game.theme.screen.GamePlayScreen;

/**
 * Makes the screen of a state. Every call gives a new screen: screens dispose their stage, skin and
 * asset manager when they are left.
 */
public class AbstractScreenFactory {

    public static AbstractScreen getScreen(GdxLauncher.STATE state, GdxLauncher launcher) {
        switch (state) {
            case SPLASH:
                return new SplashScreen(launcher);
            case HOME:
                return new HomeScreen(launcher);
            case EPISODE:
                return new EpisodesScreen(launcher);
            case LEVELS:
                return new LevelsScreen(launcher);
            case GAMEPLAY:
                return new GamePlayScreen(launcher);
            case LOADING:
                return new LoaderScreen(launcher);
            case EXTERNALTRIVIA:
                return new ExternalTriviaScreen(launcher);
            case SCORECARDSCREEN:
                return new ScorecardScreen(launcher);
            default:
                // WARCHEST and MOREAPPS have no screen
                throw new IllegalArgumentException("No screen for " + state);
        }
    }
}
