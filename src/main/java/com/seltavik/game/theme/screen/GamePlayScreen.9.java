package com.seltavik.game.theme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.sprites.Board;
import com.seltavik.game.theme.sprites.BrainGoodie;
import com.seltavik.game.theme.sprites.BrickDelusion;
import com.seltavik.game.theme.sprites.Bucket;
import com.seltavik.game.theme.sprites.ButtonFeature;
import com.seltavik.game.theme.sprites.EvGoodie;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class GamePlayScreen extends AbstractScreen implements Screen,
		InputProcessor, DialogDismiss,GdxCall {

	private Stage delusionStage;

	private BrainGoodie brainGoodie;

	private BrickDelusion brickDelusionObject;

	private EvGoodie evGoodie;

	private Table topBarTable;

	private Table weaponsTable, smasherWeaponTable;

	private ButtonFeature peekABooWeaponButtonObject,
			smasherWeaponButtonObject, collectRightJokerWeaponButtonObject;

	private Skin skin;

	private boolean removeLevelScreenIndicator = false;

	private boolean tilesDemoShown = false;

	private Board[] boardObject;

	private Bucket[] bucketObject;

	private Stage demoStageForButtons;

	private Stage dialogueStage;

	private Dialog levelIndicatorDialog;

	private boolean leveStripDialogShown = false;

	private boolean callDemoScreenForIce = false, callDemoScreenForEv = false,
			callDemoScreenForBrain = false;

	private Stage demoStage;

	private Dialog demoDialog;

	private WordBoxDTO iceDemoButton;

	private Stage wordBoxStage;

	private Image demoEvGoodie, demoBrainGoodie;

	private float levelStripTimer = -1;

	public void callDemoScreenForBucket() {
		Label boardLabel = EvWidget.getInstance().createTextlabel(skin,
				StaticObjectProvider.getInstance().getAppMessageController()
						.getValue("msgHelpHowToPlay2"), "arialblack",
				Color.WHITE, .28f, Align.center);
		Image handDownImage = ThemeLauncher.getInstance().handDownImage;
		handDownImage.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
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
		for (int i = 0; i < 3; i++) {
			demoStageForButtons.addActor(boardObject[i].getBoardButton());
			demoStageForButtons.addActor(bucketObject[i].getBucket());
		}

		demoDialog.setTouchable(Touchable.disabled);
		demoDialog.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				super.clicked(event, x, y);
				if (demoDialog != null) {
				}

			}

		});

	}

	public void callDemoScreenForEv() {

		launcher.preferences.putBoolean("evDemoShown", true).flush();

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
		demoDialog.setTouchable(Touchable.disabled);
	}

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

	public void callDemoScreenForIce() {

		launcher.preferences.putBoolean("iceDemoShown", true).flush();

		ThemeLauncher.getInstance().pause = true;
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
			demoStage.getActors()
			.get(i).addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) 
				{	
					super.clicked(event, x, y);
					System.out.println("Demo 1");
					if (demoDialog != null) 
					{
						demoStage.clear();
						demoDialog.hide();
						demoDialog.remove();
						demoDialog.cancel();
						demoDialog = null;
						callLabelForIceButtonDemo();
					}
				}
			});
		}


	}

	public void callLabelForIceButtonDemo() {

		demoStage.clear();

		wordBoxStage.addActor(iceDemoButton.getGroup());
		delusionStage.addActor(brickDelusionObject.getIceButton());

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

		Vector2 smasherWeaponTableCoord = smasherWeaponTable.localToParentCoordinates(new Vector2(
				weapontableCoord.x, weapontableCoord.y));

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

		smasherWeaponButtonObject.removeGreyLayer();
		Group gp = smasherWeaponButtonObject.getGroup();
		gp.setPosition(buttonCoord.x, buttonCoord.y);
		demoStage.addActor(gp);

		demoDialog.setTouchable(Touchable.disabled);

		iceDemoButton.getWordBoxButton().setTouchable(Touchable.disabled);
		brickDelusionObject.getIceButton().setTouchable(Touchable.disabled);

		// only the smasher button, added last, stays touchable
		for (int i = 0; i < demoStage.getActors().size - 1; i++) {

			demoStage.getActors().get(i).setTouchable(Touchable.disabled);
		}

	}

	public void updateDemoScreenBooleans() {
		if (ThemeLauncher.getInstance().level2To3
				|| ThemeLauncher.getInstance().level4To6
				|| ThemeLauncher.getInstance().level7AndAbove) {
			tilesDemoShown = true;
			launcher.preferences.putBoolean("tilesDemoShown",
					tilesDemoShown).flush();
		}

		if (ThemeLauncher.getInstance().level4To6
				|| ThemeLauncher.getInstance().level7AndAbove) {
			launcher.preferences.putBoolean("evDemoShown", true)
					.flush();
		}

		if (ThemeLauncher.getInstance().level7AndAbove) {
			launcher.preferences.putBoolean("brainDemoShown", true)
					.flush();
		}

	}

	public void disableWeaponButtons() {

		peekABooWeaponButtonObject.getGroup().setTouchable(Touchable.disabled);
		smasherWeaponButtonObject.getGroup().setTouchable(Touchable.disabled);
		collectRightJokerWeaponButtonObject.getGroup().setTouchable(
				Touchable.disabled);

	}

	public void callTapLevelIndicator() {
		DialogDismiss dDis = new DialogDismiss() {

			@Override
			public void dismiss(String caller) {

			}

			@Override
			public void dismiss() {
				removeLevelScreenIndicator = true;
				levelStripTimer = -1;
			}
		};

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

	public void callNonTapLevelIndicator() {
		EvCommon.getInstance().callTransitionDialog(launcher, dialogueStage,
				skin, EvConstant.TRANSITION_DIALOG_CONSTRAINT_LEVEL_INDICATOR,
				1.2f, 2.6f,
				StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplaylevelindicator"),
				"Level " + launcher.episode.getCurrentLevel(),
				StaticObjectProvider.getInstance().getConfigController()
						.getLevelGoal(), null, "levelStripTransition");
		leveStripDialogShown = true;
		removeLevelScreenIndicator = true;
		levelStripTimer = -1;
	}
	
	public interface DialogCallback {

		void restartLevel();

		void close();

		void exitGame();
	}
}
