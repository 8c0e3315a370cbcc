package com.seltavik.game.theme.screen;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.sprites.Board;
import com.seltavik.game.theme.sprites.BrainGoodie;
import com.seltavik.game.theme.sprites.Bucket;
import com.seltavik.game.theme.sprites.ButtonFeature;
import com.seltavik.game.theme.sprites.EvGoodie;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class GamePlayScreen extends AbstractScreen implements Screen,
		InputProcessor, DialogDismiss, GdxCall {

	private Stage stage, demoStage, demoStageForButtons, dialogueStage;
	private Stage wordBoxStage;
	private Dialog alertDialog, demoDialog, peekABooDialog;
	private boolean internalTriviaDialogOpen = false;
	private Bucket bucketObject[];
	private Board boardObject[];
	private Skin skin;
	private ButtonFeature smasherWeaponButtonObject, peekABooWeaponButtonObject;
	private Array<WordBoxDTO> touchButtons;
	private Image demoBrainGoodie, demoEvGoodie;
	private EvGoodie evGoodie;
	private BrainGoodie brainGoodie;
	private Array<WordBoxDTO> demoTouchedButtons;
	private boolean removeWordBoxFromStage = false;
	private boolean startSmasherWeaponAnimation = false;
	private int peekABooBucketIndex = -1;
	private int userScore = 0;
	private int minimumScoreRequired = 0;
	private final int BUCKET_SIZE = 3;
	private float time=0;
	private boolean triviaTransitionOneTimeCall = false;
	private Table peekABooWeaponTable;

	public GamePlayScreen(GdxLauncher launcher) {
		super(launcher);
		this.launcher = launcher;
	}

	/*
	 * Routes taps on buckets, weapons, goodies and top bar icons to their
	 * handlers, keyed by the name of the tapped actor.
	 */
	public ClickListener clickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			String callingType = event.getListenerActor().getName();
			switch (callingType) {

			case "firstBucketIcon":
				if(removeWordBoxFromStage != true) {
					startWordsInBucketMovementAnimation(bucketObject[0]);
					if (peekABooDialog != null) {
						ThemeLauncher.getInstance().peekABooBucketSound();
						ThemeLauncher.getInstance().pause = false;
						peekABooBucketIndex = 0;
						peekABooDialog.hide();
						peekABooDialog.remove();
						peekABooDialog.cancel();
						peekABooDialog = null;
						vibrateCorrectButtonsAfterUsingPeekABooWeapon(peekABooWeaponButtonObject.getGroup(), peekABooWeaponTable, "Peak a Boo");
					}
				}
				break;
			case "secondBucketIcon":
				if(demoDialog != null && demoTouchedButtons.size > 0) {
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
					for(int i = 0 ; i < demoTouchedButtons.size ; i++) {
						touchButtons.add(demoTouchedButtons.get(i));
						wordBoxStage.addActor(demoTouchedButtons.get(i).getGroup());
					}
					demoTouchedButtons.clear();
				}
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
			case "smasherWeaponIcon":
				if(demoDialog == null) {
					if(ThemeLauncher.getInstance().level7AndAbove) {
						if(removeWordBoxFromStage != true) {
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
			case "peekABooWeaponIcon":
				if(demoDialog == null) {
					if(removeWordBoxFromStage != true) {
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
			case "evGoodieIcon":
				if(demoDialog == null) {
					evGoodie.removeGoodie();
					userScore = (int) (userScore + (0.01*minimumScoreRequired));
					scoreStarFlyingAnimation(evGoodie.getImage().getX(),
							evGoodie.getImage().getY(),
							evGoodie.getImage().getWidth(),
							evGoodie.getImage().getHeight(),
							"+"+(0.01*minimumScoreRequired) , ThemeLauncher.getInstance().darkGreenColor, userScore, 1.0f, false);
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

			case "brainGoodieIcon":
				if(demoDialog == null) {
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
}
