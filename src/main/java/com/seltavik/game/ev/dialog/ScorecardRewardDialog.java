/*
 * Builds a reward card showing a character image, a header text and the number of points earned,
 * on a background texture from the SCORE CARD folder. The constructor loads the two textures
 * synchronously, fetches and filters them, then lays out three stacked rows; there are no buttons
 * or listeners. Calling remove() disposes both textures and the asset manager.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;

public class ScorecardRewardDialog extends AbstractDialog {

    /**
     * Shown only in the third row's label; it is fixed when the dialog is built.
     */
    private int rewardPoint;
    private Texture bgTexture, rewardCharacterTexture;

    public ScorecardRewardDialog(Skin skin, int rewardPoint) {
        super(skin);
        this.rewardPoint = rewardPoint;
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        // Paths here and in initializeAssets must be built from the same keys, or assetManager.get
        // cannot find the texture; finishLoading blocks until both are ready.
        assetManager.load("Standard_component/SCORE CARD/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("scorecardrewardbg"), Texture.class);
        assetManager.load("Standard_component/SCORE CARD/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("rewardcharacter"), Texture.class);
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        bgTexture = assetManager.get("Standard_component/SCORE CARD/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("scorecardrewardbg"), Texture.class);
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        rewardCharacterTexture = assetManager.get("Standard_component/SCORE CARD/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("rewardcharacter"), Texture.class);
        rewardCharacterTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    protected void postAssetLoading() {
        // Unlike the pause and booster dialogs, the dialog's own background is the card texture
        // itself rather than a translucent backdrop.
        setBackground(new Image(bgTexture).getDrawable());
        Table container = new Table();
        container.center();
        EvWidget.getInstance().AddActorToTable(container, new Image(rewardCharacterTexture), 5f, 9f);
        // row() after each actor stacks the image, the header and the points label vertically.
        container.row();
        EvWidget.getInstance().AddActorToTable(container, EvWidget.getInstance().createTextlabel(skin, EvVariable.REWARD_HEADER, "arialblackBold", Color.WHITE, 0.5f, Align.center), 1.6f, 14f);
        container.row();
        // The plus sign is hard-coded in front of the number: rewardPoint 25 gives "+25 Dracoins"
        // and 0 gives "+0 Dracoins".
        EvWidget.getInstance().AddActorToTable(container, EvWidget.getInstance().createTextlabel(skin, "+" + rewardPoint + " Dracoins", "arialblack", Color.WHITE, 0.45f, Align.center), 1.6f, 10f);
        getContentTable().add(container).expand().fill();
    }

    @Override
    protected void finish() {
        // finish ends in remove(), which is overridden below to dispose both textures and the
        // asset manager before the dialog leaves the stage.
        hide();
        clear();
        cancel();
        remove();
    }

    @Override
    public boolean remove() {
        // dispose runs on every remove() call, before the actor is detached.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        bgTexture.dispose();
        rewardCharacterTexture.dispose();
        assetManager.dispose();
    }
}
