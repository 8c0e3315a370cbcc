/*
 * Shows the level-selection screen: a paged grid of balloon buttons drawn over a background with
 * an animated car, spotlights and swinging hands. show() picks random background and balloon
 * names, loads and fetches their textures, and builds dash-joined status and star strings from the
 * stored episodes. It then builds the pages, whose buttons read those strings. render() draws the
 * background and car animation with the screen's own SpriteBatch, draws the stage on top, and
 * routes the back key to whichever dialog is open. Button clicks and dialog callbacks share the
 * selected level, save it under "lastPlayedLevelForDynamicLevels" and fade to the loading state,
 * so the next visit opens on that level's page.
 */
package com.seltavik.game.ev.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.interfaces.InAppDialogCallback;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.PagedScrollPane;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.super_theme.pojo.Episode;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the DialogDismiss callback for the alert dialogs it opens, so their button types come
 * back through dismiss(String), and as the callback handed to the purchase and video ad dialogs.
 */
public class LevelsScreen extends AbstractScreen implements GdxCall, DialogDismiss {

    //Texture
    private Texture levelsBgTexture, levelBackTexture, numberOfLevelsTexture, carTexture,
            leftHandTexture, rightHandTexture, handTexture, levelStarBlankTexture, levelStarFilledTexture,
            spotlightTexture, dracoinTexture, topRightBalloonTexture, freeDracoinBgTexture,
            topLeftBalloonTexture, bottomLeftBalloonTexture, bottomRightBalloonTexture, centerBalloonTexture,
            balloonLockedTexture;

    //String var
    private String levelSelected, levelbg, centerBalloon, topLeftBalloon, topRightBalloon, bottomLeftBalloon, bottomRightBalloon;

    //Table
    private Table scrollActor;

    //ScrollPane
    private PagedScrollPane scrollPane;

    /**
     * Whether the hands are drawn. getLevels turns it on only when a current level is centered on
     * a page, and the page-change listener keeps it on only while that page is shown.
     */
    private boolean drawHandsBool = true;
    /**
     * Spotlight sweep phase, counted from 0 up to 4. Phases 0 and 2 sweep outward and phases 1 and
     * 3 sweep back. From 4 on, the lights hold still and the hands start moving.
     */
    private float startingLightNo = 0;
    /**
     * Hand swing counter. Its parity picks the swing direction, so once the hands start they go
     * back and forth for as long as the screen is drawn.
     */
    private float startingHandNo = 0;

    //SpriteBatch
    private SpriteBatch spriteBatch;

    //Camera
    private OrthographicCamera camera;

    private Sprite spotlightSpriteLeft, spotlightSpriteRight, leftHandSprite, rightHandSprite;
    /**
     * Car footer animation state: the car starts at the left edge and moves incrementInCarPos
     * world units each frame until it reaches the center.
     */
    private float carPosX, incrementInCarPos, carHeight, carWidth;
    /**
     * Seconds counted since start. It is reset to 0 when the current level's page is built and set
     * to -1 once the delayed scroll to that page has run.
     */
    private float elapsedTimeScroll;
    /**
     * Seconds since the last handled back press, compared with KEYBACK_DELAY_TIME so that one held
     * press is not handled on many frames.
     */
    private float keyBackDelayTime = 0f;
    /**
     * True while the first-visit free gift dialog is open, so the back key can close it before
     * anything else except the purchase dialog.
     */
    private boolean showFreeDracoinDialog = false;

    /**
     * Open alert and settings dialogs, or null when none is open; the back key and the dismiss
     * callbacks tear them down and null them.
     */
    private Dialog alertDialog, settingDialog;

    private Label dracLabel;

    //Dialog
    private Dialog freeDracoinDialog;

    public LevelsScreen(GdxLauncher gamelauncher) {
        super(gamelauncher);
    }


    @Override
    public void show() {
        launcher.setEvent("Level Page");
        launcher.showfeaturedApp(true);
        launcher.androidCall.checkFeaturedAppPackageInstalled();
        // Must run before loadAssets, which builds texture paths from the background and balloon
        // names chosen here.
        initializeRandomIconBgColor();
        loadAssets();
        launcher.stopGamePlayMusic();
        //initialize Camera
        camera = new OrthographicCamera(EvConstant.SCREEN_GRAPHICS_WIDTH, EvConstant.SCREEN_GRAPHICS_HEIGHT);
        spriteBatch = new SpriteBatch();
        // loadAssets ends with a blocking finishLoading, so every queued texture is ready when it
        // is fetched here.
        initializeAssets();
        // Needs the hand textures fetched by initializeAssets just above.
        createHandsSprites();
        //Build dash-separated status and star strings for the dynamic levels
        statusValueForDynamicList = new StringBuilder();
        starsValueForDynamicList = new StringBuilder();
        dynamicEpisodeList = new ArrayList<Episode>();
        dynamicEpisodeList.addAll(UserDBProvider.getInstance().getEpisodeController().getEpisodesForDynamicLevels());
        for (Episode episode : dynamicEpisodeList) {
            statusValueForDynamicList.append(statusValueForDynamicList.length() <= 0 ? episode.getStatus() : "-" + episode.getStatus());
            starsValueForDynamicList.append(starsValueForDynamicList.length() <= 0 ? episode.getStars() : "-" + episode.getStars());
        }
        // getLevels also sets scrollActor, handsScreenPos and drawHandsBool for the current
        // level's page.
        stage.addActor(getLevels());
        // The car size and start position must be set before the first render draws it.
        initializeFooterCarParam();
        createSpotlightsSprites();
        stage.addActor(getDracoinButtonWithLabel());
        //Bring free dialog for first time user
        if (!(launcher.preferences.getBoolean("initialDracoinGift", false))) {
            freeDracoinDialog = EvCommon.getInstance().getFreeDracoinDialog(skin, stage, freeDracoinBgTexture, launcher.pixmapTranslucentGreyBgDrawable);
            launcher.preferences.putBoolean("initialDracoinGift", true);
            launcher.preferences.flush();
            showFreeDracoinDialog = true;
        }
        // The stage takes touches. Catching the back key stops the system from acting on it, so
        // render can close dialogs first.
        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);
        launcher.showBannerAd(true,true);
        EvActions.getInstance().setScreenStartAction(stage, EvConstant.SCREEN_FADEIN_ANIMATION_TIME);
    }

    @Override
    public void render(float delta) {
        // isKeyPressed stays true for several frames during one press, so a back press is only
        // acted on after KEYBACK_DELAY_TIME seconds have passed since the last one.
        keyBackDelayTime += delta;
        // The counter runs from 0 and stops at -1. Half a second after the pages are built, the
        // scroll pane is scrolled once to the page holding the current level. When no such page
        // exists, scrollActor is null and only the counter stops.
        if (elapsedTimeScroll != -1)
            elapsedTimeScroll += delta;
        if (elapsedTimeScroll > 0.5f) {
            elapsedTimeScroll = -1;
            if (scrollActor != null)
                scrollPane.scrollTo(scrollActor);
        }
        //Clear Screen
        Gdx.gl.glClearColor(Color.WHITE.r, Color.WHITE.g, Color.WHITE.b, Color.WHITE.a);
        // Standard alpha blending for the translucent textures drawn below.
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // The camera is centered on the origin, so the background's corner sits at minus half the
        // graphics width and height and the texture fills the view. The stage is drawn after this
        // block, so its widgets sit on top.
        if (camera != null) {
            camera.update();
            spriteBatch.setProjectionMatrix(camera.combined);
            spriteBatch.begin();
            spriteBatch.draw(levelsBgTexture, -EvConstant.SCREEN_GRAPHICS_WIDTH / 2, -EvConstant.SCREEN_GRAPHICS_HEIGHT / 2, EvConstant.SCREEN_GRAPHICS_WIDTH, EvConstant.SCREEN_GRAPHICS_HEIGHT);
            spriteBatch.end();
            // A second batch pass draws the car, the spotlights and the hands. drawHands draws
            // with the spriteBatch field, which is the batch passed to drawCar here.
            spriteBatch.begin();
            drawCar(spriteBatch);
            spriteBatch.end();
        }

        if (stage != null) {
            stage.act(delta);
            stage.draw();
        }
        // One back press closes only the first open item in this order: purchase dialog, free gift
        // dialog, contact dialog, settings dialog, alert. With none open, the screen fades out to
        // the home state.
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && keyBackDelayTime > EvConstant.KEYBACK_DELAY_TIME) {
            keyBackDelayTime = 0f;
            if (launcher.inAppDialog != null) {
                launcher.inAppDialog.hide();
                launcher.inAppDialog.clear();
                launcher.inAppDialog.remove();
                launcher.inAppDialog = null;
            } else if (showFreeDracoinDialog) {
                showFreeDracoinDialog = false;
                freeDracoinDialog.clear();
                freeDracoinDialog.hide();
                freeDracoinDialog.remove();
                freeDracoinDialog = null;
            } else if (launcher.getInTouchDialog != null) {
                launcher.getInTouchDialog.hide();
                launcher.getInTouchDialog.clear();
                launcher.getInTouchDialog.remove();
                launcher.getInTouchDialog = null;
            } else if (settingDialog != null) {
                settingDialog.hide();
                settingDialog.clear();
                settingDialog.remove();
                settingDialog = null;
            } else if (alertDialog != null) {
                alertDialog.hide();
                alertDialog.clear();
                alertDialog.remove();
                alertDialog = null;
            } else
                EvActions.getInstance().setScreenEndAction(this, launcher, stage, GdxLauncher.STATE.HOME, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);

        }
    }

    @Override
    public void update(float delta) {

    }

    @Override
    public void resize(int width, int height) {
        // Keeps the stage viewport matched to the window so widget layout and touch mapping follow
        // the new size.
        stage.getViewport().update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Runs on resume the same featured-app check that show starts with.
        launcher.androidCall.checkFeaturedAppPackageInstalled();
        // Posted so the label is changed on the render thread between frames. It re-reads the coin
        // balance from the user store.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                dracLabel.setText(UserDBProvider.getInstance().getUserController().getDracoinsBalance() + "");
            }
        });
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        // The stage, skin, asset manager, individual textures and batch are all released. The
        // shared dialog reference on the launcher is cleared too, so no later screen sees this
        // screen's purchase dialog.
        stage.dispose();
        skin.dispose();
        camera = null;
        assetManager.dispose();
        freeDracoinDialog = null;
        launcher.inAppDialog = null;
        carTexture.dispose();
        leftHandTexture.dispose();
        rightHandTexture.dispose();
        handTexture.dispose();
        levelStarBlankTexture.dispose();
        levelStarFilledTexture.dispose();
        spotlightTexture.dispose();
        centerBalloonTexture.dispose();
        topRightBalloonTexture.dispose();
        topLeftBalloonTexture.dispose();
        bottomLeftBalloonTexture.dispose();
        bottomRightBalloonTexture.dispose();
        // This texture exists only on the visit that loaded it for the free gift dialog, hence the
        // null check.
        if (freeDracoinBgTexture != null) {
            freeDracoinBgTexture.dispose();
        }
        dracoinTexture.dispose();
        spriteBatch.dispose();
    }

    @Override
    public void loadAssets() {
        // Same preference check as in initializeAssets and show. The load here and the get there
        // depend on reading the same value, which holds because show writes it only after both
        // have run.
        if (!(launcher.preferences.getBoolean("initialDracoinGift", false)))
            assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelfreedracoinsimage"), Texture.class);

        //Standard Texture
        assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelback"), Texture.class);
        assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levellevel"), Texture.class);
        assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelstarblank"), Texture.class);
        assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelstargold"), Texture.class);
        assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelhandleft"), Texture.class);
        assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelhandright"), Texture.class);
        assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelspotlight"), Texture.class);
        assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelhand"), Texture.class);
        assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelcar"), Texture.class);
        assetManager.load("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("dracoinlargeicon"), Texture.class);
        // These six paths use the random names picked in initializeRandomIconBgColor, so that
        // method must run first.
        assetManager.load("Standard_component/LEVEL/" + levelbg, Texture.class);
        assetManager.load("Standard_component/LEVEL/" + centerBalloon, Texture.class);
        assetManager.load("Standard_component/LEVEL/" + topLeftBalloon, Texture.class);
        assetManager.load("Standard_component/LEVEL/" + topRightBalloon, Texture.class);
        assetManager.load("Standard_component/LEVEL/" + bottomLeftBalloon, Texture.class);
        assetManager.load("Standard_component/LEVEL/" + bottomRightBalloon, Texture.class);
        assetManager.load("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelballoonlocked"), Texture.class);

        // Blocks until every queued texture is loaded, so initializeAssets can fetch them straight
        // away.
        assetManager.finishLoading();
    }

    @Override
    public void initializeAssets() {
        // Each texture gets linear filtering for both minifying and magnifying, so scaled balloons
        // and sprites are smoothed rather than pixelated.
        levelsBgTexture = assetManager.get("Standard_component/LEVEL/" + levelbg, Texture.class);
        levelsBgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        levelBackTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelback"), Texture.class);
        levelBackTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        balloonLockedTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelballoonlocked"), Texture.class);
        balloonLockedTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        centerBalloonTexture = assetManager.get("Standard_component/LEVEL/" + centerBalloon, Texture.class);
        centerBalloonTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        topLeftBalloonTexture = assetManager.get("Standard_component/LEVEL/" + topLeftBalloon, Texture.class);
        topLeftBalloonTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        topRightBalloonTexture = assetManager.get("Standard_component/LEVEL/" + topRightBalloon, Texture.class);
        topRightBalloonTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        bottomLeftBalloonTexture = assetManager.get("Standard_component/LEVEL/" + bottomLeftBalloon, Texture.class);
        bottomLeftBalloonTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        bottomRightBalloonTexture = assetManager.get("Standard_component/LEVEL/" + bottomRightBalloon, Texture.class);
        bottomRightBalloonTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        numberOfLevelsTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levellevel"), Texture.class);
        numberOfLevelsTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        spotlightTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelspotlight"), Texture.class);
        spotlightTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        leftHandTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelhandleft"), Texture.class);
        leftHandTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        rightHandTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelhandright"), Texture.class);
        rightHandTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        handTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelhand"), Texture.class);
        handTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        carTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelcar"), Texture.class);
        carTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        levelStarBlankTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelstarblank"), Texture.class);
        levelStarBlankTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        levelStarFilledTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelstargold"), Texture.class);
        levelStarFilledTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        dracoinTexture = assetManager.get("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("dracoinlargeicon"), Texture.class);
        dracoinTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        if (!(launcher.preferences.getBoolean("initialDracoinGift", false))) {
            freeDracoinBgTexture = assetManager.get("Standard_component/LEVEL/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("levelfreedracoinsimage"), Texture.class);
            freeDracoinBgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        }
    }

    @Override
    public void initializeRandomIconBgColor() {
        // The background comes from the "levelbg" value set and the five balloons from
        // "levelballoon". Each later balloon call also receives every name already chosen, in the
        // order center, top left, top right, bottom left, bottom right.
        levelbg = StaticObjectProvider.getInstance().getStandardComponentController().getRandomValue("levelbg");
        centerBalloon = StaticObjectProvider.getInstance().getStandardComponentController().getRandomValue("levelballoon");
        topLeftBalloon = StaticObjectProvider.getInstance().getStandardComponentController().getRandomValue("levelballoon", centerBalloon);
        topRightBalloon = StaticObjectProvider.getInstance().getStandardComponentController().getRandomValue("levelballoon", centerBalloon, topLeftBalloon);
        bottomLeftBalloon = StaticObjectProvider.getInstance().getStandardComponentController().getRandomValue("levelballoon", centerBalloon, topLeftBalloon, topRightBalloon);
        bottomRightBalloon = StaticObjectProvider.getInstance().getStandardComponentController().getRandomValue("levelballoon", centerBalloon, topLeftBalloon, topRightBalloon, bottomLeftBalloon);
    }

    /**
     * Both spotlights start from the same texture and the same placement values; drawSpotlight
     * then rotates them in opposite directions.
     */
    private void createSpotlightsSprites() {
        spotlightSpriteLeft = EvActions.getInstance().getSpriteAnimation(spotlightTexture, -2.9f, -2.5f, 1.47f, 1.4f, 2.89f, EvConstant.SCREEN_GRAPHICS_HEIGHT, 0);
        spotlightSpriteRight = EvActions.getInstance().getSpriteAnimation(spotlightTexture, -2.9f, -2.5f, 1.47f, 1.4f, 2.89f, EvConstant.SCREEN_GRAPHICS_HEIGHT, 0);
    }

    /**
     * Builds the two hand sprites with fixed placement values; drawHands rotates them against each
     * other.
     */
    private void createHandsSprites() {
        leftHandSprite = EvActions.getInstance().getSpriteAnimation(rightHandTexture, 7, -22, 8, 11, EvConstant.SCREEN_GRAPHICS_WIDTH, 44, 0);
        rightHandSprite = EvActions.getInstance().getSpriteAnimation(leftHandTexture, -3.7f, -22, 8, 11, 7, 44, 0);
    }

    /**
     * Sizes the car from its texture. If the texture is wider than a quarter of the graphics
     * width, it is scaled proportionally as is; otherwise its texture size is first enlarged by
     * 1.5 before scaling. The start position is the left edge of the view.
     */
    private void initializeFooterCarParam() {
        int carTextureWidth = carTexture.getWidth();
        int carTextureHeight = carTexture.getHeight();

        if (carTextureWidth > EvConstant.SCREEN_GRAPHICS_WIDTH / 4) {
            carWidth = EvCommon.getInstance().getPropotionateWidth(carTextureWidth);
            carHeight = EvCommon.getInstance().getPropotionateHeight(carTextureHeight);
        } else {
            carHeight = EvCommon.getInstance().getPropotionateHeight(carTextureHeight * 1.5f);
            carWidth = EvCommon.getInstance().getPropotionateWidth(carTextureWidth * 1.5f);
        }
        carPosX = -EvConstant.SCREEN_GRAPHICS_WIDTH / 2;

        // The car crosses from x = -W/2 to x = -carWidth/2, a distance of (W - carWidth)/2, at
        // W/96 per frame. That takes about 48 × (1 - carWidth/W) frames, so a car a quarter of the
        // screen wide arrives after 36 frames. The step is per frame, not per second.
        incrementInCarPos = (float) EvConstant.SCREEN_GRAPHICS_WIDTH / 96;
    }

    /**
     * Until carPosX passes -carWidth/2, the car is drawn there and advanced. After that it is
     * pinned at -carWidth/2, centered, and the spotlights and hands are drawn first so the car
     * covers them.
     */
    private void drawCar(SpriteBatch batch) {
        if (carPosX <= -(carWidth) / 2)  //Car Not In centre of screen
        {
            batch.draw(carTexture, carPosX, -EvConstant.SCREEN_GRAPHICS_HEIGHT / 2, carWidth, carHeight);
            carPosX += incrementInCarPos;
        } else {
            drawSpotlight(batch);
            batch.draw(carTexture, -carWidth / 2, -EvConstant.SCREEN_GRAPHICS_HEIGHT / 2, carWidth, carHeight);
        }
    }

    /**
     * Turns the lights one degree per frame, the left up and the right down, or the reverse. Phase
     * 0 raises the left angle until it exceeds 30 and phase 1 lowers it until it drops below 0;
     * phases 2 and 3 repeat this. After two full sweeps startingLightNo is 4 and neither branch
     * matches. A phase that ends can pass straight into the next branch in the same call, because
     * the second check reads the updated counter.
     */
    private void drawSpotlight(SpriteBatch batch) {
        float rotationLeft = spotlightSpriteLeft.getRotation();
        float rotationRight = spotlightSpriteRight.getRotation();
        if (startingLightNo == 0 || startingLightNo == 2) {
            if (rotationLeft <= 30) {
                spotlightSpriteLeft.setRotation(rotationLeft + 1f);
                spotlightSpriteRight.setRotation(rotationRight - 1f);
            } else {
                startingLightNo++;
            }
        }
        if (startingLightNo == 1 || startingLightNo == 3) {
            if (rotationLeft >= 0) {
                spotlightSpriteLeft.setRotation(rotationLeft - 1f);
                spotlightSpriteRight.setRotation(rotationRight + 1f);
            } else {
                startingLightNo++;
            }
        }
        // The hands only start swinging once startingLightNo is above 3, after both sweeps.
        drawHands(startingLightNo);
        spotlightSpriteLeft.draw(batch);
        spotlightSpriteRight.draw(batch);
    }

    /**
     * Draws nothing unless drawHandsBool is set. Once the spotlights finish, an even
     * startingHandNo raises the left angle until it passes 20 and an odd one lowers it until it
     * falls below -20, with the right hand mirroring each step. Each turn-around adds one to the
     * counter, so the swing repeats indefinitely.
     */
    private void drawHands(float startingLightNo) {
        if (drawHandsBool) {
            float rotationLeftHand = leftHandSprite.getRotation();
            float rotationRightHand = rightHandSprite.getRotation();
            if (startingLightNo > 3) {
                if (startingHandNo % 2 == 0) {
                    if (rotationLeftHand <= 20) {
                        leftHandSprite.setRotation(rotationLeftHand + 1f);
                        rightHandSprite.setRotation(rotationRightHand - 1f);
                    } else {
                        startingHandNo++;
                    }
                } else {
                    if (rotationLeftHand >= -20) {
                        leftHandSprite.setRotation(rotationLeftHand - 1f);
                        rightHandSprite.setRotation(rotationRightHand + 1f);
                    } else {
                        startingHandNo++;
                    }
                }
            }
            leftHandSprite.draw(spriteBatch);
            rightHandSprite.draw(spriteBatch);
        }
    }

    /**
     * Filled in show before getLevels. The two builders hold one dash-separated entry per episode
     * in dynamicEpisodeList, in the same order.
     */
    List<Episode> dynamicEpisodeList = null;
    StringBuilder statusValueForDynamicList = null;
    StringBuilder starsValueForDynamicList = null;

    /**
     * Builds one page per LEVELS_PER_SCREEN levels, and places the pages in a paged scroll pane
     * inside a full-size container. totalScreen is integer division, so levels beyond the last
     * full page get no page. Each page is a 3 by 3 table whose four corners and center hold
     * balloons and whose other four cells are empty fillers.
     */
    private Table getLevels() {
        int levelCount = 0;
        int screenLevelNum = -1;
        // Hands and the scroll target are reset here and set again only if a current level is
        // placed.
        drawHandsBool = false;
        handsScreenPos = -1;
        scrollActor = null;

        // Defaults to level 1 on a first visit. This level is shown in the center of its page with
        // the larger balloon.
        int lastLevelPlayed = launcher.preferences.getInteger("lastPlayedLevelForDynamicLevels", 1);

        List<String> levelNames = new ArrayList<String>();
        levelNames.addAll(UserDBProvider.getInstance().getEpisodeController().getLevelsAsListForDynamicLevels());

        // Computed before the current level is removed below, so it uses the full list size.
        int totalScreen = levelNames.size() / EvConstant.LEVELS_PER_SCREEN;

        Table container = new Table();
        container.setFillParent(true);

        scrollPane = createScrollPane(.5f, false, false, 0f);

        int centerLevelNum = lastLevelPlayed;

        if (centerLevelNum != -1) {
            // Removes the current level's name so levelCount walks only the other levels.
            // remove(Object) drops the first equal string and leaves the list unchanged if there
            // is none.
            levelNames.remove(centerLevelNum + "");
            // Zero-based page of the current level. If LEVELS_PER_SCREEN is 5, level 7 gives (7 -
            // 1) / 5 = 1, the second page, and level 5 gives 0, the first.
            screenLevelNum = (centerLevelNum - 1) / EvConstant.LEVELS_PER_SCREEN;
            handsScreenPos = screenLevelNum;
            drawHandsBool = true;
        }

        for (int screens = 0; screens < totalScreen; screens++) {
            Table levels = new Table();

            levels.align(Align.top);

            for (int row = 0; row < 3; row++) {
                levels.row();
                for (int col = 0; col < 3; col++) {
                    // True only for cells (0,0), (0,2), (2,0), (2,2) and (1,1): the four corners
                    // and the center.
                    if ((row % 2 == 0 && col % 2 == 0) || (row == 1 && col == 1)) {

                        // On the current level's page, the center cell shows that level. Every
                        // other balloon cell takes the next name from levelNames.
                        if (row == 1 && col == 1 && screens == screenLevelNum && centerLevelNum != -1) {
                            EvWidget.getInstance().AddActorToTable(levels, getLevelButton(centerLevelNum + "", 1, true, "centerBalloon"), 3f, 3.8f);
                            // Remembers this page so render scrolls to it half a second later.
                            scrollActor = levels;
                            elapsedTimeScroll = 0;
                        } else {

                            String position = null;

                            // The position name comes from the cell. Row 0 gives row / 2 = 0;
                            // columns 0 and 2 give col % 2 = 0, and col / 2 then picks left (0) or
                            // right (1). The center (1,1) has row / 2 = 0 and col % 2 = 1. Row 2
                            // gives row / 2 = 1, the bottom pair.
                            switch (row / 2) {
                                case 0: {
                                    switch (col % 2) {
                                        case 0: {
                                            if (col / 2 == 0)
                                                position = "topLeftBalloon";
                                            else
                                                position = "topRightBalloon";
                                            break;
                                        }
                                        case 1: {
                                            position = "centerBalloon";
                                            break;
                                        }
                                    }
                                    break;
                                }

                                case 1: {
                                    if (col / 2 == 0)
                                        position = "bottomLeftBalloon";
                                    else
                                        position = "bottomRightBalloon";
                                    break;
                                }
                            }
                            // The status is read from the dash-joined status string at index level
                            // minus one; for example, level "4" reads entry 3. The level name must
                            // parse as an integer.
                            EvWidget.getInstance().AddActorToTable(levels, getLevelButton(levelNames.get(levelCount), UserDBProvider.getInstance().getEpisodeController().getLevelStatus(statusValueForDynamicList.toString(), Integer.parseInt(levelNames.get(levelCount)) - 1), false, position), 3f, 3.8f);
                            levelCount++;
                        }
                    } else {
                        // Empty filler cells expand so the balloons spread out to the corners and
                        // the center.
                        levels.add().expand().fill();
                    }
                }
            }
            // Pages are added in level order, so page index matches the screenLevelNum computed
            // above.
            scrollPane.addPage(levels);
        }

        EvWidget.getInstance().AddActorToTable(container, scrollPane, 1, 1.267f);
        return container;
    }

    /**
     * Page index on which the hands are shown; getLevels sets it to the current level's page, or
     * -1 when there is none.
     */
    private int handsScreenPos = 0;

    /**
     * Builds the paged scroll pane. Its page-change listener shows the hands only on the page
     * holding the current level and hides them on every other page.
     */
    private PagedScrollPane createScrollPane(float flingTime, boolean overScrollX, boolean overScrollY, float pageSpacing) {
        PagedScrollPane.OnPageChangeListener onPageChangeListener = new PagedScrollPane.OnPageChangeListener() {
            @Override
            public void onPageChange(int newScreen) {
                if (newScreen == handsScreenPos)
                    drawHandsBool = true;
                else
                    drawHandsBool = false;
            }
        };
        PagedScrollPane scrollPane = new PagedScrollPane(onPageChangeListener, false);

        scrollPane.setFlingTime(flingTime);
        scrollPane.setOverscroll(overScrollX, overScrollY);
        scrollPane.setPageSpacing(pageSpacing);

        return scrollPane;
    }

    /**
     * Builds one balloon button stacked from a balloon image, a level label and a star row. The
     * current level always uses the center balloon texture, a large black label and the
     * "levelOpen" style. Other levels use the texture for their grid position: status 0 adds the
     * locked overlay, a small white label and the "levelClose" style, and any other status uses
     * "levelOpen".
     */
    private Button getLevelButton(String level, int status, boolean isCurrent, String balloonType) {
        Texture dynamicBalloonTexture = null;
        Button levelButton;

        Table starTable = new Table();
        createLevelStarsLayout(starTable, level, 12f, 18f);

        Table labelTable = new Table();

        Table balloonTextureTable = new Table();

        if (isCurrent) {
            Label label = EvWidget.getInstance().createTextlabel(skin, level, "broshkNormal", Color.BLACK, 0.9f, Align.center);
            EvWidget.getInstance().AddActorToTable(labelTable, label);
            labelTable.pad(0, 0, EvConstant.SCREEN_GRAPHICS_WIDTH / 13.2f, 0);

            balloonTextureTable.padTop(EvConstant.SCREEN_GRAPHICS_WIDTH / 30f);
            EvWidget.getInstance().AddActorToTable(balloonTextureTable, new Image(centerBalloonTexture), 2.8f, 2.5f);

            levelButton = EvWidget.getInstance().createButton(skin, "levelOpen", clickListener);
            levelButton.stack(balloonTextureTable, labelTable, starTable).expand().fill();
        } else {

            // Picks the texture for the grid position; the names match those set in getLevels.
            switch (balloonType) {
                case "centerBalloon": {
                    dynamicBalloonTexture = centerBalloonTexture;
                    break;
                }
                case "topLeftBalloon": {
                    dynamicBalloonTexture = topLeftBalloonTexture;
                    break;
                }
                case "topRightBalloon": {
                    dynamicBalloonTexture = topRightBalloonTexture;
                    break;
                }
                case "bottomLeftBalloon": {
                    dynamicBalloonTexture = bottomLeftBalloonTexture;
                    break;
                }
                case "bottomRightBalloon": {
                    dynamicBalloonTexture = bottomRightBalloonTexture;
                    break;
                }
            }

            balloonTextureTable.pad(EvConstant.SCREEN_GRAPHICS_WIDTH / 21f, EvConstant.SCREEN_GRAPHICS_WIDTH / 15f, EvConstant.SCREEN_GRAPHICS_WIDTH / 13.5f, EvConstant.SCREEN_GRAPHICS_WIDTH / 15f);

            // Status 0 is the locked case: the level's balloon and the locked overlay are stacked
            // in one cell.
            if (status == 0) {
                Label label = EvWidget.getInstance().createTextlabel(skin, level, "broshkNormal", Color.WHITE, 0.4f, Align.bottom);
                EvWidget.getInstance().AddActorToTable(labelTable, label);
                labelTable.pad(EvConstant.SCREEN_GRAPHICS_WIDTH / 12f);

                Stack stack = new Stack();
                stack.add(new Image(dynamicBalloonTexture));
                stack.add(new Image(balloonLockedTexture));

                EvWidget.getInstance().AddActorToTable(balloonTextureTable, stack);
                levelButton = EvWidget.getInstance().createButton(skin, "levelClose", clickListener);
                levelButton.stack(balloonTextureTable, labelTable, starTable).expand().fill();
            } else {
                Label label = EvWidget.getInstance().createTextlabel(skin, level, "broshkNormal", Color.BLACK, 0.6f, Align.center);
                EvWidget.getInstance().AddActorToTable(labelTable, label);
                labelTable.pad(0, 0, EvConstant.SCREEN_GRAPHICS_WIDTH / 13.2f, 0);

                EvWidget.getInstance().AddActorToTable(balloonTextureTable, new Image(dynamicBalloonTexture));
                levelButton = EvWidget.getInstance().createButton(skin, "levelOpen", clickListener);
                levelButton.stack(balloonTextureTable, labelTable, starTable).expand().fill();
            }
        }
        // Read back by the click listener; for locked levels it is also kept in levelSelected for
        // the purchase flow.
        levelButton.setUserObject(level);
        return levelButton;
    }

    /**
     * Adds NO_OF_STARS star cells. Star i is filled when i + 1 is at most the level's star count
     * from the dash-joined stars string, so 2 stars with three cells give filled, filled, blank.
     * The level must parse as an integer.
     */
    private void createLevelStarsLayout(Table starTable, String level, float width, float height) {
        boolean filled;
        int noOfcolumns = EvConstant.NO_OF_STARS;
        starTable.top();
        for (int increment = 0; increment < noOfcolumns; increment++) {
            if (increment + 1 <= UserDBProvider.getInstance().getEpisodeController().getLevelStars(starsValueForDynamicList.toString(), Integer.parseInt(level) - 1))
                filled = true;
            else
                filled = false;

            EvWidget.getInstance().AddActorToTable(starTable, getSingleStar(increment, filled), width, height);
        }
    }

    /**
     * Stars 0 and 2 get a spacer above them and star 1 a spacer below, so the middle star sits
     * higher than the outer two. Any other position returns an empty table.
     */
    private Table getSingleStar(int position, boolean filled) {
        Table table = new Table();
        switch (position) {
            case 0:
            case 2: {
                EvWidget.getInstance().AddSpaceToTable(table, 15f, 45f);
                table.row();
                EvWidget.getInstance().AddActorToTable(table, getstarImage(filled), 15f, 30f, Align.top | Align.center);
                break;
            }
            case 1: {
                EvWidget.getInstance().AddActorToTable(table, getstarImage(filled), 15f, 30f, Align.top | Align.center);
                table.row();
                EvWidget.getInstance().AddSpaceToTable(table, 15f, 45f);
                break;
            }
        }
        return table;
    }

    private Image getstarImage(boolean filled) {
        Image image;
        if (filled)
            image = new Image(levelStarFilledTexture);
        else
            image = new Image(levelStarBlankTexture);
        return image;
    }

    /**
     * Holds the coin balance button in the top-left corner of a full-size container laid over the
     * stage.
     */
    private Table getDracoinButtonWithLabel() {
        Table container = new Table();
        container.setFillParent(true);
        container.align(Align.topLeft);
        EvWidget.getInstance().AddActorToTable(container, getDracoinsButton(), 3f, 12f);
        return container;
    }

    private Button getDracoinsButton() {
        // Kept in a field so resume and video rewards can update the shown balance.
        dracLabel = EvWidget.getInstance().createTextlabel(skin, UserDBProvider.getInstance().getUserController().getDracoinsBalance() + "", "broshkNormal", Color.WHITE, 0.65f, Align.left);
        Table tableLabel = new Table();
        tableLabel.align(Align.left);
        EvWidget.getInstance().AddActorToTable(tableLabel, new Image(dracoinTexture), 10f, 17f);
        EvWidget.getInstance().AddActorToTable(tableLabel, dracLabel);
        Button button = EvWidget.getInstance().createButton(skin, "dracoins", clickListener);
        button.stack(tableLabel).expand().fill();
        return button;
    }

    /**
     * Every button built here shares this listener, which plays the click sound and then
     * dispatches on the name of the actor the listener is attached to.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            launcher.popSoundClicked();
            final String callingType = event.getListenerActor().getName();
            switch (callingType) {
                case "dracoins": {
                    callForInApp();
                    break;
                }
                // Records the chosen level as the last played one, marks it current in the store
                // and on launcher.episode, then fades to the loading state. The next visit to this
                // screen centers this level.
                case "levelOpen": {
                    String selectedLevel = (String) event.getListenerActor().getUserObject();
                    launcher.setEventWithParam("Selected Level", selectedLevel);
                    // Hands stop drawing while the fade-out runs.
                    drawHandsBool = false;
                    launcher.episode = UserDBProvider.getInstance().getEpisodeController().getEpisodeForSelectedLevel(Integer.parseInt(selectedLevel));
                    launcher.preferences.putInteger("lastPlayedLevelForDynamicLevels", Integer.valueOf(selectedLevel)).flush();
                    UserDBProvider.getInstance().getEpisodeController().updateCurrentLevel(launcher.episode.getCategoryID(), Integer.valueOf(selectedLevel));
                    launcher.episode.setCurrentLevel(Integer.parseInt(selectedLevel));
                    EvActions.getInstance().setScreenEndAction(LevelsScreen.this, launcher, stage, GdxLauncher.STATE.LOADING, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                    break;
                }
                case "levelClose": {
                    // Kept in a field because the purchase and restore callbacks need it after the
                    // alert closes.
                    levelSelected = (String) event.getListenerActor().getUserObject();
                    // The alert is built with this screen as its callback, with "cancleDialog" as
                    // the type for cancel and "buyLevels" for OK, which dismiss(String) handles.
                    alertDialog = EvCommon.getInstance().getAlertDialog(launcher, EvConstant.ALERT_CONSTRAINT_LEVEL_UNLOCK, skin, LevelsScreen.this,
                            stage, "alertbgforunlocklevels", null, null, null, null, false, "alertcancelbtnforunlocklevels", "CANCEL", "cancleDialog", "alertokbtnforunlocklevels", "OK", "buyLevels");
                    break;
                }
                case "balloon999": {
                    alertDialog = EvCommon.getInstance().getAlertDialog(launcher, EvConstant.ALERT_CONSTRAINT_LEVEL999, skin, LevelsScreen.this,
                            stage, "alertbgfor", null, null, null, null, false, "alertokbuttonfor", "CANCEL", "cancleDialog");
                    break;
                }
                case "setting": {
                    // The settings dialog gets its own dismiss callback that only tears down
                    // settingDialog and leaves the alert handling alone.
                    DialogDismiss dialogDismiss = new DialogDismiss() {
                        @Override
                        public void dismiss() {
                            if (settingDialog != null) {
                                settingDialog.hide();
                                settingDialog.clear();
                                settingDialog.remove();
                                settingDialog = null;
                            }
                        }

                        @Override
                        public void dismiss(String type) {

                        }
                    };
                    settingDialog = EvCommon.getInstance().getSettingDialog(launcher, stage, dialogDismiss, false);
                    break;
                }
            }
        }
    };

    private void callForInApp() {
        // Any purchase dialog already open is fully torn down before a new one is opened with this
        // screen as its callback.
        if (launcher.inAppDialog != null) {
            launcher.inAppDialog.hide();
            launcher.inAppDialog.clear();
            launcher.inAppDialog.cancel();
            launcher.inAppDialog.remove();
            launcher.inAppDialog = null;
        }
        EvCommon.getInstance().callInAppDialog(launcher, skin, stage, LevelsScreen.this,null,"Level Hit");
    }

    @Override
    public void giveRewardToUser(boolean status) {
        // Only a true status credits the reward. The balance label and any open purchase dialog
        // are both updated.
        if (status) {
            EvCommon.getInstance().addVideoReward(dracLabel);
            if (launcher.inAppDialog != null)
                launcher.inAppDialog.addVideoRewardsDracoins();
        }
    }

    @Override
    public void interstitialClosed(boolean adLoaded) {
    }

    /**
     * With no type given, closing the alert is the only action.
     */
    @Override
    public void dismiss() {
        destroyAlert();
    }

    /**
     * Tears down the alert in one place; the null check makes repeated calls do nothing.
     */
    private void destroyAlert() {
        if (alertDialog != null) {
            alertDialog.hide();
            alertDialog.clear();
            alertDialog.cancel();
            alertDialog.remove();
            alertDialog = null;
        }
    }

    /**
     * Handles alert buttons by type. "buyLevels" starts the unlock purchase: a completed purchase
     * unlocks all levels, records the pack as bought and opens the selected level, while a restore
     * shows an alert whose OK sends "restoreLevels", which runs the same unlock steps.
     * "watchVideo" swaps the alert for the video ad dialog. Types without a case do nothing here.
     */
    @Override
    public void dismiss(String type) {
        switch (type) {
            case "buyLevels": {
                InAppDialogCallback inAppDialogCallback = new InAppDialogCallback() {
                    @Override
                    public void purchaseComplete() {
                        destroyAlert();
                        drawHandsBool = false;
                        // levelSelected was set when the locked balloon was tapped, so this opens
                        // the level that started the purchase.
                        launcher.episode = UserDBProvider.getInstance().getEpisodeController().getEpisodeForSelectedLevel(Integer.parseInt(levelSelected));
                        launcher.preferences.putInteger("lastPlayedLevelForDynamicLevels", Integer.valueOf(levelSelected)).flush();
                        UserDBProvider.getInstance().getEpisodeController().unlockAllLevels();
                        UserDBProvider.getInstance().getEpisodeController().updateCurrentLevel(launcher.episode.getCategoryID(), Integer.parseInt(levelSelected));
                        launcher.episode.setCurrentLevel(Integer.parseInt(levelSelected));
                        // The purchase is recorded in preferences as well as in the episode store.
                        launcher.preferences.putBoolean("levelUnlockedPackPurchase", true).flush();
                        EvActions.getInstance().setScreenEndAction(LevelsScreen.this, launcher, stage, GdxLauncher.STATE.LOADING, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                    }

                    @Override
                    public void purchaseRestore() {
                        destroyAlert();
                        alertDialog = EvCommon.getInstance().getAlertDialog(launcher, EvConstant.ALERT_CONSTRAINT_RESTORE, skin, LevelsScreen.this,
                                stage, "alertbgforrestore", null, "Already Purchased!", null, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgRestorePurchase"), false, "alertokbtnforrestore", "OK", "restoreLevels");
                    }

                    @Override
                    public void dialogDismiss() {

                    }
                };
                EvCommon.getInstance().executeInApp(launcher, "com.seltavik.game.unlocklevels", inAppDialogCallback, null);
                break;
            }
            case "restoreLevels": {
                // Same steps as purchaseComplete, reached from the restore alert's OK button.
                destroyAlert();
                drawHandsBool = false;
                launcher.episode = UserDBProvider.getInstance().getEpisodeController().getEpisodeForSelectedLevel(Integer.parseInt(levelSelected));
                launcher.preferences.putInteger("lastPlayedLevelForDynamicLevels", Integer.valueOf(levelSelected)).flush();
                UserDBProvider.getInstance().getEpisodeController().unlockAllLevels();
                UserDBProvider.getInstance().getEpisodeController().updateCurrentLevel(launcher.episode.getCategoryID(), Integer.parseInt(levelSelected));
                launcher.episode.setCurrentLevel(Integer.parseInt(levelSelected));
                launcher.preferences.putBoolean("levelUnlockedPackPurchase", true).flush();
                EvActions.getInstance().setScreenEndAction(LevelsScreen.this, launcher, stage, GdxLauncher.STATE.LOADING, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                break;
            }
            case "watchVideo": {
                destroyAlert();
                // This screen is passed as the callback, so giveRewardToUser receives the video
                // result.
                launcher.callVideoAdDialog(this);
                break;
            }
        }
    }
}
