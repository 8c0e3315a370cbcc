/*
 * Immutable weapon record built in two steps: WeaponBuilder's constructor takes the six required
 * values, setIntensity and setWiltingAnimation add two optional ones, and build() passes the
 * builder to the private constructor, which copies those eight values.
 */
package com.seltavik.game.super_theme.pojo;

/**
 * One row of the weapon table. Has-animation and one-liner are not read by WeaponController
 * and keep their defaults.
 */
public class Weapon {

    private int id;
    private String name;
    private String image;
    private String sound;
    private String desc;
    private int value;
    private int intensity;
    private String wiltingAnimation;
    private int hasAnimation;
    private String oneLiner;

    private Weapon(WeaponBuilder builder) {
        this.id = builder.id;
        this.name = builder.name;
        this.image = builder.image;
        this.sound = builder.sound;
        this.desc = builder.desc;
        this.value = builder.value;
        this.intensity = builder.intensity;
        this.wiltingAnimation = builder.wiltingAnimation;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSound() {
        return sound;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    public int getIntensity() {
        return intensity;
    }

    public String getWiltingAnimation() {
        return wiltingAnimation;
    }

    public int getHasAnimation() {
        return hasAnimation;
    }

    public String getOneLiner() {
        return oneLiner;
    }

    public static class WeaponBuilder {
        private final int id;
        private final String name;
        private final String image;
        private final String sound;
        private final String desc;
        private final int value;
        /**
         * Not final, unlike the required fields: stays 0 unless setIntensity is called before
         * build().
         */
        private int intensity;
        /**
         * Stays null unless setWiltingAnimation is called.
         */
        private String wiltingAnimation;

        /**
         * No argument is checked, so null strings pass into the Weapon unchanged.
         */
        public WeaponBuilder(int id, String name, String image, String sound, String desc, int value) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.sound = sound;
            this.desc = desc;
            this.value = value;
        }

        /**
         * Returns this so the setters chain; the last value set before build() wins.
         */
        public WeaponBuilder setIntensity(int intensity) {
            this.intensity = intensity;
            return this;
        }

        public WeaponBuilder setWiltingAnimation(String wiltingAnimation) {
            this.wiltingAnimation = wiltingAnimation;
            return this;
        }

        /**
         * Copies the builder's current values into a new Weapon on each call, so later setter
         * calls don't change Weapons already built.
         */
        public Weapon build() {
            return new Weapon(this);
        }
    }
}
