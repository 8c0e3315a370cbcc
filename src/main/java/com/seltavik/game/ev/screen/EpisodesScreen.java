package com.seltavik.game.ev.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.PagedScrollPane;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.super_theme.pojo.Episode;

import java.util.List;

/**
 * This class is used to display the list of the episodes. It lies just after
 * the Home-Page.
 */
public class EpisodesScreen extends AbstractScreen {

	/** The background color values */
	private int[] bgColorArray;
	/** The text color values */
	private int[] textColorArray;

	/** The delay time, for back key pressing effect */
	private float keyBackDelayTime = 0;
	/** The episode header texture */
	private Texture episodeHeaderLabelTexture;
	/** The episode tile background texture */
	private Texture episodesIconTexture;
	/** The lock texture */
	private Texture lockTexture;
	/** The background color of the setting button */
	private String settingBgColor;
	/** The paged scroll pane of the episodes */
	private PagedScrollPane scrollPane;
	/** The background texture of the setting button */
	private Texture settingBGtexture;
	/** The setting icon texture */
	private Texture settingsIconTexture;
	/** The setting window */
	private Dialog settingDialog;
	/** The Position of the current episode */
	private int currentEpisodePosition = 0;
	/** The level label */
	private Label levelLabel;

	/**
	 * Instantiates a new episodes screen and creates the reference to the
	 * GdxLauncher object, to refer the same instance of assets
	 * 
	 * @param launcher
	 *            the launcher
	 */
	public EpisodesScreen(GdxLauncher launcher) {
		super(launcher);
	}

	/**
	 * Order matters here. The setting button color must be picked before loadAssets builds its
	 * path, assets must be loaded before initializeAssets fetches them, and both color arrays must
	 * be set before the header, the level label and the first render read them.
	 */
	@Override
	public void show() {

		launcher.setEvent("Episode Page");

		// Hides the featured app ad
		launcher.showfeaturedApp(false);

		// Shows the banner ad
		launcher.showBannerAd(true, true);

		// Clear the previously loaded records
		if (launcher.episodeList != null && !launcher.episodeList.isEmpty())
			launcher.episodeList.clear();

		// Reload the episode records
		launcher.episodeList = UserDBProvider.getInstance()
				.getEpisodeController().getAllRecords();

		// Initializing the random icon background color
		initializeRandomIconBgColor();

		// Loading the episodes assets
		loadAssets();

		// Stop the game play music
		launcher.stopGamePlayMusic();

		// Random color set
		List<int[]> colorSet = StaticObjectProvider.getInstance()
				.getConfigController().getRandomColorSet();
		// Index 0 of the set is the clear color and index 1 is the text color, both as 0-255
		// channel values that are later divided by 255.
		bgColorArray = colorSet.get(0);
		textColorArray = colorSet.get(1);
		// Reset the delay time
		keyBackDelayTime = 0;

		// Table as fill parent
		Table containerTable = new Table();
		containerTable.setFillParent(true);

		// initializing the assets
		initializeAssets();

		// The pane uses a 0.25 fling time, no overscroll and 25 units between pages. The empty
		// pages before and after the tiles pad the ends of the strip.
		scrollPane = createScrollPane(0.25f, false, false, 25.0f);
		scrollPane.addEmptyPage(EvConstant.SCREEN_GRAPHICS_WIDTH / 9.00f);
		// Each episode becomes one page in list order, sized width/1.8 by height/3.
		for (int increment = 0; increment < launcher.episodeList.size(); increment++) {
			Table tableEpisodeElement = new Table();
			EvWidget.getInstance().AddActorToTable(tableEpisodeElement,
					getEpisodeTilesButton(launcher.episodeList.get(increment)),
					1.8f, 3.0f);
			scrollPane.addPage(tableEpisodeElement,
					EvConstant.SCREEN_GRAPHICS_WIDTH / 1.8f,
					EvConstant.SCREEN_GRAPHICS_HEIGHT / 3.0f);
		}

		if (launcher.episodeList.size() < EvConstant.MAX_EPISODE_COUNT) {
		}

		scrollPane.addEmptyPage(EvConstant.SCREEN_GRAPHICS_WIDTH / 7.0f);

		EvWidget.getInstance().AddActorToTable(
				containerTable,
				getEpisodeHeaderLabel(StaticObjectProvider.getInstance()
						.getConfigController().getEpisodeGoal()), 1.0f, 3.5f);
		containerTable.row();
		EvWidget.getInstance().AddActorToTable(containerTable, scrollPane,
				1.0f, 2.9f);

		// The flag is cleared before advancing, so a later return to this screen does not advance
		// again. The bound keeps episodeNumber at most the episode count.
		if (launcher.episode != null && launcher.unlockedNextEpisode) {
			launcher.unlockedNextEpisode = false;
			if (launcher.episodeNumber < launcher.episodeList.size()) {
				launcher.updateCurrentEpisode(++launcher.episodeNumber);
			}

		}
		currentEpisodePosition = launcher.episodeNumber;
		System.out.println("Current Episode No : "
				+ currentEpisodePosition);
		// Layout must run before setScrollX, because ScrollPane clamps the scroll to the maximum
		// computed by layout. Without it the offset could be clamped to zero.
		scrollPane.layout();
		// Positions 0 and 1 step by width/5.79. Later positions step by width/1.78 counted from
		// position 1. With a width of 1080, position 1 scrolls about 186.5 and position 3 scrolls
		// about 1213.5.
		if (currentEpisodePosition <= 1) {
			scrollPane.setScrollX((EvConstant.SCREEN_GRAPHICS_WIDTH / 5.79f)
					* currentEpisodePosition);
		} else {
			scrollPane
					.setScrollX((EvConstant.SCREEN_GRAPHICS_WIDTH / 1.78f)
							* (currentEpisodePosition - 1));
		}
		containerTable.row();
		EvWidget.getInstance().AddSpaceToTable(containerTable, 1.0f, 14.0f);
		containerTable.row();
		// The label starts with page 0's text, and the page-change listener replaces it
		// afterwards.
		EvWidget.getInstance().AddActorToTable(containerTable,
				createLevelLabel(0), 1.0f, 8.0f);
		stage.addActor(containerTable);

		stage.addActor(EvWidget.getInstance().createButton(skin,
				settingBGtexture, settingsIconTexture, "setting", 8.0f, 14.0f,
				1.09f, 1.08f, clickListener));

		Gdx.input.setInputProcessor(stage);
		// Catching the back key keeps the platform from leaving the app, so render can handle it
		// instead.
		Gdx.input.setCatchBackKey(true);

		EvActions.getInstance().setScreenStartAction(stage, EvConstant.SCREEN_FADEIN_ANIMATION_TIME);
	}

	@Override
	public void render(float delta) {

		// isKeyPressed stays true on every frame the key is held. The timer lets one press act
		// only once per KEYBACK_DELAY_TIME, measured from show or the last handled press.
		keyBackDelayTime += delta;
		// Clears the background with random color
		Gdx.gl.glClearColor(bgColorArray[0] / 255f, bgColorArray[1] / 255f,
				bgColorArray[2] / 255f, 1);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Applying the changes done on the stage
		stage.act(delta);
		// Drawing the changes done on the stage
		stage.draw();

		// If the back key is pressed
		if (Gdx.input.isKeyPressed(Keys.BACK)) {
			// Each press closes only one dialog, checked in the order FAQ, get-in-touch, settings.
			// The screen goes back to HOME only when none of them is open.
			if (keyBackDelayTime > EvConstant.KEYBACK_DELAY_TIME) {
				launcher.popSoundClicked();

				// If FAQ dialog instance is not null, then destroy it.
				if (launcher.faqDialog != null) {
					launcher.faqDialog.hide();
					launcher.faqDialog.clear();
					launcher.faqDialog.cancel();
					launcher.faqDialog.remove();
					launcher.faqDialog = null;
				}
				// If get-in-touch dialog instance is not null, then destroy it.
				else if (launcher.getInTouchDialog != null) {
					launcher.getInTouchDialog.hide();
					launcher.getInTouchDialog.clear();
					launcher.getInTouchDialog.remove();
					launcher.getInTouchDialog = null;
				}
				// If Setting dialog instance is not null, then destroy it.
				else if (settingDialog != null) {
					settingDialog.hide();
					settingDialog.clear();
					settingDialog.remove();
					settingDialog = null;
				} else {
					EvActions.getInstance().setScreenEndAction(this, launcher,
							stage, GdxLauncher.STATE.HOME, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
				}
				// Reset the delay time
				keyBackDelayTime = 0;
			}
		}

	}

	@Override
	public void update(float delta) {

	}

	@Override
	public void loadAssets() {

		// These paths must match the ones in initializeAssets exactly. finishLoading blocks until
		// everything is loaded, so the later get calls can succeed.
		assetManager
				.load("Standard_component/"
						+ "EPISODE/"
						+ StaticObjectProvider.getInstance()
								.getStandardComponentController()
								.getValue("episodebg"), Texture.class);
		assetManager
				.load("Standard_component/"
						+ "EPISODE/"
						+ StaticObjectProvider.getInstance()
								.getStandardComponentController()
								.getValue("episodeheader"), Texture.class);
		assetManager.load("Template/Background/Circular/"
				+ settingBgColor, Texture.class);
		assetManager.load("Template/Icon/"
				+ StaticObjectProvider.getInstance()
						.getCommonElementController().getValue("commonevicon"),
				Texture.class);
		assetManager.load("Custom/lock.png", Texture.class);
		assetManager.finishLoading();

	}

	@Override
	public void dispose() {

		episodesIconTexture.dispose();
		episodeHeaderLabelTexture.dispose();
		assetManager.dispose();
		settingsIconTexture.dispose();
		settingBGtexture.dispose();
		stage.dispose();
		skin.dispose();
		scrollPane = null;

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void initializeAssets() {

		episodesIconTexture = assetManager
				.get("Standard_component/"
						+ "EPISODE/"
						+ StaticObjectProvider.getInstance()
								.getStandardComponentController()
								.getValue("episodebg"), Texture.class);
		episodesIconTexture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		episodeHeaderLabelTexture = assetManager
				.get("Standard_component/"
						+ "EPISODE/"
						+ StaticObjectProvider.getInstance()
								.getStandardComponentController()
								.getValue("episodeheader"), Texture.class);
		episodeHeaderLabelTexture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		settingBGtexture = assetManager.get(
				"Template/Background/Circular/" + settingBgColor,
				Texture.class);
		settingBGtexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		settingsIconTexture = assetManager
				.get("Template/Icon/"
						+ StaticObjectProvider.getInstance()
								.getCommonElementController()
								.getValue("commonevicon"), Texture.class);
		settingsIconTexture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

		lockTexture = assetManager.get("Custom/lock.png", Texture.class);
	}

	@Override
	public void initializeRandomIconBgColor() {

		// A new random value is drawn on every show, so the setting button background can differ
		// between visits.
		settingBgColor = StaticObjectProvider.getInstance()
				.getCommonElementController().getRandomValue("backgroundcolor");

	}

	/**
	 * Creates a scroll pane to be shown in episode window
	 * 
	 * @param flingTime
	 *            the fling time
	 * @param overScrollX
	 *            the over scroll x
	 * @param overScrollY
	 *            the over scroll y
	 * @param pageSpacing
	 *            the page spacing
	 * @return the paged scroll pane
	 */
	private PagedScrollPane createScrollPane(float flingTime,
			boolean overScrollX, boolean overScrollY, float pageSpacing) {

		// Page changes only rewrite the level label. The try keeps an exception in the label
		// update from leaving the listener.
		PagedScrollPane.OnPageChangeListener pageChangeListener = new PagedScrollPane.OnPageChangeListener() {
			@Override
			public void onPageChange(int page) {
				try {
					levelLabel.setText(getLevelIndicatorText(page));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		PagedScrollPane scrollPane = new PagedScrollPane(pageChangeListener,
				true);
		scrollPane.setFlingTime(flingTime);
		scrollPane.setOverscroll(overScrollX, overScrollY);
		scrollPane.setPageSpacing(pageSpacing);

		return scrollPane;
	}

	/**
	 * Gets the level indicator text for the page
	 * 
	 * @param page
	 *            the page
	 * @return the level indicator text for the page
	 */
	private String getLevelIndicatorText(int page) {
		String levelText = "";
		// Pages at or past the episode count get an empty text. This method also sets
		// currentEpisodePosition, which the episode click uses.
		if (page < launcher.episodeList.size()) {
			currentEpisodePosition = page;
			// With 20 levels per episode, page 2 gives "Level 41 - 60".
			String levelStart = String.valueOf((page * EvConstant.LEVEL_PER_EPISODE) + 1);
			String levelEnd = String.valueOf(Integer.parseInt(levelStart) + EvConstant.LEVEL_PER_EPISODE
					- 1);
			levelText = "Level " + levelStart + " - " + levelEnd;
		}
		return levelText;
	}

	/**
	 * Gets the episode tiles button
	 * 
	 * @param episode
	 *            the episode
	 * @return the episode tiles button
	 */
	private Button getEpisodeTilesButton(final Episode episode) {

		// The tile text is the episode's category ID, colored (54/255, 0, 1).
		Label label = EvWidget.getInstance().createTextlabel(skin,
				episode.getCategoryID(), "arialblack", 0.4f,
				54.0f / 255.0f, 0, 1, 0.37f, Align.center);
		label.setWrap(true);
		Table table = new Table();
		EvWidget.getInstance().AddActorToTable(table, label, 80.0f, 80.0f,
				80.0f, 80.0f);

		Button button = EvWidget.getInstance().createButton(skin,
				new Image(episodesIconTexture), table, "episode", clickListener);
		// The click handler reads the episode back from this user object.
		button.setUserObject(episode);
		button.row();
		return button;

	}

	/**
	 * Gets the episode header label
	 * 
	 * @param headerText
	 *            the header text
	 * @return the episode header label
	 */
	private Table getEpisodeHeaderLabel(String headerText) {

		// Episode header image at the top of scroll pane header
		Table tableHeaderImage = new Table();
		tableHeaderImage.top();
		EvWidget.getInstance().AddActorToTable(tableHeaderImage,
				new Image(episodeHeaderLabelTexture), 1.18f, 5.0f);

		// Episode generic header text
		Label episodeGenericHeaderTextLabel = EvWidget.getInstance()
				.createTextlabel(skin, headerText, "arialblack",
						textColorArray[0]/255f, textColorArray[1]/255f,
						textColorArray[2]/255f, 1, 0.30f, Align.center);
		episodeGenericHeaderTextLabel.setWrap(true);

		Table tableHeaderText = new Table();
		tableHeaderText.bottom();
		EvWidget.getInstance().AddActorToTable(tableHeaderText,
				episodeGenericHeaderTextLabel, 1.33f, 5.0f);

		// The scroll pane header
		Table tableHeader = new Table();
		// Stacking overlays the text on the header image. The image sits at the top of its cell
		// and the text at the bottom.
		tableHeader.stack(tableHeaderImage, tableHeaderText).expand().fill();
		tableHeader.row();
		return tableHeader;
	}

	/**
	 * Adds a "Coming Soon" tile to the scroll pane
	 */
	private void addComingSoonTiles() {

		// This page has the same size as an episode tile, so every page in the pane stays the same
		// width.
		Table tableEpisodeElement = new Table();
		EvWidget.getInstance().AddActorToTable(tableEpisodeElement,
				getCommingSoonTilesButton(), 1.8f, 3.0f);
		scrollPane.addPage(tableEpisodeElement,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 1.8f,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / 3.0f);

	}

	/**
	 * Gets the "Coming Soon" tile button
	 * 
	 * @return the commming soon tiles button
	 */
	private Button getCommingSoonTilesButton() {

		Label label = EvWidget.getInstance().createTextlabel(skin,
				"Coming Soon..", "arialblack", 103.0f / 255.0f,
				128.0f / 255.0f, 159.0f / 255.0f, 1, 0.37f, Align.center);
		label.setWrap(true);

		Table tableLock = new Table();
		tableLock.right();
		tableLock.top();
		EvWidget.getInstance().AddActorToTable(tableLock,
				new Image(lockTexture), 10.0f, 17.0f);

		Table tableMessage = new Table();
		EvWidget.getInstance().AddActorToTable(tableMessage, tableLock, 10.0f,
				17.0f);
		tableMessage.add(tableLock).align(Align.topRight);
		tableMessage.row();
		EvWidget.getInstance().AddActorToTable(tableMessage, label, 0.0f,
				80.0f, 80.0f, 80.0f, Align.top);

		Button button = EvWidget.getInstance().createButton(skin,
				new Image(episodesIconTexture), tableMessage,
				"episodeComingSoon", clickListener);

		button.row();
		return button;

	}

	/**
	 * Creates the level label for the given episode position.
	 * 
	 * @param episodePosition
	 *            the episode position
	 * @return the label
	 */
	private Label createLevelLabel(int episodePosition) {
		levelLabel = EvWidget
				.getInstance()
				.createTextlabel(skin,
						getLevelIndicatorText(episodePosition),
						"satanickNormal",
						textColorArray[0]/255f, textColorArray[1]/255f,
						textColorArray[2]/255f, 1, 0.4f, Align.center);

		return levelLabel;
	}

	/**
	 * The ClickListener
	 */
	private ClickListener clickListener = new ClickListener() {

		@Override
		public void clicked(InputEvent event, float x, float y) {

			launcher.popSoundClicked();
			// Dispatch goes by the actor name given in createButton. A null name would throw in a
			// String switch, and an unknown name does nothing.
			String callingType = event.getListenerActor().getName();

			switch (callingType) {

			case "episode":
				// The position comes from the last page change, or from launcher.episodeNumber as
				// set in show.
				launcher.updateCurrentEpisode(currentEpisodePosition);
				launcher.episode = (Episode) event.getListenerActor()
						.getUserObject();
				EvActions.getInstance().setScreenEndAction(EpisodesScreen.this,
						launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
				break;

			case "episodeComingSoon":
				launcher.showToast("More episodes are coming soon. Stay tuned!");
				break;

			case "setting":
				DialogDismiss dialogDismiss = new DialogDismiss() {

					@Override
					public void dismiss(String tag) {

					}

					@Override
					public void dismiss() {
						// Setting the field to null lets the back key skip this dialog and fall
						// through to leaving the screen.
						if (settingDialog != null) {
							settingDialog.hide();
							settingDialog.clear();
							settingDialog.remove();
							settingDialog = null;
						}
					}
				};
				settingDialog = EvCommon.getInstance().getSettingDialog(
						launcher, stage, dialogDismiss, false);
				break;
			}

		}

	};

}
