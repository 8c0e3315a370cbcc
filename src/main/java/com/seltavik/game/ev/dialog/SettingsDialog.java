/*
 * Builds a modal settings panel on a scene2d Dialog and tears it down again. The constructor loads
 * textures through the inherited asset manager, turns them into images and drawables, then lays
 * out a background card with a close button above a vertical scroll list of icon-and-label rows.
 * Every row and the close button share one ClickListener that picks an action by the clicked
 * actor's name; the music and sound rows keep their Button as user object so the listener can swap
 * the icon after toggling the launcher's setting. The ad-free row is listed only while the app is
 * not ad-free, and purchase or restore removes it, marks the app ad-free and restarts. Closing
 * runs finish, whose remove step disposes the textures and the asset manager.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.InAppDialogCallback;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the DialogDismiss for the restore alert it opens, so that alert's dismissals come
 * back to the two dismiss methods at the end.
 */
public class SettingsDialog extends AbstractDialog implements DialogDismiss {
    private Stage stage;
    private GdxLauncher launcher;
    private DialogDismiss dialogDismiss;
    /**
     * Textures are owned by this dialog and released in dispose; they stay valid only between
     * initializeAssets and removal.
     */
    private Texture bgTexture, musicEnableIconTexture, musicDisableIconTexture, soundEnableIconTexture, adFreeIconTexture;
    /**
     * Drawables the listener swaps into the Music and Sound buttons, so toggling changes the icon
     * without building new images.
     */
    private Drawable musicEnableIconDrawable, musicDisableIconDrawable, soundEnableIconDrawable, soundDisableIconDrawable;
    private Texture soundDisableIconTexture;
    private Texture faqIconTexture, moreAppsIconTexture, trailerIconTexture, getInTouchIconTexture, iconBgTexture, closeBtnTexture;
    private ScrollPane scrollPane;
    /**
     * The alert currently shown for a restored purchase, or null; destroyAlert closes it and
     * resets this to null.
     */
    private Dialog alertDialog;
    /**
     * Passed through to launcher.updateMusicSetting when the Music row is clicked.
     */
    private boolean callFromGamePlay;
    /**
     * Wrapper table of the AdFree row, kept so a purchase or restore can take the row off the
     * list; stays null when the app is already ad-free.
     */
    private Table adfreeTableCell;
    private Image musicEnableIconImage, musicDisableIconImage, soundEnableIconImage, soundDisableIconImage;
    /**
     * Picked once so the path queued in loadAssets and the path fetched in initializeAssets are
     * the same string.
     */
    private String iconBgColor;


    /**
     * The three steps must run in this order: textures are fetched only after they are loaded, and
     * layout needs the fetched textures.
     */
    public SettingsDialog(GdxLauncher launcher, Stage stage,
                          DialogDismiss dialogDismiss, boolean callFromGamePlay) {
        super(launcher.skinGame);
        this.stage = stage;
        this.launcher = launcher;
        this.dialogDismiss = dialogDismiss;
        this.callFromGamePlay = callFromGamePlay;
        // Reports a "Settings Page" event through the launcher before any asset work starts.
        launcher.setEvent("Settings Page");
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        // Has to run first, because the circular icon background path below depends on the colour
        // value it stores.
        initializeRandomIconBgColor();
        // Each file name comes from a controller lookup by key, so the same key must be used again
        // when fetching in initializeAssets.
        assetManager.load("Standard_component/SETTING/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("settingbg"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonsoundofficon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonsoundonicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonmusicofficon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonmusiconicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonplusicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonfaqicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commongetintouchicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commontrailericon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonmoreapps"), Texture.class);
        assetManager.load("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappadfree"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        assetManager.load("Template/Background/Circular/" + iconBgColor, Texture.class);
        // Blocks until everything queued is loaded; without it the get calls in initializeAssets
        // would find assets not yet loaded.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {

        // Each path here repeats the exact key and folder used in loadAssets; a mismatch makes get
        // fail for an asset that was never queued.
        bgTexture = assetManager.get("Standard_component/SETTING/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("settingbg"), Texture.class);
        // Linear filtering smooths the textures when they are scaled to the layout sizes.
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        moreAppsIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonmoreapps"), Texture.class);
        moreAppsIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundEnableIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonsoundonicon"), Texture.class);
        soundEnableIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        soundDisableIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonsoundofficon"), Texture.class);
        soundDisableIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        musicEnableIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonmusiconicon"), Texture.class);
        musicEnableIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        musicDisableIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonmusicofficon"), Texture.class);
        musicDisableIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        trailerIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commontrailericon"), Texture.class);
        trailerIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        getInTouchIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commongetintouchicon"), Texture.class);
        getInTouchIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        faqIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonfaqicon"), Texture.class);
        faqIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        adFreeIconTexture = assetManager.get("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappadfree"), Texture.class);
        adFreeIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        closeBtnTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        closeBtnTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        iconBgTexture = assetManager.get("Template/Background/Circular/" + iconBgColor, Texture.class);
        iconBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Only the drawables are kept from these throwaway images; the listener reuses them for
        // the toggle icons.
        musicEnableIconDrawable = new Image(musicEnableIconTexture).getDrawable();
        musicDisableIconDrawable = new Image(musicDisableIconTexture).getDrawable();
        soundEnableIconDrawable = new Image(soundEnableIconTexture).getDrawable();
        soundDisableIconDrawable = new Image(soundDisableIconTexture).getDrawable();

        // Separate Image instances used as the initial icon inside the Music and Sound buttons.
        musicEnableIconImage = new Image(musicEnableIconTexture);
        musicDisableIconImage = new Image(musicDisableIconTexture);
        soundEnableIconImage = new Image(soundEnableIconTexture);
        soundDisableIconImage = new Image(soundDisableIconTexture);
    }

    @Override
    protected void postAssetLoading() {
        // The translucent grey background sits behind the centred settings card.
        setBackground(launcher.pixmapTranslucentGreyBgDrawable);
        Table container = new Table();
        container.setFillParent(true);
        container.center();
        EvWidget.getInstance().AddActorToTable(container,
                getContainerTable(), 1f, 1.5f);
        // Expanding and filling lets the centred container use the whole content area of the
        // dialog.
        getContentTable().add(container).expand().fill();
    }

    private void initializeRandomIconBgColor() {
        iconBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
    }

    private Table getContainerTable() {
        Table containerTable = new Table();
        // The settings background texture is the card itself; the close button row and the scroll
        // list are laid on top of it.
        containerTable.setBackground(new TextureRegionDrawable(new TextureRegion(bgTexture)));
        containerTable.top();
        Table tableCloseBtn = new Table();
        tableCloseBtn.right();
        tableCloseBtn.top();
        // The close button is placed in its own right and top aligned table so it sits in the
        // card's top right corner.
        EvWidget.getInstance().AddActorToTable(tableCloseBtn, getCloseButton(), 7f, 12f);
        EvWidget.getInstance().AddActorToTable(containerTable, tableCloseBtn, 1f, 8f);
        // New row so the scroll list goes below the close button instead of beside it.
        containerTable.row();
        EvWidget.getInstance().AddActorToTable(containerTable, getScrollableContent(), 1.25f, 2f);

        return containerTable;
    }

    private ScrollPane getScrollableContent() {
        Table tableScrollData = new Table();
        tableScrollData.top();
        // List order is the on-screen order, top to bottom.
        List<String> itemNames = new ArrayList<>();
        itemNames.add("Music");
        itemNames.add("Sound");
        itemNames.add("FAQ");
        itemNames.add("More Apps");
        itemNames.add("Trailer");
        itemNames.add("Get In Touch");

        // The AdFree row is added last and only when the launcher says the app is not ad-free yet.
        if (!launcher.isAppAdfree()) {
            itemNames.add("AdFree");
        }

        int increment = 0;
        // Each item is wrapped in its own table, then a spacer row follows it; with the AdFree row
        // present that makes seven rows and seven spacers.
        while (increment < itemNames.size()) {
            Table itemTable = new Table();
            EvWidget.getInstance().AddActorToTable(itemTable, getItemAsTable(itemNames.get(increment)), 1.25f, 9f);
            EvWidget.getInstance().AddActorToTable(tableScrollData, itemTable);
            // Only the AdFree wrapper is remembered, for removal after a purchase or restore.
            if (itemNames.get(increment).equalsIgnoreCase("AdFree")) {
                adfreeTableCell = itemTable;
            }
            tableScrollData.row();
            EvWidget.getInstance().AddSpaceToTable(tableScrollData, 1.25f, 120F);
            tableScrollData.row();
            increment++;
        }
        // The built pane is kept in a field as well as returned; dispose clears that field.
        scrollPane = EvWidget.getInstance().createScrollPane(tableScrollData, 0.25f, true, false, false);
        return scrollPane;
    }

    private Table getItemAsTable(String text) {

        // White, left aligned, wrapping label shown to the right of each row's icon button.
        Label label = EvWidget.getInstance().createTextlabel(launcher.skinGame, text, "arialblack", Color.WHITE, 0.5f, Align.left);
        label.setWrap(true);
        Table table = new Table();
        Button button = null;
        // The table name set in each branch is the key the click listener switches on, so names
        // here and case labels there must match exactly.
        if ("Music".equalsIgnoreCase(text)) {
            table.setName("clickSettingsMusic");
            // The starting icon mirrors the current setting; for example with playMusic false the
            // button shows the music-off icon.
            if (launcher.playMusic) {
                button = EvWidget.getInstance().createButton(launcher.skinGame, new Image(iconBgTexture), musicEnableIconImage);
                // Stored as user object because the listener gets the row table, not the button,
                // and needs the button to change its icon.
                table.setUserObject(button);
            } else {
                button = EvWidget.getInstance().createButton(launcher.skinGame, new Image(iconBgTexture), musicDisableIconImage);
                table.setUserObject(button);
            }
        } else if ("Sound".equalsIgnoreCase(text)) {
            table.setName("clickSettingsSound");
            if (launcher.playSounds) {
                button = EvWidget.getInstance().createButton(launcher.skinGame, new Image(iconBgTexture), soundEnableIconImage);
                table.setUserObject(button);
            } else {
                button = EvWidget.getInstance().createButton(launcher.skinGame, new Image(iconBgTexture), soundDisableIconImage);
                table.setUserObject(button);
            }
        } else if ("AdFree".equalsIgnoreCase(text)) {
            button = EvWidget.getInstance().createButton(launcher.skinGame, new Image(iconBgTexture), new Image(adFreeIconTexture));
            table.setName("clickSettingsAdFree");
        } else if ("FAQ".equalsIgnoreCase(text)) {
            button = EvWidget.getInstance().createButton(launcher.skinGame, new Image(iconBgTexture), new Image(faqIconTexture));
            table.setName("clickSettingsFAQ");
        } else if ("More Apps".equalsIgnoreCase(text)) {
            button = EvWidget.getInstance().createButton(launcher.skinGame, new Image(iconBgTexture), new Image(moreAppsIconTexture));
            table.setName("clickSettingsMoreApps");
        } else if ("Trailer".equalsIgnoreCase(text)) {
            button = EvWidget.getInstance().createButton(launcher.skinGame, new Image(iconBgTexture), new Image(trailerIconTexture));
            table.setName("clickSettingsTrailer");
        } else if ("Get In Touch".equalsIgnoreCase(text)) {
            button = EvWidget.getInstance().createButton(launcher.skinGame, new Image(iconBgTexture), new Image(getInTouchIconTexture));
            table.setName("clickSettingsGetInTouch");
        }
        // The button stays null if text matches none of the seven labels; any exception from
        // adding it is printed so the row is still built with its label.
        try {
            EvWidget.getInstance().AddActorToTable(table, button, 5f, 9f);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The label's width is scaled through EvCommon's proportional width helper so rows keep
        // the same layout across screen sizes.
        EvWidget.getInstance().AddActorToTable(table, label, 0f, EvCommon.getInstance().getPropotionateWidth(25f), 0, 0);
        // The listener sits on the whole row table, so a click on the icon or the label both reach
        // it with the table as listener actor.
        table.addListener(clickListener);
        return table;
    }

    private Button getCloseButton() {
        // Created with the name closeDialog and the shared listener, which is how a close click
        // reaches the closeDialog case.
        Button button = EvWidget.getInstance().createButton(launcher.skinGame, iconBgTexture, closeBtnTexture, "closeDialog", clickListener);
        button.row();
        return button;
    }

    /**
     * Field initializers run right after the super constructor call and before the constructor
     * body, so this listener exists before postAssetLoading builds rows that register it.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The click sound plays for every click, including names that match no case.
            launcher.popSoundClicked();
            // The listener actor is the row table or the close button; names that match no case do
            // nothing else.
            String callingType = event.getListenerActor().getName();
            switch (callingType) {
                case "clickSettingsFAQ":
                    EvCommon.getInstance().callFaqDialog(launcher, stage);
                    break;
                case "clickSettingsMoreApps":
                    // Opens the page only when the internet check returns true; otherwise the
                    // check is given the feature-requires-internet message.
                    if (launcher.checkInternet(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgFeatureRequiresInternet"), true))
                        launcher.callWebPageView("https://play.google.com/store/apps/dev?id=DEVELOPER_ID");
                    break;
                case "clickSettingsTrailer":
                    if (launcher.checkInternet(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgFeatureRequiresInternet"), true))
                        launcher.callTrailerPage();
                    break;
                case "clickSettingsGetInTouch":
                    EvCommon.getInstance().callGetInTouchDialog(launcher, stage);
                    break;
                case "clickSettingsAdFree":
                    callInappForAdfree();
                    break;
                // The dialog is torn down first, then the owner is told it was dismissed.
                case "closeDialog":
                    finish();
                    dialogDismiss.dismiss();
                    break;
                case "clickSettingsMusic":
                    // This user object was set in getItemAsTable for the Music row only.
                    Button button = (Button) event.getListenerActor().getUserObject();
                    // The icon is picked from playMusic after this call, so it shows the new state
                    // the launcher has stored.
                    launcher.updateMusicSetting(callFromGamePlay);
                    // The icon image sits above the background image in the button's stack
                    if (launcher.playMusic) {
                        ((Image) ((Stack) button.getChildren().get(0)).getChildren().get(1)).setDrawable(musicEnableIconDrawable);
                    } else {
                        ((Image) ((Stack) button.getChildren().get(0)).getChildren().get(1)).setDrawable(musicDisableIconDrawable);
                    }
                    break;
                // Same steps as Music, but with the sound setting and no gameplay flag passed.
                case "clickSettingsSound":
                    Button soundButton = (Button) event.getListenerActor().getUserObject();
                    launcher.updateSoundSetting();
                    // The drawable goes into the second child of the button's stack, the icon
                    // above the background image.
                    if (launcher.playSounds) {
                        ((Image) ((Stack) soundButton.getChildren().get(0)).getChildren().get(1)).setDrawable(soundEnableIconDrawable);
                    } else {
                        ((Image) ((Stack) soundButton.getChildren().get(0)).getChildren().get(1)).setDrawable(soundDisableIconDrawable);
                    }
                    break;
            }
        }

    };

    @Override
    protected void finish() {
        // These steps run right away, one after another; remove() also triggers dispose through
        // the override below.
        hide();
        clear();
        cancel();
        remove();
    }

    @Override
    public boolean remove() {
        // Disposing here means any removal of this dialog releases its textures, so it cannot be
        // shown again afterwards.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        // The textures fetched in initializeAssets are disposed one by one before the asset
        // manager itself is disposed.
        bgTexture.dispose();
        musicEnableIconTexture.dispose();
        musicDisableIconTexture.dispose();
        soundEnableIconTexture.dispose();
        adFreeIconTexture.dispose();
        soundDisableIconTexture.dispose();
        faqIconTexture.dispose();
        moreAppsIconTexture.dispose();
        trailerIconTexture.dispose();
        getInTouchIconTexture.dispose();
        iconBgTexture.dispose();
        closeBtnTexture.dispose();
        // Fields are cleared so the widgets and drawables are not held by this dialog once it is
        // gone.
        scrollPane = null;
        musicDisableIconDrawable = null;
        musicDisableIconDrawable = null;
        soundEnableIconDrawable = null;
        soundDisableIconDrawable = null;
        // After this the inherited asset manager can no longer load or return assets for this
        // dialog.
        assetManager.dispose();
        launcher = null;

    }

    private void callInappForAdfree() {

        // Callbacks the in-app flow reports back to; each one reaches this dialog through the
        // enclosing instance.
        InAppDialogCallback inAppDialogCallback = new InAppDialogCallback() {
            @Override
            public void purchaseComplete() {
                // The row may be absent if the list was built while the app was already ad-free.
                if (adfreeTableCell != null) {
                    adfreeTableCell.remove();
                }
                launcher.setAppAdFree();
                launcher.showToast("Adfree Pack Purchased!");
                // Restarting follows the ad-free flag being set, so the app comes back up in its
                // ad-free state.
                launcher.restartApp();
            }

            @Override
            public void purchaseRestore() {
                // Any earlier alert is closed first so only one restore alert is ever open.
                destroyAlert();
                // This dialog is passed as the alert's DialogDismiss together with the type
                // adfreePackRestore, which is the case dismiss(String) acts on.
                alertDialog = EvCommon.getInstance().getAlertDialog(launcher, EvConstant.ALERT_CONSTRAINT_RESTORE, skin, SettingsDialog.this, stage, "alertbgforrestore", null, "Already Purchased!", null, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgRestorePurchase"), false, "alertokbtnforrestore", "OK", "adfreePackRestore");
            }

            // Closing the purchase dialog needs no action here.
            @Override
            public void dialogDismiss() {

            }
        };

        // Starts the purchase flow for the given product id, handing it the callbacks above.
        EvCommon.getInstance().executeInApp(launcher, "com.seltavik.game.removeads", inAppDialogCallback, null);

    }

    @Override
    public void dismiss() {
        // A plain dismissal only closes the alert; the ad-free state is left unchanged.
        destroyAlert();
    }

    @Override
    public void dismiss(String type) {
        // Types other than adfreePackRestore are ignored.
        switch (type) {
            case "adfreePackRestore":
                destroyAlert();
                // Same steps as a completed purchase: drop the row, mark ad-free, tell the user,
                // restart.
                if (adfreeTableCell != null) {
                    adfreeTableCell.remove();
                }
                launcher.setAppAdFree();
                launcher.showToast("Adfree Pack Restored!");
                launcher.restartApp();
                break;
        }
    }

    private void destroyAlert() {
        // The null check lets this run when no alert is showing; resetting the field makes a
        // second call do nothing.
        if (alertDialog != null) {
            alertDialog.hide();
            alertDialog.clear();
            alertDialog.cancel();
            alertDialog.remove();
            alertDialog = null;
        }
    }
}
