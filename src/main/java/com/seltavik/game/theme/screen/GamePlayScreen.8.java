package com.seltavik.game.theme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.dialog.PauseDialog;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.pojo.ObjectMaster;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.sprites.Bucket;
import com.seltavik.game.theme.sprites.WordBox;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class GamePlayScreen extends AbstractScreen implements Screen, InputProcessor, DialogDismiss, GdxCall {

    private Stage stage;
    private Skin skin;
    // stage for the dialogs shown over the game
    private Stage dialogueStage;
    // stage for the demo dialog
    private Stage demoStage;
    // stage for the word buttons shown during the demo
    private Stage demoStageForButtons;
    // Check whether tiles demo is shown earlier
    private boolean tilesDemoShown = false;

    // bucket object for managing bucket
    private Bucket[] bucketObject;
    private WordBox wordBoxObject;

    /* Variables for score card related images and labels */
    private Table topBarTable;

    // Variables for dracoin animation
    private Table weaponsTable;

    private Image commonSmasherIconImage;

    // variables for pause dialogue,it will be displayed when user put game in pause
    private Dialog pauseDialog;

    // edu bank dialogue
    private Dialog eduBankDialog;

    // group for time related function
    private Group timeGroup;

    // group animated when the score changes
    private Group scoreGroup;

    //dialog for show wordbox demo
    private Dialog demoDialog;

    //array for demo buttons
    private Array<WordBoxDTO> demoButtons;

    //array for touched buttons
    private Array<WordBoxDTO> demoTouchedButtons;

    // price and time of the time booster
    private int inAppThoroughTimeBoosterPrice;
    private int inAppThoroughTimeBoosterTime;

    // variables for a pending user score update
    private boolean updateScore = false;
    private int userScore = 0;
    //Variable for minimum score required to access the trivia
    private int minimumScoreRequired = 0;
    private int scoreToUpdate = 0;
    private float updateScoreTimer;

    public void callPauseDialog() {
        if (pauseDialog != null) {
            pauseDialog.hide();
            pauseDialog.cancel();
            pauseDialog = null;
        }

        DialogDismiss dialogDismiss = new DialogDismiss() {

            @Override
            public void dismiss() {
            }

            @Override
            public void dismiss(String value) {
                switch (value) {
                    // in case of resume clicked
                    case "pauseResumeClick":
                        ThemeLauncher.getInstance().dracoinLabel.setText("       " + UserDBProvider.getInstance().getUserController().getDracoinsBalance());
                        ThemeLauncher.getInstance().pause = false;
                        //With a time booster price set, the booster is paid with dracoins; if there are not enough dracoins, move to scorecard screen.
                        if (inAppThoroughTimeBoosterPrice != 0) {
                            int dracBal = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
                            if (dracBal == 0) {
                                dispose();
                                EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.SCORECARDSCREEN, 0.4f);
                            } else {
                                if (dracBal >= inAppThoroughTimeBoosterPrice) {
                                    UserDBProvider.getInstance().getUserController().setDracoinsBalance(dracBal - inAppThoroughTimeBoosterPrice);
                                    ThemeLauncher.getInstance().dracoinLabel.setText("       " + (dracBal - inAppThoroughTimeBoosterPrice));
                                    launcher.coinReduceSound();
                                    ThemeLauncher.getInstance().timerTaskCount = inAppThoroughTimeBoosterTime;
                                    gameTimeProcessing();
                                } else {
                                    dispose();
                                    EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.SCORECARDSCREEN, 0.4f);
                                }

                            }
                        }
                        break;
                    // in case of replay clicked
                    case "pauseRestartClick":
                        ThemeLauncher.getInstance().pause = false;
                        EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.LOADING, 0.4f);
                        break;
                    // in case of exit clicked
                    case "pauseHomeClick":
                        ThemeLauncher.getInstance().pause = false;

                        Gdx.app.postRunnable(new Runnable() {
                            @Override
                            public void run() {
                                boolean bool = launcher.showInterstitialAd(GamePlayScreen.this, true);
                                if (!bool) {
                                    EvActions.getInstance().setScreenEndAction(GamePlayScreen.this, launcher, stage, GdxLauncher.STATE.LEVELS, 0.4f);
                                }
                            }
                        });
                        break;
                }

            }
        };
        pauseDialog = new PauseDialog(launcher, skin, dialogDismiss) {
            @Override
            public float getPrefWidth() {
                return Gdx.graphics.getWidth();
            }

            @Override
            public float getPrefHeight() {
                return Gdx.graphics.getHeight();
            }
        };
        pauseDialog.setMovable(false);
        pauseDialog.show(dialogueStage);
        ThemeLauncher.getInstance().pause = true;
    }

    // function to display edu bank dialogue
    public void callEduBankDialog() {
        DialogDismiss dialogDismiss = new DialogDismiss() {

            @Override
            public void dismiss() {
                if (eduBankDialog != null) {
                    ThemeLauncher.getInstance().pause = false;

                    eduBankDialog.hide();
                    eduBankDialog.clear();
                    eduBankDialog.remove();
                    eduBankDialog = null;
                }

            }

            @Override
            public void dismiss(String value) {
            }
        };
        eduBankDialog = EvCommon.getInstance().getEduBankDialog(launcher, skin, dialogueStage, dialogDismiss, false, "typeInternalTrivia");

        ThemeLauncher.getInstance().pause = true;

    }

    public void updateUserScore(int score) {

        if (score < 0) {
            score = 0;
            userScore = 0;
        }

        //made group touchable enable so that it can be touched again
        timeGroup.setTouchable(Touchable.enabled);

        // once the trivia dialog has appeared, the timer group stays disabled until the minimum score is reached
        if (ThemeLauncher.getInstance().takeTriviaDialogAppeared) {
            if (userScore < minimumScoreRequired) {
                ThemeLauncher.getInstance().disableTimerGroup = true;

            } else {
                ThemeLauncher.getInstance().disableTimerGroup = false;
            }
        }

        ThemeLauncher.getInstance().scoreLabel.setText("          " + (score) + "/" + minimumScoreRequired);

    }

    private void initTriviaTransitionStrip() {
        if (ThemeLauncher.getInstance().level1)
            EvCommon.getInstance().callTransitionDialog(launcher, dialogueStage, skin,
                    EvConstant.TRANSITION_DIALOG_CONSTRAINT_TRIVIA_INDICATOR, 1.2f, 3f,
                    StaticObjectProvider.getInstance().getStandardComponentController().getValue("scorecardrewardbg"),
                    null,
                    StaticObjectProvider.getInstance().getAppMessageController().getValue("msgHelpDemoLevelSuccess"),
                    StaticObjectProvider.getInstance().getStandardComponentController().getValue("rewardcharacter"), "triviaStripTransition");
        else
            EvCommon.getInstance().callTransitionDialog(launcher, dialogueStage, skin,
                    EvConstant.TRANSITION_DIALOG_CONSTRAINT_TRIVIA_INDICATOR, 1.2f, 3f,
                    StaticObjectProvider.getInstance().getStandardComponentController().getValue("scorecardrewardbg"),
                    null,
                    StaticObjectProvider.getInstance().getAppMessageController().getValue("msgLevelTriviaCrack"),
                    StaticObjectProvider.getInstance().getStandardComponentController().getValue("rewardcharacter"), "triviaStripTransition");
    }


    //function for dracoin deduction animation and dracoin deduction

    /**
     * @param button        -> actor which want to animate
     * @param parentTable   -> parent table containing actor
     * @param dracoinRefKey -> name of the key for the dracoin refill cost that is to deduct
     */
    public void dracoinDeductionAnimation(Group button, Table parentTable, String dracoinRefKey) {

        int totalDracoinDeducted = 0;
        //get dracoin amount to deduct from configcontroller
        totalDracoinDeducted = Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().getRefillAmount(dracoinRefKey));


        //create a table to put -dracoinDeductedCount label and dracoinIcon
        Table dracoinDeductedTable = new Table();
        dracoinDeductedTable.setWidth(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f);
        dracoinDeductedTable.setHeight(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f);
        dracoinDeductedTable.right();

        //if button present on existing weapon table
        if (parentTable.getChildren().contains(button, true)) {
            Vector2 weaponTableCoordinate1 = weaponsTable.localToParentCoordinates(new Vector2(topBarTable.getX(), topBarTable.getY()));
            Vector2 weaponTableCoordinate = parentTable.localToParentCoordinates(new Vector2(weaponTableCoordinate1.x, weaponTableCoordinate1.y));
            Vector2 buttonCoordinate = button.localToParentCoordinates(new Vector2(weaponTableCoordinate.x, weaponTableCoordinate.y));

            Label dracoinRemovedLabel = EvWidget.getInstance().createTextlabel(skin, "- " + totalDracoinDeducted, "arialblack", Color.WHITE, 0.25f, Align.center | Align.right);
            EvWidget.getInstance().AddActorToTable(dracoinDeductedTable, dracoinRemovedLabel, 10f, 10f);//10 is padding
            Image dracoinImage = EvWidget.getInstance().createImage(ThemeLauncher.getInstance().dracoinIconTexture);//get dracoin icon from themelaucher
            dracoinImage.setAlign(Align.center | Align.bottom);
            EvWidget.getInstance().AddActorToTable(dracoinDeductedTable, dracoinImage, 15f, 18f);

            Group deductedLabelNdracoinIconGroup = new Group();
            deductedLabelNdracoinIconGroup.addActor(dracoinDeductedTable);
            stage.addActor(deductedLabelNdracoinIconGroup);//adding group to stage

            deductedLabelNdracoinIconGroup.addAction(Actions.sequence(
                    Actions.parallel(Actions.alpha(0f), Actions.moveTo(buttonCoordinate.x, buttonCoordinate.y - button.getHeight() * 1.5f / 1.5f, 0.5f)), //for fade and move animation
                    Actions.parallel(Actions.alpha(1f, 2)),//time in second
                    Actions.fadeOut(0.5f),//for fadeout from
                    Actions.removeActor()));//removes the group at the end of the action

        } else {

            Label dracoinRemovedLabel = EvWidget.getInstance().createTextlabel(skin, "- " + totalDracoinDeducted, "arialblack", Color.WHITE, 0.25f, Align.center | Align.right);
            EvWidget.getInstance().AddActorToTable(dracoinDeductedTable, dracoinRemovedLabel, 10f, 10f);//10 is padding
            Image dracoinImage = EvWidget.getInstance().createImage(ThemeLauncher.getInstance().dracoinIconTexture);//get dracoin icon from themelaucher
            dracoinImage.setAlign(Align.center | Align.bottom);
            EvWidget.getInstance().AddActorToTable(dracoinDeductedTable, dracoinImage, 15f, 18f);

            Group deductedLabelNdracoinIconGroup = new Group();
            deductedLabelNdracoinIconGroup.addActor(dracoinDeductedTable);
            stage.addActor(deductedLabelNdracoinIconGroup);//adding group to stage

            deductedLabelNdracoinIconGroup.addAction(Actions.sequence(
                    Actions.parallel(Actions.alpha(0f), Actions.moveTo(button.getX(), button.getY() - button.getHeight() / 1.5f, 0.5f)), //for fade and move animation
                    Actions.parallel(Actions.alpha(1f, 2)),//time in second
                    Actions.fadeOut(0.5f),//for fadeout from
                    Actions.removeActor()));//removes the group at the end of the action

        }

        int dracoinLeft = UserDBProvider.getInstance().getUserController().getDracoinsBalance();
        UserDBProvider.getInstance().getUserController().setDracoinsBalance(dracoinLeft - totalDracoinDeducted);
        ThemeLauncher.getInstance().dracoinLabel.setText("       " + UserDBProvider.getInstance().getUserController().getDracoinsBalance());


    }

    private void scoreStarFlyingAnimation(float imageXPosition, float imageYPosition, float dialogWidth, float dialogHeight, String scoreAmountToDeduct, Color colorCode, int userScore, float timeInSec, boolean correct) {
        //this will call the method for the zoom in animation
        scoreGroupAnimationZoomIn(timeInSec, correct);

        Label scoreFlyingLabel = EvWidget.getInstance().createTextlabel(skin, scoreAmountToDeduct, "arialblack", colorCode, 0.16f, Align.center);

        if (scoreAmountToDeduct.contains("+")) {
            scoreFlyingLabel.getStyle().background = new Image(ThemeLauncher.getInstance().starFlyingGreenTexture).getDrawable();
        } else {
            scoreFlyingLabel.getStyle().background = new Image(ThemeLauncher.getInstance().starFlyingRedTexture).getDrawable();
        }

        scoreFlyingLabel.setWidth(EvConstant.SCREEN_GRAPHICS_WIDTH / 10f);
        scoreFlyingLabel.setHeight(EvConstant.SCREEN_GRAPHICS_WIDTH / 10f);

        stage.addActor(scoreFlyingLabel);
        if (correct) {
            scoreFlyingLabel.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.alpha(0f), Actions.moveTo(imageXPosition + dialogWidth / 2 - scoreFlyingLabel.getWidth() / 2, imageYPosition + dialogHeight, 2.2f)
                    ),//for fade and move animation
                    Actions.parallel(
                            Actions.alpha(1f), Actions.moveTo(scoreFlyingLabel.getX() + scoreFlyingLabel.getWidth() / 1.2f + EvConstant.SCREEN_GRAPHICS_WIDTH / 2.15f, EvConstant.SCREEN_GRAPHICS_HEIGHT - scoreFlyingLabel.getHeight(), timeInSec)
                    ),//time in second
                    Actions.fadeOut(0.5f),//for fadeout from
                    Actions.removeActor())
            );
        } else {
            scoreFlyingLabel.addAction(Actions.sequence(
                    Actions.parallel(
                            Actions.alpha(0f), Actions.moveTo(imageXPosition + dialogWidth / 2 - scoreFlyingLabel.getWidth() / 2, imageYPosition + dialogHeight, 0.2f)
                    ),//for fade and move animation
                    Actions.parallel(
                            Actions.alpha(1f), Actions.moveTo(scoreFlyingLabel.getX() + scoreFlyingLabel.getWidth() / 1.2f + EvConstant.SCREEN_GRAPHICS_WIDTH / 2.15f, EvConstant.SCREEN_GRAPHICS_HEIGHT - scoreFlyingLabel.getHeight(), timeInSec)
                    ),//time in second
                    Actions.fadeOut(0.5f),//for fadeout from
                    Actions.removeActor())
            );
        }
        if (scoreAmountToDeduct.contains("+")) {
            ThemeLauncher.getInstance().scoreUpSound();
        } else {
            ThemeLauncher.getInstance().scoreDownSound();
        }
        updateScore = true;
        scoreToUpdate = userScore;
        updateScoreTimer = 0f;

    }

    public void scoreGroupAnimationZoomIn(float time, Boolean correct) {

        if (correct) {
            RepeatAction yellowGroups_Repeat = new RepeatAction();
            yellowGroups_Repeat.setAction(Actions.sequence(
                    Actions.scaleTo(1f, 1f, time),
                    Actions.scaleTo(1.2f, 1.2f, time / 1f),
                    Actions.scaleTo(1f, 1f, time / 2f)
            ));
            yellowGroups_Repeat.setCount(1);
            scoreGroup.addAction(yellowGroups_Repeat);
        }
        else {
            RepeatAction yellowGroups_Repeat = new RepeatAction();
            yellowGroups_Repeat.setAction(Actions.sequence(
                    Actions.scaleTo(1f, 1f, time / 2f),
                    Actions.scaleTo(1.2f, 1.2f, time / 1f),
                    Actions.scaleTo(1f, 1f, time / 2f)
            ));
            yellowGroups_Repeat.setCount(1);
            scoreGroup.addAction(yellowGroups_Repeat);
        }

    }

    public void wordButtonZoomInAnimation(Group parent) {

        RepeatAction zoomInOutAnimation_Repeat = new RepeatAction();
        zoomInOutAnimation_Repeat.setAction(Actions.sequence(
                Actions.scaleTo(1f, 1f, 0.1f),
                Actions.scaleTo(1.01f, 1.01f, 0.2f),
                Actions.scaleTo(1f, 1f, 0.1f)
        ));
        zoomInOutAnimation_Repeat.setCount(1);
        parent.addAction(zoomInOutAnimation_Repeat);
    }

    public void shakeSmasherIconAnimation() {
        commonSmasherIconImage.addAction(Actions.repeat(3, Actions.sequence(Actions.rotateBy(15, 0.5f), Actions.rotateBy(-15, 0.5f))));
    }

    /*this function adds the given words into the edu bank*/
    public void addWordsInEduBank(Array<WordBoxDTO> wordDroppedArray) {
        for (int j = 0; j < wordDroppedArray.size; j++) {
            ObjectMaster pm = GameDbProvider.getInstance().getObjectMasterController().getDetailForEdubank(wordDroppedArray.get(j).getWordData().getId());
            UserDBProvider.getInstance().getEdubankController().insertEntityIntoEdubank(pm);
        }
    }

    public void callDemoScreenForTiles() {
        tilesDemoShown = true;
        launcher.preferences.putBoolean("tilesDemoShown", tilesDemoShown).flush();

        ThemeLauncher.getInstance().pause = true;

        demoDialog = new Dialog("", skin) {
            @Override
            public float getPrefWidth() {
                return Gdx.graphics.getWidth();
            }

            @Override
            public float getPrefHeight() {
                return Gdx.graphics.getHeight();
            }

            @Override
            protected void result(Object object) {
                ThemeLauncher.getInstance().pause = false;
            }
        };
        demoDialog.setBackground(new Image(launcher.pixmapTranslucentGreyBgDrawable).getDrawable());
        demoDialog.setMovable(false);
        demoDialog.show(demoStage);
        demoStage.addActor(demoDialog);
        // collect the word buttons whose category matches the second bucket
        for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
            if (wordBoxObject.getWordBox(i).getWordData().getCategoryName().equalsIgnoreCase(bucketObject[1].getBucketLanguageName())) {
                demoButtons.add(wordBoxObject.getWordBox(i));
            }
        }

        // For tutorial
        //displaying ist word button
        demoStageForButtons.addActor(demoButtons.get(0).getGroup());

        // For tutorial
        //hand image
        Image handUpImage = ThemeLauncher.getInstance().handUpImage;
        handUpImage.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 8f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 12f);
        handUpImage.setPosition(demoButtons.get(0).getWordBoxButton().getX() + demoButtons.get(0).getWordBoxButton().getWidth() / 3f, demoButtons.get(0).getWordBoxButton().getY() - demoButtons.get(0).getWordBoxButton().getHeight() * 1.2f);
        demoStageForButtons.addActor(handUpImage);

        Label tapHereLabel = EvWidget.getInstance().createTextlabel(skin, StaticObjectProvider.getInstance().getAppMessageController().getValue("msgHelpHowToPlay1"), "arialblack", Color.WHITE, 0.28f, Align.center);
        tapHereLabel.setSize(EvConstant.SCREEN_GRAPHICS_WIDTH / 2.5f, EvConstant.SCREEN_GRAPHICS_HEIGHT / 10f);
        tapHereLabel.setPosition(handUpImage.getX() - tapHereLabel.getWidth() / 2.2f + handUpImage.getWidth() / 2f, handUpImage.getY() - handUpImage.getHeight() * 1.08f);
        demoStageForButtons.addActor(tapHereLabel);

        demoTouchedButtons.add(demoButtons.get(0));
        for (int i = 0; i < demoButtons.size; i++) {
            demoButtons.get(i).getWordBoxButton().addListener(new InputListener() {
                // called when a demo word button is touched down
                @Override
                public boolean touchDown(InputEvent event, float InputEventX, float InputEventY, int pointer, int button) {
                    //find out the index of button in button array which is touched by user
                    int index = 0;
                    for (int js = 0; js < demoButtons.size; js++) {
                        if (demoButtons.get(js).getWordBoxButton().equals(event.getListenerActor())) {
                            index = js;
                            break;
                        }
                    }
                    // only react to the button that is next in order
                    if ((index + 1) == demoTouchedButtons.size) {
                        demoButtons.get(index).getGreenBg().setVisible(true);
                        //add the touched button to the touched list
                        demoTouchedButtons.add(demoButtons.get(index));
                        // Add next button and move the hand to it
                        if ((index + 1) < demoButtons.size) {
                            demoStageForButtons.addActor(demoButtons.get(index + 1).getGroup());
                            //move the hand and the text label to the next button
                            handUpImage.setPosition(demoButtons.get(index + 1).getWordBoxButton().getX() + demoButtons.get(index + 1).getWordBoxButton().getWidth() / 3f, demoButtons.get(index + 1).getWordBoxButton().getY() - demoButtons.get(index + 1).getWordBoxButton().getHeight() * 1.2f);
                            tapHereLabel.setPosition(handUpImage.getX() - tapHereLabel.getWidth() / 2.2f + handUpImage.getWidth() / 2f, handUpImage.getY() - handUpImage.getHeight() * 1.28f);
                        }

                        if ((index + 1) == demoButtons.size) {
                            //removing the hand and the label from the stage
                            demoStageForButtons.getActors().removeValue(handUpImage, true);
                            demoStageForButtons.getActors().removeValue(tapHereLabel, true);
                            callDemoScreenForBucket();
                        }
                    }
                    return true;
                }
            });
        }

    }
}
