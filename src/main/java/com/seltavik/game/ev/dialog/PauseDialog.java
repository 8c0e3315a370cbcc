/*
 * Builds the in-game pause dialog: a translucent grey backdrop with a centred panel holding play,
 * retry and exit buttons. The constructor runs loadAssets, initializeAssets and postAssetLoading
 * in that order, so the four textures are loaded synchronously, fetched and filtered, and only
 * then used to build the widgets. All buttons share one click listener that plays the click sound
 * and reports the pressed button's name to the DialogDismiss owner; only resume closes the dialog
 * itself. Calling remove() on the dialog disposes its textures and its asset manager.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;

public class PauseDialog extends AbstractDialog {

    /**
     * Supplies the shared backdrop drawable and the click sound; dispose never touches it.
     */
    private GdxLauncher launcher;
    /**
     * Owner told which button was pressed; resume, restart and home each send their own string.
     */
    private DialogDismiss dialogDismiss;
    /**
     * Each texture is fetched in initializeAssets and disposed in dispose; all four must be set
     * before getContainerTable runs.
     */
    private Texture bgTexture, playButtonTexture, retryButtonTexture, exitButtonTexture;

    /**
     * The order matters: initializeAssets calls assetManager.get, which only finds assets that
     * loadAssets has queued and finished loading, and postAssetLoading reads the textures.
     * clickListener is a field initializer, so it is already set when this body runs, since field
     * initializers run right after super(skin) returns.
     */
    public PauseDialog(GdxLauncher launcher, Skin skin, DialogDismiss dialogDismiss) {
        super(skin);
        this.launcher = launcher;
        this.dialogDismiss = dialogDismiss;
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        // Each path is the PAUSE folder plus a file name looked up by key; initializeAssets must
        // build exactly the same strings, or assetManager.get cannot find the asset.
        assetManager.load("Standard_component/PAUSE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("pausebg"), Texture.class);
        assetManager.load("Standard_component/PAUSE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("pauseplaybutton"), Texture.class);
        assetManager.load("Standard_component/PAUSE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("pauseretrybutton"), Texture.class);
        assetManager.load("Standard_component/PAUSE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("pauseexitbutton"), Texture.class);
        // finishLoading blocks until every queued texture is loaded, which lets initializeAssets
        // fetch them straight away in the same constructor.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        bgTexture = assetManager.get("Standard_component/PAUSE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("pausebg"), Texture.class);
        // Linear filtering smooths the texture when it is drawn larger or smaller than its pixel
        // size; the same is done for each texture below.
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        playButtonTexture = assetManager.get("Standard_component/PAUSE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("pauseplaybutton"), Texture.class);
        playButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        retryButtonTexture = assetManager.get("Standard_component/PAUSE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("pauseretrybutton"), Texture.class);
        retryButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        exitButtonTexture = assetManager.get("Standard_component/PAUSE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("pauseexitbutton"), Texture.class);
        exitButtonTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    protected void postAssetLoading() {
        // The dialog's own background is the launcher's translucent grey drawable, while the
        // visible panel comes from getContainerTable; the outer container fills its parent and
        // centres the panel, and expand().fill() lets it take the whole content table.
        setBackground(launcher.pixmapTranslucentGreyBgDrawable);
        Table container = new Table();
        container.setFillParent(true);
        container.center();
        EvWidget.getInstance().AddActorToTable(container, getContainerTable(), 1.3f, 2f);
        getContentTable().add(container).expand().fill();
    }

    private Table getContainerTable() {
        Table containerTable = new Table();
        containerTable.setBackground(new Image(bgTexture).getDrawable());
        containerTable.center();
        // No row() is called between the buttons, so play, retry and exit are added one after
        // another in the same row of this table with a spacer between each pair. The names passed
        // to createButton are the strings the click listener switches on.
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(playButtonTexture, "pauseResumeClick", clickListener), 5f, 9f);
        EvWidget.getInstance().AddSpaceToTable(containerTable, 30f, 9f);
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(retryButtonTexture, "pauseRestartClick", clickListener), 5f, 9f);
        EvWidget.getInstance().AddSpaceToTable(containerTable, 30f, 9f);
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(exitButtonTexture, "pauseHomeClick", clickListener), 5f, 9f);
        return containerTable;
    }

    /**
     * One listener serves all three buttons and tells them apart by the listener actor's name.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The click sound plays for every click, including a name that matches no case.
            launcher.popSoundClicked();
            switch (event.getListenerActor().getName()) {
                case "pauseResumeClick":
                    // Resume closes and disposes the dialog before telling the owner; restart and
                    // home only notify, leaving the dialog on the stage for the owner to deal
                    // with.
                    finish();
                    dialogDismiss.dismiss("pauseResumeClick");
                    break;
                case "pauseRestartClick":
                    dialogDismiss.dismiss("pauseRestartClick");
                    break;
                case "pauseHomeClick":
                    dialogDismiss.dismiss("pauseHomeClick");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void finish() {
        // clear() discards the action hide() queued along with listeners and children, so no fade
        // plays; the sequence ends in remove(), which this class overrides to dispose before
        // detaching.
        hide();
        clear();
        cancel();
        remove();
    }

    @Override
    public boolean remove() {
        // dispose runs before super.remove(), so the textures are freed on every call to remove(),
        // whether it comes from finish() or from elsewhere.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        // The four textures are disposed one by one, then the asset manager that loaded them.
        bgTexture.dispose();
        playButtonTexture.dispose();
        retryButtonTexture.dispose();
        exitButtonTexture.dispose();
        assetManager.dispose();
    }
}
