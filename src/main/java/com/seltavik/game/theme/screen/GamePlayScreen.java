package com.seltavik.game.theme.screen;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.Timer;
import com.seltavik.game.theme.dialog.CustomDialog;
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

public class GamePlayScreen extends AbstractScreen implements Screen,InputProcessor,DialogDismiss,GdxCall{
	

	public static int brickDelusionObjectSeconds = 0;
	public static double brainObjectSeconds = 0;
	public static double evObjectSeconds = 0;
	
	public static boolean userTappedoutside = false;
	private boolean isDebug = true;

	private float time;
	
	private CustomDialog customDialog;
	
	private OrthographicCamera camera;
	private SpriteBatch batch;
	
	private Texture bucketTexture1;
	private Texture bucketTexture2;
	private Texture bucketTexture3;
	private final int BUCKET_SIZE;
	private float BUCKET_WIDTH;
	private float BUCKET_HEIGHT;
	
	private float WORDS_WIDTH;
	private float WORDS_HEIGHT;
	
	private Stage stage;
	private Stage dialogueStage;
	private Stage wordBoxStage;
	private Stage demoStage;
	private Stage demoStageForButtons;
	private Group timeGroup;
	private Group scoreGroup;
	
	private Skin skin;
	private Stage brainGoodiesStage;
	private Stage evGoodiesStage;
	private Stage delusionStage;
	private Timer wordBoxTimer;
	private Label wordBoxTimerLabel;
	private Button wordBoxTimerButton;

	private TextureRegion timerTextureRegion;
	

	private Board[] boardObject;
	private BrickDelusion brickDelusionObject;
	private WordBox wordBoxObject;
	private BrainGoodie brainGoodie;
	private Image demoBrainGoodie;
	private EvGoodie evGoodie;
	private Image demoEvGoodie;
	
	private ButtonFeature smasherWeaponButtonObject;
	private Bucket[] bucketObject;
	private LabelForContainer[] labelObject;
	
	private ShapeRenderer shapeRenderer;
	
	private Array<Word> words;
	private SmasherWeapon smasherWeaponObject;
	private ParticleEffectAnimation iceBreakDelusionObject;
	private ButtonFeature peekABooWeaponButtonObject;
	private ButtonFeature collectRightJokerWeaponButtonObject;
	
	private Array<WordBoxDTO> touchButtons;
	private WordBoxDTO iceDemoButton;
	private Array<WordBoxDTO> demoTouchedButtons;
	private Array<WordBoxDTO> demoButtons;
	
	

	
	private Array<String> entityNames;
	
	private int wordBoxIndex =0;
	private int wordBoxTimerCounter = 4;
	private int numberOfBrickDelusions = 0;
	
	private int brickDelusionCounter = 0;
	private int brickDelusionInterval = 0;
	
	
	
	
	private float brainOccuringInterval ;
	private float evOccuringInterval;
	
	private int timerFrameCounter = 0;
	private float timeFrame;
	private int timeConstant = 0;
	
	private boolean triviaTransitionOneTimeCall;
	
	
	
	private boolean removeLevelScreenIndicator = false;
	private boolean isScreenOnFocus = false;
	private boolean internalTriviaDialogOpen = false ;
	private boolean tilesDemoShown = false ;
	
	private int peekABooBucketIndex = -1;
	private int userScore = 0;
	private int minimumScoreRequired = 0;
	private int scoreToUpdate = 0;
	
	private float removeWordBoxTimer = 0;
	private float slowDownLevel1Transition = 0;
	private float resetWrongBoxcounter = 0;
	private float levelStripTimer = -1;
	private float hideTimeBoosterTime = 0;
	
	private float updateScoreTimer;
	private float callDemoScreenForEvTimer = 0;
	private float callDemoScreenForIceTimer = 0;
	private float callDemoScreenForBrainTimer = 0;
	
	private Table innerTable;
	private Table topBarTable;
	private Table container;
	private Table weaponsTable;
	private Table smasherWeaponTable;
	private Table peekABooWeaponTable;
	private Table collectRightJokerWeaponTable;
	
	private boolean closeButtonOfTimeBoosterPress = false;
	
	private boolean playClockSound = false;
	private boolean removeWordBoxFromStage = false;
	private boolean wrongCollectionSound = false;
	private boolean rightCollectionSound = false;
	private boolean transitionStripDialogShown = false;
	private boolean showExternalTrivia = false;
	
	private boolean boxTogetherAnimationStarted = false;
	private boolean updateScore = false;
	private boolean startSmasherWeaponAnimation = false;
	
	private boolean startIceBreakDelusionAnimation = false;
	public ClickListener clickListener;
	
	private InputMultiplexer inputMultiplexer;
	
	private Image commonScoreIconBackgroundImage;
	private Image commonSmasherIconImage;
	
	
	private Dialog timeBoosterDialog;
	private Dialog alertDialog;
	private Dialog settingDialog;
	private Dialog pauseDialog;
	private Dialog levelIndicatorDialog;
	private Dialog eduBankDialog;
	private Dialog demoDialog;
	private Dialog peekABooDialog;
	
	
	private boolean showTimeBoosterDialog = false;
	
	
	private boolean leveStripDialogShown =false;
	
	
	private boolean callDemoScreenForIce = false;
	private boolean callDemoScreenForEv  = false;
	private boolean callDemoScreenForBrain  =false;
	
	
	
	private boolean drawParticleEffectForGoodies = false;
	private boolean hideTimeBooster = false;
	
	
	private int inAppThoroughTimeBoosterTime ;
	private int inAppThoroughTimeBoosterPrice;

}
