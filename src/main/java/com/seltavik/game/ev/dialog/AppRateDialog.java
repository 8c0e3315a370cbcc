/*
 * Shows a rating prompt over a translucent grey backdrop: a starred background image, a prompt
 * line, an alert line, and a thumbs-down and a thumbs-up button. The constructor stores its
 * arguments, then runs loadAssets, initializeAssets and postAssetLoading in that order, because
 * each step uses what the one before produced. Both buttons go through one click listener, which
 * closes the dialog, clears the launcher's appRateDialog slot and reports the choice through the
 * optional DialogDismiss. The positive choice also records completion in preferences and opens the
 * store. Closing goes through finish, whose remove call frees the textures and the asset manager.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;

public class AppRateDialog extends AbstractDialog {

    /**
     * Supplies the backdrop drawable, the click sound, the preferences, the appRateDialog slot
     * that is cleared on close, and the store call.
     */
    private GdxLauncher launcher;
    /**
     * May be null, so both click paths check it before reporting.
     */
    private DialogDismiss dialogDismiss;
    private String promptMessage, alertMessage;
    private Texture bgTexture, lowRateIconTexture, highRateIconTexture;

    public AppRateDialog(GdxLauncher launcher, Skin skin, DialogDismiss dialogDismiss, String promptMessage, String alertMessage) {
        super(skin);
        this.launcher = launcher;
        this.dialogDismiss = dialogDismiss;
        this.promptMessage = promptMessage;
        this.alertMessage = alertMessage;
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        // finishLoading below blocks until all three textures are in memory, so initializeAssets
        // can fetch them synchronously. The controller keys must yield the same file names in both
        // methods, because get looks each texture up by its full path string.
        assetManager.load("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("appraterbgwithstars"), Texture.class);
        assetManager.load("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("lowrateicon"), Texture.class);
        assetManager.load("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("highrateicon"), Texture.class);
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        bgTexture = assetManager.get("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("appraterbgwithstars"), Texture.class);
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        lowRateIconTexture = assetManager.get("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("lowrateicon"), Texture.class);
        lowRateIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        highRateIconTexture = assetManager.get("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("highrateicon"), Texture.class);
        highRateIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    protected void postAssetLoading() {
        // The grey drawable covers the whole dialog, and the content sits centred on top of it in
        // a fill-parent table.
        setBackground(launcher.pixmapTranslucentGreyBgDrawable);
        Table container = new Table();
        container.setFillParent(true);
        container.center();
        EvWidget.getInstance().AddActorToTable(container, getContainerTable(), 1.2f, 2.3f);
        getContentTable().add(container).expand().fill();
    }

    private Table getContainerTable() {
        Table containerTable = new Table();
        containerTable.setBackground(new Image(bgTexture).getDrawable());
        containerTable.top();
        // The prompt and the alert each end their row with row(). The two buttons are added with
        // no row() between them, so they sit side by side in the last row.
        Label promptLabel = EvWidget.getInstance().createTextlabel(skin, promptMessage, "arialblackBold", Color.WHITE, 0.5f, Align.center);
        EvWidget.getInstance().AddActorToTable(containerTable, promptLabel, 1.3f, 7f, 2);
        containerTable.row();
        Label alertLabel = EvWidget.getInstance().createTextlabel(skin, alertMessage, "arialblack", Color.WHITE, 0.3f, Align.center);
        EvWidget.getInstance().AddActorToTable(containerTable, alertLabel, 1.3f, 5f, 2);
        containerTable.row();
        // Thumbs down says "not now", thumbs up opens the store
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(lowRateIconTexture, "apprateNegative", clickListener), 4f, 12f);
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(highRateIconTexture, "appratePositive", clickListener), 4f, 12f);
        return containerTable;
    }

    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            launcher.popSoundClicked();
            // Buttons are told apart by actor name, so these case strings must match the names
            // passed to createButton. A click from any other actor falls to default and does
            // nothing.
            switch (event.getListenerActor().getName()) {
                case "appratePositive":
                    // flush writes the flag to storage at once, before the user is sent out to the
                    // store.
                    launcher.preferences.putBoolean("appRateCompleted", true).flush();
                    finish();
                    // Clearing the slot after finish keeps the launcher from holding a dialog
                    // whose textures are already disposed.
                    launcher.appRateDialog = null;
                    // the store takes the user out of the game; the owner resumes on return
                    if (dialogDismiss != null)
                        dialogDismiss.dismiss("apprateOuterAction");
                    launcher.openNativeStore();
                    break;
                // The negative choice leaves appRateCompleted untouched and only closes the
                // dialog.
                case "apprateNegative":
                    finish();
                    launcher.appRateDialog = null;
                    if (dialogDismiss != null)
                        dialogDismiss.dismiss("apprateNoAction");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void finish() {
        // hide gives back the keyboard and scroll focus the dialog held. clear drops its pending
        // actions and child widgets. remove then detaches it at once and, through the override
        // below, releases its textures.
        hide();
        clear();
        cancel();
        remove();
    }

    @Override
    public boolean remove() {
        // Because disposal happens here, every removal from the stage frees the textures and the
        // asset manager, not only a removal that comes through finish.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        // Each texture that initializeAssets fetched is disposed, and then the asset manager that
        // loaded them.
        bgTexture.dispose();
        lowRateIconTexture.dispose();
        highRateIconTexture.dispose();
        assetManager.dispose();
    }
}
