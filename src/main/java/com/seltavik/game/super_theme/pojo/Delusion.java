/*
 * Immutable delusion record built in two steps: DelusionBuilder takes the six required values in
 * its constructor, its chained setters add direction and entry sound, and build() hands the
 * builder to the private constructor, which copies those eight values across.
 */
package com.seltavik.game.super_theme.pojo;

/**
 * One row of the delusion table. Motion, speed, positive flag, action, type and hits to kill
 * are not read by DelusionController and keep their defaults.
 */
public class Delusion {

    private int id;
    private String name;
    private String image;
    private String desc;
    private String killSound;
    private int hasAnimation;
    private String direction;
    private String entrySound;
    private String motion;
    private int speed;
    private int positiveFlag;
    private String action;
    private String type;
    private String hitsToKill;

    /**
     * Reads the builder's private fields directly, which Java allows because the builder is nested
     * in this class.
     */
    private Delusion(DelusionBuilder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.image = builder.image;
        this.desc = builder.desc;
        this.killSound = builder.killSound;
        this.hasAnimation = builder.hasAnimation;
        this.direction = builder.direction;
        this.entrySound = builder.entrySound;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }

    public String getKillSound() {
        return killSound;
    }

    public int getHasAnimation() {
        return hasAnimation;
    }

    public String getDirection() {
        return direction;
    }

    public String getEntrySound() {
        return entrySound;
    }

    public String getMotion() {
        return motion;
    }

    public int getSpeed() {
        return speed;
    }

    public int getPositiveFlag() {
        return positiveFlag;
    }

    public String getAction() {
        return action;
    }

    public String getType() {
        return type;
    }

    public String getHitsToKill() {
        return hitsToKill;
    }

    public static class DelusionBuilder {
        private final int id;
        private final String name;
        private final String image;
        private final String desc;
        private final String killSound;
        private final int hasAnimation;
        /**
         * Left null unless setDirection is called before build().
         */
        private String direction;
        private String entrySound;

        /**
         * hasAnimation is kept as the stored int flag, not a boolean; no argument is checked, so a
         * null string passes straight into the Delusion.
         */
        public DelusionBuilder(int id, String name, String image, String desc, String killSound, int hasAnimation) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.desc = desc;
            this.killSound = killSound;
            this.hasAnimation = hasAnimation;
        }

        /**
         * Returns the same builder so calls chain, e.g. new
         * DelusionBuilder(...).setDirection(d).setEntrySound(s).build(); calling it again
         * overwrites the earlier value.
         */
        public DelusionBuilder setDirection(String direction) {
            this.direction = direction;
            return this;
        }

        public DelusionBuilder setEntrySound(String entrySound) {
            this.entrySound = entrySound;
            return this;
        }

        /**
         * Each call makes a new Delusion from the builder's current values, so one builder can
         * produce several objects.
         */
        public Delusion build() {
            return new Delusion(this);
        }
    }
}
