/*
 * Holds the theme's fixed string keys: image file names, asset folder paths, atlas and
 * sprite-sheet names, sound names, and identifiers for help and title messages. As interface
 * fields they are implicitly public, static and final compile-time constants, so any class can
 * read them by qualified name or inherit them by implementing the interface. There are no methods
 * and no state beyond these strings.
 */
package com.seltavik.game.theme.constant;

public interface ThemeStaticObjectKeys {
	
	String THEME_IDENTIFY_KEY = "structureChange";
	
	String BACKGROUND = "background.jpg";
	
	/**
	 * Same value as BACKGROUND, so both keys name one image, yet either can be pointed at a
	 * different file without affecting the other.
	 */
	String GAMEPLAY_BACKGROUND = "background.jpg";
	
	String GREEN_CORRECT_BACKGROUND = "green_correct.png";
	
	String RED_INCORRECT_BACKGROUND = "red_incorrect.png";
	
	/**
	 * Folder prefixes like this one end in a slash, so appending a file or sheet name gives a
	 * relative path without adding a separator.
	 */
	String SPRITE_SHEET_PATH = "Sprite/";
	
	String PARTICLE_EFFECT_PATH = "Particle/";
	
	String RECTANGULAR_BUTTON_BG = "tile.png";
	
	String GREY_BUTTON_BG = "circle_transulent_gray.png";
	
	String STAR_ICON = "star.png";
	
	String PAUSE_BUTTON_ICON = "pause_button.png";
	
	String PLAY_ICON = "play_button.png";
	
	/**
	 * ThemeVariable also declares DRACOIN_TOP_BAR_ICON and EDUBANK_TOP_BAR_ICON with different
	 * values; a class implementing both interfaces must qualify these names, because an
	 * unqualified use is ambiguous and will not compile.
	 */
	String DRACOIN_TOP_BAR_ICON = "dracoin.png";

	String TIMER_TOP_BAR_ICON = "timer.png";

	String SCORE_TOP_BAR_ICON = "score.png";
	
	String EDUBANK_TOP_BAR_ICON = "edubank.png";
	
	String SMASHER_TEXTURE_ATLAS = "smasher.atlas";
	
	String ICE_BREAK_TEXTURE_ATLAS = "ice_break.atlas";
	
	String SMASHER_WEAPON = "hammer.png";
	
	/**
	 * These common icon keys have the same form as the keys ThemeVariable passes to the common
	 * element controller's getValue, such as commondracoinicon.
	 */
	String SMASHER_WEAPON_COMMON_ICON = "commonsmashericon";
	
	String PEEK_A_BOO_WEAPON_COMMON_ICON = "commonpeekabooicon";
	
	String GRAY_SMASHER_ICON = "hammer_gray.png";
	
	String DEMO_HAND = "demo_hand.png";
	
	String DEMO_LEFT_HAND = "left_hand.png";
	
	String SMASHER_WEAPON_SPRITE_SHEET_PATH = "smasher_sprite/";
	
	String SMASHER_WEAPON_SPRITE_SHEET = "smasher";
	
	String GAMEPLAY_ELEMENTS_PATH = "GamePlayElements/"; 
	
	String ICE_BREAK_SPRITE_SHEET_PATH = "ice_break_sprite/";
	
	String ICE_BREAK_SPRITE_SHEET = "ice_break";
	
	String ICE_BREAK_PARTICLE_EFFECT = "ice_particle_effect";
	
	/**
	 * ThemeVariable declares a PEEK_A_BOO_WEAPON too, holding display text instead of this file
	 * name, so the same qualification rule applies where both interfaces are in scope.
	 */
	String PEEK_A_BOO_WEAPON = "peek_a_boo.png";
	
	String FACEBOOK_ICON = "facebook.png";
	
	String GOLDEN_BUCKET = "golden.png";
	
	String RED_BUCKET = "red.png";

	String PURPLE_BUCKET = "purple.png";
	
	String JOKER_WEAPON = "joker.png";
	
	String TWITTER_ICON = "twitter.png";
	
	String TIMER_SPRITE_SHEET_PATH = "timer_sprite/";
	
	String TIMER_SPRITE_SHEET = "timer";
	
	String TIMER_TEXTURE_SPRITE = "timer.png";
	
	/**
	 * Unlike the other keys this value contains spaces and no extension, so it must be matched
	 * exactly as written.
	 */
	String MEGA_ICE_BRICK = "mega ice brick";

	/**
	 * Sound keys carry no file extension, unlike the image keys above.
	 */
	String PEEK_A_BOO_BUCKET_SOUND = "peekaboo";
	
	String RIGHT_COLLECTION_SOUND = "rightgrab";
	
	String WRONG_COLLECTION_SOUND = "wronggrab";
	
	String LEVEL_FAIL_SAD_SOUND = "sad";
	
	String LEVEL_CLEAR_HAPPY_SOUND = "happy";
	
	String ICE_BURST_SOUND = "iceburst";
	
	String RIGHT_CHAIN_SOUND = "buttontap";
	
	/**
	 * Same value as WRONG_COLLECTION_SOUND, so both keys name one sound.
	 */
	String WRONG_CHAIN_SOUND = "wronggrab";
	
	/**
	 * Shares its value with STICKER_NEGATIVE_SOUND below.
	 */
	String PEEK_A_BOO_BUCKET_TAP_SOUND = "stickernegative";
	
	String SCORE_DOWN_SOUND = "scoredown";
	
	String SCORE_UP_SOUND = "scoreup";
	
	String STICKER_POSITIVE_SOUND = "stickerpositive";
	
	String STICKER_NEGATIVE_SOUND = "stickernegative";
	
	String DRACOIN_BUTTON = "dracoin_button.png";
	
	String EV_BUTTON = "ev_button.png";
	
	String EV_BUTTON_ICON = "ev_button_icon.png";
	
	/**
	 * Message keys from here on hold identifiers such as msgBucketFilled rather than the text
	 * shown; title keys use a title prefix instead of msg.
	 */
	String BUCKET_FILLED_MESSAGE = "msgBucketFilled";
	
	String MESSAGE_HELP_TARGET_SCORE_ACHIEVED = "msgHelpTargetScoreAchieved";
	
	String MESSAGE_HELP_ACHIEVE_MIN_SCORE = "msgHelpAchieveMinScore";
	
	String MESSAGE_HELP_ALL_LEVEL_UNLOCK = "msgAllLevelUnlock";
	
	String MESSAGE_HELP_DELUSION_NOT_PRESENT = "msgHelpDelusionNotPresent";

	String MESSAGE_HELP_DELUSION_KILL = "msgHelpDelusionKill";
	
	String MESSAGE_HELP_DANGER_NOT_PRESENT = "msgHelpDangerNotPresent";
	
	String MESSAGE_HELP_WEAPON_NOT_ACTIVE = "msgHelpWeaponNotActive";
	
	String MESSAGE_HELP_DANGER_BALLOON = "msgHelpDangerBalloon";
	
	String MESSAGE_HELP_TRIVIA_BALLOON = "msgHelpTriviaBalloon";
	
	String MESSAGE_HELP_INITIAL_LEVEL_SUCCESS = "msgHelpInitiallevelSuccess";
	
	String MESSAGE_HELP_DEMO_LEVEL_SUCCESS = "msgHelpDemoLevelSuccess";
	
	String MESSAGE_HELP_SUPER_BUSTER = "msgHelpSuperBuster";
	
	String MESSAGE_HELP_PREMIUM_HINT = "msgHelpPremiumHint";
	
	String MESSAGE_HELP_GET_PERMISSION = "msgGetPermission";
	
	String MESSAGE_HELP_TRIVIA = "msgHelpTrivia";
	
	String MESSAGE_HELP_HOW_TO_PLAY1 = "msgHelpHowToPlay1";
	
	String MESSAGE_HELP_USE_DRACOINS = "msgUseDracoins";
	
	String MESSAGE_HELP_HOW_TO_PLAY2 = "msgHelpHowToPlay2";

	String MESSAGE_HELP_TRY_GIZMO = "msgHelpTryGizmo";
	
	String MESSAGE_HELP_MATCH_MAKER = "msgHelpMatchMaker";
	
	String MESSAGE_HELP_INTERNAL_TRIVIA = "msgHelpInternalTrivia";
	
	String MESSAGE_HELP_EV_FACTS = "msgHelpEvFacts";
	
	String MESSAGE_HELP_GRAB_FREE_COINS = "msgGrabFreeCoins";
	
	String MESSAGE_HELP_TAKE_A_SPIN = "msgTakeASpin";
	
	String MESSAGE_HELP_TITLE_GRAB_FREE_COINS = "titleGrabFreeCoins";

	String MESSAGE_HELP_TITLE_TAKE_SPIN = "titleTakeASpin";
	
	String MESSAGE_HELP_TITLE_DAILY_FREE_COINS = "titleDailyFreeCoins";
	
	String MESSAGE_HELP_USE_HAMMER = "msgUseHammer";

	String MESSAGE_HELP_TITLE_TARGET_SCORE_ACHIEVED = "msgHelpTitleTargetScoreAchieved";
	
	String PINTEREST_ICON = "pinterest.png";
	
	String INSTAGRAM_ICON = "instagram.png";
	
	String TOP_BAR_BG = "top_bar.png";

	String MESSAGE_HELP_FEATURED_CROSS_PROMOTION = "msgFeaturedCrossPromotion";
	
	String TAKE_TRIVIA_BUTTON = "trivia.png";
	
	String TAKE_TRIVIA_BG = "trivia_msg_bg.png";
	
	String TOP_BAR_ICON_BG = "top_bar_icon_bg.png";
	
	String GAMEPLAY_BUCKET_BOARD = "gameplaybucketboard";
	
	String EXTERNAL_TRIVIA_WRONG_ANSWER = "externaltriviawronganswer";
	
	String EXTERNAL_TRIVIA_RIGHT_ANSWER = "externaltriviarightanswer";
	
	String EXTERNAL_TRIVIA_BG = "externaltriviabg";
	
	String EXTERNAL_TRIVIA_QUESTION_BG = "externaltriviaquestionbg";
	
	String EXTERNAL_TRIVIA_OPTION_CELL = "externaltriviaoptionscell";
	
	String MAIN_LANGUAGE_BUCKET_KEY = "Bucket";
	
	String BUCKET_STAND = "stand.png";
	
	/**
	 * Unlike the image keys, this names a .txt file.
	 */
	String BUCKET_COLLECT_GOODIES_PARTICLE_EFFECT = "sparkle.txt";
	
	String HOME_TEXT = "title.png";
	
}
