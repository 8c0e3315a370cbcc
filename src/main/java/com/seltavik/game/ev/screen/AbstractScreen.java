/*
 * Gives every game screen a fixed-size virtual stage, its own asset manager and a skin, and keeps
 * the viewport matched to the window on resize. The rest of the Screen interface and four abstract
 * hooks are left to concrete subclasses.
 */
package com.seltavik.game.ev.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvWidget;

/**
 * Base of every screen: each screen gets its own asset manager, stage and
 * skin, and disposes them itself.
 */
public abstract class AbstractScreen implements Screen {

	protected GdxLauncher launcher;

	protected AssetManager assetManager;

	protected Stage stage;

	protected Skin skin;

	public AbstractScreen(GdxLauncher launcher) {
		this.launcher = launcher;
		assetManager = new AssetManager();
		// StretchViewport scales the fixed virtual width and height to fill the whole window,
		// stretching the image when the window's aspect ratio differs.
		stage = new Stage(new StretchViewport(EvConstant.SCREEN_GRAPHICS_WIDTH, EvConstant.SCREEN_GRAPHICS_HEIGHT));
		skin = EvWidget.getInstance().getSkin(launcher);
	}

	public abstract void update(float delta);

	public abstract void loadAssets();

	public abstract void initializeAssets();

	public abstract void initializeRandomIconBgColor();

	@Override
	public void resize(int width, int height) {
		if (stage != null) {
			// Passing true recentres the camera on the virtual area after each resize.
			stage.getViewport().update(width, height, true);
		}
	}

}
