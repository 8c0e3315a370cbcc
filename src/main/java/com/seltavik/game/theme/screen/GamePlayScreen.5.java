package com.seltavik.game.theme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.Timer;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.sprites.BrainGoodie;
import com.seltavik.game.theme.sprites.Bucket;
import com.seltavik.game.theme.sprites.ButtonFeature;
import com.seltavik.game.theme.sprites.EvGoodie;
import com.seltavik.game.theme.sprites.WordBox;
import com.seltavik.game.theme.utility.ThemeLauncher;

import java.math.BigDecimal;

public class GamePlayScreen extends AbstractScreen implements Screen,
		InputProcessor, DialogDismiss, GdxCall {
	private SpriteBatch batch;
	private ShapeRenderer shapeRenderer;
	private Stage stage, wordBoxStage, delusionStage, dialogueStage,
			evGoodiesStage, brainGoodiesStage;
	private OrthographicCamera camera;

	private Array<WordBoxDTO> touchButtons;
	private float timeFrame;
	private int timerFrameCounter = 0;
	private BrainGoodie brainGoodie;
	private EvGoodie evGoodie;
	private Skin skin;

	private Image commonScoreIconBackgroundImage;
	private Image commonSmasherIconImage;

	private TextureRegion timerTextureRegion;

	private Table smasherWeaponTable, peekABooWeaponTable, collectRightJokerWeaponTable;

	private Button wordBoxTimerButton;
	private Label wordBoxTimerLabel;
	private int wordBoxTimerCounter = 4;
	private Timer wordBoxTimer;
	private ButtonFeature smasherWeaponButtonObject, peekABooWeaponButtonObject, collectRightJokerWeaponButtonObject;
	private Array<String> entityNames;
	private Bucket bucketObject[];
	private Dialog pauseDialog, alertDialog, settingDialog, eduBankDialog,
			timeBoosterDialog, levelIndicatorDialog;
	private WordBox wordBoxObject;
	private Group timeGroup;
	private boolean isScreenOnFocus = false, internalTriviaDialogOpen = false , playClockSound = false;
	private float levelStripTimer = -1.0f;
	public ClickListener clickListener;

	public int generateRandomNumberForButtons() {
		int num = 100;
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
					num = generateRandomNumberForButtons();
				}
			}
		}
		return num;
	}

	public int generateRandomNumberForBrickDelusion() {
		int num = 100;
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
	
	public Table initSmasherWeapon() {
		smasherWeaponTable = new Table();
		smasherWeaponTable.center();
		commonSmasherIconImage = new Image(ThemeLauncher.getInstance().commonSmasherWeaponIconTexture);
		smasherWeaponButtonObject = new ButtonFeature(ThemeLauncher
				.getInstance().commonSmasherWeaponIconTexture,
				EvConstant.SCREEN_GRAPHICS_WIDTH,
				EvConstant.SCREEN_GRAPHICS_HEIGHT, UserDBProvider
						.getInstance().getPremiumController()
						.getBalance("Sneak Peak"), skin, false, true,
				"smasherWeaponIcon", clickListener, ThemeLauncher.getInstance().grayHammerIconTexture);
		EvWidget.getInstance().AddActorToTable(smasherWeaponTable,
				smasherWeaponButtonObject.getGroup(), 10, 17,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 50);
		return smasherWeaponTable;
	}
	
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

	public Table initWordBoxTimer() {
		Table table = new Table();
		table.center();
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
		wordBoxTimerButton.setVisible(false);
		return table;
	}

	public void gameTimeProcessing() {
		if (ThemeLauncher.getInstance().timerTask != null) {
			ThemeLauncher.getInstance().timerTask.stop();
			ThemeLauncher.getInstance().timerTask.clear();
		}
		ThemeLauncher.getInstance().timerTask = new Timer();
		ThemeLauncher.getInstance().timerTask.scheduleTask(new Timer.Task() {
			@Override
			public void run() {
				if (!ThemeLauncher.getInstance().pause) {
					ThemeLauncher.getInstance().timerTaskCount--;
					if (ThemeLauncher.getInstance().timerTaskCount == 10) {
						launcher.timerSound();
						if (pauseDialog == null)
							playClockSound = true;
						timeGroup.addAction(Actions.repeat(-1, Actions
								.sequence(Actions.rotateTo(20, 1.0f), Actions
										.rotateTo(-35, 1.0f))));
					} else if (ThemeLauncher.getInstance().timerTaskCount >= 0) {
						if (ThemeLauncher.getInstance().timerTaskCount > 10)
							playClockSound = false;
						else
							if (pauseDialog == null)
								playClockSound = true;
						if (playClockSound)
							launcher.timerSound();
						int[] timeArr = splitTimeToComponents(new BigDecimal(
								ThemeLauncher.getInstance().timerTaskCount));
						String mins = (timeArr[1] + "");
						String secs = (timeArr[2] + "");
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
						playClockSound = false;
						timeGroup.clearActions();
						timeGroup.addAction(Actions.rotateTo(0));
						ThemeLauncher.getInstance().timerTask.stop();
						ThemeLauncher.getInstance().timerTask.clear();
						Timer.instance().clear();
					}

				} else {
					levelStripTimer++;
				}
			}
		}, 1.0f, 1.0f);
	}

	public void startWordBoxTimer() {
		timeFrame = 0.0f;
		timerFrameCounter = 0;
		wordBoxTimerCounter = 4;
		wordBoxTimerLabel.setText(wordBoxTimerCounter + "");
		wordBoxTimerButton.setVisible(true);
		if (wordBoxTimer != null) {
			wordBoxTimer.stop();
			wordBoxTimer.clear();
		}
		wordBoxTimer = new Timer();
		wordBoxTimer.scheduleTask(new Timer.Task() {

			@Override
			public void run() {
				if (!ThemeLauncher.getInstance().pause) {
					wordBoxTimerCounter--;
					// frame index of the timer animation follows the elapsed seconds
					timerFrameCounter = 5 - (wordBoxTimerCounter + 1);
					if (wordBoxTimerCounter >= 0) {
						if (wordBoxTimerCounter == 0)
							makeObjectsTouchDisabled();
						wordBoxTimerLabel.setText(wordBoxTimerCounter + "");
					} else {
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

	public void wordBoxTimerAnimation() {
		if (!ThemeLauncher.getInstance().pause) {
			if (timerFrameCounter < 5)
				timerTextureRegion = ThemeLauncher.getInstance().timerTextureRegion[timerFrameCounter];
			wordBoxTimerButton.clear();
			wordBoxTimerButton
					.stack(new Image(timerTextureRegion), wordBoxTimerLabel)
					.expand().fill();
		}
	}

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

	@Override
	public void resume() {
		Gdx.graphics.requestRendering();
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
	public boolean scrolled(int amount) {
		return false;
	}

	// draws the game play background at half opacity
	private void drawBackground(SpriteBatch batch) {
		batch.begin();
		Color c = batch.getColor();
		batch.setColor(c.r, c.g, c.b, 0.5f);
		batch.draw(ThemeLauncher.getInstance().gamePlayBgTexture, 0, 0,
				EvConstant.SCREEN_GRAPHICS_WIDTH,
				EvConstant.SCREEN_GRAPHICS_HEIGHT);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		if (camera != null)
			camera.update();
		stage.getViewport().update(width, height, true);
		wordBoxStage.getViewport().update(width, height, true);
		delusionStage.getViewport().update(width, height, true);
	}

	@Override
	public void dispose() {
		if (ThemeLauncher.getInstance().timerTask != null) {
			ThemeLauncher.getInstance().timerTask.stop();
			ThemeLauncher.getInstance().timerTask.clear();
		}
		playClockSound = false;
		if (stage != null)
			stage.dispose();
		wordBoxStage.dispose();
		delusionStage.dispose();
		if (dialogueStage != null)
			dialogueStage.dispose();
		evGoodiesStage.dispose();
		brainGoodiesStage.dispose();
		batch.dispose();
		shapeRenderer.dispose();
		skin.dispose();
		camera = null;
		ThemeLauncher.getInstance().timeIconImage = null;
		ThemeLauncher.getInstance().dracoinIconImage = null;
		ThemeLauncher.getInstance().scoreIconImage = null;
		commonScoreIconBackgroundImage = null;
		commonSmasherIconImage = null;
		bucketObject[0].disposeImage();
		bucketObject[1].disposeImage();
		bucketObject[2].disposeImage();
		brainGoodie.disposeImage();
		evGoodie.disposeImage();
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

}
