/*
 * Offers contact options: a mail button and four social-page buttons, each drawn on the same
 * circular background, plus a close button. The constructor loads eight textures, fetches them and
 * builds the layout, in that order. One click listener dispatches on actor name. Mail goes to
 * launcher.submitFeedback, each social button goes to openPage with its URL constant, and close
 * runs finish, which disposes every texture and the asset manager, and then clears the launcher's
 * getInTouchDialog slot. The mail and social buttons leave the dialog open.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;

public class GetInTouchDialog extends AbstractDialog {

    private GdxLauncher launcher;
    /**
     * mailIconTexture holds the commongetintouchicon image shown on the mail button.
     */
    private Texture bgTexture, iconBgTexture, closeBtnTexture, mailIconTexture;
    private Texture fbIconTexture, instagramIconTexture, pintrestIconTexture, twitterIconTexture;
    /**
     * The circular background picked at random in loadAssets. The close button and all five
     * contact buttons share the one texture loaded from it.
     */
    private String iconBgColor;

    public GetInTouchDialog(GdxLauncher launcher) {
        super(launcher.skinGame);
        this.launcher = launcher;
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        // Stored before queuing so that initializeAssets fetches the same file. A fresh
        // getRandomValue call there could return a file that was never loaded.
        iconBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
        assetManager.load("Standard_component/SETTING/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("connectwithusbg"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commongetintouchicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonfbicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoninstagramicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonpintresticon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commontwittericon"), Texture.class);
        assetManager.load("Template/Background/Circular/" + iconBgColor, Texture.class);
        // Blocks until all eight textures are loaded, which initializeAssets depends on.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        bgTexture = assetManager.get("Standard_component/SETTING/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("connectwithusbg"), Texture.class);
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        closeBtnTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        closeBtnTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        mailIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commongetintouchicon"), Texture.class);
        mailIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fbIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonfbicon"), Texture.class);
        fbIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        instagramIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoninstagramicon"), Texture.class);
        instagramIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pintrestIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonpintresticon"), Texture.class);
        pintrestIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        twitterIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commontwittericon"), Texture.class);
        twitterIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // One texture object serves six buttons, so it is fetched once and disposed once.
        iconBgTexture = assetManager.get("Template/Background/Circular/" + iconBgColor, Texture.class);
        iconBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    protected void postAssetLoading() {
        setBackground(launcher.pixmapTranslucentGreyBgDrawable);
        Table container = new Table();
        container.setFillParent(true);
        container.center();
        EvWidget.getInstance().AddActorToTable(container, getContainerTable(), 1.1f, 2f);
        getContentTable().add(container).expand().fill();
    }

    private Table getContainerTable() {
        Table containerTable = new Table();
        containerTable.setBackground(new Image(bgTexture).getDrawable());
        containerTable.top();
        Table tableCloseBtn = new Table();
        tableCloseBtn.right();
        tableCloseBtn.top();
        EvWidget.getInstance().AddActorToTable(tableCloseBtn, EvWidget.getInstance().createButton(skin, iconBgTexture, closeBtnTexture, "closeDialog", clickListener), 7f, 12f);
        // The first row holds only the close-button table. The next row pairs the mail button with
        // its label. "Follow Us" gets a row of its own, and the four social buttons are added side
        // by side in the last row.
        EvWidget.getInstance().AddActorToTable(containerTable, tableCloseBtn, 1.1f, 8f, 4);
        containerTable.row();

        Label mailLabel = EvWidget.getInstance().createTextlabel(skin, "Mail Us", "arialblack", Color.WHITE, 0.4f, Align.center);
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(skin, iconBgTexture, mailIconTexture, "clickMail", clickListener), 5f, 9f, 2);
        EvWidget.getInstance().AddActorToTable(containerTable, mailLabel, 2.5f, 9f, 2);
        containerTable.row();
        Label followLabel = EvWidget.getInstance().createTextlabel(skin, "Follow Us", "arialblack", Color.WHITE, 0.4f, Align.center);
        EvWidget.getInstance().AddActorToTable(containerTable, followLabel, 1.1f, 12f, 4);
        containerTable.row();
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(skin, iconBgTexture, fbIconTexture, "clickFacebook", clickListener), 6f, 10f);
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(skin, iconBgTexture, instagramIconTexture, "clickInstagram", clickListener), 6f, 10f);
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(skin, iconBgTexture, pintrestIconTexture, "clickPintrest", clickListener), 6f, 10f);
        EvWidget.getInstance().AddActorToTable(containerTable, EvWidget.getInstance().createButton(skin, iconBgTexture, twitterIconTexture, "clickTwitter", clickListener), 6f, 10f);
        return containerTable;
    }

    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            launcher.popSoundClicked();
            // Case strings must match the names passed to createButton. Unknown names fall through
            // to default and do nothing.
            switch (event.getListenerActor().getName()) {
                case "clickMail":
                    // Mail goes straight to the launcher, without the internet check that openPage
                    // applies to the social links.
                    launcher.submitFeedback();
                    break;
                case "clickFacebook":
                    openPage(EvConstant.FB_URL);
                    break;
                case "clickInstagram":
                    openPage(EvConstant.INSTAGRAM_URL);
                    break;
                case "clickPintrest":
                    openPage(EvConstant.PINTREST_URL);
                    break;
                case "clickTwitter":
                    openPage(EvConstant.TWITTER_URL);
                    break;
                case "closeDialog":
                    finish();
                    // Clearing the slot after finish keeps the launcher from holding a disposed
                    // dialog.
                    launcher.getInTouchDialog = null;
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * callWebPageView is reached only when checkInternet returns true. The
     * msgReachUsRequiresInternet text and a true flag are passed to that check, and if it fails
     * nothing more happens here.
     */
    private void openPage(String url) {
        if (launcher.checkInternet(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgReachUsRequiresInternet"), true))
            launcher.callWebPageView(url);
    }

    @Override
    protected void finish() {
        // hide gives back the focus the dialog held. clear drops its actions and children. remove
        // detaches it now and disposes it through the override below.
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
        // Each of the eight fetched textures is disposed, including the shared icon background,
        // and then the asset manager.
        bgTexture.dispose();
        iconBgTexture.dispose();
        closeBtnTexture.dispose();
        mailIconTexture.dispose();
        fbIconTexture.dispose();
        instagramIconTexture.dispose();
        pintrestIconTexture.dispose();
        twitterIconTexture.dispose();
        assetManager.dispose();
    }
}
