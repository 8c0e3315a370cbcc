package com.seltavik.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.dialog.AbstractDialog;
import com.seltavik.game.ev.dialog.DracoinsRewardDialog;
import com.seltavik.game.ev.dialog.InAppDialog;
import com.seltavik.game.ev.interfaces.AndroidCall;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.AbstractScreenFactory;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.ev.utility.ZippedImageExtractor;
import com.seltavik.game.super_theme.pojo.Episode;
import com.seltavik.game.super_theme.utility.SuperThemeLauncher;
import com.seltavik.game.theme.pojo.ObjectMaster;
import com.seltavik.game.theme.utility.ThemeLauncher;

import java.util.List;

/**
 * The Class GdxLauncher.
 */
public class GdxLauncher extends Game {


    /**
     * This is static, so its value carries over between instances within the same process.
     */
    public static boolean toggleInterstitialAd = true;
    public static String dracoinPurchaseSequenceValue = "";
    public static int ADFREE_ALERT_INCREMENTER = 0;
    public static int SHOW_PERMISSON_ALERT_GAMEPLAY = 0;
    public static int SHOW_PERMISSON_ALERT_EDUBANK_DETAIL = 0;
    /** The interface AndroidCall. */
    public AndroidCall androidCall;
    /** The Android Activity package name. */
    public String packageName = "";
    /** Shared preferences */
    public Preferences preferences;
    /** The manager AssetManager **/
    public AssetManager manager;
    /** the splashScreen texture */
    public Texture splashBgTexture;
    public String gamePlayMusicName;
    public String gameMusicName;
    public String popSoundName;
    public String coinDeductionName;
    public String triviaWrongAttemptSoundName;
    public String triviaRightAttemptSoundName;
    public String stickerPositiveName;
    public String stickerNegativeName;
    public String mileStoneSoundName;
    public String spinWheelSoundName;
    public String complexityLevel;
    public Episode episode;
    public boolean unlockedNextEpisode = false;
    public boolean levelCleared = false;
    public Boolean inAppPurchaseCompleted = false;
    public List<Episode> episodeList;
    /** the episodeCategory throughout the app */
    public int episodeNumber = 0;
    public boolean appLaunched = false;
    /**
     * the boolean value which tells whether the ad free pack is purchased or not *
     */
    public boolean appAdfree = false;
    public boolean pause = false;
    public AbstractDialog getInTouchDialog = null;
    public AbstractDialog eduBankDetailDialog = null;
    public InAppDialog inAppDialog = null;
    public AbstractDialog appRateDialog = null;
    public DracoinsRewardDialog rewardDialog = null;
    public AbstractDialog spinWheelDialog = null;
    public AbstractDialog faqDialog = null;
    /**
     * Game master objects
     */
    public ObjectMaster objectMaster;
    /** To keep a track on gainedScore */
    public int gainedScore = 0;
    /** To keep a track on gainedStars on a level */
    public int gainedStars = 0;
    public int remainingTime = 0;
    /**
     * currentVersionCode is received from android
     * */
    public int currentVersionCode = -1;
    /**
     * Variable to allow query for version update
     * */
    private boolean versionUpdated = false;
    /**
     * Skin for UI controllers
     */
    public Skin skinGame;


    public boolean gamePlayFirstLoad = false;
    /**
     * Id of the notification the game was opened from
     */
    public int notificationID;

    /**
     * create() calls androidCall right away. An instance built with this constructor needs
     * androidCall assigned before create runs.
     */
    public GdxLauncher() {
    }

    /**
     * Instantiates a new gdx launcher.
     *
     * @param androidCall          instance of AndroidCall to access android functionalities
     * @param notificationID       the notification id
     * @param packageName          the package name
     */
    public GdxLauncher(AndroidCall androidCall, String packageName, int notificationID) {
        super();
        this.androidCall = androidCall;
        this.packageName = packageName;
        this.notificationID = notificationID;
    }


    @Override
    public void create() {
        // initiate preferences
        preferences = Gdx.app.getPreferences("gamePreference");
        /**
         *  Following checks to sync new version release or update
         *  */
        // Fetch version code from android
        currentVersionCode = androidCall.getAppVersionCode();
        // If stored version differs from fetched version
        if (preferences.getInteger("appVersion", Integer.MIN_VALUE) != currentVersionCode) {
            // Apply version change
            preferences.putInteger("appVersion", currentVersionCode).flush();
            // For version other than 1, allow update check
            if (currentVersionCode != 1) {
                // This is read at the end of loadAssets, after all queued assets have finished
                // loading, to decide whether updateRecords runs.
                versionUpdated = true;
            }
        }

        // Get episode number in which user play last
        episodeNumber = preferences.getInteger("currentEpisodeCategory", 0);
        // Get music status
        playMusic = preferences.getBoolean("musicStatus", true);
        // Get sound status
        playSounds = preferences.getBoolean("soundStatus", true);
        // Get adfree status
        appAdfree = isAppAdfree();
        // Check whether notification once called before
        if (preferences.getLong("dailyLastDispatchMills", 0) == 0) {
            // The timestamp is written and flushed before the job is scheduled. A non-zero value
            // then keeps this block from scheduling again on later launches.
            preferences.putLong("dailyLastDispatchMills", System.currentTimeMillis()).flush();
            callNotification(EvConstant.DAILY_DRACOINS_JOB_ID);
        }
        // Check whether notification once called before
        if (preferences.getLong("hourlyLastDispatchMills", 0) == 0) {
            preferences.putLong("hourlyLastDispatchMills", System.currentTimeMillis()).flush();
            callNotification(EvConstant.HOURLY_DRACOINS_JOB_ID);
        }
        // Check whether last spin wheel state exists
        if (preferences.getLong("lastSpinWheelTime", 0) == 0) {
            // A first launch stores the current time here, before resetSpinAvailability runs. The
            // first spin day then starts now instead of counting from zero milliseconds.
            preferences.putLong("lastSpinWheelTime", System.currentTimeMillis()).flush();
        }
        resetSpinAvailability();
        // Initialize AssetManager
        manager = new AssetManager();
        // Prepare splash screen through standard_component
        manager.load("Standard_component/PLAY SPLASH/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("splashscreenbg"), Texture.class);
        // Prepare skin to access skin assets
        manager.load("Skin/uiskin.atlas", TextureAtlas.class);
        // Finish queued loadings before instant use
        manager.finishLoading();
        // Initiate splash section for splashScreen
        splashBgTexture = manager.get("Standard_component/PLAY SPLASH/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("splashscreenbg"), Texture.class);
        // Prepare splash screen for display
        setScreen(AbstractScreenFactory.getScreen(STATE.SPLASH, this));
    }

    /**
     * The steps run in a fixed order. Old data types are replaced first. Then each of the three
     * entity kinds pushed to the user database is marked as used in its game database table, and
     * the ids that table reports for removal are deleted from the user database. The pairs are
     * exTriEntity with object master, inTriEntity with qualifier detail, and eduMessages with
     * auxiliary master. Any exception skips every remaining step.
     */
    private void updateRecords() {
        try {
            UserDBProvider.getInstance().getEdubankController().replaceOldDataTypes();
            String pushedQuestions = UserDBProvider.getInstance().getEdubankController().getEntityIds("exTriEntity");
            String pushedConcepts = UserDBProvider.getInstance().getEdubankController().getEntityIds("inTriEntity");
            String pushedGlobalMessages = UserDBProvider.getInstance().getEdubankController().getEntityIds("eduMessages");
            GameDbProvider.getInstance().getObjectMasterController().updateIsUsedStatus(pushedQuestions);
            GameDbProvider.getInstance().getQualifierDetailController().updateIsUsedStatus(pushedConcepts);
            GameDbProvider.getInstance().getAuxiliaryMasterController().updateIsUsedStatus(pushedGlobalMessages);
            String qIDs = GameDbProvider.getInstance().getObjectMasterController().getIdsToRemove(pushedQuestions);
            String cIDs = GameDbProvider.getInstance().getQualifierDetailController().getIdsToRemove(pushedConcepts);
            String gIDs = GameDbProvider.getInstance().getAuxiliaryMasterController().getIdsToRemove(pushedGlobalMessages);
            UserDBProvider.getInstance().getEdubankController().removeIds(qIDs, "exTriEntity");
            UserDBProvider.getInstance().getEdubankController().removeIds(cIDs, "inTriEntity");
            UserDBProvider.getInstance().getEdubankController().removeIds(gIDs, "eduMessages");
        } catch (Exception e) {
            e.printStackTrace();
            // forget the stored version so that the next start syncs again
            preferences.remove("appVersion");
            preferences.flush();
        }
    }

    /**
     * This must run only after loadAssets has finished loading. initializeSound fetches each asset
     * with manager.get, which throws for an asset that is not loaded. It also rebuilds paths from
     * the names picked in initializeRandomSounds, so those names must not be re-picked in between.
     */
    public void initializeAssets() {
        initializeAnimation();
        initializePixmap();
        initializeSound();
        skinGame = EvWidget.getInstance().getSkin(this);
        SuperThemeLauncher.getInstance().initializeAssets(manager,this);
    }

    /**
     * Once Splash screen is visible, it now starts loading remaining assets
     */
    public void loadAssets() {
        // Extract resources
        // ZippedImageExtractor sets the flag once the images are all out
        if (!preferences.getBoolean("imageZipExtraction", false)) {
            new ZippedImageExtractor(androidCall);
        }
        // Initialize booster balances
        if (!preferences.getBoolean("initializeBoosterValue", false)) {
            // Integer.parseInt throws if the config value is missing or not numeric. The flag is
            // written only after both balances and the weapons are set, so an exception in any
            // step leaves it false and the whole block runs again on the next launch.
            UserDBProvider.getInstance().getPremiumController().updateBalance("Halve It", Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getValue("Halve It Pack")));
            UserDBProvider.getInstance().getPremiumController().updateBalance("Premium", Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getValue("Premium Clue Pack")));
            // Initialize weapons for gameplay
            ThemeLauncher.getInstance().intializeWeaponsForGameplayScreen();
            preferences.putBoolean("initializeBoosterValue", true).flush();
        }
        // Prepare configurations defined for different category
        loadConfigComponents();
        // Prepare sounds
        loadSounds();
        // Prepare different layers of animation
        loadAnimations();
        // This is rewritten on every asset load, so the stored value always equals the current
        // maximum episode count.
        preferences.putInteger("lastEpisodeNo", EvConstant.MAX_EPISODE_COUNT).flush();
        // LoadTheme assets
        SuperThemeLauncher.getInstance().loadAssets(manager);
        // finishLoading blocks until every queued asset, both sounds and theme assets, is loaded.
        // Particles and record updates run only after that.
        manager.update();
        manager.finishLoading();

        // Prepare particles
        loadParticles();
        // Allow update check in case of version change after download
        if (versionUpdated) {
            updateRecords();
        }
    }

    /**
     * Methods to prepare different types of sounds used throughout the app
     */
    private void loadSounds() {
        // The random names must be picked before any load below, since the paths are built from
        // them. The same fields are read again in initializeSound to fetch the loaded assets.
        initializeRandomSounds();
        // Load gameplay background music.
        manager.load("Event Sound/" + gamePlayMusicName, Music.class);
        // Load general background music.
        manager.load("Event Sound/" + gameMusicName, Music.class);
        // Load pop-up sound.
        manager.load("Event Sound/" + popSoundName, Sound.class);
        // Load coin deduction sound.
        manager.load("Event Sound/" + coinDeductionName, Sound.class);
        // Load timer sound.
        manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("timer"), Sound.class);
        // Load starBust display sound
        manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("starburst"), Sound.class);
        // Load Trivia Appear sound
        manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("triviaappear"), Sound.class);
        // Load coin Rewarded sound
        manager.load("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("coinsrewarded"), Sound.class);
        // Load spin Wheel sound
        manager.load("Event Sound/" + spinWheelSoundName, Sound.class);
        // Load mile Stone sound
        manager.load("Event Sound/" + mileStoneSoundName, Sound.class);
        // Load wrong attempt sound
        manager.load("Event Sound/" + triviaWrongAttemptSoundName, Sound.class);
        // Load right attempt sound
        manager.load("Event Sound/" + triviaRightAttemptSoundName, Sound.class);
        // Load sticker positive sound
        manager.load("Event Sound/" + stickerPositiveName, Sound.class);
        // Load sticker negative sound
        manager.load("Event Sound/" + stickerNegativeName, Sound.class);
    }

    private void initializeRandomSounds() {
        // Pick gameplay background music.
         gamePlayMusicName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("gameplaymusic");
        // Pick general background music.
         gameMusicName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("gamemusic");
        // Pick pop-up sound.
         popSoundName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("viewopen");
        // Pick coin deduction sound.
         coinDeductionName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("coindeduction");
        // Pick wrong attempt sound
        triviaWrongAttemptSoundName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("wrongattempt");
        // Pick right attempt sound
        triviaRightAttemptSoundName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("rightattempt");
        // Pick sticker positive sound
        stickerPositiveName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("stickerpositive");
        // Pick sticker negative sound
        stickerNegativeName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("stickernegative");
        // Pick mile Stone sound
        mileStoneSoundName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("milestone");
        // Pick spin Wheel sound
        spinWheelSoundName = StaticObjectProvider.getInstance().getEventSoundController().getRandomValue("spinwheel");
    }

    /**
     * Methods to prepare different types of 2D animation used throughout the app
     */
    private void loadAnimations() {
    }

    /**
     * Methods to prepare different stage Config for the different categories
     */
    private void loadConfigComponents() {}

    /**
     * Particle positioning
     */
    private void loadParticles() {
        try {
            // The field is assigned before load. After a caught failure it is therefore non-null,
            // but the effect may have no loaded emitters.
            dracoinFallParticleEffect = new ParticleEffect();
            dracoinFallParticleEffect.load(Gdx.files.internal("Custom/DracoinsFallParticle3.p"),
                    Gdx.files.internal("Standard_component/GAMEPLAY/"));
            // The first emitter starts at x 0 and the top of the graphics height, so particles
            // begin at the top edge.
            dracoinFallParticleEffect.getEmitters().first()
                    .setPosition(0, EvConstant.SCREEN_GRAPHICS_HEIGHT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Methods to initialize different sounds used throughout the app
     */
    private void initializeSound() {

        // Assign gameplay background music.
        gamePlayMusic = manager.get("Event Sound/" + gamePlayMusicName, Music.class);
        // Looping is set once here. The start and stop methods never change it.
        gamePlayMusic.setLooping(true);
        // Assign general background music.
        gameMusic = manager.get("Event Sound/" + gameMusicName, Music.class);
        gameMusic.setLooping(true);
        // Assign pop-up sound.
        popSound = manager.get("Event Sound/" + popSoundName, Sound.class);
        // Assign coin deduction sound.
        coinDeductionSound = manager.get("Event Sound/" + coinDeductionName, Sound.class);
        // Assign timer sound.
        timerSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("timer"), Sound.class);
        // Assign starBust sound.
        starBustSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("starburst"), Sound.class);
        // Assign Trivia Appear sound
        triviaAppearSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("triviaappear"), Sound.class);
        // Assign Coin Rewarded sound
        coinRewardedSound = manager.get("Event Sound/" + StaticObjectProvider.getInstance().getEventSoundController().getValue("coinsrewarded"), Sound.class);
        // Assign spin Wheel sound
        spinWheelSound = manager.get("Event Sound/" + spinWheelSoundName, Sound.class);
        // Assign mile Stone sound
        mileStoneSound = manager.get("Event Sound/" + mileStoneSoundName, Sound.class);
        // Assign wrong attempt sound
        wrongAttemptSound = manager.get("Event Sound/" + triviaWrongAttemptSoundName, Sound.class);
        // Assign right attempt sound
        rightAttemptSound = manager.get("Event Sound/" + triviaRightAttemptSoundName, Sound.class);
        // Assign sticker positive sound
        stickerPositiveSound = manager.get("Event Sound/" + stickerPositiveName, Sound.class);
        // Assign sticker negative sound
        stickerNegativeSound = manager.get("Event Sound/" + stickerNegativeName, Sound.class);
    }

    /**
     * Methods used to initiate different 2D animation
     */
    private void initializeAnimation() {}

    /**
     * Methods to use Pixmap for UI controls.
     */
    private void initializePixmap() {

        // Each pixmap is 1 by 1 pixel, so its drawable can be stretched to any size as a solid
        // fill. Colour components are given as 0 to 255 values divided by 255.
        pixmapBlue = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmapBlue.setColor(new Color(84f / 255f, 136f / 255f, 1f, 1f));
        pixmapBlue.fill();
        pixmapBlueDrawble = new TextureRegionDrawable(new TextureRegion(new Texture(pixmapBlue)));


        pixmapLightBlue = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmapLightBlue.setColor(new Color(183f / 255f, 205f / 255f, 1f, 1f));
        pixmapLightBlue.fill();
        pixmapLightBlueDrawable = new TextureRegionDrawable(new TextureRegion(new Texture(pixmapLightBlue)));


        pixmapOrange = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmapOrange.setColor(new Color(244f / 255f, 122f / 255f, 90f / 255f, 1f));
        pixmapOrange.fill();
        pixmapOrangeDrawable = new TextureRegionDrawable(new TextureRegion(new Texture(pixmapOrange)));


        pixmapCream = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmapCream.setColor(new Color(255f / 255f, 254f / 255f, 198f / 255f, 1f));
        pixmapCream.fill();
        pixmapCreamDrawable = new TextureRegionDrawable(new TextureRegion(new Texture(pixmapCream)));


        pixmapWhite = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        pixmapWhite.setColor(new Color(1, 1, 1, 1f));
        pixmapWhite.fill();
        pixmapWhiteDrawable = new TextureRegionDrawable(new TextureRegion(new Texture(pixmapWhite)));

        pixmapTranlucentGreyBg = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
        // An alpha of 170/255 is about 0.67, which gives a dark background that stays partly
        // see-through.
        pixmapTranlucentGreyBg.setColor(new Color(34f / 255f, 34f / 255f, 34f / 255f, 170f / 255f));
        pixmapTranlucentGreyBg.fill();
        pixmapTranslucentGreyBgDrawable = new TextureRegionDrawable(new TextureRegion(new Texture(pixmapTranlucentGreyBg)));


    }
    /**
     * Variable related to different audio in application scope
     */
    private Sound popSound;
    private Sound coinDeductionSound;
    private Sound starSound;
    private Sound timerSound;
    private Sound wrongAttemptSound;
    private Sound rightAttemptSound;
    private Sound evGoingToDBSound;
    private Sound stickerPositiveSound;
    private Sound stickerNegativeSound;
    private Sound triviaAppearSound;
    private Sound starBustSound;
    private Sound coinRewardedSound;
    private Sound spinWheelSound;
    private Sound mileStoneSound;
    private Sound edubankOpenSound;
    public Music gameMusic;
    public Music gamePlayMusic;
    public boolean playMusic;
    public boolean playSounds;
    /**
     * Variable related to different visuals used throughout the application
     */
    private Pixmap pixmapBlue;
    private Pixmap pixmapLightBlue;
    private Pixmap pixmapCream;
    private Pixmap pixmapOrange;
    private Pixmap pixmapWhite;
    /* Blue drawable from pixmapBlue */
    public Drawable pixmapBlueDrawble;
    /* LightBlue drawable from pixmapLightBlue */
    public Drawable pixmapLightBlueDrawable;
    /* Cream drawable from pixmapCream */
    public Drawable pixmapCreamDrawable;
    /* Orange drawable from pixmapOrange */
    public Drawable pixmapOrangeDrawable;
    /* White drawable from pixmapWhite */
    public Drawable pixmapWhiteDrawable;
    private Pixmap pixmapTranlucentGreyBg;
    public Drawable pixmapTranslucentGreyBgDrawable;
    /**
     * Play particle effect when Dracoins received
     */
    public ParticleEffect dracoinFallParticleEffect;

    /**
     * Methods to dispose references and for memory management
     */
    @Override
    public void dispose() {
        super.dispose();
        splashBgTexture.dispose();
        gamePlayMusic.dispose();
        gameMusic.dispose();
        popSound.dispose();
        coinDeductionSound.dispose();
        timerSound.dispose();
        starBustSound.dispose();
        wrongAttemptSound.dispose();
        rightAttemptSound.dispose();
        triviaAppearSound.dispose();
        manager.dispose();
        pixmapBlue.dispose();
        pixmapCream.dispose();
        pixmapLightBlue.dispose();
        pixmapOrange.dispose();
        pixmapWhite.dispose();
        pixmapTranlucentGreyBg.dispose();
        // Each of these six is built as a TextureRegionDrawable in initializePixmap. The cast
        // depends on that, so assigning any other Drawable type here would make dispose throw.
        for (Drawable drawable : new Drawable[]{pixmapBlueDrawble, pixmapLightBlueDrawable, pixmapCreamDrawable, pixmapOrangeDrawable, pixmapWhiteDrawable, pixmapTranslucentGreyBgDrawable})
            ((TextureRegionDrawable) drawable).getRegion().getTexture().dispose();
        skinGame.dispose();
    }


    /**
     * Return fetched adfree state to recognize ad show
     * @return true, if is app adfree
     */
    public boolean isAppAdfree() {return preferences.getBoolean("adFreePack", false);}

    /**
     * Apply saved adfree state after purchase
     * */
    public void setAppAdFree(){
        preferences.putBoolean("adFreePack",true).flush();
        // The field is read back from preferences after the flush, so it always mirrors the stored
        // flag.
        appAdfree = isAppAdfree();
        androidCall.removeAds(true);
        showCustomizeBannerAd(false);
    }

    /**
     * Obtain video ad call to android
     *
     * @param screen the screen
     */
    public void callVideoAdDialog(AbstractScreen screen) {
        androidCall.showVideoAd(screen);
    }

    /**
     * Call Trailer player
     */
    public void callTrailerPage() {
        androidCall.showTrailerPage();
    }

    /**
     * Show banner ad for currently opened screen
     *
     * @param show             the show
     * @param isCallFromScreen the is call from screen
     */
    public void showBannerAd(boolean show, boolean isCallFromScreen) {
        // When the ad-free pack is owned, the banner is hidden whatever show says.
        if (appAdfree) {
            androidCall.showBannerAd(false, isCallFromScreen);
        } else {
            androidCall.showBannerAd(show, isCallFromScreen);
        }

    }

    public void showCustomizeBannerAd(boolean show) {
        if (appAdfree) {
            androidCall.showCustomizeBannerAd(false);
        } else {
            androidCall.showCustomizeBannerAd(show);
        }

    }

    /**
     * Show flyer ad for currently opened screen
     *
     * @param isCallFromScreen whether the ad should be shown
     */
    public void showFlyerAd(boolean isCallFromScreen) {
        // This checks the stored flag rather than appAdfree. setAppAdFree updates both, so they
        // agree after a purchase.
        if (!preferences.getBoolean("adFreePack", false)) {
            androidCall.showFlyerAd(isCallFromScreen);
        } else {
            androidCall.showFlyerAd(false);
        }
    }

    /**
     * Obtain Interstitial ad from android
     *
     * @param screen                      the screen
     * @param isCallFromTryAgainOrNextBtn show the ad only on every other call
     * @return the result from android, false if no ad was requested
     */
    public boolean showInterstitialAd(AbstractScreen screen, boolean isCallFromTryAgainOrNextBtn) {
        // toggleInterstitialAd is static, so it is shared by every instance in the process. With
        // isCallFromTryAgainOrNextBtn true, the first such call after launch requests an ad, the
        // second skips, the third requests again, and so on. Calls with false always request an ad
        // and leave the toggle as it is.
        boolean value = false;
        if (!appAdfree) {
            if (isCallFromTryAgainOrNextBtn) {
                if (toggleInterstitialAd) {
                    toggleInterstitialAd = false;
                    value = androidCall.getInterstitialAd(screen, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgAdsFree"));
                } else {
                    toggleInterstitialAd = true;
                    value = false;
                }
            } else {
                value = androidCall.getInterstitialAd(screen, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgAdsFree"));
            }
        }
        return value;
    }

    /**
     * Check internet.
     *
     * @param message the message
     * @return true, if successful
     */
    public boolean checkInternet(String message, boolean toastvisibility) {
        return androidCall.isNetConnected(message, toastvisibility);
    }

    /**
     * fetch total Score from preference
     */
    public int getTotalScore() {
        return preferences.getInteger("totalScore", 0);
    }

    /**
     * set new total Score in prefernce
     */
    public void setTotalScore(int totalScore) {
        preferences.putInteger("totalScore", totalScore);
        preferences.flush();
    }

    /**
     * Methods to toast message in application scope
     */
    public void showToast(String msg) {
        androidCall.showToast(msg);
    }

    /**
     * Updates sound setting from user on/off settings.
     */
    public void updateSoundSetting() {

        if (playSounds) {
            preferences.putBoolean("soundStatus", false);
            preferences.flush();

        } else {
            preferences.putBoolean("soundStatus", true);
            preferences.flush();
        }

        // The setting is flipped, persisted and read back, so playSounds always matches the stored
        // value, which defaults to true.
        playSounds = preferences.getBoolean("soundStatus", true);
    }

    /**
     * Updates music setting from user on/off settings.
     */
    public void updateMusicSetting(Boolean callFromGamePlay) {

        if (this.playMusic) {
            preferences.putBoolean("musicStatus", false);
            preferences.flush();

        } else {
            preferences.putBoolean("musicStatus", true);
            preferences.flush();
        }

        // This is read back from preferences with the same default of true that create uses.
        this.playMusic = preferences.getBoolean("musicStatus", true);

        // The track for the other context is stopped first. The start method then plays or stops
        // its own track according to the new playMusic value.
        if (callFromGamePlay) {
            stopGameMusic();
            starGamePlayMusic();
        } else {
            stopGamePlayMusic();
            startGameMusic();
        }
    }

    /**
     * update current episode.
     *
     * @param episodeNumber the episode category
     */
    public void updateCurrentEpisode(int episodeNumber) {
        // create restores episodeNumber from this same key on the next launch.
        this.episodeNumber = episodeNumber;
        preferences.putInteger("currentEpisodeCategory", episodeNumber);
        preferences.flush();
    }
    /**
     * Reset time for spin wheel availability
     */
    public void resetSpinAvailability(){
        // Refills only after a full day has passed since lastSpinWheelTime. The stored time then
        // moves forward by whole days only, so the hour of the original start is kept. For
        // example, with a one-day constant of 86,400,000 ms and 2.5 days elapsed, passDays is 2,
        // the stored time advances 172,800,000 ms, and the half day left over counts toward the
        // next refill.
        if(System.currentTimeMillis() - preferences.getLong("lastSpinWheelTime",0)>=EvConstant.ONE_DAY_IN_MILLI_SECONDS){
            // The count is set back to the full daily amount however many days have passed. Missed
            // days never add up.
            preferences.putInteger("spinDailyCount",EvConstant.SPIN_DAILY_COUNT).flush();
            int passDays = (int) ((System.currentTimeMillis() - preferences.getLong("lastSpinWheelTime",0))/EvConstant.ONE_DAY_IN_MILLI_SECONDS);
            preferences.putLong("lastSpinWheelTime",preferences.getLong("lastSpinWheelTime",0)+passDays*EvConstant.ONE_DAY_IN_MILLI_SECONDS).flush();
        }
    }

    /**
     * Starts the music.
     */
    public void startGameMusic() {

        // Stopping when music is off makes a toggle to off silence a track that is already
        // playing.
        if (playMusic) {
            gameMusic.play();
        } else {
            gameMusic.stop();
        }

    }

    /**
     * Starts the gameplay music.
     */
    public void starGamePlayMusic() {

        if (playMusic) {
            gamePlayMusic.play();
        } else {
            gamePlayMusic.stop();
        }

    }

    /**
     * Pops the sound.
     */
    public void popSoundClicked() {
        if (playSounds) {
            // Feedback sounds play at 0.7 volume. Coin, spin wheel and milestone sounds use full
            // volume.
            popSound.play(0.7f);
        }
    }

    public void timerSound() {
        if (playSounds) {
            timerSound.play(0.7f);
        }
    }

    public void coinReduceSound() {
        if (playSounds) {
            coinDeductionSound.play(1.0f);
        }
    }

    public void spinWheelSound() {
        if (playSounds) {
            spinWheelSound.play(1.0f);
        }
    }

    public void mileStoneSound() {
        if (playSounds) {
            mileStoneSound.play(1.0f);
        }
    }

    public void coinRewardedSound() {
        if (playSounds) {
            coinRewardedSound.play(1.0f);
        }
    }

    public void stickerPositiveSound() {
        if (playSounds) {
            stickerPositiveSound.play(0.7f);
        }
    }

    public void stickerNegativeSound() {
        if (playSounds) {
            stickerNegativeSound.play(0.7f);
        }
    }

    public void rightAnswerSound() {
        if (playSounds) {
            rightAttemptSound.play(0.7f);
        }
    }

    public void wrongAnswerSound() {
        if (playSounds) {
            wrongAttemptSound.play(0.7f);
        }
    }

    public void starBustSound() {
        if (playSounds) {
            starBustSound.play(0.7f);
        }
    }

    public void displayTriviaSound() {
        if (playSounds) {
            triviaAppearSound.play(0.7f);
        }

    }

    /**
     * Stops the music.
     */
    public void stopGameMusic() {
        gameMusic.stop();
    }

    /**
     * Stops the game play music.
     */
    public void stopGamePlayMusic() {
        gamePlayMusic.stop();
    }

    /**
     * Set analytics event.
     */
    public void setEvent(String eventName) {
        androidCall.setEvent(eventName);
    }

    /**
     * Setting event with named parameter.
     **/
    public void setEventWithParam(final String eventName,final String paramName) {
        androidCall.setEventWithParam(eventName,paramName);
    }

    /**
     * Open app using package id.
     */
    public void openAppUsingPkgID(String packageName) {
        androidCall.openAppUsingPkgID(packageName);
    }

    /**
     * Post on facebook.
     */
    public void postOnFB() {
        androidCall.postOnFb();
    }

    /**
     * Open web page view.
     */
    public void callWebPageView(String url) {
        androidCall.callWebView(url);
    }

    /**
     * Open native store.
     */
    public void openNativeStore() {
        androidCall.openNativeStoreForRate();
    }

    /**
     * Submits feedback by Mail.
     */
    public void submitFeedback() {
        androidCall.submitFeedbackMail();
    }

    /**
     * Calls exit dialog.
     */
    public void callExitDialog() {
        androidCall.callExitDialog();
    }

    /**
     * Calls notification
     */

    public void callNotification(final int jobID) {
        androidCall.setNotification(jobID);
    }

    /**
     * Remove Scheduled notifications
     * */

    public void cancelNotification(final int jobID, final int notificationID){
        androidCall.cancelNotification(jobID,notificationID);
    }

    /**
     * Show or hide the featured app
     *
     * @param toBeShown whether the featured app should be shown
     */
    public void showfeaturedApp(boolean toBeShown) {
        // Like showFlyerAd, this reads the stored ad-free flag. An ad-free user never sees the
        // featured app.
        if (!preferences.getBoolean("adFreePack", false)) {
            androidCall.showFeaturedApp(toBeShown);
        } else {
            androidCall.showFeaturedApp(false);
        }
    }


    /**
     * Restart app.
     */
    public void restartApp() {
        androidCall.restartApp();
    }


    public enum STATE {
        SPLASH, HOME, EPISODE, LEVELS, GAMEPLAY, LOADING, WARCHEST, EXTERNALTRIVIA, SCORECARDSCREEN,MOREAPPS
    }
}
