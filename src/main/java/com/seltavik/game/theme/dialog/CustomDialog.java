/*
 * Builds and shows a full-screen scene2d dialog holding a title, a pulsing trivia button and a
 * message, and runs the level-completion bookkeeping when the button is tapped. Completion
 * multiplies the raw score by a speed factor clamped to 1 through 3, copies entities into the
 * user's edubank, stores score and stars, reloads the episode, bumps preference counters, and then
 * advances or unlocks the next level or episode before switching to the EXTERNALTRIVIA state. A
 * tap outside the container dismisses the dialog instead. It then moves the trivia icon into the
 * caller's timer group and attaches the same completion steps to that group, gated by a disable
 * flag. State is shared through the launcher, the ThemeLauncher singleton and the static
 * userTappedoutside flag on GamePlayScreen.
 */
package com.seltavik.game.theme.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.pojo.ObjectMaster;
import com.seltavik.game.theme.screen.GamePlayScreen;
import com.seltavik.game.theme.utility.ThemeAlgo;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class CustomDialog {
    /**
     * Shared game state that the completion steps read and write: the current episode, its
     * preferences, the levelCleared and unlockedNextEpisode flags, and analytics events.
     */
    private GdxLauncher launcher;
    /**
     * Holds the most recently built dialog. It is null until the first call to
     * initEnableExternalTriviaTransition, and each later call replaces it after removing the old
     * one.
     */
    private Dialog enableExternalTriviaDialog;
    /**
     * Stage the dialog is shown on, which can differ from the stage passed in for the screen-end
     * transition.
     */
    private Stage dialogueStage;
    private GamePlayScreen gamePlayScreen;

    /**
     * Only stores references. No widget is created until initEnableExternalTriviaTransition runs.
     */
    public CustomDialog(GdxLauncher launcher,GamePlayScreen gamePlayScreen, Stage dialogueStage) {
        this.launcher = launcher;
        this.gamePlayScreen = gamePlayScreen;
        this.dialogueStage = dialogueStage;
    }

    /**
     * Builds the dialog content, wires both tap paths and shows the dialog. abstractScreen and
     * stage are used only for the closing screen transition, userScore is the raw score before the
     * speed multiplier, and timerGroup receives the trivia icon if the player taps outside.
     */
    public void initEnableExternalTriviaTransition(final AbstractScreen abstractScreen, final Stage stage,
                                                   Skin skin, final int userScore, final Group timerGroup) {
        final Table enableExternalTriviaContainer = new Table();
        // The container background is a gradient texture built from white and a fixed blue color,
        // wrapped in an Image to get a drawable.
        enableExternalTriviaContainer.setBackground(new Image(EvCommon.getInstance().getGradientTexture(Color.WHITE,
                Color.WHITE, new Color(0.13333334f, 0.61777776f, 0.8666667f, 1), new Color(0.13333334f, 0.61777776f, 0.8666667f, 1))).getDrawable());
        // Anchors the rows to the top of the container, so title, button and message stack
        // downward from there.
        enableExternalTriviaContainer.top();
        Label.LabelStyle labelStyle = new Label.LabelStyle(skin.get("arialblackBold", BitmapFont.class), Color.WHITE);
        labelStyle.background = new Image(EvCommon.getInstance().getTexture(Color.BLACK)).getDrawable();
        // The regex replaceAll turns a literal backslash followed by n in the stored message into
        // a real newline. For example, the six characters "A\nB" with a literal backslash become
        // "A", a line break and "B".
        Label titleLabel = EvWidget.getInstance().createTextlabel(skin,
                StaticObjectProvider.getInstance().getAppMessageController().getValue("msgHelpTitleTargetScoreAchieved").replaceAll("\\\\n", "\n"),
                "arialblackBold", Color.WHITE, EvCommon.getInstance().getTexture(Color.BLACK), 0.8f, Align.center);
        // The title row uses the same width as the container cell (screen width / 1.3), so the
        // black title band spans the whole panel.
        enableExternalTriviaContainer.add(titleLabel).height(EvCommon.getInstance().getPropotionateHeight(150))
                .width(EvConstant.SCREEN_GRAPHICS_WIDTH / 1.3f).expand().align(Align.center).fill();
        enableExternalTriviaContainer.row();
        // Replaces the shared icon Image with a new one from the same texture. The outside-tap
        // path later puts this Image into the timer group.
        ThemeLauncher.getInstance().commonTriviaIconImage = new Image(ThemeLauncher.getInstance().commonTriviaIconTexture);
        final Button extTriviaButton = EvWidget.getInstance().createButton(ThemeLauncher.getInstance().commonTriviaIconTexture);
        extTriviaButton.align(Align.center);
        Group playButtonGroup = new Group();
        playButtonGroup.addActor(extTriviaButton);
        // Sets the group origin to the button's center so that the repeating scale action pulses
        // around the middle of the icon rather than its corner.
        playButtonGroup.setOrigin(extTriviaButton.getX() + extTriviaButton.getWidth() / 2, extTriviaButton.getY() + extTriviaButton.getHeight() / 2);
        playButtonGroup.addAction(EvActions.getInstance().getRepeatScaleToAction(2.0f, 2.0f, 0.5f, 1.5f, 1.5f, 0.5f, -1));

        // Play-button path: it finalizes the level and leaves for the external trivia state. The
        // outside-tap listener repeats these same steps on the timer group, so a change here must
        // be mirrored there.
        playButtonGroup.addListener(new ClickListener() {
            @Override public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Clears the static flag that the outside-tap path sets, so GamePlayScreen sees
                // the trivia was entered from the dialog.
                GamePlayScreen.userTappedoutside = false;
                launcher.levelCleared = true;
                ThemeLauncher.getInstance().levelClearSound();

                // Time taken is total game time minus timerTaskCount. For example, a total of 300
                // with 200 left gives 100.
                int timeTakenToCompleteGame = (ThemeLauncher.getInstance().totalTimeOfGame)
                        - ThemeLauncher.getInstance().timerTaskCount;
                // The multiplier is total time over time taken. With 300 and 100 it is 3.0, and
                // with 300 and 240 it is 1.25. Float division means a zero time taken yields
                // infinity, which the clamp below reduces to 3.
                ThemeLauncher.getInstance().timeMultiplier = (float) ThemeLauncher
                        .getInstance().totalTimeOfGame / timeTakenToCompleteGame;

                // Caps the speed bonus at triple the raw score.
                if (ThemeLauncher.getInstance().timeMultiplier > 3f) {
                    ThemeLauncher.getInstance().timeMultiplier = 3f;
                }

                // Floors the multiplier at 1, so a negative or very slow time never lowers the raw
                // score.
                if (ThemeLauncher.getInstance().timeMultiplier < 1f) {
                    ThemeLauncher.getInstance().timeMultiplier = 1f;
                }

                // The edubank is filled before the score and stars are written.
                addAllwordsToEdubank();
                // Rounds up after scaling. For example, a raw score of 41 times 1.25 is 51.25,
                // which stores 52.
                int finlUserScore = (int) Math.ceil(ThemeLauncher.getInstance().timeMultiplier * userScore);
                UserDBProvider
                        .getInstance()
                        .getEpisodeController()
                        .updateLevelScore(
                                launcher.episode.getCategoryID(),
                                launcher.episode.getScore(),
                                launcher.episode.getCurrentLevel(),
                                finlUserScore);
                // Stars come from ThemeAlgo using the raw userScore, not the multiplied score.
                UserDBProvider
                        .getInstance()
                        .getEpisodeController()
                        .updateLevelStars(
                                launcher.episode.getCategoryID(),
                                launcher.episode.getStars(),
                                launcher.episode.getCurrentLevel(),
                                ThemeAlgo.getInstance().getRatingOnTriviaCrack(userScore, launcher));

                /** reloads the updated episode object into the launcher **/
                launcher.episode = UserDBProvider
                        .getInstance()
                        .getEpisodeController()
                        .getDetail(launcher.episode.getCategoryID());
                // The event reports the level number from the reloaded episode, so everything
                // below works on the state just read back from the database.
                launcher.setEventWithParam("Cracked Level", String.valueOf(launcher.episode.getCurrentLevel()));
                // Each counter is read with a default of 0, incremented and flushed right away, so
                // a first completion stores 1.
                launcher.preferences.putInteger("featuredAppIncrementer", launcher.preferences.getInteger(
                        "featuredAppIncrementer", 0) + 1).flush();
                launcher.preferences.putInteger("featuredAppIntervalIncrementer",
                        launcher.preferences.getInteger("featuredAppIntervalIncrementer", 0) + 1).flush();
                launcher.preferences.putInteger("appRateGameplayPref",
                        launcher.preferences.getInteger("appRateGameplayPref", 0) + 1).flush();
                // The first branch handles the last level of the episode, and the else branch
                // handles an ordinary level.
                if (UserDBProvider
                        .getInstance()
                        .getEpisodeController()
                        .isLastLevel(launcher.episode.getLevels(),
                                launcher.episode.getCurrentLevel())) {

                    // Checking if player has purchased the level
                    // unlocked pack
                    if (!launcher.preferences.getBoolean(
                            "levelUnlockedPackPurchase", false)) {
                        // Levels of 200 and above do not record a next level or unlock an episode,
                        // but unlockedNextEpisode is still set to true below.
                        if(launcher.episode.getCurrentLevel() <200) {
                            launcher.preferences.putInteger(
                                    "lastPlayedLevelForDynamicLevels",
                                    launcher.episode.getCurrentLevel() + 1)
                                    .flush();
                            // If level is not purchased, unlock the next episode
                            UserDBProvider
                                    .getInstance()
                                    .getEpisodeController()
                                    .unlockNextEpisode(
                                            launcher.episode.getCurrentLevel());
                        }
                    } else {
                        // For purchasers only the next level number is remembered. No episode
                        // unlock is written to the database.
                        if(launcher.episode.getCurrentLevel()<200) {
                            // If level is purchased, it will not do anything to database,
                            // it will just remember the next level to play
                            launcher.preferences.putInteger(
                                    "lastPlayedLevelForDynamicLevels",
                                    launcher.episode.getCurrentLevel() + 1)
                                    .flush();
                        }
                    }

                    // Set on every last-level completion, whatever the purchase state or level
                    // number.
                    launcher.unlockedNextEpisode = true;
                } else {
                    // Below level 200 the next level becomes current and is unlocked for
                    // non-purchasers. At 200 or above nothing is stored and the flag is set as if
                    // a new episode opened.
                    if(launcher.episode.getCurrentLevel()<200) {
                        launcher.preferences.putInteger(
                                "lastPlayedLevelForDynamicLevels",
                                launcher.episode.getCurrentLevel() + 1)
                                .flush();
                        // Updating to database current level
                        UserDBProvider
                                .getInstance()
                                .getEpisodeController()
                                .updateCurrentLevel(
                                        launcher.episode.getCategoryID(),
                                        launcher.episode.getCurrentLevel() + 1);

                        // Checking if player has purchased the level
                        // unlocked pack
                        if (!launcher.preferences.getBoolean(
                                "levelUnlockedPackPurchase", false)) {
                            // Unlocking runs only without the unlocked-pack purchase. Purchasers
                            // only get the current-level update above.
                            UserDBProvider
                                    .getInstance()
                                    .getEpisodeController()
                                    .unlockLevel(
                                            launcher.episode.getCategoryID(),
                                            launcher.episode.getStatus(),
                                            launcher.episode.getCurrentLevel() + 1);
                        }
                        launcher.unlockedNextEpisode = false;
                    }else{
                        launcher.unlockedNextEpisode = true;
                    }
                }

                // Level time play analytics
                if (launcher.levelCleared) {
                    // Minutes come from the seconds taken divided by 60. Math.round here and
                    // Math.ceil below can differ: 70 seconds reports 1 here but 2 below.
                    launcher.setEventWithParam(
                            "Level Crack Time",
                            Math.round(((ThemeLauncher.getInstance().totalTimeOfGame) - (ThemeLauncher.getInstance().timerTaskCount)) /60.0)
                                    + " Min");
                    System.out.println("Remaining time Analytics : " +
                            (int) Math.ceil(((ThemeLauncher.getInstance().totalTimeOfGame) - (ThemeLauncher.getInstance().timerTaskCount)) /60.0)
                                    + " Min");
                    // Per-level time events are sent only for levels 1 through 50.
                    if(launcher.episode.getCurrentLevel()<51) {
                        launcher.setEventWithParam(
                                "Level " + launcher.episode.getCurrentLevel()
                                        + " Time Play",
                                (int) Math.ceil(((ThemeLauncher.getInstance().totalTimeOfGame) - (ThemeLauncher.getInstance().timerTaskCount)) /60.0)
                                        + " Min");
                    }
                }

                // Last step: fades the screen out and switches the launcher to the EXTERNALTRIVIA
                // state, after all database and preference writes are done.
                EvActions.getInstance().setScreenEndAction(abstractScreen, launcher, stage, GdxLauncher.STATE.EXTERNALTRIVIA, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
            }
        });
        // The button row is padded from the title and from the right, both in proportional height
        // units.
        enableExternalTriviaContainer.add(playButtonGroup).height(EvCommon.getInstance().getPropotionateHeight(150)).
                padTop(EvCommon.getInstance().getPropotionateHeight(50)).padRight(EvCommon.getInstance().getPropotionateHeight(50));

        enableExternalTriviaContainer.row();

        String value = StaticObjectProvider.getInstance().getAppMessageController().getValue("msgTargetScoreAchieved");
        // The message is wrapped and given the remaining height with expand and fill, so long text
        // flows inside the panel.
        Label contentLabel = EvWidget.getInstance().createTextlabel(skin, value.replaceAll("\\\\n", "\n"), "arialblackBold",
                Color.BLACK, 0.5f, Align.center);
        contentLabel.setWrap(true);
        enableExternalTriviaContainer.add(contentLabel)
                .height(EvCommon.getInstance().getPropotionateHeight(270)).expand().fill().align(Align.center);

        // A repeated call first clears and detaches the previous dialog, so only one dialog stays
        // on the stage.
        if (enableExternalTriviaDialog != null) {
            enableExternalTriviaDialog.clear();
            enableExternalTriviaDialog.remove();
        }

        BitmapFont font = skin.get("boldShadow-font", BitmapFont.class);
        Window.WindowStyle windowStyle = new Window.WindowStyle();

        // Apply the font and its color
        windowStyle.titleFont = font;
        windowStyle.titleFontColor = Color.BLACK;
        // The empty title hides the window caption, and the style only supplies a font and color
        // for it.
        enableExternalTriviaDialog = new Dialog("", windowStyle) {

            // Reporting the full screen size makes the dialog cover the whole screen. Taps beside
            // the container therefore reach the dialog's own listener below.
            @Override
            public float getPrefHeight() {
                return EvConstant.SCREEN_GRAPHICS_HEIGHT;
            }

            @Override
            public float getPrefWidth() {
                return EvConstant.SCREEN_GRAPHICS_WIDTH;
            }

            // Runs when the dialog reports a result, and only unpauses the game.
            @Override
            protected void result(Object object) {
                ThemeLauncher.getInstance().pause = false;
            }
        };
        // Outside-tap path: it dismisses the dialog and turns the timer group into the trivia
        // entry point.
        enableExternalTriviaDialog.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Fires only when the tap point lies outside the container's rectangle, taken from
                // its x, y, width and height, and both coordinates are positive. Taps inside the
                // panel are ignored here.
                if (!(x > enableExternalTriviaContainer.getX()
                        && y > enableExternalTriviaContainer.getY()
                        && x < enableExternalTriviaContainer.getX()
                        + enableExternalTriviaContainer.getWidth()
                        && y < enableExternalTriviaContainer.getY()
                        + enableExternalTriviaContainer.getHeight()) && x > 0 && y > 0) {

                    Gdx.app.log("Clue", "outside click on dialog");
                    // The listener removes itself first, so further taps during the 0.5 second
                    // exit animation cannot start the sequence again.
                    enableExternalTriviaDialog.removeListener(this);
                    // Records the current level as last played before the dialog goes away.
                    UserDBProvider
                            .getInstance()
                            .getEpisodeController()
                            .updateLastPlayedLevel(
                                    launcher.episode.getCategoryID(),
                                    launcher.episode.getCurrentLevel());

                    // Slides the panel to the top edge while fading it to half opacity over 0.5
                    // seconds. The run action that follows only executes once both animations
                    // finish.
                    enableExternalTriviaContainer.addAction(Actions.sequence(Actions.parallel(
                            Actions.alpha(0.5f, 0.5f),
                            Actions.moveTo(EvCommon.getInstance().getPropotionateWidth(90), EvConstant.SCREEN_GRAPHICS_HEIGHT, 0.5f)),
                            Actions.run(new Runnable() {
                                @Override public void run() {
                                    // Hides, cancels and removes the dialog so it leaves
                                    // dialogueStage at once.
                                    enableExternalTriviaDialog.hide();
                                    enableExternalTriviaDialog.cancel();
                                    enableExternalTriviaDialog.remove();

                                    // Requires timerGroup's child at index 1 to be a Table whose
                                    // first child is an Image. Any other layout throws a cast or
                                    // index exception.
                                    Table table = (Table) timerGroup.getChildren().get(1);
                                    Image image = (Image) table.getChildren().get(0);
                                    table.clear();

                                    Table triviaIconTable = new Table();
                                    EvWidget.getInstance().AddActorToTable(triviaIconTable, ThemeLauncher.getInstance().commonTriviaIconImage, 10, 17);
                                    triviaIconTable.align(Align.bottomLeft | Align.center);
                                    // The shared trivia icon Image is placed in its own table and
                                    // added to the timer group.
                                    timerGroup.addActor(triviaIconTable);
                                    // Tells GamePlayScreen, through its static flag, that the
                                    // player dismissed the dialog by tapping outside.
                                    GamePlayScreen.userTappedoutside = true;
                                    // One pulse draws attention to the group: it grows to 1.2,
                                    // shrinks to 0.4 and returns to 1, each step taking 0.5
                                    // seconds.
                                    timerGroup.addAction(Actions.repeat(1, Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.5f),
                                            Actions.scaleTo(0.4f, 0.4f, 0.5f), Actions.scaleTo(1f, 1f, 0.5f))));

                                    // From now on, tapping the timer group runs the same
                                    // completion steps as the dialog button. Any change must be
                                    // kept in step with that handler.
                                    timerGroup.addListener(new ClickListener() {
                                        @Override public void clicked(InputEvent event, float x, float y) {
                                            super.clicked(event, x, y);
                                            GamePlayScreen.userTappedoutside = false;
                                            // While the disableTimerGroup flag is set, the tap
                                            // only shows a toast. No score, unlock or screen
                                            // change happens.
                                            if (!ThemeLauncher.getInstance().disableTimerGroup) {
                                                launcher.levelCleared = true;
                                                ThemeLauncher.getInstance().levelClearSound();

                                                // Same timing formula as the button path, computed
                                                // from the ThemeLauncher values at the time of this
                                                // later tap.
                                                int timeTakenToCompleteGame = (ThemeLauncher.getInstance().totalTimeOfGame)
                                                        - ThemeLauncher.getInstance().timerTaskCount;
                                                ThemeLauncher.getInstance().timeMultiplier = (float) ThemeLauncher
                                                        .getInstance().totalTimeOfGame / timeTakenToCompleteGame;

                                                if (ThemeLauncher.getInstance().timeMultiplier > 3f) {
                                                    ThemeLauncher.getInstance().timeMultiplier = 3f;
                                                }

                                                if (ThemeLauncher.getInstance().timeMultiplier < 1f) {
                                                    ThemeLauncher.getInstance().timeMultiplier = 1f;
                                                }

                                                addAllwordsToEdubank();
                                                // Scaled with the same clamped multiplier, using the
                                                // userScore captured when the dialog was built.
                                                int finalUserScore = (int) Math.ceil(ThemeLauncher.getInstance().timeMultiplier * userScore);
                                                UserDBProvider
                                                        .getInstance()
                                                        .getEpisodeController()
                                                        .updateLevelScore(
                                                                launcher.episode.getCategoryID(),
                                                                launcher.episode.getScore(),
                                                                launcher.episode.getCurrentLevel(),
                                                                finalUserScore);
                                                UserDBProvider
                                                        .getInstance()
                                                        .getEpisodeController()
                                                        .updateLevelStars(
                                                                launcher.episode.getCategoryID(),
                                                                launcher.episode.getStars(),
                                                                launcher.episode.getCurrentLevel(),
                                                                ThemeAlgo.getInstance().getRatingOnTriviaCrack(userScore, launcher));

                                                /** reloads the updated episode object into the launcher **/
                                                launcher.episode = UserDBProvider
                                                        .getInstance()
                                                        .getEpisodeController()
                                                        .getDetail(launcher.episode.getCategoryID());
                                                launcher.setEventWithParam("Cracked Level", String.valueOf(launcher.episode.getCurrentLevel()));
                                                launcher.preferences.putInteger("featuredAppIncrementer", launcher.preferences.getInteger(
                                                        "featuredAppIncrementer", 0) + 1).flush();
                                                launcher.preferences.putInteger("featuredAppIntervalIncrementer",
                                                        launcher.preferences.getInteger("featuredAppIntervalIncrementer", 0) + 1).flush();
                                                launcher.preferences.putInteger("appRateGameplayPref",
                                                        launcher.preferences.getInteger("appRateGameplayPref", 0) + 1).flush();
                                                // Same last-level and level-200 rules as the button
                                                // path.
                                                if (UserDBProvider
                                                        .getInstance()
                                                        .getEpisodeController()
                                                        .isLastLevel(launcher.episode.getLevels(),
                                                                launcher.episode.getCurrentLevel())) {

                                                    // Checking if player has purchased the level
                                                    // unlocked pack
                                                    if (!launcher.preferences.getBoolean(
                                                            "levelUnlockedPackPurchase", false)) {
                                                        if(launcher.episode.getCurrentLevel() <200) {
                                                            launcher.preferences.putInteger(
                                                                    "lastPlayedLevelForDynamicLevels",
                                                                    launcher.episode.getCurrentLevel() + 1)
                                                                    .flush();
                                                            // If level is not purchased, unlock the next episode
                                                            UserDBProvider
                                                                    .getInstance()
                                                                    .getEpisodeController()
                                                                    .unlockNextEpisode(
                                                                            launcher.episode.getCurrentLevel());
                                                        }
                                                    } else {
                                                        if(launcher.episode.getCurrentLevel()<200) {
                                                            // If level is purchased, it will not do anything to database,
                                                            // it will just remember the next level to play
                                                            launcher.preferences.putInteger(
                                                                    "lastPlayedLevelForDynamicLevels",
                                                                    launcher.episode.getCurrentLevel() + 1)
                                                                    .flush();
                                                        }
                                                    }

                                                    launcher.unlockedNextEpisode = true;
                                                } else {
                                                    if(launcher.episode.getCurrentLevel()<200) {
                                                        launcher.preferences.putInteger(
                                                                "lastPlayedLevelForDynamicLevels",
                                                                launcher.episode.getCurrentLevel() + 1)
                                                                .flush();
                                                        // Updating to database current level
                                                        UserDBProvider
                                                                .getInstance()
                                                                .getEpisodeController()
                                                                .updateCurrentLevel(
                                                                        launcher.episode.getCategoryID(),
                                                                        launcher.episode.getCurrentLevel() + 1);

                                                        // Checking if player has purchased the level
                                                        // unlocked pack
                                                        if (!launcher.preferences.getBoolean(
                                                                "levelUnlockedPackPurchase", false)) {
                                                            UserDBProvider
                                                                    .getInstance()
                                                                    .getEpisodeController()
                                                                    .unlockLevel(
                                                                            launcher.episode.getCategoryID(),
                                                                            launcher.episode.getStatus(),
                                                                            launcher.episode.getCurrentLevel() + 1);
                                                        }
                                                        launcher.unlockedNextEpisode = false;
                                                    }else{
                                                        // At level 200 or above the flag is set as though an
                                                        // episode were unlocked, matching the button path.
                                                        launcher.unlockedNextEpisode = true;
                                                    }
                                                }

                                                // Level time play analytics
                                                if (launcher.levelCleared) {
                                                    launcher.setEventWithParam(
                                                            "Level Crack Time",
                                                            Math.round(((ThemeLauncher.getInstance().totalTimeOfGame) - (ThemeLauncher.getInstance().timerTaskCount)) /60.0)
                                                                    + " Min");
                                                    System.out.println("Remaining time Analytics : " +
                                                            (int) Math.ceil(((ThemeLauncher.getInstance().totalTimeOfGame) - (ThemeLauncher.getInstance().timerTaskCount)) /60.0)
                                                                    + " Min");
                                                    if(launcher.episode.getCurrentLevel()<51) {
                                                        launcher.setEventWithParam(
                                                                "Level " + launcher.episode.getCurrentLevel()
                                                                        + " Time Play",
                                                                (int) Math.ceil(((ThemeLauncher.getInstance().totalTimeOfGame) - (ThemeLauncher.getInstance().timerTaskCount)) /60.0)
                                                                        + " Min");
                                                    }
                                                }

                                                // Leaves for the EXTERNALTRIVIA state using the
                                                // screen and stage passed in when the dialog was
                                                // built.
                                                EvActions.getInstance().setScreenEndAction(abstractScreen, launcher, stage, GdxLauncher.STATE.EXTERNALTRIVIA, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
                                            } else {
                                                // The message key is read on each blocked tap, so
                                                // the toast repeats on every tap while the flag
                                                // stays set.
                                                launcher.showToast(
                                                        StaticObjectProvider.getInstance().getAppMessageController().getValue("msgHelpAchieveMinScore"));
                                            }
                                        }
                                    });
                                }
                            })));
                    // Unpauses the game as soon as the exit animation starts, without waiting for
                    // it to finish.
                    ThemeLauncher.getInstance().pause = false;
                }
            }
        });
        // Entry animation: the panel becomes invisible and snaps to the bottom over 0.1 seconds.
        // After a 0.7 second wait it fades in while rising to mid-screen over 0.5 seconds, then
        // settles 200 proportional units lower in 0.15 seconds.
        enableExternalTriviaContainer.addAction(Actions.sequence(Actions.parallel(
                        Actions.alpha(0.0f),
                        Actions.moveTo(EvCommon.getInstance().getPropotionateWidth(90), 0, 0.1f)),
                Actions.delay(0.7f),
                Actions.parallel(
                        Actions.alpha(1.0f),
                        Actions.moveTo(EvCommon.getInstance().getPropotionateWidth(90), EvConstant.SCREEN_GRAPHICS_HEIGHT / 2, 0.5f)),
                Actions.moveTo(EvCommon.getInstance().getPropotionateWidth(90), EvConstant.SCREEN_GRAPHICS_HEIGHT / 2
                        - EvCommon.getInstance()
                        .getPropotionateHeight(200), 0.15f)
        ));

        // The container cell is screen width / 1.3 by screen height / 2.4. Its width matches the
        // title width set above.
        enableExternalTriviaDialog.getContentTable().add(enableExternalTriviaContainer).width(EvConstant.SCREEN_GRAPHICS_WIDTH / 1.3f)
                .height(EvConstant.SCREEN_GRAPHICS_HEIGHT / 2.4f).expand().fill();
        enableExternalTriviaDialog.getContentTable().row();
        // An empty full-width row, one fifth of the screen high, sits beneath the panel inside the
        // full-screen dialog.
        enableExternalTriviaDialog.getContentTable().add().width(EvConstant.SCREEN_GRAPHICS_WIDTH).height(EvConstant.SCREEN_GRAPHICS_HEIGHT / 5f);
        // Keeps the dialog from being dragged, so the container bounds used by the outside-tap
        // test stay where the layout put them.
        enableExternalTriviaDialog.setMovable(false);
        // Shows the dialog on dialogueStage. The outside-tap and button listeners only act after
        // this call.
        enableExternalTriviaDialog.show(dialogueStage);
    }

    /**
     * Each iteration looks up an entity's details in the game database by its id and inserts the
     * result into the user's edubank. Both completion paths call it just before storing the score.
     */
    public void addAllwordsToEdubank() {
        for (int i = 0; i < ThemeLauncher.getInstance().entityName.size - 1; i++) {
            ObjectMaster obj = GameDbProvider.getInstance().getObjectMasterController()
                    .getDetailForEdubank(ThemeLauncher.getInstance().entityName.get(i).getId());
            UserDBProvider.getInstance().getEdubankController().insertEntityIntoEdubank(obj);
        }
    }

    /**
     * Returns the dialog from the latest build, or null if initEnableExternalTriviaTransition has
     * not run yet.
     */
    public Dialog getCustomDialog() {
        return enableExternalTriviaDialog;
    }
}
