/*
 * Holds the process-wide theme state for the gameplay screen: textures, sounds, particle effects,
 * colors, level-band flags and the word list for the current level. Loading runs in two phases on
 * an AssetManager. loadObjectsToManager picks random background and sound file names, queues every
 * asset and builds the particle effects. Once the manager has finished, loadDataFromManager
 * fetches the same paths into fields and builds colors, pixmaps and hand images.
 * getGamePlayScreenData reads config and preferences to pick a structure mode, the bucket language
 * window and the word list, and it sets the level flags; the sound helpers play at half volume
 * only when the launcher allows sounds.
 */
package com.seltavik.game.theme.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.Timer;
import com.seltavik.game.theme.constant.ThemeConstant;
import com.seltavik.game.theme.pojo.Word;

/**
 * Only one instance exists, obtained through getInstance; most fields are public, so other code
 * reads and writes them directly rather than through accessors.
 */
public class ThemeLauncher {

	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static ThemeLauncher instance;

	/**
	 * Set by loadDataFromManager; every sound helper reads its playSounds flag, so those helpers
	 * must not run before that call.
	 */
	private GdxLauncher launcher;
	public boolean disableTimerGroup = false;
	public float timeMultiplier = 0f;
	public Pixmap pixmapWhite;
	public Pixmap pixmapGreen;
	public Pixmap pixmapRed;
	public Pixmap pixmapTranlucentGreyBg;
	public Drawable pixmapTranslucentGreyBgDrawable;

	// levelnumber
	public int selectedLevel = 0;

	/**
	 * Ten-level bands set by setSelectedLevelInterval; after a call with a level of 1 or more
	 * exactly one is true, and the last band also covers levels above 40.
	 */
	public boolean level11To20 = false;
	public boolean level1To10 = false;
	public boolean level21To30 = false;
	public boolean level31To40 = false;

	/**
	 * Finer bands for the first levels, set by setSelectedLevelInterval independently of the
	 * ten-level bands, so a level such as 5 sets both level1To10 and level4To6.
	 */
	public boolean level1;
	public boolean level2To3;
	public boolean level4To6;
	public boolean level7AndAbove;

	// transulent gray background for compare group
	public Texture greyButtonBgTexture;

	/**
	 * Sparkle effect, built in loadObjectsToManager straight from Custom/Particle/sparkle.txt
	 * rather than through the manager.
	 */
	public ParticleEffect particleEffectGoodies;
	public TextureAtlas smasherTextureAtlas;
	public TextureAtlas iceBreakTextureAtlas;
	/**
	 * Timer animation frames cut from timerSpriteTexture in loadDataFromManager, with the count
	 * taken from ThemeConstant.TIMER_FRAME_COUNT.
	 */
	public TextureRegion[] timerTextureRegion;
	public Texture timerSpriteTexture;
	public Skin skin;

	/* Progress Image Starts here */
	public Image timeIconImage;
	public Image scoreIconImage;
	public Image dracoinIconImage;
	public Label timeLabel;
	public Label scoreLabel;
	public Label dracoinLabel;
	/*...........................*/

	public boolean pause = false;

	/**
	 * File name under Template/Background/Circular/, picked at random by initializeRandomIconBG;
	 * the same value is used when queuing and when fetching, so it must not change between the two
	 * phases.
	 */
	private String circularBgColor;

	/**
	 * Random event sound file names chosen in initializeRandomSounds and reused by both load
	 * phases, so the fetched sound is the one that was queued.
	 */
	private String stickerPositive;
	private String stickerNegative;
	private String rightChain;
	private String scoreDown;

	// String array
	public Array<String> allLanguageNames;
	/**
	 * Slice of allLanguageNames from languageLowerIndex to languageHigherIndex inclusive;
	 * getGamePlayScreenData rebuilds it only in the normal structure.
	 */
	public Array<String> currentLanguagesInPlay;
	public int minimumScoreRequired;
	public int targetScore;
	/**
	 * Inclusive bounds of the language window, read from and stored in the gamePreference
	 * preferences.
	 */
	public int languageLowerIndex = 0;
	public int languageHigherIndex = 0;

	// Arena
	public int totalTimeOfGame = 0;

	// custom top menu bar

	public Texture topBarBgTexture;
	public Texture topBarIcongsBgTexture;

	// common Icon texture
	public Texture grayHammerIconTexture;

	public Texture gamePlayBgTexture;

	public Texture redIncorrectBgTexture;
	public Texture greenCorrectBgTexture;

	// demo hand pointers
	public Texture demoHandTexture;
	public Texture demoLeftHandTexture;
	public Image handUpImage;
	public Image handRightImage;
	public Image handDownImage;
	public Image handLeftImage;

	public Texture bucketTexture1;
	public Texture bucketTexture2;
	public Texture bucketTexture3;
	public Texture megaIceBrickTexture;

	public Texture bucketStandTexture;
	public int timerTaskCount;

	public boolean gamePlayBgSound = false;

	/**
	 * getGamePlayScreenData sets exactly one of the three structure flags true, based on the
	 * structureChange config value.
	 */
	public boolean answerStructureFlag = false;
	public boolean takeTriviaDialogAppeared = false;
	public boolean primequalifier3StructureFlag = false;
	public boolean normalStructureFlag = false;

	public Texture takeTriviaButtonTexture;
	public Texture takeTriviaBgTexture;

	public Color greenColor;
	public Color redColor;
	public Color darkGreenColor;

	public Timer timerTask;

	public Texture circularButtonBgTexture;
	public Texture rectangularButtonBgTexture;

	public Texture levelIndicatorStripTexture;

	public Sound rightChainSound;
	public Sound wrongChainSound;
	public Sound stickerPositiveSound;
	public Sound stickerNegativeSound;
	public Sound levelClearHappySound;
	public Sound levelFailSadSound;

	public Sound scoreUpSound;
	public Sound scoreDownSound;
	/**
	 * Four separate ice-break effects built in loadObjectsToManager, each with its own particle
	 * state.
	 */
	public ParticleEffect[] particleEffectIceBreak;

	public Sound rightCollectionSound;
	public Sound wrongCollectionSound;

	public Sound peekABooBucketSound;
	public Sound iceBurstSound;

	public Texture rewardCharacterTexture;
	public Texture rewardBgTexture;

	public Texture starFlyingGreenTexture;
	public Texture starFlyingRedTexture;

	public Texture commonEvIconTexture;
	public Texture commonEduBankIconTexture;
	public Texture commonPauseIconTexture;
	public Texture commonTimerGameplayIconTexture;
	public Texture commonScoreGameplayIconTexture;
	public Texture commonDracoinGameplayIconTexture;
	public Texture commonTriviaIconTexture;
	public Image commonTriviaIconImage;

	public Texture commonSmasherWeaponIconTexture;
	public Texture commonPeekABooWeaponIconTexture;
	public Texture commonJokerWeaponIconTexture;
	public Texture dracoinIconTexture;
	public Texture evGoodieTexture;
	public Texture brainGoodieTexture;

	/**
	 * Handle to the gamePreference store, fetched in getGamePlayScreenData.
	 */
	private Preferences preferences;

	private ThemeLauncher() {
	}

	/**
	 * Uses double-checked creation: the outer null test skips locking once the instance exists,
	 * and the inner test under the class lock stops two threads that both passed the outer test
	 * from each constructing one.
	 */
	public static ThemeLauncher getInstance() {
		if (instance == null) {
			synchronized (ThemeLauncher.class) {
				if (instance == null) {
					instance = new ThemeLauncher();
				}
			}
		}
		return instance;
	}

	/**
	 * Word list for the current theme; loadDataFromManager resets it to empty and
	 * getGamePlayScreenData replaces it with the result for the active structure mode.
	 */
	public Array<Word> entityName;

	/**
	 * Prepares per-level data. It sets the level flags, picks the structure mode from config,
	 * builds the language window in the normal mode, then loads the word list for that mode.
	 * launcher.episode must be set, since its current level is read twice.
	 */
	public void getGamePlayScreenData(GdxLauncher launcher) {

		setSelectedLevelInterval(launcher.episode.getCurrentLevel(), launcher);
		preferences = Gdx.app.getPreferences("gamePreference");
		// The config value is trimmed and compared ignoring case, so " Answer " selects the answer
		// structure; any other value than answer or prime_qualifier_003 falls through to the
		// normal structure.
		if(StaticObjectProvider.getInstance().getConfigController().getValue("structureChange").trim().equalsIgnoreCase("answer")){
			answerStructureFlag = true;
			primequalifier3StructureFlag = false;
			normalStructureFlag = false;
		}
		else if (StaticObjectProvider.getInstance().getConfigController().getValue("structureChange").trim().equalsIgnoreCase("prime_qualifier_003")){
			primequalifier3StructureFlag = true;
			answerStructureFlag = false;
			normalStructureFlag = false;
		}
		else{
			primequalifier3StructureFlag = false;
			answerStructureFlag = false;
			normalStructureFlag = true;
		}

		
		if(normalStructureFlag){
			allLanguageNames = new Array<String>();
			currentLanguagesInPlay = new Array<String>();
			// Bucket holds language names separated by '|', which is escaped because split takes a
			// regular expression; for example "A|B|C|D" gives four names in that order.
			String[] languageNames = StaticObjectProvider.getInstance().getConfigController().getValue("Bucket").trim().split("\\|");
			for(int i=0; i<languageNames.length; i++){
				allLanguageNames.add(languageNames[i]);
			}
			// A missing preference reads as 0; the higher-index key is spelled languagehigherIndex
			// both here and where it is written below, so the two must stay identical.
			languageLowerIndex = preferences.getInteger("languageLowerIndex", 0);
			languageHigherIndex = preferences.getInteger("languagehigherIndex", 0);
			
			
			// Both bounds at zero counts as no saved window, so the default 0 to 2 is stored; a
			// saved window of exactly 0 to 0 is therefore replaced as well. Example: Bucket
			// "A|B|C|D" with nothing saved gives the play list A, B, C.
			if(languageLowerIndex == 0 && languageHigherIndex == 0){
				languageLowerIndex = 0;
				languageHigherIndex = 2;
				preferences.putInteger("languageLowerIndex", languageLowerIndex);
				preferences.flush();
				preferences.putInteger("languagehigherIndex", languageHigherIndex);
				preferences.flush();
				// The loop is inclusive at both ends, so Bucket must hold at least higherIndex + 1
				// names, or Array.get throws an IndexOutOfBoundsException.
				for(int i = languageLowerIndex; i<=languageHigherIndex; i++){
					currentLanguagesInPlay.add(allLanguageNames.get(i));
				}
			}
			
			else{
				for(int i = languageLowerIndex; i<=languageHigherIndex; i++){
					currentLanguagesInPlay.add(allLanguageNames.get(i));
				}
			}
		}
		

		// Each mode asks the object master controller for its own word set, passing the launcher.
		if (answerStructureFlag) {
			entityName = GameDbProvider.getInstance().getObjectMasterController().getCategoryNameAndEntitiesForAnswerTheme(launcher);
		} else if (primequalifier3StructureFlag) {
			entityName = GameDbProvider.getInstance().getObjectMasterController().getCategoryNameAndEntitiesForPrimeQualifierTheme(launcher);
		} else {
			entityName = GameDbProvider.getInstance().getObjectMasterController().getCategoryNameAndEntities(launcher);

		}

		// The level flags are set again after the word list is loaded, from the level the episode
		// reports at that point.
		setSelectedLevelInterval(launcher.episode.getCurrentLevel(), launcher);

	}

	/**
	 * Second loading phase. It must run after loadObjectsToManager and after the AssetManager has
	 * finished, because get fails for an asset that is not loaded. The random file names used here
	 * are the ones picked in the first phase.
	 */
	public void loadDataFromManager(AssetManager manager, GdxLauncher launcher) {
		this.launcher = launcher;
		entityName = new Array<Word>();

		// Channels are given as 0 to 255 values divided by 255, for example 211/255 is about 0.83;
		// green and red match the green and red pixmaps below.
		greenColor = new Color(61f/255f, 211f/255f, 19f/255f, 1f);
		redColor = new Color(238f/255f, 52f/255f, 48f/255f, 1f);

		darkGreenColor = new Color(0f, 102f/255f, 51f/255f, 1f);

		

		// Each pixmap is 1x1 and filled with one color, so it can be stretched into a solid block
		// of that color.
		pixmapWhite = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmapWhite.setColor(new Color(1f, 1f, 1f, 1f));
		pixmapWhite.fill();

		pixmapGreen = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmapGreen.setColor(new Color(61f/255f, 211f/255f, 19f/255f, 1f));
		pixmapGreen.fill();

		pixmapRed = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		pixmapRed.setColor(new Color(238f/255f, 52f/255f, 48f/255f, 1f));
		pixmapRed.fill();

		pixmapTranlucentGreyBg = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
		// Dark grey at two-thirds opacity, so content behind it shows through dimmed.
		pixmapTranlucentGreyBg.setColor(new Color(34f/255f, 34f/255f, 34f/255f, 0.666666667f));
		pixmapTranlucentGreyBg.fill();

		// Wraps the grey pixmap in a new Texture, a region and a drawable, so scene2d widgets can
		// use it as a background.
		pixmapTranslucentGreyBgDrawable = new TextureRegionDrawable(new TextureRegion(new Texture(pixmapTranlucentGreyBg)));

		circularButtonBgTexture = manager.get("Template/Background/Circular/" + circularBgColor, Texture.class);
		rectangularButtonBgTexture = manager.get("Custom/GamePlayElements/tile.png", Texture.class);

		bucketTexture1 = manager.get("Custom/GamePlayElements/red.png", Texture.class);
		bucketTexture2 = manager.get("Custom/GamePlayElements/golden.png", Texture.class);
		bucketTexture3 = manager.get("Custom/GamePlayElements/purple.png", Texture.class);
		// The mega ice brick file name comes from the delusion controller; the path built here
		// must match the one queued in loadObjectsToManager exactly.
		megaIceBrickTexture = manager.get("Delusion/STATIC/" + StaticObjectProvider.getInstance().getDelusionController().getImage("mega ice brick") + ".png", Texture.class);

		bucketStandTexture = manager.get("Custom/GamePlayElements/stand.png", Texture.class);
		takeTriviaButtonTexture = manager.get("Custom/GamePlayElements/trivia.png", Texture.class);
		takeTriviaBgTexture = manager.get("Custom/GamePlayElements/trivia_msg_bg.png", Texture.class);

		// Standard component paths join a fixed folder with a name looked up by key; the same
		// lookups are repeated in loadObjectsToManager, so both must return the same names.
		levelIndicatorStripTexture = manager.get("Standard_component/GAMEPLAY/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplaylevelindicator"), Texture.class);
		rewardBgTexture = manager.get("Standard_component/SCORE CARD/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("scorecardrewardbg"), Texture.class);
		rewardCharacterTexture = manager.get("Standard_component/SCORE CARD/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("rewardcharacter"), Texture.class);
		starFlyingGreenTexture = manager.get("Standard_component/GAMEPLAY/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplayscoregreenstar"), Texture.class);
		starFlyingRedTexture = manager.get("Standard_component/GAMEPLAY/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplayscorestar"), Texture.class);

		dracoinIconTexture = manager.get("Standard_component/GAMEPLAY/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("dracoinicon"), Texture.class);
		greyButtonBgTexture = manager.get("Custom/circle_transulent_gray.png", Texture.class);

		evGoodieTexture = manager.get("Standard_component/GAMEPLAY/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplayevfacts"), Texture.class);
		brainGoodieTexture = manager.get("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviaicon"), Texture.class);

		commonSmasherWeaponIconTexture = manager.get("Custom/GamePlayElements/hammer.png", Texture.class);
		// Linear filtering smooths these icons when they are drawn scaled.
		commonSmasherWeaponIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		commonPeekABooWeaponIconTexture = manager.get("Custom/GamePlayElements/peek_a_boo.png", Texture.class);
		commonPeekABooWeaponIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		commonJokerWeaponIconTexture = manager.get("Custom/GamePlayElements/joker.png", Texture.class);
		commonJokerWeaponIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		grayHammerIconTexture = manager.get("Custom/GamePlayElements/hammer_gray.png", Texture.class);
		grayHammerIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		/* custom top menu bar */
		topBarBgTexture = manager.get("Custom/GamePlayElements/top_bar.png", Texture.class);
		topBarBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		topBarIcongsBgTexture = manager.get("Custom/GamePlayElements/top_bar_icon_bg.png", Texture.class);
		topBarIcongsBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		/* common Icon Texture */
		commonDracoinGameplayIconTexture = manager.get("Custom/GamePlayElements/dracoin.png", Texture.class);
		commonDracoinGameplayIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		commonScoreGameplayIconTexture = manager.get("Custom/GamePlayElements/score.png", Texture.class);
		commonScoreGameplayIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		commonTimerGameplayIconTexture = manager.get("Custom/GamePlayElements/timer.png", Texture.class);
		commonTimerGameplayIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		commonPauseIconTexture = manager.get("Custom/GamePlayElements/pause_button.png", Texture.class);
		commonPauseIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		commonEduBankIconTexture = manager.get("Custom/GamePlayElements/edubank.png", Texture.class);
		commonEduBankIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		commonEvIconTexture = manager.get("Custom/GamePlayElements/ev_button_icon.png", Texture.class);
		commonEvIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		commonTriviaIconTexture = manager.get("Custom/GamePlayElements/trivia.png", Texture.class);
		commonTriviaIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		gamePlayBgTexture = manager.get("Custom/GamePlayElements/background.jpg", Texture.class);
		smasherTextureAtlas = manager.get("Custom/Sprite/smasher_sprite/smasher.atlas", TextureAtlas.class);
		timerSpriteTexture = manager.get("Custom/Sprite/timer_sprite/timer.png", Texture.class);
		redIncorrectBgTexture = manager.get("Custom/red_incorrect.png", Texture.class);
		greenCorrectBgTexture = manager.get("Custom/green_correct.png", Texture.class);
		demoHandTexture = manager.get("Custom/demo_hand.png", Texture.class);
		demoLeftHandTexture = manager.get("Custom/left_hand.png", Texture.class);

		iceBurstSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("iceburst"), Sound.class);
		rightChainSound = manager.get("Event Sound/" + rightChain, Sound.class);
		wrongChainSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("wronggrab"), Sound.class);
		stickerPositiveSound = manager.get("Event Sound/" + stickerPositive, Sound.class);
		stickerNegativeSound = manager.get("Event Sound/" + stickerNegative, Sound.class);

		levelClearHappySound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("happy"), Sound.class);
		levelFailSadSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("sad"), Sound.class);
		scoreUpSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("scoreup"), Sound.class);
		scoreDownSound = manager.get("Event Sound/" + scoreDown, Sound.class);
		peekABooBucketSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("peekaboo"), Sound.class);
		rightCollectionSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("rightgrab"), Sound.class);
		wrongCollectionSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("wronggrab"), Sound.class);

		// Cuts the timer sprite sheet into frames with EvWidget's row-wise splitter, using
		// ThemeConstant.TIMER_FRAME_COUNT as the frame count.
		timerTextureRegion = EvWidget.getInstance().getRegionsFromTextureRowWise(timerSpriteTexture, ThemeConstant.TIMER_FRAME_COUNT, 5, 1, 0, 0);

		// hand pointers facing up, right, down and left
		handUpImage = new Image(demoHandTexture);
		handRightImage = new Image(demoHandTexture);
		// rotateBy with no duration turns the image when the actor next acts on a stage, not at
		// once; the left-pointing hand uses its own texture instead of a rotation.
		handRightImage.addAction(Actions.rotateBy(270f));
		handDownImage = new Image(demoHandTexture);
		handDownImage.addAction(Actions.rotateBy(180f));
		handLeftImage = new Image(demoLeftHandTexture);

	}

	/**
	 * First loading phase. It picks random background and sound names, queues textures, an atlas
	 * and sounds on the manager, and builds the particle effects directly from internal files.
	 */
	public void loadObjectsToManager(AssetManager manager) {

		// These picks must happen before the queue calls below, which build their paths from the
		// chosen names.
		initializeRandomIconBG();
		initializeRandomSounds();

		manager.load("Template/Background/Circular/" + circularBgColor, Texture.class);
		manager.load("Custom/GamePlayElements/tile.png", Texture.class);
		manager.load("Custom/GamePlayElements/red.png", Texture.class);
		manager.load("Custom/GamePlayElements/golden.png", Texture.class);
		manager.load("Custom/GamePlayElements/purple.png", Texture.class);
		manager.load("Delusion/STATIC/" + StaticObjectProvider.getInstance().getDelusionController().getImage("mega ice brick") + ".png", Texture.class);

		manager.load("Custom/GamePlayElements/stand.png", Texture.class);
		manager.load("Custom/GamePlayElements/trivia.png", Texture.class);
		manager.load("Custom/GamePlayElements/trivia_msg_bg.png", Texture.class);

		manager.load("Standard_component/GAMEPLAY/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplaylevelindicator"), Texture.class);
		manager.load("Standard_component/SCORE CARD/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("scorecardrewardbg"), Texture.class);
		manager.load("Standard_component/SCORE CARD/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("rewardcharacter"), Texture.class);
		manager.load("Standard_component/GAMEPLAY/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplayscoregreenstar"), Texture.class);
		manager.load("Standard_component/GAMEPLAY/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplayscorestar"), Texture.class);

		manager.load("Standard_component/GAMEPLAY/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("dracoinicon"), Texture.class);

		manager.load("Standard_component/GAMEPLAY/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplayevfacts"), Texture.class);
		manager.load("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviaicon"), Texture.class);

		manager.load("Custom/GamePlayElements/background.jpg", Texture.class);
		manager.load("Custom/GamePlayElements/hammer.png", Texture.class);
		manager.load("Custom/GamePlayElements/joker.png", Texture.class);
		manager.load("Custom/GamePlayElements/peek_a_boo.png", Texture.class);

		manager.load("Custom/GamePlayElements/hammer_gray.png", Texture.class);

		manager.load("Custom/GamePlayElements/top_bar.png", Texture.class);
		manager.load("Custom/GamePlayElements/top_bar_icon_bg.png", Texture.class);

		manager.load("Custom/GamePlayElements/dracoin.png", Texture.class);
		manager.load("Custom/GamePlayElements/score.png", Texture.class);
		manager.load("Custom/GamePlayElements/timer.png", Texture.class);
		manager.load("Custom/GamePlayElements/pause_button.png", Texture.class);
		manager.load("Custom/GamePlayElements/edubank.png", Texture.class);
		manager.load("Custom/GamePlayElements/ev_button_icon.png", Texture.class);

		manager.load("Custom/circle_transulent_gray.png", Texture.class);
		manager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commontriviaicon"), Texture.class);
		manager.load("Custom/Sprite/smasher_sprite/smasher.atlas", TextureAtlas.class);
		manager.load("Custom/Sprite/timer_sprite/timer.png", Texture.class);
		manager.load("Custom/red_incorrect.png", Texture.class);
		manager.load("Custom/green_correct.png", Texture.class);
		manager.load("Custom/demo_hand.png", Texture.class);
		manager.load("Custom/left_hand.png", Texture.class);

		particleEffectIceBreak = new ParticleEffect[4];

		// Each effect loads its own copy of the same effect file, with images resolved from
		// Custom/Particle/; this load is synchronous and does not go through the manager.
		for(int i = 0; i<particleEffectIceBreak.length; i++){
			ParticleEffect tempParticleEffect = new ParticleEffect();
			tempParticleEffect.load(Gdx.files.internal("Custom/Particle/ice_particle_effect"), Gdx.files.internal("Custom/Particle/"));
			particleEffectIceBreak[i] = tempParticleEffect;
		}


		particleEffectGoodies = new ParticleEffect();
		particleEffectGoodies.load(Gdx.files.internal("Custom/Particle/sparkle.txt"), Gdx.files.internal("Custom/Particle/"));

		manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("iceburst"), Sound.class);
		manager.load("Event Sound/" + rightChain, Sound.class);
		manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("wronggrab"), Sound.class);
		manager.load("Event Sound/" + stickerPositive, Sound.class);
		manager.load("Event Sound/" + stickerNegative, Sound.class);
		manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("happy"), Sound.class);
		manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("sad"), Sound.class);
		manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("scoreup"), Sound.class);
		manager.load("Event Sound/" + scoreDown, Sound.class);
		manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("rightgrab"), Sound.class);
		manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("wronggrab"), Sound.class);
		manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("peekaboo"), Sound.class);

	}

	private void initializeRandomIconBG() {
		// Picks one background file name at random from the backgroundcolor entries.
		circularBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");

	}

	private void initializeRandomSounds() {
		// Each call picks again, so separate loadObjectsToManager calls can yield different right
		// chain, sticker and score down sounds.
		rightChain = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("buttontap");
		stickerPositive = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("stickerpositive");
		stickerNegative = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("stickernegative");
		scoreDown = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("scoredown");
	}

	/**
	 * Splits a texture into regions, walking column by column. Starting
	 * indices are zero-based.
	 */
	public TextureRegion[] getRegionsFromTextureColWise(Texture texture, int totalImages, int cols, int rows, int startingRow, int startingCol) {

		TextureRegion regions[] = new TextureRegion[totalImages];
		// Cell size uses integer division, so a 250-pixel width with 4 columns gives 62-pixel
		// cells and the last 2 pixels are dropped.
		TextureRegion splitRegions[][] = TextureRegion.split(texture, texture.getWidth() / cols, texture.getHeight() / rows);

		int cnt = 0;
		// Columns form the outer loop and rows the inner one, and startingRow applies to every
		// column, not only the first. Example: 3 columns, 2 rows, totalImages 4, start 0,0 gives
		// [0][0], [1][0], [0][1], [1][1]. If totalImages exceeds the cells visited, the trailing
		// slots stay null.
		for (int i = startingCol; i < cols; i++) {
			for (int j = startingRow; j < rows; j++) {
				if (cnt < totalImages)
					regions[cnt++] = splitRegions[j][i];
			}
		}

		return regions;
	}

	/**
	 * Each sound helper plays at half volume, and only when launcher.playSounds is true; launcher
	 * must already be set by loadDataFromManager.
	 */
	public void iceBurstSound() {
		if (launcher.playSounds)
			iceBurstSound.play(0.5f);
	}

	public void rightChainSound() {
		if (launcher.playSounds)
			rightChainSound.play(0.5f);
	}

	public void wrongChainSound() {
		if (launcher.playSounds)
			wrongChainSound.play(0.5f);
	}

	public void stickerPositiveSound() {
		if (launcher.playSounds)
			stickerPositiveSound.play(0.5f);
	}

	public void stickerNegativeSound() {
		if (launcher.playSounds)
			stickerNegativeSound.play(0.5f);
	}

	public void levelClearSound() {
		if (launcher.playSounds)
			levelClearHappySound.play(0.5f);
	}
	
	public void levelFailedSound() {
		if (launcher.playSounds)
			levelFailSadSound.play(0.5f);
	}

	public void scoreUpSound() {
		if (launcher.playSounds)
			scoreUpSound.play(0.5f);
	}

	public void scoreDownSound() {
		if (launcher.playSounds)
			scoreDownSound.play(0.5f);
	}

	public void rightCollectionSound() {
		if (launcher.playSounds)
			rightCollectionSound.play(0.5f);
	}

	public void wrongCollectionSound() {
		if (launcher.playSounds)
			wrongCollectionSound.play(0.5f);
	}

	public void peekABooBucketSound() {
		if (launcher.playSounds)
			peekABooBucketSound.play(0.5f);
	}

	/**
	 * Sets two independent groups of flags from the level: ten-level bands and finer bands for the
	 * first levels. Example: level 12 sets level11To20 and level7AndAbove.
	 */
	public void setSelectedLevelInterval(int levelNumber, GdxLauncher launcher) {
		selectedLevel = levelNumber;
		// For a level below 1 none of these branches runs, so the ten-level flags keep their
		// previous values.
		if (selectedLevel >= 1 && selectedLevel <= 10) {
			level1To10 = true;
			level11To20 = false;
			level21To30 = false;
			level31To40 = false;
		} else if (selectedLevel >= 11 && selectedLevel <= 20) {
			level1To10 = false;
			level11To20 = true;
			level21To30 = false;
			level31To40 = false;
		} else if (selectedLevel >= 21 && selectedLevel <= 30) {
			level1To10 = false;
			level11To20 = false;
			level21To30 = true;
			level31To40 = false;
		} else if (selectedLevel >= 31) {
			level1To10 = false;
			level11To20 = false;
			level21To30 = false;
			level31To40 = true;
		}

		if (selectedLevel == 1) {
			level1 = true;
			level2To3 = false;
			level4To6 = false;
			level7AndAbove = false;

		} else if (selectedLevel == 2 || selectedLevel == 3) {
			level1 = false;
			level2To3 = true;
			level4To6 = false;
			level7AndAbove = false;

		} else if (selectedLevel == 4 || selectedLevel == 5 || selectedLevel == 6) {
			level1 = false;
			level2To3 = false;
			level4To6 = true;
			level7AndAbove = false;

		} else {
			// Levels below 1 also reach here and skip this block, leaving the fine flags from the
			// previous call unchanged.
			if (selectedLevel >= 7) {
				level1 = false;
				level2To3 = false;
				level4To6 = false;
				level7AndAbove = true;

			}

		}
	}

	

	public void intializeWeaponsForGameplayScreen() {
	}

	public String splitTriviaValue(String val) {
		// replaceAll takes a regex in which \@ is a plain @, so each @#@ separator becomes a comma
		// and a space; for example "red@#@blue" becomes "red, blue".
		val = val.replaceAll("\\@#@", ", ");
		return val;
	}

	/**
	 * Both image set getters return the same fixed set name, game_images.
	 */
	public String getObjectMasterImageSet() {
		return "game_images";
	}
	
	public String getQualifierDetailImageSet() {
		return "game_images";
	}
	
}
