/*
 * Builds a modal alert dialog out of layout constraints, optional image keys, header and body
 * texts, and button triples. The constructor must call loadAssets, initializeAssets and
 * postAssetLoading in that order. Image keys are resolved by the standard component controller
 * into paths under Standard_component/DIALOGUE/, loaded synchronously and then read back as
 * linear-filtered textures. postAssetLoading stacks header, body and button rows over a
 * translucent full-screen backdrop and slides the panel in. One shared click listener dispatches
 * on the clicked actor's name to the DialogDismiss callback, and removal disposes every texture
 * along with the asset manager.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.pojo.AlertConstraint;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;

/**
 * The buttons varargs must hold a multiple of three elements, because every loop reads increment +
 * 1 and increment + 2 and would index past the end on a partial triple.
 */
public class AlertDialog extends AbstractDialog {

    /**
     * okButtonBgTexture and cancelButtonBgTexture each keep only the last matching triple's
     * texture, so all non-OK buttons share the texture of the last non-OK triple.
     */
    private Texture bgTexture, headerChildImageTexture, bodyChildImageTexture, okButtonBgTexture, cancelButtonBgTexture;
    private AlertConstraint alertConstraint;
    private GdxLauncher launcher;
    private String bgImageName, headerChildImageName, bodyChildImageName, headerText, bodyText;
    private String[] buttons;
    /**
     * The default is overwritten by the constructor argument; it only decides whether buttons get
     * a text label over their background.
     */
    private boolean showButtonsText = false;
    private DialogDismiss dialogDismiss;

    /**
     * Field initializers run after super(gameSkin) returns and before this body, so clickListener
     * already exists when postAssetLoading attaches it. All image names and buttons must be
     * assigned before loadAssets runs, because the three steps read them.
     */
    public AlertDialog(GdxLauncher launcher, AlertConstraint alertConstraint, Skin gameSkin, DialogDismiss dialogDismiss, String bgImageName, String headerChildImageName, String headerText, String bodyChildImageName, String bodyText, boolean showButtonsText, String... buttons) {
        super(gameSkin);
        this.launcher = launcher;
        this.alertConstraint = alertConstraint;
        this.bgImageName = bgImageName;
        this.headerChildImageName = headerChildImageName;
        this.bodyChildImageName = bodyChildImageName;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.showButtonsText = showButtonsText;
        this.buttons = buttons;
        this.dialogDismiss = dialogDismiss;
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        // A key counts as present only when it is non-null, non-empty and not the literal text
        // "null" in any letter case; the null test comes first so equalsIgnoreCase is never called
        // on null.
        if (bgImageName != null && !bgImageName.equalsIgnoreCase("") && !bgImageName.equalsIgnoreCase(null) && !bgImageName.equalsIgnoreCase("null")) {
            assetManager.load("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue(bgImageName), Texture.class);
        }
        if (headerChildImageName != null && !headerChildImageName.equalsIgnoreCase("") && !headerChildImageName.equalsIgnoreCase(null) && !headerChildImageName.equalsIgnoreCase("null")) {
            assetManager.load("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue(headerChildImageName), Texture.class);
        }
        if (bodyChildImageName != null && !bodyChildImageName.equalsIgnoreCase("") && !bodyChildImageName.equalsIgnoreCase(null) && !bodyChildImageName.equalsIgnoreCase("null")) {
            assetManager.load("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue(bodyChildImageName), Texture.class);
        }
        // Only every third element, the texture key, is queued; the label and action elements are
        // never loaded.
        for (int increment = 0; increment < buttons.length; increment += 3) {
            assetManager.load("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue(buttons[increment]), Texture.class);
        }
        // This blocks until every queued texture is loaded, which initializeAssets relies on,
        // since get fails for assets that are not yet loaded.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        if (bgImageName != null && !bgImageName.equalsIgnoreCase("") && !bgImageName.equalsIgnoreCase(null) && !bgImageName.equalsIgnoreCase("null")) {
            bgTexture = assetManager.get("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue(bgImageName), Texture.class);
            bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        if (headerChildImageName != null && !headerChildImageName.equalsIgnoreCase("") && !headerChildImageName.equalsIgnoreCase(null) && !headerChildImageName.equalsIgnoreCase("null")) {
            headerChildImageTexture = assetManager.get("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue(headerChildImageName), Texture.class);
            headerChildImageTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        if (bodyChildImageName != null && !bodyChildImageName.equalsIgnoreCase("") && !bodyChildImageName.equalsIgnoreCase(null) && !bodyChildImageName.equalsIgnoreCase("null")) {
            bodyChildImageTexture = assetManager.get("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue(bodyChildImageName), Texture.class);
            bodyChildImageTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
        for (int increment = 0; increment < buttons.length; increment += 3) {
            // The label text picks the slot, compared case-insensitively. With buttons
            // {"a","Ok","buyLevels","b","Later","cancleDialog"}, increment 0 sees "Ok" and fills
            // okButtonBgTexture from key "a", and increment 3 sees "Later" and fills
            // cancelButtonBgTexture from key "b".
            if (buttons[increment + 1].equalsIgnoreCase("OK")) {
                okButtonBgTexture = assetManager.get("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue(buttons[increment]), Texture.class);
                okButtonBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            } else {
                cancelButtonBgTexture = assetManager.get("Standard_component/DIALOGUE/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue(buttons[increment]), Texture.class);
                cancelButtonBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            }
        }
    }

    @Override
    protected void postAssetLoading() {
        // The dialog itself is the full-screen backdrop; its name is what the click listener
        // matches to treat a click outside the panel as an outer click.
        setBackground(launcher.pixmapTranslucentGreyBgDrawable);
        setName("alertOuterBodyClick");
        addListener(clickListener);
        Table container = new Table();
        container.setFillParent(true);
        container.center();
        // Without a background image the panel uses the fixed factors 1.2f and 2.3f instead of the
        // dialog factors from the constraint.
        if (EvCommon.getInstance().isStringEmpty(bgImageName)) {
            EvWidget.getInstance().AddActorToTable(container, getContainerTable(),1.2f, 2.3f);
        } else {
            EvWidget.getInstance().AddActorToTable(container, getContainerTable(), alertConstraint.getDialogWidthFactor(), alertConstraint.getDialogHeightFactor());
        }
        getContentTable().add(container).expand().fill();
        // Slides the content table at a fixed x of getPropotionateWidth(15): it jumps to the
        // screen height in 0.1 s, drops to getPropotionateHeight(200) below its rest point in 0.7
        // s, then settles in 0.2 s. With a screen height of 1920 the rest point is y = 96.
        getContentTable().addAction(Actions.sequence(
                Actions.moveTo(EvCommon.getInstance().getPropotionateWidth(15), EvConstant.SCREEN_GRAPHICS_HEIGHT, 0.1f),
                Actions.moveTo(EvCommon.getInstance().getPropotionateWidth(15), EvConstant.SCREEN_GRAPHICS_HEIGHT / 20 - EvCommon.getInstance().getPropotionateHeight(200), 0.7f),
                Actions.moveTo(EvCommon.getInstance().getPropotionateWidth(15), EvConstant.SCREEN_GRAPHICS_HEIGHT / 20, 0.2f)
        ));
    }

    /**
     * Assembles the panel as header, body and option rows, each styled either by the background
     * image or, when bgImageName is empty, by generated gradient or flat textures. It reads the
     * textures set by initializeAssets, so it must run after that step.
     */
    private Table getContainerTable() {
        Table container = new Table();
        container.top();
        // The panel is touchable and carries the shared listener under the name alertTableClick,
        // which the listener maps to no action.
        container.setTouchable(Touchable.enabled);
        if (!EvCommon.getInstance().isStringEmpty(bgImageName)) {
            // Wrapping the texture in an Image only to take its drawable gives a texture-region
            // drawable that Table can use as a background.
            container.setBackground(new Image(bgTexture).getDrawable());
        }
        //<editor-fold defaultstate="collapsed" desc="Header">
        Table headerTable = new Table();
        headerTable.top();
        // Generated header gradients appear only in the imageless layout; with a background image
        // the header stays transparent over it.
        if (EvCommon.getInstance().isStringEmpty(bgImageName)) {
            headerTable.setBackground(new Image(EvCommon.getInstance().getGradientTexture(new Color(0.09803922f, 0.09803922f, 0.4392157f, 1), new Color(0.6901961f, 0.3764706f, 0.87058824f, 1f), new Color(0.09803922f, 0.09803922f, 0.4392157f, 1), new Color(0.6901961f, 0.3764706f, 0.87058824f, 1f))).getDrawable());
        }
        if (!EvCommon.getInstance().isStringEmpty(headerChildImageName)) {
            EvWidget.getInstance().AddActorToTable(headerTable, new Image(headerChildImageTexture), alertConstraint.getHeaderChildImageWidhtFactor(), alertConstraint.getHeaderChildImageHeightFactor(),
                    alertConstraint.getHeaderChildImagePadTop(), alertConstraint.getHeaderChildImagePadLeft(), alertConstraint.getHeaderChildImagePadBottom(), alertConstraint.getHeaderChildImagePadRight(),
                    alertConstraint.getHeaderChildImageAlignment());
            // The new row puts the header text under the header image instead of beside it.
            headerTable.row();
        }
        if (!EvCommon.getInstance().isStringEmpty(headerText)) {
            Label headerLabel = EvWidget.getInstance().createTextlabel(skin, headerText, "arialblackBold", Color.WHITE, 0.5f, alertConstraint.getHeaderChildTextAlignment());
            EvWidget.getInstance().AddActorToTable(headerTable, headerLabel, alertConstraint.getHeaderChildTextWidhtFactor(), alertConstraint.getHeaderChildTextHeightFactor(),
                    alertConstraint.getHeaderChildTextPadTop(), alertConstraint.getHeaderChildTextPadLeft(), alertConstraint.getHeaderChildTextPadBottom(), alertConstraint.getHeaderChildTextPadRight(),
                    alertConstraint.getHeaderChildTextAlignment());
        }
        //</editor-fold>
        //<editor-fold defaultstate="collapsed" desc="Body">
        Table bodyTable = new Table();
        bodyTable.top();
        // The body gets its own generated gradient, with different colours from the header, again
        // only when there is no background image.
        if (EvCommon.getInstance().isStringEmpty(bgImageName)) {
            bodyTable.setBackground(new Image(EvCommon.getInstance().getGradientTexture(new Color(1.0f, 0.9411765f, 0.9607843f, 1), new Color(0.8666667f, 0.627451f, 0.8666667f, 1f), new Color(1.0f, 0.7529412f, 0.79607844f, 1), new Color(0.6901961f, 0.8784314f, 0.9019608f, 1f))).getDrawable());
        }
        if (!EvCommon.getInstance().isStringEmpty(bodyChildImageName)) {
            // The icon first goes into its own table, aligned there with the body image alignment
            // and factors, and that table is then placed in the body with padding, so the same
            // factors are applied twice.
            Table iconTable = new Table();
            EvWidget.getInstance().AddActorToTable(iconTable, new Image(bodyChildImageTexture), alertConstraint.getBodyChildImageAlignment(), alertConstraint.getBodyChildImageWidhtFactor(), alertConstraint.getBodyChildImageHeightFactor());
            EvWidget.getInstance().AddActorToTable(bodyTable, iconTable, alertConstraint.getBodyChildImageWidhtFactor(), alertConstraint.getBodyChildImageHeightFactor(),
                    alertConstraint.getBodyChildImagePadTop(), alertConstraint.getBodyChildImagePadLeft(), alertConstraint.getBodyChildImagePadBottom(), alertConstraint.getBodyChildImagePadRight(),
                    alertConstraint.getBodyChildImageAlignment());
            // The body text goes on the row below the icon.
            bodyTable.row();
        }
        if (!EvCommon.getInstance().isStringEmpty(bodyText)) {
            Label bodyLabel = EvWidget.getInstance().createTextlabel(skin, bodyText, "arialblack", Color.WHITE, 0.3f, alertConstraint.getBodyChildTextAlignment());
            EvWidget.getInstance().AddActorToTable(bodyTable, bodyLabel, alertConstraint.getBodyChildTextWidhtFactor(), alertConstraint.getBodyChildTextHeightFactor(),
                    alertConstraint.getBodyChildTextPadTop(), alertConstraint.getBodyChildTextPadLeft(), alertConstraint.getBodyChildTextPadBottom(), alertConstraint.getBodyChildTextPadRight(),
                    alertConstraint.getBodyChildTextAlignment());
        }
        //</editor-fold>
        //<editor-fold defaultstate="collapsed" desc="Buttons">
        Table optionTable = new Table();
        if (EvCommon.getInstance().isStringEmpty(bgImageName)) {
            // The option row gets a flat generated background only in the imageless layout.
            optionTable.setBackground(new Image(EvCommon.getInstance().getAlphaTexture(102.0f, 205.0f, 170.0f, 1)).getDrawable());
        }
        Button button;
        // buttons holds triples: texture key, label text, action name
        for (int increment = 0; increment < buttons.length; increment += 3) {
            // The third element of each triple goes to createButton together with the shared
            // listener. The listener acts only on the names in its switch, so that value should
            // match one of its cases for a press to do anything.
            if (showButtonsText) {
                Label optionLabel = EvWidget.getInstance().createTextlabel(skin, buttons[increment + 1], "arialblack", Color.BLACK, 0.39f, Align.center);
                if (buttons[increment + 1].equalsIgnoreCase("OK")) {
                    button = EvWidget.getInstance().createButton(skin, new Image(okButtonBgTexture), optionLabel, buttons[increment + 2], clickListener);
                } else {
                    button = EvWidget.getInstance().createButton(skin, new Image(cancelButtonBgTexture), optionLabel, buttons[increment + 2], clickListener);
                }
            } else {
                // Without text, the button is built from the background texture alone; "OK" in any
                // case still chooses the OK texture.
                if (buttons[increment + 1].equalsIgnoreCase("OK"))
                    button = EvWidget.getInstance().createButton(okButtonBgTexture, buttons[increment + 2], clickListener);
                else
                    button = EvWidget.getInstance().createButton(cancelButtonBgTexture, buttons[increment + 2], clickListener);
            }
            EvWidget.getInstance().AddActorToTable(optionTable, button, Align.center, alertConstraint.getOptionWidthFactor(), alertConstraint.getOptionHeightFactor());
            // A spacer goes only between buttons, never after the last one, and only when the
            // space factor differs from 1.0f. For two buttons (length 6): at increment 0, 4 < 6
            // adds a spacer; at increment 3, 7 < 6 does not.
            if (alertConstraint.getOptionSpaceWidthFactor() != 1.0f && increment + 4 < buttons.length)
                EvWidget.getInstance().AddActorToTable(optionTable, new Table(), alertConstraint.getOptionSpaceWidthFactor(), alertConstraint.getOptionHeightFactor());
        }
        //</editor-fold>
        EvWidget.getInstance().AddActorToTable(container, headerTable, alertConstraint.getHeaderWidthFactor(), alertConstraint.getHeaderHeightFactor());
        // row() calls stack header, body and options vertically in that order.
        container.row();
        EvWidget.getInstance().AddActorToTable(container, bodyTable, alertConstraint.getBodyWidthFactor(), alertConstraint.getBodyHeightFactor());
        container.row();
        // The option row is placed with alignment and padding only, unlike header and body, which
        // get width and height factors.
        EvWidget.getInstance().AddActorToTable(container, optionTable, alertConstraint.getOptionAlignment(), alertConstraint.getOptionPadTop(),
                alertConstraint.getOptionPadLeft(), alertConstraint.getOptionPadBottom(), alertConstraint.getOptionPadRight());
        container.setName("alertTableClick");
        container.addListener(clickListener);
        return container;
    }

    /**
     * Dispatches on the listener actor's name, not the touched child, so a button's own name is
     * what counts. Most purchase and restore names are forwarded unchanged to dismiss(String).
     * "cancleDialog" calls the no-argument dismiss. "buyDracoins" closes the dialog through finish
     * without notifying the callback. A switch on a null String throws NullPointerException, so
     * every actor given this listener must have a name.
     */
    private ClickListener clickListener = new ClickListener(){
        @Override
        public void clicked(InputEvent event, float x, float y) {
            String callingType = event.getListenerActor().getName();
            switch (callingType) {
                case "buyLevels":
                    dialogDismiss.dismiss("buyLevels");
                    break;
                case "restoreLevels":
                    dialogDismiss.dismiss("restoreLevels");
                    break;
                case "watchVideo":
                    dialogDismiss.dismiss("watchVideo");
                    break;
                case "buyPremiumClue":
                    dialogDismiss.dismiss("buyPremiumClue");
                    break;
                case "buyHalveIt":
                    dialogDismiss.dismiss("buyHalveIt");
                    break;
                case "buyDracoins":
                    finish();
                    break;
                case "buyPremiumFeature":
                    dialogDismiss.dismiss("buyPremiumFeature");
                    break;
                case "buyAdfreePack":
                    dialogDismiss.dismiss("buyAdfreePack");
                    break;
                case "adfreePackRestore":
                    dialogDismiss.dismiss("adfreePackRestore");
                    break;
                case "buyAdfreeCancelPack":
                    dialogDismiss.dismiss("buyAdfreeCancelPack");
                    break;
                case "cancleDialog":
                    dialogDismiss.dismiss();
                    break;
                case "alertOuterBodyClick":
                    // Clicks on the translucent backdrop close the dialog only when the constraint
                    // enables outer clicks; otherwise they are ignored.
                    if (alertConstraint.getEnableOuterClick()) {
                        dialogDismiss.dismiss();
                    }
                    break;
                // Clicks on the panel itself and any unknown name fall through to no action.
                case "alertTableClick":
                default:
                    break;
            }
        }
    };

    @Override
    protected void finish() {
        // remove() comes last, and the override below releases the textures as part of it.
        hide();
        clear();
        cancel();
        remove();
    }

    @Override
    public boolean remove() {
        // Textures and the asset manager are disposed before the actor leaves the stage, so the
        // dialog cannot be shown again after removal.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        // Each texture is checked for null because it stays unset when its key was empty or no
        // button of that kind existed.
        if (okButtonBgTexture != null) okButtonBgTexture.dispose();
        if (cancelButtonBgTexture != null) cancelButtonBgTexture.dispose();
        if (bodyChildImageTexture != null) bodyChildImageTexture.dispose();
        if (bgTexture != null) bgTexture.dispose();
        if (headerChildImageTexture != null) headerChildImageTexture.dispose();
        // Dispose the asset manager last, after the individual textures it loaded.
        assetManager.dispose();
    }

}
