/*
 * Holds the game's shared constants: text delimiters, asset and database file names, store and
 * social links, in-app product IDs with their coin rewards, timing and layout values, and preset
 * AlertConstraint and TransitionDialogConstraint layouts. As interface fields they are all
 * implicitly public, static and final, and they are set once when the interface is first
 * initialized. Because the screen size is read from Gdx.graphics at that moment, the interface
 * must not be touched before the libGDX backend has set Gdx.graphics, and every value derived from
 * it stays fixed even if the window later resizes.
 */
package com.seltavik.game.ev.constant;

import com.badlogic.gdx.Gdx;
import com.seltavik.game.ev.pojo.AlertConstraint;
import com.seltavik.game.ev.pojo.TransitionDialogConstraint;

/**
 * Constants Used
 */
public interface EvConstant
{
    /**
     * Read once at class initialization; on a 720 by 1280 display this holds 720 and does not
     * update afterwards.
     */
    int SCREEN_GRAPHICS_WIDTH = Gdx.graphics.getWidth();
    /**
     * Also fixed at initialization; the alert presets below scale some sizes from this value, so
     * they share its lifetime.
     */
    int SCREEN_GRAPHICS_HEIGHT = Gdx.graphics.getHeight();
    /**
     * The Java literal is a single backslash character.
     */
    String SEPARATOR_READ_DELIMITER = "\\";
    String SPACE_DELIMITER = " ";
    String APP_NAME_THEME_NAME_DELIMITER = "##";
    String COMMA_SEPARATOR = ", ";
    /**
     * Escaped for regex use such as String.split: the escaped pipe matches a literal |, whereas an
     * unescaped | is an empty alternation that would split between every character.
     */
    String EDUBANK_DETAIL_DELIMITER = "\\|";
    /**
     * The input key/value separator (=) differs from the output one (:).
     */
    String EDUBANK_DETAIL_KEY_VALUE_INPUT_DELIMITER = "=";
    String EDUBANK_DETAIL_KEY_VALUE_OUTPUT_DELIMITER = ":";
    /**
     * A three-character token; none of @ and # are regex metacharacters, so a regex split treats
     * it literally.
     */
    String EDUBANK_DETAIL_VALUES_INPUT_DELIMITER = "@#@";
    String EDUBANK_DETAIL_VALUES_SPECIAL_CASE_PREFIX = "- ";
    /**
     * Begins with a newline, so text joined with it puts each following item on a new line led by
     * a hyphen.
     */
    String EDUBANK_DETAIL_VALUES_SPECIAL_CASE_OUTPUT_DELIMITER = "\n-";
    String EDUBANK_DETAIL_UNKNOWN_DELIMITER = "~~";
    String NEXT_LINE_DELIMITER = "\n";
    /**
     * Unlike NEXT_LINE_DELIMITER this is two characters, a backslash and n; used as a regex it
     * matches a real newline.
     */
    String NEXT_LINE_SPLIT_DELIMITER = "\\n";
    String CLUE_DELIMITER = "=";
    /**
     * This is the en dash character, distinct from the ASCII hyphen in the special-case prefix
     * above.
     */
    String SPECIAL_HYPHEN_CHARACTER = "–";
    String MARKET_URL_PREFIX = "https://play.google.com/store/apps/details?id=";
    String MARKET_NATIVE_PREFIX = "market://details?id=";
    String STORE_URL = "https://play.google.com/store/apps/details?id=";
    String MORE_APPS_CHARACTER_ATLAS = "more_app_character.atlas";
    String INSTAGRAM_URL = "https://www.instagram.com/sample_studio/";
    String FB_URL = "https://www.facebook.com/samplestudio/";
    String PINTREST_URL = "https://in.pinterest.com/sample_studio/";
    String TWITTER_URL = "https://twitter.com/Sample_Studio";
    String EMAIL_URL = "app.support@studio.example";
    String DEVELOPER_URL = "https://play.google.com/store/apps/dev?id=<DEVELOPER_ID>";
    String PRIVACY_URL = "http://www.studio.example/privacy.php";
    String PRODUCTION_DB_NAME = "game.db";
    String ZIP_FILE_NAME = "databases.zip";
    String STATIC_DB_NAME = "staticObjects.sqlite";
    String USER_DB_NAME = "user.db";
    String PASSWORD = "<PASSWORD>";
    String USERNAME = "<USERNAME>";
    /**
     * The leading and trailing slashes let these two parts be joined around another path segment
     * without adding separators.
     */
    String EXTRACTION_PATH_BEFORE_PACKAGE_NAME = "/Android/data/";
    String EXTRACTION_PATH_AFTER_PACKAGE_NAME = "/files/";
    String GAME_IMAGE_PATH = "Image/";
    String CLOUD_IMAGE_LINK = "http://storage.googleapis.com/sample_game_images/";
    String DEFAULT_IMAGE = "default_image.png";
    String SKIN_FILES_PATH = "Skin/";
    String UISKIN_ATLAS = "uiskin.atlas";
    String STAR_BURST_SPRITE = "star_burst_sprite.png";
    String TRIVIA_TRANSITION_BLUE_FIREWORK_ATLAS = "trivia_transition_blue_firework.atlas";
    String TRIVIA_TRANSITION_RED_FIREWORK_ATLAS = "trivia_transition_red_firework.atlas";
    String STAR_RATE_SPRITE = "star_rating_sprite.png";

    String UISKIN_JSON = "uiskin.json";
    String IMAGE_EXTENTION_PNG = ".png";
    String IMAGE_EXTENTION_JPG = ".jpg";
    String AUDIO_EXTENSION_MP3 = ".mp3";
    String AUDIO_EXTENTION_WAV = ".wav";
    String BLANK_IMAGE_IDENTIFIER = "-101";
    int MAX_BONUS_POINT_ON_LEVEL_CLEAR = 5;
    float STAR_FILL_ANIMATION_SPEED_LIMIT = 0.01f;
    float STAR_BURST_ANIMATION_SPEED_LIMIT = 0.1f;
    int TYPE_NORMAL_PURCHASE = 4;
    /**
     * 40 divides evenly by LEVELS_PER_SCREEN, giving 8 groups of 5.
     */
    int LEVEL_PER_EPISODE = 40;
    int LEVELS_PER_SCREEN = 5;
    float PIXELS_TO_METERS = 100.0f;
    /**
     * The 800 by 1280 pair has a 5:8 width-to-height ratio.
     */
    float PROPORTIONATE_WIDTH = 800.0f;
    float PROPORTIONATE_HEIGHT = 1280.0f;
    String FAQ_DIALOG_PATH = "Custom/faq.txt";
    float SCREEN_FADEIN_ANIMATION_TIME = 0.37f;
    float SCREEN_FADEOUT_ANIMATION_TIME = 0.40f;
    String COMING_SOON_EPISODE_TEXT = "Coming Soon..";
    String COMING_SOON_EPISODE_MSG = "More episodes are coming soon. Stay tuned!";
    int NO_OF_STARS = 3;
    String FEEDBACK_HEADER = "Support/Feedback- ";
    int MAX_EPISODE_COUNT = 25;
    float KEYBACK_DELAY_TIME = 0.4f;
    String INAPP_ADS_FREE_ID = "com.seltavik.game.removeads";
    String INAPP_UNLOCK_ALL_LEVELS_ID = "com.seltavik.game.unlocklevels";
    int VIDEO_AD_DAILY_COUNT = 3;
    /**
     * The product is evaluated in int arithmetic (3,600,000, well within range) and then widened
     * to long.
     */
    long ONE_HOUR_IN_MILLI_SECONDS = 60 * 60 * 1000;
    /**
     * Multiplied as long, giving 86,400,000 ms.
     */
    long ONE_DAY_IN_MILLI_SECONDS = ONE_HOUR_IN_MILLI_SECONDS * 24;
    int SPIN_DAILY_COUNT = 1;
    int DAILY_DRACOINS_CREDIT = 100;
    int HOURLY_DRACOINS_CREDIT = 30;
    /**
     * The job IDs 104 to 106 and notification IDs 107 to 109 are six distinct values, so none
     * collides with another here.
     */
    int DAILY_DRACOINS_JOB_ID = 105;
    int HOURLY_DRACOINS_JOB_ID = 104;
    int SPIN_JOB_ID = 106;
    int DAILY_DRACOINS_NOTIFICATION_ID = 108;
    int HOURLY_DRACOINS_NOTIFICATION_ID = 107;
    int SPIN_NOTIFICATION_ID = 109;
    String ADFREE_PURCHASED = "Adfree Pack Purchased!";
    String ADFREE_RESTORED = "Adfree Pack Restored!";
    /**
     * Each product ID is paired with the reward constant that follows it, and each ID ends in the
     * same number as its reward, e.g. dracoins5000 with 5000.
     */
    String INAPP_GRAND_PACK_ID = "com.seltavik.game.dracoins5000";
    int INAPP_GRAND_PACK_REWARD = 5000;
    String INAPP_JUMBO_PACK_ID = "com.seltavik.game.dracoins2500";
    int INAPP_JUMBO_PACK_REWARD = 2500;
    String INAPP_MEGA_PACK_ID = "com.seltavik.game.dracoins1000";
    int INAPP_MEGA_PACK_REWARD = 1000;
    String INAPP_STARTER_PACK_ID = "com.seltavik.game.dracoins500";
    int INAPP_STARTER_PACK_REWARD = 500;
    int TRIVIA_OPTIONS_COUNT = 4;

    /**
     * Arguments are positional and their meaning is fixed by the AlertConstraint constructor
     * order, so inserting or reordering a parameter there shifts every preset below. Entries such
     * as SCREEN_GRAPHICS_HEIGHT / 20f are float divisions: on a 1280-pixel-high screen this one
     * yields 64.
     */
    AlertConstraint ALERT_CONSTRAINT_BOOSTER = new AlertConstraint(
            1.1f, 2f, 1.3f, 7.3f, 0f, 0, 0, 0f, 0.0f, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0f,
            0f, 0f, 0f, 1.3f, 3.9f, 0f, 0, 0, 0f, 0.0f, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0f, 0f, 0f,
            0f, 6f, 15f, 1, SCREEN_GRAPHICS_HEIGHT / 20f, 0f, 0f, 0f, 30f, true);

    /**
     * Uses three screen-height-derived entries; at a height of 1280, /18f gives about 71.1, /16f
     * gives 80 and /10f gives 128. Its last argument is false, unlike every other alert preset
     * here.
     */
    AlertConstraint ALERT_CONSTRAINT_RESTORE = new AlertConstraint(
            1.1f, 2f, 1.3f, 7.3f, 0f, 0, 0, 0f, 0.0f, 0f, 0f, 0f, 0f, 0, 1.4f, 12f, SCREEN_GRAPHICS_HEIGHT / 18f, 0f,
            0f, 0f, 1.3f, 3.9f, 0f, 0, 0, 0f, 0.0f, 0f, 0f, 0f, 0f, 0, 1.4f, 12f, SCREEN_GRAPHICS_HEIGHT / 16f, 0f, 0f,
            0f, 4f, 15f, 1, 0f, 0f, SCREEN_GRAPHICS_HEIGHT / 10f, 0f, 1f, false);

    /**
     * At a height of 1280, /50f gives 25.6 and /17f about 75.3.
     */
    AlertConstraint ALERT_CONSTRAINT_BLOCK_ADS = new AlertConstraint(
            1.1f, 2f, 1.3f, 7.3f, 0f, 0, 0, 2.5f, 4.2f, SCREEN_GRAPHICS_HEIGHT / 50f, 0f, 0f, 0f, 0, 1.3f, 12f, 0f,
            0f, 0f, 0f, 1.3f, 3.9f, 0f, 0, 0, 0f, 0.0f, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f,
            5.4f, 16f, 1, 0f, 0f, SCREEN_GRAPHICS_HEIGHT / 17f, 0f, 30f, true);

    /**
     * Differs from the other alert presets in its fourth value (6.3f rather than 7.3f); at a
     * height of 1280, /6f gives about 213.3, /8f gives 160 and /100f gives 12.8.
     */
    AlertConstraint ALERT_CONSTRAINT_PREMIUM_FEATURE = new AlertConstraint(
            1.1f, 2f, 1.3f, 6.3f, 0f, 0, 0, 0f, 0.0f, 0f, 0f, 0f, 0f, 5, 1.5f, 12f, SCREEN_GRAPHICS_HEIGHT / 6f, 0f,
            0f, 0f, 1.3f, 3.9f, 0f, 0, 5, 2.9f, 7.2f, SCREEN_GRAPHICS_HEIGHT / 8f, 0f, 0f, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f
            , 4f, 19f, 1, SCREEN_GRAPHICS_HEIGHT / 100f, 0f, 0f, 0f, 1f, true);

    /**
     * Close in shape to ALERT_CONSTRAINT_BLOCK_ADS; at a height of 1280, /25f gives 51.2 and /17f
     * about 75.3.
     */
    AlertConstraint ALERT_CONSTRAINT_WATCH_VIDEO = new AlertConstraint(
            1.1f, 2f, 1.3f, 7.3f, 0f, 0, 0, 2.5f, 4f, SCREEN_GRAPHICS_HEIGHT / 25f, 0f, 0f, 0f, 0, 1.3f, 12f, 0f, 0f
            , 0f, 0f, 1.3f, 3.9f, 0f, 0, 0, 0f, 0.0f, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 3.4f, 15f, 1, 0f, 0f,
            SCREEN_GRAPHICS_HEIGHT / 17f, 0f, 30f, true);

    /**
     * Only one entry scales with screen height, /20f, which is 64 at a height of 1280.
     */
    AlertConstraint ALERT_CONSTRAINT_LEVEL999 = new AlertConstraint(
            1.1f, 2f, 1.3f, 7.3f, 0f, 0, 0, 0f, 0.0f, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 1.3f, 3.9f, 0f, 0, 0,
            0f, 0.0f, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 4f, 15f, 1, 0f, 0f, SCREEN_GRAPHICS_HEIGHT / 20f, 0f,
            1f, true);

    /**
     * Like the other presets it is built once with the screen height captured at initialization,
     * so /80f is 16 at a height of 1280.
     */
    AlertConstraint ALERT_CONSTRAINT_LEVEL_UNLOCK = new AlertConstraint(
            1.1f, 2f, 1.3f, 7.3f, 0f, 0, 0, 0f, 0.0f, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 1.3f, 3.9f, 0f, 0, 0,
            0f, 0.0f, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 4.4f, 15f, 1, SCREEN_GRAPHICS_HEIGHT / 80f, 0f, 0f, 0f,
            40f, true);

    // defining the transition dialog for the sticker indicator
    TransitionDialogConstraint TRANSITION_DIALOG_CONSTRAINT_STICKER_INDICATOR = new TransitionDialogConstraint(
            1.3f, 7f,
            0f, 0, 1,
            1.6f, 8f,
            0f, 0f, 0f, 0f,
            0, 0f, 0f,
            0f, 0f, 0f, 0f,
            1.4f, 3.5f, 0f,
            0, 1,
            1.5f, 3.7f, 0f, 0f, 0f, 0f);

    // defining the transition dialog for the level indicator;
    TransitionDialogConstraint TRANSITION_DIALOG_CONSTRAINT_LEVEL_INDICATOR = new TransitionDialogConstraint(
            1.3f, 10f, 0f, 0, 5,
            1.6f, 10f,
            0f, 0f, 0f, 0f, 0, 0f, 0f, 0f, 0f, 0f, 0f, 1.3f, 5f, 0f, 0, 1, 1.4f, 5.2f, 0f, 0f, 0f, 0f);

    // defining the transition dialog for the trivia indicator;
    TransitionDialogConstraint TRANSITION_DIALOG_CONSTRAINT_TRIVIA_INDICATOR = new TransitionDialogConstraint(
            1.3f, 8.4f, 0f, 0, 0,
            0f, 0f,
            0f, 0f, 0f, 0f, 3, 6f, 8.4f, 0f, 0f, 0f, 0f, 1.3f, 5f, 0f, 0, 1, 1.4f, 5f, 0f, 0f, 0f, 0f);
}
