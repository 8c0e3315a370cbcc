/*
 * Shows one trivia question in a modal dialog and reports the outcome through DialogDismiss. The
 * constructor fetches a qualifier entity, keeps its text-only premium clues, then loads the
 * textures, fetches them and builds the layout in that order. The layout shows the prime clues as
 * the question, two booster buttons and one option per position, with the correct name placed at a
 * random position and each option paired with a hidden right or wrong symbol. A single click
 * listener dispatches on the button's name: an answer shows its symbol and, after a short delay,
 * finishes the dialog and calls back with the click type, while the Halve It and Premium boosters
 * spend stored balances to blank two wrong options or reveal another clue. A correct answer also
 * marks the entity used and adds it to the edubank.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.super_theme.pojo.QualifierDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InternalTriviaDialog extends AbstractDialog {

    /**
     * Supplies the background drawable, the sounds and the analytics calls.
     */
    private GdxLauncher launcher;
    /**
     * Receives "internalTriviaCorrectClick" or "internalTriviaIncorrectClick" once the dialog has
     * finished.
     */
    private DialogDismiss dialogDismiss;
    /**
     * Source of the question clues, the correct option, the premium clues and the id used for
     * wrong options and for marking the entity used.
     */
    private QualifierDetail qualifierDetail;
    /**
     * Consumed from the front, one per Premium click, so clues are revealed in their stored order.
     */
    private List<String> premiumClues = new ArrayList<>();
    /**
     * Indexed by option position, since getOptionButton is called in position order; Halve It
     * blanks two entries here and a blank text marks an option that can no longer be chosen.
     */
    private List<Label> optionLabels = new ArrayList<>();
    /**
     * Indexed like optionLabels; only the image at rightAnswerPosition uses the right-answer
     * texture.
     */
    private List<Image> symbolImages = new ArrayList<>();
    /**
     * Set once in getContainerTable to a value from 0 to 3.
     */
    private int rightAnswerPosition;
    private Label questionLabel, halveItLabel, premiumClueLabel;
    private Image halveItImage, premiumClueImage;
    private Texture bgTexture, questionBgTexture, optionsCellTexture, rightAnswerTexture, wrongAnswerTexture;
    private Texture halveItTexture, halveItDisableTexture, premiumTexture, premiumDisableTexture;
    /**
     * answerGiven blocks every click from the first answer until the dialog closes; halveItCalled
     * limits Halve It to one use per dialog.
     */
    private boolean answerGiven = false, halveItCalled = false;

    public InternalTriviaDialog(GdxLauncher launcher, Stage stage, Skin skin, AbstractScreen screen, DialogDismiss dialogDismiss) {
        super(skin);
        this.launcher = launcher;
        this.dialogDismiss = dialogDismiss;
        launcher.setEvent("Internal Trivia Page");
        // Fetched before any layout code runs, because both the clue filter below and
        // getContainerTable read it.
        qualifierDetail = GameDbProvider.getInstance().getQualifierDetailController().getEntityForTrivia();
        // only text clues: qualifier images are not shown in the dialog
        for (String clue : qualifierDetail.getPremiumClue()) {
            if (!clue.contains(".jpg") && !clue.contains(".png")) {
                premiumClues.add(clue);
            }
        }
        // The order matters: textures must be loaded before initializeAssets fetches them, and
        // fetched before postAssetLoading builds images from them.
        loadAssets();
        initializeAssets();
        postAssetLoading();
    }

    @Override
    protected void loadAssets() {
        // Each path is the folder plus a file name looked up by key, and initializeAssets must
        // rebuild exactly the same path for every key to get the texture back.
        assetManager.load("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviabg"), Texture.class);
        assetManager.load("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviaquestionbg"), Texture.class);
        assetManager.load("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviaoptionscell"), Texture.class);
        assetManager.load("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviarightanswer"), Texture.class);
        assetManager.load("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviawronganswer"), Texture.class);
        assetManager.load("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviahalveit"), Texture.class);
        assetManager.load("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviahalveitdisable"), Texture.class);
        assetManager.load("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviapremium"), Texture.class);
        assetManager.load("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviapremiumdisable"), Texture.class);
        // finishLoading blocks until all nine textures are loaded, so the constructor does not
        // return before then.
        assetManager.finishLoading();
    }

    @Override
    protected void initializeAssets() {
        bgTexture = assetManager.get("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviabg"), Texture.class);
        // Linear filtering smooths each texture when the layout scales it.
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        questionBgTexture = assetManager.get("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviaquestionbg"), Texture.class);
        questionBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        optionsCellTexture = assetManager.get("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviaoptionscell"), Texture.class);
        optionsCellTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        rightAnswerTexture = assetManager.get("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviarightanswer"), Texture.class);
        rightAnswerTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        wrongAnswerTexture = assetManager.get("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviawronganswer"), Texture.class);
        wrongAnswerTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        halveItTexture = assetManager.get("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviahalveit"), Texture.class);
        halveItTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        halveItDisableTexture = assetManager.get("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviahalveitdisable"), Texture.class);
        halveItDisableTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        premiumTexture = assetManager.get("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviapremium"), Texture.class);
        premiumTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        premiumDisableTexture = assetManager.get("Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviapremiumdisable"), Texture.class);
        premiumDisableTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }

    @Override
    protected void postAssetLoading() {
        // The translucent grey background covers the whole screen behind the dialog.
        setBackground(launcher.pixmapTranslucentGreyBgDrawable);
        Table container = new Table();
        container.setFillParent(true);
        container.center();
        EvWidget.getInstance().AddActorToTable(container, getContainerTable(), 1.1f, 1.25f);
        // The centred container fills the dialog's content table.
        getContentTable().add(container).expand().fill();
    }

    private Table getContainerTable() {
        Table containerTable = new Table();
        containerTable.setBackground(new Image(bgTexture).getDrawable());
        containerTable.top();

        StringBuilder question = new StringBuilder();
        // Each prime clue becomes one line ending in a newline; premium clues are later appended
        // in the same format.
        for (String clue : qualifierDetail.getPrimeClue()) {
            question.append(getClueText(clue)).append("\n");
        }
        // Wrapped in a ScrollPane below so a long clue list scrolls inside the question area
        // instead of stretching it.
        questionLabel = EvWidget.getInstance().createTextlabel(skin, question.toString(), "arialblack", Color.BLACK, 0.3f, Align.center);
        Table questionTable = new Table();
        questionTable.setBackground(new Image(questionBgTexture).getDrawable());
        EvWidget.getInstance().AddActorToTable(questionTable, new ScrollPane(questionLabel), EvCommon.getInstance().getPropotionateHeight(20), EvCommon.getInstance().getPropotionateWidth(30), EvCommon.getInstance().getPropotionateHeight(20), EvCommon.getInstance().getPropotionateWidth(30));
        EvWidget.getInstance().AddActorToTable(containerTable, questionTable, 1.25f, 3.5f, EvCommon.getInstance().getPropotionateHeight(40), 0f, 0f, 0f, 2, Align.center);
        containerTable.row();

        Table boosterTable = new Table();
        // true builds the Halve It button and false the Premium button.
        EvWidget.getInstance().AddActorToTable(boosterTable, getBoosterButton(true), 9f, 16f);
        EvWidget.getInstance().AddSpaceToTable(boosterTable, 15f, 18f);
        EvWidget.getInstance().AddActorToTable(boosterTable, getBoosterButton(false), 9f, 16f);
        EvWidget.getInstance().AddActorToTable(containerTable, boosterTable, 1.25f, 12f, 2);
        containerTable.row();

        // MathUtils.random(3) is inclusive, giving 0, 1, 2 or 3.
        rightAnswerPosition = MathUtils.random(3);
        // Wrong options are consumed in list order, skipping the correct position; with
        // rightAnswerPosition 2, positions 0, 1 and 3 get entries 0, 1 and 2. The list needs at
        // least TRIVIA_OPTIONS_COUNT - 1 entries or get throws.
        List<String> wrongOptions = GameDbProvider.getInstance().getQualifierDetailController().getWrongOptionsForTrivia(qualifierDetail.getId());
        int wrongIndex = 0;
        for (int position = 0; position < EvConstant.TRIVIA_OPTIONS_COUNT; position++) {
            String name = position == rightAnswerPosition ? qualifierDetail.getName() : wrongOptions.get(wrongIndex++);
            EvWidget.getInstance().AddActorToTable(containerTable, getOptionButton(name, position), 1.5f, 13f);
            // The symbol is chosen per position and stays hidden until answer shows the one for
            // the tapped option.
            Image symbolImage = new Image(position == rightAnswerPosition ? rightAnswerTexture : wrongAnswerTexture);
            symbolImage.setVisible(false);
            symbolImages.add(symbolImage);
            EvWidget.getInstance().AddActorToTable(containerTable, symbolImage, 11f, 25f);
            containerTable.row();
            EvWidget.getInstance().AddSpaceToTable(containerTable, 1.25f, 64f, 2);
            containerTable.row();
        }
        return containerTable;
    }

    private String getClueText(String clue) {
        // Only the first "=" becomes ": " and every "@#@" becomes ", "; for example
        // "Capital=Paris@#@Lyon" becomes "Capital: Paris, Lyon".
        return clue.replaceFirst("=", ": ").replaceAll("@#@", ", ");
    }

    private Button getOptionButton(String name, int position) {
        Label optionLabel = EvWidget.getInstance().createTextlabel(skin, name, "arialblack", Color.BLACK, 0.3f, Align.center);
        optionLabels.add(optionLabel);
        // The name passed here is what the click listener switches on, so only the button at
        // rightAnswerPosition is handled as a correct answer.
        Button button = EvWidget.getInstance().createButton(skin, new Image(optionsCellTexture), optionLabel,
                position == rightAnswerPosition ? "internalTriviaCorrectClick" : "internalTriviaIncorrectClick", clickListener);
        // The position rides on the button so the listener can find the matching label and symbol.
        button.setUserObject(position);
        return button;
    }

    private Button getBoosterButton(boolean halveIt) {
        // The balance is read once at build time; click handlers re-read it before spending.
        int balance = UserDBProvider.getInstance().getPremiumController().getBalance(halveIt ? "Halve It" : "Premium");
        Label countLabel = EvWidget.getInstance().createTextlabel(skin, "" + balance, "arialblackBold", Color.BLACK, 0.3f, Align.topRight);
        Button button;
        if (halveIt) {
            halveItLabel = countLabel;
            // A zero balance only changes the image; the handler itself checks the balance again.
            halveItImage = new Image(balance > 0 ? halveItTexture : halveItDisableTexture);
            button = EvWidget.getInstance().createButton(skin, halveItImage, countLabel, "halveItClick", clickListener);
        } else {
            premiumClueLabel = countLabel;
            // Premium also shows as disabled when no text clue is left to reveal.
            premiumClueImage = new Image(balance > 0 && premiumClues.size() > 0 ? premiumTexture : premiumDisableTexture);
            button = EvWidget.getInstance().createButton(skin, premiumClueImage, countLabel, "premiumClueClick", clickListener);
        }
        return button;
    }

    private void answer(int position, String dismissType) {
        // Set before the delay so taps during the 1.5 seconds before closing are ignored.
        answerGiven = true;
        symbolImages.get(position).setVisible(true);
        // The delay keeps the symbol visible before closing; finish disposes the textures and then
        // the callback receives the click type.
        addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                finish();
                dialogDismiss.dismiss(dismissType);
            }
        })));
    }

    private ClickListener clickListener = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            if (answerGiven) {
                return;
            }
            // The listener actor is the button the listener was added to, whose name was set when
            // the button was created.
            String callingType = event.getListenerActor().getName();
            switch (callingType) {
                case "internalTriviaCorrectClick":
                    launcher.setEventWithParam("Crack_Internal_Trivia", qualifierDetail.getName());
                    launcher.rightAnswerSound();
                    // The entity is marked used and added to the edubank before the closing delay
                    // starts.
                    GameDbProvider.getInstance().getQualifierDetailController().updateEntityIsUsedStatus(qualifierDetail.getId());
                    UserDBProvider.getInstance().getEdubankController().insertEntityIntoEdubank(qualifierDetail);
                    answer((Integer) event.getListenerActor().getUserObject(), "internalTriviaCorrectClick");
                    break;
                case "internalTriviaIncorrectClick":
                    // Halve It never blanks the correct label, since it removes that label from
                    // its candidate list first.
                    int position = (Integer) event.getListenerActor().getUserObject();
                    // an option removed by Halve It can no longer be chosen
                    if (!optionLabels.get(position).getText().toString().equalsIgnoreCase("")) {
                        launcher.wrongAnswerSound();
                        answer(position, "internalTriviaIncorrectClick");
                    }
                    break;
                case "halveItClick":
                    int quantity = UserDBProvider.getInstance().getPremiumController().getBalance("Halve It");
                    // Only the first use in this dialog spends a unit; later taps do nothing even
                    // with balance left.
                    if (!halveItCalled && quantity > 0) {
                        halveItCalled = true;
                        launcher.popSoundClicked();
                        launcher.setEventWithParam("Selected Trivia Clues", "Halve It");
                        // A copy keeps optionLabels in position order; remove gets an int here, so
                        // it removes by index and drops the correct label.
                        List<Label> wrongLabels = new ArrayList<>(optionLabels);
                        wrongLabels.remove(rightAnswerPosition);
                        // After shuffling, the first two remaining labels are blanked; with four
                        // options, one wrong option is left next to the right one.
                        Collections.shuffle(wrongLabels);
                        wrongLabels.get(0).setText("");
                        wrongLabels.get(1).setText("");
                        UserDBProvider.getInstance().getPremiumController().updateBalance("Halve It", quantity - 1);
                        halveItLabel.setText("" + (quantity - 1));
                        // The button shows as disabled right away, whatever balance remains,
                        // because Halve It is spent for this dialog.
                        halveItImage.setDrawable(new Image(halveItDisableTexture).getDrawable());
                    }
                    break;
                case "premiumClueClick":
                    int balance = UserDBProvider.getInstance().getPremiumController().getBalance("Premium");
                    // Same two conditions that decide the button image in getBoosterButton.
                    if (balance > 0 && premiumClues.size() > 0) {
                        launcher.popSoundClicked();
                        launcher.setEventWithParam("Selected Trivia Clues", "Premium");
                        // remove(0) takes the oldest unrevealed clue and appends it as a new line
                        // after the current question text.
                        questionLabel.setText(questionLabel.getText() + getClueText(premiumClues.remove(0)) + "\n");
                        UserDBProvider.getInstance().getPremiumController().updateBalance("Premium", balance - 1);
                        premiumClueLabel.setText("" + (balance - 1));
                        // For example, balance 2 with one clue left: after the click the balance
                        // is 1 and no clue remains, so the button turns disabled.
                        if (balance - 1 == 0 || premiumClues.size() == 0) {
                            premiumClueImage.setDrawable(new Image(premiumDisableTexture).getDrawable());
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void finish() {
        // remove() goes through the override below, so finishing also disposes the textures.
        hide();
        clear();
        cancel();
        remove();
    }

    @Override
    public boolean remove() {
        // Disposing here ties texture cleanup to every path that removes the dialog from its
        // stage.
        dispose();
        return super.remove();
    }

    @Override
    protected void dispose() {
        bgTexture.dispose();
        questionBgTexture.dispose();
        optionsCellTexture.dispose();
        rightAnswerTexture.dispose();
        wrongAnswerTexture.dispose();
        halveItTexture.dispose();
        halveItDisableTexture.dispose();
        premiumTexture.dispose();
        premiumDisableTexture.dispose();
        // The asset manager is created in the AbstractDialog constructor and is owned by this
        // dialog alone.
        assetManager.dispose();
    }
}
