package com.seltavik.game.theme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvWidget;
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
import com.seltavik.game.theme.utility.ThemeLauncher;

public class GamePlayScreen extends AbstractScreen implements Screen,InputProcessor,DialogDismiss, GdxCall{
	 private Table container;
	 private Table innerTable;
	 private Table topBarTable;
	 private Table weaponsTable;
	 private Stage stage;
	 private Stage wordBoxStage;
	 private Stage delusionStage;
	 private Stage dialogueStage;
	 private Stage evGoodiesStage;
	 private Stage brainGoodiesStage;
	 private Stage demoStage;
	 private Stage demoStageForButtons;
	 private OrthographicCamera camera;
	 private SpriteBatch batch;
	 private Skin skin;
	 private ShapeRenderer shapeRenderer;
	 private boolean tilesDemoShown=false;
	 private boolean closeButtonOfTimeBoosterPress=false;
	 private boolean wrongCollectionSound=false;
	 private boolean rightCollectionSound=false;
	 private boolean transitionStripDialogShown=false;
	 private boolean showExternalTrivia=false;
	 private boolean boxTogetherAnimationStarted=false;
	 private boolean updateScore=false;
	 private boolean leveStripDialogShown=false;
	 private boolean callDemoScreenForIce=false;
	 private boolean callDemoScreenForEv=false;
	 private boolean callDemoScreenForBrain=false;
	 private boolean drawParticleEffectForGoodies=false;
	 private int wordBoxIndex=0;
	 private int wordBoxTimerCounter=4;
	 public static int brickDelusionObjectSeconds=0;
	 private float slowDownLevel1Transition=0;
	 private float resetWrongBoxcounter=0;
	 private int numberOfBrickDelusions=0;
	 private int brickDelusionInterval=0;
	 private int timeConstant=0;
	 private int userScore=0;
	 private int minimumScoreRequired=0;
	 private int scoreToUpdate=0;
	 private float updateScoreTimer;
	 private float levelStripTimer=-1;
	 public static boolean userTappedoutside=false;
	 private float callDemoScreenForEvTimer=0;
	 private float callDemoScreenForIceTimer=0;
	 private float callDemoScreenForBrainTimer=0;
	 private boolean isScreenOnFocus=false;
	 private float evOccuringInterval;
	 private float BUCKET_WIDTH;
	 private float BUCKET_HEIGHT;
	 public static double brainObjectSeconds=0;
	 public static double evObjectSeconds=0;
	 private float brainOccuringInterval;
	 private float WORDS_WIDTH;
	 private float WORDS_HEIGHT;
	 private int inAppThoroughTimeBoosterPrice;
	 private int inAppThoroughTimeBoosterTime;
	 private boolean removeLevelScreenIndicator=false;
	 private InputMultiplexer inputMultiplexer;
	 private Array<Word> words;
	 private Array<String> entityNames;
	 private Array<WordBoxDTO> touchButtons;
	 private Array<WordBoxDTO> demoButtons;
	 private Array<WordBoxDTO> demoTouchedButtons;
	 public ClickListener clickListener;
	 private Bucket []bucketObject;
	 private LabelForContainer []labelObject;;
	 private Board []boardObject;
	 private WordBox wordBoxObject;
	 private BrickDelusion brickDelusionObject;
	 private ParticleEffectAnimation iceBreakDelusionObject;
	 private SmasherWeapon smasherWeaponObject;
	 private EvGoodie evGoodie;
	 private BrainGoodie brainGoodie;
	 private Image demoEvGoodie=null;
	 private Image demoBrainGoodie=null;
	 private ButtonFeature smasherWeaponButtonObject;
	 private Texture bucketTexture1;
	 private Texture bucketTexture2;
	 private Texture bucketTexture3;
	 private WordBoxDTO iceDemoButton;
	 private CustomDialog customDialog;
	 private Dialog demoDialog;
	 private float time;
	 private boolean triviaTransitionOneTimeCall;




	 @SuppressWarnings("unchecked")
	@Override
	 public void show() {
		 launcher.showfeaturedApp(false);
		 launcher.showBannerAd(true,true);
		 launcher.setEvent("Game Play Page");
		 skin = EvWidget.getInstance().getSkin(launcher);
		 launcher.starGamePlayMusic();

		 launcher.preferences.putBoolean("takeTriviaDialogShown",false);
		 launcher.preferences.flush();

		 WORDS_WIDTH=EvConstant.SCREEN_GRAPHICS_WIDTH/15f;
		 WORDS_HEIGHT=EvConstant.SCREEN_GRAPHICS_WIDTH/20f;
		 BUCKET_WIDTH=EvConstant.SCREEN_GRAPHICS_WIDTH/4f;
		 BUCKET_HEIGHT=EvConstant.SCREEN_GRAPHICS_WIDTH/3.8f;

		 stage = new Stage(new ScreenViewport());
		 wordBoxStage = new Stage(new ScreenViewport());
		 delusionStage = new Stage(new ScreenViewport());
		 dialogueStage = new Stage(new ScreenViewport());
		 evGoodiesStage = new Stage(new ScreenViewport());
		 brainGoodiesStage = new Stage(new ScreenViewport());
		 demoStage = new Stage(new ScreenViewport());
		 demoStageForButtons= new Stage(new ScreenViewport());
		 camera = new OrthographicCamera();
		 camera.setToOrtho(false, EvConstant.SCREEN_GRAPHICS_WIDTH, EvConstant.SCREEN_GRAPHICS_HEIGHT);
		 batch = new SpriteBatch();
		 shapeRenderer = new ShapeRenderer();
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
		 Gdx.input.setInputProcessor(inputMultiplexer);
		 // seconds per word depend on the level range
		 if (ThemeLauncher.getInstance().level1To10) {
			timeConstant = 12;
		} else if (ThemeLauncher.getInstance().level11To20) {
			timeConstant = 10;
		} else if (ThemeLauncher.getInstance().level21To30) {
			timeConstant = 8;
		} else {
			timeConstant = 6;
		}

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
		 wordBoxTimerCounter=4;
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
		 ThemeLauncher.getInstance().takeTriviaDialogAppeared=false;
		 ThemeLauncher.getInstance().disableTimerGroup=false;
		 demoEvGoodie=null;
		 demoBrainGoodie=null;
		 words = new Array<Word>();
		 entityNames=new Array<String>();
		 for (int entityNameListIncrementer = 0; entityNameListIncrementer < ThemeLauncher.getInstance().entityName.size; entityNameListIncrementer++){
			 if (entityNameListIncrementer!= ThemeLauncher.getInstance().entityName.size-1){
				 words.add(ThemeLauncher.getInstance().entityName.get(entityNameListIncrementer));
			 }
			 entityNames.add(ThemeLauncher.getInstance().entityName.get(entityNameListIncrementer).getWord());
		 }
		 words.shuffle();
		 ThemeLauncher.getInstance().timerTaskCount=timeConstant*words.size;
		 if (ThemeLauncher.getInstance().timerTaskCount<108){
			 ThemeLauncher.getInstance().timerTaskCount=108;
		 }else if (ThemeLauncher.getInstance().timerTaskCount>180){
			 ThemeLauncher.getInstance().timerTaskCount=180;
		 }
		 ThemeLauncher.getInstance().totalTimeOfGame=ThemeLauncher.getInstance().timerTaskCount;
		 numberOfBrickDelusions=words.size*30/100;
		 brickDelusionInterval=ThemeLauncher.getInstance().timerTaskCount/numberOfBrickDelusions;
		 evOccuringInterval=ThemeLauncher.getInstance().totalTimeOfGame/7;
		 brainOccuringInterval=ThemeLauncher.getInstance().totalTimeOfGame/4;
		 brickDelusionObjectSeconds=ThemeLauncher.getInstance().timerTaskCount;
		 float remainder=EvConstant.SCREEN_GRAPHICS_WIDTH-(3*BUCKET_WIDTH);
		 float positionOfFirstBucket=remainder/4;
		 float positionOfSecondBucket=BUCKET_WIDTH+positionOfFirstBucket+remainder/4;
		 float positionOfThirdBucket=BUCKET_WIDTH+positionOfSecondBucket+remainder/4;
		 brainObjectSeconds = ThemeLauncher.getInstance().timerTaskCount;
		 evObjectSeconds = ThemeLauncher.getInstance().timerTaskCount;
		 minimumScoreRequired=(words.size*200)/2;
		 ThemeLauncher.getInstance().targetScore=minimumScoreRequired*2;
		 ThemeLauncher.getInstance().minimumScoreRequired=minimumScoreRequired;

		// this boolean is used to run the tiles demo
		tilesDemoShown = launcher.preferences.getBoolean("tilesDemoShown",false);
		container = new Table();
		container.setBounds(0, 0, EvConstant.SCREEN_GRAPHICS_WIDTH,EvConstant.SCREEN_GRAPHICS_HEIGHT);
		container.setFillParent(true);
		container.top();

		// infoIcon
		initTopBarIcons();
		// top bar
		topBarTable = new Table();
		topBarTable.setBackground(new Image(ThemeLauncher.getInstance().topBarBgTexture).getDrawable());
		EvWidget.getInstance().AddActorToTable(topBarTable,innerTable,1f,10);

		topBarTable.row();

		weaponsTable = new Table();
		weaponsTable.right();
		weaponsTable = initWeaponsTable();
		EvWidget.getInstance().AddActorToTable(topBarTable,weaponsTable,1f,10);
		container.add(topBarTable).width(EvConstant.SCREEN_GRAPHICS_WIDTH).height(EvConstant.SCREEN_GRAPHICS_HEIGHT / 5f);
		container.row();
		stage.addActor(container);
		customDialog = new CustomDialog(launcher, this,dialogueStage);
		touchButtons=new Array<WordBoxDTO>();
		demoButtons=new Array<WordBoxDTO>();
		demoTouchedButtons=new Array<WordBoxDTO>();
		bucketObject = new Bucket[3];
		boardObject = new Board[3];
		labelObject = new LabelForContainer[3];
		iceDemoButton = null;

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

		wordBoxObject = new WordBox(ThemeLauncher.getInstance().rectangularButtonBgTexture, batch, EvConstant.SCREEN_GRAPHICS_WIDTH,EvConstant.SCREEN_GRAPHICS_HEIGHT,
				wordBoxStage, words,skin,launcher);

		brickDelusionObject = new BrickDelusion(ThemeLauncher.getInstance().megaIceBrickTexture, batch, delusionStage,skin);
		smasherWeaponObject= new SmasherWeapon(batch);
		iceBreakDelusionObject =new ParticleEffectAnimation(stage.getBatch(),ThemeLauncher.getInstance().particleEffectIceBreak);
		evGoodie = new EvGoodie(ThemeLauncher.getInstance().evGoodieTexture,WORDS_WIDTH*1.5f,"evGoodieIcon",evGoodiesStage,clickListener);
		brainGoodie = new BrainGoodie(ThemeLauncher.getInstance().brainGoodieTexture,WORDS_WIDTH*1.5f,"brainGoodieIcon",brainGoodiesStage,clickListener);
		if (ThemeLauncher.getInstance().level7AndAbove){
			smasherWeaponButtonObject.removeGreyLayer();
		}
		if (GdxLauncher.SHOW_PERMISSON_ALERT_GAMEPLAY==0) {
			launcher.androidCall.showStoragePermissionCustomAlert("","classTypeGameplay");
		}
		for (int boxListIncrementer=0;boxListIncrementer<wordBoxObject.getWordBoxes().size;boxListIncrementer++) {
			wordBoxObject.getWordBox(boxListIncrementer).getGroup().addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					if (demoDialog==null) {
						boxTogetherAnimationStarted = false;
						resetWrongBoxcounter=0;
						for (int stageIncrementor = 0; stageIncrementor < wordBoxStage.getActors().size; stageIncrementor++) {
							if (event.getListenerActor().equals(wordBoxStage.getActors().get(stageIncrementor))) {
								wordBoxIndex=stageIncrementor;
								if (wordBoxObject.getWordBox(wordBoxIndex).getBrickDelusionStatus()==0
										&&!touchButtons.contains(wordBoxObject.getWordBox(wordBoxIndex),true)) {
									wordBoxObject.getWordBox(wordBoxIndex).getGreenBg().setVisible(true);
									wordButtonZoomInAnimation(wordBoxObject.getWordBox(wordBoxIndex).getGroup());
									touchButtons.add(wordBoxObject.getWordBox(wordBoxIndex));
									if (checkAllLinkedBoxesCorrect(touchButtons)){
										startWordBoxTimer();
										ThemeLauncher.getInstance().rightChainSound();
									}
								return true;
								} else
									if (wordBoxObject.getWordBox(wordBoxIndex).getBrickDelusionStatus()==1
											&&!touchButtons.contains(wordBoxObject.getWordBox(wordBoxIndex),true)){
										shakeSmasherIconAnimation();
										return true;
								}
							}
						}
					}
					return true;
				}
			});
		}
		updateDemoScreenBooleans();
	}
}
