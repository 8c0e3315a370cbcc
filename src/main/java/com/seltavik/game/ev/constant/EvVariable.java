/*
 * Groups of String constants in one interface, so that other code can name a value instead of
 * repeating its text. The values mix several kinds of text: camelCase tokens, phrases with spaces,
 * on-screen message text, and asset file names and folder prefixes. Java compares them exactly, so
 * letter case, spaces and trailing punctuation all count. A few values are shared by two names,
 * and some differ from another only in letter case. Both matter wherever these strings are
 * compared or used as lookup keys. Every initializer is a plain literal and none refers to another
 * constant, so the order of declarations has no effect.
 */
package com.seltavik.game.ev.constant;

/**
 * Every field here is implicitly public, static and final, and each is initialized with a string
 * literal, so each is a compile-time constant. The compiler copies the text into any class that
 * reads it, so a class compiled against an older value keeps that value until it is recompiled as
 * well. A class that implements this interface can use the names without qualifying them.
 */
public interface EvVariable {

	//------------------------------------------------------ Library Constants ------------------------------------------------------
	String APPRATE_POSITIVE_CLICK = "appratePositive";
	String APPRATE_NEGATIVE_CLICK = "apprateNegative";
	String APP_RATE_COMPLETED = "appRateCompleted";
	String APPRATE_NO_ACTION = "apprateNoAction";
	String APPRATE_OUTER_ACTION = "apprateOuterAction";

	String SHOW_RATE = "showRate";
	String APP_RATE_GAMEPLAY_PREF = "appRateGameplayPref";
	String SHOW_AFTER = "showAfter";
	String APP_LAUNCH_FLYER_AD_INCREMENTER = "appLaunchIncrementer";
	String APP_VERSION = "appVersion";
	String JOB_ID = "jobID";
	String FEATURED_AD_TYPE = "featuredAdType";
	String FLYER_AD_TYPE = "flyerAdType";
	String FACTFILE_AD_TYPE = "factfileAdType";
	String CURRENT_EPISODE_CATEGORY = "currentEpisodeCategory";//Donot change the value
	String ENTITY_COUNT_PER_EPISODE = "entityCountPerEpisode";
	String CALL_VIDEO_AD = "callVideoAd"; //Donot change the value
	String CALL_ADFREE = "callAdfree"; //Donot change the value
	String CALL_EDUBANK_DETAIL_FOR_EXTERNAL_TRIVIA_ENTITY = "callEdubankDetailForExternalTrivia";
	String CALL_EDUBANK_DETAIL_FOR_INTERNAL_TRIVIA_ENTITY = "callEdubankDetailForInternalTrivia";
	String HOME_CALL = "homeCall"; //Donot change the value
	String UNLOCK_EPISODE = "unlockEpisode";
	String EPISODE_TILES = "episode";
	String EPISODE_TILES_COMING_SOON = "episodeComingSoon";
	/**
	 * These three values contain spaces, while the line after them and most of their neighbours
	 * are camelCase. Matching is exact, so "Featured App Click" is not equal to "FeaturedAppClick"
	 * or "featuredAppClick".
	 */
	String FEATURED_APP_CROSS_APPS_PAGE = "Featured App Cross Apps Page";
	String FEATURED_APP_CLICK = "Featured App Click";
	String FEATURED_APP_AVAIL = "Featured App Avail";
	String FEATURED_APP_AVAIL_CALLING = "featuredAppAvailCalling";

	String HOURLY_COINS_AVAILABLE = "hourlyCoinsAvailable";
	String DAILY_COINS_AVAILABLE = "dailyCoinsAvailable";
	String HOURLY_COINS_LAST_DISPATCH_MILLS = "hourlyLastDispatchMills";
	String DAILY_COINS_LAST_DISPATCH_MILLS = "dailyLastDispatchMills";
	String NOTIFICATION_ID = "notificationID";


	//------------------------------------------------------ Game Constants ------------------------------------------------------
	String LEVEL_HIT_ANALYTICS = "Level Hit"; //Donot change the value
	String TRIVIA_HIT_ANALYTICS = "Trivia Hit"; //Donot change the value
	String CRACK_INTERNAL_TRIVIA_ANALYTICS = "Crack_Internal_Trivia"; //Donot change the value
	String CRACK_EXTERNAL_TRIVIA_ANALYTICS = "Crack_External_Trivia"; //Donot change the value
	String CRACKED_LEVEL_ANALYTICS = "Cracked Level"; //Donot change the value
	String SELECTED_LEVEL_ANALYTICS = "Selected Level";
	String SELECTED_TRIVIA_CLUES_ANALYTICS = "Selected Trivia Clues";
	String LEVEL_CRACK_TIME = "Level Crack Time";
	String INAPP_LEVEL_NUMBER = "InApp Level Number";
	String SELECTED_WEAPON_ANALYTICS = "Selected Weapon Type";
	String OPTION_CORRECT_CLICK = "correctAnswer";
	String OPTION_INCORRECT_CLICK = "incorrectAnswer";
	String PREMIUM_CLUE_CLICK = "premiumClueClick";
	String HALVE_IT_BUTTON_CLICK = "halveItClick";
	String PAUSE_RESTART_CLICK = "pauseRestartClick";
	String PAUSE_RESUME_CLICK = "pauseResumeClick";
	String PAUSE_HOME_CLICK = "pauseHomeClick";
	String RELOAD_LEVEL = "reloadLevel";
	/**
	 * Each screen value in this run is a phrase ending in the word Page, with spaces kept, so a
	 * lookup must use the full phrase, for example "Game Play Page" and not "GamePlay".
	 */
	String HOME_SCREEN_ANALYTICS = "Home Page";
	String TRAILER_SCREEN_ANALYTICS = "Trailer Page";
	String MORE_APPS_SCREEN_ANALYTICS = "More Apps Page";
	String GAME_SCREEN_ANALYTICS = "Game Play Page";
	String INAPP_SCREEN_ANALYTICS = "InApp Page";
	String SCORE_CARD_SCREEN_ANALYTICS = "Score Card Page";
	String LEVEL_SCREEN_ANALYTICS = "Level Page";
	String EPISODE_SCREEN_ANALYTICS = "Episode Page";
	String WARCHEST_SCREEN_ANALYTICS = "Warchest Page";
	String EDUBANK_SCREEN_ANALYTICS = "Edubank Page";
	String EDUBANK_DETAIL_SCREEN_ANALYTICS = "Edubank Detail Page";
	String INTERNAL_TRIVIA_SCREEN_ANALYTICS = "Internal Trivia Page";
	String EXTERNAL_TRIVIA_SCREEN_ANALYTICS = "External Trivia Page";
	String GAME_COMPONENTS_HIT_ANALYTICS = "Game Component Hit";



	//------------------------------------------------------ UserDB Constants ------------------------------------------------------
	String COINS = "coins"; //Donot change the value
	String AUTO_COMPLETE_USER_DB_KEY = "Auto Complete"; //Donot change the value
	String TAPPER_USER_DB_KEY = "Tapper"; //Donot change the value
	String RESCUE_ME_USER_DB_KEY = "Rescue Me"; //Donot change the value
	String HINT_USER_DB_KEY = "Hint"; //Donot change the value
	/**
	 * "Halve It" is also the value of ANALYTICS_VALUE_HALVE_IT at the end of the interface, so the
	 * two cannot be told apart by value. A Map keyed by these strings stores both under one entry,
	 * and a single switch cannot list both as case labels, because Java rejects duplicate constant
	 * case labels.
	 */
	String HALVE_IT_USER_DB_KEY = "Halve It"; //Donot change the value
	String SHUFFLE_USER_DB_KEY = "Shuffle"; //Donot change the value
	String SMASHER_USER_DB_KEY = "Smasher"; //Donot change the value
	String FLASH_USER_DB_KEY = "Flash"; //Donot change the value
	String SNEAK_PEAK_USER_DB_KEY = "Sneak Peak"; //Donot change the value
	String WILDCARD_JOKER_USER_DB_KEY = "Wildcard Joker"; //Donot change the value
	/**
	 * "Premium" is also the value of ANALYTICS_VALUE_PREMIUM_CLUE, with the same map and switch
	 * consequences. PREMIUM_HINT_USER_DB_KEY, PRIMIUM_CLUE_HEADER and SPIN_PREMIUM_CLUE_MSG all
	 * begin with the same word, so a startsWith("Premium") test matches them too.
	 */
	String PREMIUM_USER_DB_KEY = "Premium"; //Donot change the value
	String PREMIUM_HINT_USER_DB_KEY = "Premium Hint"; //Donot change the value
	/**
	 * "Dracoins" differs from DRACOIN_LABEL ("dracoins") only in case: equals tells them apart,
	 * equalsIgnoreCase does not. SPIN_DRACOINS_MSG ("Dracoins.") differs from this value only by
	 * its trailing period.
	 */
	String DRACOINS_USER_DB_KEY = "Dracoins"; //Donot change the value
	String GAME_PREFERENCE = "gamePreference"; //Donot change the value
	String USER_DB_CURRENT_VERSION = "userDbCurrentVersion"; //Donot change the value
	String PRODUCTION_DB_CURRENT_VERSION = "productionDbCurrentVersion"; //Donot change the value
	String STATIC_DB_CURRENT_VERSION = "staticDbCurrentVersion"; //Donot change the value
	String SPIN_WHEEL_LAST_DISPATCH_MILLS = "lastSpinWheelTime";
	String SPIN_DAILY_COUNT = "spinDailyCount";
	String INITIALIZE_BOOSTER_VALUE = "initializeBoosterValue";
	String EDU_MESSAGE_LABEL = "EduMsg";
	String ALPHA_SWITCH_USER_DB_KEY = "Alpha Switch";
	String GREY_SWITCH_USER_DB_KEY = "Grey Switch";

	//------------------------------------------------------ Enable Flag Constants ------------------------------------------------------
	String SHOW_EXTERNAL_TRIVIA_ENTITY_ON_EDUBANK = "exTriEntity"; //Donot change the value
	String SHOW_INTERNAL_TRIVIA_ENTITY_ON_EDUBANK = "inTriEntity"; //Donot change the value
	String SHOW_MESSAGE_ON_EDUBANK = "eduMessages"; //Donot change the value
	String TRAILER_ON_LAUNCHER = "trailerOnLauncher"; //Donot change the value

	//------------------------------------------------------ Message Constants ------------------------------------------------------
	String TYPE_EXTERNAL_TRIVIA = "typeExternalTrivia";
	String TYPE_INTERNAL_TRIVIA = "typeInternalTrivia";
	String TYPE_EDU_MESSAGES = "typeEduMessages";
	String TYPE_OUT_OF_DRACOINS = "outOfDracoins";
	String MSG_CONNECT_STORE = "Connecting to store..";
	String MSG_INAPP_ADFREE_PACKAGE_PURCHASED = "Adfree Pack Purchased!";
	String MSG_INAPP_ADFREE_PACKAGE_RESTORE = "Adfree Pack Restored!";
	/**
	 * The value ends in a space, a dash and a space, so text appended to it is already separated.
	 * For example, the tag followed by "started" gives "INAPP LOG - started".
	 */
	String LOG_INAPP_TAG = "INAPP LOG - ";
	String DRACOIN_LABEL = "dracoins";
	String STORE_NOT_FOUND = "Could not open Android market, please install the market app.";

	String REWARD_HEADER = "Reward:";
	String GET_IN_TOUCH_TEXT = "Get In Touch";
	String TRAILER_TEXT = "Trailer";
	String MORE_APPS_TEXT = "More Apps";
	String ARIAL = "arial";
	String ARIAL_BLACK = "arialblack";
	String ARIAL_BLACK_BOLD = "arialblackBold";
	String AD_FREE = "adFreePack";
	/**
	 * "adFree" and AD_FREE_TEXT ("AdFree") differ only in their first letter, so only a
	 * case-sensitive comparison keeps them distinct. AD_FREE holds a different value,
	 * "adFreePack".
	 */
	String AD_FREE_ENABLE = "adFree";
	String AD_FREE_TEXT = "AdFree";
	String MUSIC_STATUS = "musicStatus";
	String MUSIC_DISABLE = "musicDisable";
	String BROSHK_NORMAL = "broshkNormal";
	String SATANIC_NORMAL = "satanickNormal";
	String SOUND_STATUS = "soundStatus";
	String SOUND_DISABLE = "soundDisable";
	String MUSIC_TEXT = "Music";
	String SOUND_TEXT = "Sound";
	String ALERT_COMMON_CANCLE_BUTTON = "cancleDialog";
	String ALERT_LEVEL_BUY_BUTTON = "buyLevels";
	String ALERT_DRACOIN_BUY_BUTTON = "buyDracoins";
	String ALERT_ADFREE_BUTTON = "buyAdfreePack";
	String ALERT_ADFREE_CANCEL_BUTTON = "buyAdfreeCancelPack";
	String ALERT_HALVE_IT_BUY_BUTTON = "buyHalveIt";
	String ALERT_PREMIUM_CLUE_BUY_BUTTON = "buyPremiumClue";
	String ALERT_LEVEL999_CANCLE_BUTTON = "dismissLevel999Dialog";
	String ALERT_PREMIUM_FEATURE_BUY_BUTTON = "buyPremiumFeature";
	String ALERT_ADFREE_RESTORE_BUTTON = "adfreePackRestore";
	String ALERT_VIDEO_WATCH_BUTTON = "watchVideo";
	String ALERT_LEVEL_RESTORE_BUTTON = "restoreLevels";
	String POSITIVE_BUTTON_OK = "OK";
	String NEGATIVE_BUTTON_CANCLE = "CANCEL";
	String CLOSE_DIALOG = "closeDialog";
	String ALERT_OUTER_BODY_CLICK = "alertOuterBodyClick";
	String ALERT_TABLE_CLICK = "alertTableClick";
	String BUY_TIME_LOW = "buyTimeLow";
	String BUY_TIME_MID = "buyTimeMid";
	String BUY_TIME_HIGH = "buyTimeHigh";
	String VIDEO_WATCHED = "Watch Video";
	String LEVEL_UNLOCKED_PURCHASE = "levelUnlockedPackPurchase";
	String PURCHASE_STARTER_PACK = "purchaseStarterPack";
	String PURCHASE_JUMBO_PACK = "purchaseJumboPack";
	String PURCHASE_GRAND_PACK = "purchaseGrandPack";
	String PURCHASE_MEGA_PACK = "purchaseMegaPack";
	String TIME_BOOSTER_PACK = "Time Booster Pack";
	String TIMEBOOSTER_VIDEO_WATCH = "timeBoosterVideoWatch";

	//-------------------------------------------InApp Constants--------------------------------------------------------------------------------
	String PRIMIUM_CLUE_HEADER = "Premium Clue";
	String CLASS_TYPE_GAMEPLAY = "classTypeGameplay";
	String CLASS_TYPE_EDUBANK_DETAIL = "ClassTypeEduBamkDetailDialog";

	//-----------------------------------------Analytics-------------------------------------------------------------
	String SPIN_RESULT_DRACOINS = "spinResultDracoins";
	String OPEN_SPIN_WHEEL = "Open Spin Wheel";
	String SPIN_WHEEL_USED = "Use Spin Wheel";
	String EDUBANK_ICON_CLICK = "edubankIconClick";
	String EDUBANK_DETAIL_CLOSE_COUNTER = "edubankDetailCloseCounter";
	String DAILY_DRACOIN_HIT_ANALYTICS = "Daily Dracoin Hit";
	String DAILY_DRACOINS_COLLECTED = "Collect Daily Dracoins";
	String HOURLY_DRACOINS_COLLECTED = "Collect Hourly Dracoins";
	String DAILY_DRACOINS_REWARD_CLICK = "dailyDracoinsRewardClick";
	String FEATURED_APP_INCREMENTER = "featuredAppIncrementer";
	String FEATURED_APP_INTERVAL_INCREMENTER = "featuredAppIntervalIncrementer";
	String FEATURED_APP_CURRENT_PACKAGE_NAME = "featuredAppCurrentPackageName";
	String STORED_CROSSPROMO_APPS = "storedFeaturedApps";
	/**
	 * The embedded \n splits the text in two, "Watch Video Ad" and "& Get 5 Dracoins", wherever
	 * the line break is honoured. The number 5 is part of the literal and does not come from any
	 * other value.
	 */
	String WATCH_VIDEO_REWARD_TEXT = "Watch Video Ad\n& Get 5 Dracoins";
	String WATCH_VIDEO_REWARD_CLICK = "watchVideoRewardClick";
	String INITIAL_FREE_DRACOINS_DIALOG = "freeDracoinsDialog";
	/**
	 * The value starts with a space so that a count placed before it reads naturally: 10
	 * concatenated with it gives "10 Dracoins". HOURLY_DRACOINS_REWARD_TEXT holds the identical
	 * string, so the two are indistinguishable by value.
	 */
	String DAILY_DRACOINS_REWARD_TEXT = " Dracoins";
	String FREE_REWARDED_COINS_COLLECTION = "Free Rewarded Dracoins Collection";
	String REWARDED_DRACOINS_DIALOG_PAGE = "Rewarded Dracoins Page";
	String CROSS_PROMO_FEATURED_APP = "Cross Promo Featured App";
	String CROSS_PROMO_ALL_APP = "Cross Promo All App";
	String DRACOIN_PURCHASE_SEQUENCE_ANALYTICS = "Dracoin Purchase Sequence";


	//------------------------------------------------------SpinWheel Constants------------------------------------------------------------
	String INITIAL_DRACOIN_GIFT = "initialDracoinGift";
	/**
	 * The \n splits this label into "Buy" and "Dracoins" on separate lines wherever line breaks
	 * are honoured.
	 */
	String BUY_DRACOINS_REWARD_TEXT = "Buy\nDracoins";
	String BUY_DRACOINS_REWARD_CLICK = "buyDracoinsRewardClick";
	String HOURLY_DRACOINS_REWARD_TEXT = " Dracoins";
	String HOURLY_DRACOINS_REWARD_CLICK = "hourlyDracoinsRewardClick";
	/**
	 * These messages end in a period, and "HalveIt." has no space, so none of them equals the
	 * nearby names without punctuation, such as "Halve It" or "Premium Clue".
	 */
	String SPIN_HALVE_IT_MSG = "HalveIt.";
	String SPIN_DRACOINS_MSG = "Dracoins.";
	String SPIN_PREMIUM_CLUE_MSG = "Premium Clue.";
	String SPIN_START_ICON_CLICK = "spinStartClick";
	String SPIN_DIALOG_CLOSE = "spinWheelClose";
	String SPIN_REWARD_TEXT = "";
	String SPIN_REWARD_CLICK = "spinRewardClick";
    /**
     * Holds a bare file name with no folder. Prefixed with PARTICLES_COMPONENT_PATH it reads
     * "particles/DracoinsFallParticle3.p".
     */
    String REWARD_DIALOG_PARTICLE = "DracoinsFallParticle3.p";


	String TOP_LEFT_BALLOON = "topLeftBalloon";
	String TOP_RIGHT_BALLOON = "topRightBalloon";
	String CENTER_BALLOON = "centerBalloon";
	String BOTTOM_LEFT_BALLOON = "bottomLeftBalloon";
	String BOTTOM_RIGHT_BALLOON = "bottomRightBalloon";
	String BALLOON_999 = "balloon999";

	String TRIVIA_STRIP_TRANSITION = "triviaStripTransition";
	String LEVEL_STRIP_TRANSITION = "levelStripTransition";
	String STICKER_TRANSITION_FAILURE = "stickerTransitionFailure";
	String STICKER_TRANSITION_CONGRATULATORY = "stickerTransitionCongratulatory";

	String FAQ_TEXT = "FAQ";
	String MOREAPPS_ICON = "moreApps";
	String FACEBOOK_ICON = "facebook";
	String PINTREST_ICON = "pintrest";
	String INSTAGRAM_ICON = "instagram";
	String TWITTER_ICON = "twitter";
	String PLAY_ICON = "play";
	String RATE_IT_ICON = "rateIt";
	String REWARD_ICON = "reward";
	String UPDATE_LEVEL_SCORE_VALUE = "updateLevelScoreValue";
	String UPDATE_LEVEL_LOCK_STATUS = "updateLevelLockStatus";
	String UPDATE_LEVEL_STARS_VALUE = "updateLevelStarsValue";

	String INTERNAL_TRIVIA_CORRECT_CLICK = "internalTriviaCorrectClick";
	String INTERNAL_TRIVIA_INCORRECT_CLICK = "internalTriviaIncorrectClick";

	String DEFAULT_FONT = "default-font";
	String BOLD_SHADOW = "boldShadow-font";


	String TOTAL_SCORE = "totalScore";
	String LEVEL_LOCK = "levelClose";
	String LEVEL_OPEN = "levelOpen";
	String NEXT_LEVEL = "nextLevel";
	String LEVEL_INDICATOR = "Level";
	String LAST_EPISODE_NUMBER = "lastEpisodeNo";
	String LAST_PLAYED_LEVEL_FOR_DYNAMIC_LEVELS = "lastPlayedLevelForDynamicLevels";

	String IS_AD_NON_PERSONALIZED = "IsAdNonPersonalized";

	/**
	 * The trailing slash is part of the value, so a file name can be appended with no separator.
	 * Appending a name that itself begins with a slash would produce a double slash.
	 */
	String PARTICLES_COMPONENT_PATH = "particles/";

	String IS_CONSENT_ASKED = "IsConsentAsked";
	String WRITE_EXTERNAL_STORAGE_PERMISSION_GRANTED = "writeExternalStoragePermissionGranted";

	//-----------------------------warChest, Trailer, Setting Constants---------------------------------------------------------------------
	String SETTINGS_SCREEN_ANALYTICS = "Settings Page"; //Donot change the string value
	String SETTINGS_MUSIC_CLICK = "clickSettingsMusic"; //Donot change the string value
	String SETTINGS_SOUND_CLICK = "clickSettingsSound"; //Donot change the string value
	String SETTINGS_FAQ_CLICK = "clickSettingsFAQ"; //Donot change the string value
	String SETTINGS_MORE_APPS_CLICK = "clickSettingsMoreApps"; //Donot change the string value
	String SETTINGS_GET_IN_TOUCH_CLICK = "clickSettingsGetInTouch"; //Donot change the string value
	String SETTINGS_AD_FREE_CLICK = "clickSettingsAdFree"; //Donot change the string value
	String SETTINGS_TRAILER_CLICK = "clickSettingsTrailer"; //Donot change the string value

	String FB_SHARE_BUTTON = "fbShareButton"; //Donot change the string value
	String FB_GAME_REQUEST = "fbGameRequest"; //Donot change the string value
	String FB_PUBLISH_ACTION = "fbPublishAction"; //Donot change the string value

	String TRAILER_ENABLE = "trailer";
	/**
	 * Like TRAILER_ENABLE above ("trailer" against TRAILER_TEXT "Trailer"), "faq" differs from
	 * FAQ_TEXT ("FAQ") only in case.
	 */
	String FAQ_ENABLE = "faq";
	/**
	 * "moreApps" is also the value of MOREAPPS_ICON, so the two collide as map keys or switch
	 * labels. MORE_APPS_TEXT ("More Apps") differs from both by its spaces and capitals.
	 */
	String MORE_APPS_ENABLE = "moreApps";
	String MUSIC_ENABLE = "musicPlay";
	String SOUND_ENABLE = "soundPlay";
	String SETTING_ICON = "setting";

	//-----------------------------Path Constants------------------------------------------------------------------------------------------------
	String CUSTOM_FOLDER_PATH = "Custom/";
	/**
	 * CUSTOM_FOLDER_PATH above ends in a slash, so it can directly prefix this file name and the
	 * ones below. For example, it gives "Custom/transparent_bg.png".
	 */
	String TRANSPARENT_BG = "transparent_bg.png";
	String WHITE_BG_LANDSCAPE = "white_bg.png";
	/**
	 * The portrait and landscape names differ by more than a suffix, "white_bg.png" against
	 * "white_bg_image.png", so one cannot be built from the other by appending text.
	 */
	String WHITE_BG_PORTRAIT = "white_bg_image.png";

	String SPLASH_SCREEN = "splash_mobile.png";
	String MEDIUM = "medium";
	String OBB_FILE_COPIED = "obbFileCopied";
	String IMAGE_ZIP_EXTRACTION = "imageZipExtraction";

	//-----------------------------Analytics source Constants----------------------------------------------------------------------------------------
	String ANALYTICS_VALUE_PREMIUM_CLUE = "Premium";
	/**
	 * Both values in this group repeat a value from the UserDB group. Code that sees only the
	 * string cannot tell which constant supplied it.
	 */
	String ANALYTICS_VALUE_HALVE_IT = "Halve It";

}
