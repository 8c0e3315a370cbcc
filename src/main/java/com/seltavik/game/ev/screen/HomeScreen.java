/*
 * Builds and runs the home menu. show() picks random background image names, queues and loads
 * textures through the asset manager, and puts them into fields. It then places these on the
 * stage: a full-screen background, a pulsing play button, the title image, a settings button, a
 * pulsing reward button and a bottom row of social buttons. Every button shares one click listener
 * that branches on the actor's name to change screen, open a dialog or open a web page. render()
 * draws the stage and then the launcher's particle effect, and turns the back key into closing the
 * first open ad or dialog, or asking to exit. initializeRandomIconBgColor must run before
 * loadAssets, and loadAssets before initializeAssets, because each step uses what the previous one
 * set.
 */
package com.seltavik.game.ev.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;

import java.util.List;
import java.util.Random;

/**
 * Implements GdxCall so code holding a GdxCall can report video reward results and interstitial
 * closing back to this screen.
 */
public class HomeScreen extends AbstractScreen implements GdxCall {

    /**
     * Textures taken from assetManager in initializeAssets; they stay valid only while the asset
     * manager keeps them loaded, and dispose releases them.
     */
    private Texture bgTexture, moreAppsButtonTextTexture, fbIconTexture, instagramIconTexture, pinterestIconTexture,
            twitterIconTexture, rateitIconTexture, characterBgTexture, animatedCharacterTexture, settingsIconTexture,
            moreAppsButtonBGTexture, settingBGtexture, playButtonTextTexture, playButtonBGTexture, rewardTexture,rewardBgTexture;
    /**
     * Background image file names chosen at random by initializeRandomIconBgColor; loadAssets
     * appends them to the circular or rectangular background folder paths, so they must be set
     * before loading.
     */
    private String playBgColor, settingBgColor, socialIconBgColor, moreAppbgColor,rewardBgColor;
    private Label labelTop, labelBottom;
    /**
     * Both arrays come from one random colour set fetched in show(): index 0 of the set becomes
     * the background colours and index 1 the text colours.
     */
    private int[] textColorArray, bgColorArray;

    /**
     * Seconds since the last handled back press or since show(). render() adds each frame's delta
     * and reacts to BACK only once this exceeds EvConstant.KEYBACK_DELAY_TIME, because
     * isKeyPressed stays true while the key is held and would otherwise close several dialogs in
     * successive frames.
     */
    private float keyBackDelayTime = 0f;
    /**
     * Settings dialog opened by the "setting" click, or null when closed; the back-key chain in
     * render() checks it for null to decide whether it still needs closing.
     */
    private Dialog settingDialog;
    /**
     * Created in show() and used to draw the launcher's particle effect over the stage each frame;
     * released in dispose.
     */
    private SpriteBatch batch;
    /**
     * Listener to handle clicks easily
     */
    private ClickListener clickListener = new ClickListener() {
        // Plays the click sound, then branches on the name given to the button when it was
        // created, such as "play" or "reward"; a name with no matching case does nothing beyond
        // the sound. getListenerActor returns the actor the listener is attached to, so a touch on
        // a button's child image still resolves to the button's name.
        @Override
        public void clicked(InputEvent event, float x, float y) {
            launcher.popSoundClicked();
            String callingType = event.getListenerActor().getName();
            switch (callingType) {
                case "play":
                    // Hands this screen, the launcher, the stage, the LEVELS state and the
                    // fade-out time to EvActions, which runs the end transition toward the levels
                    // screen.
                    EvActions.getInstance().setScreenEndAction(HomeScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                    break;
                case "moreApps":
                    // The more-apps dialog opens only when checkInternet returns true; the message
                    // passed in is the text stored under msgFeatureRequiresInternet in the message
                    // controller.
                    if (launcher.checkInternet(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgFeatureRequiresInternet"), true))
                        EvCommon.getInstance().callMoreAppsDialog(skin, stage);
                    break;
                case "facebook":
                    // Each social case passes a fixed page address to launcher.callWebPageView,
                    // which opens it outside the game.
                    launcher.callWebPageView("https://www.facebook.com/samplestudio/");
                    break;
                case "twitter":
                    launcher.callWebPageView("https://twitter.com/samplestudio");
                    break;
                case "instagram":
                    launcher.callWebPageView("https://www.instagram.com/samplestudio/");
                    break;
                case "pintrest":
                    launcher.callWebPageView("https://in.pinterest.com/samplestudio/");
                    break;
                case "rateIt":
                    // The store listing address is built by appending launcher.packageName as the
                    // id query parameter.
                    launcher.callWebPageView("https://play.google.com/store/apps/details?id=" + launcher.packageName);
                    break;
                case "setting":
                    // The single-argument dismiss is left empty; only the no-argument form tears
                    // the dialog down.
                    DialogDismiss dialogDismiss= new DialogDismiss() {
                        @Override
                        public void dismiss(String action) {

                        }

                        @Override
                        public void dismiss() {
                            // Hides, clears and removes the dialog, then nulls the field so the
                            // back-key chain in render() no longer treats it as open; the null
                            // check covers a dismiss after the back key has already closed it.
                            if (settingDialog != null) {
                                settingDialog.hide();
                                settingDialog.clear();
                                settingDialog.remove();
                                settingDialog = null;                    }
                        }
                    };
                    // The returned dialog is kept so it can be closed later from the callback
                    // above or from the back key.
                    settingDialog = EvCommon.getInstance().getSettingDialog(launcher, stage,dialogDismiss, false);
                    break;
                case "reward":
                    // The trailing -1 is the same "no notification" value show() checks in
                    // launcher.notificationID; callDailyRewardDialogFromNotification passes a real
                    // id in that position instead.
                    EvCommon.getInstance().callDailyRewardsDialog(launcher, HomeScreen.this, stage, null, -1);
                    break;
            }
        }
    };

    /**
     * Only hands the launcher to AbstractScreen; assets, the batch and the actors are created
     * later in show(), so those fields stay null until then.
     */
    public HomeScreen(GdxLauncher launcher) {
        super(launcher);
    }

    /**
     * called when this screen is set as Game's current screen.
     */
    @Override
    public void show() {
        // The launcher handles analytics and ads first: the featured-app view is hidden and both
        // banner variants are shown while this screen is up.
        launcher.setEvent( "Home Page");
        launcher.showfeaturedApp(false);
        launcher.showBannerAd(true, true);

        launcher.showCustomizeBannerAd(true);

        // A new batch each time show() runs; dispose releases it.
        batch = new SpriteBatch();

        // Must precede loadAssets, whose background paths are built from the file names picked
        // here.
        initializeRandomIconBgColor();

        loadAssets();
        // Both arrays come from the same random colour set, so background and text colours are
        // chosen together.
        List<int[]> colorSet = StaticObjectProvider.getInstance().getConfigController().getRandomColorSet();
        bgColorArray = colorSet.get(0);
        textColorArray = colorSet.get(1);

        // Runs only after loadAssets has finished, since assetManager.get throws for an asset that
        // is not loaded.
        initializeAssets();

        launcher.startGameMusic();


        // Added first so the background sits behind everything; stage actors draw in the order
        // they were added.
        stage.addActor(addGradientBackground());

        // Play Button
        Button playButton = EvWidget.getInstance().createButton(skin, playButtonBGTexture,
                "play", 2.6f, 4.3f, 2, 4.4f, clickListener);
        // Wrapping the button in a Group lets the scale animation run around the group's origin.
        // That origin is set to the button's centre, so the button pulses in place instead of
        // growing from its bottom-left corner.
        Group playButtonGroup = new Group();

        playButtonGroup.addActor(playButton);
        playButtonGroup.setOrigin(
                playButton.getX() + playButton.getWidth() / 2,
                playButton.getY() + playButton.getHeight() / 2);

        // The -1 repeat count passed here and for the reward button is the value libGDX's
        // RepeatAction uses for repeating forever.
        playButtonGroup.addAction(EvActions.getInstance().getRepeatScaleToAction(1, 1, 0.5f, 1.1f, 1.1f, 0.5f, -1));


        stage.addActor(playButtonGroup);

        // Added after the play group, so the title image draws above it where they overlap.
        stage.addActor(EvWidget.getInstance().createImage(characterBgTexture, 1.32f, 2.8f, 8.28f, 1.8f));

        //Setting button
        stage.addActor(EvWidget.getInstance().createButton(skin, settingBGtexture,
                "setting", 8f,14f, 1.09f, 1.08f, clickListener));

        // Reward Button
        Button rewardButton = EvWidget.getInstance().createButton(skin, rewardBgTexture,
                "reward", 8f, 14f, 13f, 1.08f, clickListener);
        // Same centring as the play button, so the reward button scales about its own centre.
        Group rewardButtonGroup = new Group();
        rewardButtonGroup.addActor(rewardButton);
        rewardButtonGroup.setOrigin(rewardButton.getX() + rewardButton.getWidth() / 2,
                rewardButton.getY() + rewardButton.getHeight() / 2);
        rewardButtonGroup.addAction(EvActions.getInstance().getRepeatScaleToAction(1, 1, 0.5f,
                0.9f, 0.9f, 0.5f, -1));

        stage.addActor(rewardButtonGroup);


        // A full-screen table aligned bottom-centre, added last so the social row draws above the
        // other actors.
        stage.addActor(createSocialButtonsLayout());

        // Listen for back button
        Gdx.input.setCatchBackKey(true);
        // Resetting the timer means the back key is accepted only once the delay has passed since
        // this screen appeared.
        keyBackDelayTime = 0;
        // The stage must be the input processor for the buttons' click listeners to receive
        // touches.
        Gdx.input.setInputProcessor(stage);
        // Fades the freshly built stage in over the configured time.
        EvActions.getInstance().setScreenStartAction(stage, EvConstant.SCREEN_FADEIN_ANIMATION_TIME);

        //called reward notification when user came from tray notification
        if (launcher.notificationID != -1) {
            // A launcher.notificationID of -1 means no pending notification. The id is reset to -1
            // right after opening the dialog so a later show() doesn't open it again.
            callDailyRewardDialogFromNotification(launcher.notificationID);
            launcher.notificationID = -1;
        }
    }

    /**
     * update with time and called every frame
     *
     * @param delta
     */
    @Override
    public void update(float delta) {
    }


    /**
     * to render window
     *
     * @param delta
     */
    @Override
    public void render(float delta) {
        // Accumulates every frame, even while dialogs are open, so the back-key delay always
        // measures time since the last handled press.
        keyBackDelayTime += delta;
        // clear the screen with the given RGB color (white)
        Gdx.gl.glClearColor(1, 1, 1, 1);
        // Clears to opaque white before the stage draws over it.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() advances all stage actions, such as the button pulses, the fade and dialog
        // animations, using the frame's delta time; draw() then renders the result.
        stage.act();
        stage.draw();
        //Show flyer ad
        launcher.showFlyerAd(true);

        // The particle effect belongs to the launcher and is drawn with this screen's batch after
        // stage.draw(), so the particles fall over the menu and any stage dialogs.
        launcher.dracoinFallParticleEffect.update(delta);
        batch.begin();
        launcher.dracoinFallParticleEffect.draw(batch);
        batch.end();

        // Back button closes the open ad or dialog, otherwise asks to exit
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) && keyBackDelayTime > EvConstant.KEYBACK_DELAY_TIME) {
            // Each accepted press closes only one thing, in this order: flyer ad, FAQ, in-app,
            // spin wheel, reward, get-in-touch, then settings dialog; with none open, the exit
            // dialog is requested. For example, with both the reward and settings dialogs open,
            // one press closes the reward dialog, and the next press after the delay closes
            // settings.
            if (launcher.androidCall.isFlyerAdLoaded()) {
                launcher.showFlyerAd(false);
            } else if (launcher.faqDialog != null) {
                // Each dialog is hidden, cleared, cancelled and removed from the stage, then its
                // launcher field is nulled so the next press moves on down the chain.
                launcher.faqDialog.hide();
                launcher.faqDialog.clear();
                launcher.faqDialog.cancel();
                launcher.faqDialog.remove();
                launcher.faqDialog = null;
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
            } else if (launcher.getInTouchDialog != null) {
                launcher.getInTouchDialog.hide();
                launcher.getInTouchDialog.clear();
                launcher.getInTouchDialog.cancel();
                launcher.getInTouchDialog.remove();
                launcher.getInTouchDialog = null;
            } else if (settingDialog != null) {
                settingDialog.hide();
                settingDialog.clear();
                settingDialog.cancel();
                settingDialog.remove();
                settingDialog = null;
            } else {
                launcher.callExitDialog();
            }

            // The restart covers every branch, including the exit request, so a held key can't
            // repeat any of them until the delay passes again.
            keyBackDelayTime = 0f;
        }
    }

    /*
     *to resize the window
     */
    @Override
    public void resize(int width, int height) {
        // Updates the viewport to the new window size; with no centring flag passed, the camera
        // position is left as it was.
        stage.getViewport().update(width, height);
    }


    @Override
    public void pause() {

    }

    /**
     * called when Game is resumed from its paused state.
     */
    @Override
    public void resume() {

    }

    /**
     * called when this screen is no longer the current screen for a Game.
     */
    @Override
    public void hide() {

    }

    /**
     * called when this screen should release all resources.
     */
    @Override
    public void dispose() {
        // Releases the stage, the sprite batch and the texture fields, then the asset manager and
        // skin; nothing on this screen may be used after this runs.
        stage.dispose();
        batch.dispose();
        characterBgTexture.dispose();
        bgTexture.dispose();
        playButtonTextTexture.dispose();
        moreAppsButtonTextTexture.dispose();
        fbIconTexture.dispose();
        pinterestIconTexture.dispose();
        instagramIconTexture.dispose();
        twitterIconTexture.dispose();
        rateitIconTexture.dispose();
        settingBGtexture.dispose();
        settingsIconTexture.dispose();
        playButtonBGTexture.dispose();
        moreAppsButtonBGTexture.dispose();
        rewardTexture.dispose();
        rewardBgTexture.dispose();

        assetManager.dispose();
        skin.dispose();
    }

    @Override
    public void loadAssets() {
        // Queues each template icon under Template/Icon/ using the file name the common element
        // controller returns for its key. initializeAssets repeats the same key lookups, and both
        // must resolve to the same path for get() to find the asset.
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonplaywithtext"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonmoreappsicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commontwittericon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoninstagramicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonfbicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonpintresticon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonrateiticon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonevicon"), Texture.class);
        assetManager.load("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinsrewardicon"), Texture.class);


        // Background images named by initializeRandomIconBgColor: circular ones for the social,
        // setting and reward picks, rectangular ones for the play and more-apps picks.
        assetManager.load("Template/Background/Circular/" + socialIconBgColor, Texture.class);
        assetManager.load("Template/Background/Circular/" + settingBgColor, Texture.class);
        assetManager.load("Template/Background/Circular/" + rewardBgColor, Texture.class);
        assetManager.load("Template/Background/Rectangular/" + playBgColor, Texture.class);
        assetManager.load("Template/Background/Rectangular/" + moreAppbgColor, Texture.class);

        // Fixed images from the Custom folder, loaded whatever colours were picked.
        assetManager.load("Custom/background.jpg", Texture.class);
        assetManager.load("Custom/play_button.png", Texture.class);
        assetManager.load("Custom/title.png", Texture.class);
        assetManager.load("Custom/facebook.png", Texture.class);
        assetManager.load("Custom/twitter.png", Texture.class);
        assetManager.load("Custom/instagram.png", Texture.class);
        assetManager.load("Custom/pinterest.png", Texture.class);
        assetManager.load("Custom/star.png", Texture.class);
        assetManager.load("Custom/dracoin_button.png", Texture.class);
        assetManager.load("Custom/ev_button.png", Texture.class);
        // Blocks until every queued asset is loaded, so initializeAssets can fetch them
        // immediately afterwards.
        assetManager.finishLoading();
    }

    @Override
    public void initializeAssets() {
        // Each texture is fetched by the same path it was queued under and given linear min and
        // mag filtering, so scaled button images are smoothed rather than blocky.
        playButtonTextTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonplaywithtext"), Texture.class);
        playButtonTextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        moreAppsButtonTextTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonmoreappsicon"), Texture.class);
        moreAppsButtonTextTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        twitterIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commontwittericon"), Texture.class);
        twitterIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        instagramIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commoninstagramicon"), Texture.class);
        instagramIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        pinterestIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonpintresticon"), Texture.class);
        pinterestIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        fbIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonfbicon"), Texture.class);
        fbIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        rateitIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonrateiticon"), Texture.class);
        rateitIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        settingsIconTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commonevicon"), Texture.class);
        settingsIconTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        rewardTexture = assetManager.get("Template/Icon/" + StaticObjectProvider.getInstance().getCommonElementController().getValue("commondracoinsrewardicon"), Texture.class);
        rewardTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        // The setting, reward and play buttons take their backgrounds from the custom images.
        settingBGtexture = assetManager.get("Custom/ev_button.png", Texture.class);
        settingBGtexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        rewardBgTexture = assetManager.get("Custom/dracoin_button.png", Texture.class);
        rewardBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        playButtonBGTexture = assetManager.get("Custom/play_button.png", Texture.class);
        playButtonBGTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // These assignments replace the template social and rate-it icons set above with the
        // custom images, so the social buttons built later show the custom ones.
        fbIconTexture =
                assetManager.get("Custom/facebook.png", Texture.class);
        fbIconTexture.setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        instagramIconTexture =
                assetManager.get("Custom/instagram.png", Texture.class);
        instagramIconTexture.setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);
        pinterestIconTexture =
                assetManager.get("Custom/pinterest.png", Texture.class);
        pinterestIconTexture.setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        twitterIconTexture =
                assetManager.get("Custom/twitter.png", Texture.class);
        twitterIconTexture.setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);

        rateitIconTexture =
                assetManager.get("Custom/star.png", Texture.class);
        rateitIconTexture.setFilter(Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear);


        characterBgTexture = assetManager.get("Custom/title.png", Texture.class);
        characterBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        bgTexture = assetManager.get("Custom/background.jpg", Texture.class);
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        // No filter is set here, so this texture keeps its default filtering.
        moreAppsButtonBGTexture = assetManager.get("Template/Background/Rectangular/" + moreAppbgColor, Texture.class);

    }

    @Override
    public void initializeRandomIconBgColor() {
        // Each call draws independently from the controller's values for its key, so the social,
        // setting and reward backgrounds may come out different or identical. Circular and
        // rectangular keys are kept separate to match the two folders loadAssets builds paths for.
        socialIconBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
        settingBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
        rewardBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
        playBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolorRectangular");
        moreAppbgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolorRectangular");
    }


    /**
     * A fill-parent table takes the stage's size, so the background texture used as its drawable
     * is stretched over the whole screen.
     */
    private Table addGradientBackground() {
        Table table = new Table();
        table.setBackground(new Image(bgTexture).getDrawable());
        table.setFillParent(true);

        return table;
    }

    /**
     * Create animated character to the screen.
     *
     * @return - Table containing animated character image
     */
    private Table createAnimatedCharacter() {

        Table table = new Table();
        table.setFillParent(true);

        Image imageCharacter = EvWidget.getInstance().createImage(animatedCharacterTexture, 5, 7.4f);
        EvWidget.getInstance().AddActorToTable(table, imageCharacter, 2.5f, 3.7f);
        table.row();

        EvWidget.getInstance().AddSpaceToTable(table, 2.5f, 10);

        RepeatAction repeatAction = new RepeatAction();

        int rand= new Random().nextInt(4);

        switch (rand) {
            case 0:
                EvActions.getInstance().setRepeatScaleToAction(repeatAction, 0.7f, 0.7f, 0.8f, 1, 1, 0.8f, -1);
                break;
            case 1:
                EvActions.getInstance().setRepeatRotateToAction(repeatAction, 10, 0.2f, -10, 0.2f, -1);
                break;
             case 2:
                EvActions.getInstance().setRepeatMoveToAction(repeatAction, 5,
                        2.4f, 0.45f, 2.5f, 2.4f, 0.45f, -1);
                break;
             case 3:
                EvActions.getInstance().setRepeatMoveToAction(repeatAction, 3,
                        2.75f, 0.45f, 3, 2.2f, 0.45f, -1);
                break;
        }
        imageCharacter.addAction(repeatAction);
        imageCharacter.setScale(1);

        return table;
    }

    /**
     * Create home screen animated text
     *
     * @return - table containing two labels for animation
     */
    private Table createAnimatedHomeText() {

        String font = null;
        Random randomGenerator = new Random();
        int randomInt = randomGenerator.nextInt(1);

        switch (randomInt) {
            case 0:
                font = "satanickNormal";
                break;
        }

        float fontSizeTop, fontSizeBottom;
        String labelTopText, labelBottomText;
        if (StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME").split("##")[0].length() < 12) {
            fontSizeTop = 0.9f;
            labelTopText = StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME").split("##")[0];
        } else {
            fontSizeTop = 0.5f;
            labelTopText = StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME").split("##")[0].replaceFirst(" ", "\n");
        }

        if (StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME").split("##")[1].length() < 12) {
            fontSizeBottom = 0.9f;
            labelBottomText = StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME").split("##")[1];
        } else {
            fontSizeBottom = 0.5f;
            labelBottomText = StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME").split("##")[1].replaceFirst(" ", "\n");
        }

        float fontSize = (fontSizeTop == 0.5f || fontSizeBottom == 0.5f) ? 0.5f : 0.9f;

        if (font.equalsIgnoreCase("satanickNormal")) {
            labelTop = EvWidget.getInstance().createTextlabel(launcher.skinGame,
                    labelTopText, font, textColorArray[0] / 255f,
                    textColorArray[1] / 255f, textColorArray[2] / 255f, 1, fontSize, Align.center);
            labelBottom = EvWidget.getInstance().createTextlabel(launcher.skinGame,
                    labelBottomText, font, textColorArray[0] / 255f,
                    textColorArray[1] / 255f, textColorArray[2] / 255f, 1, fontSize, Align.center);
        } else {
            labelTop = EvWidget.getInstance().createTextlabel(launcher.skinGame,
                    StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME").split("##")[0], font, textColorArray[0] / 255f,
                    textColorArray[1] / 255f, textColorArray[2] / 255f, 1, 0.65f, Align.center);
            labelBottom = EvWidget.getInstance().createTextlabel(launcher.skinGame,
                    StaticObjectProvider.getInstance().getConfigController().getValue("APP_NAME").split("##")[1], font, textColorArray[0] / 255f,
                    textColorArray[1] / 255f, textColorArray[2] / 255f, 1, 0.65f, Align.center);
        }

        Table tableText = new Table();
        tableText.setFillParent(true);
        tableText.top();
        EvWidget.getInstance().AddSpaceToTable(tableText, 1.25f, 15f);
        tableText.row();

        EvWidget.getInstance().AddActorToTable(tableText, labelTop, 1.25f, 10.5f);
        tableText.row();

        EvWidget.getInstance().AddActorToTable(tableText, labelBottom, 1.25f, 10.5f);

        int rand = new Random().nextInt(5);

        switch (rand) {
            case 0:
                setInfiniteLabelMovementAction(labelTop);
                setInfiniteLabelMovementAction(labelBottom);
                break;
            case 1:
                EvActions.getInstance().setLabelMoveToAction(labelTop, 10, 1.18f, 1, -1);
                EvActions.getInstance().setLabelMoveToAction(labelBottom, 10, 1.32f, 1, -1);
                break;
            case 2:
                EvActions.getInstance().setLabelMoveToAction(labelTop,  1.43f,
                        EvConstant.SCREEN_GRAPHICS_HEIGHT, 0.01f,
                        10, 1.18f, 1);
                EvActions.getInstance().setLabelMoveToAction(labelBottom, -0.66f,
                        EvConstant.SCREEN_GRAPHICS_HEIGHT,
                        0.01f, 10, 1.32f, 1);
                break;
            case 3:
                EvActions.getInstance().setLabelFadeInAction(labelTop, 0, 4);
                EvActions.getInstance().setLabelFadeInAction(labelBottom, 0, 4);
                break;
            case 4:
                EvActions.getInstance().setLabelMoveToAction(labelTop,  1,
                        EvConstant.SCREEN_GRAPHICS_HEIGHT, 0.1f, 10, 1.18f, 1);
                EvActions.getInstance().setLabelMoveToAction(labelBottom,  2,
                        EvConstant.SCREEN_GRAPHICS_HEIGHT,
                        0.1f, 10, 1.32f, 1);
                break;
        }

        return tableText;
    }

    /**
     * Set action to given label and move given label infinity using random movements.
     *
     * @param label - Label for infinity movement.
     */
    private void setInfiniteLabelMovementAction(final Label label) {
        SequenceAction sequenceAction = new SequenceAction();
        createSequenceActionForInfiniteMovement(sequenceAction);
        sequenceAction.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                setInfiniteLabelMovementAction(label);
            }
        }));
        label.addAction(sequenceAction);
        label.setScale(1);
    }

    /**
     * Create infinite movement actions for sequence.
     *
     * @param sequenceAction - Sequence action for given label.
     */

    private void createSequenceActionForInfiniteMovement(SequenceAction sequenceAction) {

        int rand = new Random().nextInt(8);

        switch (rand) {
            case 0:
                EvActions.getInstance().setSequenceMoveToAction(sequenceAction, 1.7f, 4, 2, 10, 1.1f, 3.5f);
                break;
            case 1:
                EvActions.getInstance().setSequenceMoveToAction(sequenceAction, -2, 1.4f, 2, 3.7f, 6, 2.5f);
                break;
            case 2:
                EvActions.getInstance().setSequenceMoveToAction(sequenceAction, 1.7f, 1.1f, 2, -2, 1.1f, 2.5f);
                break;
            case 3:
                EvActions.getInstance().setSequenceMoveToAction(sequenceAction, 1.7f, 1.1f, 2, -3.3f, 6, 2.5f);
                break;
            case 4:
                EvActions.getInstance().setSequenceMoveToAction(sequenceAction, 1.7f, 1.5f, 3, -2, 1.8f, 2.5f);
                break;
            case 5:
                EvActions.getInstance().setSequenceMoveToAction(sequenceAction, 1.7f, 2.2f, 2, -2, 2, 2.5f);
                break;
            case 6:
                EvActions.getInstance().setSequenceMoveToAction(sequenceAction, 1.7f, 2.2f, 2.5f, -5, 6, 2.5f);
                break;
            case 7:
                EvActions.getInstance().setSequenceMoveToAction(sequenceAction, 1.5f, 1.8f, 2, -1.43f, 1.6f, 2.5f);
                break;
        }
    }

    /**
     * Create social icons layout
     *
     * @return - table containing layout
     */
    private Table createSocialButtonsLayout() {
        Table tableButtonSetting = new Table();
        tableButtonSetting.setFillParent(true);
        tableButtonSetting.align(Align.center | Align.bottom);
        EvWidget.getInstance().AddActorToTable(tableButtonSetting,
                EvWidget.getInstance().createButton(skin, fbIconTexture,
                        "facebook", 3f, 5.5f, 2, 3.9f, clickListener), 11f, 19f);
        EvWidget.getInstance().AddSpaceToTable(tableButtonSetting, 20, 19);

        EvWidget.getInstance().AddActorToTable(tableButtonSetting,
                EvWidget.getInstance().createButton(skin,
                        twitterIconTexture,
                        "twitter", 3f, 5.5f, 2, 3.9f, clickListener), 11f, 19f);
        EvWidget.getInstance().AddSpaceToTable(tableButtonSetting, 20, 19);

        EvWidget.getInstance().AddActorToTable(tableButtonSetting,
                EvWidget.getInstance().createButton(skin, instagramIconTexture,
                        "instagram", 3f, 5.5f, 2, 3.9f, clickListener), 11f, 19f);
        EvWidget.getInstance().AddSpaceToTable(tableButtonSetting, 20, 19);

        EvWidget.getInstance().AddActorToTable(tableButtonSetting,
                EvWidget.getInstance().createButton(skin, pinterestIconTexture,
                        "pintrest", 3f, 5.5f, 2, 3.9f, clickListener), 11f, 19f);
        EvWidget.getInstance().AddSpaceToTable(tableButtonSetting, 20, 19);

        EvWidget.getInstance().AddActorToTable(tableButtonSetting,
                EvWidget.getInstance().createButton(skin, rateitIconTexture, "rateIt", 3f, 5.5f, 2, 3.9f, clickListener), 11f, 19f);
        tableButtonSetting.row();
        EvWidget.getInstance().AddSpaceToTable(tableButtonSetting, 10, 12.3f);

        return tableButtonSetting;
    }

    /**
     * called daily reward dialog when user came from notification
     */
    private void callDailyRewardDialogFromNotification(int notificationId) {
        // Passes the notification id where the reward button click passes -1.
        EvCommon.getInstance().callDailyRewardsDialog(launcher, HomeScreen.this, stage, null, notificationId);
    }

    /**
     * Override of GdxCall  interface. Called after video reward is done.
     *
     * @param status true when given reward to user successfully.
     */
    @Override
    public void giveRewardToUser(boolean status) {
        // Acts only on success: records the reward through EvCommon, then refreshes whichever of
        // the in-app and reward dialogs is open so their shown balances include it; a dialog that
        // is null is skipped.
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
     * Left empty, so closing an interstitial triggers nothing on this screen.
     */
    @Override
    public void interstitialClosed(boolean adLoaded) {

    }
}
