package com.seltavik.game.ev.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.theme.utility.ThemeLauncher;

/**
 * This class is the loading screen, which is displayed before the game play
 * screen.
 */
public class LoaderScreen extends AbstractScreen {

	/** The width of the wave */
	private int waveWidth;
	/** The height of the wave */
	private int waveHeight;
	/** The texture of the wave */
	private Texture loaderWaveFillTexture;
	/** The texture of the loading screen */
	private Texture loaderTexture;

	/** The loader */
	private String loader;
	/** The shape renderer. Covers the area above the waves */
	private ShapeRenderer shapeRenderer;
	/** The wave image that was repositioned last */
	private Image previousImage;

	/** The Constant HEIGHT_TO_WIDTH_RATIO */
	private final int HEIGHT_TO_WIDTH_RATIO = 1;
	/** The Constant NUMBER_OF_WAVES_ON_SCREEN */
	private final int NUMBER_OF_WAVES_ON_SCREEN = 2;
	/** The Constant TIME_LOADER */
	private final float TIME_LOADER = 4;

	/** The image wave */
	Image[] imageWave = new Image[NUMBER_OF_WAVES_ON_SCREEN * 2];
	/** The pixel per frame */
	private float pixelPerFrame = 1;

	/**
	 * Instantiates a new loader screen and creates the reference to the
	 * GdxLauncher object, to refer the same instance of assets
	 * 
	 * @param launcher
	 *            the launcher
	 */
	public LoaderScreen(GdxLauncher launcher) {
		super(launcher);

	}

	/**
	 * The loader image name must be picked before loadAssets, because the asset path is built from
	 * it.
	 */
	@Override
	public void show() {

		// Hides the featured app ad
		launcher.showfeaturedApp(false);

		// New instance of ShapeRenderer
		shapeRenderer = new ShapeRenderer();

		// Initializing the random loading screen image
		initializeRandomIconBgColor();

		// Loading the loading screen assets
		loadAssets();

		// Reset the level cleared state
		launcher.levelCleared = false;

		// Initializing the assets
		initializeAssets();

		// Loading some data for the game
		loadDataForGame(launcher);

		// Adding the image as the background of the loading screen
		stage.addActor(EvWidget.getInstance().createImage(loaderTexture, 1, 1,
				EvConstant.SCREEN_GRAPHICS_WIDTH,
				EvConstant.SCREEN_GRAPHICS_HEIGHT));

		// Four tiles, each half the screen wide and half as high, start at x = -w, 0, w and 2w.
		// With a width of 1080, w is 540.
		for (int i = 0; i < imageWave.length; i++) {
			waveWidth = EvConstant.SCREEN_GRAPHICS_WIDTH
					/ NUMBER_OF_WAVES_ON_SCREEN;
			waveHeight = EvConstant.SCREEN_GRAPHICS_HEIGHT
					/ NUMBER_OF_WAVES_ON_SCREEN;
			imageWave[i] = new Image(loaderWaveFillTexture);
			imageWave[i].setSize(waveWidth, waveHeight);
			imageWave[i].setPosition(waveWidth * i - waveWidth, 0);
			stage.addActor(imageWave[i]);
		}

		// Movement is per frame, not per second. A screen 1920 high moves 8 units a frame, and the
		// step never drops below 1.
		pixelPerFrame = EvConstant.SCREEN_GRAPHICS_HEIGHT / 240f;

		if (pixelPerFrame < 1) {
			pixelPerFrame = 1;
		}

	}

	@Override
	public void render(float delta) {

		// Clears the background with black
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		if (imageWave != null || previousImage != null) {
			for (int i = 0; i < imageWave.length; i++) {
				// A wave that moved off the right edge goes behind the last one
				if (imageWave[i].getX() > waveWidth
						* NUMBER_OF_WAVES_ON_SCREEN) {
					if (previousImage == null)
						previousImage = imageWave[0];
					imageWave[i].setPosition(
							previousImage.getX() - (waveWidth),
							imageWave[i].getY());
					previousImage = imageWave[i];
				}
				imageWave[i].setPosition(imageWave[i].getX() + pixelPerFrame,
						imageWave[i].getY() + pixelPerFrame);
				// The first tile to rise above the screen top starts the switch to gameplay, and
				// the break skips the remaining tiles for this frame.
				if (imageWave[i].getY() > EvConstant.SCREEN_GRAPHICS_HEIGHT) {
					EvActions.getInstance().setScreenEndAction(this, launcher,
							stage, GdxLauncher.STATE.GAMEPLAY, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
					break;
				}

			}
		}

		if (stage != null)
			stage.act();
		if (stage != null)
			stage.draw();
		// The black rectangle covers everything above tile 1's top edge, so the waves look like a
		// fill rising over the loader image.
		if (shapeRenderer != null) {
			shapeRenderer.begin(ShapeType.Filled);
			shapeRenderer.setColor(0, 0, 0, 1);
			shapeRenderer.rect(0, waveHeight + imageWave[1].getY(),
					EvConstant.SCREEN_GRAPHICS_WIDTH,
					EvConstant.SCREEN_GRAPHICS_HEIGHT - waveHeight);
			shapeRenderer.end();
		}

	}

	@Override
	public void update(float delta) {

	}

	@Override
	public void loadAssets() {

		assetManager
				.load("Config/Loading Screen/" + loader, Texture.class);
		assetManager.load("Custom/wave_fill.png", Texture.class);
		assetManager.finishLoading();

	}

	@Override
	public void dispose() {

		previousImage = null;
		loaderTexture.dispose();
		loaderWaveFillTexture.dispose();
		shapeRenderer.dispose();
		assetManager.dispose();
		shapeRenderer = null;
		imageWave = null;
		stage.dispose();
		skin.dispose();
		stage = null;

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

		loaderTexture = assetManager.get("Config/Loading Screen/"
				+ loader, Texture.class);
		loaderTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		loaderWaveFillTexture = assetManager.get("Custom/wave_fill.png",
				Texture.class);
		loaderWaveFillTexture.setFilter(TextureFilter.Linear,
				TextureFilter.Linear);

	}

	@Override
	public void initializeRandomIconBgColor() {

		loader = StaticObjectProvider.getInstance().getConfigController()
				.getRandomValue("Loading Screen");

	}

	/**
	 * Loads data for the game
	 * 
	 * @param launcher
	 *            the launcher
	 */
	private void loadDataForGame(GdxLauncher launcher) {

		// Game play data is fetched here in show, before the first wave frame is drawn.
		ThemeLauncher.getInstance().getGamePlayScreenData(launcher);

	}
}
