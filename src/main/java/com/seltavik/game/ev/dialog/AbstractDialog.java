package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Base of every dialog. Each subclass sets its own fields, then calls
 * loadAssets(), initializeAssets() and postAssetLoading() itself, and
 * disposes its asset manager in dispose().
 */
public abstract class AbstractDialog extends Dialog {

    protected Skin skin;
    protected AssetManager assetManager;

    public AbstractDialog(Skin skin) {
        super("", skin);
        this.skin = skin;
        assetManager = new AssetManager();
    }

    protected abstract void loadAssets();

    protected abstract void initializeAssets();

    protected abstract void postAssetLoading();

    protected abstract void finish();

    protected abstract void dispose();
}
