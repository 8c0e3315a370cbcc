/*
 * Runs one level of a word-sorting game on libGDX. The player chains word boxes of one category,
 * then taps a bucket to send them in, gaining or losing points while a shared countdown in
 * ThemeLauncher runs down. Each frame, render draws the chain lines, moves timed flags forward
 * (box removal, score label update, demo delays, level strip and trivia transition), places
 * goodies and ice bricks at elapsed-time intervals, decides whether the level is cleared or
 * failed, and draws eight stages in a fixed order. Taps arrive through an InputMultiplexer and a
 * shared name-keyed ClickListener, and many handlers only set fields that render acts on later.
 * The ThemeLauncher pause flag is the shared switch: dialogs, demos and boosters set it, both
 * timers skip their ticks while it is set, and each close path has to clear it again. show must
 * run before render, because it builds every stage, bucket and box and starts the countdown.
 */
package com.seltavik.game.theme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.dialog.PauseDialog;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.interfaces.InAppDialogCallback;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.Timer;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.constant.ThemeConstant;
import com.seltavik.game.theme.dialog.CustomDialog;
import com.seltavik.game.theme.pojo.ObjectMaster;
import com.seltavik.game.theme.pojo.Word;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.sprites.Board;
import com.seltavik.game.theme.sprites.BrainGoodie;
import com.seltavik.game.theme.sprites.BrickDelusion;
import com.seltavik.game.theme.sprites.Bucket;
import com.seltavik.game.theme.sprites.ButtonFeature;
import com.seltavik.game.theme.sprites.EvGoodie;
import com.seltavik.game.theme.sprites.LabelForContainer;
import com.seltavik.game.theme.sprites.ParticleEffectAnimation;
import com.seltavik.game.theme.sprites.SmasherWeapon;
import com.seltavik.game.theme.sprites.WordBox;
import com.seltavik.game.theme.utility.ThemeAlgo;
import com.seltavik.game.theme.utility.ThemeLauncher;

import java.math.BigDecimal;

/**
 * Screen on which a level is played: word box chains, goodies, brick delusions,
 * level and trivia transitions, demo screens, time boosters and overlay stages.
 */
public class GamePlayScreen extends AbstractScreen implements Screen,
		InputProcessor, DialogDismiss, GdxCall {
	

	/**
	 * Snapshot of the remaining seconds, taken when the level starts. Seconds elapsed since then
	 * are this value minus timerTaskCount, and render compares that difference with
	 * brickDelusionInterval before it places the next ice brick.
	 */
	public static int brickDelusionObjectSeconds = 0;
	// Time Difference
	public static double brainObjectSeconds = 0;
	/**
	 * Snapshot of the remaining seconds used for the goodie that taps through evGoodieIcon.
	 * updateTimeDifferenceVariables resets it together with brainObjectSeconds whenever a time
	 * booster replaces the countdown value.
	 */
	public static double evObjectSeconds = 0;
	
	/**
	 * Read by the back key handler while the custom trivia dialog is open. When true, a back press
	 * opens the pause dialog; otherwise the game only stays paused. show resets it to false.
	 */
	public static boolean userTappedoutside = false;
	private boolean isDebug = true;

	/**
	 * Seconds since the last handled back key press. A press counts only when this exceeds 0.4, so
	 * a single long press is not handled on every frame.
	 */
	private float time;
	
	private CustomDialog customDialog;
	
	private OrthographicCamera camera;
	private SpriteBatch batch;
	
	private Texture bucketTexture1;
	private Texture bucketTexture2;
	private Texture bucketTexture3;
	/**
	 * Number of buckets. The bucket, board and label arrays are sized by it, and every bucket loop
	 * in this class runs over exactly this many entries.
	 */
	private final int BUCKET_SIZE = 3;
	/**
	 * Set in show to a quarter of the graphics width; the bucket position arithmetic in show
	 * depends on it.
	 */
	private float BUCKET_WIDTH;
	private float BUCKET_HEIGHT;
	
	/**
	 * Set in show to one fifteenth of the graphics width; each goodie is created 1.5 times this
	 * size.
	 */
	private float WORDS_WIDTH;
	private float WORDS_HEIGHT;
	
	private Stage stage;
	// stage for the dialogs shown over the game
	private Stage dialogueStage;
	/**
	 * Holds the word box groups. A box leaves it when it is moved into a bucket, or while a demo
	 * stage borrows it.
	 */
	private Stage wordBoxStage;
	// stage for the demo dialog
	private Stage demoStage;
	// stage for the word buttons shown during the demo
	private Stage demoStageForButtons;
	// group for time related function
	private Group timeGroup;
	// group animated when the score changes
	private Group scoreGroup;
	
	private Skin skin;
	/**
	 * Stage for the goodie tapped as brainGoodieIcon. render clears it once the destroy interval
	 * has passed and no demo is open.
	 */
	private Stage brainGoodiesStage;
	private Stage evGoodiesStage;
	/**
	 * Stage for ice bricks drawn over frozen word boxes. It is cleared when the smasher animation
	 * reaches its last frame.
	 */
	private Stage delusionStage;
	/**
	 * Countdown for the current chain. startWordBoxTimer stops and replaces it each time a chain
	 * becomes valid.
	 */
	private Timer wordBoxTimer;
	private Label wordBoxTimerLabel;
	private Button wordBoxTimerButton;

	private TextureRegion timerTextureRegion;
	

	/**
	 * Boards that carry the bucket labels, indexed the same way as bucketObject (0 = first
	 * bucket).
	 */
	private Board[] boardObject;
	/**
	 * Creates the ice brick actors on delusionStage. In the ice demo it supplies the ice button
	 * shown over the demo box.
	 */
	private BrickDelusion brickDelusionObject;
	/**
	 * Owns the live list of word boxes. The list shrinks as boxes are sent to buckets, and a size
	 * of zero is one of the end-of-level triggers in render.
	 */
	private WordBox wordBoxObject;
	private BrainGoodie brainGoodie;
	private Image demoBrainGoodie;
	private EvGoodie evGoodie;
	private Image demoEvGoodie;
	
	/**
	 * Hammer weapon button. It stays greyed until level 7, and the ice demo moves its group onto
	 * demoStage for a while.
	 */
	private ButtonFeature smasherWeaponButtonObject;
	// bucket object for managing bucket
	private Bucket[] bucketObject;
	/**
	 * Bucket name labels, indexed like bucketObject and filled by creationOfBucket.
	 */
	private LabelForContainer[] labelObject;
	
	private ShapeRenderer shapeRenderer;
	
	/**
	 * Every level entity except the last one, shuffled in show. Its size drives the time, brick
	 * and score targets.
	 */
	private Array<Word> words;
	private SmasherWeapon smasherWeaponObject;
	private ParticleEffectAnimation iceBreakDelusionObject;
	private ButtonFeature peekABooWeaponButtonObject;
	private ButtonFeature collectRightJokerWeaponButtonObject;
	
	/**
	 * The current chain, in tap order. Array.contains is called with identity=true against it, so
	 * each box can appear at most once.
	 */
	private Array<WordBoxDTO> touchButtons;
	/**
	 * The box frozen by the first ice brick while the ice demo is still unseen. The demo dialogs
	 * position their hand hint from it.
	 */
	private WordBoxDTO iceDemoButton;
	//array for touched buttons
	private Array<WordBoxDTO> demoTouchedButtons;
	//array for demo buttons
	private Array<WordBoxDTO> demoButtons;
	
	

	
	/**
	 * Word text of every level entity, including the last one that words leaves out. A box whose
	 * word is missing here is never chosen for goodies, ice or the joker.
	 */
	private Array<String> entityNames;
	
	/**
	 * Index of the most recently touched box within wordBoxObject.
	 */
	private int wordBoxIndex =0;
	/**
	 * Seconds left on the chain timer. It starts at WORD_BOX_TIMER_COUNTER and goes below zero on
	 * the tick that resets the chain.
	 */
	private int wordBoxTimerCounter = ThemeConstant.WORD_BOX_TIMER_COUNTER;
	/**
	 * How many ice bricks this level may place; show sets it to 30 percent of the word count,
	 * rounded down.
	 */
	private int numberOfBrickDelusions = 0;
	
	/**
	 * Ice bricks placed so far; no more are placed once it reaches numberOfBrickDelusions.
	 */
	private int brickDelusionCounter = 0;
	/**
	 * Seconds of countdown required between the start snapshot and an ice brick placement.
	 */
	private int brickDelusionInterval = 0;
	
	
	
	
	/**
	 * Seconds of countdown that must pass before the brain goodie is placed: total game time
	 * divided by NUMBER_OF_OCCURENCE_FOR_BRAIN.
	 */
	private float brainOccuringInterval ;
	private float evOccuringInterval;
	
	/**
	 * Frame index into ThemeLauncher.timerTextureRegion for the chain timer icon. It is derived
	 * from wordBoxTimerCounter on each tick.
	 */
	private int timerFrameCounter = 0;
	private float timeFrame;
	/**
	 * Seconds granted per word, chosen in show from the level range flags.
	 */
	private int timeConstant = 0;
	
	/**
	 * Ensures the level 1 early clear in render (score reached with time left) runs only once.
	 */
	private boolean triviaTransitionOneTimeCall;
	
	
	
	/**
	 * Set when the level strip should be taken down. render then counts levelStripTimer past 3
	 * before it removes the strip and unpauses.
	 */
	private boolean removeLevelScreenIndicator = false;
	/**
	 * Set by the apprateOuterAction dismiss. The next resume clears the pause flag and resets
	 * this.
	 */
	private boolean isScreenOnFocus = false;
	/**
	 * True while the in-game trivia dialog opened from the brain goodie is showing. The back key
	 * and resume do not open the pause dialog over it.
	 */
	private boolean internalTriviaDialogOpen = false ;
	// Check whether tiles demo is shown earlier
	private boolean tilesDemoShown = false ;
	
	/**
	 * Index of the bucket picked in the peek-a-boo dialog, or -1 until one is picked.
	 */
	private int peekABooBucketIndex = -1;
	/**
	 * Running score. It is raised and lowered directly, so it can drop below zero until
	 * updateUserScore clamps it.
	 */
	private int userScore = 0;
	//Variable for minimum score required to access the trivia
	private int minimumScoreRequired = 0;
	/**
	 * Score value queued by scoreStarFlyingAnimation. render writes it to the label 2.5 seconds
	 * later.
	 */
	private int scoreToUpdate = 0;
	
	/**
	 * Seconds since the boxes started moving to a bucket; the boxes are removed after 2.2.
	 */
	private float removeWordBoxTimer = 0;
	private float slowDownLevel1Transition = 0;
	/**
	 * Seconds a mixed-category chain has been shown in red; after 0.5 the penalty is applied.
	 */
	private float resetWrongBoxcounter = 0;
	/**
	 * Shared seconds counter for the level strip and the trivia strip. -1 means the level strip
	 * countdown has not started.
	 */
	private float levelStripTimer = -1;
	/**
	 * Time accumulated after hideTimeBooster is set; the booster dialog closes once the check
	 * passes.
	 */
	private float hideTimeBoosterTime = 0;
	
	/**
	 * Seconds since the last score change was queued.
	 */
	private float updateScoreTimer;
	/**
	 * Delay before the goodie demo opens, counted once the goodie has been placed; the demo opens
	 * after one second.
	 */
	private float callDemoScreenForEvTimer = 0;
	private float callDemoScreenForIceTimer = 0;
	private float callDemoScreenForBrainTimer = 0;
	
	private Table innerTable;
	/* Variables for score card related images and labels */
	private Table topBarTable;
	private Table container;
	// Variables for dracoin animation
	private Table weaponsTable;
	private Table smasherWeaponTable;
	private Table peekABooWeaponTable;
	private Table collectRightJokerWeaponTable;
	
	/**
	 * Set when the player closes the time booster dialog, so render does not offer it again for
	 * the same time-out.
	 */
	private boolean closeButtonOfTimeBoosterPress = false;
	
	/**
	 * While true, each countdown tick plays the timer sound. It is enabled for the last ten
	 * seconds unless the pause dialog is open.
	 */
	private boolean playClockSound = false;
	/**
	 * True while a chain is animating into a bucket. Bucket taps, weapons and new ice bricks are
	 * held back until render removes the boxes.
	 */
	private boolean removeWordBoxFromStage = false;
	/**
	 * The collection sounds are deferred to the frame that removes the boxes, so they play when
	 * the move ends rather than when it starts.
	 */
	private boolean wrongCollectionSound = false;
	private boolean rightCollectionSound = false;
	/**
	 * One-frame request to show the trivia strip; render consumes it and sets showExternalTrivia.
	 */
	private boolean transitionStripDialogShown = false;
	/**
	 * Once true, the clear and fail checks in render stop, and after 4 seconds the screen moves on
	 * to the external trivia.
	 */
	private boolean showExternalTrivia = false;
	
	/**
	 * True from the moment a chain starts moving until the next box touch; chain lines and the
	 * red-chain penalty are skipped meanwhile.
	 */
	private boolean boxTogetherAnimationStarted = false;
	// variables for a pending user score update
	private boolean updateScore = false;
	/**
	 * Set by startSmasherWeaponAnimation. While true, render advances the hammer frames inside the
	 * shared batch.
	 */
	private boolean startSmasherWeaponAnimation = false;
	
	/**
	 * Set when the hammer finishes. render runs the ice burst particles until they complete, then
	 * sends one freed box to its bucket.
	 */
	private boolean startIceBreakDelusionAnimation = false;
	
	/**
	 * Dispatches input to the stages, dialogue stage first. It is kept as a field so the level 1
	 * exit can detach stage and dialogueStage before the fade.
	 */
	private InputMultiplexer inputMultiplexer;
	
	private Image commonScoreIconBackgroundImage;
	private Image commonSmasherIconImage;
	
	
	/**
	 * Non-null while the time booster dialog is open. Several close paths leave the game paused in
	 * that case so the countdown stays stopped.
	 */
	private Dialog timeBoosterDialog;
	/**
	 * Current alert, such as not enough dracoins or the ad-free offer; destroyAlert closes it and
	 * sets it to null.
	 */
	private Dialog alertDialog;
	private Dialog settingDialog;
	// variables for pause dialogue,it will be displayed when user put game in pause
	private Dialog pauseDialog;
	private Dialog levelIndicatorDialog;
	// edu bank dialogue
	private Dialog eduBankDialog;
	//dialog for show wordbox demo
	private Dialog demoDialog;
	private Dialog peekABooDialog;
	
	
	/**
	 * One-frame request from render's time-out check; consumed in the same frame to stop the
	 * countdown and open the booster dialog.
	 */
	private boolean showTimeBoosterDialog = false;
	
	
	/**
	 * Ensures the level indicator strip is shown only once per show.
	 */
	private boolean leveStripDialogShown =false;
	
	
	/**
	 * Set when the first ice brick appears and the ice demo is still unseen; the demo opens one
	 * second later.
	 */
	private boolean callDemoScreenForIce = false;
	private boolean callDemoScreenForEv  = false;
	private boolean callDemoScreenForBrain  =false;
	
	
	
	/**
	 * While true, render draws the shared goodies particle effect until it reports completion.
	 */
	private boolean drawParticleEffectForGoodies = false;
	/**
	 * Set after a booster is bought or granted; render then closes the booster dialog and clears
	 * the pause flag.
	 */
	private boolean hideTimeBooster = false;
	
	
	// price and time of the time booster
	private int inAppThoroughTimeBoosterTime ;
	/**
	 * Non-zero when a booster was chosen without enough dracoins. The pause dialog's resume case
	 * charges this price later and applies inAppThoroughTimeBoosterTime.
	 */
	private int inAppThoroughTimeBoosterPrice;

	/**
	 * Stores the launcher only. All stages, sprites and timers are built in show, so none of the
	 * other methods may run before it.
	 */
	public GamePlayScreen(GdxLauncher launcher) {
		super(launcher);
		this.launcher = launcher;
	}

	/*
	 * Routes taps on buckets, weapons, goodies and top bar icons to their
	 * handlers, keyed by the name of the tapped actor.
	 */
	public ClickListener clickListener = new ClickListener() {
		// Each case matches the name given to the actor at creation, such as the bucket names
		// passed to creationOfBucket or the goodie names passed to their constructors.
		@Override
		public void clicked(InputEvent event, float x, float y) {
			// getListenerActor is the actor this listener is attached to, not the deepest child
			// hit, so a tap on a bucket's inner image still reports the bucket's name.
			String callingType = event.getListenerActor().getName();
			// A name without a case falls through to default and is ignored.
			switch (callingType) {

			// Buckets react only when no chain is already moving; otherwise a second chain could
			// start before the first is removed.
			case "firstBucketIcon":
				if(removeWordBoxFromStage != true) {
					// Sends the current chain into this bucket only if every box in it shares one
					// category. With an empty chain nothing moves.
					startWordsInBucketMovementAnimation(bucketObject[0]);
					// A non-null peek-a-boo dialog means the tap is choosing the bucket to reveal.
					// The chain was cleared when the weapon started, so the move call above did
					// nothing.
					if (peekABooDialog != null) {
						ThemeLauncher.getInstance().peekABooBucketSound();
						ThemeLauncher.getInstance().pause = false;
						// The index must be set before
						// vibrateCorrectButtonsAfterUsingPeekABooWeapon, which looks up this
						// bucket's category through it.
						peekABooBucketIndex = 0;
						peekABooDialog.hide();
						peekABooDialog.remove();
						peekABooDialog.cancel();
						peekABooDialog = null;
						// Charges for the weapon and shakes the boxes of the chosen category, but
						// only if any unfrozen ones are left.
						vibrateCorrectButtonsAfterUsingPeekABooWeapon(peekABooWeaponButtonObject.getGroup(), peekABooWeaponTable, "Peak a Boo");
					}
				}
				break;
			case "secondBucketIcon":
				// Finishes the tiles demo: the second bucket is where the demo chain is meant to
				// go. The buckets go back to stage, and the demo chain becomes the real chain.
				if(demoDialog != null && demoTouchedButtons.size > 0) {
					// addActor moves each board and bucket back from demoStageForButtons, where
					// the bucket demo had put them.
					for(int i = 0 ; i < BUCKET_SIZE; i ++) {
						stage.addActor(boardObject[i].getBoardButton());
						stage.addActor(bucketObject[i].getBucket());
					}
					demoDialog.hide();
					demoDialog.remove();
					demoDialog.cancel();
					demoDialog = null;
					demoStage.clear();
					demoStageForButtons.clear();
					// Copies the demo chain into touchButtons and returns each box to
					// wordBoxStage, so the move call below animates it into this bucket and scores
					// it.
					for(int i = 0 ; i < demoTouchedButtons.size ; i++) {
						touchButtons.add(demoTouchedButtons.get(i));
						wordBoxStage.addActor(demoTouchedButtons.get(i).getGroup());
					}
					demoTouchedButtons.clear();
				}
				// After the demo hand-off, the same guarded move and peek-a-boo handling as the
				// other buckets applies.
				if(removeWordBoxFromStage != true) {
					startWordsInBucketMovementAnimation(bucketObject[1]);
					if (peekABooDialog != null) {
						ThemeLauncher.getInstance().peekABooBucketSound();
						ThemeLauncher.getInstance().pause = false;
						peekABooBucketIndex = 1;
						peekABooDialog.hide();
						peekABooDialog.remove();
						peekABooDialog.cancel();
						peekABooDialog = null;
						vibrateCorrectButtonsAfterUsingPeekABooWeapon(peekABooWeaponButtonObject.getGroup(), peekABooWeaponTable, "Peak a Boo");
					}
				}
				break;
			case "thirdBucketIcon":
				if(removeWordBoxFromStage != true) {
					startWordsInBucketMovementAnimation(bucketObject[2]);
					if (peekABooDialog != null) {
						ThemeLauncher.getInstance().peekABooBucketSound();
						ThemeLauncher.getInstance().pause = false;
						peekABooBucketIndex = 2;
						peekABooDialog.hide();
						peekABooDialog.remove();
						peekABooDialog.cancel();
						peekABooDialog = null;
						vibrateCorrectButtonsAfterUsingPeekABooWeapon(peekABooWeaponButtonObject.getGroup(), peekABooWeaponTable, "Peak a Boo");
					}
				}
				break;
			// Outside a demo the hammer checks the level gate and the dracoin balance. Inside the
			// ice demo it first closes the demo and puts the button back on stage.
			case "smasherWeaponIcon":
				if(demoDialog == null) {
					// Below level 7 the hammer is locked and only a toast is shown.
					if(ThemeLauncher.getInstance().level7AndAbove) {
						if(removeWordBoxFromStage != true) {
							int dracBal = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
							// Price from the refill configuration. parseInt throws if the stored
							// value is not a whole number.
							int totalDracoinDeducted = Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount("Ice Breaker"));
							// The balance is only compared here; the deduction happens in
							// dracoinDeductionAnimation once a frozen box is confirmed.
							if(dracBal >= totalDracoinDeducted){
								startSmasherWeaponAnimation();
							} else {
								// Pauses the countdown while the alert is open. Its OK action
								// (buyPremiumFeature) opens the in-app store through dismiss.
								ThemeLauncher.getInstance().pause = true;
								alertDialog = EvCommon.getInstance().getAlertDialog(launcher, EvConstant.ALERT_CONSTRAINT_PREMIUM_FEATURE, skin, GamePlayScreen.this, dialogueStage, "alertbgforpremiumfeature",
										null, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgBuyDracoins"),
										"alertdracoiniconforpremiumfeature",
										null, false, "alertokbtnforpremiumfeature", "OK", "buyPremiumFeature");
							}
						}
					}else{
						launcher.showToast(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgHelpWeaponNotActive"));
					}
				} else if(demoStage.getActors().contains(smasherWeaponButtonObject.getGroup(), true)) {
					if(demoDialog != null){
						demoStage.clear();
						ThemeLauncher.getInstance().pause = false;
						demoDialog.hide();
						demoDialog.remove();
						demoDialog.cancel();
						demoDialog = null;
						// Returns the hammer group from demoStage to stage, where the rest of the
						// top bar is.
						stage.addActor(smasherWeaponButtonObject.getGroup());
						int dracBal = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
						int totalDracoinDeducted = Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount("Ice Breaker"));
						if(dracBal >= totalDracoinDeducted){
							startSmasherWeaponAnimation();
						} else {
							ThemeLauncher.getInstance().pause = true;
							alertDialog = EvCommon.getInstance().getAlertDialog(launcher, EvConstant.ALERT_CONSTRAINT_PREMIUM_FEATURE, skin, GamePlayScreen.this, dialogueStage, "alertbgforpremiumfeature",
									null, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgBuyDracoins"),
									"alertdracoiniconforpremiumfeature",
									null, false, "alertokbtnforpremiumfeature", "OK", "buyPremiumFeature");
						}
					}
				}
				break;
			// The joker sends one eligible box straight to its matching bucket, so it always
			// scores as a correct single drop.
			case "collectRightWeaponIcon":
				if(demoDialog == null) {
					if(removeWordBoxFromStage != true) {
						int dracBal = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
						int totalDracoinDeducted = Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount("Wildcard Joker"));
						if(dracBal >= totalDracoinDeducted){
							callCollectRightJokerWeapon();
						} else {
							ThemeLauncher.getInstance().pause = true;
							alertDialog = EvCommon.getInstance().getAlertDialog(launcher, EvConstant.ALERT_CONSTRAINT_PREMIUM_FEATURE, skin, GamePlayScreen.this, dialogueStage, "alertbgforpremiumfeature",
									null, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgBuyDracoins"),
									"alertdracoiniconforpremiumfeature",
									null, false, "alertokbtnforpremiumfeature", "OK", "buyPremiumFeature");
						}
					}
				}
				break;
			// Peek-a-boo clears the current chain first, so the bucket picked in its dialog does
			// not also send a chain.
			case "peekABooWeaponIcon":
				if(demoDialog == null) {
					if(removeWordBoxFromStage != true) {
						// Also hides the chain timer, which belongs to the discarded chain.
						resetTouchedWordBoxes();
						int dracBal = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
						int totalDracoinDeducted = Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount("Peak a Boo"));
						if(dracBal >= totalDracoinDeducted){
							startPeekABooWeaponAnimation();
						} else {
							ThemeLauncher.getInstance().pause = true;
							alertDialog = EvCommon.getInstance().getAlertDialog(launcher, EvConstant.ALERT_CONSTRAINT_PREMIUM_FEATURE, skin, GamePlayScreen.this, dialogueStage, "alertbgforpremiumfeature",
									null, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgBuyDracoins"),
									"alertdracoiniconforpremiumfeature",
									null, false, "alertokbtnforpremiumfeature", "OK", "buyPremiumFeature");
						}
					}
				}
				break;
			// Outside a demo a tap removes the goodie and adds one percent of the minimum score,
			// truncated to an int. Example: minimumScoreRequired 750 adds 7.5, so userScore 100
			// becomes 107, while the flying label shows +7.5.
			case "evGoodieIcon":
				if(demoDialog == null) {
					evGoodie.removeGoodie();
					// The cast applies to the sum, so the fraction is dropped only once, after
					// adding.
					userScore = (int) (userScore + (0.01*minimumScoreRequired));
					scoreStarFlyingAnimation(evGoodie.getImage().getX(),
							evGoodie.getImage().getY(),
							evGoodie.getImage().getWidth(),
							evGoodie.getImage().getHeight(),
							"+"+(0.01*minimumScoreRequired) , ThemeLauncher.getInstance().darkGreenColor, userScore, 1.0f, false);
					// Each tap also stores a message in the edubank.
					UserDBProvider.getInstance().getEdubankController().insertMessageIntoEdubank();
				} else if(demoStage.getActors().contains(demoEvGoodie, true)) {
					evGoodie.removeGoodie();
					userScore = (int) (userScore + (0.01*minimumScoreRequired));
					scoreStarFlyingAnimation(evGoodie.getImage().getX(),
							evGoodie.getImage().getY(),
							evGoodie.getImage().getWidth(),
							evGoodie.getImage().getHeight(),
							"+"+(0.01*minimumScoreRequired) , ThemeLauncher.getInstance().darkGreenColor, userScore, 1.0f, false);
					UserDBProvider.getInstance().getEdubankController().insertMessageIntoEdubank();
					demoStage.clear();
					ThemeLauncher.getInstance().pause = false;
					demoDialog.hide();
					demoDialog.remove();
					demoDialog.cancel();
					demoDialog = null;
					demoEvGoodie = null;
				}

				break;

			// The brain goodie opens the in-game trivia and keeps the game paused until the player
			// answers.
			case "brainGoodieIcon":
				if(demoDialog == null) {
					brainGoodie.removeGoodie();
					// Pausing here also stops the chain timer, so the current chain survives the
					// trivia.
					ThemeLauncher.getInstance().pause = true;
					launcher.displayTriviaSound();
					internalTriviaDialogOpen = true;
					// Anonymous callback; only the string form is used, to unpause and, on a
					// correct answer, add five percent of the minimum score.
					DialogDismiss dialogDismiss = new DialogDismiss() {
						@Override
						public void dismiss() {

						}
						@Override
						public void dismiss(String dismissType) {
							internalTriviaDialogOpen = false;
							switch (dismissType) {
								case "internalTriviaCorrectClick":
									ThemeLauncher.getInstance().pause = false;
									// Example: minimumScoreRequired 750 adds 37.5, so userScore
									// 200 becomes 237.
									userScore = (int) (userScore + (minimumScoreRequired * 0.05));
									scoreStarFlyingAnimation(brainGoodie.getImage().getX(),
											brainGoodie.getImage().getY(),
											brainGoodie.getImage().getWidth(),
											brainGoodie.getImage().getHeight(),
											"+"+(minimumScoreRequired * 0.05), ThemeLauncher.getInstance().darkGreenColor, userScore, 1.0f, false);
									break;

								case "internalTriviaIncorrectClick":
									ThemeLauncher.getInstance().pause = false;
									break;
							}
						}
					};
					EvCommon.getInstance().getInternalTriviaDialog(launcher, skin, dialogueStage, dialogDismiss, GamePlayScreen.this);
				} else if(demoStage.getActors().contains(demoBrainGoodie, true)) {
					demoStage.clear();
					ThemeLauncher.getInstance().pause = false;
					demoDialog.hide();
					demoDialog.remove();
					demoDialog.cancel();
					demoDialog = null;
					demoBrainGoodie = null;
					brainGoodie.removeGoodie();
					ThemeLauncher.getInstance().pause = true;
					launcher.displayTriviaSound();
					internalTriviaDialogOpen = true;
					DialogDismiss dialogDismiss = new DialogDismiss() {
						@Override
						public void dismiss() {

						}
						@Override
						public void dismiss(String dismissType) {
							internalTriviaDialogOpen = false;
							switch (dismissType) {
								case "internalTriviaCorrectClick":
									ThemeLauncher.getInstance().pause = false;
									userScore = (int) (userScore + (minimumScoreRequired * 0.05));
									scoreStarFlyingAnimation(brainGoodie.getImage().getX(),
											brainGoodie.getImage().getY(),
											brainGoodie.getImage().getWidth(),
											brainGoodie.getImage().getHeight(),
											"+"+(minimumScoreRequired * 0.05), ThemeLauncher.getInstance().darkGreenColor, userScore, 1.0f, false);
									break;

								case "internalTriviaIncorrectClick":
									ThemeLauncher.getInstance().pause = false;
									break;
							}
						}
					};
					EvCommon.getInstance().getInternalTriviaDialog(launcher, skin, dialogueStage, dialogDismiss, GamePlayScreen.this);
				}
				break;
			// Top bar icons do nothing while any demo dialog is open.
			case "dracoinTopBarIcon":
				if(demoDialog == null) {
					callForInApp();
				}
				break;
			case "pauseTopBarIcon":
				if(demoDialog == null) {
					callPauseDialog();
				}
				break;
			case "edubankTopBarIcon":
				if(demoDialog == null) {
					callEduBankDialog();
				}
				break;
			case "evTopBarIcon":
				if(demoDialog == null) {
					callSettingDialog();
				}
				break;
			default:
				break;
			}
		}
	};

	 @SuppressWarnings("unchecked")
	@Override
	 public void show() {
		 // Sets up ads, the analytics event and the music before any level state is built.
		 launcher.showfeaturedApp(false);
		 launcher.showBannerAd(true,true);
		 launcher.setEvent("Game Play Page");
		 // The skin is disposed in dispose, so a new one is fetched each time the screen is shown.
		 skin = EvWidget.getInstance().getSkin(launcher);
		 launcher.starGamePlayMusic();

		 // Lets the take-trivia dialog appear once more in this run of the level; render sets the
		 // preference again after showing it.
		 launcher.preferences.putBoolean("takeTriviaDialogShown",false);
		 launcher.preferences.flush();

		 // All sizes derive from the fixed graphics width. Example: width 720 gives words 48 x 36
		 // and buckets 180 x about 189.5.
		 WORDS_WIDTH=EvConstant.SCREEN_GRAPHICS_WIDTH/15f;
		 WORDS_HEIGHT=EvConstant.SCREEN_GRAPHICS_WIDTH/20f;
		 BUCKET_WIDTH=EvConstant.SCREEN_GRAPHICS_WIDTH/4f;
		 BUCKET_HEIGHT=EvConstant.SCREEN_GRAPHICS_WIDTH/3.8f;

		 // Each layer gets its own ScreenViewport stage; render draws them in a fixed order, which
		 // sets what overlaps what.
		 stage = new Stage(new ScreenViewport());
		 wordBoxStage = new Stage(new ScreenViewport());
		 delusionStage = new Stage(new ScreenViewport());
		 dialogueStage = new Stage(new ScreenViewport());
		 evGoodiesStage = new Stage(new ScreenViewport());
		 brainGoodiesStage = new Stage(new ScreenViewport());
		 demoStage = new Stage(new ScreenViewport());
		 demoStageForButtons= new Stage(new ScreenViewport());
		 // The camera only serves the background batch; the stages use their own viewports.
		 camera = new OrthographicCamera();
		 camera.setToOrtho(false, EvConstant.SCREEN_GRAPHICS_WIDTH, EvConstant.SCREEN_GRAPHICS_HEIGHT);
		 batch = new SpriteBatch();
		 shapeRenderer = new ShapeRenderer();
		 // InputMultiplexer offers each event to processors in order until one returns true.
		 // Dialogs therefore get taps first, and this screen is last, where touchDown consumes
		 // anything left over.
		 inputMultiplexer=new InputMultiplexer();
		 inputMultiplexer.addProcessor(dialogueStage);
		 inputMultiplexer.addProcessor(stage);
		 inputMultiplexer.addProcessor(evGoodiesStage);
		 inputMultiplexer.addProcessor(brainGoodiesStage);
		 inputMultiplexer.addProcessor(wordBoxStage);
		 inputMultiplexer.addProcessor(delusionStage);
		 inputMultiplexer.addProcessor(demoStageForButtons);
		 inputMultiplexer.addProcessor(demoStage);
		// start touch/button down key activity
		 inputMultiplexer.addProcessor(this);
		 // Replaces whatever input processor the previous screen set.
		 Gdx.input.setInputProcessor(inputMultiplexer);
		 // seconds per word depend on the level range
		 if (ThemeLauncher.getInstance().level1To10) {
			timeConstant = ThemeConstant.TIME_CONSTANTS_LEVEL_1_TO_10;
		} else if (ThemeLauncher.getInstance().level11To20) {
			timeConstant = ThemeConstant.TIME_CONSTANTS_LEVEL_11_TO_20;
		} else if (ThemeLauncher.getInstance().level21To30) {
			timeConstant = ThemeConstant.TIME_CONSTANTS_LEVEL_21_TO_30;
		} else {
			timeConstant = ThemeConstant.TIME_CONSTANTS_LEVEL_31_TO_40;
		}

		 // A screen instance can be shown again, so every per-level flag and timer is reset here
		 // instead of relying on field initialisers.
		 inAppThoroughTimeBoosterPrice=0;
		 inAppThoroughTimeBoosterTime=0;
		 userScore=0;
		 levelStripTimer=-1;
		 scoreToUpdate=0;
		 updateScoreTimer=0;
		 time=0;
		 callDemoScreenForEvTimer=0;
		 callDemoScreenForBrainTimer=0;
		 callDemoScreenForIceTimer=0;
		 slowDownLevel1Transition=0;
		 wordBoxTimerCounter=ThemeConstant.WORD_BOX_TIMER_COUNTER;
		 // Start paused; the level strip removal in render clears this, so the countdown and
		 // goodies wait for the intro.
		 ThemeLauncher.getInstance().pause = true;
		 updateScore=false;
		 transitionStripDialogShown=false;
		 showExternalTrivia=false;
		 isScreenOnFocus=false;
		 drawParticleEffectForGoodies=false;
		 wrongCollectionSound=false;
		 rightCollectionSound=false;
		 closeButtonOfTimeBoosterPress=false;
		 callDemoScreenForEv=false;
		 callDemoScreenForBrain=false;
		 callDemoScreenForIce=false;
		 leveStripDialogShown=false;
		 removeLevelScreenIndicator=false;
		 triviaTransitionOneTimeCall=false;
		 userTappedoutside=false;
		 // Per-level flags kept on ThemeLauncher are reset too, because other classes read them.
		 ThemeLauncher.getInstance().takeTriviaDialogAppeared=false;
		 ThemeLauncher.getInstance().disableTimerGroup=false;
		 demoEvGoodie=null;
		 demoBrainGoodie=null;
		 words = new Array<Word>();
		 entityNames=new Array<String>();
		 // The last entity goes only into entityNames. The words list, and so the boxes, hold
		 // every other entity.
		 for (int entityNameListIncrementer = 0; entityNameListIncrementer < ThemeLauncher.getInstance().entityName.size; entityNameListIncrementer++){
			 if (entityNameListIncrementer!= ThemeLauncher.getInstance().entityName.size-1){
				 words.add(ThemeLauncher.getInstance().entityName.get(entityNameListIncrementer));
			 }
			 entityNames.add(ThemeLauncher.getInstance().entityName.get(entityNameListIncrementer).getWord());
		 }
		 // Shuffles the order in which WordBox lays out the words.
		 words.shuffle();
		 // Game time is seconds per word times the word count, clamped to 108..180. Example: 4
		 // seconds x 20 words = 80, raised to 108; 10 x 20 = 200, lowered to 180.
		 ThemeLauncher.getInstance().timerTaskCount=timeConstant*words.size;
		 if (ThemeLauncher.getInstance().timerTaskCount<108){
			 ThemeLauncher.getInstance().timerTaskCount=108;
		 }else if (ThemeLauncher.getInstance().timerTaskCount>180){
			 ThemeLauncher.getInstance().timerTaskCount=180;
		 }
		 // Kept as the full length of the game for the time multiplier and the play-time
		 // analytics.
		 ThemeLauncher.getInstance().totalTimeOfGame=ThemeLauncher.getInstance().timerTaskCount;
		 // Integer arithmetic: 15 words give 450 / 100 = 4 ice bricks, and 9 words give 2.
		 numberOfBrickDelusions=words.size*30/100;
		 // Spreads the ice bricks over the game. Example: 150 seconds and 4 bricks give one every
		 // 37 seconds.
		 brickDelusionInterval=ThemeLauncher.getInstance().timerTaskCount/numberOfBrickDelusions;
		 evOccuringInterval=ThemeLauncher.getInstance().totalTimeOfGame/ThemeConstant.NUMBER_OF_OCCURENCE_FOR_EV;
		 brainOccuringInterval=ThemeLauncher.getInstance().totalTimeOfGame/ThemeConstant.NUMBER_OF_OCCURENCE_FOR_BRAIN;
		 brickDelusionObjectSeconds=ThemeLauncher.getInstance().timerTaskCount;
		 // Three buckets take three quarters of the width. The quarter left over is cut into four
		 // equal gaps, one at each edge and one between buckets. Example at width 720: gap 45, x =
		 // 45, 270, 495.
		 float remainder=EvConstant.SCREEN_GRAPHICS_WIDTH-(BUCKET_SIZE*BUCKET_WIDTH);
		 float positionOfFirstBucket=remainder/4;
		 float positionOfSecondBucket=BUCKET_WIDTH+positionOfFirstBucket+remainder/4;
		 float positionOfThirdBucket=BUCKET_WIDTH+positionOfSecondBucket+remainder/4;
		 // Both goodie snapshots start at the full countdown, so their first interval is counted
		 // from the start of the game.
		 brainObjectSeconds = ThemeLauncher.getInstance().timerTaskCount;
		 evObjectSeconds = ThemeLauncher.getInstance().timerTaskCount;
		 // The pass mark is half the target score. Example: 20 words x a multiplier of 150 gives
		 // 1500 / 2 = 750 required and 1500 target.
		 minimumScoreRequired=(words.size*ThemeConstant.SCORE_MULTIPLIER)/2;
		 ThemeLauncher.getInstance().targetScore=minimumScoreRequired*2;
		 ThemeLauncher.getInstance().minimumScoreRequired=minimumScoreRequired;

		// this boolean is used to run the tiles demo
		tilesDemoShown = launcher.preferences.getBoolean("tilesDemoShown",false);
		// Full-screen root table aligned to the top; it holds the top bar with its icons and the
		// weapons row.
		container = new Table();
		container.setBounds(0, 0, EvConstant.SCREEN_GRAPHICS_WIDTH,EvConstant.SCREEN_GRAPHICS_HEIGHT);
		container.setFillParent(true);
		container.top();

		// infoIcon
		initTopBarIcons();
		// top bar
		topBarTable = new Table();
		// Background image of the top bar; innerTable, filled by initTopBarIcons, goes on its
		// first row.
		topBarTable.setBackground(new Image(ThemeLauncher.getInstance().topBarBgTexture).getDrawable());
		EvWidget.getInstance().AddActorToTable(topBarTable,innerTable,1f,10);

		topBarTable.row();

		// The table built here is replaced by the one initWeaponsTable returns.
		weaponsTable = new Table();
		weaponsTable.right();
		// Builds the weapon buttons, which also assigns the weapon button fields used later by the
		// click handlers.
		weaponsTable = initWeaponsTable();
		EvWidget.getInstance().AddActorToTable(topBarTable,weaponsTable,1f,10);
		// The top bar takes the full width and a fifth of the height.
		container.add(topBarTable).width(EvConstant.SCREEN_GRAPHICS_WIDTH).height(EvConstant.SCREEN_GRAPHICS_HEIGHT / 5f);
		container.row();
		stage.addActor(container);
		// Dialog helper that shows the take-trivia prompt on dialogueStage.
		customDialog = new CustomDialog(launcher, this,dialogueStage);
		// Chain, demo and sprite arrays are rebuilt on every show, so nothing carries over from an
		// earlier level.
		touchButtons=new Array<WordBoxDTO>();
		demoButtons=new Array<WordBoxDTO>();
		demoTouchedButtons=new Array<WordBoxDTO>();
		bucketObject = new Bucket[BUCKET_SIZE];
		boardObject = new Board[BUCKET_SIZE];
		labelObject = new LabelForContainer[BUCKET_SIZE];
		iceDemoButton = null;

		// random(0, 5) is inclusive, so each of the six orderings of the three bucket textures can
		// come up.
		int random = MathUtils.random(0,5);
		switch (random) {
			case 0:
				bucketTexture1 = ThemeLauncher.getInstance().bucketTexture1;
				bucketTexture2 = ThemeLauncher.getInstance().bucketTexture2;
				bucketTexture3 = ThemeLauncher.getInstance().bucketTexture3;
				break;
			case 1:
				bucketTexture1 = ThemeLauncher.getInstance().bucketTexture2;
				bucketTexture2 = ThemeLauncher.getInstance().bucketTexture1;
				bucketTexture3 = ThemeLauncher.getInstance().bucketTexture3;
				break;
			case 2:
				bucketTexture1 = ThemeLauncher.getInstance().bucketTexture3;
				bucketTexture2 = ThemeLauncher.getInstance().bucketTexture1;
				bucketTexture3 = ThemeLauncher.getInstance().bucketTexture2;
				break;
			case 3:
				bucketTexture1 = ThemeLauncher.getInstance().bucketTexture1;
				bucketTexture2 = ThemeLauncher.getInstance().bucketTexture3;
				bucketTexture3 = ThemeLauncher.getInstance().bucketTexture2;
				break;
			case 4:
				bucketTexture1 = ThemeLauncher.getInstance().bucketTexture3;
				bucketTexture2 = ThemeLauncher.getInstance().bucketTexture2;
				bucketTexture3 = ThemeLauncher.getInstance().bucketTexture1;
				break;
			case 5:
				bucketTexture1 = ThemeLauncher.getInstance().bucketTexture2;
				bucketTexture2 = ThemeLauncher.getInstance().bucketTexture3;
				bucketTexture3 = ThemeLauncher.getInstance().bucketTexture1;
				break;
		}

		// Picks which entities name the buckets: indexes 0, 5 and 10 under either structure flag,
		// otherwise 0, 1 and 2. The entity list must be long enough for the chosen indexes.
		if (ThemeLauncher.getInstance().answerStructureFlag) {
			// this is for bucket text 1
			creationOfBucket(bucketTexture1,bucketObject[0], boardObject[0], labelObject[0], ThemeLauncher.getInstance().entityName.get(0).getCategoryName(),
					positionOfFirstBucket,"firstBucketIcon",clickListener,0);
			// this is for bucket text 2
			creationOfBucket(bucketTexture2,bucketObject[1], boardObject[1], labelObject[1], ThemeLauncher.getInstance().entityName.get(5).getCategoryName(),
					positionOfSecondBucket,"secondBucketIcon",clickListener,1);
			// this is for bucket text 3
			creationOfBucket(bucketTexture3,bucketObject[2], boardObject[2], labelObject[2], ThemeLauncher.getInstance().entityName.get(10).getCategoryName(),
					positionOfThirdBucket,"thirdBucketIcon",clickListener,2);
		}else if(ThemeLauncher.getInstance().primequalifier3StructureFlag){
			// this is for bucket text 1
			creationOfBucket(bucketTexture1,bucketObject[0], boardObject[0], labelObject[0], ThemeLauncher.getInstance().entityName.get(0).getCategoryName(),
					positionOfFirstBucket,"firstBucketIcon",clickListener,0);
			// this is for bucket text 2
			creationOfBucket(bucketTexture2,bucketObject[1], boardObject[1], labelObject[1], ThemeLauncher.getInstance().entityName.get(5).getCategoryName(),
					positionOfSecondBucket,"secondBucketIcon",clickListener,1);
			// this is for bucket text 3
			creationOfBucket(bucketTexture3,bucketObject[2], boardObject[2], labelObject[2], ThemeLauncher.getInstance().entityName.get(10).getCategoryName(),
					positionOfThirdBucket,"thirdBucketIcon",clickListener,2);
		} else {
			// this is for bucket text 1
			creationOfBucket(bucketTexture1,bucketObject[0], boardObject[0], labelObject[0], ThemeLauncher.getInstance().entityName.get(0).getCategoryName(),
					positionOfFirstBucket,"firstBucketIcon",clickListener,0);
			// this is for bucket text 2
			creationOfBucket(bucketTexture2,bucketObject[1], boardObject[1], labelObject[1], ThemeLauncher.getInstance().entityName.get(1).getCategoryName(),
					positionOfSecondBucket,"secondBucketIcon",clickListener,1);
			// this is for bucket text 3
			creationOfBucket(bucketTexture3,bucketObject[2], boardObject[2], labelObject[2], ThemeLauncher.getInstance().entityName.get(2).getCategoryName(),
					positionOfThirdBucket,"thirdBucketIcon",clickListener,2);
		}

		// WordBox builds a box for each word and places them on wordBoxStage.
		wordBoxObject = new WordBox(ThemeLauncher.getInstance().rectangularButtonBgTexture, batch, EvConstant.SCREEN_GRAPHICS_WIDTH,EvConstant.SCREEN_GRAPHICS_HEIGHT,
				wordBoxStage, words,skin,launcher);

		// The sprites share this screen's batch; render wraps the hammer drawing in begin and end
		// on it.
		brickDelusionObject = new BrickDelusion(ThemeLauncher.getInstance().megaIceBrickTexture, batch, delusionStage,skin);
		smasherWeaponObject= new SmasherWeapon(batch);
		iceBreakDelusionObject =new ParticleEffectAnimation(stage.getBatch(),ThemeLauncher.getInstance().particleEffectIceBreak);
		// Goodies register the shared clickListener under the names the switch above handles.
		evGoodie = new EvGoodie(ThemeLauncher.getInstance().evGoodieTexture,WORDS_WIDTH*1.5f,"evGoodieIcon",evGoodiesStage,clickListener);
		brainGoodie = new BrainGoodie(ThemeLauncher.getInstance().brainGoodieTexture,WORDS_WIDTH*1.5f,"brainGoodieIcon",brainGoodiesStage,clickListener);
		// Shows the hammer as usable from level 7 on.
		if (ThemeLauncher.getInstance().level7AndAbove){
			smasherWeaponButtonObject.removeGreyLayer();
		}
		// When the launcher flag is 0, ask for storage permission first. The level strip in render
		// waits until the flag changes or the permission preference is set.
		if (GdxLauncher.SHOW_PERMISSON_ALERT_GAMEPLAY==0) {
			launcher.androidCall.showStoragePermissionCustomAlert("","classTypeGameplay");
		}
		// Each box gets a touchDown listener that adds it to the chain or, if frozen, shakes the
		// hammer hint.
		for (int boxListIncrementer=0;boxListIncrementer<wordBoxObject.getWordBoxes().size;boxListIncrementer++) {
			wordBoxObject.getWordBox(boxListIncrementer).getGroup().addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Box touches are ignored while any demo dialog is open; the tiles demo uses
					// its own listeners.
					if (demoDialog==null) {
						// A new touch ends any move-together state and restarts the red-chain
						// grace period.
						boxTogetherAnimationStarted = false;
						resetWrongBoxcounter=0;
						// Finds which box was touched by comparing the listener actor with each
						// box group.
						for (int stageIncrementor = 0; stageIncrementor < wordBoxObject.getWordBoxes().size; stageIncrementor++) {
							if (event.getListenerActor().equals(wordBoxObject.getWordBox(stageIncrementor).getGroup())) {
								wordBoxIndex=stageIncrementor;
								// A box joins the chain only if it is not frozen and not already
								// in it, so repeat taps on the same box change nothing.
								if (wordBoxObject.getWordBox(wordBoxIndex).getBrickDelusionStatus()==0
										&&!touchButtons.contains(wordBoxObject.getWordBox(wordBoxIndex),true)) {
									wordBoxObject.getWordBox(wordBoxIndex).getGreenBg().setVisible(true);
									wordButtonZoomInAnimation(wordBoxObject.getWordBox(wordBoxIndex).getGroup());
									touchButtons.add(wordBoxObject.getWordBox(wordBoxIndex));
									// While the chain is still one category, each added box
									// restarts the chain timer. A mixed chain is handled by
									// render's red flash and penalty.
									if (checkAllLinkedBoxesCorrect(touchButtons)){
										startWordBoxTimer();
										ThemeLauncher.getInstance().rightChainSound();
									}
								// Returning true tells the stage the touch was handled.
								return true;
								} else
									if (wordBoxObject.getWordBox(wordBoxIndex).getBrickDelusionStatus()==1
											&&!touchButtons.contains(wordBoxObject.getWordBox(wordBoxIndex),true)){
										// A frozen box cannot be chained; the hammer icon shakes
										// to point at the weapon that clears it.
										shakeSmasherIconAnimation();
										return true;
								}
							}
						}
					}
					// Consumes the touch even when a demo is open or nothing matched.
					return true;
				}
			});
		}
		// Marks the demos of lower level ranges as already seen, so higher levels never show them.
		updateDemoScreenBooleans();
	}

	@Override
	public void render(float delta) {

		// Clears the frame before the half-transparent background is drawn.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		launcher.stopGameMusic();
		// camera is set to null in dispose, and this check stops render from using it after that.
		if (camera != null) {
			camera.update();
			batch.setProjectionMatrix(camera.combined);
		}
		// Draws the background first so every stage draws over it.
		drawBackground(batch);

		// Chain lines and the penalty are suspended while a chain is flying to a bucket.
		if (!boxTogetherAnimationStarted) {
			if (touchButtons.size > 1) {
				// Green lines join consecutive boxes in tap order while the chain shares one
				// category. They are drawn before wordBoxStage, so they sit under the boxes.
				if (checkAllLinkedBoxesCorrect(touchButtons)) {
					for (int i = 0; i < touchButtons.size - 1; i++) {
						drawLineBetweenBoxes(touchButtons.get(i),
								touchButtons.get(i + 1),
								ThemeLauncher.getInstance().greenColor);
					}
				} else {
					// A mixed chain stays red for 0.5 seconds of frame time before the penalty.
					if (resetWrongBoxcounter < 0.5f) {
						resetWrongBoxcounter += delta;

						for (int i = 0; i < touchButtons.size - 1; i++) {
							touchButtons.get(i).getGreenBg().setVisible(false);
							touchButtons.get(i + 1).getGreenBg()
									.setVisible(false);
							touchButtons.get(i).getRedBg().setVisible(true);
							touchButtons.get(i + 1).getRedBg().setVisible(true);
							drawLineBetweenBoxes(touchButtons.get(i),
                                    touchButtons.get(i + 1), ThemeLauncher.getInstance().redColor);
						}
					} else {
						// After the grace period: sound, minus 50 points, the flying label from
						// the last tapped box, and then the chain is dropped.
						ThemeLauncher.getInstance().wrongChainSound();
						// A flat 50, whatever the chain length.
						userScore = userScore - 50;
						scoreStarFlyingAnimation(
								touchButtons.get(touchButtons.size - 1)
										.getWordBoxButton().getX(),
								touchButtons.get(touchButtons.size - 1)
										.getWordBoxButton().getY(),
								touchButtons.get(touchButtons.size - 1)
										.getWordBoxButton().getWidth(),
								touchButtons.get(touchButtons.size - 1)
										.getWordBoxButton().getHeight(),
								"-50", ThemeLauncher.getInstance().redColor, userScore, 1f, false);
						// Clears the chain and hides the chain timer, so the penalty branch does
						// not repeat next frame.
						resetTouchedWordBoxes();
						makeObjectsTouchEnabled();
					}
				}
			}
		}

		// The timer icon is rebuilt only while a chain timer is showing.
		if (wordBoxTimerButton.isVisible()) {
			wordBoxTimerAnimation();
		}

		// Word boxes are drawn after the chain lines, covering the line ends under each box.
		wordBoxStage.act();
		wordBoxStage.draw();

		// ================= Remove the touched Word Boxes from Stage after a delay =========//
		if (removeWordBoxFromStage) {

			// Frame time since the move started; the boxes are removed after 2.2 seconds.
			removeWordBoxTimer += delta;

			// Removes the chained boxes from the box list. An empty list later ends the level in
			// the clear or fail checks.
			if (removeWordBoxTimer > 2.2f) {
				// touchButtons still holds the boxes that were sent, because it is only cleared
				// later.
				wordBoxObject.removeButtonFromStage(touchButtons);
				removeWordBoxFromStage = false;
				removeWordBoxTimer = 0.0f;
				// Starts the goodies particle effect for this drop; it is drawn below until it
				// completes.
				drawParticleEffectForGoodies = true;
				if (wrongCollectionSound) {
					ThemeLauncher.getInstance().wrongCollectionSound();
					wrongCollectionSound = false;
				}
				if (rightCollectionSound) {
					ThemeLauncher.getInstance().rightCollectionSound();
					rightCollectionSound = false;
				}
				// Input was disabled when the move began; it is restored only after removal, so no
				// box can be tapped mid-flight.
				makeObjectsTouchEnabled();
			}
		}

		// The goodies effect is drawn inside the stage batch with this frame's delta.
		if (drawParticleEffectForGoodies) {
			stage.getBatch().begin();
			ThemeLauncher.getInstance().particleEffectGoodies.draw(stage
					.getBatch(), delta);
			stage.getBatch().end();

			// Stops drawing once the effect reports completion.
			if (ThemeLauncher.getInstance().particleEffectGoodies.isComplete()) {
				drawParticleEffectForGoodies = false;
			}
		}

		// Brain goodie placement, once the seconds elapsed since the snapshot reach the interval.
		if ((GamePlayScreen.brainObjectSeconds - ThemeLauncher.getInstance().timerTaskCount) >= brainOccuringInterval) {

			// For Brain Goodie Demo Screen
			if ((ThemeLauncher.getInstance().level4To6 || ThemeLauncher
					.getInstance().level7AndAbove)) {
				// The first time at levels 4 and above, the goodie is placed on box index 1 and
				// the demo is scheduled. Later times pick a random eligible box.
				if (!launcher.preferences.getBoolean("brainDemoShown", false)) {
					// A fixed index lets the demo place its copy image over a known box; it
					// requires at least two boxes.
					int index = 1;
					brainGoodie.setPositionOfGoodie(wordBoxObject
							.getWordBox(index));
					callDemoScreenForBrain = true;
					callDemoScreenForBrainTimer = 0;

				} else {
					// LIST_IS_EMPTY_INDEX means no box is eligible, and nothing is placed.
					int index = generateRandomNumberForButtons();
					if (index != ThemeConstant.LIST_IS_EMPTY_INDEX) {
						brainGoodie.setPositionOfGoodie(wordBoxObject
								.getWordBox(index));
					}
				}
			}
			else {
				// Below level 4 the brain goodie appears only on levels that are neither level 1
				// nor in the 2 to 3 range.
				if (!ThemeLauncher.getInstance().level1
						&& !ThemeLauncher.getInstance().level2To3) {
					int index = generateRandomNumberForButtons();
					if (index != ThemeConstant.LIST_IS_EMPTY_INDEX) {
						brainGoodie.setPositionOfGoodie(wordBoxObject
								.getWordBox(index));
					}
				}
			}
		}
		// Same interval check for the goodie tapped as evGoodieIcon.
		if ((GamePlayScreen.evObjectSeconds - ThemeLauncher.getInstance().timerTaskCount) >= evOccuringInterval) {

			// For Ev Goodie Demo Screen
			if (ThemeLauncher.getInstance().level2To3) {
				// In levels 2 to 3, its demo runs the first time; other levels use a random box,
				// and level 1 has none.
				if (!launcher.preferences.getBoolean("evDemoShown", false)) {
					int index = 1;
					evGoodie.setPositionOfGoodie(wordBoxObject.getWordBox(index));
					callDemoScreenForEv = true;
					callDemoScreenForEvTimer = 0;

				} else {
					int index = generateRandomNumberForButtons();
					if (index != ThemeConstant.LIST_IS_EMPTY_INDEX) {
						evGoodie.setPositionOfGoodie(wordBoxObject.getWordBox(index));
					}
				}
			}
			else {
				// Outside levels 2 to 3 every level except level 1 places it randomly.
				if (!ThemeLauncher.getInstance().level1) {
					int index = generateRandomNumberForButtons();
					if (index != ThemeConstant.LIST_IS_EMPTY_INDEX) {
						evGoodie.setPositionOfGoodie(wordBoxObject.getWordBox(index));
					}
				}
			}
		}

		// ==============BrickDelusion========================//

		if (ThemeLauncher.getInstance().level7AndAbove) {

			// Ice bricks appear from level 7 on, up to the level's count. A brick is never placed
			// while the hammer, the ice burst or a chain move is running.
			if ((brickDelusionCounter < numberOfBrickDelusions)
					&& (GamePlayScreen.brickDelusionObjectSeconds - ThemeLauncher
							.getInstance().timerTaskCount) >= brickDelusionInterval
					&& !startSmasherWeaponAnimation
					&& !removeWordBoxFromStage
					&& !startIceBreakDelusionAnimation) {
				// Picks an unfrozen box that is not in the chain and whose word is a level entity.
				int index = generateRandomNumberForBrickDelusion();

				if (index != ThemeConstant.LIST_IS_EMPTY_INDEX) {

					// Freezes the box: status 1 blocks chaining, and its highlights are hidden
					// under the brick.
					if (wordBoxObject.getWordBox(index)
							.getBrickDelusionStatus() == 0) {
						wordBoxObject.getWordBox(index)
								.setBrickDelusionStatus(1);
						brickDelusionObject.createBrickDelusion(wordBoxObject
								.getWordBox(index));
						wordBoxObject.getWordBox(index).getRedBg()
								.setVisible(false);
						wordBoxObject.getWordBox(index).getGreenBg()
								.setVisible(false);
						// Counts the brick against numberOfBrickDelusions.
						brickDelusionCounter++;

						// The first brick ever starts the ice demo one second later, focused on
						// this box.
						if (!launcher.preferences.getBoolean("iceDemoShown",
								false)) {
							callDemoScreenForIce = true;
							callDemoScreenForIceTimer = 0;
							iceDemoButton = wordBoxObject.getWordBox(index);
						}
					}
				}
			}
		}

		// Ice bricks are drawn over the word boxes.
		if (delusionStage != null) {
			delusionStage.act();
			delusionStage.draw();
		}
		// Top bar, buckets, boards and flying score labels.
		stage.act();
		stage.draw();

		// The hammer frames are drawn with the shared batch between begin and end.
		batch.begin();

		// Advances one hammer frame per render call over the box list.
		if (startSmasherWeaponAnimation) {

			smasherWeaponObject.smasherWeaponAnimation(wordBoxObject
					.getWordBoxes());

			// At the last frame: burst sound, particles over the boxes, and delusionStage cleared
			// so the bricks vanish as the burst starts.
			if (smasherWeaponObject.getFrameCounter() >= ThemeConstant.SMASHER_WEAPON_FRAME_COUNT) {
				ThemeLauncher.getInstance().iceBurstSound();
				iceBreakDelusionObject
						.setParticleEffect(wordBoxObject.getWordBoxes());
				startIceBreakDelusionAnimation = true;
				startSmasherWeaponAnimation = false;
				smasherWeaponObject.resetFrameCounter();
				// Removes every brick actor at once; the boxes stay frozen until the burst
				// completes below.
				delusionStage.clear();
			}
		}

		batch.end();

		// The burst runs with frame delta; its completion is read from the first ice break effect.
		if (startIceBreakDelusionAnimation) {

			iceBreakDelusionObject.startParticleEffect(delta);

			// Completion of the first effect stands for the whole burst.
			if (ThemeLauncher.getInstance().particleEffectIceBreak[0]
					.isComplete()) {
				startIceBreakDelusionAnimation = false;
				// Runs while the boxes still have status 1, since it looks for a frozen box to
				// send. Unfreezing first would leave it nothing to find.
				moveSingleCorrectWordIntoBucketAfterSmasherWeapon();
				// Then every frozen box is unfrozen and made touchable again.
				for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
					if (wordBoxObject.getWordBox(i).getBrickDelusionStatus() == 1) {
						wordBoxObject.getWordBox(i).setBrickDelusionStatus(0);
						wordBoxObject.getWordBox(i).getWordBoxButton()
								.setTouchable(Touchable.enabled);
					}
				}
			}
		}

		// Handle Android Back Key
		time += delta;
		// The back key is ignored during demos and within 0.4 seconds of the last handled press.
		if (Gdx.input.isKeyPressed(Keys.BACK) && time > 0.4 && demoDialog == null) {
			time = 0;
			launcher.popSoundClicked();

			// With no dialog open, back opens the pause dialog. Otherwise it closes the topmost
			// known dialog, checked in the order below.
			if (!internalTriviaDialogOpen && (timeBoosterDialog == null)
					&& (launcher.appRateDialog == null)
					&& (alertDialog == null) && (launcher.inAppDialog == null)
					&& (settingDialog == null) && (eduBankDialog == null)
					&& (pauseDialog == null) && customDialog.getCustomDialog() == null) {
				callPauseDialog();
			} else {

				// Closing the store refreshes the balance. The game returns to the pause dialog
				// unless trivia or the booster is open or time has run out.
				if (launcher.inAppDialog != null) {
					launcher.inAppDialog.hide();
					launcher.inAppDialog = null;
					ThemeLauncher.getInstance().dracoinLabel.setText("       "
							+ UserDBProvider.getInstance().getUserController()
							.getDracoinsBalance());

					// With the booster open or time at zero, the pause flag is just cleared.
					if (!internalTriviaDialogOpen && timeBoosterDialog == null
							&& ThemeLauncher.getInstance().timerTaskCount != 0) {

						callPauseDialog();
						Gdx.app.log("InlauncherDialog",
								"inAppDialog is set to null at back press and pause dialog is called");
					} else {
						ThemeLauncher.getInstance().pause = false;
					}

				}

				else if (settingDialog != null) {
					// Back first closes the contact dialog opened from settings, and only then
					// settings itself.
					if (launcher.getInTouchDialog != null) {
							launcher.getInTouchDialog.hide();
							launcher.getInTouchDialog.clear();
							launcher.getInTouchDialog.remove();
							launcher.getInTouchDialog=null;
					} else {
						ThemeLauncher.getInstance().pause = false;
						settingDialog.hide();
						settingDialog.clear();
						settingDialog.remove();
						settingDialog = null;
					}
				}

				else if (eduBankDialog != null) {

					// Inside the edubank, back closes the rate prompt first, then the detail view,
					// then the edubank.
					if (launcher.appRateDialog != null) {
						launcher.appRateDialog.hide();
						launcher.appRateDialog.clear();
						launcher.appRateDialog.cancel();
						launcher.appRateDialog.remove();
						launcher.appRateDialog = null;
					}

					else if (launcher.eduBankDetailDialog != null) {
						launcher.eduBankDetailDialog.hide();
						launcher.eduBankDetailDialog.clear();
						launcher.eduBankDetailDialog.remove();
						launcher.eduBankDetailDialog = null;

						// Counts closed edubank details in preferences; the third close shows the
						// rating prompt and resets the count.
						int eduBankDetailClosecounter = launcher.preferences
								.getInteger("edubankDetailCloseCounter", 0);
						eduBankDetailClosecounter++;
						launcher.preferences.putInteger(
								"edubankDetailCloseCounter",
								eduBankDetailClosecounter);
						launcher.preferences.flush();
						// Example: counts 1 and 2 only save; at 3 the prompt opens and the stored
						// count goes back to 0.
						if (eduBankDetailClosecounter >= 3) {
							EvCommon.getInstance().callAppirater(launcher, skin,
									dialogueStage, this,"Enjoying @#@?",
									StaticObjectProvider.getInstance()
											.getAppMessageController()
											.getValue("msgRateOnEdubank"));

							eduBankDetailClosecounter = 0;
							launcher.preferences.putInteger(
									"edubankDetailCloseCounter",
									eduBankDetailClosecounter);
							launcher.preferences.flush();
						}
					} else {
						ThemeLauncher.getInstance().pause = false;
						eduBankDialog.hide();
						eduBankDialog.clear();
						eduBankDialog.remove();
						eduBankDialog = null;
					}
				}
				else if(demoDialog!=null){
					ThemeLauncher.getInstance().pause = true;
					pauseDialog.hide();
					pauseDialog.clear();
					pauseDialog.remove();
					pauseDialog = null;
				}
				
				else if (customDialog.getCustomDialog() != null) {
					// With the take-trivia dialog open, back keeps the game paused; it opens the
					// pause dialog only if the player had tapped outside it.
					if(userTappedoutside){
						ThemeLauncher.getInstance().pause = true;
						callPauseDialog();
					}else{
						ThemeLauncher.getInstance().pause = true;
					}
				}

				else if (levelIndicatorDialog != null) {
					ThemeLauncher.getInstance().pause = true;
					pauseDialog.hide();
					pauseDialog.clear();
					pauseDialog.remove();
					pauseDialog = null;
				}

				else if (pauseDialog != null) {
					// Back on the pause dialog resumes the game.
					ThemeLauncher.getInstance().pause = false;
					pauseDialog.hide();
					pauseDialog.clear();
					pauseDialog.remove();
					pauseDialog = null;
				}

				else if (launcher.appRateDialog != null) {
					// Closing the rate prompt unpauses only when the booster dialog is not holding
					// the pause.
					if (timeBoosterDialog == null) {
						ThemeLauncher.getInstance().pause = false;
					}
					launcher.appRateDialog.hide();
					launcher.appRateDialog.clear();
					launcher.appRateDialog.cancel();
					launcher.appRateDialog.remove();
					launcher.appRateDialog = null;
				}
				else if (alertDialog != null) {
					// Any remaining alert is closed and the game resumes.
					ThemeLauncher.getInstance().pause = false;
					destroyAlert();
				}
			}
		}
		
		// ================= Trivia External Transition==================//
		
		if (!showExternalTrivia) {

			// Time is over: clear with the time bonus if the score suffices. Fail if no boxes
			// remain. Otherwise offer the booster.
			if (ThemeLauncher.getInstance().timerTaskCount <= 0) {

				// Clearing stops weapons, plays the clear sound and asks render to show the trivia
				// strip.
				if (userScore >= minimumScoreRequired) {

					disableWeaponButtons();
					showTimeBoosterDialog = false;
					launcher.levelCleared = true;
					ThemeLauncher.getInstance().levelClearSound();
					transitionStripDialogShown = true;

					// Time used is total minus remaining. With no time left it equals the total,
					// so the multiplier below is 1.
					int timeTakenToCompleteGame = ThemeLauncher.getInstance().totalTimeOfGame
							- ThemeLauncher.getInstance().timerTaskCount;
					// Multiplier = total / used, clamped to 1..3. Example: 150 total, 50 left
					// gives 150 / 100 = 1.5, and a score of 1000 becomes 1500.
					ThemeLauncher.getInstance().timeMultiplier = (float) ThemeLauncher
							.getInstance().totalTimeOfGame
							/ timeTakenToCompleteGame;
					// Caps the bonus when very little time was used.
					if (ThemeLauncher.getInstance().timeMultiplier > 3f) {
						ThemeLauncher.getInstance().timeMultiplier = 3f;
					}
					if (ThemeLauncher.getInstance().timeMultiplier < 1f) {
						ThemeLauncher.getInstance().timeMultiplier = 1f;
					}
					// Calculate time bonus
					userScore = (int) Math.ceil(ThemeLauncher.getInstance().timeMultiplier* userScore);

					// Stores the level score, then the stars rated from that score, then reloads
					// the episode so it shows both.
					UserDBProvider
							.getInstance()
							.getEpisodeController()
							.updateLevelScore(
									launcher.episode.getCategoryID(),
									launcher.episode.getScore(),
									launcher.episode.getCurrentLevel(),
									userScore);
					// Stars come from ThemeAlgo's rating of the final score.
					UserDBProvider
							.getInstance()
							.getEpisodeController()
							.updateLevelStars(
									launcher.episode.getCategoryID(),
									launcher.episode.getStars(),
									launcher.episode.getCurrentLevel(),
									ThemeAlgo.getInstance()
											.getRatingOnTriviaCrack(userScore,launcher));

					// Reload so that later screens see the saved values.
					launcher.episode = UserDBProvider.getInstance()
							.getEpisodeController()
							.getDetail(launcher.episode.getCategoryID());

				} else {
					// Time is out, the score is below the pass mark and no boxes are left, so the
					// level fails and the score card follows.
					if ((wordBoxObject.getWordBoxes().size) <= 0) {

						// Level Failed
						disableWeaponButtons();
						launcher.levelCleared = false;
						ThemeLauncher.getInstance().levelFailedSound();
						UserDBProvider
								.getInstance()
								.getEpisodeController()
								.updateLevelScore(
										launcher.episode.getCategoryID(),
										launcher.episode.getScore(),
										launcher.episode.getCurrentLevel(),
										userScore);
						launcher.episode = UserDBProvider.getInstance()
								.getEpisodeController()
								.getDetail(launcher.episode.getCategoryID());

						// Fades out to the score card screen.
						EvActions.getInstance().setScreenEndAction(this,
								launcher, stage, GdxLauncher.STATE.SCORECARDSCREEN,
								EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
					} else {
						// Boxes remain: offer the booster, unless the store is open or the player
						// already closed the booster for this time-out.
						if (launcher.inAppDialog == null
								&& closeButtonOfTimeBoosterPress == false) {
							showTimeBoosterDialog = true;
						}
					}
				}
			} else {
				// All boxes are gone before time runs out, which settles the level now.
				if ((wordBoxObject.getWordBoxes().size) <= 0) {

					// Clear before time-out. The multiplier is computed after the score is saved
					// and is not applied to userScore in this branch.
					if (userScore >= minimumScoreRequired) {

						disableWeaponButtons();
						showTimeBoosterDialog = false;
						launcher.levelCleared = true;
						ThemeLauncher.getInstance().levelClearSound();
						transitionStripDialogShown = true;

						UserDBProvider
								.getInstance()
								.getEpisodeController()
								.updateLevelScore(
										launcher.episode.getCategoryID(),
										launcher.episode.getScore(),
										launcher.episode.getCurrentLevel(),
										userScore);
						UserDBProvider
								.getInstance()
								.getEpisodeController()
								.updateLevelStars(
										launcher.episode.getCategoryID(),
										launcher.episode.getStars(),
										launcher.episode.getCurrentLevel(),
										ThemeAlgo.getInstance()
												.getRatingOnTriviaCrack(
														userScore,launcher));

						launcher.episode = UserDBProvider.getInstance()
								.getEpisodeController()
								.getDetail(launcher.episode.getCategoryID());
						// Example: 180 total, 90 left gives 180 / 90 = 2.0 as the stored
						// multiplier.
						int timeTakenToCompleteGame = ThemeLauncher.getInstance().totalTimeOfGame
								- ThemeLauncher.getInstance().timerTaskCount;

						ThemeLauncher.getInstance().timeMultiplier = (float) ThemeLauncher
								.getInstance().totalTimeOfGame
								/ timeTakenToCompleteGame;
						if (ThemeLauncher.getInstance().timeMultiplier > 3f) {
							ThemeLauncher.getInstance().timeMultiplier = 3f;
						}
						if (ThemeLauncher.getInstance().timeMultiplier < 1f) {
							ThemeLauncher.getInstance().timeMultiplier = 1f;
						}

					} else {
						// Level Failed
						disableWeaponButtons();
						// Boxes are exhausted below the pass mark, so the level fails with the
						// current score.
						launcher.levelCleared = false;
						ThemeLauncher.getInstance().levelFailedSound();
						UserDBProvider
								.getInstance()
								.getEpisodeController()
								.updateLevelScore(
										launcher.episode.getCategoryID(),
										launcher.episode.getScore(),
										launcher.episode.getCurrentLevel(),
										userScore);
						launcher.episode = UserDBProvider.getInstance()
								.getEpisodeController()
								.getDetail(launcher.episode.getCategoryID());
						EvActions.getInstance().setScreenEndAction(this,
								launcher, stage, GdxLauncher.STATE.SCORECARDSCREEN,
								EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
					}
				}

			}
			 

			// Pass mark reached with time left. From level 2 on, this only flags the take-trivia
			// prompt, shown after the next score update. Level 1 is cleared at once.
			if (userScore >= minimumScoreRequired
					&& ThemeLauncher.getInstance().timerTaskCount > 0
					&& !ThemeLauncher.getInstance().takeTriviaDialogAppeared) {

				// The flag makes render's delayed score update open the trivia prompt once.
				if (!ThemeLauncher.getInstance().level1) {
					ThemeLauncher.getInstance().takeTriviaDialogAppeared = true;
				} else {
					// Level 1 clears the moment the pass mark is reached, with the maximum
					// multiplier of 3.
					if (!triviaTransitionOneTimeCall) {

						disableWeaponButtons();
						showTimeBoosterDialog = false;
						launcher.levelCleared = true;
						ThemeLauncher.getInstance().levelClearSound();
						transitionStripDialogShown = true;
						triviaTransitionOneTimeCall = true;

						// Example: 760 points become 2280.
						ThemeLauncher.getInstance().timeMultiplier = 3f;
						userScore = (int) Math
								.ceil(ThemeLauncher.getInstance().timeMultiplier
										* userScore);

						UserDBProvider
								.getInstance()
								.getEpisodeController()
								.updateLevelScore(
										launcher.episode.getCategoryID(),
										launcher.episode.getScore(),
										launcher.episode.getCurrentLevel(),
										userScore);
						UserDBProvider
								.getInstance()
								.getEpisodeController()
								.updateLevelStars(
										launcher.episode.getCategoryID(),
										launcher.episode.getStars(),
										launcher.episode.getCurrentLevel(),
										ThemeAlgo.getInstance()
												.getRatingOnTriviaCrack(
														userScore,launcher));

						launcher.episode = UserDBProvider.getInstance()
								.getEpisodeController()
								.getDetail(launcher.episode.getCategoryID());

					}
				}
			}
		}
		
		// ================= Level Strip Transition ==================//
		if (GdxLauncher.SHOW_PERMISSON_ALERT_GAMEPLAY != 0 || launcher.preferences.getBoolean("hasimagepermission", false)) {
			
			
			// Shows the level strip once. Level 1 waits for a tap on it; other levels start the
			// removal countdown right away.
			if(!leveStripDialogShown){
				// The tap version makes removal wait for the player's dismissal.
				if(ThemeLauncher.getInstance().selectedLevel==1){
					callTapLevelIndicator();
				}
				else{
					callNonTapLevelIndicator();
				}
			}

		}

		// Counts levelStripTimer past 3 before taking down the level strip and starting play. The
		// countdown task also adds 1 per tick while the game is paused.
		if (removeLevelScreenIndicator) {
			// Leaving -1 here marks the level strip countdown as idle.
			if (levelStripTimer > 3f) {
				levelStripTimer = -1f;
				if (levelIndicatorDialog != null) {
					levelIndicatorDialog.hide();
					levelIndicatorDialog.cancel();
					levelIndicatorDialog.remove();
					levelIndicatorDialog = null;
				}
				removeLevelScreenIndicator = false;
				// Unpausing here is what actually starts the countdown and goodie timing for the
				// level.
				ThemeLauncher.getInstance().pause = false;
				// For First Time Call Tiles Demo if we need


				if (ThemeLauncher.getInstance().level1) {
					// On level 1 the tiles tutorial opens right after the strip, if it was never
					// shown.
					if (!tilesDemoShown) {
						callDemoScreenForTiles();
					} else {
						ThemeLauncher.getInstance().pause = false;
					}
				}
			} else {
				// levelStripTimer starts at -1, so a little over 4 seconds of frame time pass from
				// the start value before removal.
				levelStripTimer += delta;
			}
		}

      // Consumes the clear request: show the trivia strip, restart its timer, pause, and enter the
      // exit phase.
      if (transitionStripDialogShown) {
			initTriviaTransitionStrip();
			levelStripTimer = 0.0f;
			transitionStripDialogShown = false;
			ThemeLauncher.getInstance().pause = true;
			showExternalTrivia = true;

		}
        
	    // Demo Screen
						if (callDemoScreenForEv) {
							// Each demo request waits one second of frame time, so its goodie or
							// brick is visible before the overlay covers it.
							if ( callDemoScreenForEvTimer> 1f) {
								callDemoScreenForEv = false;
								 callDemoScreenForEvTimer = 0.0f;
								callDemoScreenForEv();
							} else {
								 callDemoScreenForEvTimer += delta;
							}
						}

						if (callDemoScreenForBrain) {
							if ( callDemoScreenForBrainTimer> 1f) {
								callDemoScreenForBrain = false;
								callDemoScreenForBrainTimer = 0.0f;
								callDemoScreenForBrain();
							} else {
								 callDemoScreenForBrainTimer += delta;
							}
						}

						if (callDemoScreenForIce) {
							if (callDemoScreenForIceTimer > 1f) {
								callDemoScreenForIce = false;
								callDemoScreenForIceTimer = 0.0f;
								callDemoScreenForIce();
							} else {
								callDemoScreenForIceTimer += delta;
							}
						}
						// ================= Trivia External Transition==================//
						if (transitionStripDialogShown) {
							initTriviaTransitionStrip();
							levelStripTimer = 0.0f;
							transitionStripDialogShown = false;
							ThemeLauncher.getInstance().pause = true;
							showExternalTrivia = true;

						}
						// After 4 seconds of the trivia strip, record analytics and progress,
						// unlock the next level or episode, and fade out to the external trivia.
						if (showExternalTrivia) {
							levelStripTimer += delta;
							// levelStripTimer was reset to 0 when the strip appeared.
							if (levelStripTimer > 4.0f) {
								levelStripTimer = 0.0f;
								// Removes the strip and any other dialog before the fade-out.
								dialogueStage.clear();

								ThemeLauncher.getInstance().pause = false;

								// ========================================================

								launcher.setEventWithParam("Cracked Level",
										String.valueOf(launcher.episode
												.getCurrentLevel()));

								// Three usage counters are each raised by one per finished level,
								// for use elsewhere.
								launcher.preferences.putInteger(
										"featuredAppIncrementer",
										launcher.preferences.getInteger(
												"featuredAppIncrementer", 0) + 1)
										.flush();
								launcher.preferences.putInteger(
										"featuredAppIntervalIncrementer",
										launcher.preferences.getInteger(
												"featuredAppIntervalIncrementer",
												0) + 1).flush();
								launcher.preferences.putInteger(
										"appRateGameplayPref",
										launcher.preferences.getInteger(
												"appRateGameplayPref", 0) + 1)
										.flush();

								// On an episode's last level: unlock the next episode unless the
								// level unlock pack was bought, and always flag
								// unlockedNextEpisode.
								if (UserDBProvider
										.getInstance()
										.getEpisodeController()
										.isLastLevel(launcher.episode.getLevels(),
												launcher.episode.getCurrentLevel())) {
									// Without the purchase, the next episode is unlocked here;
									// with it, only the last played level is advanced.
									if (!launcher.preferences.getBoolean(
											"levelUnlockedPackPurchase", false)) {
										// Levels from 200 on no longer advance the stored last
										// played level.
										if (launcher.episode.getCurrentLevel() < 200) {

											launcher.preferences
													.putInteger(
															"lastPlayedLevelForDynamicLevels",
															launcher.episode
																	.getCurrentLevel() + 1)
													.flush();
											UserDBProvider
													.getInstance()
													.getEpisodeController()
													.unlockNextEpisode(
															launcher.episode
																	.getCurrentLevel());

										}
									} else {
										if (launcher.episode.getCurrentLevel() < 200) {

											launcher.preferences
													.putInteger(
															"lastPlayedLevelForDynamicLevels",
															launcher.episode
																	.getCurrentLevel() + 1)
													.flush();

										}

									}
									// Tells later screens that this finish moved on to the next
									// episode.
									launcher.unlockedNextEpisode = true;
								} else {
									// Within an episode and below level 200, advance the current
									// level and, without the pack, unlock it.
									if (launcher.episode.getCurrentLevel() < 200) {
										launcher.preferences
												.putInteger(
														"lastPlayedLevelForDynamicLevels",
														launcher.episode
																.getCurrentLevel() + 1)
												.flush();
										UserDBProvider
												.getInstance()
												.getEpisodeController()
												.updateCurrentLevel(
														launcher.episode
																.getCategoryID(),
														launcher.episode
																.getCurrentLevel() + 1);
										// Owners of the level unlock pack already have the next
										// level unlocked, so it is not unlocked again here.
										if (!launcher.preferences.getBoolean(
												"levelUnlockedPackPurchase",
												false)) {
											UserDBProvider
													.getInstance()
													.getEpisodeController()
													.unlockLevel(
															launcher.episode
																	.getCategoryID(),
															launcher.episode.getStatus(),
															launcher.episode
																	.getCurrentLevel() + 1);
										}
										// At or above level 200 the flag is set as if the next
										// episode was reached.
										launcher.unlockedNextEpisode = false;
									} else {
										// Level 200 and beyond goes down the unlockedNextEpisode
										// path without any database change.
										launcher.unlockedNextEpisode = true;
									}
								}

								// Play time in minutes, rounded, is logged only for cleared
								// levels. Example: 150 total, 30 left gives 120 / 60 = 2 Min.
								if (launcher.levelCleared) {

									// Math.round of a double gives a long, so the event reads like
									// "2 Min".
									launcher.setEventWithParam(
											"Level Crack Time",
											Math
													.round(((ThemeLauncher
															.getInstance().totalTimeOfGame - ThemeLauncher
															.getInstance().timerTaskCount) / 60.0))
													+ " Min");

									System.out
											.println("Remaining time Analytics : "
													+ (int) Math
															.ceil((ThemeLauncher
																	.getInstance().totalTimeOfGame - ThemeLauncher
																	.getInstance().timerTaskCount) / 60.0)
													+ " Min");

									// Per-level play time events are logged only for levels 1 to
									// 50, rounding up.
									if (launcher.episode.getCurrentLevel() < 51) {
										launcher.setEventWithParam(
												"Level "
														+ launcher.episode
																.getCurrentLevel()
														+ " Time Play",
												(int) Math
														.ceil((ThemeLauncher
																.getInstance().totalTimeOfGame - ThemeLauncher
																.getInstance().timerTaskCount) / 60.0)
														+ " Min");

									}
								}

								// Level 1 detaches stage and dialogueStage from input before the
								// fade, so the exit cannot be tapped into.
								if (ThemeLauncher.getInstance().level1) {
									inputMultiplexer.removeProcessor(stage);
									inputMultiplexer.removeProcessor(dialogueStage);
									EvActions.getInstance().setScreenEndAction(this,
											launcher, stage,
											GdxLauncher.STATE.EXTERNALTRIVIA, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
								} else {
									EvActions.getInstance().setScreenEndAction(this,
											launcher, stage,
											GdxLauncher.STATE.EXTERNALTRIVIA, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
								}

							}
						}
			
			
					//=====================TimeBooster Dialog ====================//
						if (showTimeBoosterDialog) {

							// Consumed at once, so the dialog is requested only on this frame.
							showTimeBoosterDialog = false;

							// Stops the countdown task while the player decides.
							ThemeLauncher.getInstance().timerTask.stop();

							// Opens the dialog only if one is not already open.
							if (timeBoosterDialog == null) {
								timeBoosterDialog();
							}

						}
			
					//=====================Hide TimeBoosterDialog afterSometimes====================//
						if (hideTimeBooster == true) {

							hideTimeBoosterTime += delta;

							if (hideTimeBoosterTime >= 0.0f) {
								hideTimeBoosterTime = 0.0f;
								hideTimeBooster = false;
								// Closes the booster dialog and restarts play once a purchase or
								// reward has set the new time.
								ThemeLauncher.getInstance().pause = false;
								if (timeBoosterDialog != null) {
									timeBoosterDialog.hide();
									timeBoosterDialog.cancel();
									timeBoosterDialog.remove();
									timeBoosterDialog = null;
								}

							}
						}
			
			
			
				//=====================UpdateUserScore Method after a delay====================//
						if (updateScore) {
							// Score label updates wait 2.5 seconds, roughly until the flying label
							// reaches the score icon.
							updateScoreTimer += delta;
							// Only the last queued value is written, since each change overwrites
							// scoreToUpdate.
							if (updateScoreTimer > 2.5f) {
								updateUserScore(scoreToUpdate);
								updateScore = false;
								
								// If the pass mark was reached with time left, the take-trivia
								// prompt is shown once, on the first score update after that.
								if (ThemeLauncher.getInstance().takeTriviaDialogAppeared && !launcher.preferences.getBoolean("takeTriviaDialogShown", false)) {
									ThemeLauncher.getInstance().pause = true;
									customDialog.initEnableExternalTriviaTransition(this, stage,
										skin, userScore, timeGroup);
									launcher.preferences.putBoolean("takeTriviaDialogShown", true);
									launcher.preferences.flush();
								}
								
							}
						}
			
					
					//===================Remove Goodies if Demo Screen is Not Open=====================//
						if (brainObjectSeconds
								- ThemeLauncher.getInstance().timerTaskCount >= ThemeConstant.EV_AND_BRAIN_DESTROY_INTERVAL
								&& demoDialog == null) {
							// Goodies are cleared once the destroy interval has passed since the
							// snapshot, unless a demo is showing them.
							if (brainGoodiesStage != null) {
								brainGoodiesStage.clear();
							}
						}
						if (evObjectSeconds
								- ThemeLauncher.getInstance().timerTaskCount >= ThemeConstant.EV_AND_BRAIN_DESTROY_INTERVAL
								&& demoDialog == null) {
							if (evGoodiesStage != null) {
								evGoodiesStage.clear();
							}
						}
			
			
                //====================EvGoodieStage ====================================//
						if (evGoodiesStage != null) {
							// Goodie stages draw above the top bar and the boxes.
							evGoodiesStage.act();
							evGoodiesStage.draw();
						}
			
			
			               //====================BrainGoodieStage ====================================//
						if (brainGoodiesStage != null) {
							brainGoodiesStage.act();
							brainGoodiesStage.draw();
						}
			
			               //====================Dialogue Stage ====================================//
						if (dialogueStage != null) {
							// Dialogs draw above the game layers but below both demo stages.
							dialogueStage.act();
							dialogueStage.draw();
			
						}
			
						
			            //====================Demo Stage  ====================================//	
						if (demoStage != null) {
							demoStage.act();
							demoStage.draw();

							// During the tiles demo, green lines join the demo boxes tapped so
							// far, drawn after demoStage.
							if ((demoTouchedButtons.size > 1)) {
								for (int i = 0; i < demoTouchedButtons.size - 1; i++) {
									drawLineBetweenBoxes(demoTouchedButtons.get(i),
                                            demoTouchedButtons.get(i + 1), ThemeLauncher.getInstance().greenColor);

								}
							}
						}
			      //====================Demo Button  Stage  ====================================//	

						if (demoStageForButtons != null) {
							demoStageForButtons.act();
							demoStageForButtons.draw();
						}
	}

	/**
	 * Returns a random box index that is not frozen, not in the chain and whose word is a level
	 * entity, or LIST_IS_EMPTY_INDEX. It counts the excluded boxes first, and returns the empty
	 * index at once when all of them are excluded.
	 */
	public int generateRandomNumberForButtons() {
		int num = ThemeConstant.LIST_IS_EMPTY_INDEX;
		// An empty box list returns the empty index at once.
		if (wordBoxObject.getWordBoxes().size > 0) {
			int counter = 0;
			for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
				// Counts the boxes that cannot be picked.
				if ((wordBoxObject.getWordBox(i).getBrickDelusionStatus() == 1)
						|| (touchButtons.contains(
								wordBoxObject.getWordBox(i), true))
						|| (!(entityNames.contains(wordBoxObject.getWordBox(i)
								.getWordData().getWord(), true)))) {
					counter++;
				}
			}
			// If some box can be picked, draw indexes at random and redraw on a miss.
			if (counter != wordBoxObject.getWordBoxes().size) {
				num = MathUtils
						.random(0, wordBoxObject.getWordBoxes().size - 1);
				// A miss calls this method again, which recounts and redraws until an eligible
				// index comes up.
				if ((wordBoxObject.getWordBox(num).getBrickDelusionStatus() != 0)
						|| (touchButtons.contains(
								wordBoxObject.getWordBox(num), true))
						|| (!(entityNames.contains(wordBoxObject.getWordBox(
								num).getWordData().getWord(), true)))) {
					num = generateRandomNumberForButtons();
				}
			}
		}
		return num;
	}

	/**
	 * Same selection rule as generateRandomNumberForButtons, used to pick the next box to freeze.
	 */
	public int generateRandomNumberForBrickDelusion() {
		int num = ThemeConstant.LIST_IS_EMPTY_INDEX;
		if (wordBoxObject.getWordBoxes().size > 0) {
			int counter = 0;
			for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
				if ((wordBoxObject.getWordBox(i).getBrickDelusionStatus() == 1)
						|| (touchButtons.contains(
								wordBoxObject.getWordBox(i), true))
						|| (!(entityNames.contains(wordBoxObject.getWordBox(i)
								.getWordData().getWord(), true)))) {
					counter++;
				}
			}
			if (counter != wordBoxObject.getWordBoxes().size) {
				num = MathUtils
						.random(0, wordBoxObject.getWordBoxes().size - 1);
				if ((wordBoxObject.getWordBox(num).getBrickDelusionStatus() != 0)
						|| (touchButtons.contains(
								wordBoxObject.getWordBox(num), true))
						|| (!(entityNames.contains(wordBoxObject.getWordBox(
								num).getWordData().getWord(), true)))) {
					num = generateRandomNumberForBrickDelusion();
				}
			}
		}
		return num;
	}

	/**
	 * Lays out the weapons row in a fixed order: peek-a-boo, hammer, joker, then the chain timer.
	 * Each init method also stores its button and table in fields.
	 */
	public Table initWeaponsTable() {
		Table table = new Table();
		table.center();
		EvWidget.getInstance().AddActorToTable(table, initPeekABooWeapon());
		EvWidget.getInstance().AddActorToTable(table, initSmasherWeapon());
		EvWidget.getInstance().AddActorToTable(table, initCollectRightJokerWeapon());
		EvWidget.getInstance().AddActorToTable(table, initWordBoxTimer());
		table.padBottom(15);
		return table;
	}
	
	/**
	 * Builds the hammer button in its own table. dracoinDeductionAnimation and the ice demo locate
	 * the button through this table.
	 */
	public Table initSmasherWeapon() {
		smasherWeaponTable = new Table();
		smasherWeaponTable.center();
		// Separate image kept for shakeSmasherIconAnimation.
		commonSmasherIconImage = new Image(ThemeLauncher.getInstance().commonSmasherWeaponIconTexture);
		// The greyed texture is passed as the last argument, and removeGreyLayer drops it for
		// unlocked levels.
		smasherWeaponButtonObject = new ButtonFeature(ThemeLauncher
				.getInstance().commonSmasherWeaponIconTexture,
				EvConstant.SCREEN_GRAPHICS_WIDTH,
				EvConstant.SCREEN_GRAPHICS_HEIGHT, UserDBProvider
						.getInstance().getPremiumController()
						.getBalance("Sneak Peak"), skin, false, true,
				"smasherWeaponIcon", clickListener, ThemeLauncher.getInstance().grayHammerIconTexture);
		// Padding is a fiftieth of the width on each side. Example: 14.4 at width 720.
		EvWidget.getInstance().AddActorToTable(smasherWeaponTable,
				smasherWeaponButtonObject.getGroup(), 10, 17,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50);
		return smasherWeaponTable;
	}
	
	/**
	 * Peek-a-boo button; its table is passed to dracoinDeductionAnimation so the cost label starts
	 * from the button.
	 */
	public Table initPeekABooWeapon() {
		peekABooWeaponTable = new Table();
		peekABooWeaponTable.center();
		peekABooWeaponButtonObject = new ButtonFeature(ThemeLauncher
				.getInstance().commonPeekABooWeaponIconTexture,
				EvConstant.SCREEN_GRAPHICS_WIDTH,
				EvConstant.SCREEN_GRAPHICS_HEIGHT, UserDBProvider
						.getInstance().getPremiumController()
						.getBalance("Sneak Peak"), skin, false, false,
				"peekABooWeaponIcon", clickListener, null);
		EvWidget.getInstance().AddActorToTable(peekABooWeaponTable,
				peekABooWeaponButtonObject.getGroup(), 10, 17,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50);
		return peekABooWeaponTable;
	}
	
	/**
	 * Joker button; makeObjectsTouchEnabled re-enables it after each drop, because
	 * callCollectRightJokerWeapon disables it.
	 */
	public Table initCollectRightJokerWeapon() {
		collectRightJokerWeaponTable = new Table();
		collectRightJokerWeaponTable.center();
		collectRightJokerWeaponButtonObject = new ButtonFeature(ThemeLauncher
				.getInstance().commonJokerWeaponIconTexture,
				EvConstant.SCREEN_GRAPHICS_WIDTH,
				EvConstant.SCREEN_GRAPHICS_HEIGHT, UserDBProvider
						.getInstance().getPremiumController()
						.getBalance("Sneak Peak"), skin, false, false,
				"collectRightWeaponIcon", clickListener, null);
		EvWidget.getInstance().AddActorToTable(collectRightJokerWeaponTable,
				collectRightJokerWeaponButtonObject.getGroup(), 10, 17,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50);
		return collectRightJokerWeaponTable;
	}

	/**
	 * Chain timer icon with its number on top. It starts hidden and is shown by startWordBoxTimer.
	 */
	public Table initWordBoxTimer() {
		Table table = new Table();
		table.center();
		// Frame 0 is the starting look; wordBoxTimerAnimation swaps in later frames.
		timerTextureRegion = ThemeLauncher.getInstance().timerTextureRegion[0];
		wordBoxTimerLabel = EvWidget.getInstance().createTextlabel(skin,
				wordBoxTimerCounter + "", "arialblackBold", Color.RED, 0.5f,
				Align.center);
		wordBoxTimerButton = EvWidget.getInstance().createButton(skin,
				new Image(timerTextureRegion), wordBoxTimerLabel, Align.center);
		EvWidget.getInstance().AddActorToTable(table, wordBoxTimerButton, 10,
				17, EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50);
		// Hidden until a valid chain starts.
		wordBoxTimerButton.setVisible(false);
		return table;
	}

	/**
	 * Restarts the shared countdown. Any old task is stopped and cleared first, so boosters that
	 * call this again do not get two countdowns.
	 */
	public void gameTimeProcessing() {
		// timerTask lives on ThemeLauncher and is null before the first call.
		if (ThemeLauncher.getInstance().timerTask != null) {
			ThemeLauncher.getInstance().timerTask.stop();
			ThemeLauncher.getInstance().timerTask.clear();
		}
		ThemeLauncher.getInstance().timerTask = new Timer();
		// Scheduled with a delay and an interval of 1.0. Each tick removes one unit of time while
		// the game is not paused.
		ThemeLauncher.getInstance().timerTask.scheduleTask(new Timer.Task() {
			@Override
			public void run() {
				// While paused, the tick advances levelStripTimer instead.
				if (!ThemeLauncher.getInstance().pause) {
					ThemeLauncher.getInstance().timerTaskCount--;
					// At exactly 10 left, the sound starts and the clock icon begins to swing
					// between 20 and -35 degrees for good.
					if (ThemeLauncher.getInstance().timerTaskCount == 10) {
						launcher.timerSound();
						if (pauseDialog == null)
							playClockSound = true;
						// The swing continues until time runs out or a booster resets the
						// rotation.
						timeGroup.addAction(Actions.repeat(RepeatAction.FOREVER, Actions
								.sequence(Actions.rotateTo(20, 1.0f), Actions
										.rotateTo(-35, 1.0f))));
					} else if (ThemeLauncher.getInstance().timerTaskCount >= 0) {
						// Above 10 the tick sound is off. From 9 down to 0 it plays, unless the
						// pause dialog is open.
						if (ThemeLauncher.getInstance().timerTaskCount > 10)
							playClockSound = false;
						else
							if (pauseDialog == null)
								playClockSound = true;
						if (playClockSound)
							launcher.timerSound();
						// Formats the remaining time as mm:ss; hours are computed but not shown.
						// Example: 125 gives 02:05.
						int[] timeArr = splitTimeToComponents(new BigDecimal(
								ThemeLauncher.getInstance().timerTaskCount));
						String mins = (timeArr[1] + "");
						String secs = (timeArr[2] + "");
						// Zero-pads both parts to two digits.
						if (mins.length() == 1) {
							mins = "0" + mins;
						}
						if (secs.length() == 1) {
							secs = "0" + secs;
						}
						String val = mins + ":" + secs;
						ThemeLauncher.getInstance().timeLabel.setText("       "
								+ val);
					} else {
						// Below zero the countdown is finished: the clock stops swinging, the task
						// stops and the shared timer instance is cleared.
						playClockSound = false;
						timeGroup.clearActions();
						timeGroup.addAction(Actions.rotateTo(0));
						ThemeLauncher.getInstance().timerTask.stop();
						ThemeLauncher.getInstance().timerTask.clear();
						Timer.instance().clear();
					}

				} else {
					// Counts paused ticks into the strip timer as well as render's frame time.
					levelStripTimer++;
				}
			}
		}, 1.0f, 1.0f);
	}

	/**
	 * Starts or restarts the chain countdown. It is called each time the chain grows while it
	 * stays one category.
	 */
	public void startWordBoxTimer() {
		timeFrame = 0.0f;
		timerFrameCounter = 0;
		wordBoxTimerCounter = ThemeConstant.WORD_BOX_TIMER_COUNTER;
		wordBoxTimerLabel.setText(wordBoxTimerCounter + "");
		wordBoxTimerButton.setVisible(true);
		// A still-running chain timer is stopped and cleared, so only one ever counts.
		if (wordBoxTimer != null) {
			wordBoxTimer.stop();
			wordBoxTimer.clear();
		}
		wordBoxTimer = new Timer();
		// Ticks with a delay and an interval of 1. Paused ticks are skipped, so the chain survives
		// dialogs.
		wordBoxTimer.scheduleTask(new Timer.Task() {

			@Override
			public void run() {
				// No tick counts while the game is paused.
				if (!ThemeLauncher.getInstance().pause) {
					wordBoxTimerCounter--;
					// frame index of the timer animation follows the elapsed seconds
					timerFrameCounter = 5 - (wordBoxTimerCounter + 1);
					// The frame index tracks elapsed ticks. Example: counter 3 gives 5 - 4 = 1,
					// and counter 0 gives frame 4.
					if (wordBoxTimerCounter >= 0) {
						// At zero the buckets and boxes stop taking touches, so the chain cannot
						// be sent in its last moment.
						if (wordBoxTimerCounter == 0)
							makeObjectsTouchDisabled();
						wordBoxTimerLabel.setText(wordBoxTimerCounter + "");
					} else {
						// One tick after zero the chain expires: the timer stops, the chain is
						// cleared, and input comes back.
						wordBoxTimer.stop();
						wordBoxTimer.clear();
						Timer.instance().clear();
						resetTouchedWordBoxes();
						makeObjectsTouchEnabled();
					}
				}
			}
		}, 1, 1);
	}

	/**
	 * Rebuilds the timer button's stack each frame, so the icon frame and the label show the
	 * latest tick.
	 */
	public void wordBoxTimerAnimation() {
		if (!ThemeLauncher.getInstance().pause) {
			// Indexes at or beyond TIMER_FRAME_COUNT keep the last frame that was set.
			if (timerFrameCounter < ThemeConstant.TIMER_FRAME_COUNT)
				timerTextureRegion = ThemeLauncher.getInstance().timerTextureRegion[timerFrameCounter];
			// clear removes the previous stack before the new one is added.
			wordBoxTimerButton.clear();
			wordBoxTimerButton
					.stack(new Image(timerTextureRegion), wordBoxTimerLabel)
					.expand().fill();
		}
	}

	/**
	 * Drops the current chain: hides the timer and both highlights of each box, then empties the
	 * list.
	 */
	public void resetTouchedWordBoxes() {
		wordBoxTimerButton.setVisible(false);
		for (int i = 0; i < touchButtons.size; i++) {
			touchButtons.get(i).getGreenBg().setVisible(false);
			touchButtons.get(i).getRedBg().setVisible(false);
		}
		touchButtons.clear();
	}

	@Override
	public void pause() {
	}

	/**
	 * On return to the app, the pause dialog is opened unless another dialog already holds the
	 * game. In that case only the balance label is refreshed, since a purchase may have changed
	 * it.
	 */
	@Override
	public void resume() {
		Gdx.graphics.requestRendering();
		// The trivia, booster, level strip, store, alert, settings and edubank dialogs all
		// suppress the pause dialog.
		if (launcher.inAppDialog == null && alertDialog == null
				&& settingDialog == null
				&& eduBankDialog == null && timeBoosterDialog == null && !internalTriviaDialogOpen && levelIndicatorDialog == null) {
			callPauseDialog();
		}
		else {
			ThemeLauncher.getInstance().dracoinLabel
					.setText("       "
							+ UserDBProvider
							.getInstance()
							.getUserController()
							.getDracoinsBalance());
		}
		// A return from the rating page unpauses once and clears the flag.
		if (isScreenOnFocus) {
			ThemeLauncher.getInstance().pause = false;
			isScreenOnFocus = false;
		}
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	/**
	 * Touches that reach this processor are consumed, so nothing is passed to any later handler.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return true;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchCancelled(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	// draws the game play background at half opacity
	private void drawBackground(SpriteBatch batch) {
		batch.begin();
		Color c = batch.getColor();
		// Only the alpha is lowered; the color channels keep the batch's current values.
		batch.setColor(c.r, c.g, c.b, 0.5f);
		batch.draw(ThemeLauncher.getInstance().gamePlayBgTexture, 0, 0,
				EvConstant.SCREEN_GRAPHICS_WIDTH,
				EvConstant.SCREEN_GRAPHICS_HEIGHT);
		batch.end();
	}

	/**
	 * Only the main, word box and ice stages follow a window resize.
	 */
	@Override
	public void resize(int width, int height) {
		if (camera != null)
			camera.update();
		stage.getViewport().update(width, height, true);
		wordBoxStage.getViewport().update(width, height, true);
		delusionStage.getViewport().update(width, height, true);
	}

	/**
	 * Stops both timers before disposing, so no tick runs against disposed actors.
	 */
	@Override
	public void dispose() {
		if (ThemeLauncher.getInstance().timerTask != null) {
			ThemeLauncher.getInstance().timerTask.stop();
			ThemeLauncher.getInstance().timerTask.clear();
		}
		if (wordBoxTimer != null) {
			wordBoxTimer.stop();
			wordBoxTimer.clear();
		}
		playClockSound = false;
		if (stage != null)
			stage.dispose();
		// Every stage and renderer created in show is disposed here.
		wordBoxStage.dispose();
		delusionStage.dispose();
		if (dialogueStage != null)
			dialogueStage.dispose();
		evGoodiesStage.dispose();
		brainGoodiesStage.dispose();
		demoStage.dispose();
		demoStageForButtons.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		// The skin is released here and fetched again by the next show.
		skin.dispose();
		camera = null;
		ThemeLauncher.getInstance().timeIconImage = null;
		ThemeLauncher.getInstance().dracoinIconImage = null;
		ThemeLauncher.getInstance().scoreIconImage = null;
		commonScoreIconBackgroundImage = null;
		commonSmasherIconImage = null;
		// Bucket and goodie images are released through their own dispose methods.
		bucketObject[0].disposeImage();
		bucketObject[1].disposeImage();
		bucketObject[2].disposeImage();
		brainGoodie.disposeImage();
		evGoodie.disposeImage();
		// Drops the store dialog reference so a later screen does not act on it.
		launcher.inAppDialog = null;
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void loadAssets() {
	}

	@Override
	public void initializeAssets() {
	}

	@Override
	public void initializeRandomIconBgColor() {
	}

	@Override
	public void hide() {
	}

	/**
	 * Sends boxes into a bucket and scores them at once. The removal, sounds and input restore
	 * follow in render after 2.2 seconds.
	 */
	public void WordsInBucketMovementAnimation(Bucket bucketToGo,
			Array<WordBoxDTO> wordBoxes) {
		// Input stays off until render removes the boxes.
		makeObjectsTouchDisabled();
		wordBoxTimerButton.setVisible(false);
		boxTogetherAnimationStarted = true;
		removeWordBoxTimer = 0;
		for (int i = 0; i < wordBoxes.size; i++) {
			// The origin is set to the box button's center before the rotation, so each box turns
			// about that point.
			wordBoxes.get(i).getGroup().setOrigin(
					wordBoxes.get(i).getWordBoxButton().getX()
							+ (wordBoxes.get(i).getWordBoxButton().getWidth() / 2),
					wordBoxes.get(i).getWordBoxButton().getY()
							+ wordBoxes.get(i).getWordBoxButton().getHeight()
							/ 2);
			// Each box turns -90 degrees in 0.5 s, moves in 1.5 s to the bucket's horizontal
			// center at two-thirds of its height, then fades out in 0.5 s.
			wordBoxes.get(i).getGroup()
					.addAction(
							Actions.sequence(
									Actions.rotateTo(-90, 0.5f),
									Actions.parallel(Actions
											.moveTo(
													bucketToGo.getBucket()
															.getX()
															- wordBoxes.get(i)
																	.getGroup()
																	.getOriginX()
															+ (bucketToGo
																	.getBucket()
																	.getWidth() / 2),
													bucketToGo.getBucket()
															.getY()
															+ (bucketToGo
																	.getBucket()
																	.getHeight() / 1.5f)
															- wordBoxes.get(i)
																	.getGroup()
																	.getOriginY(),
													1.5f)),
									Actions.fadeOut(0.5f)));
		}

		// A single box scores +200 if its category names this bucket and -100 otherwise. Either
		// way it is added to the edubank.
		if (wordBoxes.size == 1) {
			if (wordBoxes.get(0).getWordData().getCategoryName()
					.equals(bucketToGo.getBucketLanguageName())) {
				bucketToGo.runParticleEffectForGoodies();
				// Flat reward for a correct single drop.
				userScore = userScore + 200;
				scoreStarFlyingAnimation(bucketToGo.getBucket().getX(),
						bucketToGo.getBucket().getY(), bucketToGo.getBucket()
								.getWidth(),
						bucketToGo.getBucket().getHeight(), "+200",
						ThemeLauncher.getInstance().darkGreenColor, userScore,
						2, true);
				System.out.print("Correct");
				addWordsInEduBank(wordBoxes);
				rightCollectionSound = true;

			} else {
				// Flat penalty for a wrong single drop.
				userScore = userScore - 100;
				scoreStarFlyingAnimation(bucketToGo.getBucket().getX(),
						bucketToGo.getBucket().getY(), bucketToGo.getBucket()
								.getWidth(),
						bucketToGo.getBucket().getHeight(), "-100",
						ThemeLauncher.getInstance().redColor, userScore, 2,
						true);
				System.out.print("Incorrect");
				addWordsInEduBank(wordBoxes);
				wrongCollectionSound = true;
			}
		} else if (wordBoxes.size > 1) {
			if (wordBoxes.get(0).getWordData().getCategoryName()
					.equals(bucketToGo.getBucketLanguageName())) {
				// A chain is judged by its first box, since only single-category chains reach this
				// method.
				int chainCorrectCollectionScore = 0;
				float multiplier = 1;
				bucketToGo.runParticleEffectForGoodies();
				// Each box is worth 200 times a multiplier that rises by 0.5 per box. Example: 3
				// boxes give 200 + 300 + 400 = 900.
				for (int j = 0; j < wordBoxes.size; j++) {
					chainCorrectCollectionScore = (int) (chainCorrectCollectionScore + (200 * multiplier));
					multiplier = (float) (multiplier + 0.5);
				}
				userScore = userScore + chainCorrectCollectionScore;
				scoreStarFlyingAnimation(bucketToGo.getBucket().getX(),
						bucketToGo.getBucket().getY(), bucketToGo.getBucket()
								.getWidth(),
						bucketToGo.getBucket().getHeight(),
						"+" + chainCorrectCollectionScore,
						ThemeLauncher.getInstance().darkGreenColor, userScore,
						2, true);
				addWordsInEduBank(wordBoxes);
				rightCollectionSound = true;
			} else {
				// A wrong chain costs 100 per box. Example: 4 boxes give -400.
				userScore = userScore - wordBoxes.size * 100;
				scoreStarFlyingAnimation(bucketToGo.getBucket().getX(),
						bucketToGo.getBucket().getY(), bucketToGo.getBucket()
								.getWidth(),
						bucketToGo.getBucket().getHeight(),
						"-" + wordBoxes.size * 100,
						ThemeLauncher.getInstance().redColor, userScore, 2,
						true);
				addWordsInEduBank(wordBoxes);
				wrongCollectionSound = true;
			}
		}
		// render starts counting the removal delay from here.
		removeWordBoxFromStage = true;
	}
	
	/**
	 * Draws one straight segment between the centers of two box buttons. The line width is a
	 * fiftieth of the graphics width.
	 */
	public void drawLineBetweenBoxes(WordBoxDTO firstBox,
			WordBoxDTO secondBox, Color lineColor) {
		// GL line width is global state, so it is set before every segment.
		Gdx.gl.glLineWidth(EvConstant.SCREEN_GRAPHICS_WIDTH / 50.0f);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(lineColor);
		shapeRenderer.line(
				firstBox.getWordBoxButton().getX()
						+ firstBox.getWordBoxButton().getWidth() / 2, firstBox
						.getWordBoxButton().getY()
						+ firstBox.getWordBoxButton().getHeight() / 2,
				secondBox.getWordBoxButton().getX()
						+ secondBox.getWordBoxButton().getWidth() / 2,
				secondBox.getWordBoxButton().getY()
						+ secondBox.getWordBoxButton().getHeight() / 2);
		shapeRenderer.end();
	}

	/**
	 * Blocks taps on every bucket and every box. makeObjectsTouchEnabled undoes it.
	 */
	public void makeObjectsTouchDisabled() {
		for (int i = 0; i < BUCKET_SIZE; i++) {
			bucketObject[i].getBucket().setTouchable(Touchable.disabled);
		}
		for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
			wordBoxObject.getWordBox(i).getGroup()
					.setTouchable(Touchable.disabled);
		}
	}

	/**
	 * Restores taps on buckets and boxes, and also on the joker button that its use disabled.
	 */
	public void makeObjectsTouchEnabled() {
		for (int i = 0; i < BUCKET_SIZE; i++) {
			if (bucketObject[i] != null)
				bucketObject[i].getBucket().setTouchable(Touchable.enabled);
		}
		for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
			// Boxes whose button is gone are skipped.
			if (wordBoxObject.getWordBox(i).getWordBoxButton() != null)
				wordBoxObject.getWordBox(i).getGroup()
						.setTouchable(Touchable.enabled);
		}
		collectRightJokerWeaponButtonObject.getGroup().setTouchable(
				Touchable.enabled);
	}

	/**
	 * True when the list holds at least one box and all share the first box's category. An empty
	 * list gives false, so no bucket move starts.
	 */
	public Boolean checkAllLinkedBoxesCorrect(Array<WordBoxDTO> touchButtons) {
		if (touchButtons.size >= 1) {
			String bucketName = touchButtons.get(0).getWordData()
					.getCategoryName();
			for (int i = 0; i < touchButtons.size; i++) {
				if (!touchButtons.get(i).getWordData().getCategoryName()
						.equals(bucketName)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Builds a bucket, attaches its board and label, and adds both to stage. The result is stored
	 * at bucketSequenceNum in the three field arrays.
	 */
	public void creationOfBucket(Texture bucketTexture, Bucket bucket,
			Board box, LabelForContainer label, String bucketName,
			float xPositionOfBucket, String bucketImageName,
			ClickListener clickListener, int bucketSequenceNum) {
		// Bucket name is the category that counts as correct for this bucket.
		Bucket bucketObject = new Bucket(bucketTexture, bucketName,
				xPositionOfBucket, BUCKET_WIDTH, BUCKET_HEIGHT,
				bucketImageName, clickListener);
		Board boardObject = new Board(skin,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 100.0f);
		// The board sits on the bucket, sized to a 3.5th of the width and a tenth of the height.
		boardObject.attachBoardToBucket(bucketObject.getBucket(),
				EvConstant.SCREEN_GRAPHICS_WIDTH / (float) 3.5,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / (float) 10, (float) 2.5);
		LabelForContainer labelObject;

		// The label font scale shrinks as the screen widens: 0.4 up to 720, 0.38 up to 1080, 0.36
		// above.
		if (EvConstant.SCREEN_GRAPHICS_WIDTH <= 720)
			labelObject = new LabelForContainer(skin, "arialblackBold",
					bucketName, 0.4f, 5, Color.WHITE,
					EvCommon.getInstance().getPropotionateFontFactor(5),
					EvCommon.getInstance().getPropotionateFontFactor(10));

		else if (EvConstant.SCREEN_GRAPHICS_WIDTH > 720
				&& EvConstant.SCREEN_GRAPHICS_WIDTH <= 1080)
			labelObject = new LabelForContainer(skin, "arialblackBold",
					bucketName, 0.38f, 5, Color.WHITE,
					EvCommon.getInstance().getPropotionateFontFactor(5),
					EvCommon.getInstance().getPropotionateFontFactor(10));

		else
			labelObject = new LabelForContainer(skin, "arialblackBold",
					bucketName, 0.36f, 5, Color.WHITE,
					EvCommon.getInstance().getPropotionateFontFactor(5),
					EvCommon.getInstance().getPropotionateFontFactor(10));

		// The label is attached to the board with the stand texture behind it.
		labelObject.attachLabelToContainer(boardObject.getBoardButton(),
				ThemeLauncher.getInstance().bucketStandTexture);
		// The board is added before the bucket, so the bucket draws over it.
		stage.addActor(boardObject.getBoardButton());
		stage.addActor(bucketObject.getBucket());
		// Writes into the field arrays by index, which the rest of the class reads.
		this.bucketObject[bucketSequenceNum] = bucketObject;
		this.boardObject[bucketSequenceNum] = boardObject;

		this.labelObject[bucketSequenceNum] = labelObject;
	}

	/**
	 * After the ice burst, sends the first frozen box to the bucket that matches its category, as
	 * a correct single drop. Callers must run this while at least one box is still frozen.
	 */
	public void moveSingleCorrectWordIntoBucketAfterSmasherWeapon() {
		touchButtons.clear();
		for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
			// Only one box is taken, the first frozen one found.
			if (wordBoxObject.getWordBoxes().get(i).getBrickDelusionStatus() == 1) {
				touchButtons.add(wordBoxObject.getWordBox(i));
				break;
			}
		}

		// Reads the first chain entry; the list is empty if no box was frozen.
		String bucketName = touchButtons.get(0).getWordData().getCategoryName();
		// Also re-enables the hammer, which startSmasherWeaponAnimation disabled.
		for (int i = 0; i < BUCKET_SIZE; i++) {
			if (bucketObject[i].getBucketLanguageName().equals(bucketName)) {
				WordsInBucketMovementAnimation(bucketObject[i], touchButtons);
				smasherWeaponButtonObject.getGroup().setTouchable(
						Touchable.enabled);
			}
		}
	}

	/**
	 * Sends the chain only if it is a single category, so taps with an empty or mixed chain do
	 * nothing.
	 */
	public void startWordsInBucketMovementAnimation(Bucket bucket) {
		if (checkAllLinkedBoxesCorrect(touchButtons)) {
			WordsInBucketMovementAnimation(bucket, touchButtons);
		}
	}

	/**
	 * Starts the hammer only if some box is frozen. It charges the price right away, and render
	 * then runs the frames.
	 */
	public void startSmasherWeaponAnimation() {
		for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
			// The first frozen box found triggers the charge and the animation once, then the loop
			// stops.
			if (wordBoxObject.getWordBox(i).getBrickDelusionStatus() != 0) {
				smasherWeaponButtonObject.getGroup().setTouchable(
						Touchable.disabled);
				dracoinDeductionAnimation(
						smasherWeaponButtonObject.getGroup(),
						smasherWeaponTable, "Ice Breaker");
				startSmasherWeaponAnimation = true;
				break;
			} else {
				// Reaching the last box with none frozen shows a no-icicles toast instead.
				if (i == wordBoxObject.getWordBoxes().size - 1)
					launcher.showToast(StaticObjectProvider.getInstance()
							.getAppMessageController().getValue("msgNoIcicles"));
			}
		}
	}

	/**
	 * Joker: clears the chain, then picks one eligible box and sends it to its matching bucket.
	 */
	public void callCollectRightJokerWeapon() {
		// Disabled until makeObjectsTouchEnabled runs after the drop.
		touchButtons.clear();
		collectRightJokerWeaponButtonObject.getGroup().setTouchable(
				Touchable.disabled);
		// When no box is eligible the button stays disabled and nothing is charged.
		int randomNumberForTheWordBox = generateRandomNumberForButtons();
		if (randomNumberForTheWordBox != ThemeConstant.LIST_IS_EMPTY_INDEX) {
			dracoinDeductionAnimation(
					collectRightJokerWeaponButtonObject.getGroup(),
					collectRightJokerWeaponTable, "Wildcard Joker");
			// The picked box becomes the one-box chain for the move.
			touchButtons.add(wordBoxObject.getWordBox(randomNumberForTheWordBox));
			String bucketName = touchButtons.get(0).getWordData()
					.getCategoryName();
			for (int i = 0; i < BUCKET_SIZE; i++) {
				if (bucketObject[i].getBucketLanguageName().equals(bucketName)) {
					WordsInBucketMovementAnimation(bucketObject[i],
							touchButtons);
					break;
				}
			}
		}
	}

	/**
	 * Opens a full-screen overlay that asks the player to pick a bucket. The buckets are moved
	 * onto dialogueStage so they can be tapped above the overlay.
	 */
	public void startPeekABooWeaponAnimation() {
		if (wordBoxObject.getWordBoxes().size > 0) {
			// The countdown and chain timer stop while the player picks.
			ThemeLauncher.getInstance().pause = true;
			// Clears any earlier pick before the new one.
			peekABooBucketIndex = -1;
			Label peekABooLabel = EvWidget.getInstance().createTextlabel(skin,
					"Choose one correct bucket", "arialblackBold",
					Color.WHITE, 0.6f, Align.center);
			Table peekABooTable = new Table();
			peekABooTable.top();
			Table labelTable = new Table();
			EvWidget.getInstance().AddActorToTable(labelTable, peekABooLabel,
					0.6f, 0.3f, 0.2f, 0.2f, 0.2f, 0.2f, Align.center | Align.top);
			EvWidget.getInstance().AddActorToTable(peekABooTable, labelTable);
			// Empties dialogueStage so only this overlay and the buckets sit on it.
			dialogueStage.clear();
			dialogueStage.addActor(peekABooTable);

			// Sized to the whole screen, so taps anywhere land on it.
			peekABooDialog = new Dialog("", skin) {
				@Override
				public float getPrefHeight() {
					return Gdx.graphics.getHeight();
				}

				@Override
				public float getPrefWidth() {
					return Gdx.graphics.getWidth();
				}

				@Override
				protected void result(final Object object) {
					// Any result of the dialog resumes the game.
					ThemeLauncher.getInstance().pause = false;
				}
			};

			peekABooDialog.setBackground(new Image(
					launcher.pixmapTranslucentGreyBgDrawable).getDrawable());
			peekABooDialog.getContentTable().add(peekABooTable).expand()
					.fill();
			peekABooDialog.setMovable(false);
			peekABooDialog.show(dialogueStage);
			// show already places the dialog; adding it again moves it to the end of the draw
			// order.
			dialogueStage.addActor(peekABooDialog);

			// Added after the dialog, so the buckets draw and hit-test above it.
			createDialogBuckets();

			// A tap on the overlay itself closes it and resumes without a pick or a charge.
			peekABooDialog.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if (peekABooDialog != null) {
						ThemeLauncher.getInstance().pause = false;
						peekABooDialog.hide();
						peekABooDialog.remove();
						peekABooDialog.cancel();
						peekABooDialog = null;
					}
				}
			});
		}
	}

	/**
	 * Moves every board and bucket from stage to dialogueStage; addActor takes each actor away
	 * from its old parent.
	 */
	public void createDialogBuckets() {
		for (int i = 0; i < BUCKET_SIZE; i++) {
			dialogueStage.addActor(boardObject[i].getBoardButton());
			dialogueStage.addActor(bucketObject[i].getBucket());
		}
	}

	/**
	 * Collects the unfrozen boxes of the picked bucket's category and shakes them. The weapon is
	 * charged only if at least one exists.
	 */
	public void vibrateCorrectButtonsAfterUsingPeekABooWeapon(Group peekABooGroup,Table peekABooTable,String weaponName) {
		Array<WordBoxDTO> correctButtons = new Array<WordBoxDTO>();
		for (int j = 0; j < wordBoxObject.getWordBoxes().size; j++) {
			// Frozen boxes are left out and do not move.
			if (wordBoxObject.getWordBox(j)
					.getWordData()
					.getCategoryName()
					.equals(bucketObject[peekABooBucketIndex]
							.getBucketLanguageName())
					&& wordBoxObject.getWordBox(j).getBrickDelusionStatus() == 0) {
				correctButtons.add(wordBoxObject.getWordBox(j));
			}
		}
		// With no matching box left, a toast is shown and nothing is charged.
		if (correctButtons.size > 0) {
			dracoinDeductionAnimation(peekABooGroup,
					peekABooTable, weaponName);
		} else
			launcher.showToast(StaticObjectProvider.getInstance()
					.getAppMessageController().getValue("msgBucketFilled"));
		// Runs even on an empty list, where it does nothing.
		animationToVibrateButtons(correctButtons);

	}

	/**
	 * Moves each box up by half its height and back, 0.5 s each way, twice in a row.
	 */
	public void animationToVibrateButtons(Array<WordBoxDTO> correctButtons) {
		for (int k = 0; k < correctButtons.size; k++) {
			// Moving by equal and opposite amounts returns each box to where it started.
			correctButtons
					.get(k)
					.getGroup()
					.addAction(
							Actions.repeat(
									2,
									Actions.sequence(
											Actions.moveBy(
													0,
													correctButtons.get(k)
															.getWordBoxButton()
															.getHeight() / 2,
													0.5f),
											Actions.moveBy(
													0,
													-correctButtons.get(k)
															.getWordBoxButton()
															.getHeight() / 2,
													0.5f))));
		}
	}

	/**
	 * Builds the top bar: pause, dracoin balance, clock, score, edubank and settings icons. Then
	 * it starts the countdown, since the clock label now exists.
	 */
	public void initTopBarIcons() {
		// Initializing all icons

		scoreGroup = new Group();
		// Both groups are animated: the clock swings near the end and the score pulses on changes.
		timeGroup = new Group();
		innerTable = new Table();
		innerTable.right();
		innerTable.align(Align.center);
		innerTable.padLeft(EvConstant.SCREEN_GRAPHICS_WIDTH / 30f);
		innerTable.padRight(EvConstant.SCREEN_GRAPHICS_WIDTH / 30f);

		// Each icon carries its switch name and the shared clickListener.
		Button btnPause = EvWidget.getInstance().createButton(skin,
				new Image(ThemeLauncher.getInstance().circularButtonBgTexture),
				new Image(ThemeLauncher.getInstance().commonPauseIconTexture),
				Align.right, "pauseTopBarIcon", clickListener);
		EvWidget.getInstance().AddActorToTable(innerTable, btnPause, 12f, 19.5f);

		Table alignDracoinlabel = new Table();
		// The dracoin label is stored on ThemeLauncher, so purchases and deductions can update it
		// from anywhere. The leading spaces leave room for the icon drawn over its left side.
		ThemeLauncher.getInstance().dracoinLabel = EvWidget.getInstance().createTextlabel(skin, "       " + UserDBProvider.getInstance()
				.getUserController().getDracoinsBalance(), "arialblack", Color.WHITE, 0.3f, Align.center,"dracoinTopBarIcon",clickListener);
		ThemeLauncher.getInstance().dracoinLabel.getStyle().background = new Image(ThemeLauncher.getInstance().topBarIcongsBgTexture)
				.getDrawable();
		// Stacks the label under the icon table, so the icon overlaps its left end.
		Stack labelStack = new Stack();
		labelStack.add(ThemeLauncher.getInstance().dracoinLabel);
		alignDracoinlabel.align(Align.left);
		labelStack.add(alignDracoinlabel);

		Table dracoinTable = new Table();
		EvWidget.getInstance().AddActorToTable(dracoinTable,
				new Image(ThemeLauncher.getInstance().commonDracoinGameplayIconTexture), 11f, 17f);
		dracoinTable.align(Align.left | Align.center);
		labelStack.add(dracoinTable);
		EvWidget.getInstance().AddActorToTable(innerTable, labelStack, 4.6f, 16.5f);

		// The clock label starts at 00:00 until the first countdown tick.
		ThemeLauncher.getInstance().timeLabel = EvWidget.getInstance().createTextlabel(skin, "       00:00", "arialblack",
				Color.WHITE, 0.3f, Align.center);
		ThemeLauncher.getInstance().timeLabel.getStyle().background = new Image(
				ThemeLauncher.getInstance().topBarIcongsBgTexture).getDrawable();
		Table alignTimeLabel = new Table();
		Stack timerMainStack = new Stack();
		timerMainStack.add(ThemeLauncher.getInstance().timeLabel);
		alignTimeLabel.align(Align.left);
		// The clock icon lives in timeGroup, so rotating the group swings only the icon.
		timeGroup.addActor(alignTimeLabel);
		timerMainStack.add(timeGroup);

		Table timerTable = new Table();
		EvWidget.getInstance().AddActorToTable(timerTable,
				new Image(ThemeLauncher.getInstance().commonTimerGameplayIconTexture), 11f, 17f);
		timerTable.align(Align.bottomLeft | Align.center);
		timerTable.padBottom(5);
		timeGroup.addActor(timerTable);
		timerMainStack.add(timeGroup);
		EvWidget.getInstance().AddActorToTable(innerTable, timerMainStack, 4.0f, 16.5f);

		// Shows score and pass mark as score/required, padded like the other labels.
		ThemeLauncher.getInstance().scoreLabel = EvWidget.getInstance().createTextlabel(skin,
				"          " + userScore + "/" + minimumScoreRequired, "arialblack", Color.WHITE, 0.2f, Align.center);
		ThemeLauncher.getInstance().scoreLabel.getStyle().background = new Image(
				ThemeLauncher.getInstance().topBarIcongsBgTexture).getDrawable();
		Table alignScoreLabel = new Table();
		Stack scoreMainStack = new Stack();
		scoreMainStack.add(ThemeLauncher.getInstance().scoreLabel);
		alignScoreLabel.align(Align.left);
		scoreGroup.addActor(alignScoreLabel);
		scoreMainStack.add(scoreGroup);

		Table scoreTable = new Table();
		commonScoreIconBackgroundImage = new Image(ThemeLauncher.getInstance().commonScoreGameplayIconTexture);
		EvWidget.getInstance().AddActorToTable(scoreTable, commonScoreIconBackgroundImage, 11f, 17f);
		scoreTable.align(Align.bottomLeft | Align.center);
		scoreTable.padBottom(15);
		scoreGroup.addActor(scoreTable);
		scoreMainStack.add(scoreGroup);
		EvWidget.getInstance().AddActorToTable(innerTable, scoreMainStack, 3.5f, 16.5f);

		Button edubankButton = EvWidget.getInstance().createButton(skin,
				new Image(ThemeLauncher.getInstance().circularButtonBgTexture),
				new Image(ThemeLauncher.getInstance().commonEduBankIconTexture), Align.center,"edubankTopBarIcon",clickListener);
		EvWidget.getInstance().AddActorToTable(innerTable, edubankButton, 12f, 19.5f);

		Button btnEv = EvWidget.getInstance().createButton(skin,
				new Image(ThemeLauncher.getInstance().circularButtonBgTexture),
				new Image(ThemeLauncher.getInstance().commonEvIconTexture), Align.center, "evTopBarIcon",clickListener);
		EvWidget.getInstance().AddActorToTable(innerTable, btnEv, 12f, 19.5f);

		// initialize timeLabel logic
		gameTimeProcessing();
	}

	/**
	 * Takes new goodie snapshots after a booster replaces the remaining time, so the intervals
	 * count from the new value.
	 */
	public void updateTimeDifferenceVariables() {
		evObjectSeconds = ThemeLauncher.getInstance().timerTaskCount;
		brainObjectSeconds = ThemeLauncher.getInstance().timerTaskCount;
	}

	// A watched video either grants the high time booster (while the booster dialog is open)
	// or adds the video reward dracoins.
	@Override
	public void giveRewardToUser(boolean showAd) {
		// Nothing happens unless a video was actually watched.
		if (showAd) {
			// With the booster dialog open, the reward grants the high booster's time free and
			// stops the clock swing.
			if (timeBoosterDialog != null) {
				dracoinAwardsGameScreen(
						Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount("Time Booster High")),
						Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillValue("Time Booster High")));
				timeGroup.clearActions();
				timeGroup.addAction(Actions.rotateTo(0));
			} else {
				// Otherwise it adds the video reward and refreshes an open store dialog.
				EvCommon.getInstance().addVideoReward(null);
				if (launcher.inAppDialog != null) {
					launcher.inAppDialog.addVideoRewardsDracoins();
				}
			}
		}
	}

	// Every third closed interstitial offers the ad-free pack,
	// otherwise go back to the level selection screen.

	@Override
	public void interstitialClosed(boolean wasAdLoaded) {
		// Closes the pause dialog that led to the interstitial.
		if (pauseDialog != null){
			pauseDialog.hide();
			pauseDialog.clear();
			pauseDialog.remove();
			pauseDialog = null;
		}
		// When no ad was shown, go straight to the level list on the render thread.
		if (!wasAdLoaded){
			// postRunnable runs the screen change on the render thread before the next frame.
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS,
							EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);

				}
			});
		}

			else if (GdxLauncher.ADFREE_ALERT_INCREMENTER >= 3) {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						destroyAlert();
						alertDialog = EvCommon.getInstance().getAlertDialog(launcher,
								EvConstant.ALERT_CONSTRAINT_BLOCK_ADS, skin, GamePlayScreen.this,
								dialogueStage, "alertbgforadfree",
								"alertblockadiconforadfree", StaticObjectProvider.getInstance().getAppMessageController().getValue("msgAdsFree"),
								null, null, false, "alertcancelbtnforadfree", "CANCEL",
								"buyAdfreeCancelPack", "alertokbtnforadfree", "OK", "buyAdfreePack");
					}
				});

				// After the alert is queued the counter goes back to 1. Example: closes at 1 and 2
				// go to the level list and raise it; at 3 the alert shows.
				GdxLauncher.ADFREE_ALERT_INCREMENTER = 1;
			} else {
				// Below 3 the counter grows and the player returns to the level list.
				GdxLauncher.ADFREE_ALERT_INCREMENTER++;
				EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS,
						EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
			}

	}

	@Override
	public void dismiss() {

	}

	/**
	 * Handles actions from the alerts this screen opens, keyed by the action string each button
	 * was given.
	 */
	@Override
	public void dismiss(String action) {
		// Actions without a case are ignored.
		switch (action) {

		case "watchVideo":
			// Each alert action closes the alert before its follow-up.
			destroyAlert();
			launcher.callVideoAdDialog(this);
			break;
		case "buyAdfreeCancelPack":
			destroyAlert();
			EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS,
					EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
			break;

		case "buyPremiumFeature":
			destroyAlert();
			callForInApp();
			break;

		case "apprateOuterAction":
			// The player left for the rating page; resume unpauses when they return.
			isScreenOnFocus = true;
			break;

		case "buyAdfreePack":
			destroyAlert();
			// Purchase callback: on completion the app is set ad-free and restarted; a restore
			// shows the already-purchased alert.
			InAppDialogCallback adfreePackPurchaseCallBack = new InAppDialogCallback() {
				@Override
				public void purchaseComplete() {
					destroyAlert();
					launcher.setAppAdFree();
					launcher.restartApp();
				}

				@Override
				public void purchaseRestore() {
					destroyAlert();
					if (pauseDialog != null) {
						pauseDialog.hide();
						pauseDialog.clear();
						pauseDialog.remove();
						pauseDialog = null;
					}
					alertDialog = EvCommon.getInstance().getAlertDialog(launcher, EvConstant.ALERT_CONSTRAINT_RESTORE,
							skin, GamePlayScreen.this, dialogueStage, "alertbgforrestore", null,
							"Already Purchased!", null, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgRestorePurchase"),
							false, "alertokbtnforrestore", "OK", "adfreePackRestore");
				}

				@Override
				public void dialogDismiss() {

				}
			};

			// Starts the purchase of the ad removal product with this callback.
			EvCommon.getInstance().executeInApp(launcher, "com.seltavik.game.removeads", adfreePackPurchaseCallBack, null);

			break;

		case "adfreePackRestore":
			destroyAlert();
			launcher.setAppAdFree();
			launcher.restartApp();
			break;

		// Declining the rating resumes the game unless the booster dialog holds the pause.
		case "apprateNoAction":
			if (timeBoosterDialog == null) {
				ThemeLauncher.getInstance().pause = false;
			}
			break;
		}

	}

	/**
	 * Hides, clears, cancels and removes the alert, then drops the reference. Calling it without
	 * an alert does nothing.
	 */
	private void destroyAlert() {
		if (alertDialog != null) {
			alertDialog.hide();
			alertDialog.clear();
			alertDialog.cancel();
			alertDialog.remove();
			alertDialog = null;
		}
	}

	/**
	 * Splits whole seconds into hours, minutes and seconds. Example: 3725 gives 1, 2, 5.
	 */
	public int[] splitTimeToComponents(BigDecimal totalSeconds) {
		long longVal = totalSeconds.longValue();
		// Integer division drops the remainder at each step.
		int hours = (int) longVal / 3600;
		int remainder = (int) longVal - hours * 3600;
		int mins = remainder / 60;
		remainder = remainder - mins * 60;
		int secs = remainder;

		return new int[] { hours, mins, secs };
	}

	/**
	 * Opens the booster dialog and pauses the game. Each option either buys time, watches a video
	 * for it, or gives up the level.
	 */
	private void timeBoosterDialog() {

		DialogDismiss dd = new DialogDismiss() {

			@Override
			public void dismiss() {
			}

			@Override
			public void dismiss(String action) {
				// Actions without a case leave the dialog open.
				switch (action) {
				case "buyTimeLow":
					// Buying sets the remaining time to the configured value of the option; the
					// remaining time is replaced, not added to.
					dracoinCalculationGameScreen(
							Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount("Time Booster Low")),
							Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillValue("Time Booster Low")));
					timeGroup.clearActions();
					// The low option keeps the clock swinging, while mid and high reset its
					// rotation.
					timeGroup.addAction(
							Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.rotateTo(20, 1), Actions.rotateTo(-35, 1))));
					break;

				case "buyTimeMid":
					dracoinCalculationGameScreen(
							Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount("Time Booster Mid")),
							Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillValue("Time Booster Mid")));
					timeGroup.clearActions();
					timeGroup.addAction(Actions.rotateTo(0));
					break;

				case "buyTimeHigh":
					dracoinCalculationGameScreen(
							Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount("Time Booster High")),
							Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillValue("Time Booster High")));
					timeGroup.clearActions();
					timeGroup.addAction(Actions.rotateTo(0));
					break;

				// Closing gives up: fail, save the score, and fade out to the score card. The flag
				// stops render from offering the booster again.
				case "closeDialog":
					launcher.levelCleared = false;
					// Prevents render from reopening the dialog while the fade runs.
					closeButtonOfTimeBoosterPress = true;
					ThemeLauncher.getInstance().levelFailedSound();
					UserDBProvider.getInstance().getEpisodeController().updateLevelScore(
							launcher.episode.getCategoryID(), launcher.episode.getScore(),
							launcher.episode.getCurrentLevel(), userScore);
					launcher.episode = UserDBProvider.getInstance().getEpisodeController()
							.getDetail(launcher.episode.getCategoryID());
					EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.SCORECARDSCREEN,
							EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
					break;
				// The video option needs a connection; giveRewardToUser then grants the high
				// option free.
				case "timeBoosterVideoWatch":
					if (launcher.checkInternet(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgFeatureRequiresInternet"), true)) {
						launcher.callVideoAdDialog(GamePlayScreen.this);
					}
					break;
				}
			}
		};
		// The reference marks the booster as open, and other paths check it before unpausing.
		timeBoosterDialog = EvCommon.getInstance().getTimeBoosterDialog(launcher, dialogueStage, skin, dd);
		ThemeLauncher.getInstance().pause = true;

	}

	/**
	 * Returns true when the booster was paid and applied. On false the price and time are kept,
	 * and the store opens so the purchase can finish on resume.
	 */
	public boolean dracoinCalculationGameScreen(int diamondPrice, int timeGive) {
		// Spends dracoins on a time booster; opens the in-app store if the balance is short
		boolean status;
		// Balance is read once and used for both the check and the new value.
		int currentDracoinBalance = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
		if (currentDracoinBalance >= diamondPrice) {
			status = true;
			hideTimeBooster = true;
			// Example: balance 120 with price 50 leaves 70, which is saved and shown.
			UserDBProvider.getInstance().getUserController().setDracoinsBalance(currentDracoinBalance - diamondPrice);
			ThemeLauncher.getInstance().dracoinLabel
					.setText("       " + (currentDracoinBalance - diamondPrice));
			launcher.coinReduceSound();

			// The remaining time becomes timeGive, and the goodie snapshots are reset to match.
			ThemeLauncher.getInstance().timerTaskCount = timeGive;
			inAppThoroughTimeBoosterPrice = 0;
			updateTimeDifferenceVariables();
			ThemeLauncher.getInstance().pause = false;
			// Restarts the countdown task, which was stopped when the dialog opened.
			gameTimeProcessing();
		} else {
			status = false;
			// Kept for the pause dialog's resume case, which charges it once the balance is
			// enough.
			inAppThoroughTimeBoosterPrice = diamondPrice;
			inAppThoroughTimeBoosterTime = timeGive;
			callForInApp();
		}
		return status;
	}

	/**
	 * Grants a booster's time for free; always returns true. The award amount is not used to
	 * change the balance.
	 */
	public boolean dracoinAwardsGameScreen(int diamondAward, int timeGive) {
		// Grants a time booster as a reward, without charging dracoins
		boolean status = true;
		UserDBProvider.getInstance().getUserController().getDracoinsBalance();
		hideTimeBooster = true;

		ThemeLauncher.getInstance().pause = false;

		// As with buying, the remaining time becomes timeGive.
		ThemeLauncher.getInstance().timerTaskCount = timeGive;
		inAppThoroughTimeBoosterPrice = 0;
		updateTimeDifferenceVariables();

		gameTimeProcessing();

		return status;

	}

	/**
	 * Opens the in-app store over dialogueStage, first closing any store dialog already open. The
	 * game stays paused until the store's callback resumes it.
	 */
	private void callForInApp() {
		InAppDialogCallback inAppCallback = new InAppDialogCallback() {
			@Override
			public void purchaseComplete() {
				System.out.print("Call reaches here");
				launcher.coinReduceSound();
				ThemeLauncher.getInstance().dracoinLabel.setText(
						"       " + UserDBProvider.getInstance().getUserController().getDracoinsBalance());
				// After a purchase, the rating prompt appears until the player has completed
				// rating; otherwise the game resumes.
				if (!launcher.preferences.getBoolean("appRateCompleted", false)) {
					EvCommon.getInstance().callAppirater(launcher, skin, dialogueStage, GamePlayScreen.this,
							"Enjoying @#@?".replaceAll("@#@", StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME").replaceAll("##", " ")),
							StaticObjectProvider.getInstance().getAppMessageController().
									getValue("msgRateOnDracoinPurchase"));
				} else {
					ThemeLauncher.getInstance().pause = false;
				}
			}

			@Override
			public void purchaseRestore() {
				System.out.print("Restore reaches here");
			}

			@Override
			public void dialogDismiss() {
				// Closing the store resumes only when no booster dialog holds the pause.
				if (launcher.inAppDialog != null) {
					launcher.inAppDialog.hide();
					launcher.inAppDialog.clear();
					launcher.inAppDialog.remove();
					launcher.inAppDialog = null;
				}
				// The booster dialog keeps the countdown stopped while it is open.
				if (timeBoosterDialog == null) {
					ThemeLauncher.getInstance().pause = false;
				}

			}
		};

		// Prevents two store dialogs stacking.
		if (launcher.inAppDialog != null) {
			launcher.inAppDialog.hide();
			launcher.inAppDialog.clear();
			launcher.inAppDialog.remove();
			launcher.inAppDialog = null;
		}
		// Pauses before the dialog opens, so no tick runs during setup.
		ThemeLauncher.getInstance().pause = true;
		if (dialogueStage != null) {
			EvCommon.getInstance().callInAppDialog(launcher, skin, dialogueStage,
					GamePlayScreen.this, inAppCallback, "Game Component Hit");
		}
	}

	/**
	 * Opens settings paused; its dismiss closes the dialog and resumes.
	 */
	public void callSettingDialog() {
		DialogDismiss dd = new DialogDismiss() {

			@Override
			public void dismiss() {
				if (settingDialog != null) {
					ThemeLauncher.getInstance().pause = false;
					settingDialog.hide();
					settingDialog.clear();
					settingDialog.remove();
					settingDialog = null;
				}
			}

			@Override
			public void dismiss(String action) {

			}
		};
		// Pauses before the dialog is built.
		ThemeLauncher.getInstance().pause = true;
		settingDialog = EvCommon.getInstance().getSettingDialog(launcher, dialogueStage, dd, true);
	}

    /**
     * Opens the pause dialog, replacing any earlier one, and pauses. Resume also settles a booster
     * bought with too few dracoins.
     */
    public void callPauseDialog() {
        // An earlier pause dialog is hidden and dropped before a new one is built.
        if (pauseDialog != null) {
            pauseDialog.hide();
            pauseDialog.cancel();
            pauseDialog = null;
        }

        DialogDismiss dialogDismiss = new DialogDismiss() {

            @Override
            public void dismiss() {
            }

            @Override
            public void dismiss(String value) {
                switch (value) {
                    // in case of resume clicked
                    case "pauseResumeClick":
                        // The balance may have changed in the store, so it is refreshed on resume.
                        ThemeLauncher.getInstance().dracoinLabel.setText("       " + UserDBProvider.getInstance().getUserController().getDracoinsBalance());
                        ThemeLauncher.getInstance().pause = false;
                        //With a time booster price set, the booster is paid with dracoins; if there are not enough dracoins, move to scorecard screen.
                        if (inAppThoroughTimeBoosterPrice != 0) {
                            // A pending booster purchase is settled on resume: with zero dracoins,
                            // or still too few, the level ends on the score card. With enough, the
                            // price is paid and the time applied.
                            int dracBal = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
                            // A zero balance goes straight to the score card.
                            if (dracBal == 0) {
                                EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.SCORECARDSCREEN, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                            } else {
                                // Example: balance 80 and price 50 leave 30, and the countdown
                                // restarts with the stored time.
                                if (dracBal >= inAppThoroughTimeBoosterPrice) {
                                    UserDBProvider.getInstance().getUserController().setDracoinsBalance(dracBal - inAppThoroughTimeBoosterPrice);
                                    ThemeLauncher.getInstance().dracoinLabel.setText("       " + (dracBal - inAppThoroughTimeBoosterPrice));
                                    launcher.coinReduceSound();
                                    // The stored time replaces the remaining time.
                                    ThemeLauncher.getInstance().timerTaskCount = inAppThoroughTimeBoosterTime;
                                    inAppThoroughTimeBoosterPrice = 0;
                                    gameTimeProcessing();
                                } else {
                                    EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.SCORECARDSCREEN, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                                }

                            }
                        }
                        break;
                    // in case of replay clicked
                    case "pauseRestartClick":
                        ThemeLauncher.getInstance().pause = false;
                        // Restart goes through the loading screen, which rebuilds the level.
                        EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.LOADING, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                        break;
                    // in case of exit clicked
                    case "pauseHomeClick":
                        ThemeLauncher.getInstance().pause = false;

                        // Home first tries an interstitial on the render thread. If none is shown,
                        // it goes to the level list; otherwise interstitialClosed decides.
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                // showInterstitialAd returning false means no ad appeared.
                                if (!launcher.showInterstitialAd(GamePlayScreen.this, true)) {
                                    EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                                }
                            }
                        });
                        break;
                }

            }
        };
        // Full-screen pause dialog, sized to the window.
        pauseDialog = new PauseDialog(launcher, skin, dialogDismiss) {
            @Override
            public float getPrefWidth() {
                return Gdx.graphics.getWidth();
            }

            @Override
            public float getPrefHeight() {
                return Gdx.graphics.getHeight();
            }
        };
        pauseDialog.setMovable(false);
        // Pauses after showing, so the countdown stops once the dialog is up.
        pauseDialog.show(dialogueStage);
        ThemeLauncher.getInstance().pause = true;
    }

    // function to display edu bank dialogue
    public void callEduBankDialog() {
        // The dismiss callback closes the edubank and resumes.
        DialogDismiss dialogDismiss = new DialogDismiss() {

            @Override
            public void dismiss() {
                if (eduBankDialog != null) {
                    ThemeLauncher.getInstance().pause = false;

                    eduBankDialog.hide();
                    eduBankDialog.clear();
                    eduBankDialog.remove();
                    eduBankDialog = null;
                }

            }

            @Override
            public void dismiss(String value) {
            }
        };
        eduBankDialog = EvCommon.getInstance().getEduBankDialog(launcher, skin, dialogueStage, dialogDismiss, false, "typeInternalTrivia");

        // Paused while the edubank is open.
        ThemeLauncher.getInstance().pause = true;

    }

    /**
     * Writes the queued score to the label. A negative value is clamped to 0, and userScore is
     * reset to 0 with it.
     */
    public void updateUserScore(int score) {

        // Example: a queued -50 shows as 0 and resets userScore.
        if (score < 0) {
            score = 0;
            userScore = 0;
        }

        //made group touchable enable so that it can be touched again
        timeGroup.setTouchable(Touchable.enabled);

        // once the trivia dialog has appeared, the timer group stays disabled until the minimum score is reached
        if (ThemeLauncher.getInstance().takeTriviaDialogAppeared) {
            // Once the trivia prompt has appeared, the timer group is disabled while the score is
            // under the pass mark.
            if (userScore < minimumScoreRequired) {
                ThemeLauncher.getInstance().disableTimerGroup = true;

            } else {
                ThemeLauncher.getInstance().disableTimerGroup = false;
            }
        }

        // Shows score/required, padded to match the other labels.
        ThemeLauncher.getInstance().scoreLabel.setText("          " + (score) + "/" + minimumScoreRequired);

    }

    /**
     * Shows the trivia strip on dialogueStage. Level 1 gets the demo-success message and other
     * levels get the crack message; render removes it after 4 seconds.
     */
    private void initTriviaTransitionStrip() {
        // The two calls differ only in the message key.
        if (ThemeLauncher.getInstance().level1)
            EvCommon.getInstance().callTransitionDialog(launcher, dialogueStage, skin,
                    EvConstant.TRANSITION_DIALOG_CONSTRAINT_TRIVIA_INDICATOR, 1.2f, 3f,
                    StaticObjectProvider.getInstance().getStandardComponentController().getValue("scorecardrewardbg"),
                    null,
                    StaticObjectProvider.getInstance().getAppMessageController().getValue("msgHelpDemoLevelSuccess"),
                    StaticObjectProvider.getInstance().getStandardComponentController().getValue("rewardcharacter"), "triviaStripTransition");
        else
            EvCommon.getInstance().callTransitionDialog(launcher, dialogueStage, skin,
                    EvConstant.TRANSITION_DIALOG_CONSTRAINT_TRIVIA_INDICATOR, 1.2f, 3f,
                    StaticObjectProvider.getInstance().getStandardComponentController().getValue("scorecardrewardbg"),
                    null,
                    StaticObjectProvider.getInstance().getAppMessageController().getValue("msgLevelTriviaCrack"),
                    StaticObjectProvider.getInstance().getStandardComponentController().getValue("rewardcharacter"), "triviaStripTransition");
    }


    //function for dracoin deduction animation and dracoin deduction

    /**
     * @param button        -> actor which want to animate
     * @param parentTable   -> parent table containing actor
     * @param dracoinRefKey -> name of the key for the dracoin refill cost that is to deduct
     */
    public void dracoinDeductionAnimation(Group button, Table parentTable, String dracoinRefKey) {

        // Subtracts the configured price of the weapon from the balance and shows a floating
        // minus-price label with a dracoin icon, starting near the weapon button.
        int totalDracoinDeducted = 0;
        //get dracoin amount to deduct from configcontroller
        totalDracoinDeducted = Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount(dracoinRefKey));


        //create a table to put -dracoinDeductedCount label and dracoinIcon
        Table dracoinDeductedTable = new Table();
        dracoinDeductedTable.setWidth(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f);
        dracoinDeductedTable.setHeight(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f);
        dracoinDeductedTable.right();

        //if button present on existing weapon table
        if (parentTable.getChildren().contains(button, true)) {
            // If the button is in its table, its stage position is found by walking from the top
            // bar through the weapons table and the button's table to the button.
            Vector2 weaponTableCoordinate1 = weaponsTable.localToParentCoordinates(new Vector2(topBarTable.getX(), topBarTable.getY()));
            Vector2 weaponTableCoordinate = parentTable.localToParentCoordinates(new Vector2(weaponTableCoordinate1.x, weaponTableCoordinate1.y));
            Vector2 buttonCoordinate = button.localToParentCoordinates(new Vector2(weaponTableCoordinate.x, weaponTableCoordinate.y));

            // The label text is the price with a leading minus.
            Label dracoinRemovedLabel = EvWidget.getInstance().createTextlabel(skin, "- " + totalDracoinDeducted, "arialblack", Color.WHITE, 0.25f, Align.center | Align.right);
            EvWidget.getInstance().AddActorToTable(dracoinDeductedTable, dracoinRemovedLabel, 10f, 10f);//10 is padding
            Image dracoinImage = EvWidget.getInstance().createImage(ThemeLauncher.getInstance().dracoinIconTexture);//get dracoin icon from themelaucher
            dracoinImage.setAlign(Align.center | Align.bottom);
            EvWidget.getInstance().AddActorToTable(dracoinDeductedTable, dracoinImage, 15f, 18f);

            Group deductedLabelNdracoinIconGroup = new Group();
            deductedLabelNdracoinIconGroup.addActor(dracoinDeductedTable);
            stage.addActor(deductedLabelNdracoinIconGroup);//adding group to stage

            // Starts invisible at the button's position, shifted down by its height. It fades in
            // over 2 seconds, fades out in 0.5 s and removes itself.
            deductedLabelNdracoinIconGroup.addAction(Actions.sequence(
                    Actions.parallel(Actions.alpha(0f), Actions.moveTo(buttonCoordinate.x, buttonCoordinate.y - button.getHeight() * 1.5f / 1.5f, 0.5f)), //for fade and move animation
                    Actions.parallel(Actions.alpha(1f, 2)),//time in second
                    Actions.fadeOut(0.5f),//for fadeout from
                    Actions.removeActor()));//removes the group at the end of the action

        } else {

            Label dracoinRemovedLabel = EvWidget.getInstance().createTextlabel(skin, "- " + totalDracoinDeducted, "arialblack", Color.WHITE, 0.25f, Align.center | Align.right);
            EvWidget.getInstance().AddActorToTable(dracoinDeductedTable, dracoinRemovedLabel, 10f, 10f);//10 is padding
            Image dracoinImage = EvWidget.getInstance().createImage(ThemeLauncher.getInstance().dracoinIconTexture);//get dracoin icon from themelaucher
            dracoinImage.setAlign(Align.center | Align.bottom);
            EvWidget.getInstance().AddActorToTable(dracoinDeductedTable, dracoinImage, 15f, 18f);

            Group deductedLabelNdracoinIconGroup = new Group();
            deductedLabelNdracoinIconGroup.addActor(dracoinDeductedTable);
            stage.addActor(deductedLabelNdracoinIconGroup);//adding group to stage

            // Fallback when the button is not in its table: start from the button's own
            // coordinates, shifted down by two-thirds of its height.
            deductedLabelNdracoinIconGroup.addAction(Actions.sequence(
                    Actions.parallel(Actions.alpha(0f), Actions.moveTo(button.getX(), button.getY() - button.getHeight() / 1.5f, 0.5f)), //for fade and move animation
                    Actions.parallel(Actions.alpha(1f, 2)),//time in second
                    Actions.fadeOut(0.5f),//for fadeout from
                    Actions.removeActor()));//removes the group at the end of the action

        }

        // The deduction does not check the balance; every caller compares it with the price first.
        int dracoinLeft = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
        UserDBProvider.getInstance().getUserController().setDracoinsBalance(dracoinLeft - totalDracoinDeducted);
        ThemeLauncher.getInstance().dracoinLabel.setText("       " + UserDBProvider.getInstance().getUserController().getDracoinsBalance());


    }

    /**
     * Shows a coloured label flying from the source object to the score icon, with a sound, and
     * queues the new score. The label is updated 2.5 seconds later in render.
     */
    private void scoreStarFlyingAnimation(float imageXPosition, float imageYPosition, float imageWidth, float imageHeight, String scoreChangeText, Color colorCode, int userScore, float timeInSec, boolean correct) {
        //this will call the method for the zoom in animation
        scoreGroupAnimationZoomIn(timeInSec, correct);

        // The userScore parameter is the new total to queue, not the field.
        Label scoreFlyingLabel = EvWidget.getInstance().createTextlabel(skin, scoreChangeText, "arialblack", colorCode, 0.16f, Align.center);

        // A plus sign in the text selects the green star; anything else gets the red one.
        if (scoreChangeText.contains("+")) {
            scoreFlyingLabel.getStyle().background = new Image(ThemeLauncher.getInstance().starFlyingGreenTexture).getDrawable();
        } else {
            scoreFlyingLabel.getStyle().background = new Image(ThemeLauncher.getInstance().starFlyingRedTexture).getDrawable();
        }

        scoreFlyingLabel.setWidth(EvConstant.SCREEN_GRAPHICS_WIDTH / 10f);
        scoreFlyingLabel.setHeight(EvConstant.SCREEN_GRAPHICS_WIDTH / 10f);

        stage.addActor(scoreFlyingLabel);
        // Correct drops rise for 2.2 seconds before flying, while other changes rise for 0.2
        // seconds; both then fly for timeInSec.
        if (correct) {
            // The fly target is the label's x plus a 1.2th of its width plus 2.15ths of the screen
            // width, at the top edge.
            scoreFlyingLabel.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.alpha(0f), Actions.moveTo(imageXPosition + imageWidth / 2 - scoreFlyingLabel.getWidth() / 2, imageYPosition + imageHeight, 2.2f)
                    ),//for fade and move animation
                    Actions.parallel(
                            Actions.alpha(1f), Actions.moveTo(scoreFlyingLabel.getX() + scoreFlyingLabel.getWidth() / 1.2f + EvConstant.SCREEN_GRAPHICS_WIDTH / 2.15f, EvConstant.SCREEN_GRAPHICS_HEIGHT - scoreFlyingLabel.getHeight(), timeInSec)
                    ),//time in second
                    Actions.fadeOut(0.5f),//for fadeout from
                    Actions.removeActor())
            );
        } else {
            scoreFlyingLabel.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.alpha(0f), Actions.moveTo(imageXPosition + imageWidth / 2 - scoreFlyingLabel.getWidth() / 2, imageYPosition + imageHeight, 0.2f)
                    ),//for fade and move animation
                    Actions.parallel(
                            Actions.alpha(1f), Actions.moveTo(scoreFlyingLabel.getX() + scoreFlyingLabel.getWidth() / 1.2f + EvConstant.SCREEN_GRAPHICS_WIDTH / 2.15f, EvConstant.SCREEN_GRAPHICS_HEIGHT - scoreFlyingLabel.getHeight(), timeInSec)
                    ),//time in second
                    Actions.fadeOut(0.5f),//for fadeout from
                    Actions.removeActor())
            );
        }
        // The sound is chosen by the same plus sign test as the star.
        if (scoreChangeText.contains("+")) {
            ThemeLauncher.getInstance().scoreUpSound();
        } else {
            ThemeLauncher.getInstance().scoreDownSound();
        }
        // Restarts the 2.5 second wait, so only the latest change is written.
        updateScore = true;
        scoreToUpdate = userScore;
        updateScoreTimer = 0f;

    }

    /**
     * Pulses the score group once: hold, scale to 1.2 over time, then back over half of time.
     * Correct changes hold for the full time, other changes for half of it.
     */
    public void scoreGroupAnimationZoomIn(float time, Boolean correct) {

        // Example: time 2 on a correct drop holds 2 s, grows 2 s, shrinks 1 s.
        if (correct) {
            RepeatAction yellowGroups_Repeat = new RepeatAction();
            yellowGroups_Repeat.setAction(Actions.sequence(
                    Actions.scaleTo(1f, 1f, time),
                    Actions.scaleTo(1.2f, 1.2f, time / 1f),
                    Actions.scaleTo(1f, 1f, time / 2f)
            ));
            yellowGroups_Repeat.setCount(1);
            scoreGroup.addAction(yellowGroups_Repeat);
        }
        else {
            RepeatAction yellowGroups_Repeat = new RepeatAction();
            yellowGroups_Repeat.setAction(Actions.sequence(
                    Actions.scaleTo(1f, 1f, time / 2f),
                    Actions.scaleTo(1.2f, 1.2f, time / 1f),
                    Actions.scaleTo(1f, 1f, time / 2f)
            ));
            yellowGroups_Repeat.setCount(1);
            scoreGroup.addAction(yellowGroups_Repeat);
        }

    }

    /**
     * A 0.4 s bump to 1.01 scale that marks a box as added to the chain.
     */
    public void wordButtonZoomInAnimation(Group parent) {

        RepeatAction zoomInOutAnimation_Repeat = new RepeatAction();
        // The sequence returns to scale 1, so repeated taps never leave a box enlarged.
        zoomInOutAnimation_Repeat.setAction(Actions.sequence(
                Actions.scaleTo(1f, 1f, 0.1f),
                Actions.scaleTo(1.01f, 1.01f, 0.2f),
                Actions.scaleTo(1f, 1f, 0.1f)
        ));
        zoomInOutAnimation_Repeat.setCount(1);
        parent.addAction(zoomInOutAnimation_Repeat);
    }

    /**
     * Rocks the hammer image 15 degrees back and forth three times, 1 s per swing pair.
     */
    public void shakeSmasherIconAnimation() {
        // rotateBy pairs cancel out, so the icon ends where it began.
        commonSmasherIconImage.addAction(Actions.repeat(3, Actions.sequence(Actions.rotateBy(15, 0.5f), Actions.rotateBy(-15, 0.5f))));
    }

    /*this function adds the given words into the edu bank*/
    public void addWordsInEduBank(Array<WordBoxDTO> wordDroppedArray) {
        // Each dropped word's object record is read by id and stored in the edubank, whether the
        // drop was right or wrong.
        for (int j = 0; j < wordDroppedArray.size; j++) {
            // The lookup uses the word's id, so words with the same text stay apart.
            ObjectMaster objectMaster = GameDbProvider.getInstance().getObjectMasterController().getDetailForEdubank(wordDroppedArray.get(j).getWordData().getId());
            UserDBProvider.getInstance().getEdubankController().insertEntityIntoEdubank(objectMaster);
        }
    }

    /**
     * Level 1 tutorial: a full-screen demo in which the player taps the second bucket's boxes in
     * order, then the bucket. The flag is saved at once, so it never repeats.
     */
    public void callDemoScreenForTiles() {
        // Saved before the demo runs, so leaving midway still counts as shown.
        tilesDemoShown = true;
        launcher.preferences.putBoolean("tilesDemoShown", tilesDemoShown).flush();

        ThemeLauncher.getInstance().pause = true;

        // Full-screen translucent dialog on demoStage; boxes on demoStageForButtons sit above it.
        demoDialog = new Dialog("", skin) {
            @Override
            public float getPrefWidth() {
                return Gdx.graphics.getWidth();
            }

            @Override
            public float getPrefHeight() {
                return Gdx.graphics.getHeight();
            }

            @Override
            protected void result(Object object) {
                ThemeLauncher.getInstance().pause = false;
            }
        };
        demoDialog.setBackground(new Image(launcher.pixmapTranslucentGreyBgDrawable).getDrawable());
        demoDialog.setMovable(false);
        // Shown on demoStage, which draws after the dialogue stage.
        demoDialog.show(demoStage);
        demoStage.addActor(demoDialog);
        // collect the word buttons whose category matches the second bucket
        for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
            if (wordBoxObject.getWordBox(i).getWordData().getCategoryName().equalsIgnoreCase(bucketObject[1].getBucketLanguageName())) {
                demoButtons.add(wordBoxObject.getWordBox(i));
            }
        }

        // For tutorial
        //displaying ist word button
        demoStageForButtons.addActor(demoButtons.get(0).getGroup());

        // For tutorial
        //hand image
        Image handUpImage = ThemeLauncher.getInstance().handUpImage;
        // The hand hint sits just under the box, a third of the way along its width.
        handUpImage.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 12f);
        // Requires at least one box of the second bucket's category, since entry 0 is read.
        handUpImage.setPosition(demoButtons.get(0).getWordBoxButton().getX() + demoButtons.get(0).getWordBoxButton().getWidth() / 3f, demoButtons.get(0).getWordBoxButton().getY() - demoButtons.get(0).getWordBoxButton().getHeight() * 1.2f);
        demoStageForButtons.addActor(handUpImage);

        Label tapHereLabel = EvWidget.getInstance().createTextlabel(skin, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgHelpHowToPlay1"), "arialblack", Color.WHITE, 0.28f, Align.center);
        tapHereLabel.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 2.5f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
        tapHereLabel.setPosition(handUpImage.getX() - tapHereLabel.getWidth() / 2.2f + handUpImage.getWidth() / 2f, handUpImage.getY() - handUpImage.getHeight() * 1.08f);
        demoStageForButtons.addActor(tapHereLabel);

        // Each demo box gets a listener that accepts only the next box in order and then moves the
        // hint.
        for (int i = 0; i < demoButtons.size; i++) {
            demoButtons.get(i).getWordBoxButton().addListener(new InputListener() {
                // called when a demo word button is touched down
                @Override
                public boolean touchDown(InputEvent event, float InputEventX, float InputEventY, int pointer, int button) {
                    //find out the index of button in button array which is touched by user
                    int index = 0;
                    // Finds the tapped box's position in demoButtons; it stays 0 if none matches.
                    for (int js = 0; js < demoButtons.size; js++) {
                        if (demoButtons.get(js).getWordBoxButton().equals(event.getListenerActor())) {
                            index = js;
                            break;
                        }
                    }
                    // only react to the button that is next in order
                    if (index == demoTouchedButtons.size) {
                        // Only the box whose index equals the count tapped so far is accepted.
                        // Example: after 2 taps, only index 2 reacts.
                        demoButtons.get(index).getGreenBg().setVisible(true);
                        //add the touched button to the touched list
                        demoTouchedButtons.add(demoButtons.get(index));
                        // Add next button and move the hand to it
                        if ((index + 1) < demoButtons.size) {
                            // The next box is brought onto the demo stage, and the hand and label
                            // move under it.
                            demoStageForButtons.addActor(demoButtons.get(index + 1).getGroup());
                            //move the hand and the text label to the next button
                            handUpImage.setPosition(demoButtons.get(index + 1).getWordBoxButton().getX() + demoButtons.get(index + 1).getWordBoxButton().getWidth() / 3f, demoButtons.get(index + 1).getWordBoxButton().getY() - demoButtons.get(index + 1).getWordBoxButton().getHeight() * 1.2f);
                            tapHereLabel.setPosition(handUpImage.getX() - tapHereLabel.getWidth() / 2.2f + handUpImage.getWidth() / 2f, handUpImage.getY() - handUpImage.getHeight() * 1.28f);
                        }

                        // After the last box the hint is removed and the bucket step begins.
                        if ((index + 1) == demoButtons.size) {
                            //removing the hand and the label from the stage
                            demoStageForButtons.getActors().removeValue(handUpImage, true);
                            demoStageForButtons.getActors().removeValue(tapHereLabel, true);
                            // Moves the buckets above the demo overlay, so the second bucket tap
                            // can finish the demo.
                            callDemoScreenForBucket();
                        }
                    }
                    return true;
                }
            });
        }

    }

	/**
	 * Second tutorial step: a hand and a hint point at the buckets. All buckets and boards move
	 * onto demoStageForButtons above the overlay.
	 */
	public void callDemoScreenForBucket() {
		Label boardLabel = EvWidget.getInstance().createTextlabel(skin,
				StaticObjectProvider.getInstance().getAppMessageController()
						.getValue("msgHelpHowToPlay2"), "arialblack",
				Color.WHITE, .28f, Align.center);
		Image handDownImage = ThemeLauncher.getInstance().handDownImage;
		handDownImage.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
		// Positioned just right of the screen's center, at 2.5ths of the height.
		handDownImage
				.setPosition(EvConstant.SCREEN_GRAPHICS_WIDTH / 2f
						+ handDownImage.getWidth() / 4,
						EvConstant.SCREEN_GRAPHICS_HEIGHT / 2.5f);
		demoStageForButtons.addActor(handDownImage);
		boardLabel.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 3f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
		boardLabel.setPosition(
				handDownImage.getX() + handDownImage.getWidth() / 4,
				handDownImage.getY() - handDownImage.getHeight());
		demoStageForButtons.addActor(boardLabel);
		// addActor moves them off stage; the second bucket's tap handler moves them back.
		for (int i = 0; i < BUCKET_SIZE; i++) {
			demoStageForButtons.addActor(boardObject[i].getBoardButton());
			demoStageForButtons.addActor(bucketObject[i].getBucket());
		}

		// The overlay no longer takes touches, so taps go to the buckets above it.
		demoDialog.setTouchable(Touchable.disabled);
		// The click listener does nothing, because the dialog ignores touches.
		demoDialog.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				super.clicked(event, x, y);
				if (demoDialog != null) {
				}

			}

		});

	}

	/**
	 * Goodie demo: pauses, saves the seen flag, and lays a copy of the goodie image with a hint
	 * over a full-screen overlay. A tap on it is handled in the evGoodieIcon case.
	 */
	public void callDemoScreenForEv() {

		// Saved before showing, so it runs at most once.
		launcher.preferences.putBoolean("evDemoShown", true).flush();

		ThemeLauncher.getInstance().pause = true;
		// The dialog's result resumes the game.
		demoDialog = new Dialog("", skin) {

			@Override
			protected void result(Object object) {
				ThemeLauncher.getInstance().pause = false;
			}

			@Override
			public float getPrefWidth() {
				return Gdx.graphics.getWidth();
			}

			@Override
			public float getPrefHeight() {
				return Gdx.graphics.getHeight();
			}

		};
		demoDialog.setBackground(new Image(
				launcher.pixmapTranslucentGreyBgDrawable).getDrawable());
		demoDialog.setMovable(false);
		demoDialog.show(demoStage);
		demoStage.addActor(demoDialog);

		// The copy is sized and placed exactly over the real goodie, so the tap reads as touching
		// it.
		demoEvGoodie = new Image(
				ThemeLauncher.getInstance().evGoodieTexture);
		demoEvGoodie.setSize(evGoodie.getImage().getImageWidth(), evGoodie
				.getImage().getImageHeight());
		demoEvGoodie.setPosition(evGoodie.getImage().getX(), evGoodie.getImage()
				.getY());
		demoStage.addActor(demoEvGoodie);

		Image handUpImage = ThemeLauncher.getInstance().handUpImage;
		handUpImage.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
		// The hand is centred under the goodie, offset by 2.5ths of its own width.
		handUpImage.setPosition(evGoodie.getImage().getX()
				- handUpImage.getWidth() / 2.5f + evGoodie.getImage().getWidth()
				/ 2, evGoodie.getImage().getY() - handUpImage.getHeight()
				* (1.1f));
		demoStage.addActor(handUpImage);

		Label label = EvWidget.getInstance().createTextlabel(skin,
				StaticObjectProvider.getInstance().getAppMessageController()
						.getValue("msgHelpEvFacts"), "arialblack", Color.WHITE,
				.28f, Align.center);
		label.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 2f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
		label.setPosition(handUpImage.getX() - label.getWidth() / 2.2f
				+ handUpImage.getWidth() / 2, handUpImage.getY()
				- handUpImage.getHeight());
		demoStage.addActor(label);
		// The overlay ignores touches, so taps reach what lies behind it.
		demoDialog.setTouchable(Touchable.disabled);
	}

	/**
	 * Brain goodie demo, built the same way as the ev demo. A tap on it continues in the
	 * brainGoodieIcon case.
	 */
	public void callDemoScreenForBrain() {
		launcher.preferences.putBoolean("brainDemoShown", true)
				.flush();

		ThemeLauncher.getInstance().pause = true;
		demoDialog = new Dialog("", skin) {

			@Override
			protected void result(Object object) {
				ThemeLauncher.getInstance().pause = false;
			}

			@Override
			public float getPrefWidth() {
				return Gdx.graphics.getWidth();
			}

			@Override
			public float getPrefHeight() {
				return Gdx.graphics.getHeight();
			}

		};
		demoDialog.setBackground(new Image(
				launcher.pixmapTranslucentGreyBgDrawable).getDrawable());
		demoDialog.setMovable(false);
		demoDialog.show(demoStage);
		demoStage.addActor(demoDialog);

		// Copy placed over the real brain goodie.
		demoBrainGoodie = new Image(
				ThemeLauncher.getInstance().brainGoodieTexture);
		demoBrainGoodie.setSize(brainGoodie.getImage().getImageWidth(),
				brainGoodie.getImage().getImageHeight());
		demoBrainGoodie.setPosition(brainGoodie.getImage().getX(), brainGoodie
				.getImage().getY());
		demoStage.addActor(demoBrainGoodie);

		Image handUpImage = ThemeLauncher.getInstance().handUpImage;
		handUpImage.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
		handUpImage.setPosition(brainGoodie.getImage().getX()
				- handUpImage.getWidth() / 2.5f + brainGoodie.getImage().getWidth()
				/ 2, brainGoodie.getImage().getY() - handUpImage.getHeight()
				* (1.1f));
		demoStage.addActor(handUpImage);

		Label label = EvWidget.getInstance().createTextlabel(
				skin,
				StaticObjectProvider.getInstance().getAppMessageController()
						.getValue("msgHelpTrivia"), "arialblack", Color.WHITE,
				.28f, Align.center);
		label.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 2f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
		label.setPosition(handUpImage.getX() - label.getWidth() / 2.2f
				+ handUpImage.getWidth() / 2, handUpImage.getY()
				- handUpImage.getHeight());
		demoStage.addActor(label);
		demoDialog.setTouchable(Touchable.disabled);
	}

	/**
	 * First ice demo: the frozen box and its ice brick are shown over an overlay with a hint. A
	 * tap on any of these moves on to the hammer hint.
	 */
	public void callDemoScreenForIce() {

		launcher.preferences.putBoolean("iceDemoShown", true).flush();

		ThemeLauncher.getInstance().pause = true;
		// Empties demoStage before building, so only this demo's actors get the listener below.
		demoStage.clear();
		demoDialog = new Dialog("", skin) {

			@Override
			protected void result(Object object) {
				ThemeLauncher.getInstance().pause = false;
			}

			@Override
			public float getPrefWidth() {
				return Gdx.graphics.getWidth();
			}

			@Override
			public float getPrefHeight() {
				return Gdx.graphics.getHeight();
			}

		};
		demoDialog.setBackground(new Image(
				launcher.pixmapTranslucentGreyBgDrawable).getDrawable());
		demoDialog.setMovable(false);
		demoDialog.show(demoStage);
		demoStage.addActor(demoDialog);
		// Moves the frozen box and its brick onto demoStage, above the overlay.
		demoStage.addActor(iceDemoButton.getGroup());
		demoStage.addActor(brickDelusionObject.getIceButton());

		Image handUpImage = ThemeLauncher.getInstance().handUpImage;
		handUpImage.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
		handUpImage.setPosition(iceDemoButton.getWordBoxButton().getX()
				- handUpImage.getWidth() / 2.5f + iceDemoButton.getWordBoxButton().getWidth()
				/ 2, iceDemoButton.getWordBoxButton().getY()
				- handUpImage.getHeight() * (1.1f));
		demoStage.addActor(handUpImage);

		Label label = EvWidget.getInstance().createTextlabel(
				skin,
				StaticObjectProvider.getInstance().getAppMessageController()
						.getValue("msgUseHammer"), "arialblack", Color.WHITE,
				.28f, Align.center);
		label.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 2f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
		label.setPosition(handUpImage.getX() - label.getWidth() / 2.2f
				+ handUpImage.getWidth() / 2, handUpImage.getY()
				- handUpImage.getHeight());
		demoStage.addActor(label);

		// a tap anywhere on the demo moves on to the hammer button hint
		for(int i=0;i<demoStage.getActors().size;i++){
			// Each actor on demoStage gets a listener. A tap closes this demo and opens the hammer
			// step.
			demoStage.getActors()
			.get(i).addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) 
				{	
					super.clicked(event, x, y);
					System.out.println("Demo 1");
					// The null check makes only the first tap act, even when several listeners see
					// it.
					if (demoDialog != null) 
					{
						demoStage.clear();
						demoDialog.hide();
						demoDialog.remove();
						demoDialog.cancel();
						demoDialog = null;
						// Opens the second ice step after clearing this one.
						callLabelForIceButtonDemo();
					}
				}
			});
		}


	}

	/**
	 * Second ice step: returns the box and the brick to their own stages, then points a hand at
	 * the hammer button. The button is moved onto demoStage as the only touchable actor there.
	 */
	public void callLabelForIceButtonDemo() {

		demoStage.clear();

		// Returns the borrowed actors, since addActor takes them off demoStage.
		wordBoxStage.addActor(iceDemoButton.getGroup());
		delusionStage.addActor(brickDelusionObject.getIceButton());

		// New overlay for this step; the previous one was removed.
		demoDialog = new Dialog("", skin) {

			@Override
			protected void result(Object object) {
				ThemeLauncher.getInstance().pause = false;
			}

			@Override
			public float getPrefWidth() {
				return Gdx.graphics.getWidth();
			}

			@Override
			public float getPrefHeight() {
				return Gdx.graphics.getHeight();
			}

		};
		demoDialog.setBackground(new Image(
				launcher.pixmapTranslucentGreyBgDrawable).getDrawable());
		demoDialog.setMovable(false);
		demoDialog.show(demoStage);
		demoStage.addActor(demoDialog);

		// walk the nested tables to find the smasher button's position
		Vector2 weapontableCoord = weaponsTable.localToParentCoordinates(new Vector2(
				topBarTable.getX(), topBarTable.getY()));

		// Walks from the top bar through the weapons table and the hammer table to the hammer
		// button's position.
		Vector2 smasherWeaponTableCoord = smasherWeaponTable.localToParentCoordinates(new Vector2(
				weapontableCoord.x, weapontableCoord.y));

		// The button's position on screen, where the moved group is placed.
		Vector2 buttonCoord = smasherWeaponButtonObject.getGroup().localToParentCoordinates(new Vector2(smasherWeaponTableCoord.x,
				smasherWeaponTableCoord.y));

		Image handUpImage = ThemeLauncher.getInstance().handUpImage;
		handUpImage.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
		handUpImage.setPosition(buttonCoord.x
				- handUpImage.getWidth() / 2.6f + smasherWeaponButtonObject.getButton().getWidth()
				/ 2, buttonCoord.y
				- smasherWeaponButtonObject.getButton().getHeight()
				* (1.8f));
		demoStage.addActor(handUpImage);

		Label label = EvWidget.getInstance().createTextlabel(
				skin,
				StaticObjectProvider.getInstance().getAppMessageController()
						.getValue("msgUseHammer"), "arialblack", Color.WHITE,
				.28f, Align.center);
		label.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 2f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
		label.setPosition(handUpImage.getX() - label.getWidth() / 2.2f
				+ handUpImage.getWidth() / 2, handUpImage.getY()
				- handUpImage.getHeight());
		demoStage.addActor(label);

		// The hammer is shown as usable here even before level 7, so the tutorial works.
		smasherWeaponButtonObject.removeGreyLayer();
		Group gp = smasherWeaponButtonObject.getGroup();
		// The group keeps its on-screen spot while it moves to demoStage.
		gp.setPosition(buttonCoord.x, buttonCoord.y);
		demoStage.addActor(gp);

		demoDialog.setTouchable(Touchable.disabled);

		// The frozen box and its brick ignore taps during this step.
		iceDemoButton.getWordBoxButton().setTouchable(Touchable.disabled);
		brickDelusionObject.getIceButton().setTouchable(Touchable.disabled);

		// only the smasher button, added last, stays touchable
		for (int i = 0; i < demoStage.getActors().size - 1; i++) {

			// Every actor except the last one added, which is the hammer group, is made
			// untouchable.
			demoStage.getActors().get(i).setTouchable(Touchable.disabled);
		}

	}

	/**
	 * Marks the tutorials of earlier level ranges as seen: levels 2 and up skip tiles, 4 and up
	 * also skip ev, and 7 and up also skip brain.
	 */
	public void updateDemoScreenBooleans() {
		// Saved at once, so the next show reads them.
		if (ThemeLauncher.getInstance().level2To3
				|| ThemeLauncher.getInstance().level4To6
				|| ThemeLauncher.getInstance().level7AndAbove) {
			tilesDemoShown = true;
			launcher.preferences.putBoolean("tilesDemoShown",
					tilesDemoShown).flush();
		}

		// From level 4 on the ev demo is marked as shown.
		if (ThemeLauncher.getInstance().level4To6
				|| ThemeLauncher.getInstance().level7AndAbove) {
			launcher.preferences.putBoolean("evDemoShown", true)
					.flush();
		}

		// From level 7 on the brain demo is marked as shown too.
		if (ThemeLauncher.getInstance().level7AndAbove) {
			launcher.preferences.putBoolean("brainDemoShown", true)
					.flush();
		}

	}

	/**
	 * Stops taps on all three weapon buttons once the level is settled.
	 */
	public void disableWeaponButtons() {

		peekABooWeaponButtonObject.getGroup().setTouchable(Touchable.disabled);
		smasherWeaponButtonObject.getGroup().setTouchable(Touchable.disabled);
		collectRightJokerWeaponButtonObject.getGroup().setTouchable(
				Touchable.disabled);

	}

	/**
	 * Level 1 strip: stays up until dismissed, then the dismiss callback starts render's removal
	 * countdown.
	 */
	public void callTapLevelIndicator() {
		DialogDismiss dDis = new DialogDismiss() {

			@Override
			public void dismiss(String caller) {

			}

			@Override
			public void dismiss() {
				// Removal starts from -1, so it takes a little over 4 seconds.
				removeLevelScreenIndicator = true;
				levelStripTimer = -1;
			}
		};

		// Set before the dialog opens, so render does not request the strip again.
		leveStripDialogShown = true;
		levelIndicatorDialog = EvCommon.getInstance()
				.callTransitionDialogForLevelIndicator(
						launcher,
						dialogueStage,
						skin,
						EvConstant.TRANSITION_DIALOG_CONSTRAINT_LEVEL_INDICATOR,
						1.2f,
						2.6f,
						StaticObjectProvider.getInstance()
								.getStandardComponentController()
								.getValue("gameplaylevelindicator"),
						"Level " + launcher.episode.getCurrentLevel(),
						StaticObjectProvider.getInstance()
								.getConfigController().getLevelGoal(), null,
						"levelStripTransition", dDis);

	}

	/**
	 * Strip for levels after the first: shown and the removal countdown begins at once, with no
	 * tap required.
	 */
	public void callNonTapLevelIndicator() {
		EvCommon.getInstance().callTransitionDialog(launcher, dialogueStage,
				skin, EvConstant.TRANSITION_DIALOG_CONSTRAINT_LEVEL_INDICATOR,
				1.2f, 2.6f,
				StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplaylevelindicator"),
				"Level " + launcher.episode.getCurrentLevel(),
				StaticObjectProvider.getInstance().getConfigController()
						.getLevelGoal(), null, "levelStripTransition");
		// Both flags are set together, so render starts counting from -1 on the next frame.
		leveStripDialogShown = true;
		removeLevelScreenIndicator = true;
		levelStripTimer = -1;
	}
	
	/**
	 * Callback contract with restart, close and exit hooks.
	 */
	public interface DialogCallback {

		void restartLevel();

		void close();

		void exitGame();
	}
}
