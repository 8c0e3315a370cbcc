/*
 * Mixes on-screen text for demos, weapons and prompts with key strings for icons, shown-flags and
 * user data, plus a spin-wheel layout and its reward amounts. The String fields are compile-time
 * constants, but SPIN_WHEEL_ITEMS is built by calls into StaticObjectProvider, so the first read
 * of any array field runs those calls and needs the provider's common element controller already
 * able to answer getValue.
 */
package com.seltavik.game.theme.constant;

import com.seltavik.game.ev.utility.StaticObjectProvider;

public interface ThemeVariable {

    String EV_DEMO_MESSAGE = "Tap EV to add interesting facts in Edubank!";
    String SMASHER_DEMO_MESSAGE = "Smash the ice using smasher!";
    String ICE_DEMO_MESSAGE = "Smash this ice!";
    String BRAIN_DEMO_MESSAGE = "Tap brain and take trivia to boost the score!";
    /**
     * The two newline escapes split the text into three lines, with Or alone on the middle one.
     */
    String TAKE_TRIVIA_MESSAGE = "Take trivia to double your score\nOr\ncontinue playing to boost the score!";
    String FIRST_LEVEL_COMPLETION_MESSAGE = "Aah! You are awesome! Prepare yourselves for more fun challenges!";
    String TAP_CORRECT_BUCKET_DEMO_MESSAGE = "Gear up to tap the correct bucket!";
    String TAP_TILES_DEMO_MESSAGE = "Tap the tile!";
    String ICE_SMASHER_WEAPON = "Ice Breaker";
    /**
     * ThemeStaticObjectKeys also declares PEEK_A_BOO_WEAPON, with an image file name as its value.
     */
    String PEEK_A_BOO_WEAPON = "Peak a Boo";
    String WILD_CARD_JOKER_WEAPON = "Wildcard Joker";
    String UPCOMING_LEVEL_MESSAGE = "Weapon available for use in upcoming levels!";

    //USER DB KEYS
    String WILD_CARD_JOKER_USER_DB_KEY = "Wild Card Joker";

    /**
     * From here the values are camelCase keys, not display text.
     */
    String PAUSE_TOP_BAR_ICON = "pauseTopBarIcon";

    String CATEGORY_NAME_CONSUMED = "categoryNamesConsumed";

    /**
     * Also declared in ThemeStaticObjectKeys with an image file name; qualify it where both
     * interfaces are in scope.
     */
    String EDUBANK_TOP_BAR_ICON = "edubankTopBarIcon";

    String DRACOIN_TOP_BAR_ICON = "dracoinTopBarIcon";

    String EV_TOP_BAR_ICON = "evTopBarIcon";

    String BRAIN_GOODIE_ICON = "brainGoodieIcon";

    String EV_GOODIE_ICON = "evGoodieIcon";

    String HAS_IMAGE_PERMISSION = "hasimagepermission";

    String FB_ID = "YOUR_FACEBOOK_APP_ID";

    /**
     * Sixteen entries in eight icon and label pairs: each even index holds a path under
     * Template/Icon/ built from a common-element lookup, the next odd index its label. The pairs
     * run Halve It, Dracoins, Premium, Dracoins twice, so Dracoins fills four of eight slots;
     * index 2 is Template/Icon/ plus the value for commondracoinicon and index 3 is Dracoins.
     */
    String[] SPIN_WHEEL_ITEMS = {"Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonhalveiticon"),
            "Halve It",
            "Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinicon"),
            "Dracoins",
            "Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonpremiumclueicon"),
            "Premium",
            "Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinicon"),
            "Dracoins",
            "Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonhalveiticon"),
            "Halve It",
            "Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinicon"),
            "Dracoins",
            "Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonpremiumclueicon"),
            "Premium",
            "Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinicon"),
            "Dracoins"};

    /**
     * Four Dracoins amounts, while Halve It and Premium below offer two each, 1 or 2.
     */
    int[] SPIN_DRACOINS_VALUES = {10, 20, 30, 50};

    int[] SPIN_HALVE_IT_VALUES = {1, 2};

    int[] SPIN_PREMIUM_VALUES = {1, 2};

    String LANGUAGE_HIGHER_INDEX = "languagehigherIndex";

    String LANGUAGE_LOWER_INDEX = "languageLowerIndex";

    String FIRST_BUCKET_ICON = "firstBucketIcon";

    String SECOND_BUCKET_ICON = "secondBucketIcon";

    String THIRD_BUCKET_ICON = "thirdBucketIcon";

    String EV_DEMO_SHOWN = "evDemoShown";

    String ICE_DEMO_SHOWN = "iceDemoShown";

    String TILES_DEMO_SHOWN = "tilesDemoShown";

    String TAKE_TRIVIA_DIALOG_SHOWN = "takeTriviaDialogShown";

    String BRAIN_DEMO_SHOWN = "brainDemoShown";
    String PEEK_A_BOO_WEAPON_ICON = "peekABooWeaponIcon";

    String SMASHER_WEAPON_ICON = "smasherWeaponIcon";

    String COLLECT_RIGHT_JOKER_WEAPON_ICON = "collectRightWeaponIcon";
}
