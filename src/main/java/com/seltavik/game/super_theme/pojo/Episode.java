/*
 * Holds one episode row as given to the constructor; current level is the only value that can
 * change afterwards, through setCurrentLevel.
 */
package com.seltavik.game.super_theme.pojo;

/**
 * One row of the episode table, in its column order.
 */
public class Episode {

    /**
     * Held as text, not a number, exactly as passed to the constructor.
     */
    private String categoryID;
    private int currentLevel;
    /**
     * Levels, status, score and stars stay raw strings with no parsing here, so callers must
     * interpret their format themselves.
     */
    private String levels;
    private String status;
    private String score;
    private String stars;
    private String lastLevelPlayed;
    private String name;

    public Episode(String categoryID, int currentLevel, String levels, String status, String score, String stars, String lastLevelPlayed, String name) {
        this.categoryID = categoryID;
        this.currentLevel = currentLevel;
        this.levels = levels;
        this.status = status;
        this.score = score;
        this.stars = stars;
        this.lastLevelPlayed = lastLevelPlayed;
        this.name = name;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public String getLevels() {
        return levels;
    }

    public String getStatus() {
        return status;
    }

    public String getScore() {
        return score;
    }

    public String getStars() {
        return stars;
    }
}
