package com.seltavik.game.theme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.interfaces.InAppDialogCallback;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.utility.ThemeLauncher;

import java.math.BigDecimal;

public class GamePlayScreen extends AbstractScreen implements Screen, InputProcessor, DialogDismiss, GdxCall {

	private Skin skin;
	private Stage stage, dialogueStage;

	private Dialog alertDialog, pauseDialog, settingDialog, timeBoosterDialog;

	private boolean isScreenOnFocus = false;

	private boolean closeButtonOfTimeBoosterPress = false;

	private Group scoreGroup, timeGroup;

	private boolean hideTimeBooster = false;

	private Image commonScoreIconBackgroundImage;

	private int userScore = 0;

	private int inAppThoroughTimeBoosterPrice;

	private int inAppThoroughTimeBoosterTime;

	private int minimumScoreRequired = 0;

	private Table innerTable;

	public ClickListener clickListener;

	// Time Difference
	public static double evObjectSeconds = 0;
	public static double brainObjectSeconds = 0;

	public void initTopBarIcons() {
		// Initializing all icons

		scoreGroup = new Group();
		timeGroup = new Group();
		innerTable = new Table();
		innerTable.right();
		innerTable.align(Align.center);
		innerTable.padLeft(EvConstant.SCREEN_GRAPHICS_WIDTH / 30f);
		innerTable.padRight(EvConstant.SCREEN_GRAPHICS_WIDTH / 30f);

		Button btnPause = EvWidget.getInstance().createButton(skin,
				new Image(ThemeLauncher.getInstance().circularButtonBgTexture),
				new Image(ThemeLauncher.getInstance().commonPauseIconTexture),
				Align.right, "pauseTopBarIcon", clickListener);
		EvWidget.getInstance().AddActorToTable(innerTable, btnPause, 12f, 19.5f);

		Table alignDracoinlabel = new Table();
		ThemeLauncher.getInstance().dracoinLabel = EvWidget.getInstance().createTextlabel(skin, "       " + UserDBProvider.getInstance()
				.getUserController().getDracoinsBalance(), "arialblack", Color.WHITE, 0.3f, Align.center,"dracoinTopBarIcon",clickListener);
		ThemeLauncher.getInstance().dracoinLabel.getStyle().background = new Image(ThemeLauncher.getInstance().topBarIcongsBgTexture)
				.getDrawable();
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

		ThemeLauncher.getInstance().timeLabel = EvWidget.getInstance().createTextlabel(skin, "       00:00", "arialblack",
				Color.WHITE, 0.3f, Align.center);
		ThemeLauncher.getInstance().timeLabel.getStyle().background = new Image(
				ThemeLauncher.getInstance().topBarIcongsBgTexture).getDrawable();
		Table alignTimeLabel = new Table();
		Stack timerMainStack = new Stack();
		timerMainStack.add(ThemeLauncher.getInstance().timeLabel);
		alignTimeLabel.align(Align.left);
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

	public void updateTimeDifferenceVariables() {
		evObjectSeconds = ThemeLauncher.getInstance().timerTaskCount;
		brainObjectSeconds = ThemeLauncher.getInstance().timerTaskCount;
	}

	// A watched video either grants the high time booster (while the booster dialog is open)
	// or adds the video reward dracoins.
	@Override
	public void giveRewardToUser(boolean showAd) {
		if (showAd) {
			if (timeBoosterDialog != null) {
				dracoinAwardsGameScreen(
						Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount("Time Booster High")),
						Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillValue("Time Booster High")));
				timeGroup.clearActions();
				timeGroup.addAction(Actions.rotateTo(0));
			} else {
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
		if (pauseDialog != null){
			pauseDialog.hide();
			pauseDialog.clear();
			pauseDialog.remove();
			pauseDialog = null;
		}
		if (!wasAdLoaded){
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS,
							0.4f);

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

				GdxLauncher.ADFREE_ALERT_INCREMENTER = 1;
			} else {
				GdxLauncher.ADFREE_ALERT_INCREMENTER++;
				EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS,
						0.4f);
			}

	}

	@Override
	public void dismiss() {

	}

	@Override
	public void dismiss(String action) {
		switch (action) {

		case "watchVideo":
			destroyAlert();
			launcher.callVideoAdDialog(this);
			break;
		case "buyAdfreeCancelPack":
			destroyAlert();
			EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS,
					0.4f);
			break;

		case "buyPremiumFeature":
			destroyAlert();
			callForInApp();
			break;

		case "apprateOuterAction":
			isScreenOnFocus = true;
			break;

		case "buyAdfreePack":
			destroyAlert();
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

			EvCommon.getInstance().executeInApp(launcher, "com.seltavik.game.removeads", adfreePackPurchaseCallBack, null);

			break;

		case "adfreePackRestore":
			destroyAlert();
			launcher.setAppAdFree();
			launcher.restartApp();
			break;

		case "apprateNoAction":
			if (timeBoosterDialog == null) {
				ThemeLauncher.getInstance().pause = false;
			}
			break;
		}

	}

	private void destroyAlert() {
		if (alertDialog != null) {
			alertDialog.hide();
			alertDialog.clear();
			alertDialog.cancel();
			alertDialog.remove();
			alertDialog = null;
		}
	}

	public int[] splitTimeToComponents(BigDecimal biggy) {
		long longVal = biggy.longValue();
		int hours = (int) longVal / 3600;
		int remainder = (int) longVal - hours * 3600;
		int mins = remainder / 60;
		remainder = remainder - mins * 60;
		int secs = remainder;

		int[] ints = { hours, mins, secs };
		return ints;
	}

	private void timeBoosterDialog() {

		DialogDismiss dd = new DialogDismiss() {

			@Override
			public void dismiss() {
			}

			@Override
			public void dismiss(String action) {
				switch (action) {
				case "buyTimeLow":
					dracoinCalculationGameScreen(
							Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount("Time Booster Low")),
							Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillValue("Time Booster Low")));
					timeGroup.clearActions();
					timeGroup.addAction(
							Actions.repeat(-1, Actions.sequence(Actions.rotateTo(20, 1), Actions.rotateTo(-35, 1))));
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

				case "closeDialog":
					launcher.levelCleared = false;
					closeButtonOfTimeBoosterPress = true;
					ThemeLauncher.getInstance().levelFailedSound();
					UserDBProvider.getInstance().getEpisodeController().updateLevelScore(
							launcher.episode.getCategoryID(), launcher.episode.getScore(),
							launcher.episode.getCurrentLevel(), userScore);
					launcher.episode = UserDBProvider.getInstance().getEpisodeController()
							.getDetail(launcher.episode.getCategoryID());
					dialogueStage = null;
					stage = null;
					EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.SCORECARDSCREEN,
							0.4f);
					break;
				case "timeBoosterVideoWatch":
					if (launcher.checkInternet(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgFeatureRequiresInternet"), true)) {
						launcher.callVideoAdDialog(GamePlayScreen.this);
					}
					break;
				}
			}
		};
		timeBoosterDialog = EvCommon.getInstance().getTimeBoosterDialog(launcher, dialogueStage, skin, dd);
		ThemeLauncher.getInstance().pause = true;

	}

	public boolean dracoinCalculationGameScreen(int diamondPrice, int timeGive) {
		// Spends dracoins on a time booster; opens the in-app store if the balance is short
		boolean status;
		int currentDracoinBalance = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
		if (currentDracoinBalance >= diamondPrice) {
			status = true;
			hideTimeBooster = true;
			UserDBProvider.getInstance().getUserController().setDracoinsBalance(currentDracoinBalance - diamondPrice);
			ThemeLauncher.getInstance().dracoinLabel
					.setText("       " + (currentDracoinBalance - diamondPrice));
			launcher.coinReduceSound();

			ThemeLauncher.getInstance().timerTaskCount = timeGive;
			updateTimeDifferenceVariables();
			ThemeLauncher.getInstance().pause = false;
			gameTimeProcessing();
		} else {
			status = false;
			inAppThoroughTimeBoosterPrice = diamondPrice;
			inAppThoroughTimeBoosterTime = timeGive;
			callForInApp();
		}
		return status;
	}

	public boolean dracoinAwardsGameScreen(int diamondAward, int timeGive) {
		// Grants a time booster as a reward, without charging dracoins
		boolean status = true;
		UserDBProvider.getInstance().getUserController().getDracoinsBalance();
		hideTimeBooster = true;

		ThemeLauncher.getInstance().pause = false;

		ThemeLauncher.getInstance().timerTaskCount = timeGive;
		updateTimeDifferenceVariables();

		gameTimeProcessing();

		return status;

	}

	private void callForInApp() {
		InAppDialogCallback inAppCallback = new InAppDialogCallback() {
			@Override
			public void purchaseComplete() {
				System.out.print("Call reaches here");
				launcher.coinReduceSound();
				ThemeLauncher.getInstance().dracoinLabel.setText(
						"       " + UserDBProvider.getInstance().getUserController().getDracoinsBalance());
				EvCommon.getInstance().callAppirater(launcher, skin, dialogueStage, GamePlayScreen.this, "Enjoying @#@?",
						StaticObjectProvider.getInstance().getAppMessageController().getValue("msgRateOnDracoinPurchase"));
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
				if (launcher.inAppDialog != null) {
					launcher.inAppDialog.hide();
					launcher.inAppDialog.clear();
					launcher.inAppDialog.remove();
					launcher.inAppDialog = null;
				}
				if (timeBoosterDialog == null) {
					ThemeLauncher.getInstance().pause = false;
				}

			}
		};

		if (launcher.inAppDialog != null) {
			launcher.inAppDialog.hide();
			launcher.inAppDialog.clear();
			launcher.inAppDialog.remove();
			launcher.inAppDialog = null;
		}
		ThemeLauncher.getInstance().pause = true;
		if (dialogueStage != null) {
			EvCommon.getInstance().callInAppDialog(launcher, skin, dialogueStage,
					GamePlayScreen.this, inAppCallback, "Game Component Hit");
		}
	}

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
		ThemeLauncher.getInstance().pause = true;
		settingDialog = EvCommon.getInstance().getSettingDialog(launcher, dialogueStage, dd, true);
	}

}
