/*
 * Holds string keys, folder prefixes, file names and a few counts for assets, config entries,
 * messages, sounds and animations; it has no methods and no state beyond these constants. Folder
 * constants end in a slash and extension constants start with a dot, so concatenation builds a
 * relative path: "Weapon/Audio/" + "x" + ".mp3" gives "Weapon/Audio/x.mp3". Every field is a
 * compile-time constant, so Java inlines its value into each class that reads it. A changed value
 * therefore only reaches classes that are recompiled.
 */
package com.seltavik.game.super_theme.constant;

/**
 * Fields of an interface are implicitly public, static and final, so they can be read through the
 * interface name or inherited by an implementing class, and none can be reassigned.
 */
public interface StaticObjectKeys {

	/**
	 * Each folder prefix keeps its trailing slash so that a file name appended directly lands
	 * inside the folder; without it "Weapon/DYNAMIC" + "x" would give "Weapon/DYNAMICx", a
	 * different name at the same level.
	 */
	String WEAPON_DYNAMIC_PATH = "Weapon/DYNAMIC/";
	String WEAPON_AUDIO_PATH = "Weapon/Audio/";
	String DELUSION_DYNAMIC_PATH = "Delusion/DYNAMIC/";
	String DELUSION_STATIC_PATH = "Delusion/STATIC/";
	String DELUSION_AUDIO_PATH = "Delusion/Audio/";
	/**
	 * This folder name keeps a space and mixed case. On a case-sensitive file system,
	 * "Config/loading screen/" would not reach the same folder, so the value must match the folder
	 * exactly.
	 */
	String CONFIG_LOADING_SCREEN_PATH = "Config/Loading Screen/";
	String CONFIG_SETTINGS_PATH = "Config/Settings/";
	/**
	 * "Config/" is the shared start of CONFIG_LOADING_SCREEN_PATH and CONFIG_SETTINGS_PATH, so a
	 * startsWith test against it also matches paths under both subfolders.
	 */
	String CONFIG_PATH = "Config/";
	String ANIMATION_PATH = "Animation/";
	String EVENT_SOUND_PATH = "Event Sound/";
	String CONTAINER_STATIC_PATH = "Container/STATIC/";
	String GIZMO_STATIC_PATH = "Gizmo/STATIC/";
	/**
	 * "Settings/" is a top-level folder, separate from "Config/Settings/" above, and it differs
	 * from GAME_BG ("Setting") by the final "s" and the slash.
	 */
	String GAME_BG_PATH = "Settings/";
	String CUSTOM_FOLDER_PATH = "Custom/";
	
	/**
	 * All component folders share the "Standard_component/" root, followed by an upper-case
	 * segment that may hold spaces, such as "BUY TIME". Each segment must be written exactly as
	 * here.
	 */
	String STANDARD_COMPONENT_ACHIEVEMENT_PATH = "Standard_component/ACHIEVEMENT/";
	String STANDARD_COMPONENT_BUY_TIME_PATH = "Standard_component/BUY TIME/";
	String STANDARD_COMPONENT_PLAY_SPLASH_PATH = "Standard_component/PLAY SPLASH/";
	String STANDARD_COMPONENT_DIALOGUE_PATH = "Standard_component/DIALOGUE/";
	String STANDARD_COMPONENT_EDUBANK_PATH = "Standard_component/EDUBANK/";
	String STANDARD_COMPONENT_EPISODE_PATH = "Standard_component/EPISODE/";
	String STANDARD_COMPONENT_EXTERNAL_TRIVIA_PATH = "Standard_component/EXTERNAL TRIVIA/";
	String STANDARD_COMPONENT_FAQ_PATH = "Standard_component/FAQ/";
	String STANDARD_COMPONENT_GET_DRACOIN_PATH = "Standard_component/GET DRACOIN/";
	String STANDARD_COMPONENT_GAMEPLAY_PATH = "Standard_component/GAMEPLAY/";
	String STANDARD_COMPONENT_GOODIES_PATH = "Standard_component/GOODIES/";
	String STANDARD_COMPONENT_HELP_SCREEN_PATH = "Standard_component/HELP SCREEN/";
	String STANDARD_COMPONENT_HINT_PATH = "Standard_component/HINT/";
	String STANDARD_COMPONENT_INAPP_PATH = "Standard_component/INAPP/";
	String STANDARD_COMPONENT_INTERNAL_TRIVIA_PATH = "Standard_component/INTERNAL TRIVIA/";
	String STANDARD_COMPONENT_LEVEL_PATH = "Standard_component/LEVEL/";
	String STANDARD_COMPONENT_MORE_APP_PATH = "Standard_component/MORE APP/";
	String STANDARD_COMPONENT_PAUSE_PATH = "Standard_component/PAUSE/";
	String STANDARD_COMPONENT_SCORE_CARD_PATH = "Standard_component/SCORE CARD/";
	String STANDARD_COMPONENT_SETTING_PATH = "Standard_component/SETTING/";
	String STANDARD_COMPONENT_SOCIAL_SHARE_PATH = "Standard_component/SOCIAL SHARE/";
	String STANDARD_COMPONENT_SPIN_WHEEL_PATH = "Standard_component/SPIN WHEEL/";
	String STANDARD_COMPONENT_STICKER_PATH = "Standard_component/STICKER/";
	String STANDARD_COMPONENT_WARCHEST_PATH = "Standard_component/WARCHEST/";
	
	/**
	 * Both values end in a slash like the _PATH constants above, so they are folder prefixes even
	 * though their names end in _STICKER.
	 */
	String STANDARD_COMPONENT_CONGRATULATORY_STICKER = "Standard_component/CONGRATULATORY/";
	String STANDARD_COMPONENT_FAILURE_STICKER = "Standard_component/FAILURE/";
	
	/**
	 * These SOUND_ values already carry ".mp3". Appending AUDIO_EXTENSION again would give
	 * "happy-days.mp3.mp3".
	 */
	String SOUND_GAME_PLAY = "happy-days.mp3";
	String SOUND_LAUNCHER = "kAudioLaunchersound.mp3";
	String SOUND_BEAKER_LOADING = "kAudioBeakerLoading.mp3";
	String SOUND_POP = "kAudioPop.mp3";
	String SOUND_BG = "Upbeat_Slow_1.mp3";
	String SOUND_ATOM_LASER_HIT = "kAudioAtomLaserHit.mp3";
	String SOUND_RIGHT_ATTEMPT = "Twinkling_1.mp3";
	String SOUND_ATOM_DELUSION_HIT = "kAudioAtomDelusionHit.mp3";
	String SOUND_ATOM_GEM_HIT = "kAudioAtomGemHit.mp3";
	String SOUND_DISPLAY_TRIVIA = "kAudioDisplayTrivia.mp3";
	String SOUND_EV_GOING_TO_DB = "ev_going_to_database.mp3";
	String SOUND_ATOM_POINT_HOLDER_HIT = "kAudioAtomPointHolderHit.mp3";
	String SOUND_HINT_REVEAL = "kAudioHintReveal.mp3";
	String SOUND_ATOM_STAR_HIT = "kAudioAtomStarHit.mp3";
	String SOUND_TRIVIA_AVAILABLE = "triviaAvailable.mp3";
	String SOUND_ATOM_CROC_HIT = "kAudioAtomCrocHit.mp3";
	String SOUND_RIGHT_ANSWER = "RightAnswer.mp3";
	String SOUND_WRONG_ANSWER = "WrongAnswer.mp3";
	String SOUND_DISPLAY_SCORE_CARD = "Clapping_1.mp3";
	String SOUND_SCORE_FIREWORKS = "fireWorks.mp3";
	String SOUND_ATOM_DROPS_JACKPOT_ZONE = "kAudioAtomDropsJackpotZone.mp3";
	String SOUND_ATOM_DROPS_DROP_ZONE = "kAudioAtomDropsDropZone.mp3";
	String SOUND_ATOM_DROPS_DANGER_ZONE = "kAudioAtomDropsDangerZone.mp3";
	String SOUND_COIN_REDUCE = "coin_reduce.mp3";
	String SOUND_CLOCK = "ClockSound.mp3";
	/**
	 * From here the sound keys are bare names with no extension, unlike the SOUND_ file names
	 * above. For example, "timer" + AUDIO_EXTENSION gives "timer.mp3", while SOUND_CLOCK is
	 * already a complete file name.
	 */
	String TIMER_SOUND="timer";
	String COIN_DEDUCTION_SOUND = "coindeduction";
	String POP_SOUND = "viewopen";
	String STAR_BUST_SOUND = "starburst";
	String TRIVIA_APPEAR_SOUND = "triviaappear";
	String TRIVIA_RIGHT_ATTEMPT_SOUND = "rightattempt";
	String TRIVIA_WRONG_ATTEMPT_SOUND = "wrongattempt";
	
	/**
	 * These image names already end in ".png", so they are complete file names and take no
	 * IMAGE_EXTENSION.
	 */
	String CUSTOM_VIDEO_AD_WATCH_IMAGE = "earnDracoins.png";
	String CUSTOM_LOCK_IMAGE = "lock.png";
	String CUSTOM_DEFAULT_CIRCULAR_IMAGE = "default_image_circular.png";
	String CUSTOM_CAROUSAL_ITEM_BG = "bg_crousal_item.png";
	String CROSSPROMO_BG = "crossPromo_background.png";
	String CROSSPROMO_FEATURED_APP_BG = "crossPromo_feature.png";
	String CROSSPROMO_PLAY_BUTTON = "crossPromo_play_button.png";
	String CROSSPROMO_KIDS_CHARACTER = "crossPromo_kid.png";
	String CROSSPROMO_GAMES_CHARACTER = "";
	String CROSSPROMO_CLASSIC_APP_CHARACTER = "";
	String FILLABLE_WAVE = "wave_fill.png";
	
	/**
	 * These keys are title-cased and hold spaces, unlike the lower-case asset keys. A lookup using
	 * String.equals or a hash map matches only the exact case and spacing.
	 */
	String INITIAL_LIFE = "Initial Life";
	String INITIAL_DRACOINS = "Initial Dracoins";
	String PRICE_FACTOR = "Price Factor";
	String EARN_DRACOINS = "Earn Dracoins";
	String DRACOIN_ICON = "dracoinicon";
	String DRACOIN_LARGE_ICON = "dracoinlargeicon";
	String MSG_FIRST_LAUNCH = "msgFirstLaunch";
	String MSG_PROMPT_FOR_DRACOIN_PURCHASE = "msgPromptForDracoinPurchase";
	String MSG_TARGET_SCORE_ACHIEVED = "msgTargetScoreAchieved";
	String MSG_EDUBANK_EMPTY = "msgEduBankEmpty";
	String MSG_TIME_BOOST = "msgTimeBoost";
	String MSG_BOOSTER_EXHAUST = "msgBoosterExhaust";
	String MSG_DAILY_REWARD = "msgDailyReward";
	/**
	 * The value says "Icicles" while the field name says ICE. Only the value is what any lookup
	 * sees.
	 */
	String MSG_NO_ICE = "msgNoIcicles";
	String MSG_FEATURE_REQUIRES_INTERNET = "msgFeatureRequiresInternet";
	String MSG_DAILY_VIDEO_LIMIT_OVER = "msgDailyVideoLimitOver";
	String MSG_DAILY_SPIN_LIMIT_OVER = "msgDailySpinLimitOver";
	String MSG_TAKE_A_SPIN = "msgTakeASpin";
	String MSG_REACH_US_REQUIRES_INTERNET = "msgReachUsRequiresInternet";
	String MSG_IMAGE_DOWNLOADING = "msgImageDownloading";
	String MSG_OFFLINE_NOTIFICATION = "msgOfflineNotification";
	/**
	 * This sound key includes ".mp3" but the next two do not, so the extension must be checked for
	 * each key before one is appended.
	 */
	String SOUND_REWARD_DIALOG = "coin.mp3";
	/**
	 * "spinwheel" is also the value of SPIN_WHEEL_CIRCLE_BG. The two keys cannot be told apart by
	 * value, only by where each is looked up.
	 */
	String SOUND_SPIN_WHEEL = "spinwheel";
	String SOUND_COIN_REWARDED ="coinsrewarded";
	String REWARD_CHARACTER = "rewardcharacter";
	String RATE_IT_ICON = "rateiticon";
	String MSG_RATE_ON_REWARD = "msgRateOnReward";
	String MSG_RATE_ON_DRACOIN_PURCHASE = "msgRateOnDracoinPurchase";
	String MSG_PLAY_AGAIN_COLLECT_COINS = "msgPlayAgainCollectCoins";
	String SOUND_MILESTONE = "milestone";
	
	String LEVEL_FREE_DRACOINS_IMAGE = "levelfreedracoinsimage";
	String MSG_LEVEL_TRIVIA_CRACK = "msgLevelTriviaCrack";
	String MSG_GRAB_FREE_COINS = "msgGrabFreeCoins";
	String MSG_TITLE_TAKE_A_SPIN = "titleTakeASpin";
	String MSG_TITLE_DAILY_FREE_COINS = "titleDailyFreeCoins";
	String MSG_TITLE_GRAB_FREE_COINS = "titleGrabFreeCoins";
	
	String SPIN_WHEEL_BG = "spinwheelbg";
	/**
	 * "spinwheel" is a prefix of "spinwheelbg", "spinwheelbackstick", "spinwheelpointer" and
	 * "spinwheeltile", so a startsWith match on this key also hits those four.
	 */
	String SPIN_WHEEL_CIRCLE_BG = "spinwheel";
	String SPIN_WHEEL_BACK_STICK = "spinwheelbackstick";
	String SPIN_WHEEL_GO_ICON = "midcircle";
	String SPIN_WHEEL_POINTER = "spinwheelpointer";
	String SPIN_WHEEL_TILE = "spinwheeltile";
	
	String COMMON_WARCHEST_ICON = "commonwarchesticon";
	String MSG_WARCHEST = "msgWarchest";
	String WARCHEST_PLAY_BUTTON = "warchestplaybutton";
	String WARCHEST_ICON = "warchesticon";
	String MSG_DRACOIN_USAGE = "msgDracoinUsage";
	String WARCHEST_BG = "warchestbg";
	/**
	 * The asset name is the value exactly as written here, not something derived from the field
	 * name.
	 */
	String WARCHEST_DRACOIN_BG = "warchestdraoinbg";
	String WARCHEST_DEMCIDO_NAME_BASE = "warchestdemcidonamebase";
	String WARCHEST_DEMCIDO_BASE = "warchestdemcidobase";
	
	String MSG_RESTORE_PURCHASE = "msgRestorePurchase";
	String COMMON_BACK_ICON = "commonbackicon";
	String COMMON_HOME_ICON = "commonhomeicon";
	String PLAYSPLASH_CHARACTER = "playsplashcharacter";
	String COMMON_PLAY_WITH_TEXT = "commonplaywithtext";
	String COMMON_MORE_APPS = "commonmoreapps";
	String INAPP_DRACOINS_BG = "inappdracoinsbg";
	String INAPP_STARTER_PACK = "inappstarterpack";
	String INAPP_MEGA_PACK = "inappmegapack";
	String INAPP_JUMBO_PACK = "inappjumbopack";
	String INAPP_GRAND_PACK = "inappgrandpack";
	String INAPP_ADFREE = "inappadfree";
	String INAPP_BG = "inappbg";
	String STICKER_SUPER = "stickersuper";
	String STICKER_GOOD_JOB = "stickergoodjob";
	String STICKER_KEEP_IT_UP = "stickerkeepitup";
	String STICKER_CHEERS = "stickercheers";
	String STICKER_YEPIEE = "stickeryepiee";
	String STICKER_YAHOO = "stickeryahoo";
	String STICKER_GENIUS = "stickergenius";
	String STICKER_SENSATIONAL = "stickersensational";
	String STICKER_RESPECT = "stickerrespect";
	String STICKER_GOOD_GOING = "stickergoodgoing";
	String STICKER_FABULOUS = "stickerfabulous";
	String STICKER_YAY = "stickeryay";
	String STICKER_ROCKSTAR = "stickerrockstar";
	String STICKER_HURRAY = "stickerhurray";
	String STICKER_CHAMP = "stickerchamp";
	String STICKER_WAY_TO_GO = "stickerwaytogo";
	String STICKER_KUDUS = "stickerkudus";
	String STICKER_FANTASTIC = "stickerfantastic";
	String STICKER_WHOOPEE = "stickerwhoopee";
	String STICKER_WOW = "stickerwow";
	String STICKER_FAILURE = "stickerfailure";
	String STICKER_FELICITATION = "stickerfelicitation";
	String STICKER_CELEBRATIONS = "stickercelebrations";
	String STICKER_CONGRATULATORY = "stickercongratulatory";
	String STICKER_APPLAUSE = "stickerapplause";
	String COMMON_CATEGORIES_ICON = "commoncategoriesicon";
	String SCORECARD_REWARD_BG = "scorecardrewardbg";
	String STICKER_POSITIVE_SOUND = "stickerpositive";
	String STICKER_NEGATIVE_SOUND = "stickernegative";
	/**
	 * As with other keys here, the value, "commonrertyicon", is the name that must exist. The
	 * field name plays no part in the lookup.
	 */
	String COMMON_RETRY_ICON = "commonrertyicon";
	String COMMON_CLOSE_ICON = "commoncloseicon";
	String COMMON_SUBMIT_ARROW = "commonsubmitarrow";
	/**
	 * The number appears as words in this key, "NineNineNine", and not as digits.
	 */
	String MSG_LEVEL_999 = "msgLevelNineNineNine";
	String ALERT_LOW_RATE_ICON = "lowrateicon";
	String ALERT_HIGH_RATE_ICON = "highrateicon";
	/**
	 * Neither this value nor ALERT_OK_BUTTON_FOR_999 contains a number: the keys are exactly
	 * "alertbgfor" and "alertokbuttonfor".
	 */
	String ALERT_BG_FOR_999LEVEL = "alertbgfor";
	String ALERT_OK_BUTTON_FOR_999 = "alertokbuttonfor";
	String COMMON_COMPLETE_ONE_WORD_ICON = "commoncompleteonewordicon";
	String COMMON_SINGLE_WORD_ICON = "commonsinglewordicon";
	String ALERT_OK_IMAGE_ONLY_BG = "alertokimageonly";
	String ALERT_CANCEL_IMAGE_ONLY_BG = "alertcancelimageonly";
	String COMMON_GREY_SWITCH_ICON = "commongreyswitchicon";
	String COMMON_ALPHA_SWITCH_ICON = "commonalphaswitchicon";
	String ALERT_CANCEL_BUTTON_BG = "alertcancelbtn";
	String ALERT_OK_BUTTON_BTN = "alertokbtn";
	/**
	 * Unlike the neighbouring ALERT_ keys, this value ends in ".png", as does ALERT_BG_FOR_EXIT.
	 */
	String ALERT_BG_FOR_DRACOIN = "alert_bg_for_dracoin.png";
	String COMMON_DRACOIN_ICON = "commondracoinicon";
	String MSG_BUY_DRACOINS = "msgBuyDracoins";
	String COMMON_EDUBANK_ICON = "commonedubankicon";
	String ALERT_COIN_ICON = "alertdracoin";
	String MSG_CONGRATS = "msgCongrats";
	String MSG_PICT_DOWNLOAD = "msgPictDownload";
	String ALERT_BG_FOR_EXIT = "alert_bg_for_exit.png";
	String ALERT_OK_BUTTON_FOR_EXIT = "alertokbtnforexit";
	String ALERT_CANCEL_BUTTON_FOR_EXIT = "alertcancelbtnforexit";
	/**
	 * This value, "evlogo", is shared with ALERT_EV_LOGO. Changing one leaves the other pointing
	 * at the old name.
	 */
	String ALERT_EXIT_EV_ICON = "evlogo";
	String MSG_GAME_EXIT = "msgGameExit";
	String COMMON_LINGO_SWITCH_ICON = "commonlingoswitchicon";
	String MSG_EARN_DRACOIN = "msgEarnDracoins";
	String ALERT_OK_BUTTON_FOR_VIDEO_AD = "alertokbtnforvideoad";
	String ALERT_DROP = "drop";
	String ALERT_VIDEO_AD_ICON = "alertvideoadicon";
	String ALERT_CANCEL_BUTTON_FOR_VIDEO_AD = "alertcancelbtnforvideoad";
	String ALERT_BG_FOR_VIDEO_ADS = "alertbgforvideoad";
	
	String COMMON_SPELL_CHECKER_ICON = "commonspellcheckericon";
	String MSG_REWARD_WON = "msgRewardWon";
	String MSG_RESCUE = "msgRescue";
	String BUY_TIME_ICON = "buytimeicon";
	String BUY_TIME_TIMER_BONUS_ICON = "buytimetimerbonusicon";
	String BUY_TIME_BUY_BOOSTER_ICON = "buytimebuyboostericon";
	
	String COMMON_GIZMO_ICON = "commongizmoicon";
	String COMMON_HOUR_GLASS_ICON = "commonhourglassicon";
	String COMMON_POTPOURRI_ICON = "commonpotpourriicon";
	
	String GAME_PLAY_EV_ICON = "gameplayevicon";
	String ALERT_EV_LOGO = "evlogo";
	String ALERT_BG_FOR_UNLOCK_LEVEL = "alertbgforunlocklevels";
	String ALERT_OK_BUTTON_FOR_UNLOCK_LEVEL = "alertokbtnforunlocklevels";
	String ALERT_CANCEL_BUTTON_FOR_UNLOCK_LEVEL = "alertcancelbtnforunlocklevels";
	String COMMON_PLUS_ICON = "commonplusicon";
	String GAME_PLAY_SPRING = "gameplayspring";
	
	String COMMON_SMASHER_ICON = "commonsmashericon";
	/**
	 * Pack names are title-cased with spaces, like the other pack keys such as "Premium Clue Pack"
	 * and "Rescue Pack".
	 */
	String AXE_IT_PACK = "Axe It Pack";
	String COMMON_WILDCARD_ICON = "commonwildcardicon";
	
	String MSG_WILD_CARD_CLOWN = "msgWildCardClown";
	String MSG_KILL_DELUSIONS = "msgKillDelusions";
	
	/**
	 * This constant has the same value as MSG_WILD_CARD_CLOWN. Since both are constant
	 * expressions, a switch on a String cannot list both as case labels: Java rejects duplicate
	 * case labels.
	 */
	String MSG_HELP_WILD_CARD = "msgWildCardClown";
	String GAME_PLAY_TRANSPARENT_BG = "gameplaytransparentbg";
	String MSG_ALL_CLUES_USED = "msgAllCluesUsed";
	String COMMON_SOUND_OFF_ICON = "commonsoundofficon";
	String COMMON_PREMIUM_CLUE_ICON = "commonpremiumclueicon";
	
	String COMMON_TAPPER_ICON = "commontappericon";
	String MSG_HELP_HALVE_IT = "msgHelpHalveIt";
	String MSG_HELP_PREMIUM_CLUE = "msgHelpPremiumClue";
	/**
	 * This value equals MSG_AUTO_COMPLETE, so the two names resolve to the same message key.
	 */
	String MSG_HELP_AUTO_COMPLETE = "msgAutoComplete";
	
	/**
	 * Template folders nest two levels below "Template/" and end in a slash, so "Template/Icon/" +
	 * a file name places the file in that folder.
	 */
	String COMMON_ELEMENTS_CIRCULAR_BACKGROUND_PATH = "Template/Background/Circular/";
	String COMMON_ELEMENTS_ICONS_PATH = "Template/Icon/";
	String COMMON_ELEMENTS_RECTANGULAR_BACKGROUND_PATH = "Template/Background/Rectangular/";
	
	/**
	 * "backgroundcolor" is a prefix of the rectangular key "backgroundcolorRectangular", which
	 * also switches to a capital R, so prefix or case-insensitive matching would treat them
	 * differently.
	 */
	String COMMON_ICONS_BACKGROUND_CIRCULAR = "backgroundcolor";
	String COMMON_ICONS_BACKGROUND_RECTANGULAR ="backgroundcolorRectangular";
	
	String MSG_HELP_EV = "msgHelpEv";
	String GAME_PLAY_BG = "gameplaybg";
	String ALERT_DRACOIN_ICON_FOR_PREMIUM_FEATURE = "alertdracoiniconforpremiumfeature";
	String ALERT_BG_FOR_PREMIUM_FEATURE = "alertbgforpremiumfeature";
	String ALERT_OK_BUTTON_FOR_PREMIUM_FEATURE = "alertokbtnforpremiumfeature";
	String MSG_ADS_FREE = "msgAdsFree";
	
	String MSG_RATE_ON_HOME = "msgRateOnHome";
	String MSG_RATE_ON_EDUBANK = "msgRateOnEdubank";
	
	String SETTING_MUSIC_DISABLE = "settingmusicdisable";
	String PREMIUM_CLUE_PACK = "Premium Clue Pack";
	String ALERT_BG_FOR_AD_FREE = "alertbgforadfree";
	String ALERT_CANCEL_BUTTON_FOR_AD_FREE = "alertcancelbtnforadfree";
	
	String ALERT_OK_BUTTON_FOR_AD_FREE = "alertokbtnforadfree";
	
	String AUTO_COMPLETE = "Auto Complete";
	String COMMON_AUTO_COMPLETE_ICON = "commonautocompleteicon";
	String COMMON_SHUFFLE_ICON = "commonshuffleicon";
	String COMMON_ALL_GOODIES_ICON = "commonallgoodiesicon";
	String COMMON_UNDO_ICON = "commonundoicon";
	String COMMON_AUTO_CORRECT_ICON = "commonautocorrecticon";
	String PREMIUM_HINT = "Premium Hint";
	String MSG_HELP_PREMIUM_HINT = "msgHelpPremiumHint";
	String COMMON_PAUSE_ICON = "commonpauseicon";
	String COMMON_PLAY_ICON = "commonplayicon";
	String WILDCARD_JOKER = "Wildcard Joker";
	String MSG_ALREADY_HALVE_IT = "msgAlreadyHalveit";
	String COMMON_HALVE_IT_ICON = "commonhalveiticon";
	String MSG_AUTO_COMPLETE = "msgAutoComplete";
	String MSG_USE_DRACOINS = "msgUseDracoins";
	String MSG_USE_HAMMER = "msgUseHammer";
	String MSG_UNLOCK_ALL_LEVELS = "msgUnlockAllLevels";
	
	/**
	 * The key is "Splashcolor", with only the first letter capitalised.
	 */
	String SPLASH_COLOR = "Splashcolor";
	String PINTEREST_ICON = "pinteresticon";
	String TWITTER_ICON = "twittericon";
	String INSTAGRAM_ICON = "instagramicon";
	String MSG_HELP_EDUBANK = "msgHelpEdubank";
	String MSG_HELP_PEAK_A_BOO = "msgHelpPeakABoo";
	String MSG_HELP_SCORE = "msgHelpScore";
	String MSG_HELP_EV_FACTS = "msgHelpEvFacts";
	String MSG_HELP_DRACOINS = "msgHelpDracoins";
	String MSG_HELP_INTERNAL_TRIVIA = "msgHelpInternalTrivia";
	String MSG_HELP_SKIP = "msgSkipHint";
	String TRIPLE_DOLLAR_ICON = "tripledollaricon";
	/**
	 * The six direction keys are lower case and carry no "help" prefix. "up" and "down" are also
	 * suffixes of the four diagonal keys, e.g. "leftup" ends with "up".
	 */
	String HELP_LEFT_DOWN = "leftdown";
	String HELP_LEFT_UP = "leftup";
	String HELP_RIGHT_DOWN = "rightdown";
	String HELP_RIGHT_UP = "rightup";
	String HELP_UP = "up";
	String HELP_DOWN = "down";
	String DELUSION_CIRCULAR = "Circular";
	/**
	 * The pack is spelled "Defuser" while DIFFUSER and MSG_DIFFUSER use "Diffuser". The spellings
	 * are not interchangeable in any exact comparison.
	 */
	String DIFFUSER_PACK = "Defuser Pack";
	String HALVE_IT_PACK = "Halve It Pack";
	String DIFFUSER = "Diffuser";
	String MSG_DIFFUSER = "msgDiffuser";
	String GAME_PLAY_DIAMOND_ICON = "gameplaydiamondicon";
	String GAME_PLAY_TRIPLE_DOLLAR_ICON = "gameplaytripledollaricon";
	String WILTING_FACTOR = "Wilting Factor";
	/**
	 * This key starts with a digit and holds a space: "8 ball".
	 */
	String EIGHT_BALL = "8 ball";
	/**
	 * The value is "commonjokericon"; only the field name is spelled differently.
	 */
	String COMMON_JOCKER_ICON = "commonjokericon";
	String COMMON_REVEAL_ICON = "commonrevealicon";
	String COMMON_PUZZLE_ICON = "commonpuzzleicon";
	String COMMON_FREE_CLUES_ICON = "commonfreecluesicon";
	String COMMON_ICICLE_ICON = "commonicicleicon";
	String COMMON_PEEK_A_BOO_ICON = "commonpeekabooicon";
	String COMMON_EV_ICON = "commonevicon";
	String COMMON_SCORE_ICON = "commonscoreicon";
	String COMMON_DIFFUSER_ICON = "commondiffusericon";
	String GET_DRACOINS_LOGO = "getdracoinslogo";
	
	
	String ALERT_BG_FOR_HALVEIT = "alertbgforhalveit";
	String COMMON_HINT_ICON = "commonhinticon";
	/**
	 * The value reads "remove a row" even though the field name says MOVE_A_ROW.
	 */
	String COMMON_MOVE_A_ROW_ICON = "commonremovearowicon";
	/**
	 * REWARD, PASS and FAIL are fully upper case while PASSMISSION and FAILMISSION are
	 * "Passmission" and "Failmission". String.equals therefore treats "pass" and "PASS" as
	 * different.
	 */
	String REWARD = "REWARD";
	String PASS = "PASS";
	String FAIL = "FAIL";
	String PASSMISSION = "Passmission";
	String FAILMISSION = "Failmission";
	String SPLASH_BG = "splashbg";
	
	String COMMON_CONTRIBUTE_ICON = "commoncontributeicon";
	String COMMON_NEXT_ICON = "commonnexticon";
	String COMMON_FAQ_ICON = "commonfaqicon";
	String COMMON_SOUND_ON_ICON = "commonsoundonicon";
	
	String CIRCLE_ICON = "circleicon";
	String COMMON_MUSIC_ON_ICON = "commonmusiconicon";
	String COMMON_MUSIC_OFF_ICON = "commonmusicofficon";
	String COMMON_EXIT_ICON = "commonexiticon";
	
	String COMMON_RESCUE_ICON = "commonrescueicon";
	
	/**
	 * This folder name is lower case with an underscore and ends in a slash, so it can be appended
	 * after another folder prefix: "Weapon/DYNAMIC/" + this gives
	 * "Weapon/DYNAMIC/weapon_destruction/".
	 */
	String WEAPON_DESTRUCTION_FOLDER = "weapon_destruction/";
	String COMMON_COUNT_LABEL_ICON = "commoncountlabelicon";
	String COMMON_TRIVIA_ICON = "commontriviaicon";
	String COMMON_FB_ICON = "commonfbicon";
	String COMMON_FB_INVITE_ICON = "commonfbinviteicon";
	String COMMON_GET_IN_TOUCH_ICON = "commongetintouchicon";
	String COMMON_FB_POSTING_ICON = "commonfbpostingicon";
	String COMMON_FB_SHARING_ICON = "commonfbsharingicon";
	String COMMON_INSTAGRAM_ICON = "commoninstagramicon";
	String COMMON_PINTREST_ICON = "commonpintresticon";
	String COMMON_TWITTER_ICON = "commontwittericon";
	String COMMON_MORE_APPS_ICON = "commonmoreappsicon";
	String COMMON_DRACOINS_REWARD_ICON = "commondracoinsrewardicon";
	String COMMON_QUICK_LIST_ICON = "commonquicklisticon";
	String COMMON_QUIZ_ICON = "commonquizicon";
	String COMMON_RATE_IT_ICON = "commonrateiticon";
	String COMMON_SEARCH_ICON = "commonsearchicon";
	String COMMON_SETTINGS_ICON = "commonsettingsicon";
	String COMMON_SHOW_MORE = "commonshowmore";
	String COMMON_SNEAK_PEAK_ICON = "commonsneakpeakicon";
	String COMMON_TIMER_ICON = "commontimericon";
	String COMMON_TRAILER_ICON = "commontrailericon";
	String CONNECT_WITH_US_BG = "connectwithusbg";
	String FAQ_BG = "faqbg";
	String RESCUE_PACK = "Rescue Pack";
	
	String GET_DRACOIN_BG = "getdracoinbg";
	String GET_DRACOIN_BLACK_BG = "getdracoinblackbg";
	String GET_DRACOIN_GOLDEN_BG = "getdracoingoldenbg";
	String GET_DRACOIN_BLUE_BONUS_BG = "getdracoinbluebonusbg";
	String GET_DRACOIN_BONUS_COIN = "getdracoinbonuscoin";
	String GET_DRACOIN_BUY_DRACOINS_BG = "getdracoinbuydracoinsbg";
	String GET_DRACOIN_COINS = "getdracoincoins";
	String GET_DRACOIN_DAILY_COLLECT_DRACOINS_BG = "getdracoindailycollectdracoinsbg";
	String GET_DRACOIN_HOURLY_COLLECT_DRACOINS_BG = "getdracoinhourlycollectdracoinsbg";
	String GET_DRACOIN_HOVER = "getdracoinhover";
	String GET_DRACOIN_ORANGE_BONUS_BG = "getdracoinorangebonusbg";
	String GET_DRACOIN_PURPLE_BG = "getdracoinpurplebg";
	String GET_DRACOIN_PURPLE_BONUS_BG = "getdracoinpurplebonusbg";
	String GET_DRACOIN_TEXT_BG = "getdracointextbg";
	String GET_DRACOIN_SPIN_WHEEL_DRACOINS_BG = "getdracoinspinwheeldracoinsbg";
	String GET_DRACOIN_TICK = "getdracointick";
	String GET_DRACOIN_WATCH_VIDEO_DRACOINS_BG = "getdracoinwatchvideodracoinsbg";
	
	/**
	 * The five bucket keys follow one pattern. "Bucket " + n for n from 1 to 5 reproduces each
	 * value, and n = 6 gives a key that is not defined here.
	 */
	String BUCKET_1 = "Bucket 1";
	String BUCKET_2 = "Bucket 2";
	String BUCKET_3 = "Bucket 3";
	String BUCKET_4 = "Bucket 4";
	String BUCKET_5 = "Bucket 5";
	
	String EDUBANK_BG = "edubankbg";
	/**
	 * These two keys differ only in "openeyes" versus "closeeyes" after the shared
	 * "gameplayedubankbg" prefix, and that prefix differs from EDUBANK_BG ("edubankbg").
	 */
	String EDUBANK_BG_OPEN_EYES = "gameplayedubankbgopeneyes";
	String EDUBANK_BG_CLOSE_EYES = "gameplayedubankbgcloseeyes";
	String EDUBANK_EDUJI_CHARACTER = "edubankedujicharacter";
	String EDUBANK_ENTER_GAMING_ZONE_CHARACTER = "edubankentergamingzonecharacter";
	String EDUBANK_EM_POWER_PEOPLE_CHARACTER = "edubankempowerpeoplecharacter";
	String EDUBANK_KNOWLEDGE_POWER_CHARACTER = "edubankknowledgepowercharacter";
	String EDUBANK_LOGO = "edubanklogo";
	
	/**
	 * The bucket-state keys use lower case with underscores, unlike the "Bucket n" keys above.
	 */
	String HAPPY_BUCKET = "happy_bucket";
	String SAD_BUCKET = "sad_bucket";
	String AWAITING_BUCKET = "awaiting_bucket";
	
	// EPISODE STATIC STRINGS
	String EPISODE_TILE_BG = "episodebg";
	String EPISODE_HEADER_LABEL = "episodeheader";

	//HINT SCREEN LABELS
	String HINT_HINT_BG = "hinthintbg";
	String HINT_TEXT_STRIP = "hinttextstripe";
	
	//LEVEL SCREEN LABELS
	String LEVEL_TIME = "Level Time";
	/**
	 * "LevelGoal" has no space, while LEVEL_TIME is "Level Time" and GOAL is all capitals. Each
	 * must be matched in its own form.
	 */
	String LEVEL_GOAL = "LevelGoal";
	String GOAL = "GOAL";
	String LEVEL_BG = "levelbg";
	String MORE_APP_CHARACTER = "moreappcharacter";
	String MORE_APP_EV_LOGO = "moreappevlogo";
	String MORE_APP_CLOSE = "moreappclose";
	String MORE_APP_BG = "moreappbg";
	String MORE_APPS_ALL_APPS_BG = "moreappsallappsbg";
	String MORE_APPS_TOP_BAR = "moreappstopbar";
	String MORE_APPS_ICON = "moreappsicon";
	String MORE_APP_FEATURE_HEADER = "moreappfeatureheader";
	String MORE_APP_FEATURE_BG = "moreappfeaturebg";
	
	// Miscellaneous.
	String ASSET_FOLDER_DELIMITER = ".";
	/**
	 * Both extensions begin with a dot, so a base name needs none of its own: "lock" +
	 * IMAGE_EXTENSION gives "lock.png".
	 */
	String AUDIO_EXTENSION = ".mp3";
	String IMAGE_EXTENSION = ".png";
	/**
	 * Like the others, these start with a dot. "ui" + PACKER_EXTENSION gives "ui.pack" and "ui" +
	 * FOLDER_EXTENSION gives "ui.atlas".
	 */
	String PACKER_EXTENSION = ".pack";
	String FOLDER_EXTENSION = ".atlas";
	// Regex splitting on a literal '|'
	String VALUE_DELIMITER = "\\|";
	
	//LEVEL LABEL
	String LEVEL_RIGHT_HAND = "levelhandright";
	/**
	 * "levelhand" is a prefix of both "levelhandright" and "levelhandleft", and "levelballoon" is
	 * a prefix of "levelballoonlocked", so prefix matching cannot separate them.
	 */
	String LEVEL_LEFT_HAND = "levelhandleft";
	String LEVEL_HAND = "levelhand";
	String LEVEL_CAR = "levelcar";
	String LEVEL_BALLOON = "levelballoon";
	String LEVEL_CURRENT_BALLOON = "levelcurrentballoon";
	String LEVEL_BALLOON_LOCKED = "levelballoonlocked";
	String LEVEL_SPOT_LIGHT = "levelspotlight";
	/**
	 * The key is exactly "levellevel", with no number in it.
	 */
	String LEVEL_LEVEL999 = "levellevel";
	String LEVEL_BACK = "levelback";
	String LEVEL_CLEARED_BG = "levelclearedbg";
	String LEVEL_FAILED_BG = "levelfailedbg";
	String LEVEL_STAR_BLANK = "levelstarblank";
	String LEVEL_STAR_GOLD = "levelstargold";
	
	String DATASET = "Dataset";
	
	String GAME_MUSIC = "gamemusic";
	String GAME_PLAY_MUSIC = "gameplaymusic";
	String GAME_PLAY_TRIVIA_ICON = "gameplaytriviaicon";
	String GAME_PLAY_PIN = "gameplaypin"; 
	String GAME_PLAY_SPRING_WOODEN_BOARD = "gameplayspringwoodenboard";
	String GAME_PLAY_HOUR_GLASS = "gameplayhourglass";
	/**
	 * The count is an int compile-time constant, inlined into callers like the String fields. A
	 * loop from 0 to GAME_PLAY_BG_COUNT - 1 visits 10 indices.
	 */
	int GAME_PLAY_BG_COUNT = 10;

	/**
	 * "Setting" has no trailing "s" and no slash, so it is not the same as the GAME_BG_PATH folder
	 * "Settings/".
	 */
	String GAME_BG = "Setting";
	String FACEBOOK_ICON = "facebookicon";
	String HOME_ICON = "homeicon";
	String PAUSE_BG = "pausebg";
	String PAUSE_RETRY_BUTTON = "pauseretrybutton";
	
	String PAUSE_PLAY_BUTTON = "pauseplaybutton";
	String PAUSE_EXIT_BUTTON = "pauseexitbutton";
	
	
	String SETTINGS_ICON = "settingsicon";
	
	String RETRY_ICON = "retryicon";
	
	String ALERT_BG_FOR_CLUE = "alertbgforclue"; 
	String ALERT_BG_FOR_RESTORE = "alertbgforrestore"; 
	
	String ALERT_OK_BUTTON_FOR_RESTORE = "alertokbtnforrestore"; 
	
	String ALERT_APP_RATE_BG_WITH_STARS = "appraterbgwithstars";
	
	String ALERT_BLOCK_AD_ICON_FOR_AD_FREE = "alertblockadiconforadfree"; 
	String ALERT_BTN_FOR_HELP = "alertbtnforhelp"; 
	String ALERT_BG_FOR_HELP = "alertbgforhelp"; 
	
	//Animation
	String ANIM_STAR_RATING = "starrating";
	/**
	 * "starburst" is also the value of STAR_BUST_SOUND, so the animation and the sound share one
	 * key.
	 */
	String ANIM_STAR_BURST = "starburst";
	/**
	 * This value equals MORE_APP_CHARACTER. The two constants are identical strings and cannot be
	 * told apart at run time.
	 */
	String ANIM_MORE_APP_CHARACTER = "moreappcharacter";
	String ANIM_TRIVIA_TRANSITION_BLUE_FIREWORK = "triviatransitionbluefirework";
	String ANIM_TRIVIA_TRANSITION_RED_FIREWORK = "triviatransitionredfirework";
	
	/**
	 * This and the other int counts are plain numbers with no unit attached; each is inlined into
	 * the classes that read it.
	 */
	int MORE_APPS_CHARACTER_COUNT = 40;

	//SETTING SCEEN LABELS
	String SETTING_BG = "settingbg";
	String SETTING_SOUND = "settingsound";
	String SETTING_MUSIC = "settingmusic";
	String SETTING_FAQ = "settingfaq";
	String SETTING_MORE_APP = "settingmoreapp";
	String SETTING_GET_IN_TOUCH = "settinggetintouch";
	
	int STAR_RATING_FRAME_COUNT = 10;

	// **********************SPLASH SCREEN LABELS*****************************//
	
	String SPLASH_SCREEN_BG = "splashscreenbg";
	
	//*********************POINT HOLDER
	String POINT_HOLDER = "pointholder";
	//****************
	
	//******************INTRA GAME MESSAGE
	String INTRA_GAME_MSG = "IntraGameMsg";
	
	//******************ACHIEVEMENT LABELS
	String ACHIEVEMENT_CELL_BG = "achievementcell bg";
	String ACHIEVEMENT_ICON = "achievementicon";
	String ACHIEVEMENT_CHECK_BUTTON_GREY = "achievementcheckbuttongrey";
	String ACHIEVEMENT_BG = "achievementbg";
	/**
	 * This key, like ACHIEVEMENT_CELL_BG, contains a space before "bg". That space is part of the
	 * name and must match exactly.
	 */
	String ACHIEVEMENT_GRAY_CELL_BG = "achievementgraycell bg";
	String ACHIEVEMENT_CHECK_BUTTON_GREEN = "achievementcheckbuttongreen";
	///////////////////////////
	
	String POT_OF_COIN_ICON = "potofcoinicon";
	
	//******************SCORE CARD LABELS 
	String SCORECARD_BG = "scorecardbg";
	//******************
	
	String HEART_ICON = "hearticon";
	String TIME_ICON = "timeicon";
	String DIAMOND_ICON = "diamondicon";
	String HEX_ICON = "hexicon";
	String STAR_BG = "starbg";
	String STAR_BLANK = "starblank";
	String SPIRAL_BG = "spiralbg";
	String PLAY_BUTTON = "playbutton";
	String TRAILER_BUTTON = "trailerbutton";
	
	//*****************COMMON LABELS
	String CUBE_ICON = "cubeicon";
	
	//*****************GAME PLAY LABELS
	String GAMEPLAY_TILE = "gameplaytile";
	String GAMEPLAY_LEVEL_INDICATOR = "gameplaylevelindicator";
	/**
	 * The positive key holds "green" and the negative one does not: "gameplayscoregreenstar"
	 * versus "gameplayscorestar".
	 */
	String GAMEPLAY_SCORE_STAR_POSITIVE = "gameplayscoregreenstar";
	String GAMEPLAY_SCORE_STAR_NEGATIVE = "gameplayscorestar";
	String GAMEPLAY_PERCENTAGE_INDICATOR_ICON = "gameplaypercentageindicatoricon";
	String GAMEPLAY_PROGRESS_FILLED_ICON = "gameplayprogressfilledicon";
	String GAMEPLAY_PROGRESS_BLANK_ICON = "gameplayprogressblankicon";
	String GAMEPLAY_TOP_STRIP = "gameplaytopstripbg";
	String GAMEPLAY_MIDDLE_STRIP_BG = "gameplaymiddlestripbg";
	String GAMEPLAY_BOTTOM_STRIP_BG = "gameplaybottomstripbg";
	String GAMEPLAY_PROGRESS_STRIP_BG = "gameplayprogressstripbg";
	String GAMEPLAY_EV_FACTS = "gameplayevfacts";
	
	String GAMEPLAY_STAR_SMILE = "gameplaysmilestar";
	String GAMEPLAY_STAR_SAD = "gameplaysadstar";
	
	//*****************EXTERNAL TRIVIA LABELS
	String EXTERNAL_TRIVIA_BG = "externaltriviabg";
	String EXTERNAL_TRIVIA_EXTERN_HALVE_IT = "externaltriviaexternhalveit";
	String EXTERNAL_TRIVIA_EXTERN_PREMIUM = "externaltriviaexternpremium";
	String EXTERNAL_TRIVIA_OPTIONS_CELL = "externaltriviaoptionscell";
	String EXTERNAL_TRIVIA_QUESTION_BG = "externaltriviaquestionbg";
	String EXTERNAL_TRIVIA_RIGHT_ANSWER = "externaltriviarightanswer";
	String EXTERNAL_TRIVIA_WRONG_ANSWER = "externaltriviawronganswer";
	
	//*****************INTERNAL TRIVIA LABELS
	String INTERNAL_TRIVIA_BG = "internaltriviabg";
	String INTERNAL_TRIVIA_BLANK_IMAGE = "internaltriviablankimage";
	/**
	 * Each trivia key here is a prefix of its "disable" variant, e.g. "internaltriviahalveit" and
	 * "internaltriviahalveitdisable", so a startsWith test on the shorter key matches both.
	 */
	String INTERNAL_TRIVIA_HALVE_IT = "internaltriviahalveit";
	String INTERNAL_TRIVIA_HALVE_IT_DISABLE = "internaltriviahalveitdisable";
	String INTERNAL_TRIVIA_ICON = "internaltriviaicon";
	String INTERNAL_TRIVIA_OPTIONS_CELL = "internaltriviaoptionscell";
	String INTERNAL_TRIVIA_PREMIUM = "internaltriviapremium";
	String INTERNAL_TRIVIA_PREMIUM_DISABLE = "internaltriviapremiumdisable";
	String INTERNAL_TRIVIA_QUESTION_BG = "internaltriviaquestionbg";
	String INTERNAL_TRIVIA_RIGHT_ANSWER = "internaltriviarightanswer";
	String INTERNAL_TRIVIA_WHITE_CIRCLE = "internaltriviawhitecircle";
	String INTERNAL_TRIVIA_WRONG_ANSWER = "internaltriviawronganswer";
	String INTERNAL_TRIVIA_YELLOW_CIRCLE = "internaltriviayellowcircle";
	
	
	//*************************************************
	
	String TIME_BOOSTER_LOW = "Time Booster Low";
	/**
	 * The three booster keys share "Time Booster " and differ only in the last word, so their
	 * order in this file does not follow low, mid, high.
	 */
	String TIME_BOOSTER_HIGH = "Time Booster High";
	String TIME_BOOSTER_MID = "Time Booster Mid";
	String RESCUE_ME = "Rescue Me";
	/**
	 * "Ice" (DELUSION_ICE_ANIMATION) is a prefix of "Ice blue", so a startsWith("Ice") check
	 * matches both keys.
	 */
	String DELUSION_ICE_IMAGE = "Ice blue";
	String DELUSION_ICE_ANIMATION = "Ice";
	String DELUSION_BLACK_HOLE = "Black Hole";
	String DELUSION_MINE = "Mine";
	String DELUSION_DYNAMITE = "Dynamite";
	String DELUSION_CHOPPER = "Chopper";
	String DELUSION_METALLIC_CLAW = "Metallic Claw";
	String DELUSION_LASER = "Laser";
	String WEAPON_RED_BALL = "Red Ball";
	String WEAPON_TAPPER ="Tapper";
	String WEAPON_SMASHER = "Smasher";
	String WEAPON_BOWLING_BALL = "Bowling Ball";
	String WEAPON_SOCCER_BALL = "Soccer Ball";
	String WEAPON_GOLF_BALL = "Golf Ball";
	String WEAPON_RUBBER_BALL = "Rubber Ball";
	String WEAPON_SHOOTING_BALL = "Shooting Ball";
	String WEAPON_CLASSIC_BALL = "Classic Ball";
	/**
	 * "Basketball" and "Baseball" are single words, while most other weapon keys are two words
	 * such as "Golf Ball". Exact matching needs the form written here.
	 */
	String WEAPON_BASKET_BALL = "Basketball";
	String WEAPON_TENNIS_BALL = "Tennis Ball";
	String WEAPON_GLASS_BALL = "Glass Ball";
	String WEAPON_PAPER_BALL = "Paper Ball";
	String WEAPON_METAL_BALL = "Metal Ball";
	String WEAPON_BASE_BALL = "Baseball";
	String WEAPON_BLUE_BALL = "Blue Ball";
	String WEAPON_STEEL_MESH_BALL = "Steel Mesh Ball";
	String WEAPON_WOOD_BALL = "Wood Ball";
	String WEAPON_SHUTTLE_COCK = "Shuttle Cock";
	String WEAPON_RUGBY_BALL = "Rugby Ball";
	String WEAPON_PUCK = "Puck";
	
	/**
	 * This key is the last folder segment of CONFIG_LOADING_SCREEN_PATH: CONFIG_PATH +
	 * CONFIG_LOADING_SCREEN + "/" rebuilds "Config/Loading Screen/".
	 */
	String CONFIG_LOADING_SCREEN = "Loading Screen";
	String FAQ = "FAQ";
	String YOUTUBE_URL = "Youtube URL";
	
	/**
	 * The value is the same text as the field name, in upper case with an underscore.
	 */
	String APP_NAME = "APP_NAME";
	
	/**
	 * These two frame counts are 30 and 55. As with the other counts, a change reaches a class
	 * only when that class is recompiled.
	 */
	int STAR_BUSRTING_FRAME_COUNT = 30;
	int TRIVIA_TRANSITION_FIREWORK_COUNT = 55;
	
	String PAUSE = "PAUSE";

	/**
	 * Note the hyphens in "Sneak-a-Peak", while the pack key "Sneak Peak Pack" uses spaces. The
	 * two forms differ in any exact comparison.
	 */
	String SNEAK_A_PEAK = "Sneak-a-Peak";
	String SNEAK_PEAK_PACK = "Sneak Peak Pack";
	/**
	 * This key ends in "icon", while the music counterpart SETTING_MUSIC_DISABLE is
	 * "settingmusicdisable" without it, so the two keys do not follow one pattern.
	 */
	String SETTING_SOUND_DISABLE_ICON = "settingsounddisableicon"; 
}
