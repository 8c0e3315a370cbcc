/*
 * Shows the FAQ text, read from a file bundled with the game, in a scroll pane on an FAQ
 * background, with a close button at the top right. The constructor takes its skin from the
 * launcher and then loads, fetches and lays out the textures in that order. The only click handled
 * is close. It runs finish, which detaches the dialog and disposes its textures and asset manager,
 * and then clears the launcher's faqDialog slot.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;

public class FaqDetailDialog extends AbstractDialog {

    private GdxLauncher launcher;
    private Texture bgTexture, closeBtnTexture, closeBtnBgTexture;
    /**
     * Picked at random once in loadAssets and reused in initializeAssets, because a second random
     * pick could name a file that was never queued.
     */
    private String closeBtnBgColor;

    public FaqDetailDialog(GdxLauncher launcher) {
        super(launcher.skinGame);
        this.launcher = launcher;
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        closeBtnBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
        assetManager.load("Standard_component/FAQ/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("faqbg"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        assetManager.load("Template/Background/Circular/" + closeBtnBgColor, Texture.class);
        // Blocks until the three queued textures are loaded, so the synchronous get calls in
        // initializeAssets can succeed.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        bgTexture = assetManager.get("Standard_component/FAQ/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("faqbg"), Texture.class);
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        closeBtnTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        closeBtnTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        closeBtnBgTexture = assetManager.get("Template/Background/Circular/" + closeBtnBgColor, Texture.class);
        closeBtnBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    protected void postAssetLoading() {
        setBackground(launcher.pixmapTranslucentGreyBgDrawable);
        Table container = new Table();
        container.setFillParent(true);
        container.center();
        EvWidget.getInstance().AddActorToTable(container, getContainerTable(), 1.1f, 1.5f);
        getContentTable().add(container).expand().fill();
    }

    private Table getContainerTable() {
        Table containerTable = new Table();
        containerTable.setBackground(new Image(bgTexture).getDrawable());
        containerTable.top();
        Table tableCloseBtn = new Table();
        tableCloseBtn.right();
        tableCloseBtn.top();
        Button closeButton = EvWidget.getInstance().createButton(skin, closeBtnBgTexture, closeBtnTexture, "closeDialog", clickListener);
        EvWidget.getInstance().AddActorToTable(tableCloseBtn, closeButton, 7f, 12f);
        EvWidget.getInstance().AddActorToTable(containerTable, tableCloseBtn, 1.1f, 8f);
        containerTable.row();

        // readString reads the whole file synchronously each time the dialog is built, and libGDX
        // throws if the internal file is missing.
        Label faqLabel = EvWidget.getInstance().createTextlabel(skin, Gdx.files.internal(EvConstant.FAQ_DIALOG_PATH).readString(), "arialblack", Color.WHITE, 0.3f, Align.topLeft);
        Table tableScrollData = new Table();
        tableScrollData.top();
        EvWidget.getInstance().AddActorToTable(tableScrollData, faqLabel, true);
        // The scroll pane lets the FAQ text run past the container's visible height.
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createScrollPane(tableScrollData, 0.25f, true, false, false), 1.25f, 1.9f);
        return containerTable;
    }

    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            launcher.popSoundClicked();
            // Any actor name other than closeDialog falls to default and is ignored.
            switch (event.getListenerActor().getName()) {
                case "closeDialog":
                    finish();
                    launcher.faqDialog = null;
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void finish() {
        // hide gives back the focus the dialog held. clear drops its actions and children. remove
        // detaches it at once and disposes it through the override below.
        hide();
        clear();
        cancel();
        remove();
    }

    @Override
    public boolean remove() {
        // Disposing before super.remove means any removal from the stage frees the textures and
        // the asset manager.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        // The three textures fetched in initializeAssets are disposed, then the manager that
        // loaded them.
        bgTexture.dispose();
        closeBtnTexture.dispose();
        closeBtnBgTexture.dispose();
        assetManager.dispose();
    }
}
