package com.seltavik.game.theme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.dialog.CustomDialog;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.sprites.BrainGoodie;
import com.seltavik.game.theme.sprites.BrickDelusion;
import com.seltavik.game.theme.sprites.EvGoodie;
import com.seltavik.game.theme.sprites.ParticleEffectAnimation;
import com.seltavik.game.theme.sprites.SmasherWeapon;
import com.seltavik.game.theme.sprites.WordBox;
import com.seltavik.game.theme.utility.ThemeAlgo;
import com.seltavik.game.theme.utility.ThemeLauncher;

/**
 * Screen on which a level is played: word box chains, goodies, brick delusions,
 * level and trivia transitions, demo screens, time boosters and overlay stages.
 */
public class GamePlayScreen extends AbstractScreen implements Screen,
		InputProcessor, DialogDismiss, GdxCall {

	private Stage wordBoxStage, stage, delusionStage, brainGoodiesStage,
			evGoodiesStage, dialogueStage, demoStage, demoStageForButtons;
	private SpriteBatch batch;
	private float time;
	private InputMultiplexer inputMultiplexer;
	private Dialog settingDialog,pauseDialog, timeBoosterDialog,alertDialog;
	private Dialog eduBankDialog;
	private Dialog demoDialog, levelIndicatorDialog;
	public static boolean userTappedoutside=false;

	// ==================================================================
	// Objects created below
	private Skin skin;
	private WordBox wordBoxObject;
	private SmasherWeapon smasherWeaponObject;
	private BrainGoodie brainGoodie;
	private BrickDelusion brickDelusionObject;
	private EvGoodie evGoodie;
	private Button wordBoxTimerButton;
	private OrthographicCamera camera;
	private ParticleEffectAnimation iceBreakDelusionObject;
	private CustomDialog customDialog;
	// ================================================================
	public static int brickDelusionObjectSeconds = 0;
	public static double brainObjectSeconds = 0.0;
	public static double evObjectSeconds = 0.0;
	// ================================================================
	private float brainOccuringInterval;
	private float evOccuringInterval;

	private Array<WordBoxDTO> touchButtons, demoTouchedButtons;
	// =======================flags=================================
	private boolean removeLevelScreenIndicator = false;
	private boolean internalTriviaDialogOpen=false;
	private boolean tilesDemoShown = false;
	private boolean closeButtonOfTimeBoosterPress = false;
	private boolean removeWordBoxFromStage = false;
	private boolean wrongCollectionSound = false, rightCollectionSound = false;
	private boolean transitionStripDialogShown = false;
	private boolean showExternalTrivia = false;
	private boolean boxTogetherAnimationStarted = false;
	private boolean updateScore = false;
	private boolean startSmasherWeaponAnimation = false;
	private boolean startIceBreakDelusionAnimation = false;
	private boolean showTimeBoosterDialog = false;
	private boolean leveStripDialogShown = false;
	private boolean callDemoScreenForIce = false;
	private boolean callDemoScreenForEv = false;
	private boolean callDemoScreenForBrain = false;
	private boolean drawParticleEffectForGoodies = false;
	private boolean hideTimeBooster = false;

	// =====================counters===========================================
	private int numberOfBrickDelusions = 0;
	private int brickDelusionCounter = 0;
	private int brickDelusionInterval = 0;
	private int userScore = 0;
	private int minimumScoreRequired = 0;
	private int scoreToUpdate = 0;
	private float removeWordBoxTimer = 0.0f;
	private float resetWrongBoxcounter = 0.0f;
	private float levelStripTimer = -1.0f;
	private float hideTimeBoosterTime = 0.0f;
	private float callDemoScreenForEvTimer = 0.0f;
	private float callDemoScreenForIceTimer = 0.0f;
	private float callDemoScreenForBrainTimer = 0.0f;
	private float updateScoreTimer;

	private Group timeGroup;
	private WordBoxDTO iceDemoButton;
	private boolean triviaTransitionOneTimeCall;

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		launcher.stopGameMusic();
		if (camera != null) {
			camera.update();
			batch.setProjectionMatrix(camera.combined);
		}
		drawBackground(batch);

		if (!boxTogetherAnimationStarted) {
			if (touchButtons.size > 1) {
				if (checkAllLinkedBoxesCorrect(touchButtons)) {
					for (int i = 0; i < touchButtons.size - 1; i++) {
						drawLineBetweenBoxes(touchButtons.get(i),
								touchButtons.get(i + 1),
								ThemeLauncher.getInstance().greenColor);
					}
				} else {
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
						ThemeLauncher.getInstance().wrongChainSound();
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
						resetTouchedWordBoxes();
						makeObjectsTouchEnabled();
					}
				}
			}
		}

		if (wordBoxTimerButton.isVisible()) {
			wordBoxTimerAnimation();
		}

		wordBoxStage.act();
		wordBoxStage.draw();

		// ================= Remove the touched Word Boxes from Stage after a delay =========//
		if (removeWordBoxFromStage) {

			removeWordBoxTimer += delta;

			if (removeWordBoxTimer > 2.2f) {
				wordBoxObject.removeButtonFromStage(touchButtons);
				removeWordBoxFromStage = false;
				removeWordBoxTimer = 0.0f;
				drawParticleEffectForGoodies = true;
				if (wrongCollectionSound) {
					ThemeLauncher.getInstance().wrongCollectionSound();
					wrongCollectionSound = false;
				}
				if (rightCollectionSound) {
					ThemeLauncher.getInstance().rightCollectionSound();
					rightCollectionSound = false;
				}
				makeObjectsTouchEnabled();
			}
		}

		if (drawParticleEffectForGoodies) {
			stage.getBatch().begin();
			ThemeLauncher.getInstance().particleEffectGoodies.draw(stage
					.getBatch(), delta);
			stage.getBatch().end();

			if (ThemeLauncher.getInstance().particleEffectGoodies.isComplete()) {
				drawParticleEffectForGoodies = false;
			}
		}

		if ((GamePlayScreen.brainObjectSeconds - ThemeLauncher.getInstance().timerTaskCount) >= brainOccuringInterval) {

			// For Brain Goodie Demo Screen
			if ((ThemeLauncher.getInstance().level4To6 || ThemeLauncher
					.getInstance().level7AndAbove)) {
				if (!launcher.preferences.getBoolean("brainDemoShown", false)) {
					int index = 1;
					brainGoodie.setPositionOfGoodie(wordBoxObject
							.getWordBox(index));
					callDemoScreenForBrain = true;
					callDemoScreenForBrainTimer = 0;

				} else {
					int index = generateRandomNumberForButtons();
					if (index != 100) {
						brainGoodie.setPositionOfGoodie(wordBoxObject
								.getWordBox(index));
					}
				}
			}
			else {
				if (!ThemeLauncher.getInstance().level1
						&& !ThemeLauncher.getInstance().level2To3) {
					int index = generateRandomNumberForButtons();
					if (index != 100) {
						brainGoodie.setPositionOfGoodie(wordBoxObject
								.getWordBox(index));
					}
				}
			}
		}
		if ((GamePlayScreen.evObjectSeconds - ThemeLauncher.getInstance().timerTaskCount) >= evOccuringInterval) {

			// For Ev Goodie Demo Screen
			if (ThemeLauncher.getInstance().level2To3) {
				if (!launcher.preferences.getBoolean("evDemoShown", false)) {
					int index = 1;
					evGoodie.setPositionOfGoodie(wordBoxObject.getWordBox(index));
					callDemoScreenForEv = true;
					callDemoScreenForEvTimer = 0;

				} else {
					int index = generateRandomNumberForButtons();
					if (index != 100) {
						evGoodie.setPositionOfGoodie(wordBoxObject.getWordBox(index));
					}
				}
			}
			else {
				if (!ThemeLauncher.getInstance().level1) {
					int index = generateRandomNumberForButtons();
					if (index != 100) {
						evGoodie.setPositionOfGoodie(wordBoxObject.getWordBox(index));
					}
				}
			}
		}

		// ==============BrickDelusion========================//

		if (ThemeLauncher.getInstance().level7AndAbove) {

			if ((brickDelusionCounter < numberOfBrickDelusions)
					&& (GamePlayScreen.brickDelusionObjectSeconds - ThemeLauncher
							.getInstance().timerTaskCount) >= brickDelusionInterval
					&& !startSmasherWeaponAnimation
					&& !removeWordBoxFromStage
					&& !startIceBreakDelusionAnimation) {
				int index = generateRandomNumberForBrickDelusion();

				if (index != 100) {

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
						brickDelusionCounter++;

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

		if (delusionStage != null) {
			delusionStage.act();
			delusionStage.draw();
		}
		stage.act();
		stage.draw();

		batch.begin();

		if (startSmasherWeaponAnimation) {

			smasherWeaponObject.smasherWeaponAnimation(wordBoxObject
					.getWordBoxes());

			if (smasherWeaponObject.getFrameCounter() >= 30) {
				ThemeLauncher.getInstance().iceBurstSound();
				iceBreakDelusionObject
						.setParticleEffect(wordBoxObject.getWordBoxes());
				startIceBreakDelusionAnimation = true;
				startSmasherWeaponAnimation = false;
				smasherWeaponObject.resetFrameCounter();
				delusionStage.clear();
			}
		}

		batch.end();

		if (startIceBreakDelusionAnimation) {

			iceBreakDelusionObject.startParticleEffect(delta);

			if (ThemeLauncher.getInstance().particleEffectIceBreak[0]
					.isComplete()) {
				startIceBreakDelusionAnimation = false;
				moveSingleCorrectWordIntoBucketAfterSmasherWeapon();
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
		if (Gdx.input.isKeyPressed(Keys.BACK) && time > 0.4 && demoDialog == null) {
			time = 0;
			launcher.popSoundClicked();

			if (!internalTriviaDialogOpen && (timeBoosterDialog == null)
					&& (launcher.appRateDialog == null)
					&& (alertDialog == null) && (launcher.inAppDialog == null)
					&& (settingDialog == null) && (eduBankDialog == null)
					&& (pauseDialog == null) && customDialog.getCustomDialog() == null) {
				callPauseDialog();
			} else {

				if (launcher.inAppDialog != null) {
					launcher.inAppDialog.hide();
					launcher.inAppDialog = null;
					ThemeLauncher.getInstance().dracoinLabel.setText("       "
							+ UserDBProvider.getInstance().getUserController()
							.getDracoinsBalance());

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

						int eduBankDetailClosecounter = launcher.preferences
								.getInteger("edubankDetailCloseCounter", 0);
						eduBankDetailClosecounter++;
						launcher.preferences.putInteger(
								"edubankDetailCloseCounter",
								eduBankDetailClosecounter);
						launcher.preferences.flush();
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
					ThemeLauncher.getInstance().pause = false;
					pauseDialog.hide();
					pauseDialog.clear();
					pauseDialog.remove();
					pauseDialog = null;
				}

				else if (launcher.appRateDialog != null) {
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
					ThemeLauncher.getInstance().pause = false;
					destroyAlert();
				}
			}
		}
		
		// ================= Trivia External Transition==================//
		
		if (!showExternalTrivia) {

			if (ThemeLauncher.getInstance().timerTaskCount <= 0) {

				if (userScore >= minimumScoreRequired) {

					disableWeaponButtons();
					showTimeBoosterDialog = false;
					launcher.levelCleared = true;
					ThemeLauncher.getInstance().levelClearSound();
					transitionStripDialogShown = true;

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
					// Calculate time bonus
					userScore = (int) Math.ceil(ThemeLauncher.getInstance().timeMultiplier* userScore);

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
											.getRatingOnTriviaCrack(userScore,launcher));

					launcher.episode = UserDBProvider.getInstance()
							.getEpisodeController()
							.getDetail(launcher.episode.getCategoryID());

				} else {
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

						EvActions.getInstance().setScreenEndAction(this,
								launcher, stage, GdxLauncher.STATE.SCORECARDSCREEN,
								0.4f);
					} else {
						if (launcher.inAppDialog == null
								&& closeButtonOfTimeBoosterPress == false) {
							showTimeBoosterDialog = true;
						}
					}
				}
			} else {
				if ((wordBoxObject.getWordBoxes().size) <= 0) {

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
						int timeTakenToCompleteGame = ThemeLauncher.getInstance().totalTimeOfGame
								- ThemeLauncher.getInstance().timerTaskCount;

						ThemeLauncher.getInstance().timeMultiplier = ThemeLauncher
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
								0.4f);
					}
				}

			}
			 

			if (userScore >= minimumScoreRequired
					&& ThemeLauncher.getInstance().timerTaskCount > 0
					&& !ThemeLauncher.getInstance().takeTriviaDialogAppeared) {

				if (!ThemeLauncher.getInstance().level1) {
					ThemeLauncher.getInstance().takeTriviaDialogAppeared = true;
				} else {
					if (!triviaTransitionOneTimeCall) {

						disableWeaponButtons();
						showTimeBoosterDialog = false;
						launcher.levelCleared = true;
						ThemeLauncher.getInstance().levelClearSound();
						transitionStripDialogShown = true;
						triviaTransitionOneTimeCall = true;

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
			
			
			if(!leveStripDialogShown){
				if(ThemeLauncher.getInstance().selectedLevel==1){
					callTapLevelIndicator();
				}
				else{
					callNonTapLevelIndicator();
				}
			}

		}

		if (removeLevelScreenIndicator) {
			if (levelStripTimer > 3f) {
				levelStripTimer = -1f;
				if (levelIndicatorDialog != null) {
					levelIndicatorDialog.hide();
					levelIndicatorDialog.cancel();
					levelIndicatorDialog.remove();
					levelIndicatorDialog = null;
				}
				removeLevelScreenIndicator = false;
				ThemeLauncher.getInstance().pause = false;
				// For First Time Call Tiles Demo if we need


				if (ThemeLauncher.getInstance().level1) {
					if (!tilesDemoShown) {
						callDemoScreenForTiles();
					} else {
						ThemeLauncher.getInstance().pause = false;
					}
				}
			} else {
				levelStripTimer += delta;
			}
		}

      if (transitionStripDialogShown) {
			initTriviaTransitionStrip();
			levelStripTimer = 0.0f;
			transitionStripDialogShown = false;
			ThemeLauncher.getInstance().pause = true;
			showExternalTrivia = true;

		}
        
	    // Demo Screen
						if (callDemoScreenForEv) {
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
						if (showExternalTrivia) {
							levelStripTimer += delta;
							if (levelStripTimer > 4.0f) {

								dialogueStage.clear();

								ThemeLauncher.getInstance().pause = false;

								// ========================================================

								launcher.setEventWithParam("Cracked Level",
										String.valueOf(launcher.episode
												.getCurrentLevel()));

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

								if (UserDBProvider
										.getInstance()
										.getEpisodeController()
										.isLastLevel(launcher.episode.getLevels(),
												launcher.episode.getCurrentLevel())) {
									if (!launcher.preferences.getBoolean(
											"levelUnlockedPackPurchase", false)) {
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
									launcher.unlockedNextEpisode = true;
								} else {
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
										launcher.unlockedNextEpisode = false;
									} else {
										launcher.unlockedNextEpisode = true;
									}
								}

								if (launcher.levelCleared) {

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

								if (ThemeLauncher.getInstance().level1) {
									inputMultiplexer.removeProcessor(stage);
									inputMultiplexer.removeProcessor(dialogueStage);
									EvActions.getInstance().setScreenEndAction(this,
											launcher, stage,
											GdxLauncher.STATE.EXTERNALTRIVIA, 0.4f);
								} else {
									EvActions.getInstance().setScreenEndAction(this,
											launcher, stage,
											GdxLauncher.STATE.EXTERNALTRIVIA, 0.4f);
								}

							}
						}
			
			
					//=====================TimeBooster Dialog ====================//
						if (showTimeBoosterDialog) {

							showTimeBoosterDialog = false;

							ThemeLauncher.getInstance().timerTask.stop();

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
							updateScoreTimer += delta;
							if (updateScoreTimer > 2.5f) {
								updateUserScore(scoreToUpdate);
								updateScore = false;
								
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
								- ThemeLauncher.getInstance().timerTaskCount >= 10
								&& demoDialog == null) {
							if (brainGoodiesStage != null) {
								brainGoodiesStage.clear();
							}
						}
						if (evObjectSeconds
								- ThemeLauncher.getInstance().timerTaskCount >= 10
								&& demoDialog == null) {
							if (evGoodiesStage != null) {
								evGoodiesStage.clear();
							}
						}
			
			
                //====================EvGoodieStage ====================================//
						if (evGoodiesStage != null) {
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
							dialogueStage.act();
							dialogueStage.draw();
			
						}
			
						
			            //====================Demo Stage  ====================================//	
						if (demoStage != null) {
							demoStage.act();
							demoStage.draw();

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

}
