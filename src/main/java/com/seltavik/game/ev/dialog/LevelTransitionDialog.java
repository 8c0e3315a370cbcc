/*
 * Shows a transition card over a translucent grey backdrop. The card has a background image chosen
 * by type, an optional header image and header text, and body text, all laid out by a
 * TransitionDialogConstraint. The constructor runs loadAssets, initializeAssets and
 * postAssetLoading in that order, so textures are loaded synchronously before the layout reads
 * them. A tap slides the content table upward past the screen height over 1.5 seconds, removes it
 * and calls the DialogDismiss callback. Removing the dialog disposes the textures it loaded and
 * drops its text and constraint references.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.pojo.TransitionDialogConstraint;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;

public class LevelTransitionDialog extends AbstractDialog {
    private GdxLauncher launcher;

    private String bgImageName;
    /**
     * Each stays null when its matching image name is empty.
     */
    private Texture bgTexture,headerTexture;
    private String headerImageName;
    private String headerText;
    private String bodyText;
    /**
     * Picks the folder the background image is loaded from, compared case-insensitively against
     * four fixed values.
     */
    private String type;
    private TransitionDialogConstraint transitionDialogConstraint;
    /**
     * Size factors for the card, used only when a background image is named; without one, fixed
     * factors apply instead.
     */
    private float widthFactor;
    private float heightFactor;

    /**
     * Called at the moment the slide-out animation starts, not after it ends.
     */
    private DialogDismiss dialogDismiss;

    /**
     * Attached to the card container; the stop call at its end is what sets it apart from the
     * dialog's own listener.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // Target y is one seventh of SCREEN_GRAPHICS_HEIGHT above that height, e.g. 700 gives
            // 800, so the content ends past that height before removeActor detaches it.
            getContentTable().addAction(Actions.sequence(Actions.moveTo(EvCommon.getInstance().getPropotionateWidth(15f), EvConstant.SCREEN_GRAPHICS_HEIGHT+(EvConstant.SCREEN_GRAPHICS_HEIGHT/7f), 1.5f), Actions.removeActor()));
            dialogDismiss.dismiss();
            // the tap is handled here: the dialog's own listener must not dismiss it again
            event.stop();
        }
    };

    /**
     * The three setup calls must run after every field is assigned, since each reads the names,
     * type and constraint set above.
     */
    public LevelTransitionDialog(GdxLauncher launcher, TransitionDialogConstraint transitionDialogConstraint, float widthFactor, float heightFactor, Skin skin, String bgImageName, String headerText, String bodyText, String headerImageName, String type, DialogDismiss dialogDismiss) {
        super(skin);
        this.bgImageName = bgImageName;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.headerImageName = headerImageName;
        this.type = type;
        this.transitionDialogConstraint = transitionDialogConstraint;
        this.widthFactor =  widthFactor;
        this.heightFactor = heightFactor;
        this.launcher = launcher;
        this.dialogDismiss = dialogDismiss;
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        // The background folder depends on type; a type outside these four values queues nothing.
        if(!EvCommon.getInstance().isStringEmpty(this.bgImageName)) {
            if(type.equalsIgnoreCase("stickerTransitionCongratulatory"))
                assetManager.load("Standard_component/CONGRATULATORY/" + bgImageName, Texture.class);
            else if(type.equalsIgnoreCase("stickerTransitionFailure"))
                assetManager.load("Standard_component/FAILURE/" + bgImageName, Texture.class);
            else if(type.equalsIgnoreCase("levelStripTransition"))
                assetManager.load("Standard_component/GAMEPLAY/" + bgImageName, Texture.class);
            else if(type.equalsIgnoreCase("triviaStripTransition"))
                assetManager.load("Standard_component/SCORE CARD/" + bgImageName, Texture.class);
        }
        // Header images always come from the score card folder, whatever the type.
        if(!EvCommon.getInstance().isStringEmpty(this.headerImageName)) {
            assetManager.load("Standard_component/SCORE CARD/" + headerImageName, Texture.class);
        }
        // Blocks until every queued texture is loaded, so initializeAssets can fetch them straight
        // away.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        if(!EvCommon.getInstance().isStringEmpty(this.bgImageName)) {
            // Paths must match those built in loadAssets, since AssetManager.get fails for an
            // asset that was not loaded.
            if(type.equalsIgnoreCase("stickerTransitionCongratulatory"))
                bgTexture = assetManager.get("Standard_component/CONGRATULATORY/" + bgImageName, Texture.class);
            else if(type.equalsIgnoreCase("stickerTransitionFailure"))
                bgTexture = assetManager.get("Standard_component/FAILURE/" + bgImageName, Texture.class);
            else if(type.equalsIgnoreCase("levelStripTransition"))
                bgTexture = assetManager.get("Standard_component/GAMEPLAY/" + bgImageName, Texture.class);
            else if(type.equalsIgnoreCase("triviaStripTransition"))
                bgTexture = assetManager.get("Standard_component/SCORE CARD/" + bgImageName, Texture.class);

            // Linear filtering smooths the texture when it is scaled to the card's size factors.
            bgTexture.setFilter(Texture.TextureFilter.Linear , Texture.TextureFilter.Linear);
        }
        if(!EvCommon.getInstance().isStringEmpty(this.headerImageName)) {
            headerTexture = assetManager.get("Standard_component/SCORE CARD/" + headerImageName, Texture.class);
            headerTexture.setFilter(Texture.TextureFilter.Linear , Texture.TextureFilter.Linear);
        }
    }

    @Override
    protected void postAssetLoading() {
        // The translucent grey fill dims the screen behind the card.
        setBackground(launcher.pixmapTranslucentGreyBgDrawable);

        // Catches taps that the container's listener has not already stopped, and dismisses the
        // same way.
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                getContentTable().addAction(Actions.sequence(Actions.moveTo(EvCommon.getInstance().getPropotionateWidth(15f), EvConstant.SCREEN_GRAPHICS_HEIGHT+(EvConstant.SCREEN_GRAPHICS_HEIGHT/7f), 1.5f), Actions.removeActor()));
                dialogDismiss.dismiss();
            }
        });

        Table container = new Table();
        container.setFillParent(true);
        container.center();
        // Without a background image the card uses fixed factors 1.2 and 2.3 instead of the passed
        // ones.
        if(EvCommon.getInstance().isStringEmpty(bgImageName)) {
            EvWidget.getInstance().AddActorToTable(container, getContainerTable(),1.2f,2.3f);
        }else {
            EvWidget.getInstance().AddActorToTable(container, getContainerTable(),widthFactor,heightFactor);
        }
        // The outer container expands to fill the content table, so its listener receives taps
        // across that whole area.
        getContentTable().add(container).expand().fill();
        container.addListener(clickListener);
        getContentTable().addAction(Actions.sequence(Actions.delay(2.45f)));
    }

    /**
     * Builds the card as a header table above a body table, each sized by the constraint's
     * factors. Parts whose text or image name is empty are left out, but both tables are still
     * added, so the body keeps its place.
     */
    private Table getContainerTable(){
        Table container = new Table();
        // without a background image the container stays transparent
        if(bgTexture != null)
            container.setBackground(new Image(bgTexture).getDrawable());
        container.top();

        Table headerTable = new Table();
        headerTable.top();
        if(!EvCommon.getInstance().isStringEmpty(this.headerImageName)) {
            EvWidget.getInstance().AddActorToTable(headerTable,new Image(headerTexture),
                            transitionDialogConstraint.getHeaderChildImageWidhtFactor(),
                            transitionDialogConstraint.getHeaderChildImageHeightFactor(),
                            transitionDialogConstraint.getHeaderChildImagePadTop(),
                            transitionDialogConstraint.getHeaderChildImagePadLeft(),
                            transitionDialogConstraint.getHeaderChildImagePadBottom(),
                            transitionDialogConstraint.getHeaderChildImagePadRight(),
                            transitionDialogConstraint.getHeaderChildImageAlignment());
            // Puts the header text on its own row below the header image.
            headerTable.row();
        }
        if(!EvCommon.getInstance().isStringEmpty(this.headerText)) {
            // Header text uses the bold font with 0.5f, while body text below uses the regular
            // font with 0.3f.
            Label headerLabel = EvWidget.getInstance().createTextlabel(skin ,this.headerText, "arialblackBold", Color.WHITE, 0.5f, transitionDialogConstraint.getHeaderChildTextAlignment());
            EvWidget.getInstance().AddActorToTable(headerTable,headerLabel,
                    transitionDialogConstraint.getHeaderChildTextWidhtFactor(),
                    transitionDialogConstraint.getHeaderChildTextHeightFactor(),
                    transitionDialogConstraint.getHeaderChildTextPadTop(),
                    transitionDialogConstraint.getHeaderChildTextPadLeft(),
                    transitionDialogConstraint.getHeaderChildTextPadBottom(),
                    transitionDialogConstraint.getHeaderChildTextPadRight(),
                    transitionDialogConstraint.getHeaderChildTextAlignment());
        }

        Table bodyTable = new Table();
        bodyTable.top();
        if(!EvCommon.getInstance().isStringEmpty(this.bodyText)) {
            Label bodyLabel = EvWidget.getInstance().createTextlabel(skin ,this.bodyText, "arialblack", Color.WHITE, 0.3f, transitionDialogConstraint.getBodyChildTextAlignment());
            EvWidget.getInstance().AddActorToTable(bodyTable,bodyLabel,
                    transitionDialogConstraint.getBodyChildTextWidhtFactor(),
                    transitionDialogConstraint.getBodyChildTextHeightFactor(),
                    transitionDialogConstraint.getBodyChildTextPadTop(),
                    transitionDialogConstraint.getBodyChildTextPadLeft(),
                    transitionDialogConstraint.getBodyChildTextPadBottom(),
                    transitionDialogConstraint.getBodyChildTextPadRight(),
                    transitionDialogConstraint.getBodyChildTextAlignment());
        }

        EvWidget.getInstance().AddActorToTable(container,headerTable,
                transitionDialogConstraint.getHeaderWidthFactor(),
                transitionDialogConstraint.getHeaderHeightFactor());
        // Places the body table below the header table.
        container.row();
        EvWidget.getInstance().AddActorToTable(container,bodyTable, transitionDialogConstraint.getBodyWidthFactor(), transitionDialogConstraint.getBodyHeightFactor());
        return container;
    }

    @Override
    protected void finish() {
        this.hide();
        this.clear();
        this.cancel();
        this.remove();
    }

    @Override
    public boolean remove() {
        // Dispose runs first because it still needs bgImageName and headerImageName, which it then
        // sets to null.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        // Uses the same name checks as loadAssets, so a texture is disposed only when its image
        // name was given.
        if(!EvCommon.getInstance().isStringEmpty(this.bgImageName))
            bgTexture.dispose();
        if(!EvCommon.getInstance().isStringEmpty(this.headerImageName))
            headerTexture.dispose();
        // Drops the references so the constraint and strings are no longer held by this dialog.
        transitionDialogConstraint = null;
        bgImageName = null;
        headerImageName = null;
        headerText = null;
        bodyText = null;
        type = null;
    }
}
