/*
 * Shows the coin shop: a header with the user's Dracoins balance and a close button, four
 * purchasable packs in two rows of two, and a button offering a video ad for coins. The
 * constructor keeps the launcher, the calling screen and an optional callback, reports the page
 * through setEvent, and then loads, fetches and lays out the textures in that order. Pack clicks
 * go to EvCommon.executeInApp. The video button opens the launcher's video ad dialog once the
 * internet check passes. Close disposes everything and notifies the callback.
 * addVideoRewardsDracoins refreshes the balance label later on the rendering thread.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.InAppDialogCallback;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;

public class InAppDialog extends AbstractDialog {

    private GdxLauncher launcher;
    /**
     * Used only as the argument to launcher.callVideoAdDialog.
     */
    private AbstractScreen screen;
    /**
     * May be null, so close checks it before calling dialogDismiss. It is also handed to
     * executeInApp with every purchase.
     */
    private InAppDialogCallback callback;
    /**
     * Kept as a field so addVideoRewardsDracoins can rewrite the balance later. dispose sets it to
     * null, which turns a late refresh into a no-op.
     */
    private Label dracLabel;
    private Texture bgTexture, dracoinsBgTexture, starterPackTexture, megaPackTexture, jumboPackTexture, grandPackTexture;
    private Texture watchVideoBgTexture, closeBtnTexture, closeBtnBgTexture;
    /**
     * Picked at random once in loadAssets and reused in initializeAssets, so both methods name the
     * same queued file.
     */
    private String closeBtnBgColor;

    public InAppDialog(GdxLauncher launcher, AbstractScreen screen, Skin skin, Stage stage, InAppDialogCallback callback) {
        super(skin);
        this.launcher = launcher;
        this.screen = screen;
        this.callback = callback;
        launcher.setEvent("InApp Page");
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        closeBtnBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
        assetManager.load("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappbg"), Texture.class);
        assetManager.load("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappdracoinsbg"), Texture.class);
        assetManager.load("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappstarterpack"), Texture.class);
        assetManager.load("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappmegapack"), Texture.class);
        assetManager.load("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappjumbopack"), Texture.class);
        assetManager.load("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappgrandpack"), Texture.class);
        assetManager.load("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinwatchvideodracoinsbg"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        assetManager.load("Template/Background/Circular/" + closeBtnBgColor, Texture.class);
        // Blocks until all nine queued textures are loaded, so the get calls in initializeAssets
        // succeed.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        bgTexture = assetManager.get("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappbg"), Texture.class);
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dracoinsBgTexture = assetManager.get("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappdracoinsbg"), Texture.class);
        dracoinsBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        starterPackTexture = assetManager.get("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappstarterpack"), Texture.class);
        starterPackTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        megaPackTexture = assetManager.get("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappmegapack"), Texture.class);
        megaPackTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        jumboPackTexture = assetManager.get("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappjumbopack"), Texture.class);
        jumboPackTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        grandPackTexture = assetManager.get("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappgrandpack"), Texture.class);
        grandPackTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        watchVideoBgTexture = assetManager.get("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinwatchvideodracoinsbg"), Texture.class);
        watchVideoBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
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
        EvWidget.getInstance().AddActorToTable(container, getContainerTable(), 1.1f, 1.3f);
        getContentTable().add(container).expand().fill();
    }

    private Table getContainerTable() {
        Table containerTable = new Table();
        containerTable.setBackground(new Image(bgTexture).getDrawable());
        containerTable.top();
        Table headerTable = new Table();
        // The balance is read once here, and + "" turns the number into label text.
        // addVideoRewardsDracoins is the refresh shown in this class.
        dracLabel = EvWidget.getInstance().createTextlabel(skin, UserDBProvider.getInstance().getUserController().getDracoinsBalance() + "", "broshkNormal", Color.WHITE, 0.5f, Align.right);
        Table tableLabel = new Table();
        EvWidget.getInstance().AddActorToTable(tableLabel, dracLabel, EvConstant.SCREEN_GRAPHICS_HEIGHT / 80f, 0f, 0f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 80f);
        // The balance badge is built from the coin background image and the label table, with no
        // name or listener passed. It carries none of the names the click switch dispatches on.
        EvWidget.getInstance().AddActorToTable(headerTable, EvWidget.getInstance().createButton(skin, new Image(dracoinsBgTexture), tableLabel), 3.4f, 15f);
        // The header row holds the badge, a spacer and the close button, pinned top right.
        EvWidget.getInstance().AddSpaceToTable(headerTable, 3.4f, 15f);
        EvWidget.getInstance().AddActorToTable(headerTable, EvWidget.getInstance().createButton(skin, closeBtnBgTexture, closeBtnTexture, "closeDialog", clickListener), Align.topRight, 7f, 12f);
        EvWidget.getInstance().AddActorToTable(containerTable, headerTable, 1.1f, 10f, 2);
        containerTable.row();
        // Starter and mega share one row. row() closes it, and jumbo and grand then fill the next
        // row.
        addPack(containerTable, starterPackTexture, EvConstant.INAPP_STARTER_PACK_REWARD, "purchaseStarterPack");
        addPack(containerTable, megaPackTexture, EvConstant.INAPP_MEGA_PACK_REWARD, "purchaseMegaPack");
        containerTable.row();
        addPack(containerTable, jumboPackTexture, EvConstant.INAPP_JUMBO_PACK_REWARD, "purchaseJumboPack");
        addPack(containerTable, grandPackTexture, EvConstant.INAPP_GRAND_PACK_REWARD, "purchaseGrandPack");
        containerTable.row();
        Label watchVideoLabel = EvWidget.getInstance().createTextlabel(skin, "Watch Video Ad\n& Get Dracoins", "arialblack", Color.WHITE, 0.3f, Align.center);
        // The video-ad button sits alone in the last row, below the packs.
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(skin, new Image(watchVideoBgTexture), watchVideoLabel, "watchVideoClick", clickListener), 1.6f, 7f, EvCommon.getInstance().getPropotionateHeight(20), 0f, 0f, 0f, 2, Align.center);
        return containerTable;
    }

    /**
     * Builds one pack button from its image and a reward label, where buttonName is the string the
     * click switch matches. For a reward of 500 the label reads "500" with "Dracoins" on the next
     * line.
     */
    private void addPack(Table table, Texture packTexture, int reward, String buttonName) {
        Label packLabel = EvWidget.getInstance().createTextlabel(skin, reward + "\nDracoins", "arialblack", Color.WHITE, 0.35f, Align.bottom);
        EvWidget.getInstance().AddActorToTable(table, EvWidget.getInstance().createButton(skin, new Image(packTexture), packLabel, buttonName, clickListener), 2.6f, 4.5f,
                EvCommon.getInstance().getPropotionateHeight(15), EvCommon.getInstance().getPropotionateWidth(10), 0f, EvCommon.getInstance().getPropotionateWidth(10));
    }

    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            launcher.popSoundClicked();
            // Each case string must match a name given to createButton or addPack. Unknown names
            // fall to default.
            switch (event.getListenerActor().getName()) {
                case "purchaseStarterPack":
                    // The purchase itself runs in executeInApp with this pack's ID. The dialog
                    // stays open and passes itself along.
                    EvCommon.getInstance().executeInApp(launcher, EvConstant.INAPP_STARTER_PACK_ID, callback, InAppDialog.this);
                    break;
                case "purchaseMegaPack":
                    EvCommon.getInstance().executeInApp(launcher, EvConstant.INAPP_MEGA_PACK_ID, callback, InAppDialog.this);
                    break;
                case "purchaseJumboPack":
                    EvCommon.getInstance().executeInApp(launcher, EvConstant.INAPP_JUMBO_PACK_ID, callback, InAppDialog.this);
                    break;
                case "purchaseGrandPack":
                    EvCommon.getInstance().executeInApp(launcher, EvConstant.INAPP_GRAND_PACK_ID, callback, InAppDialog.this);
                    break;
                case "watchVideoClick":
                    // The video offer needs a connection. When checkInternet returns false,
                    // nothing more happens here.
                    if (launcher.checkInternet(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgFeatureRequiresInternet"), true)) {
                        launcher.callVideoAdDialog(screen);
                    }
                    break;
                case "closeDialog":
                    finish();
                    launcher.inAppDialog = null;
                    if (callback != null) {
                        // The callback fires after finish and after the launcher slot is cleared,
                        // so it runs with this dialog already removed.
                        callback.dialogDismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Refreshes the balance label after a video reward. postRunnable moves the update onto the
     * rendering thread, where scene2d widgets are changed, and the null check covers a refresh
     * that arrives after dispose.
     */
    public void addVideoRewardsDracoins() {
        // EvCommon.addVideoReward credits the balance in a runnable posted just before this one
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (dracLabel != null) {
                    dracLabel.setText("" + UserDBProvider.getInstance().getUserController().getDracoinsBalance());
                }
            }
        });
    }

    @Override
    protected void finish() {
        // hide gives back the focus the dialog held. clear drops its actions and children. remove
        // detaches it and disposes it through the override below.
        hide();
        clear();
        cancel();
        remove();
    }

    @Override
    public boolean remove() {
        // Any removal from the stage, not only one through finish, runs dispose first.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        bgTexture.dispose();
        dracoinsBgTexture.dispose();
        starterPackTexture.dispose();
        megaPackTexture.dispose();
        jumboPackTexture.dispose();
        grandPackTexture.dispose();
        watchVideoBgTexture.dispose();
        closeBtnTexture.dispose();
        closeBtnBgTexture.dispose();
        // Dropping the label reference makes a still-pending addVideoRewardsDracoins runnable skip
        // its update.
        dracLabel = null;
        assetManager.dispose();
    }
}
