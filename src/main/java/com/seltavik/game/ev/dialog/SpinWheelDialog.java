/*
 * Shows a prize wheel in a modal dialog and allows one spin per dialog. items holds pairs of an
 * icon path and a prize type; the icon textures are loaded from the even entries and placed round
 * the wheel, segment 0 at the top and the rest clockwise. Tapping the centre button lowers the
 * stored daily spin count, cancels the spin reminder, then turns the wheel so a randomly chosen
 * segment stops under the pointer before paying that segment's prize type. Closing is refused
 * while the wheel turns; finishing disposes the textures and clears the launcher's spinWheelDialog
 * field.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.constant.ThemeVariable;

public class SpinWheelDialog extends AbstractDialog {

    /**
     * Supplies the background drawable, the preferences holding the daily count, sounds, the
     * notification cancel and the spinWheelDialog field.
     */
    private GdxLauncher launcher;
    private DialogDismiss dialogDismiss;
    // icon path and prize type of each segment, clockwise from the top
    private String[] items;
    private Texture bgTexture, wheelTexture, pointerTexture, midCircleTexture, closeBtnTexture;
    /**
     * One texture per pair, so itemTextures[n] comes from items[2 * n].
     */
    private Texture[] itemTextures;
    /**
     * Holds the wheel image and every icon, so rotating the group turns them together.
     */
    private Group wheelGroup;
    private Label resultLabel;
    /**
     * spinning is true only while the wheel turns and blocks closing; spun stays true after the
     * first spin and blocks a second one.
     */
    private boolean spinning = false, spun = false;

    public SpinWheelDialog(GdxLauncher launcher, Skin skin, DialogDismiss dialogDismiss, String[] items) {
        super(skin);
        this.launcher = launcher;
        this.dialogDismiss = dialogDismiss;
        this.items = items;
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        assetManager.load("Standard_component/SPIN WHEEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("spinwheelbg"), Texture.class);
        assetManager.load("Standard_component/SPIN WHEEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("spinwheel"), Texture.class);
        assetManager.load("Standard_component/SPIN WHEEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("spinwheelpointer"), Texture.class);
        assetManager.load("Standard_component/SPIN WHEEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("midcircle"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        // Steps by two because even entries are icon paths and odd entries are prize types.
        for (int increment = 0; increment < items.length; increment += 2) {
            assetManager.load(items[increment], Texture.class);
        }
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        bgTexture = assetManager.get("Standard_component/SPIN WHEEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("spinwheelbg"), Texture.class);
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        wheelTexture = assetManager.get("Standard_component/SPIN WHEEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("spinwheel"), Texture.class);
        wheelTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pointerTexture = assetManager.get("Standard_component/SPIN WHEEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("spinwheelpointer"), Texture.class);
        pointerTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        midCircleTexture = assetManager.get("Standard_component/SPIN WHEEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("midcircle"), Texture.class);
        midCircleTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        closeBtnTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"), Texture.class);
        closeBtnTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        // Integer division gives one segment per pair, e.g. 8 entries make 4 segments.
        itemTextures = new Texture[items.length / 2];
        for (int increment = 0; increment < itemTextures.length; increment++) {
            itemTextures[increment] = assetManager.get(items[increment * 2], Texture.class);
            itemTextures[increment].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        }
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
        Table tableCloseBtn = new Table();
        tableCloseBtn.right();
        EvWidget.getInstance().AddActorToTable(tableCloseBtn, EvWidget.getInstance().createButton(closeBtnTexture, "spinWheelClose", clickListener), 9f, 16f);
        EvWidget.getInstance().AddActorToTable(containerTable, tableCloseBtn, 1.1f, 14f);
        containerTable.row();
        EvWidget.getInstance().AddActorToTable(containerTable, new Image(pointerTexture), 12f, 16f);
        containerTable.row();
        // The wheel is a square whose side is the screen graphics width divided by 1.3.
        float wheelSize = EvConstant.SCREEN_GRAPHICS_WIDTH / 1.3f;
        Table wheelTable = new Table();
        // Stacking puts the start button over the centre of the wheel.
        wheelTable.stack(getWheelGroup(wheelSize), getStartButtonTable()).expand().fill();
        containerTable.add(wheelTable).width(wheelSize).height(wheelSize);
        containerTable.row();
        resultLabel = EvWidget.getInstance().createTextlabel(skin, "", "arialblack", Color.WHITE, 0.4f, Align.center);
        EvWidget.getInstance().AddActorToTable(containerTable, resultLabel, 1.2f, 10f);
        return containerTable;
    }

    private Group getWheelGroup(float wheelSize) {
        wheelGroup = new Group();
        wheelGroup.setSize(wheelSize, wheelSize);
        // The origin at the centre makes the rotation turn the wheel about its middle.
        wheelGroup.setOrigin(wheelSize / 2f, wheelSize / 2f);
        Image wheelImage = new Image(wheelTexture);
        wheelImage.setSize(wheelSize, wheelSize);
        wheelGroup.addActor(wheelImage);
        float iconSize = wheelSize / 8f;
        // For example 4 segments make a 90 degree segment, with each icon an eighth of the wheel's
        // side.
        float segmentAngle = 360f / itemTextures.length;
        for (int increment = 0; increment < itemTextures.length; increment++) {
            // segment n is centred at 90 degrees (top) minus n segments, i.e. clockwise
            float angle = 90f - increment * segmentAngle;
            Image icon = new Image(itemTextures[increment]);
            icon.setSize(iconSize, iconSize);
            icon.setOrigin(iconSize / 2f, iconSize / 2f);
            // Each icon centre sits on a circle of radius wheelSize / 3 round the wheel centre;
            // subtracting iconSize / 2 centres the icon on that point. With 4 segments, segment 1
            // has angle 0 and sits right of centre.
            icon.setPosition(wheelSize / 2f + wheelSize / 3f * MathUtils.cosDeg(angle) - iconSize / 2f,
                    wheelSize / 2f + wheelSize / 3f * MathUtils.sinDeg(angle) - iconSize / 2f);
            // Segment 0 at 90 degrees stays upright; segment 1 at 0 degrees turns 90 degrees
            // clockwise, so each icon's top faces outward.
            icon.setRotation(angle - 90f);
            wheelGroup.addActor(icon);
        }
        return wheelGroup;
    }

    private Table getStartButtonTable() {
        Table table = new Table();
        table.center();
        EvWidget.getInstance().AddActorToTable(table, EvWidget.getInstance().createButton(midCircleTexture, "spinStartClick", clickListener), 5f, 9f);
        return table;
    }

    private void spinWheel() {
        spinning = true;
        spun = true;
        // The count is read with SPIN_DAILY_COUNT as the default, lowered by one and flushed at
        // once, before the wheel starts moving.
        launcher.preferences.putInteger("spinDailyCount", launcher.preferences.getInteger("spinDailyCount", EvConstant.SPIN_DAILY_COUNT) - 1).flush();
        // Spinning now cancels the queued spin reminder and removes any spin notification already
        // shown.
        launcher.cancelNotification(EvConstant.SPIN_JOB_ID, EvConstant.SPIN_NOTIFICATION_ID);
        launcher.spinWheelSound();
        // random is inclusive, giving 0 to n - 1. A negative rotateBy turns clockwise by 2160
        // minus segment times the segment angle, which brings that segment from 90 - segment *
        // angle back to 90 degrees under the pointer; with 4 segments, segment 1 turns 2070
        // degrees, easing out over 3 seconds.
        final int segment = MathUtils.random(itemTextures.length - 1);
        // five and a bit clockwise turns end with that segment under the pointer
        wheelGroup.addAction(Actions.sequence(
                Actions.rotateBy(-(360f * 6 - segment * 360f / itemTextures.length), 3f, Interpolation.pow3Out),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before paying, so the close button works once the result is
                        // shown.
                        spinning = false;
                        // The prize type sits in the odd entry of the chosen segment's pair.
                        payReward(items[segment * 2 + 1]);
                    }
                })));
    }

    /**
     * Each known type draws a random amount from its ThemeVariable array and adds it to the stored
     * balance; an unknown type pays nothing and shows no result.
     */
    private void payReward(String type) {
        int amount;
        switch (type) {
            case "Dracoins":
                amount = ThemeVariable.SPIN_DRACOINS_VALUES[MathUtils.random(ThemeVariable.SPIN_DRACOINS_VALUES.length - 1)];
                UserDBProvider.getInstance().getUserController().setDracoinsBalance(UserDBProvider.getInstance().getUserController().getDracoinsBalance() + amount);
                resultLabel.setText("You won " + amount + " Dracoins.");
                launcher.coinRewardedSound();
                // Only the Dracoins prize calls back here, while the dialog stays open showing the
                // result.
                dialogDismiss.dismiss("spinResultDracoins");
                break;
            case "Halve It":
                amount = ThemeVariable.SPIN_HALVE_IT_VALUES[MathUtils.random(ThemeVariable.SPIN_HALVE_IT_VALUES.length - 1)];
                UserDBProvider.getInstance().getPremiumController().updateBalance("Halve It", UserDBProvider.getInstance().getPremiumController().getBalance("Halve It") + amount);
                resultLabel.setText("You won " + amount + " HalveIt.");
                launcher.coinRewardedSound();
                break;
            case "Premium":
                amount = ThemeVariable.SPIN_PREMIUM_VALUES[MathUtils.random(ThemeVariable.SPIN_PREMIUM_VALUES.length - 1)];
                UserDBProvider.getInstance().getPremiumController().updateBalance("Premium", UserDBProvider.getInstance().getPremiumController().getBalance("Premium") + amount);
                resultLabel.setText("You won " + amount + " Premium Clue.");
                launcher.coinRewardedSound();
                break;
            default:
                break;
        }
        // Logged for every type, including one that matched no case.
        launcher.setEventWithParam("Use Spin Wheel", type);
    }

    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The click sound plays on every tap, even those ignored below.
            launcher.popSoundClicked();
            switch (event.getListenerActor().getName()) {
                case "spinStartClick":
                    // A second tap on the start button after the one spin does nothing.
                    if (!spun) {
                        spinWheel();
                    }
                    break;
                case "spinWheelClose":
                    // While the wheel turns, a close tap is ignored; afterwards the dialog
                    // finishes and reports "spinWheelClose".
                    if (!spinning) {
                        finish();
                        dialogDismiss.dismiss("spinWheelClose");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void finish() {
        hide();
        clear();
        cancel();
        remove();
        // Cleared after removal so the launcher's field no longer points at a finished dialog.
        launcher.spinWheelDialog = null;
    }

    @Override
    public boolean remove() {
        // Disposing here ties texture cleanup to every path that removes the dialog.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        bgTexture.dispose();
        wheelTexture.dispose();
        pointerTexture.dispose();
        midCircleTexture.dispose();
        closeBtnTexture.dispose();
        // One texture per wheel segment, loaded from the even items entries.
        for (Texture texture : itemTextures) {
            texture.dispose();
        }
        assetManager.dispose();
    }
}
