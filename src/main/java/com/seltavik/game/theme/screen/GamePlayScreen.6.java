package com.seltavik.game.theme.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.screen.AbstractScreen;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.sprites.Board;
import com.seltavik.game.theme.sprites.Bucket;
import com.seltavik.game.theme.sprites.ButtonFeature;
import com.seltavik.game.theme.sprites.LabelForContainer;
import com.seltavik.game.theme.sprites.WordBox;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class GamePlayScreen extends AbstractScreen implements Screen,
		InputProcessor, DialogDismiss, GdxCall {
	private Stage stage;
	private ShapeRenderer shapeRenderer;
	private Stage dialogueStage;
	private Dialog peekABooDialog;
	private Bucket[] bucketObject;
	private Board[] boardObject;
	private LabelForContainer[] labelObject;
	private Array<WordBoxDTO> touchButtons;
	private Skin skin;
	private boolean removeWordBoxFromStage = false;
	private boolean wrongCollectionSound = false;
	private boolean rightCollectionSound = false;
	private WordBox wordBoxObject;
	private boolean boxTogetherAnimationStarted = false;
	private ButtonFeature smasherWeaponButtonObject;
	private ButtonFeature collectRightJokerWeaponButtonObject;
	private boolean startSmasherWeaponAnimation = false;
	private int peekABooBucketIndex = -1;
	private float BUCKET_WIDTH;
	private float BUCKET_HEIGHT;
	private int userScore = 0;
	private float removeWordBoxTimer = 0;
	private Table smasherWeaponTable;
	private Table collectRightJokerWeaponTable;
	private Button wordBoxTimerButton;


	public void WordsInBucketMovementAnimation(Bucket bucketToGo,
			Array<WordBoxDTO> wordBoxes) {
		makeObjectsTouchDisabled();
		wordBoxTimerButton.setVisible(false);
		boxTogetherAnimationStarted = true;
		removeWordBoxTimer = 0;
		for (int i = 0; i < wordBoxes.size; i++) {
			wordBoxes.get(i).getGroup().setOrigin(
					wordBoxes.get(i).getWordBoxButton().getX()
							+ (wordBoxes.get(i).getWordBoxButton().getWidth() / 2),
					wordBoxes.get(i).getWordBoxButton().getY()
							+ wordBoxes.get(i).getWordBoxButton().getHeight()
							/ 2);
			wordBoxes.get(i).getGroup()
					.addAction(
							Actions.sequence(
									Actions.rotateTo(-90, 0.5f),
									Actions.parallel(Actions
											.moveTo(
													bucketToGo.getBucket()
															.getX()
															- wordBoxes.get(i)
																	.getGroup()
																	.getOriginX()
															+ (bucketToGo
																	.getBucket()
																	.getWidth() / 2),
													bucketToGo.getBucket()
															.getY()
															+ (bucketToGo
																	.getBucket()
																	.getHeight() / 1.5f)
															- wordBoxes.get(i)
																	.getGroup()
																	.getOriginY(),
													1.5f)),
									Actions.fadeOut(0.5f)));
		}

		if (wordBoxes.size == 1) {
			if (wordBoxes.get(0).getWordData().getCategoryName()
					.equals(bucketToGo.getBucketLanguageName())) {
				bucketToGo.runParticleEffectForGoodies();
				userScore = userScore + 200;
				scoreStarFlyingAnimation(bucketToGo.getBucket().getX(),
						bucketToGo.getBucket().getY(), bucketToGo.getBucket()
								.getWidth(),
						bucketToGo.getBucket().getHeight(), "+200",
						ThemeLauncher.getInstance().darkGreenColor, userScore,
						2, true);
				System.out.print("Correct");
				addWordsInEduBank(wordBoxes);
				rightCollectionSound = true;

			} else {
				userScore = userScore - 100;
				scoreStarFlyingAnimation(bucketToGo.getBucket().getX(),
						bucketToGo.getBucket().getY(), bucketToGo.getBucket()
								.getWidth(),
						bucketToGo.getBucket().getHeight(), "-100",
						ThemeLauncher.getInstance().redColor, userScore, 2,
						true);
				System.out.print("Incorrect");
				addWordsInEduBank(wordBoxes);
				wrongCollectionSound = true;
			}
		} else if (wordBoxes.size > 1) {
			if (wordBoxes.get(0).getWordData().getCategoryName()
					.equals(bucketToGo.getBucketLanguageName())) {
				int chainCorrectCollectionScore = 0;
				float multiplier = 1;
				bucketToGo.runParticleEffectForGoodies();
				for (int j = 0; j < wordBoxes.size; j++) {
					chainCorrectCollectionScore = (int) (chainCorrectCollectionScore + (200 * multiplier));
					multiplier = (float) (multiplier + 0.5);
				}
				userScore = userScore + chainCorrectCollectionScore;
				scoreStarFlyingAnimation(bucketToGo.getBucket().getX(),
						bucketToGo.getBucket().getY(), bucketToGo.getBucket()
								.getWidth(),
						bucketToGo.getBucket().getHeight(),
						"+" + chainCorrectCollectionScore,
						ThemeLauncher.getInstance().darkGreenColor, userScore,
						2, true);
				addWordsInEduBank(wordBoxes);
				rightCollectionSound = true;
			} else {
				userScore = userScore - wordBoxes.size * 100;
				scoreStarFlyingAnimation(bucketToGo.getBucket().getX(),
						bucketToGo.getBucket().getY(), bucketToGo.getBucket()
								.getWidth(),
						bucketToGo.getBucket().getHeight(),
						"-" + wordBoxes.size * 100,
						ThemeLauncher.getInstance().redColor, userScore, 2,
						true);
				addWordsInEduBank(wordBoxes);
				wrongCollectionSound = true;
			}
		}
		removeWordBoxFromStage = true;
	}
	
	public void drawLineBetweenBoxes(WordBoxDTO firstBox,
			WordBoxDTO secondBox, Color lineColor) {
		Gdx.gl.glLineWidth(EvConstant.SCREEN_GRAPHICS_WIDTH / 50.0f);
		shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		shapeRenderer.setColor(lineColor);
		shapeRenderer.line(
				firstBox.getWordBoxButton().getX()
						+ firstBox.getWordBoxButton().getWidth() / 2, firstBox
						.getWordBoxButton().getY()
						+ firstBox.getWordBoxButton().getHeight() / 2,
				secondBox.getWordBoxButton().getX()
						+ secondBox.getWordBoxButton().getWidth() / 2,
				secondBox.getWordBoxButton().getY()
						+ secondBox.getWordBoxButton().getHeight() / 2);
		shapeRenderer.end();
	}

	public void makeObjectsTouchDisabled() {
		for (int i = 0; i < 3; i++) {
			bucketObject[i].getBucket().setTouchable(Touchable.disabled);
		}
		for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
			wordBoxObject.getWordBox(i).getGroup()
					.setTouchable(Touchable.disabled);
		}
	}

	public void makeObjectsTouchEnabled() {
		for (int i = 0; i < 3; i++) {
			if (bucketObject[i] != null)
				bucketObject[i].getBucket().setTouchable(Touchable.enabled);
		}
		for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
			if (wordBoxObject.getWordBox(i).getWordBoxButton() != null)
				wordBoxObject.getWordBox(i).getGroup()
						.setTouchable(Touchable.enabled);
		}
		collectRightJokerWeaponButtonObject.getGroup().setTouchable(
				Touchable.enabled);
	}

	public Boolean checkAllLinkedBoxesCorrect(Array<WordBoxDTO> touchButtons) {
		if (touchButtons.size >= 1) {
			String bucketName = touchButtons.get(0).getWordData()
					.getCategoryName();
			for (int i = 0; i < touchButtons.size; i++) {
				if (!touchButtons.get(i).getWordData().getCategoryName()
						.equals(bucketName)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	public void creationOfBucket(Texture bucketTexture, Bucket bucket,
			Board box, LabelForContainer label, String bucketName,
			float xPositionOfBucket, String bucketImageName,
			ClickListener clickListener, int bucketSequenceNum) {
		Bucket bucketObject = new Bucket(bucketTexture, bucketName,
				xPositionOfBucket, BUCKET_WIDTH, BUCKET_HEIGHT,
				bucketImageName, clickListener);
		Board boardObject = new Board(skin,
				EvConstant.SCREEN_GRAPHICS_WIDTH / 100.0f);
		boardObject.attachBoardToBucket(bucketObject.getBucket(),
				EvConstant.SCREEN_GRAPHICS_WIDTH / (float) 3.5,
				EvConstant.SCREEN_GRAPHICS_HEIGHT / (float) 10, (float) 2.5);
		LabelForContainer labelObject;

		if (EvConstant.SCREEN_GRAPHICS_WIDTH <= 720)
			labelObject = new LabelForContainer(skin, "arialblackBold",
					bucketName, 0.4f, 5, Color.WHITE,
					EvCommon.getInstance().getPropotionateFontFactor(5),
					EvCommon.getInstance().getPropotionateFontFactor(10));

		else if (EvConstant.SCREEN_GRAPHICS_WIDTH > 720
				&& EvConstant.SCREEN_GRAPHICS_WIDTH <= 1080)
			labelObject = new LabelForContainer(skin, "arialblackBold",
					bucketName, 0.38f, 5, Color.WHITE,
					EvCommon.getInstance().getPropotionateFontFactor(5),
					EvCommon.getInstance().getPropotionateFontFactor(10));

		else
			labelObject = new LabelForContainer(skin, "arialblackBold",
					bucketName, 0.36f, 5, Color.WHITE,
					EvCommon.getInstance().getPropotionateFontFactor(5),
					EvCommon.getInstance().getPropotionateFontFactor(10));

		labelObject.attachLabelToContainer(boardObject.getBoardButton(),
				ThemeLauncher.getInstance().bucketStandTexture);
		stage.addActor(boardObject.getBoardButton());
		stage.addActor(bucketObject.getBucket());
		this.bucketObject[bucketSequenceNum] = bucketObject;
		this.boardObject[bucketSequenceNum] = boardObject;

		this.labelObject[bucketSequenceNum] = labelObject;
	}

	public void moveSingleCorrectWordIntoBucketAfterSmasherWeapon() {
		touchButtons.clear();
		for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
			if (wordBoxObject.getWordBoxes().get(i).getBrickDelusionStatus() == 1) {
				touchButtons.add(wordBoxObject.getWordBox(i));
				break;
			}
		}

		String bucketName = touchButtons.get(0).getWordData().getCategoryName();
		for (int i = 0; i < 3; i++) {
			if (bucketObject[i].getBucketLanguageName().equals(bucketName)) {
				WordsInBucketMovementAnimation(bucketObject[i], touchButtons);
				smasherWeaponButtonObject.getGroup().setTouchable(
						Touchable.enabled);
			}
		}
	}

	public void startWordsInBucketMovementAnimation(Bucket bucket) {
		if (checkAllLinkedBoxesCorrect(touchButtons)) {
			WordsInBucketMovementAnimation(bucket, touchButtons);
		}
	}

	public void startSmasherWeaponAnimation() {
		for (int i = 0; i < wordBoxObject.getWordBoxes().size; i++) {
			if (wordBoxObject.getWordBox(i).getBrickDelusionStatus() != 0) {
				smasherWeaponButtonObject.getGroup().setTouchable(
						Touchable.disabled);
				dracoinDeductionAnimation(
						smasherWeaponButtonObject.getGroup(),
						smasherWeaponTable, "Ice Breaker");
				startSmasherWeaponAnimation = true;
				break;
			} else {
				if (i == wordBoxObject.getWordBoxes().size - 1)
					launcher.showToast(StaticObjectProvider.getInstance()
							.getAppMessageController().getValue("msgNoIcicles"));
			}
		}
	}

	public void callCollectRightJokerWeapon() {
		touchButtons.clear();
		collectRightJokerWeaponButtonObject.getGroup().setTouchable(
				Touchable.disabled);
		int randomNumberForTheWordBox = generateRandomNumberForButtons();
		if (randomNumberForTheWordBox != 100) {
			dracoinDeductionAnimation(
					collectRightJokerWeaponButtonObject.getGroup(),
					collectRightJokerWeaponTable, "Wildcard Joker");
			touchButtons.add(wordBoxObject.getWordBox(randomNumberForTheWordBox));
			String bucketName = touchButtons.get(0).getWordData()
					.getCategoryName();
			for (int i = 0; i < 3; i++) {
				if (bucketObject[i].getBucketLanguageName().equals(bucketName)) {
					WordsInBucketMovementAnimation(bucketObject[i],
							touchButtons);
					break;
				}
			}
		}
	}

	public void startPeekABooWeaponAnimation() {
		if (wordBoxObject.getWordBoxes().size > 0) {
			ThemeLauncher.getInstance().pause = true;
			peekABooBucketIndex = -1;
			Label peekABooLabel = EvWidget.getInstance().createTextlabel(skin,
					"Choose one correct bucket", "arialblackBold",
					Color.WHITE, 0.6f, Align.center);
			Table peekABooTable = new Table();
			peekABooTable.top();
			Table labelTable = new Table();
			EvWidget.getInstance().AddActorToTable(labelTable, peekABooLabel,
					0.6f, 0.3f, 0.2f, 0.2f, 0.2f, 0.2f, Align.center | Align.top);
			EvWidget.getInstance().AddActorToTable(peekABooTable, labelTable);
			dialogueStage.clear();
			dialogueStage.addActor(peekABooTable);

			peekABooDialog = new Dialog("", skin) {
				@Override
				public float getPrefHeight() {
					return Gdx.graphics.getHeight();
				}

				@Override
				public float getPrefWidth() {
					return Gdx.graphics.getWidth();
				}

				@Override
				protected void result(final Object object) {
					ThemeLauncher.getInstance().pause = false;
				}
			};

			peekABooDialog.setBackground(new Image(
					launcher.pixmapTranslucentGreyBgDrawable).getDrawable());
			peekABooDialog.getContentTable().add(peekABooTable).expand()
					.fill();
			peekABooDialog.setMovable(false);
			peekABooDialog.show(dialogueStage);
			dialogueStage.addActor(peekABooDialog);

			createDialogBuckets();

			peekABooDialog.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					if (peekABooDialog != null) {
						ThemeLauncher.getInstance().pause = false;
						peekABooDialog.hide();
						peekABooDialog.remove();
						peekABooDialog.cancel();
						peekABooDialog = null;
					}
				}
			});
		}
	}

	public void createDialogBuckets() {
		for (int i = 0; i < 3; i++) {
			dialogueStage.addActor(boardObject[i].getBoardButton());
			dialogueStage.addActor(bucketObject[i].getBucket());
		}
	}

	public void vibrateCorrectButtonsAfterUsingPeekABooWeapon(Group peekABooGroup,Table peekABooTable,String weaponName) {
		Array<WordBoxDTO> correctButtons = new Array<WordBoxDTO>();
		for (int j = 0; j < wordBoxObject.getWordBoxes().size; j++) {
			if (wordBoxObject.getWordBox(j)
					.getWordData()
					.getCategoryName()
					.equals(bucketObject[peekABooBucketIndex]
							.getBucketLanguageName())
					&& wordBoxObject.getWordBox(j).getBrickDelusionStatus() == 0) {
				correctButtons.add(wordBoxObject.getWordBox(j));
			}
		}
		if (correctButtons.size > 0) {
			dracoinDeductionAnimation(peekABooGroup,
					peekABooTable, weaponName);
		} else
			launcher.showToast(StaticObjectProvider.getInstance()
					.getAppMessageController().getValue("msgBucketFilled"));
		animationToVibrateButtons(correctButtons);

	}

	public void animationToVibrateButtons(Array<WordBoxDTO> correctButtons) {
		for (int k = 0; k < correctButtons.size; k++) {
			correctButtons
					.get(k)
					.getGroup()
					.addAction(
							Actions.repeat(
									2,
									Actions.sequence(
											Actions.moveBy(
													0,
													correctButtons.get(k)
															.getWordBoxButton()
															.getHeight() / 2,
													0.5f),
											Actions.moveBy(
													0,
													-correctButtons.get(k)
															.getWordBoxButton()
															.getHeight() / 2,
													0.5f))));
		}
	}

	}
