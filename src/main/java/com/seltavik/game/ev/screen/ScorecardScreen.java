/*
 * Shows the result of the level just played. show() loads and reads its textures, credits bonus
 * coins for a three-star clear, and builds a vertical paged scroll pane. The pane holds the result
 * card, an edubank icon row and the edubank content. render() counts down to an automatic scroll
 * to the edubank page, which unlocks the navigation buttons. It also draws the star-fill and
 * star-burst sprite animations over the stage and handles the back key. A navigation click stores
 * buttonClickType and tries an interstitial ad; interstitialClosed, both dismiss callbacks and
 * render's one-second delay all map that value to the next launcher state.
 */
package com.seltavik.game.ev.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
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
import com.seltavik.game.ev.utility.Timer;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.super_theme.constant.StaticObjectKeys;

/**
 * Implements GdxCall so the launcher can report ad and video-reward results here, and
 * DialogDismiss so alert dialogs opened with ScorecardScreen.this pass their button ids back into
 * dismiss(String).
 */
public class ScorecardScreen extends AbstractScreen implements GdxCall,
        DialogDismiss {
    public Texture starBurstTexture;
    public Texture starRateTexture;
    public TextureRegion[] starBurstRegion;
    public TextureRegion[] starRateRegion;
    /**
     * Seconds since show() started the auto-scroll countdown. The value -1 turns the countdown
     * off, both before show() runs and after the scroll has fired once.
     */
    private float scrollTime = -1;
    private PagedScrollPane scrollPane;
    private Table container, tableStatus;
    private Texture bgTexture, levelClearBgTexture, levelFailBgTexture,
            starFilledTexture, starEmptyTexture, nextIconTexture,
            actionButtonBgTexture, retryIconTexture, homeIconTexture,
            edubankIconBgTexture, edubankTexture, rewardTexture,
            rewardBgTexture;
    private Dialog eduBankDialog, alertDialog, rewardDialog;
    /**
     * timeFrameStarBurst is the number of seconds into the burst animation, and 0 means the
     * current run has not started, which is what triggers its sound. timeToCallnextScreen counts
     * the wait before a deferred navigation.
     */
    private float timeFrame = 0, timeFrameStarBurst = 0,
            timeToCallnextScreen = 0;
    private boolean startStarBursting = false;
    /**
     * Delay in seconds before the auto-scroll to the edubank page. During show(),
     * getLevelStatusScreen replaces the 5.0 here with 6.2, 5 or 2.
     */
    private float SCROLL_TO_EDUBANK_TIME_GAP = 5.0f;
    private BitmapFont boldShadowFont, arialBlackBoldFont;
    private Color brownColor;
    private Stage stageRewardDialog;
    private SpriteBatch spriteBatch;
    /**
     * Coins granted for a three-star clear; otherwise it keeps -1. showRewardDialog is only
     * reached under the same three-star condition, so the dialog receives the amount that was
     * credited.
     */
    private int points = -1;
    private String edubankInconBgColor, actionButtonBgColor, rewardBgColor;
    /**
     * Seconds since the last handled back press. render() polls the BACK key every frame, so
     * without this debounce one press would act on many frames in a row.
     */
    private float keyBackDelayTime = 0;
    private final String SCORE_HEADER_TEXT = "Score";
    private Animation<TextureRegion> starBurstAnimation;
    private Animation[] starRateAnimation;
    /**
     * timeFrameStarRate and startStarFilling hold one clock and one play flag per star, indexed 0
     * to 2 from left to right.
     */
    private float[] timeFrameStarRate;
    private int starBurstIncrement = 1;
    private int[] starFillIncrement = {1, 1, 1};
    private boolean[] startStarFilling;
    /**
     * Last navigation choice: homeCall, reloadLevel, nextLevel or unlockEpisode. Every deferred
     * navigation switches on it, and the empty start value matches no case, so nothing navigates.
     */
    private String buttonClickType = "";
    /**
     * Zero-based slot of the played level inside its episode, computed once in show() and read
     * again when the star burst ends.
     */
    private int levelPosition = -1;
    /**
     * edubankScrollFinish blocks the home, reload and next buttons until the auto-scroll has run.
     * nextScreenCall starts render's one-second wait before navigating when no interstitial was
     * loaded.
     */
    private Boolean edubankScrollFinish = false, nextScreenCall = false;

    /**
     * Passes the launcher to AbstractScreen and also assigns it to the inherited launcher field.
     */
    public ScorecardScreen(GdxLauncher launcher) {
        super(launcher);
        this.launcher = launcher;
    }

    @Override
    public void update(float delta) {

    }

    /**
     * Rebuilds the whole screen each time it is shown. It must call initializeRandomIconBgColor,
     * loadAssets and initializeAssets in that order: the texture paths depend on the chosen
     * colours, and get() needs the loads to be finished.
     */
    @Override
    public void show() {
        // Logs the page event, turns on the featured-app and banner placements, and swaps the
        // gameplay music for the game music track.
        launcher.setEvent("Score Card Page");
        launcher.showfeaturedApp(true);
        launcher.showBannerAd(true, true);
        launcher.stopGamePlayMusic();
        launcher.startGameMusic();

        initializeRandomIconBgColor();
        loadAssets();

        // Restarts the debounce, so a back press is ignored until KEYBACK_DELAY_TIME has passed on
        // this screen.
        keyBackDelayTime = 0;

        boldShadowFont = EvWidget.getInstance().getBitmapFont(skin,
                "boldShadow-font");
        arialBlackBoldFont = EvWidget.getInstance().getBitmapFont(skin,
                "arialblack");
        // Per-star state is rebuilt on each show. starRateAnimation must exist before
        // setSpriteRegion fills it, and startStarFilling must exist before getLevelStatusScreen
        // sets its entries.
        timeFrameStarRate = new float[]{0, 0, 0};
        starRateAnimation = new Animation[EvConstant.NO_OF_STARS];
        startStarBursting = false;
        startStarFilling = new boolean[]{false, false, false};
        initializeAssets();
        // About 102, 54, 0 out of 255: a dark brown used for the clear/fail text and the score
        // header.
        brownColor = new Color(0.4f, 0.21176471f, 0.0f, 1.0f);
        // Keeps the Android back key from being handled by the system, so render() can poll
        // Input.Keys.BACK itself.
        Gdx.input.setCatchBackKey(true);
        // Separate stage for the reward dialog, with the fixed graphics size stretched to the
        // window. render() acts and draws it only while rewardDialog is set.
        stageRewardDialog = new Stage(new StretchViewport(EvConstant.SCREEN_GRAPHICS_WIDTH,
                EvConstant.SCREEN_GRAPHICS_HEIGHT));
        spriteBatch = new SpriteBatch();
        edubankScrollFinish = false;
        nextScreenCall = false;
        container = new Table();
        container.setFillParent(true);
        container.setBackground(new Image(bgTexture).getDrawable());
        // Levels are 1-based and slots are 0-based. Current level 1 gives slot 0, and current
        // level LEVEL_PER_EPISODE + 3 gives slot 2.
        levelPosition = (launcher.episode.getCurrentLevel() - 1) % EvConstant.LEVEL_PER_EPISODE;

        // Coins are paid only when the stored stars for this slot equal NO_OF_STARS and the level
        // was cleared. The check runs on every show() that meets it.
        if (UserDBProvider
                .getInstance()
                .getEpisodeController()
                .getLevelStars(launcher.episode.getStars(), levelPosition) == EvConstant.NO_OF_STARS
                && launcher.levelCleared) {
            points = EvConstant.MAX_BONUS_POINT_ON_LEVEL_CLEAR;

            // The coin reward shrinks with each block of ten levels
            switch (levelPosition / 10) {
                // Example: levelPosition 23 falls in block 2 and pays 3 coins. Slots 0 to 9 fall
                // in block 0 and, like any block other than 1 to 3, take the default maximum.
                case 1:
                    points = 4;
                    break;
                case 2:
                    points = 3;
                    break;
                case 3:
                    points = 2;
                    break;
                default:
                    points = EvConstant.MAX_BONUS_POINT_ON_LEVEL_CLEAR;
                    break;

            }

            // Adds the points to the balance read back from the user controller, then stores the
            // sum.
            UserDBProvider
                    .getInstance()
                    .getUserController()
                    .setDracoinsBalance(
                            UserDBProvider.getInstance().getUserController()
                                    .getDracoinsBalance() + points);
        }

        // tableStatus stacks a top spacer, the clear/fail text, a spacer table and the result
        // card. It is then wrapped in tableStatusPage, which becomes the first vertical page.
        tableStatus = new Table();

        Table tableStatusPage = new Table();
        Table tableEdubank = new Table();

        EvWidget.getInstance().AddSpaceToTable(tableStatus, 1, 30);
        tableStatus.row();
        EvWidget.getInstance().AddActorToTable(tableStatus,
                getClearFailTextTable(), 1, 5);
        tableStatus.row();

        EvWidget.getInstance().AddActorToTable(tableStatus,
                getTotalScoreLabel(), 1, 20);
        tableStatus.row();
        EvWidget.getInstance().AddActorToTable(tableStatus,
                getLevelStatusScreen(), 1.2f, 2);

        EvWidget.getInstance().AddActorToTable(tableStatusPage, tableStatus, 1,
                1.1f);
        EvWidget.getInstance().AddActorToTable(tableEdubank, callForEduBank(), 1,
                1.1f);

        Table edubankButtonTable = new Table();

        // Its name, edubankIconClick, lets clickListener jump straight to the edubank page without
        // waiting for the auto-scroll.
        Button edubankButton = EvWidget.getInstance().createButton(skin, new Image(edubankIconBgTexture), new Image(edubankTexture),
                "edubankIconClick", clickListener);
        EvWidget.getInstance().AddActorToTable(edubankButtonTable, edubankButton, 5f, 8f);

        // 0.45 s fling time and no overscroll. The pages run top to bottom as result card, icon
        // row, edubank content, so the maximum scroll Y reaches the edubank content page.
        scrollPane = createScrollPane(0.45f, false, false);
        scrollPane.addPageVerticle(tableStatusPage);
        scrollPane.getContentTable().row();
        scrollPane.addPageVerticle(edubankButtonTable);
        scrollPane.getContentTable().row();
        scrollPane.addPageVerticle(tableEdubank);

        container.center();

        EvWidget.getInstance().AddActorToTable(container, scrollPane, 1, 1);
        stage.addActor(container);

        // Added to the stage rather than the scroll pane, so it stays in place while the pages
        // scroll.
        Button rewardButton = EvWidget.getInstance().createButton(skin, rewardBgTexture, rewardTexture, "reward", 8, 14, 13, 1.08f, clickListener);
        Group rewardButtonGroup = new Group();
        rewardButtonGroup.addActor(rewardButton);
        // Moves the origin to the button's centre, so the repeating scale action from EvActions
        // resizes the group about its middle rather than its corner.
        rewardButtonGroup.setOrigin(rewardButton.getX() + (rewardButton.getWidth() / 2), rewardButton.getY() + (rewardButton.getHeight() / 2));
        rewardButtonGroup.addAction(EvActions.getInstance().getRepeatScaleToAction(1, 1, 0.5f, 0.9f, 0.9f, 0.5f, -1));

        stage.addActor(rewardButtonGroup);

        // Needs the sprite textures from initializeAssets and the starRateAnimation array created
        // above.
        setSpriteRegion();

        // Starts the auto-scroll countdown that render() advances.
        scrollTime = 0;

        // The reload comes after the coin check and after getLevelStatusScreen read stars and
        // score, so those used the episode object as it was passed in. The star-burst check later
        // reads the reloaded record.
        if (launcher.levelCleared) {
            launcher.episode = UserDBProvider.getInstance()
                    .getEpisodeController()
                    .getDetail(launcher.episode.getCategoryID());
        }

        EvActions.getInstance().setScreenStartAction(stage, EvConstant.SCREEN_FADEIN_ANIMATION_TIME);
    }

    /**
     * Makes three independent random picks from the backgroundcolor list, so the edubank icon,
     * action-button and reward backgrounds may differ or match. Each pick is used as a file name
     * under Template/Background/Circular/.
     */
    @Override
    public void initializeRandomIconBgColor() {
        edubankInconBgColor = StaticObjectProvider.getInstance()
                .getCommonElementController().getRandomValue("backgroundcolor");
        actionButtonBgColor = StaticObjectProvider.getInstance()
                .getCommonElementController().getRandomValue("backgroundcolor");
        rewardBgColor = StaticObjectProvider.getInstance()
                .getCommonElementController().getRandomValue("backgroundcolor");
    }

    /**
     * Queues every texture and then blocks in finishLoading until all are loaded, so
     * initializeAssets can call get() straight after. Each path here must match the one built in
     * initializeAssets.
     */
    @Override
    public void loadAssets() {
        assetManager.load("Standard_component/SCORE CARD/"
                + StaticObjectProvider.getInstance().getStandardComponentController()
                .getValue("scorecardbg"), Texture.class);
        assetManager.load("Template/Background/Circular/" + edubankInconBgColor, Texture.class);
        assetManager.load("Template/Icon/"
                + StaticObjectProvider.getInstance().getCommonElementController()
                .getValue("commonedubankicon"), Texture.class);
        assetManager.load(
                "Standard_component/SCORE CARD/"
                        + StaticObjectProvider.getInstance().getStandardComponentController()
                        .getValue("levelclearedbg"),
                Texture.class);
        assetManager.load("Standard_component/SCORE CARD/"
                + StaticObjectProvider.getInstance().getStandardComponentController()
                .getValue("levelfailedbg"), Texture.class);
        assetManager.load("Standard_component/SCORE CARD/"
                + StaticObjectProvider.getInstance().getStandardComponentController()
                .getValue("starbg"), Texture.class);
        assetManager.load("Standard_component/SCORE CARD/"
                + StaticObjectProvider.getInstance().getStandardComponentController()
                .getValue("starblank"), Texture.class);
        assetManager.load("Template/Background/Circular/" + actionButtonBgColor, Texture.class);
        assetManager.load("Template/Icon/"
                + StaticObjectProvider.getInstance().getCommonElementController()
                .getValue("commonrertyicon"), Texture.class);
        assetManager.load("Template/Icon/"
                + StaticObjectProvider.getInstance().getCommonElementController()
                .getValue("commonhomeicon"), Texture.class);
        assetManager.load("Template/Icon/"
                + StaticObjectProvider.getInstance().getCommonElementController()
                .getValue("commonnexticon"), Texture.class);
        assetManager.load("Template/Icon/"
                + StaticObjectProvider.getInstance().getCommonElementController()
                .getValue("commondracoinsrewardicon"), Texture.class);
        assetManager.load(
                "Template/Background/Circular/" + rewardBgColor,
                Texture.class);
        assetManager.load("Animation/" + StaticObjectProvider.getInstance().getAnimationController()
                .getValue("starrating") + "/star_rating_sprite.png", Texture.class);
        assetManager.load("Animation/" + StaticObjectProvider.getInstance().getAnimationController()
                .getValue("starburst") + "/star_burst_sprite.png", Texture.class);
        assetManager.finishLoading();
    }

    /**
     * Fetches exactly the paths that loadAssets queued; AssetManager.get throws for an asset that
     * was never loaded. Linear filtering smooths the scaled UI textures, while the two sprite
     * sheets keep their default filter.
     */
    @Override
    public void initializeAssets() {
        bgTexture = assetManager.get("Standard_component/SCORE CARD/"
                + StaticObjectProvider.getInstance().getStandardComponentController()
                .getValue("scorecardbg"), Texture.class);
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        edubankIconBgTexture = assetManager.get("Template/Background/Circular/" + edubankInconBgColor, Texture.class);
        edubankIconBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        edubankTexture = assetManager.get("Template/Icon/"
                + StaticObjectProvider.getInstance().getCommonElementController()
                .getValue("commonedubankicon"), Texture.class);
        edubankTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        levelClearBgTexture = assetManager.get("Standard_component/SCORE CARD/"
                + StaticObjectProvider.getInstance().getStandardComponentController()
                .getValue("levelclearedbg"), Texture.class);
        levelClearBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        levelFailBgTexture = assetManager.get("Standard_component/SCORE CARD/"
                + StaticObjectProvider.getInstance().getStandardComponentController()
                .getValue("levelfailedbg"), Texture.class);
        levelFailBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        starFilledTexture = assetManager.get("Standard_component/SCORE CARD/"
                + StaticObjectProvider.getInstance().getStandardComponentController()
                .getValue("starbg"), Texture.class);
        starFilledTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        starEmptyTexture = assetManager.get("Standard_component/SCORE CARD/"
                + StaticObjectProvider.getInstance().getStandardComponentController()
                .getValue("starblank"), Texture.class);
        starEmptyTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        actionButtonBgTexture = assetManager.get("Template/Background/Circular/" + actionButtonBgColor, Texture.class);
        actionButtonBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        retryIconTexture = assetManager.get("Template/Icon/"
                + StaticObjectProvider.getInstance().getCommonElementController()
                .getValue("commonrertyicon"), Texture.class);
        retryIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        homeIconTexture = assetManager.get("Template/Icon/"
                + StaticObjectProvider.getInstance().getCommonElementController()
                .getValue("commonhomeicon"), Texture.class);
        homeIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        nextIconTexture = assetManager.get("Template/Icon/"
                + StaticObjectProvider.getInstance().getCommonElementController()
                .getValue("commonnexticon"), Texture.class);
        nextIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        rewardTexture = assetManager.get("Template/Icon/"
                + StaticObjectProvider.getInstance().getCommonElementController()
                .getValue("commondracoinsrewardicon"), Texture.class);
        rewardTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        rewardBgTexture = assetManager.get("Template/Background/Circular/" + rewardBgColor, Texture.class);
        rewardBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        starBurstTexture = assetManager.get("Animation/" +
                StaticObjectProvider.getInstance().getAnimationController()
                        .getValue("starburst")
                + "/star_burst_sprite.png", Texture.class);
        starRateTexture = assetManager.get("Animation/" + StaticObjectProvider.getInstance().getAnimationController()
                .getValue("starrating") + "/star_rating_sprite.png", Texture.class);
    }

    /**
     * Vertical-only PagedScrollPane. The overscroll flags pass straight to setOverscroll, and the
     * act override only delegates to super.
     */
    private PagedScrollPane createScrollPane(float flingTime,
                                             boolean overScrollX, boolean overScrollY) {
        PagedScrollPane scrollPane = new PagedScrollPane() {
            @Override
            public void act(float delta) {
                super.act(delta);
            }
        };
        scrollPane.setScrollHorizontal(false);
        scrollPane.setFlingTime(flingTime);
        scrollPane.setOverscroll(overScrollX, overScrollY);
        return scrollPane;
    }

    /**
     * Each frame runs the auto-scroll countdown, clears and draws the main stage, draws coin
     * particles, handles the back key, draws the reward stage and the star animations, then checks
     * deferred navigation. Later draws land on top, so the star sprites cover both stages.
     */
    @Override
    public void render(float delta) {

        keyBackDelayTime += delta;

        // Fires once: resetting to -1 stops further counting. Example: on a failed level the gap
        // is 2 s, so at 60 fps it fires after about 120 frames.
        if (scrollTime != -1) {
            scrollTime += delta;
            if (scrollTime >= SCROLL_TO_EDUBANK_TIME_GAP) {
                scrollTime = -1;
                // Jumps to the bottom and then snaps to a page boundary, so the edubank content
                // page lines up in view.
                scrollPane.setScrollY(scrollPane.getMaxY());
                scrollPane.scrollToPageVerticle();
                edubankScrollFinish = true;

                // This is where the stage becomes the input processor, and edubankScrollFinish now
                // lets the navigation buttons act.
                Gdx.input.setInputProcessor(stage);

                // appRateGameplayPref is a counter read with default 0. At 5 or more the rating
                // prompt opens on this stage and the counter is stored back as 0.
                if (launcher.preferences.getInteger("appRateGameplayPref", 0) >= 5) {
                    // The title replaces @#@ with APP_NAME after its ## marks become spaces. For
                    // example, an APP_NAME of My##Game gives Enjoying My Game?
                    EvCommon.getInstance().callAppirater(
                            launcher,
                            skin,
                            stage,
                            null,
                            "Enjoying @#@?".replaceAll("@#@", StaticObjectProvider
                                    .getInstance().getConfigController()
                                    .getValue("APP_NAME").replaceAll("##", " ")),
                            StaticObjectProvider.getInstance()
                                    .getAppMessageController()
                                    .getValue("msgRateOnEdubank"));
                    launcher.preferences.putInteger("appRateGameplayPref", 0).flush();
                }

            }
        }

        // White clear, with alpha blending set for the translucent sprites drawn after the stage.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        stage.act(delta);
        stage.draw();

        // The launcher's coin particle effect is advanced and drawn every frame with this screen's
        // batch, after the stage so it shows above it.
        launcher.dracoinFallParticleEffect.update(delta);
        spriteBatch.begin();
        launcher.dracoinFallParticleEffect.draw(spriteBatch);
        spriteBatch.end();

        if (Gdx.input.isKeyPressed(Input.Keys.BACK)) {
            if (keyBackDelayTime > EvConstant.KEYBACK_DELAY_TIME) {
                // Each accepted press closes only the first open dialog in this order: app rate,
                // in-app, spin wheel, reward, edubank detail. Nulling the launcher field lets the
                // next press reach the next dialog.
                if (launcher.appRateDialog != null) {
                    launcher.appRateDialog.hide();
                    launcher.appRateDialog.clear();
                    launcher.appRateDialog.cancel();
                    launcher.appRateDialog.remove();
                    launcher.appRateDialog = null;
                } else if (launcher.inAppDialog != null) {
                    launcher.inAppDialog.hide();
                    launcher.inAppDialog.clear();
                    launcher.inAppDialog.cancel();
                    launcher.inAppDialog.remove();
                    launcher.inAppDialog = null;
                } else if (launcher.spinWheelDialog != null) {
                    launcher.spinWheelDialog.hide();
                    launcher.spinWheelDialog.clear();
                    launcher.spinWheelDialog.cancel();
                    launcher.spinWheelDialog.remove();
                    launcher.spinWheelDialog = null;
                } else if (launcher.rewardDialog != null) {
                    launcher.rewardDialog.hide();
                    launcher.rewardDialog.clear();
                    launcher.rewardDialog.cancel();
                    launcher.rewardDialog.remove();
                    launcher.rewardDialog = null;
                } else if (launcher.eduBankDetailDialog != null) {
                    launcher.eduBankDetailDialog.hide();
                    launcher.eduBankDetailDialog.clear();
                    launcher.eduBankDetailDialog.remove();
                    launcher.eduBankDetailDialog = null;
                } else {
                    // With no launcher dialog open, back sets the scroll to the pane's minimum
                    // height and snaps to a page instead of leaving the screen.
                    scrollPane.setScrollY(scrollPane.getMinHeight());
                    scrollPane.scrollToPageVerticle();
                }

                // Resets only after an accepted press, so holding BACK repeats at most once per
                // KEYBACK_DELAY_TIME.
                keyBackDelayTime = 0;
            }
        }

        // The reward dialog lives on stageRewardDialog, which is drawn after the main stage and so
        // sits above it.
        if (rewardDialog != null) {
            stageRewardDialog.act();
            spriteBatch.begin();
            spriteBatch.disableBlending();
            stageRewardDialog.draw();
            spriteBatch.enableBlending();
            spriteBatch.end();
        }


        // startStarBursting is set by the one-second timer in getLevelStatusScreen and cleared
        // when the burst ends.
        if (startStarBursting) {
            startStarBurstAnimation(delta);
        }

        if (startStarFilling[0]) {
            // Each filled star plays its own sprite at x = width / factor: 4, 2.4 and 1.7 put them
            // left to right. For a width of 1000 that is 250, about 417 and about 588. All three
            // use y = height / 2.07 and a size of width/6 by height/9.
            startStarRateAnimation(0, 4f, 2.07f, 6f, 9f,
                    delta);
        }
        if (startStarFilling[1]) {
            startStarRateAnimation(1, 2.4f, 2.07f, 6, 9f,
                    delta);
        }
        if (startStarFilling[2]) {
            startStarRateAnimation(2, 1.7f, 2.07f, 6, 9f,
                    delta);
        }

        // Counts delta until it passes 1 s, then clears the flag so navigation happens once. At 60
        // fps that is about 61 frames.
        if (nextScreenCall) {
            if (timeToCallnextScreen > 1f) {
                nextScreenCall = false;
                switch (buttonClickType) {
                    case "homeCall":
                        // Posting defers the screen change to the start of the next frame instead
                        // of changing screens in the middle of this render pass.
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                            }
                        });
                        break;
                    case "reloadLevel":
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LOADING, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                            }
                        });
                        break;
                    case "nextLevel":
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                            }
                        });
                        break;
                    case "unlockEpisode":
                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.EPISODE, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                            }
                        });
                        break;
                }
            } else {
                timeToCallnextScreen += delta;
            }
        }

    }

    /**
     * Builds the edubank dialog on the main stage but returns only its content table, which
     * becomes the last scroll page. The dismiss callback scrolls back toward the top, but only
     * while eduBankDialog is set.
     */
    private Table callForEduBank() {

        DialogDismiss dialogDismiss = new DialogDismiss() {
            @Override
            public void dismiss(String type) {
            }

            @Override
            public void dismiss() {
                if (eduBankDialog != null) {
                    scrollPane.setScrollY(scrollPane.getMinHeight());
                    scrollPane.scrollToPageVerticle();
                }
            }
        };

        eduBankDialog = EvCommon.getInstance().getEduBankDialog(launcher, skin,
                stage, dialogDismiss, true, "typeExternalTrivia");

        return eduBankDialog.getContentTable();
    }

    /**
     * Holds nothing but a spacer, which gives vertical room between the clear/fail text and the
     * result card.
     */
    private Table getTotalScoreLabel() {
        Table table = new Table();
        table.align(Align.center);

        EvWidget.getInstance().AddSpaceToTable(table, 1.3f, 8.5f);

        return table;
    }

    /**
     * Wraps the label table in a sized cell so it keeps the proportions set by EvWidget.
     */
    private Table getClearFailTextTable() {
        Table table = new Table();
        table.align(Align.center);
        EvWidget.getInstance().AddActorToTable(table, getClearFailTextLabel(),
                1.1f, 9.0f);
        return table;
    }

    /**
     * Shows the Passmission config text after a clear and the Failmission text after a fail.
     */
    private Table getClearFailTextLabel() {
        Table table = new Table();
        table.center();

        Label clearFailText = null;
        if (launcher.levelCleared) {
            clearFailText = EvWidget
                    .getInstance()
                    .createTextlabel(
                            StaticObjectProvider.getInstance()
                                    .getConfigController()
                                    .getValue("Passmission"), boldShadowFont,
                            brownColor, 0.6f, Align.center);
        } else {
            clearFailText = EvWidget
                    .getInstance()
                    .createTextlabel(
                            StaticObjectProvider.getInstance()
                                    .getConfigController()
                                    .getValue("Failmission"), boldShadowFont,
                            brownColor, 0.6f, Align.center);
        }
        // Wrapping only works with a bounded width, so the cell expands and fills, and the cell
        // width then limits each line.
        clearFailText.setWrap(true);
        table.add(clearFailText).expand().fill().padBottom(18).center();

        return table;
    }

    /**
     * Only the main stage's viewport is updated to the new window size.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Asks the platform side to check again whether the featured app is installed after
        // returning to the app.
        launcher.androidCall.checkFeaturedAppPackageInstalled();
    }

    /**
     * Releases the skin, both stages, the batch and the UI textures, then clears the edubank
     * dialog and scroll pane.
     */
    @Override
    public void dispose() {
        skin.dispose();
        stage.dispose();
        spriteBatch.dispose();
        stageRewardDialog.dispose();

        eduBankDialog.clear();
        eduBankDialog = null;
        container = null;
        tableStatus = null;
        scrollPane.clear();
        rewardDialog = null;
        points = -1;
        edubankInconBgColor = null;
        bgTexture.dispose();
        levelClearBgTexture.dispose();
        levelFailBgTexture.dispose();
        starFilledTexture.dispose();
        starEmptyTexture.dispose();
        actionButtonBgTexture.dispose();
        retryIconTexture.dispose();
        homeIconTexture.dispose();
        nextIconTexture.dispose();
        edubankIconBgTexture.dispose();
        edubankTexture.dispose();
        rewardTexture.dispose();
        rewardBgTexture.dispose();
    }

    @Override
    public void hide() {
    }

    /**
     * Tears down any reward dialog that is still open before building a new one on
     * stageRewardDialog with the credited points.
     */
    private void showRewardDialog() {
        if (rewardDialog != null) {
            rewardDialog.hide();
            rewardDialog.cancel();
            rewardDialog.clear();
            rewardDialog.remove();
            rewardDialog = null;
        }
        rewardDialog = EvCommon.getInstance().getRewardDialog(stageRewardDialog, skin, points);
    }

    /**
     * Builds the result card: background, three stars, score, then action buttons. It also sets
     * the auto-scroll delay and schedules the star burst, so it must run during show() before
     * scrollTime starts.
     */
    private Table getLevelStatusScreen() {
        Table table = new Table();
        table.center();

        int starVal = 0;
        // starVal stays 0 on a fail, so all three stars are empty and no fill animation plays.
        if (launcher.levelCleared) {
            table.setBackground(new Image(levelClearBgTexture).getDrawable());
            starVal = UserDBProvider
                    .getInstance()
                    .getEpisodeController()
                    .getLevelStars(
                            launcher.episode.getStars(),
                            (launcher.episode.getCurrentLevel() - 1) % EvConstant.LEVEL_PER_EPISODE);
        } else {
            table.setBackground(new TextureRegionDrawable(new TextureRegion(
                    levelFailBgTexture)));
        }

        if (launcher.levelCleared) {
            // Three stars get extra time before scrolling, for the reward dialog
            if (starVal == EvConstant.NO_OF_STARS) {
                SCROLL_TO_EDUBANK_TIME_GAP = 6.2f;
            } else {
                SCROLL_TO_EDUBANK_TIME_GAP = 5f;
            }

            // After 1 s the task sets startStarBursting for render() and then stops and clears its
            // own timer, so it runs only once.
            final Timer timer = new Timer();
            timer.scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    startStarBursting = true;
                    timer.stop();
                    timer.clear();
                }
            }, 1.0f);

        } else {
            // A fail has no burst or reward dialog, so the scroll comes after only 2 s.
            SCROLL_TO_EDUBANK_TIME_GAP = 2f;
        }

        EvWidget.getInstance().AddSpaceToTable(table, 4, 9);

        // Star i is filled when i + 1 <= starVal. For example, starVal 2 fills stars 0 and 1,
        // leaves star 2 empty, and sets the fill flags to true, true, false.
        for (int i = 0; i < EvConstant.NO_OF_STARS; i++) {
            if ((i + 1) <= starVal) {
                startStarFilling[i] = true;
                EvWidget.getInstance().AddActorToTable(table,
                        new Image(starFilledTexture), 6f, 9f);
            } else {
                EvWidget.getInstance().AddActorToTable(table,
                        new Image(starEmptyTexture), 6f, 9f);
            }
        }

        // The spacers on both sides of the star row keep the stars centred on the card.
        EvWidget.getInstance().AddSpaceToTable(table, 4, 9);
        table.row();

        // The score is read with the same slot formula as levelPosition and converted to text by
        // concatenating it with an empty string.
        EvWidget.getInstance().AddActorToTable(
                table,
                getScoreLabels(""
                        + UserDBProvider.getInstance().getEpisodeController()
                        .getLevelScore(launcher.episode.getScore(),
                                (launcher.episode.getCurrentLevel() - 1) % EvConstant.LEVEL_PER_EPISODE)), 1.5f, 8,
                5);
        table.row();

        EvWidget.getInstance().AddSpaceToTable(table, 4, 10);

        Table actionButtonsTable = new Table();

        // Each button gets the same proportional padding of 15 on all four sides. Home and reload
        // always appear; next is added only after a clear, so a fail shows two buttons.
        EvWidget.getInstance()
                .AddActorToTable(actionButtonsTable,
                        getHomeButton(), 7f, 12f,
                        EvCommon.getInstance().getPropotionateWidth(15),
                        EvCommon.getInstance().getPropotionateWidth(15),
                        EvCommon.getInstance().getPropotionateWidth(15),
                        EvCommon.getInstance().getPropotionateWidth(15));

        EvWidget.getInstance()
                .AddActorToTable(actionButtonsTable,
                        getReloadButton(), 7f, 12f,
                        EvCommon.getInstance().getPropotionateWidth(15),
                        EvCommon.getInstance().getPropotionateWidth(15),
                        EvCommon.getInstance().getPropotionateWidth(15),
                        EvCommon.getInstance().getPropotionateWidth(15));

        if (launcher.levelCleared) {
            EvWidget.getInstance()
                    .AddActorToTable(actionButtonsTable,
                            getNextButton(), 7f, 12f,
                            EvCommon.getInstance().getPropotionateWidth(15),
                            EvCommon.getInstance().getPropotionateWidth(15),
                            EvCommon.getInstance().getPropotionateWidth(15),
                            EvCommon.getInstance().getPropotionateWidth(15));
        }

        EvWidget.getInstance().AddActorToTable(table, actionButtonsTable, 2f,
                10, 3);

        EvWidget.getInstance().AddSpaceToTable(table, 4, 10);
        table.row();

        return table;
    }

    /**
     * The name string passed to createButton is what clickListener reads back through getName(),
     * so it must match a case there.
     */
    private Button getReloadButton() {
        return EvWidget.getInstance().createButton(skin, actionButtonBgTexture,
                retryIconTexture, "reloadLevel", clickListener);
    }

    private Button getHomeButton() {
        return EvWidget.getInstance().createButton(skin, actionButtonBgTexture,
                homeIconTexture, "homeCall", clickListener);
    }

    private Button getNextButton() {
        return EvWidget.getInstance().createButton(skin, actionButtonBgTexture,
                nextIconTexture, "nextLevel", clickListener);
    }

    /**
     * A brown Score header above the value in red, in two rows.
     */
    private Table getScoreLabels(String score) {
        Table table = new Table();
        table.center();

        Label headerLabel = EvWidget.getInstance().createTextlabel(SCORE_HEADER_TEXT, boldShadowFont, brownColor, 0.7f, Align.center);
        boldShadowFont.setColor(Color.WHITE);
        Label valueLabel = EvWidget.getInstance().createTextlabel(score, arialBlackBoldFont, Color.RED, 0.9f, Align.center);

        table.add(headerLabel);
        table.row();
        table.add(valueLabel);

        return table;
    }

    /**
     * Field initializers run during construction, so this listener exists before show() builds the
     * buttons that use it. It dispatches on the clicked actor's name.
     */
    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            launcher.popSoundClicked();
            String callingType = event.getListenerActor().getName();

            switch (callingType) {
                case "homeCall":
                    // Clicks before the auto-scroll has finished are ignored.
                    if (edubankScrollFinish) {
                        // When a new episode was unlocked, home goes to the episode list instead
                        // of the level list.
                        if (launcher.unlockedNextEpisode) {
                            buttonClickType = "unlockEpisode";
                            // If no interstitial is shown, navigation happens at once. Otherwise
                            // it is skipped here, and interstitialClosed carries it out from
                            // buttonClickType.
                            if (!launcher.showInterstitialAd(ScorecardScreen.this, true)) {
                                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.EPISODE, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                            }
                        } else {
                            buttonClickType = "homeCall";
                            if (!launcher.showInterstitialAd(ScorecardScreen.this, true)) {
                                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                            }
                        }
                    }
                    break;

                case "reloadLevel":
                    if (edubankScrollFinish) {
                        buttonClickType = "reloadLevel";

                        // After a clear, the current level is stepped back in both the stored and
                        // the in-memory episode before being saved as last played. Example:
                        // current level 8 writes 7 to the controller, the episode and the
                        // preference.
                        if (launcher.levelCleared && !launcher.unlockedNextEpisode) {
                            UserDBProvider.getInstance().getEpisodeController().updateCurrentLevel(launcher.episode.getCategoryID(), (launcher.episode.getCurrentLevel() - 1));
                            launcher.episode.setCurrentLevel(launcher.episode.getCurrentLevel() - 1);
                            launcher.preferences.putInteger("lastPlayedLevelForDynamicLevels", launcher.episode.getCurrentLevel()).flush();
                        }

                        // When a new episode was unlocked, the current level is kept unchanged and
                        // saved as last played.
                        if (launcher.unlockedNextEpisode) {
                            launcher.preferences.putInteger("lastPlayedLevelForDynamicLevels", launcher.episode.getCurrentLevel()).flush();
                        }


                        if (!launcher.showInterstitialAd(ScorecardScreen.this, true)) {
                            EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LOADING, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                        }
                    }
                    break;

                case "nextLevel":
                    if (edubankScrollFinish) {
                        if (launcher.unlockedNextEpisode) {
                            buttonClickType = "unlockEpisode";

                            if (!launcher.showInterstitialAd(ScorecardScreen.this, true)) {
                                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.EPISODE, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                            }
                        } else {
                            buttonClickType = "nextLevel";

                            if (!launcher.showInterstitialAd(ScorecardScreen.this, true)) {
                                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                            }
                        }
                    }
                    break;

                // The daily rewards dialog needs no auto-scroll first.
                case "reward":
                    EvCommon.getInstance().callDailyRewardsDialog(launcher, ScorecardScreen.this, stage, null, -1);
                    break;

                // Same jump-and-snap as the auto-scroll, but it does not set edubankScrollFinish.
                case "edubankIconClick":
                    scrollPane.setScrollY(scrollPane.getMaxY());
                    scrollPane.scrollToPageVerticle();
                    break;
            }

        }
    };

    /**
     * On a successful video, grants the reward and refreshes the coin balance in any in-app or
     * reward dialog the launcher has open.
     */
    @Override
    public void giveRewardToUser(boolean status) {
        if (status) {
            EvCommon.getInstance().addVideoReward(null);

            if (launcher.inAppDialog != null) {
                launcher.inAppDialog.addVideoRewardsDracoins();
            }

            if (launcher.rewardDialog != null) {
                launcher.rewardDialog.updateDracoinsBalance();
            }
        }
    }

    /**
     * When no ad was loaded, render() navigates after its one-second wait. When an ad was shown,
     * each close either navigates or, every third time, opens the ad-free offer instead.
     */
    @Override
    public void interstitialClosed(boolean adLoaded) {

        if (!adLoaded) {
            nextScreenCall = true;
        } else {
            // The counter counts ad closes. Starting from 1, the first two closes raise it to 2
            // and then 3 and navigate; the third close shows the offer and resets it to 1.
            if (GdxLauncher.ADFREE_ALERT_INCREMENTER >= 3) {
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // The button ids buyAdfreeCancelPack and buyAdfreePack come back through
                        // dismiss(String), which either navigates or starts the purchase.
                        alertDialog = EvCommon.getInstance()
                                .getAlertDialog(
                                        launcher,
                                        EvConstant.ALERT_CONSTRAINT_BLOCK_ADS,
                                        skin, ScorecardScreen.this, stage,
                                        "alertbgforadfree",
                                        "alertblockadiconforadfree",
                                        StaticObjectProvider.getInstance().getAppMessageController().getValue("msgAdsFree"), null, null,
                                        false,
                                        "alertcancelbtnforadfree",
                                        "CANCEL", "buyAdfreeCancelPack",
                                        "alertokbtnforadfree", "OK",
                                        "buyAdfreePack");
                    }
                });

                GdxLauncher.ADFREE_ALERT_INCREMENTER = 1;
            } else {
                GdxLauncher.ADFREE_ALERT_INCREMENTER++;
                switch (buttonClickType) {
                    case "homeCall":
                        EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                        break;
                    case "reloadLevel":
                        EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LOADING, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                        break;
                    case "nextLevel":
                        EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                        break;
                    case "unlockEpisode":
                        EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.EPISODE, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                        break;
                }
            }
        }
    }

    /**
     * Closes any alert and then goes to the state that buttonClickType maps to.
     */
    @Override
    public void dismiss() {
        destroyAlert();
        switch (buttonClickType) {
            case "homeCall":
                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                break;
            case "reloadLevel":
                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LOADING, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                break;
            case "nextLevel":
                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                break;
            case "unlockEpisode":
                EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.EPISODE, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                break;
        }
    }

    /**
     * Handles the button ids from the alert dialogs that this screen opens.
     */
    @Override
    public void dismiss(String type) {
        switch (type) {
            case "buyAdfreePack":
                destroyAlert();
                // A completed purchase makes the app ad-free and restarts it. A restore shows an
                // Already Purchased alert whose OK id, adfreePackRestore, comes back to this
                // method.
                InAppDialogCallback inAppDialogCallback = new InAppDialogCallback() {

                    @Override
                    public void purchaseComplete() {
                        destroyAlert();

                        launcher.setAppAdFree();
                        launcher.restartApp();
                    }

                    @Override
                    public void purchaseRestore() {
                        destroyAlert();
                        alertDialog = EvCommon.getInstance()
                                .getAlertDialog(
                                        launcher,
                                        EvConstant.ALERT_CONSTRAINT_RESTORE,
                                        skin, ScorecardScreen.this, stage,
                                        "alertbgforrestore", null,
                                        "Already Purchased!", null,
                                        StaticObjectProvider.getInstance().getAppMessageController().getValue("msgRestorePurchase"),
                                        false,
                                        "alertokbtnforrestore", "OK",
                                        "adfreePackRestore");
                    }

                    @Override
                    public void dialogDismiss() {
                    }
                };
                EvCommon.getInstance().executeInApp(launcher,
                        "com.seltavik.game.removeads", inAppDialogCallback, null);
                break;

            // Turns buttonClickType into an index and then navigates. An unknown or empty type
            // gives -1, so declining the offer then leaves the screen in place.
            case "buyAdfreeCancelPack":
                destroyAlert();
                int option;
                switch (buttonClickType) {
                    case "homeCall":
                        option = 0;
                        break;
                    case "reloadLevel":
                        option = 1;
                        break;
                    case "nextLevel":
                        option = 2;
                        break;
                    case "unlockEpisode":
                        option = 3;
                        break;
                    default:
                        option = -1;
                        break;
                }

                switch (option) {
                    case 0: //home call
                        EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                        break;
                    case 1: //reload level
                        EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LOADING, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                        break;
                    case 2: //next level
                        EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                        break;
                    case 3: //unlock episode
                        EvActions.getInstance().setScreenEndAction(ScorecardScreen.this, launcher, stage, GdxLauncher.STATE.EPISODE, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                        break;
                }

                break;

            // Applies a restored purchase the same way as a completed one: ad-free, then restart.
            case "adfreePackRestore":
                destroyAlert();
                launcher.setAppAdFree();
                launcher.restartApp();
                break;
        }
    }

    /**
     * Does nothing when no alert is open. Nulling the field makes repeated calls harmless.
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
     * Slices both sprite sheets with EvWidget's row-wise helper at 0.1 s per frame; N frames play
     * for N × 0.1 s, so 20 frames last 2 s. The three star-rate animations share one region array,
     * but each keeps its own clock.
     */
    private void setSpriteRegion() {
        starBurstRegion = EvWidget.getInstance().getRegionsFromTextureRowWise(starBurstTexture, StaticObjectKeys.STAR_BUSRTING_FRAME_COUNT, 10, 3, 0, 0);
        starBurstAnimation = new Animation<>(0.1f, starBurstRegion);
        starRateRegion = EvWidget.getInstance().getRegionsFromTextureRowWise(starRateTexture, StaticObjectKeys.STAR_RATING_FRAME_COUNT, 5, 2, 0, 0);
        starRateAnimation[0] = new Animation<>(0.1f, starRateRegion);
        starRateAnimation[1] = new Animation<>(0.1f, starRateRegion);
        starRateAnimation[2] = new Animation<>(0.1f, starRateRegion);
    }

    /**
     * Draws one star's current frame with its own batch pass. When the animation ends, it turns
     * that star's flag off and resets its clock to 0.
     */
    public void startStarRateAnimation(int position, float positionXFactor,
                                       float positionYFactor, float widthFactor, float heightFactor, float delta) {
        spriteBatch.begin();
        timeFrameStarRate[position] += delta;
        // The cast is needed because starRateAnimation is a raw Animation array.
        TextureRegion currentFrame = (TextureRegion) starRateAnimation[position]
                .getKeyFrame(timeFrameStarRate[position], false);

        spriteBatch.draw(currentFrame,
                EvConstant.SCREEN_GRAPHICS_WIDTH / positionXFactor,
                EvConstant.SCREEN_GRAPHICS_HEIGHT / positionYFactor,
                EvConstant.SCREEN_GRAPHICS_WIDTH / widthFactor,
                EvConstant.SCREEN_GRAPHICS_HEIGHT / heightFactor);
        spriteBatch.end();

        // Non-looping getKeyFrame keeps returning the last frame, so this end check is what stops
        // drawing that star.
        if (starRateAnimation[position]
                .isAnimationFinished(timeFrameStarRate[position])) {

            startStarFilling[position] = false;

            timeFrameStarRate[position] = 0;
        }
    }

    /**
     * Plays the burst once and then, for a three-star clear, opens the reward dialog, which is the
     * extra time the longer scroll delay leaves for it.
     */
    public void startStarBurstAnimation(float delta) {
        spriteBatch.begin();

        // The sound plays only on the first frame of a run, since the clock is 0 only then and
        // again after the reset at the end.
        if (timeFrameStarBurst == 0)
            launcher.starBustSound();

        timeFrameStarBurst += delta;
        TextureRegion currentFrame = starBurstAnimation.getKeyFrame(
                timeFrameStarBurst, false);

        // Centred on screen: x = width/8.25 is about 0.121 of the width and the size width/1.32 is
        // about 0.758 of it, leaving 0.121 on each side. y = height/4 with size height/2 spans a
        // quarter to three quarters of the height.
        spriteBatch.draw(currentFrame, EvConstant.SCREEN_GRAPHICS_WIDTH / 8.25f,
                EvConstant.SCREEN_GRAPHICS_HEIGHT / 4.0f,
                EvConstant.SCREEN_GRAPHICS_WIDTH / 1.32f,
                EvConstant.SCREEN_GRAPHICS_HEIGHT / 2.0f);
        spriteBatch.end();

        // Stops the burst and rewinds its clock, then repeats the three-star check against the
        // episode reloaded in show().
        if (starBurstAnimation.isAnimationFinished(timeFrameStarBurst)) {

            startStarBursting = false;
            timeFrameStarBurst = 0;

            if (UserDBProvider
                    .getInstance()
                    .getEpisodeController()
                    .getLevelStars(launcher.episode.getStars(), levelPosition) == EvConstant.NO_OF_STARS
                    && launcher.levelCleared) {

                showRewardDialog();
            }
        }
    }
}
