/*
 * Singleton that holds the trivia scoring rules: an external score that is the input doubled, and
 * a one-to-three rating based on ThemeLauncher's minimum score.
 */
package com.seltavik.game.theme.utility;

import com.seltavik.game.GdxLauncher;

public class ThemeAlgo {
    private static ThemeAlgo ourInstance = new ThemeAlgo();

    public static ThemeAlgo getInstance() {
        return ourInstance;
    }

    private ThemeAlgo() {
    }

    public int getScoreOnExternalTriviaCrack(int score, GdxLauncher launcher) {

        return score * 2;

    }

    public int getRatingOnTriviaCrack(int score, GdxLauncher launcher) {
        int rating;
        int targetscor;
        targetscor = ThemeLauncher.getInstance().minimumScoreRequired * 2;
        // With minimumScoreRequired 10 the target is 20, so 60 or more rates 3, 40 to 59 rates 2
        // and below 40 rates 1; the level1 flag overrides this to 3.
        if (score >= targetscor * 3) {
            rating = 3;
        } else if (score < targetscor * 3 && score >= targetscor * 2) {
            rating = 2;
        } else {
            rating = 1;
        }
        if (ThemeLauncher.getInstance().level1) {
            rating = 3;
        }
        return rating;
    }

    public int getTargetScore(int score){
        return score;
    }
}
