/*
 * Builds the buy-time dialog: a translucent backdrop around a cream panel with a close button, a
 * header icon, three paid time packs and a watch-video option. Seconds and Dracoin costs come from
 * the config controller, keyed by pack name, and are read once while the constructor builds the
 * widgets. Every button goes through one click listener that plays the click sound and reports the
 * button's name to the DialogDismiss owner; only the close button also closes the dialog. Calling
 * remove() disposes the four textures and the asset manager.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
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

public class TimeBoosterDialog extends AbstractDialog {

    private GdxLauncher launcher;
    private DialogDismiss dialogDismiss;
    /**
     * buyBoosterTexture backs all three pack buttons through separate Image actors, so it is
     * loaded and disposed only once.
     */
    private Texture buyTimeIconTexture, buyBoosterTexture, timerBonusTexture, closeBtnTexture;

    /**
     * Same order as the other dialogs: load, fetch, then build; the click listener field is
     * already set when postAssetLoading hands it to the buttons.
     */
    public TimeBoosterDialog(GdxLauncher launcher, Skin skin, DialogDismiss dialogDismiss) {
        super(skin);
        this.launcher = launcher;
        this.dialogDismiss = dialogDismiss;
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        assetManager.load("Standard_component/BUY TIME/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("buytimeicon"), Texture.class);
        assetManager.load("Standard_component/BUY TIME/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("buytimebuyboostericon"), Texture.class);
        assetManager.load("Standard_component/BUY TIME/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("buytimetimerbonusicon"), Texture.class);
        // The close icon comes from a different folder and controller than the other three
        // textures; initializeAssets must repeat the same pair to fetch it.
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        // Blocks until all four queued textures are loaded, so initializeAssets can fetch them at
        // once.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        buyTimeIconTexture = assetManager.get("Standard_component/BUY TIME/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("buytimeicon"), Texture.class);
        buyTimeIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        buyBoosterTexture = assetManager.get("Standard_component/BUY TIME/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("buytimebuyboostericon"), Texture.class);
        buyBoosterTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        timerBonusTexture = assetManager.get("Standard_component/BUY TIME/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("buytimetimerbonusicon"), Texture.class);
        timerBonusTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        closeBtnTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        closeBtnTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    protected void postAssetLoading() {
        // The backdrop is the launcher's translucent grey drawable, and the panel is centred in a
        // container that fills the content table.
        setBackground(launcher.pixmapTranslucentGreyBgDrawable);
        Table container = new Table();
        container.setFillParent(true);
        container.center();
        EvWidget.getInstance().AddActorToTable(container, getContainerTable(), 1.2f, 1.6f);
        getContentTable().add(container).expand().fill();
    }

    private Table getContainerTable() {
        Table containerTable = new Table();
        // top() keeps the rows at the top of the cream panel instead of centring them vertically.
        containerTable.setBackground(launcher.pixmapCreamDrawable);
        containerTable.top();
        // The close button gets its own table so right() can align it within that table while the
        // rows below stay centred.
        Table tableCloseBtn = new Table();
        tableCloseBtn.right();
        EvWidget.getInstance().AddActorToTable(tableCloseBtn, EvWidget.getInstance().createButton(closeBtnTexture, "closeDialog", clickListener), 9f, 16f);
        EvWidget.getInstance().AddActorToTable(containerTable, tableCloseBtn, 1.2f, 14f);
        containerTable.row();
        EvWidget.getInstance().AddActorToTable(containerTable, new Image(buyTimeIconTexture), 4f, 7f);
        containerTable.row();
        // Each pack button takes a config key for its price and seconds, and a name that the click
        // listener switches on.
        EvWidget.getInstance().AddActorToTable(containerTable, getPackButton("Time Booster Low", "buyTimeLow"), 1.5f, 10f);
        containerTable.row();
        EvWidget.getInstance().AddActorToTable(containerTable, getPackButton("Time Booster Mid", "buyTimeMid"), 1.5f, 10f);
        containerTable.row();
        EvWidget.getInstance().AddActorToTable(containerTable, getPackButton("Time Booster High", "buyTimeHigh"), 1.5f, 10f);
        containerTable.row();
        // The video offer reuses the seconds of the "Time Booster High" pack, and the \n splits
        // the text, so a refill value of 30 shows "Watch Video Ad" above "& Get +30 sec".
        Label videoLabel = EvWidget.getInstance().createTextlabel(skin, "Watch Video Ad\n& Get +" + StaticObjectProvider.getInstance().getConfigController().getRefillValue("Time Booster High") + " sec",
                "arialblack", Color.BLACK, 0.3f, Align.center);
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(skin, new Image(timerBonusTexture), videoLabel, "timeBoosterVideoWatch", clickListener), 1.5f, 10f);
        return containerTable;
    }

    /**
     * Reads the refill seconds and the cost for configKey and builds a button from the shared
     * booster image and that text; for a key with refill value 30 and amount 100 the label reads
     * "+30 sec for 100 Dracoins". The values are read now, so config changes after construction do
     * not reach an open dialog.
     */
    private Button getPackButton(String configKey, String buttonName) {
        Label label = EvWidget.getInstance().createTextlabel(skin, "+" + StaticObjectProvider.getInstance().getConfigController().getRefillValue(configKey) + " sec for "
                + StaticObjectProvider.getInstance().getConfigController().getRefillAmount(configKey) + " Dracoins", "arialblack", Color.BLACK, 0.3f, Align.center);
        return EvWidget.getInstance().createButton(skin, new Image(buyBoosterTexture), label, buttonName, clickListener);
    }

    /**
     * One listener serves all five buttons, telling them apart by the listener actor's name.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            launcher.popSoundClicked();
            switch (event.getListenerActor().getName()) {
                // Purchase and video clicks only notify the owner and leave the dialog open, so
                // closing it after the result is up to the owner.
                case "buyTimeLow":
                    dialogDismiss.dismiss("buyTimeLow");
                    break;
                case "buyTimeMid":
                    dialogDismiss.dismiss("buyTimeMid");
                    break;
                case "buyTimeHigh":
                    dialogDismiss.dismiss("buyTimeHigh");
                    break;
                case "timeBoosterVideoWatch":
                    dialogDismiss.dismiss("timeBoosterVideoWatch");
                    break;
                case "closeDialog":
                    // Close disposes the dialog first, then tells the owner.
                    finish();
                    dialogDismiss.dismiss("closeDialog");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void finish() {
        // finish ends in remove(), which is overridden below to dispose everything this dialog
        // loaded.
        hide();
        clear();
        cancel();
        remove();
    }

    @Override
    public boolean remove() {
        // Every remove() call disposes the textures and asset manager before detaching.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        // Each texture is disposed once, including the one shared by the pack buttons, then the
        // asset manager.
        buyTimeIconTexture.dispose();
        buyBoosterTexture.dispose();
        timerBonusTexture.dispose();
        closeBtnTexture.dispose();
        assetManager.dispose();
    }
}
