/*
 * Builds a reward panel where the player gains in-game currency: a header shows the current
 * balance, a left column holds spin-wheel and video-ad tiles, and a right column holds hourly,
 * daily and purchase tiles. The constructor runs a fixed sequence. It queues and block-loads seven
 * textures, fetches and filters them, lays out the tables, starts the two countdowns and, when
 * given a notification ID, acts on it as if that tile were tapped. Hourly and daily claims keep
 * their state in the launcher preferences as a last-claim time in milliseconds, and both the
 * countdown and the claim guard compare elapsed time against the matching window constant. A claim
 * adds a credit to the stored balance, cancels the matching notification and restarts its
 * countdown, while the spin wheel reports back through dismiss(String). finish() hides and
 * detaches the panel, and remove() first disposes the timers, textures and asset manager.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.InAppDialogCallback;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.Timer;
import com.seltavik.game.ev.utility.UserDBProvider;

/**
 * Also implements DialogDismiss so the spin-wheel dialog it opens can report results back to this
 * instance.
 */
public class DracoinsRewardDialog extends AbstractDialog implements DialogDismiss {
    private GdxLauncher launcher;
    private AbstractScreen screen;
    private DialogDismiss dialogDismiss;
    private Stage stage;
    /**
     * dracLabel shows the balance and is rewritten from the purchase callback,
     * updateDracoinsBalance and spin results; the other two labels are driven by the countdown
     * tasks.
     */
    private Label dracLabel, hourlyDracoinsTextLabel, dailyDracoinsTextLabel;
    private Texture bgTexture, hourlyDracoinBgTexture, dailyDracoinBgTexture, watchVideoBgTexture;
    private Texture buyDracoinBgTexture, spinBgTexture, inappDracoinBgTexture;
    private Timer hourlyTimer, dailyTimer;
    /**
     * Seconds left before the next claim, recomputed from preferences when a countdown starts and
     * decremented by the timer tasks.
     */
    private long remainingHourlyTimeInSeconds, remainingDailyTimeInSeconds;
    /**
     * -1 means the panel was opened without a notification; any other value is routed through
     * startNotificationAction after layout.
     */
    private int notificationID = -1;

    public DracoinsRewardDialog(GdxLauncher launcher, AbstractScreen screen, Stage stage
            , DialogDismiss dialogDismiss, int notificationID) {
        super(launcher.skinGame);
        this.launcher = launcher;
        this.dialogDismiss = dialogDismiss;
        this.stage = stage;
        this.screen = screen;
        this.notificationID = notificationID;
        // Logs an analytics-style event each time the panel is built, before any assets load.
        launcher.setEvent("Rewarded Dracoins Page");
        launcher.androidCall.checkFeaturedAppPackageInstalled();
        // Order matters: textures must be loaded before initializeAssets fetches them, and
        // postAssetLoading needs those textures and creates the labels the timers write to.
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        // Each path is a fixed folder plus a file name looked up by key in the standard component
        // controller; initializeAssets must use the same folder and key or the get call will not
        // find the asset.
        assetManager.load("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinbg"), Texture.class);
        assetManager.load("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinbuydracoinsbg"), Texture.class);
        assetManager.load("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoindailycollectdracoinsbg"), Texture.class);
        assetManager.load("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinwatchvideodracoinsbg"), Texture.class);
        assetManager.load("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinhourlycollectdracoinsbg"), Texture.class);
        assetManager.load("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinspinwheeldracoinsbg"), Texture.class);
        assetManager.load("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappdracoinsbg"), Texture.class);
        // finishLoading blocks until every queued texture is loaded, so the get calls in
        // initializeAssets can run straight after.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        bgTexture = assetManager.get("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinbg"), Texture.class);
        // Linear filtering smooths the texture when the layout scales it up or down; the same is
        // applied to each texture below.
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        buyDracoinBgTexture = assetManager.get("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinbuydracoinsbg"), Texture.class);
        buyDracoinBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        dailyDracoinBgTexture = assetManager.get("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoindailycollectdracoinsbg"), Texture.class);
        dailyDracoinBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        watchVideoBgTexture = assetManager.get("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinwatchvideodracoinsbg"), Texture.class);
        watchVideoBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        hourlyDracoinBgTexture = assetManager.get("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinhourlycollectdracoinsbg"), Texture.class);
        hourlyDracoinBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        spinBgTexture = assetManager.get("Standard_component/GET DRACOIN/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("getdracoinspinwheeldracoinsbg"), Texture.class);
        spinBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        inappDracoinBgTexture = assetManager.get("Standard_component/INAPP/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("inappdracoinsbg"), Texture.class);
        inappDracoinBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    protected void postAssetLoading() {
        setBackground(new Image(bgTexture).getDrawable());
        // The whole panel layout goes into the dialog's content table.
        EvWidget.getInstance().AddActorToTable(getContentTable(), getContainerTable());
        // Both countdowns start only after getContainerTable has created hourlyDracoinsTextLabel
        // and dailyDracoinsTextLabel, which they write to at once.
        startHourlyTimer();
        startDailyTimer();
        // A notification tap is handled after the timers start, so a successful claim can restart
        // its countdown from the new timestamp.
        if (notificationID != -1)
            startNotificationAction(notificationID);
    }

    private Table getContainerTable() {
        // Top row holds the balance header; the second row places the left column of two tiles
        // beside the right column of three.
        Table containerTable = new Table();
        containerTable.top();
        Table leftSubContainerTable = new Table();
        leftSubContainerTable.left();
        Table rightSubContainerTable = new Table();
        rightSubContainerTable.center();

        Table hourlyDracoinsTextLabelTable = new Table();
        hourlyDracoinsTextLabelTable.top();
        Table dailyDracoinsTextLabelTable = new Table();
        dailyDracoinsTextLabelTable.top();
        Table buyDracoinsTextLabelTable = new Table();
        buyDracoinsTextLabelTable.top();
        Table spinWheelTextLabelTable = new Table();
        spinWheelTextLabelTable.top();
        Table watchVideoTextLabelTable = new Table();
        watchVideoTextLabelTable.top();

        // The placeholder text is replaced straight away by startHourlyTimer, either with "Collect
        // " or the first countdown value.
        hourlyDracoinsTextLabel = EvWidget.getInstance().createTextlabel(skin, "00:00", "arialblack", Color.WHITE, 0.3f, Align.top);
        Label hourlyDracoinsTextHeaderLabel = EvWidget.getInstance().createTextlabel(skin, "30 Dracoins", "arialblack", Color.WHITE, 0.28f, Align.center);
        // Like the hourly label, this placeholder is overwritten by startDailyTimer during
        // postAssetLoading.
        dailyDracoinsTextLabel = EvWidget.getInstance().createTextlabel(skin, "00:00:00", "arialblack", Color.WHITE, 0.3f, Align.top);
        Label dailyDracoinsTextHeaderLabel = EvWidget.getInstance().createTextlabel(skin, "100 Dracoins", "arialblack", Color.WHITE, 0.28f, Align.center);
        Label buyDracoinsTextLabel = EvWidget.getInstance().createTextlabel(skin, "Buy\nDracoins", "arialblack", Color.WHITE, 0.3f, Align.top);
        Label spinWheelTextLabel = EvWidget.getInstance().createTextlabel(skin, "", "arialblack", Color.WHITE, 0.3f, Align.top);
        Label watchVideoTextLabel = EvWidget.getInstance().createTextlabel(skin, "Watch Video Ad\n& Get 5 Dracoins", "arialblack", Color.WHITE, 0.28f, Align.top);

        EvWidget.getInstance().AddActorToTable(hourlyDracoinsTextLabelTable, hourlyDracoinsTextLabel, 2.55f, 33f, EvCommon.getInstance().getPropotionateHeight(45), 0f, 0f, 0f, Align.top);
        hourlyDracoinsTextLabelTable.row();
        EvWidget.getInstance().AddActorToTable(hourlyDracoinsTextLabelTable, hourlyDracoinsTextHeaderLabel, Align.center, 2.55f, 27f);

        EvWidget.getInstance().AddActorToTable(dailyDracoinsTextLabelTable, dailyDracoinsTextLabel, 2.55f, 33f, EvCommon.getInstance().getPropotionateHeight(45), 0f, 0f, 0f, Align.top);
        dailyDracoinsTextLabelTable.row();
        EvWidget.getInstance().AddActorToTable(dailyDracoinsTextLabelTable, dailyDracoinsTextHeaderLabel, Align.center, 2.55f, 27f);

        EvWidget.getInstance().AddActorToTable(buyDracoinsTextLabelTable, buyDracoinsTextLabel, 2.55f, 27f, EvCommon.getInstance().getPropotionateHeight(45), 0f, 0f, 0f, Align.top);

        EvWidget.getInstance().AddActorToTable(spinWheelTextLabelTable, spinWheelTextLabel, 2.55f, 27f, EvCommon.getInstance().getPropotionateHeight(55), 0f, 0f, 0f, Align.top);
        EvWidget.getInstance().AddActorToTable(watchVideoTextLabelTable, watchVideoTextLabel, 2.55f, 27f, EvCommon.getInstance().getPropotionateHeight(55), 0f, 0f, 0f, Align.top);


        // The string passed to each createButton call is the key the shared clickListener switches
        // on, so a renamed button needs its case label changed too.
        EvWidget.getInstance().AddActorToTable(leftSubContainerTable, EvWidget.getInstance().createButton(skin, new Image(spinBgTexture), spinWheelTextLabelTable, Align.top, "spinRewardClick", clickListener), Align.left, 2f, 3.8f);
        leftSubContainerTable.row();
        EvWidget.getInstance().AddActorToTable(leftSubContainerTable, EvWidget.getInstance().createButton(skin, new Image(watchVideoBgTexture), watchVideoTextLabelTable, Align.top, "watchVideoRewardClick", clickListener), Align.left, 2f, 3.8f);
        Button hourlyDracoinsLayoutButton = EvWidget.getInstance().createButton(skin, new Image(hourlyDracoinBgTexture), hourlyDracoinsTextLabelTable, Align.top, "hourlyDracoinsRewardClick", clickListener);
        EvWidget.getInstance().AddActorToTable(rightSubContainerTable, hourlyDracoinsLayoutButton, 2.55f, 5f);
        rightSubContainerTable.row();
        Button dailyDracoinsLayoutButton = EvWidget.getInstance().createButton(skin, new Image(dailyDracoinBgTexture), dailyDracoinsTextLabelTable, Align.top, "dailyDracoinsRewardClick", clickListener);
        EvWidget.getInstance().AddActorToTable(rightSubContainerTable, dailyDracoinsLayoutButton, 2.55f, 5f);
        rightSubContainerTable.row();
        Button buyDracoinsLayoutButton = EvWidget.getInstance().createButton(skin, new Image(buyDracoinBgTexture), buyDracoinsTextLabelTable, Align.top, "buyDracoinsRewardClick", clickListener);
        EvWidget.getInstance().AddActorToTable(rightSubContainerTable, buyDracoinsLayoutButton, 2.55f, 5f);
        // The balance header spans the top row above both columns.
        EvWidget.getInstance().AddActorToTable(containerTable, getDracoinButtonWithLabel(), 3.4f, 15f, EvCommon.getInstance().getPropotionateHeight(30), 0, 0, 0, Align.top, Align.top);
        containerTable.row();
        EvWidget.getInstance().AddActorToTable(containerTable, leftSubContainerTable, Align.left, 1.6667f, 1.4f);
        EvWidget.getInstance().AddActorToTable(containerTable, rightSubContainerTable, Align.right, 2.5f, 1.4f);
        return containerTable;
    }

    /**
     * Wraps the balance button in its own table so it can be placed and sized as a single cell.
     */
    private Table getDracoinButtonWithLabel() {
        Table container = new Table();
        EvWidget.getInstance().AddActorToTable(container, getDracoinsButton(), 3.4f, 15f);
        return container;
    }

    /**
     * Initialized as a field, so it is set before the constructor body runs and is already
     * non-null when getContainerTable hands it to the buttons.
     */
    private ClickListener clickListener = new ClickListener() {

        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The click sound plays for every tile, even when the action that follows does
            // nothing.
            launcher.popSoundClicked();
            // Dispatches on the name of the actor the listener is attached to; a tile with a null
            // name would make this string switch throw NullPointerException.
            switch (event.getListenerActor().getName()) {
                case "spinRewardClick":
                    spinClickAction();
                    break;

                case "watchVideoRewardClick":
                    // The video ad opens and the event is logged only when checkInternet returns
                    // true; otherwise it is handled with the given message.
                    if (launcher.checkInternet(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgFeatureRequiresInternet"), true)) {
                        launcher.callVideoAdDialog(screen);
                        launcher.setEventWithParam("Free Rewarded Dracoins Collection", "Watch Video");
                    }
                    break;

                case "hourlyDracoinsRewardClick":
                    hourlyDracoinClickAction();
                    break;

                case "dailyDracoinsRewardClick":
                    dailyDracoinClickAction();
                    break;

                case "buyDracoinsRewardClick":
                    InAppDialogCallback inAppDialogCallback = new InAppDialogCallback() {
                        @Override
                        public void purchaseComplete() {
                            // postRunnable moves the label update onto the rendering thread,
                            // whatever thread the purchase callback arrives on.
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // Re-reads the balance from the user controller rather than
                                    // adding to the label, so the label matches the stored value.
                                    dracLabel.setText("" + UserDBProvider.getInstance().getUserController().getDracoinsBalance());
                                }
                            });
                        }

                        @Override
                        public void purchaseRestore() {
                        }

                        @Override
                        public void dialogDismiss() {

                        }
                    };

                    // Opens the purchase dialog with the callback above and a fixed label string;
                    // restore and dismiss callbacks do nothing here.
                    EvCommon.getInstance().callInAppDialog(launcher, skin, stage, screen, inAppDialogCallback, "Daily Dracoin Hit");
                    break;
                default:
                    break;
            }
        }
    };


    private Button getDracoinsButton() {
        // Keeps the label in a field so later updates can rewrite its text without rebuilding the
        // button.
        dracLabel = EvWidget.getInstance().createTextlabel(skin, UserDBProvider.getInstance().getUserController().getDracoinsBalance() + "", "broshkNormal", Color.WHITE, 0.5f, Align.right);
        Table tableLabel = new Table();
        // Left and right padding are both a fixed fraction of the design screen height.
        EvWidget.getInstance().AddActorToTable(tableLabel, dracLabel, EvConstant.SCREEN_GRAPHICS_HEIGHT / 80f, 0f, 0f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 80f);
        Button button = EvWidget.getInstance().createButton(skin, new Image(inappDracoinBgTexture), tableLabel);
        button.row();
        return button;
    }

    private void startHourlyTimer() {
        // A missing preference reads as 0, so on first use the elapsed time is the full epoch time
        // and the tile shows "Collect " at once.
        if (System.currentTimeMillis() - launcher.preferences.getLong("hourlyLastDispatchMills", 0) > EvConstant.ONE_HOUR_IN_MILLI_SECONDS) {
            hourlyDracoinsTextLabel.setText("Collect ");
        } else {
            // Remaining seconds are the window minus elapsed time, in integer seconds; for example
            // a 3,600,000 ms window with 1,200,000 ms elapsed gives 2,400,000 / 1000 = 2400.
            remainingHourlyTimeInSeconds = (EvConstant.ONE_HOUR_IN_MILLI_SECONDS - (System.currentTimeMillis() - launcher.preferences.getLong("hourlyLastDispatchMills", 0))) / 1000;
            // A timer left from an earlier start is restarted rather than scheduling a second
            // task, so only one task updates the label.
            if (hourlyTimer != null) {
                hourlyTimer.start();
            } else {
                hourlyTimer = new Timer();
                // Counts down once per second, shown as mm:ss
                hourlyTimer.scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        // When the count reaches zero the tile switches to "Collect " and the
                        // timer stops; the guard in hourlyDracoinClickAction then allows a claim.
                        if (remainingHourlyTimeInSeconds <= 0) {
                            hourlyDracoinsTextLabel.setText("Collect ");
                            hourlyTimer.stop();
                        } else {
                            // Splits seconds into minutes and seconds; for 125 seconds m = 2 and s
                            // = 125 - 120 = 5, shown as "02:05".
                            int s = (int) remainingHourlyTimeInSeconds;
                            int m = 0;
                            if (s / 60 >= 1) {
                                m = s / 60;
                                s = s - (m * 60);
                            }
                            hourlyDracoinsTextLabel.setText(String.format("%02d", m) + ":" + String.format("%02d", s));
                        }
                        // Decrementing after the display means the first run shows the full
                        // computed value.
                        remainingHourlyTimeInSeconds--;
                    }
                }, 0, 1);
            }
        }
    }

    private void startDailyTimer() {
        // Same logic as the hourly countdown but with the daily key and window; an unset key also
        // reads as 0 here, so the tile starts as claimable.
        if (System.currentTimeMillis() - launcher.preferences.getLong("dailyLastDispatchMills", 0) > EvConstant.ONE_DAY_IN_MILLI_SECONDS) {
            dailyDracoinsTextLabel.setText("Collect ");
        } else {
            remainingDailyTimeInSeconds = (EvConstant.ONE_DAY_IN_MILLI_SECONDS - (System.currentTimeMillis() - launcher.preferences.getLong("dailyLastDispatchMills", 0))) / 1000;
            // Reuses the existing daily timer if present, the same way the hourly timer is reused.
            if (dailyTimer != null) {
                dailyTimer.start();
            } else {
                dailyTimer = new Timer();
                // Counts down once per second, shown as hh:mm:ss
                dailyTimer.scheduleTask(new Timer.Task() {
                    @Override
                    public void run() {
                        if (remainingDailyTimeInSeconds <= 0) {
                            dailyDracoinsTextLabel.setText("Collect ");
                            dailyTimer.stop();
                        } else {
                            // For 3725 seconds m = 62 and s = 3725 - 3720 = 5; then h = 1 and m =
                            // 62 - 60 = 2, shown as "01:02:05".
                            int time = (int) remainingDailyTimeInSeconds;
                            int m = time / 60;
                            int s = time;
                            int h = 0;
                            if (m >= 1) {
                                m = time / 60;
                                s = time - (m * 60);
                            }

                            // Hours are taken only when there are at least 60 minutes, so values
                            // under an hour show "00" hours.
                            if (m / 60 >= 1) {
                                h = m / 60;
                                m = m - (h * 60);
                            }
                            dailyDracoinsTextLabel.setText(String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s));
                        }
                        // As in the hourly task, the value shown is the one before this decrement.
                        remainingDailyTimeInSeconds--;
                    }
                }, 0, 1);
            }
        }
    }

    /**
     * Used after every credit; posts to the rendering thread so the label text and particle effect
     * change outside any timer or callback thread.
     */
    public void updateDracoinsBalance() {
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                dracLabel.setText("" + UserDBProvider.getInstance().getUserController().getDracoinsBalance());
                // The falling-coin effect is started, then reset if it has already completed, so a
                // finished effect is made ready again.
                launcher.dracoinFallParticleEffect.start();
                if (launcher.dracoinFallParticleEffect.isComplete())
                    launcher.dracoinFallParticleEffect.reset();
            }
        });
    }

    private void startNotificationAction(int notificationID) {
        // IDs other than the three listed do nothing.
        switch (notificationID) {
            case EvConstant.HOURLY_DRACOINS_NOTIFICATION_ID:
                hourlyDracoinClickAction();
                break;
            case EvConstant.DAILY_DRACOINS_NOTIFICATION_ID:
                dailyDracoinClickAction();
                break;
            case EvConstant.SPIN_NOTIFICATION_ID:
                spinClickAction();
                break;
        }
    }

    private void hourlyDracoinClickAction() {
        // Repeats the countdown's elapsed-time check so a tap before the window has passed does
        // nothing, however many times it is tapped.
        if (System.currentTimeMillis() - launcher.preferences.getLong("hourlyLastDispatchMills", 0) > EvConstant.ONE_HOUR_IN_MILLI_SECONDS) {
            launcher.dracoinFallParticleEffect.start();
            launcher.setEventWithParam("Free Rewarded Dracoins Collection", "Collect Hourly Dracoins");
            if (launcher.dracoinFallParticleEffect.isComplete())
                launcher.dracoinFallParticleEffect.reset();
            // The new timestamp is written and flushed before startHourlyTimer runs, so the
            // restarted countdown begins at the full window.
            launcher.preferences.putLong("hourlyLastDispatchMills", System.currentTimeMillis()).flush();
            // Read-modify-write of the stored balance: the current value plus the hourly credit
            // constant is written back before the label is refreshed.
            UserDBProvider.getInstance().getUserController().setDracoinsBalance((UserDBProvider.getInstance().getUserController().getDracoinsBalance() + EvConstant.HOURLY_DRACOINS_CREDIT));
            updateDracoinsBalance();
            // Clears any pending hourly reminder now that the reward has been taken.
            launcher.cancelNotification(EvConstant.HOURLY_DRACOINS_JOB_ID, EvConstant.HOURLY_DRACOINS_NOTIFICATION_ID);
            startHourlyTimer();
        }
    }

    private void dailyDracoinClickAction() {
        // Mirrors hourlyDracoinClickAction with the daily key, window, credit constant and
        // notification IDs.
        if (System.currentTimeMillis() - launcher.preferences.getLong("dailyLastDispatchMills", 0) > EvConstant.ONE_DAY_IN_MILLI_SECONDS) {
            launcher.dracoinFallParticleEffect.start();
            launcher.setEventWithParam("Free Rewarded Dracoins Collection", "Collect Daily Dracoins");
            if (launcher.dracoinFallParticleEffect.isComplete())
                launcher.dracoinFallParticleEffect.reset();
            // Persisting the daily timestamp first means startDailyTimer below counts down a full
            // daily window.
            launcher.preferences.putLong("dailyLastDispatchMills", System.currentTimeMillis()).flush();
            UserDBProvider.getInstance().getUserController().setDracoinsBalance((UserDBProvider.getInstance().getUserController().getDracoinsBalance() + EvConstant.DAILY_DRACOINS_CREDIT));
            updateDracoinsBalance();
            launcher.cancelNotification(EvConstant.DAILY_DRACOINS_JOB_ID, EvConstant.DAILY_DRACOINS_NOTIFICATION_ID);
            startDailyTimer();
        }
    }

    private void spinClickAction() {
        // Called before the daily count is read, so any reset it performs is seen by the check
        // below.
        launcher.resetSpinAvailability();
        // An unset count defaults to EvConstant.SPIN_DAILY_COUNT; only a stored value of 0 or less
        // shows the limit toast.
        if (launcher.preferences.getInteger("spinDailyCount", EvConstant.SPIN_DAILY_COUNT) > 0) {
            launcher.setEventWithParam("Free Rewarded Dracoins Collection", "Open Spin Wheel");
            // A fresh one-off timer delays opening the spin wheel; this dialog is passed as the
            // DialogDismiss target so the result comes back through dismiss(String).
            Timer timer = new Timer();
            timer.scheduleTask(new Timer.Task() {
                @Override
                public void run() {
                    EvCommon.getInstance().callSpinWheelDialog(launcher, stage, skin, DracoinsRewardDialog.this);
                }
            }, 1, 0, 0);
        } else {
            launcher.showToast(StaticObjectProvider.getInstance().getAppMessageController().getValue("msgDailySpinLimitOver"));
        }
    }

    @Override
    protected void finish() {
        // Hides and clears the dialog, then remove() disposes timers and textures before detaching
        // it from the stage.
        hide();
        clear();
        cancel();
        remove();
        // The launcher's reference to this panel is dropped only if it is set, and this panel's
        // own launcher field is cleared in the same branch.
        if (launcher.rewardDialog != null) {
            launcher.rewardDialog = null;
            launcher = null;
        }
    }

    @Override
    public boolean remove() {
        // dispose runs before the dialog is detached, so every removal path frees the timers and
        // textures.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        // Each timer is cleared, stopped and nulled before the labels it writes to are nulled
        // further down.
        if (hourlyTimer != null) {
            hourlyTimer.clear();
            hourlyTimer.stop();
            hourlyTimer = null;
        }
        if (dailyTimer != null) {
            dailyTimer.clear();
            dailyTimer.stop();
            dailyTimer = null;
        }
        // Each of the seven textures from initializeAssets is disposed here.
        bgTexture.dispose();
        hourlyDracoinBgTexture.dispose();
        dailyDracoinBgTexture.dispose();
        watchVideoBgTexture.dispose();
        buyDracoinBgTexture.dispose();
        spinBgTexture.dispose();
        inappDracoinBgTexture.dispose();
        dracLabel = null;
        hourlyDracoinsTextLabel = null;
        dailyDracoinsTextLabel = null;
        // Counters are zeroed along with the label references so no stale countdown value remains
        // on this instance.
        remainingHourlyTimeInSeconds = 0;
        remainingDailyTimeInSeconds = 0;
        // The asset manager that loaded the textures is disposed last.
        assetManager.dispose();
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void dismiss(String type) {
        // type must be non-null, since a switch on a null String throws NullPointerException;
        // "spinResultDracoins" refreshes the balance, while "spinWheelClose" and unknown values do
        // nothing.
        switch (type) {
            case "spinResultDracoins":
                updateDracoinsBalance();
                break;
            case "spinWheelClose":
                break;
        }
    }
}
