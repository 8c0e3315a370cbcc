/*
 * Shows the launcher's splash texture full screen on a white background, opens the game database
 * when shown, and starts the launcher's asset loading on the first rendered frame. show() must run
 * before render(), because it creates the sprite and batch and arms the timer by moving
 * elapsedTime from -1 to 0. After more than four seconds, render polls the launcher's asset
 * manager and, if update() reports completion, fades out to the home state.
 */
package com.seltavik.game.ev.screen;

import com.badlogic.gdx.utils.GdxRuntimeException;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.GameDbProvider;

/**
 * This class is used to display splash screen.
 */
public class SplashScreen extends AbstractScreen {

	/** The sprite bg. */
	private Sprite bgSprite;

	/** The elapsed time. */
	private float elapsedTime = -1;

	/** The game db extracted. */
	private boolean gameDBExtracted;

	/** The flag. */
	private boolean assetsLoaded = false;

	/** The sprite batch. */
	private SpriteBatch spriteBatch;

	/**
	 * Instantiates a new splash screen and creates the reference to the
	 * GdxLauncher object, to refer the same instance of assets.
	 * 
	 * @param launcher
	 *            the launcher
	 */
	public SplashScreen(final GdxLauncher launcher) {
		super(launcher);
	}

	@Override
	public void show() {
		bgSprite = new Sprite(launcher.splashBgTexture);
		spriteBatch = new SpriteBatch();
		bgSprite.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH,
				EvConstant.SCREEN_GRAPHICS_HEIGHT);
		// Zero arms the timer in render(), while -1 means the timer is not running.
		elapsedTime = 0;

		launcher.showBannerAd(false, false);
		gameDBExtracted = false;
		try {
			// A GdxRuntimeException here leaves gameDBExtracted false, and the splash still goes
			// on.
			GameDbProvider.getInstance();
			gameDBExtracted = true;
		} catch (GdxRuntimeException e) {
			e.printStackTrace();
			System.out.println("SQLException has occured");
		}
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		spriteBatch.begin();
		bgSprite.draw(spriteBatch);
		spriteBatch.end();

		if (elapsedTime != -1) {
			elapsedTime = elapsedTime + delta;
			if (!assetsLoaded) {
				// Setting the flag first means the launcher loads and initializes its assets
				// exactly once, on the first timed frame.
				assetsLoaded = true;
				launcher.loadAssets();
				launcher.initializeAssets();
			}
			if (elapsedTime > 4) {

				// Resetting to -1 first stops the timer, so the manager is polled on only one
				// frame.
				elapsedTime = -1;
				if (launcher.manager.update()) {
					EvActions.getInstance().setScreenEndAction(this, launcher,
							null, GdxLauncher.STATE.HOME, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
				}
			}
		}

	}

	@Override
	public void update(float delta) {

	}

	@Override
	public void loadAssets() {

	}

	@Override
	public void dispose() {
		// spriteBatch is created in show(), so dispose() relies on show() having run.
		spriteBatch.dispose();
		bgSprite = null;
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

	}

	@Override
	public void initializeRandomIconBgColor() {

	}
}
