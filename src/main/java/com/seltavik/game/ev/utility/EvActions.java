package com.seltavik.game.ev.utility;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.screen.AbstractScreen;

/**
 * Screen changes and the actions the screens and dialogs use.
 * Position and size factors divide the screen size (x = SCREEN_GRAPHICS_WIDTH / factor);
 * a count of -1 repeats for ever (RepeatAction.FOREVER).
 */
public class EvActions {

    private static EvActions ourInstance = new EvActions();

    // a screen change is on its way: further requests are ignored until it has happened
    private boolean screenChangePending = false;

    public static EvActions getInstance() {
        return ourInstance;
    }

    private EvActions() {
    }

    //==================================================Screen====================================================================

    /**
     * Fades the stage in.
     */
    public void setScreenStartAction(Stage stage, float fadeInTime) {
        stage.getRoot().getColor().a = 0;
        stage.addAction(Actions.fadeIn(fadeInTime));
    }

    /**
     * Fades the stage out, then shows a new screen of the next state and disposes the current one.
     * The change happens on the next frame (Gdx.app.postRunnable); with no stage it happens without fading.
     * Calls made while a change is on its way are ignored.
     */
    public void setScreenEndAction(final AbstractScreen currentScreen, final GdxLauncher launcher, Stage stage,
                                   final GdxLauncher.STATE nextState, float fadeOutTime) {
        if (screenChangePending)
            return;
        screenChangePending = true;

        final Runnable changeScreen = new Runnable() {
            @Override
            public void run() {
                // cleared first: the next screen's show() may ask for a change itself
                screenChangePending = false;
                Gdx.input.setInputProcessor(null);
                launcher.setScreen(AbstractScreenFactory.getScreen(nextState, launcher));
                currentScreen.dispose();
            }
        };

        if (stage == null) {
            Gdx.app.postRunnable(changeScreen);
        } else {
            stage.addAction(Actions.sequence(Actions.fadeOut(fadeOutTime), Actions.run(new Runnable() {
                @Override
                public void run() {
                    Gdx.app.postRunnable(changeScreen);
                }
            })));
        }
    }

    //==================================================Actions====================================================================

    public Action getRepeatScaleToAction(float scaleX1, float scaleY1, float duration1, float scaleX2, float scaleY2, float duration2, int count) {
        return Actions.repeat(count, Actions.sequence(Actions.scaleTo(scaleX1, scaleY1, duration1), Actions.scaleTo(scaleX2, scaleY2, duration2)));
    }

    public Action getRepeatRoateToAction(float rotation1, float duration1, float rotation2, float duration2, int count) {
        return Actions.repeat(count, Actions.sequence(Actions.rotateTo(rotation1, duration1), Actions.rotateTo(rotation2, duration2)));
    }

    public Action getRepeatFadeInFadeOutAction(float fadeInDuration, float fadeOutDuration, int count) {
        return Actions.repeat(count, Actions.sequence(Actions.fadeIn(fadeInDuration), Actions.fadeOut(fadeOutDuration)));
    }

    public void setRepeatScaleToAction(RepeatAction repeatAction, float scaleX1, float scaleY1, float duration1, float scaleX2, float scaleY2, float duration2, int count) {
        repeatAction.setAction(Actions.sequence(Actions.scaleTo(scaleX1, scaleY1, duration1), Actions.scaleTo(scaleX2, scaleY2, duration2)));
        repeatAction.setCount(count);
    }

    public void setRepeatRotateToAction(RepeatAction repeatAction, float rotation1, float duration1, float rotation2, float duration2, int count) {
        repeatAction.setAction(Actions.sequence(Actions.rotateTo(rotation1, duration1), Actions.rotateTo(rotation2, duration2)));
        repeatAction.setCount(count);
    }

    public void setRepeatMoveToAction(RepeatAction repeatAction, float xFactor1, float yFactor1, float duration1, float xFactor2, float yFactor2, float duration2, int count) {
        repeatAction.setAction(Actions.sequence(getMoveToAction(xFactor1, yFactor1, duration1), getMoveToAction(xFactor2, yFactor2, duration2)));
        repeatAction.setCount(count);
    }

    /**
     * Appends two moves to the sequence.
     */
    public void setSequenceMoveToAction(SequenceAction sequenceAction, float xFactor1, float yFactor1, float duration1, float xFactor2, float yFactor2, float duration2) {
        sequenceAction.addAction(getMoveToAction(xFactor1, yFactor1, duration1));
        sequenceAction.addAction(getMoveToAction(xFactor2, yFactor2, duration2));
    }

    public void setLabelMoveToAction(Label label, float xFactor, float yFactor, float duration, int count) {
        label.addAction(Actions.repeat(count, getMoveToAction(xFactor, yFactor, duration)));
    }

    /**
     * Moves the label to the first place, then to the second.
     */
    public void setLabelMoveToAction(Label label, float xFactor1, float yFactor1, float duration1, float xFactor2, float yFactor2, float duration2) {
        label.addAction(Actions.sequence(getMoveToAction(xFactor1, yFactor1, duration1), getMoveToAction(xFactor2, yFactor2, duration2)));
    }

    public void setLabelFadeInAction(Label label, float fadeOutDuration, float fadeInDuration) {
        label.addAction(Actions.sequence(Actions.fadeOut(fadeOutDuration), Actions.fadeIn(fadeInDuration)));
    }

    /**
     * A sprite of the texture at (x, y) with size (width, height), turning about (originX, originY),
     * all six screen size factors, and turned by the given rotation in degrees.
     */
    public Sprite getSpriteAnimation(Texture texture, float xFactor, float yFactor, float widthFactor, float heightFactor, float originXFactor, float originYFactor, float rotation) {
        Sprite sprite = new Sprite(texture);
        sprite.setBounds(EvConstant.SCREEN_GRAPHICS_WIDTH / xFactor, EvConstant.SCREEN_GRAPHICS_HEIGHT / yFactor,
                EvConstant.SCREEN_GRAPHICS_WIDTH / widthFactor, EvConstant.SCREEN_GRAPHICS_HEIGHT / heightFactor);
        sprite.setOrigin(EvConstant.SCREEN_GRAPHICS_WIDTH / originXFactor, EvConstant.SCREEN_GRAPHICS_HEIGHT / originYFactor);
        sprite.setRotation(rotation);
        return sprite;
    }

    private Action getMoveToAction(float xFactor, float yFactor, float duration) {
        return Actions.moveTo(EvConstant.SCREEN_GRAPHICS_WIDTH / xFactor, EvConstant.SCREEN_GRAPHICS_HEIGHT / yFactor, duration);
    }
}
