package com.seltavik.game.theme.constant;

import com.seltavik.game.ev.pojo.TriviaConstraint;

/**
 * Primitive and String fields here are compile-time constants copied into callers, so callers need
 * recompiling after a value changes.
 */
public interface ThemeConstant {

	int ICE_BREAK_DELUSION_FRAME_COUNT = 22;
	int SMASHER_WEAPON_FRAME_COUNT = 30;
	boolean GENERATE_BONUS_CLUE = false;
	boolean COLLECT_CLUE = false;
	int SCORE_INCREMENT_DIVISOR = 3;
	String IMAGE_EXTENTION_PNG = ".png";
	boolean STORE_ENTITY_FOR_TRIVIA = false;
	
	float EV_AND_BRAIN_DESTROY_INTERVAL = 10;
	
	int SCORE_MULTIPLIER = 200;
	
	/**
	 * The factor is multiplied with remaining seconds.
	 */
	int REMAINING_SECONDS_MULTIPIER_FACTOR = 10;
	
	int LEVEL_UPGRADE_SCORE_FACTOR = 10;
	int EPISODE_UPGRADE_SCORE_FACTOR = 50;

	int MIN_SCORE = 400;
	String MINIMUM_BASE_SCORE_NOT_ACHIEVIED = "Minimum score not achieved!";

	int LIST_IS_EMPTY_INDEX = 100;
	
	String SENDER_ID = "YOUR_GCM_SENDER_ID";

	int TARGET_TIME_REDUCING_DIVISOR = 2 ;
	int TARGET_TIME_REDUCING_SUBSTRACTOR = 1 ;
	int MIN_TARGET_TIME = 90 ;
	int MAX_TARGET_TIME = 180 ;
	int WORD_BOX_TIMER_COUNTER = 4;
	
	/**
	 * Values fall by 2 per band of ten levels: 12, 10, 8, 6.
	 */
	int TIME_CONSTANTS_LEVEL_1_TO_10 = 12;
	int TIME_CONSTANTS_LEVEL_11_TO_20 = 10;
	int TIME_CONSTANTS_LEVEL_21_TO_30 = 8;
	int TIME_CONSTANTS_LEVEL_31_TO_40 = 6;
	
	int TIMER_FRAME_COUNT = 5;
	float TIMER_FRAME_SPEED_LIMIT = 1;
	
	/** The number of rounds after which 1 EV is shown. */
	int NUMBER_OF_OCCURENCE_FOR_EV = 7 ;
	
	/** The number of rounds after which 1 brain is shown. */
	int NUMBER_OF_OCCURENCE_FOR_BRAIN = 4;
	
	/** The maximum of clues shown in prime clue list at bottom */
	int PRIME_CLUES_LIST_SIZE = 7;
	
	/** Whether the bonus clue animation is shown. */
	boolean SHOW_BONUS_CLUE_ANIM = false;
	
	/** Average number of entity to show per level */
	int AVG_ENTITY_PER_LEVEL = 1;
	
	/**
	 * This is not a compile-time constant. One instance is built when the interface is first
	 * initialized, and every reader shares it.
	 */
	TriviaConstraint TRIVIA_CONSTRAINT = new TriviaConstraint(300f, 3.05f, 1.7f, 1.6f, 4.6f, 1.0f, 25f, 1.8f, 15f,
			1.0f, 128f, 1.8f, 18f, 1.0f, 64f);
}
