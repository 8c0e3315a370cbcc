/*
 * Runs one external trivia round. It picks a trivia entity, shows its clues as swipeable pages
 * with one indicator dot per page, offers two boosters (one blanks two wrong options, one reveals
 * another clue) and lays out TRIVIA_OPTIONS_COUNT answer buttons with the correct name at a random
 * slot. show() must load the textures before it builds any widget, and it must create the paged
 * scroll pane and the dot table before it stacks them together. Every button shares one
 * ClickListener that dispatches on the actor's name, and optionLabels and symbolImage are filled
 * in slot order so one index serves both. Picking an answer sets hideTrivia, and render() then
 * counts 3.3 seconds before it ends the screen toward the score card.
 */
package com.seltavik.game.ev.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.interfaces.GdxCall;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.GameDbProvider;
import com.seltavik.game.ev.utility.PagedScrollPane;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.theme.constant.ThemeConstant;
import com.seltavik.game.theme.utility.ThemeAlgo;
import com.seltavik.game.theme.utility.ThemeLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Implements DialogDismiss so the alert dialogs built here, which receive this screen as their
 * callback, can report their button tags to dismiss(String). Implements GdxCall for the video-ad
 * reward and interstitial callbacks.
 */
public class ExternalTriviaScreen extends AbstractScreen implements DialogDismiss,GdxCall {

	/**
	 * Set once an answer is picked. render() then accumulates hideTriviaTime until the exit fires,
	 * and while it is set the click handler ignores answers and boosters.
	 */
	private boolean hideTrivia = false;
	/**
	 * Blocks a second answer. Both answer branches check it before they do anything, and show()
	 * resets it.
	 */
	private boolean ansGiven = false;

	private Texture bgTexture;

	private Texture optionsBgTexture, optionRightTexture, optionWrongTexture;
	private Texture halveItTexture, premiumClueTexture, clueBgTexture, countLabelTexture;
	private Texture circleFilledTexture, circleUnfilledTexture;
	private Texture bonusClueStarTexture;

	private Label halveItLabel;
	private Label premiumClueLabel;
	/**
	 * Queue of clues not yet revealed. The premium booster reads and removes index 0, so the head
	 * is always the next clue to show.
	 */
	private List<String> premiumClues;

	//選択肢のラベル
	private ArrayList<Label> optionLabels;

	private Table tableBonusStar;
	private Texture questionBgTexture;
	/**
	 * Holds one page per clue in reveal order, so a page index equals the index of its dot in
	 * notifierTable and of its text in updatedCluesList.
	 */
	private PagedScrollPane scrollPane;
	/**
	 * Its children must all be Images, because updateNotifierTable casts every child to Image when
	 * it repaints the dots.
	 */
	private Table notifierTable;
	private int userScore;
	/**
	 * Slot of the correct option, from 0 to TRIVIA_OPTIONS_COUNT - 1. It also indexes
	 * optionLabels, which lets the halve-it branch drop the correct label before choosing which
	 * labels to blank.
	 */
	private int randomTrueAnsPos;
	/**
	 * Limits halve-it to one use for the lifetime of this screen instance; the field is never
	 * reset.
	 */
	private boolean halveItCalled = false;
	private boolean showTransitionDialog = false;
	private boolean showScoreCardScreen = false;
	private float hideTriviaTime = 0f;
	/**
	 * -1 means no scroll is pending. The premium-clue branch sets it to 0, and render() then waits
	 * just over half a second before it jumps to the last page.
	 */
	private float elapsedScrollTime = -1;
	private String clueBgColor;
	private Dialog alertDialog;
	/**
	 * Seconds since the back key was last handled. It debounces the key against
	 * EvConstant.KEYBACK_DELAY_TIME because isKeyPressed stays true across frames.
	 */
	private float keyBackTime = 0;
	private String congratulatoryStickerName;
	private String failureStickerName;
	private boolean showBonusClueStars = false;
	
	/**
	 * Right or wrong mark for each option slot, created hidden and in the same order as
	 * optionLabels, so the matching index reveals it after a click.
	 */
	private List<Image> symbolImage =new ArrayList<Image>();
	// textures of the clues that show an image, made here from the unpacked files and disposed with the screen
	private List<Texture> clueImageTextures = new ArrayList<Texture>();
	/**
	 * Every clue shown so far: the prime clues first, then each premium clue as it is revealed.
	 * Its last index is the page and dot of the newest clue.
	 */
	private List updatedCluesList =new ArrayList();


	public ExternalTriviaScreen(GdxLauncher app) {
		super(app);
	}

	@Override
	public void show() {
		if(ThemeLauncher.getInstance().level1)
			EvActions.getInstance().setScreenEndAction(ExternalTriviaScreen.this, launcher,stage, GdxLauncher.STATE.SCORECARDSCREEN, EvConstant.SCREEN_FADEOUT_ANIMATION_TIME);
		launcher.setEvent("External Trivia Page");
		launcher.showfeaturedApp(false);

		// The colour name becomes part of an asset path in both loadAssets and initializeAssets,
		// so it has to be chosen before either runs.
		initializeRandomIconBgColor();
		loadAssets();						
		initializeAssets();
		// The chosen entity is stored on the launcher. Everything after this line reads its clues,
		// image, name and id through launcher.objectMaster, so this call must precede the layout.
		launcher.objectMaster = GameDbProvider.getInstance().getObjectMasterController().getEntityForTrivia(launcher);
		premiumClues = launcher.objectMaster.getPremiumClue();

		Table container = new Table();
		container.setFillParent(true);
		createScrollPane(0.25f, false, false);
		List<String> primeCluesList = launcher.objectMaster.getPrimeClue();

		//API call for external trivia image
		if (!launcher.objectMaster.getImage().equalsIgnoreCase(EvConstant.BLANK_IMAGE_IDENTIFIER)) {
			// Asks the platform side to fetch the entity's image under its own file name, tagged
			// as an external-trivia request. The blank identifier skips the request.
			launcher.androidCall.getUrlImage("http://images.example/game_images/" + launcher.objectMaster.getImage(), launcher.objectMaster.getImage(),"typeExternalTrivia");
		}

		// Reads the stored score of the current level's slot in the episode. The slot is
		// (currentLevel - 1) % LEVEL_PER_EPISODE, so with, say, 10 levels per episode, level 13
		// maps to slot 2.
		userScore = UserDBProvider.getInstance().getEpisodeController()
				.getLevelScore(launcher.episode.getScore(), (launcher.episode.getCurrentLevel() - 1) % EvConstant.LEVEL_PER_EPISODE);

		showBonusClueStars=false;

		// Seeds the list with the prime clues so that premium clues appended later land at indices
		// after them, matching the page order.
		updatedCluesList.addAll(primeCluesList);

		// Runs after createScrollPane and before getClueWithNotifierTable: the pane must exist to
		// receive pages, and it must hold them before it is stacked.
		addPrimeCluesToScrollPane(primeCluesList);

		container.top();
		EvWidget.getInstance().AddSpaceToTable(container, 1, ThemeConstant.TRIVIA_CONSTRAINT.getHeaderHeightTextSpaceFactorFromTop(), 3);
		container.row();
		// One dot per prime clue, with the first filled because page 0 is showing. Premium clues
		// add their own dots later.
		notifierTable = getNotifierTable(primeCluesList.size());
		EvWidget.getInstance().AddActorToTable(container,
				getClueWithNotifierTable(), ThemeConstant.TRIVIA_CONSTRAINT.getClueLayoutWithNotifierWidthFactor(), ThemeConstant.TRIVIA_CONSTRAINT.getClueLayoutWithNotifierHeightFactor(), 3);
		container.row();
		EvWidget.getInstance().AddSpaceToTable(container, ThemeConstant.TRIVIA_CONSTRAINT.getClueLayoutBottomSpaceWidthFactor(), ThemeConstant.TRIVIA_CONSTRAINT.getClueLayoutBottomSpaceHeightFactor(), 3);
		container.row();
		EvWidget.getInstance().AddActorToTable(
				container, getClueTable(), ThemeConstant.TRIVIA_CONSTRAINT.getClueGeneratorOptionsWidthFactor(), ThemeConstant.TRIVIA_CONSTRAINT.getClueGeneratorOptionsHeightFactor(), 3);
		container.row();
		EvWidget.getInstance().AddSpaceToTable(container, ThemeConstant.TRIVIA_CONSTRAINT.getClueGeneratorOptionsSpaceWidthFactor(), ThemeConstant.TRIVIA_CONSTRAINT.getClueGeneratorOptionsSpaceHeightFactor(), 3);
		container.row();
		// Appends the option rows straight into container, below the booster row, so it must come
		// after the rows above it have been added.
		createOptionsLayout(container);		
		// getRootTable stacks the header background behind container, so the question area image
		// sits under the clue pages.
		stage.addActor(getRootTable(container));
		Gdx.input.setInputProcessor(stage);

		// Keeps the back key inside the app so render() can use it to close dialogs; keyBackTime
		// restarts the debounce from zero for this showing.
		Gdx.input.setCatchBackKey(true);
		keyBackTime = 0;

		ansGiven = false;

		launcher.displayTriviaSound();
		launcher.showBannerAd(true, true);

		EvActions.getInstance().setScreenStartAction(stage, EvConstant.SCREEN_FADEIN_ANIMATION_TIME);
	}

	@Override
	public void initializeRandomIconBgColor() {
		// Picks one background colour name at random. The same value is then used for both the
		// load and the lookup of the circular booster background.
		clueBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
	}

	@Override
	public void loadAssets() {		
		// Stickers are drawn once per load, so the success and failure dialogs of this round use
		// the names fixed here.
		generateRandomStickers();		
		assetManager.load("Standard_component/EXTERNAL TRIVIA/"
				+ StaticObjectProvider.getInstance().getStandardComponentController()
				.getValue("externaltriviaoptionscell"), Texture.class);
		assetManager.load("Template/Icon/"	+ StaticObjectProvider.getInstance().getCommonElementController()
				.getValue("commonhalveiticon"), Texture.class);
		assetManager.load("Template/Icon/"
				+ StaticObjectProvider.getInstance().getCommonElementController()
				.getValue("commonpremiumclueicon"), Texture.class);
		assetManager.load("Standard_component/EXTERNAL TRIVIA/"	+ StaticObjectProvider.getInstance().getStandardComponentController()
				.getValue("externaltriviaquestionbg"), Texture.class);
		assetManager.load("Standard_component/EXTERNAL TRIVIA/"+ StaticObjectProvider.getInstance().getStandardComponentController()
				.getValue("externaltriviarightanswer"), Texture.class);
		assetManager.load("Standard_component/EXTERNAL TRIVIA/"	+ StaticObjectProvider.getInstance().getStandardComponentController()
				.getValue("externaltriviawronganswer"), Texture.class);			
		assetManager.load("Standard_component/INTERNAL TRIVIA/"	+ StaticObjectProvider.getInstance().getStandardComponentController()
				.getValue("internaltriviawhitecircle"), Texture.class);
		assetManager.load("Standard_component/INTERNAL TRIVIA/"+ StaticObjectProvider.getInstance().getStandardComponentController()
				.getValue("internaltriviayellowcircle"), Texture.class);		
		assetManager.load("Standard_component/EXTERNAL TRIVIA/"
				+ StaticObjectProvider.getInstance().getStandardComponentController()
				.getValue("externaltriviabg"), Texture.class);
		assetManager.load("Template/Icon/"	+ StaticObjectProvider.getInstance().getCommonElementController()
				.getValue("commoncountlabelicon"), Texture.class);						
		assetManager.load("Template/Background/Circular/"+clueBgColor, Texture.class);
		// Blocks until every queued texture is loaded. initializeAssets relies on this, because
		// each of its assetManager.get calls needs its asset already loaded.
		assetManager.finishLoading();
	}

	@Override
	public void initializeAssets() {

		// Each path here must be built from exactly the same folder and key as in loadAssets; the
		// lookup is by that path string. Every texture gets linear filtering for smoother scaling.
		optionsBgTexture = assetManager.get("Standard_component/EXTERNAL TRIVIA/"	+ 
				StaticObjectProvider.getInstance().getStandardComponentController().getValue("externaltriviaoptionscell"),Texture.class);					
		optionsBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		questionBgTexture = assetManager.get("Standard_component/EXTERNAL TRIVIA/" + 
				StaticObjectProvider.getInstance().getStandardComponentController().getValue("externaltriviaquestionbg"),Texture.class);					
		questionBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		optionRightTexture = assetManager.get("Standard_component/EXTERNAL TRIVIA/"	+ 
				StaticObjectProvider.getInstance().getStandardComponentController().getValue("externaltriviarightanswer"),Texture.class);					
		optionRightTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		optionWrongTexture = assetManager.get("Standard_component/EXTERNAL TRIVIA/"	+
				StaticObjectProvider.getInstance().getStandardComponentController().getValue("externaltriviawronganswer"),Texture.class);					
		optionWrongTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		halveItTexture = assetManager.get("Template/Icon/" + 
				StaticObjectProvider.getInstance().getCommonElementController().getValue("commonhalveiticon"), Texture.class);
		halveItTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		premiumClueTexture = assetManager.get("Template/Icon/"	+ 
				StaticObjectProvider.getInstance().getCommonElementController().getValue("commonpremiumclueicon"), Texture.class);
		premiumClueTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		countLabelTexture = assetManager.get("Template/Icon/" + 
				StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncountlabelicon"), Texture.class);
		countLabelTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);						

		// Uses clueBgColor as chosen in initializeRandomIconBgColor, so the loaded and looked-up
		// paths agree.
		clueBgTexture = assetManager.get("Template/Background/Circular/"+clueBgColor, Texture.class);
		clueBgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


		circleFilledTexture = assetManager.get(
				"Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviayellowcircle"),Texture.class);
		circleFilledTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		circleUnfilledTexture = assetManager.get(
				"Standard_component/INTERNAL TRIVIA/" + StaticObjectProvider.getInstance().getStandardComponentController().getValue("internaltriviawhitecircle"),Texture.class);
		circleUnfilledTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

		bgTexture = assetManager.get("Standard_component/EXTERNAL TRIVIA/"	+ 
				StaticObjectProvider.getInstance().getStandardComponentController().getValue("externaltriviabg"), Texture.class);
		bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	}

	/**
	 * Adds one centred page per clue in list order, which keeps page indices aligned with
	 * updatedCluesList and the dots.
	 */
	private void addPrimeCluesToScrollPane(List<String> primeCluesList) {
		for (int i = 0; i < primeCluesList.size(); i++) {			
			Table clueItemTable = new Table();
			clueItemTable.center();
			EvWidget.getInstance().AddActorToTable(clueItemTable, getSingleClueLabel(primeCluesList.get(i)), 1.6f, 4.6f);
			scrollPane.addPage(clueItemTable);
		}
	}

	private void generateRandomStickers() {
		congratulatoryStickerName = StaticObjectProvider.getInstance().getStandardComponentController().getRandomValue("stickercongratulatory");
		failureStickerName = StaticObjectProvider.getInstance().getStandardComponentController().getRandomValue("stickerfailure");
	}

	/**
	 * Builds one clue page: a heading label above a vertically scrolling value. A clue of the form
	 * key=value is split at its first '=', so "Capital=Paris" gives the heading "Capital" and the
	 * value "Paris", and "a=b=c" gives "a" and "b=c". Without '=' the heading is "Premium Clue"
	 * and the whole string is the value.
	 */
	private Button getSingleClueLabel(String clue) {
		String key="Premium Clue";
		String val=clue ;

		if(clue.contains("="))
		{
			key=clue.substring(0,clue.indexOf("="));
			val=clue.substring(clue.indexOf("=")+1);
		}

		Label labelKey = EvWidget.getInstance().createTextlabel(skin, key,
				"satanickNormal", Color.BLACK, 0.41f, Align.top);
		labelKey.setWrap(true);

		ScrollPane pane;
		// A value naming a .jpg or .png anywhere in its text is shown as an image read from the
		// app's external files folder instead of as text.
		if(val.contains(".jpg")||val.contains(".png")){
			Image image = null;
			try { 
				// Path layout: external storage, then /Android/data/<packageName>/files/<image
				// set>/<image name>. The image name comes from EvCommon.getImageName applied to
				// the value.
				Texture imgTexture = new Texture(Gdx.files.absolute(Gdx.files
						.getExternalStoragePath()
						+ "/Android/data/"
						+ launcher.packageName
						+ "/files/"
						+ ThemeLauncher.getInstance().getObjectMasterImageSet()
						+ "/"
						+ EvCommon.getInstance().getImageName(val)));
				// Kept so dispose() can free it; this texture is created here and not owned by the
				// asset manager.
				clueImageTextures.add(imgTexture);

				image = EvWidget.getInstance().createImage(imgTexture);
			} catch (Exception e) {
				// If the file cannot be read, the stack trace is printed and image stays null, so
				// the page shows an empty table instead of failing the whole screen.
				e.printStackTrace();
			}
			Table table=new Table();
			if (image != null)
			{
				EvWidget.getInstance().AddActorToTable(table, image, 5f, 9f);
			}

			pane = new ScrollPane(table);
		}else{

			// Text values pass through the theme's split routine, and any en dash is replaced with
			// a plain hyphen before the label is built.
			String valueText = ThemeLauncher.getInstance().splitTriviaValue(val);
			valueText = EvCommon.getInstance().replaceSpecialCharacter(valueText, "–", "-");
			Label labelVal = EvWidget.getInstance().createTextlabel(skin,valueText,
					"default-font", Color.BLACK, 0.32f, Align.center);	
			labelVal.setWrap(true);

			Table valueTable = new Table();	
			valueTable.pad(EvCommon.getInstance().getPropotionateWidth(5));
			valueTable.add(labelVal).expand().fill();	
			pane = new ScrollPane(valueTable);
		}

		// Forces vertical scrolling only, so long text scrolls inside the fixed clue area rather
		// than growing it.
		pane.setForceScroll(false, true);

		// The 150-character test counts the whole raw clue, heading and '=' included. For example,
		// a 160-character clue gets flick scrolling even if its value alone is shorter.
		if (clue.length() > 150) {
			pane.setFlickScroll(true);
		} else {
			pane.setFlickScroll(false);
		}
		pane.setOverscroll(false, false);

		Table tableVal = new Table();
		// Padding is a fraction of the design width: one fourteenth on one side and one eighteenth
		// on the other three, in AddActorToTable's argument order.
		EvWidget.getInstance().AddActorToTable(tableVal,
				pane, EvConstant.SCREEN_GRAPHICS_WIDTH/14f,EvConstant.SCREEN_GRAPHICS_WIDTH/18f,EvConstant.SCREEN_GRAPHICS_WIDTH/18f,EvConstant.SCREEN_GRAPHICS_WIDTH/18f);

		Table tableKey = new Table();
		tableKey.top();
		EvWidget.getInstance().AddActorToTable(tableKey,
				labelKey);

		// The heading table comes first and the value table second; the caller only adds the
		// result as a page and never reads these parts back.
		Button button = EvWidget.getInstance().createButton(skin, tableKey, tableVal);
		button.row();

		return button;
	}

	/**
	 * Builds one dot per clue with only index 0 filled. Bottom padding keeps the dots clear of the
	 * page content they overlay.
	 */
	private Table getNotifierTable(int size) {
		Table table = new Table();
		table.align(Align.bottom | Align.center);
		table.defaults().pad(1);
		table.pad(0, 0, EvCommon.getInstance().getPropotionateWidth(15), 0);

		for (int i = 0; i < size; i++) {
			EvWidget.getInstance().AddActorToTable(table,
					new Image(i == 0 ? circleFilledTexture : circleUnfilledTexture), 2,35f,58f);
		}

		return table;
	}

	//クルーのスクロールとページ表示を重ねる
	private Table getClueWithNotifierTable() {
		Table table = new Table();
		// Stacks the dots above the pages, so scrollPane and notifierTable must both be built
		// before this is called.
		table.stack(scrollPane, notifierTable).expand().fill();
		return table;
	}

	// halveItとPremiumClueのボタン
	private Table getClueTable() {
		Table table = new Table();	
		// Each booster's count starts as the stored balance converted to text. The click handler
		// later parses that label text back with Integer.parseInt, so the label must hold a plain
		// integer.
		EvWidget.getInstance().AddActorToTable(table,
				getButtonHalveIt(""+UserDBProvider.getInstance().getPremiumController().getBalance("Halve It") ),9f,16f);
		EvWidget.getInstance().AddSpaceToTable(table, 15,18);
		EvWidget.getInstance().AddActorToTable(table,
				getButtonPremiumClue(""+UserDBProvider.getInstance().getPremiumController().getBalance("Premium")),9f,16f);
		return table;
	}

	/**
	 * Fills TRIVIA_OPTIONS_COUNT rows. The correct name goes in the random slot and wrong names
	 * are taken from the list in order for the other slots. For example, with 4 slots and
	 * randomTrueAnsPos 2, slots 0 and 1 get wrong options 0 and 1, slot 2 gets the correct name
	 * and slot 3 gets wrong option 2. The list must therefore hold at least TRIVIA_OPTIONS_COUNT -
	 * 1 names.
	 */
	private void createOptionsLayout(Table container) {
		randomTrueAnsPos = new Random().nextInt(EvConstant.TRIVIA_OPTIONS_COUNT);
		optionLabels =new ArrayList<Label>();
		List<String> options = GameDbProvider.getInstance().getObjectMasterController().getWrongOptionsForTrivia(launcher.objectMaster.getId());
		String name = "";
		int i = 0;
		for (int j = 0; j < EvConstant.TRIVIA_OPTIONS_COUNT; j++) {
			if (j == randomTrueAnsPos) {
				name = launcher.objectMaster.getName();
			} else {
				name = options.get(i);
				i++;
			}
			
			container.row();
			// An empty table acts as a left spacer so that the option button and its mark line up
			// in the same row.
			EvWidget.getInstance().AddActorToTable(container, new Table(),
					13.32f, ThemeConstant.TRIVIA_CONSTRAINT.getOptionLayoutHeightFactor());
			
			EvWidget.getInstance().AddActorToTable(container, getOptionButton(name),
					ThemeConstant.TRIVIA_CONSTRAINT.getOptionLayoutWidthFactor(), ThemeConstant.TRIVIA_CONSTRAINT.getOptionLayoutHeightFactor());

			Image image;

			// The mark is chosen by comparing names without regard to case, not by slot, so any
			// option whose text equals the correct name gets the right-answer mark.
			if (name.equalsIgnoreCase(launcher.objectMaster.getName())) {
				image = new Image(optionRightTexture);
				EvWidget.getInstance().AddActorToTable(container, image, 8,11f,25f);
			} else {
				image = new Image(optionWrongTexture);
				EvWidget.getInstance().AddActorToTable(container, image, 8,11f,25f);
			}

			// Added in slot order and hidden until the player answers; the click handler reveals
			// the one at the clicked option's index.
			symbolImage.add(image);
			image.setVisible(false);

			container.row();
			EvWidget.getInstance().AddSpaceToTable(container, ThemeConstant.TRIVIA_CONSTRAINT.getOptionLayoutSpaceWidthFactor(), ThemeConstant.TRIVIA_CONSTRAINT.getOptionLayoutSpaceHeightFactor(), 3);
		}
	}

	private Table getRootTable(Table container) {
		Table tableRoot = new Table();
		tableRoot.setFillParent(true);
		tableRoot.setBackground(new Image(bgTexture).getDrawable());

		if(showBonusClueStars)
		{
		}
		// The header image is stacked first so it is drawn behind the container holding the clues,
		// boosters and options.
		tableRoot.stack(getUpperBGTable(), container).expand().fill();

		return tableRoot;
	}

	private Table getBonusStarTable() {
		Table table = new Table();
		table.setFillParent(true);
		table.align(Align.topRight);
		EvWidget.getInstance().AddSpaceToTable(table, 1, 20);
		table.row();
		EvWidget.getInstance().AddActorToTable(table,new Image(bonusClueStarTexture), 3f,5.25f);
		return table;
	}

	private Table getUpperBGTable() {
		Table table = new Table();
		table.setFillParent(true);
		table.top();
		EvWidget.getInstance().AddSpaceToTable(table, 1, ThemeConstant.TRIVIA_CONSTRAINT.getHeaderHeightSpaceFactorFromTop());
		table.row();
		// The header image spans the design width divided by 1.2, at the theme's header height,
		// below a spacer of the theme's top offset.
		EvWidget.getInstance().AddActorToTable(table, new Image(questionBgTexture),1.2f,ThemeConstant.TRIVIA_CONSTRAINT.getHeaderHeightFactor());
		return table;
	}

	private void	createScrollPane(float flingTime, boolean overscrollX, boolean overscrollY){
		// Each page change repaints the dots, so swiping and programmatic scrolls keep the
		// indicator in step with the visible page.
		PagedScrollPane.OnPageChangeListener pageChangeListener=new PagedScrollPane.OnPageChangeListener() {

			@Override
			public void onPageChange(int page) {
				updateNotifierTable(page);
			}
		};
		scrollPane=new PagedScrollPane(pageChangeListener, false) {
			@Override
			public void act(float delta) {
				super.act(delta);
			}
		};
		// The fling time and overscroll come from show(), which passes 0.25 seconds and no
		// overscroll on either axis.
		scrollPane.setFlingTime(flingTime);
		scrollPane.setOverscroll(overscrollX, overscrollY);
	}
	//現在のページの丸だけを塗りつぶす
	private void updateNotifierTable(int position) {
		// Fills only the dot at position and clears the others. New drawables are assigned on
		// every call, and a position past the last dot leaves all of them unfilled.
		Array<Actor> circles = notifierTable.getChildren();
		for (int i = 0; i < circles.size; i++) {
			Image image = (Image) circles.get(i);
			if (i == position) {
				image.setDrawable(new TextureRegionDrawable(
						new TextureRegion(circleFilledTexture)));
			} else {
				image.setDrawable(new TextureRegionDrawable(
						new TextureRegion(circleUnfilledTexture)));
			}
			image.setAlign(Align.top);
		}		
	}

	private SequenceAction getBounsClueAction() {
		SequenceAction sequenceAction = new SequenceAction();

		for (int i = 0; i < 7; i++) {
			sequenceAction.addAction(Actions.fadeIn(.7f));
			sequenceAction.addAction(Actions.fadeOut(.7f));
		}

		sequenceAction.addAction(Actions.run(new Runnable() {

			@Override
			public void run() {
				tableBonusStar.setVisible(false);
			}
		}));

		return sequenceAction;
	}

	private void AddBonusClue(int score, List primeClueList) {
		int size = primeClueList.size();
		int level =1;
		int firstLevelScore = ThemeAlgo.getInstance().getTargetScore(launcher.episode.getCurrentLevel());
		int score1 = firstLevelScore;

		for (int i = 1; score1 < score; i++) {

			if (firstLevelScore * 1.5 >= score) {
				if (size < level) {
					generateBonusClue(primeClueList);
					size++;
				}
				generateBonusClue(primeClueList);
				showBonusClueStars=true;
				score1 = (int) (firstLevelScore * (1 + 0.5 * (i + 1)));
			} else {
				if (size < level) {
					generateBonusClue(primeClueList);
				}
				break;
			}

		}

	}
	private void generateBonusClue(List primeClueList) {
		String val = GameDbProvider.getInstance().getObjectMasterController().getUncollectedPrimeClue(launcher.objectMaster.getPrimeClue());
		if (val != null && !val.equalsIgnoreCase("")) {
			primeClueList.add(val);
		}
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void render(float delta) {
		// Counts time for the back-key debounce on every frame, whether or not a dialog is open.
		keyBackTime += delta;		
		// Runs a scroll that a premium-clue reveal has requested, once more than 0.5 seconds have
		// passed.
		if (elapsedScrollTime != -1) {
			elapsedScrollTime += delta;
			if (elapsedScrollTime > .5f) {
				// Moving to the maximum x and snapping with scrollToPage lands on the last page,
				// which is the clue just added. Resetting to -1 makes this run once per reveal.
				scrollPane.setScrollX(scrollPane.getMaxX());
				scrollPane.scrollToPage();
				elapsedScrollTime = -1;
			}			
		}
		
		// Clears to a near-black grey before the stage acts and draws.
		Gdx.gl.glClearColor(0.08888889f, 0.08888889f, 0.08888889f,0.8f);		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(delta);
		stage.draw();

		// After an answer, waits 3.3 seconds so the mark and sticker can be seen, then starts the
		// fade to the score card. Clearing hideTrivia makes the end action fire only once.
		if (hideTrivia) {
			hideTriviaTime += delta;
			if (hideTriviaTime >= 3.3) {
				hideTriviaTime = 0;
				hideTrivia = false;				
				EvActions.getInstance().setScreenEndAction(ExternalTriviaScreen.this, launcher,stage, GdxLauncher.STATE.SCORECARDSCREEN, 0.37f);
			}
		}

		// The back key closes the in-app purchase dialog if one is open, and otherwise the booster
		// alert. With neither open it does nothing, and it is ignored until KEYBACK_DELAY_TIME has
		// passed since the last handling.
		if (Gdx.input.isKeyPressed(Keys.BACK) && keyBackTime > EvConstant.KEYBACK_DELAY_TIME) {
			keyBackTime = 0;			
			if (launcher.inAppDialog != null) {
				launcher.inAppDialog.hide();
				launcher.inAppDialog.clear();
				launcher.inAppDialog.cancel();
				launcher.inAppDialog.remove();
				launcher.inAppDialog = null;			
			} else if (alertDialog != null) {
				alertDialog.hide();
				alertDialog.clear();
				alertDialog.remove();
				alertDialog = null;
			}
		}
	}

	/**
	 * Builds one option button. Its label is appended to optionLabels in the order the slots are
	 * built, so the label index equals the slot index.
	 */
	private Button getOptionButton(String name) {
		Label labelOption = EvWidget.getInstance().createTextlabel(skin, name, 
				"arialblack", Color.BLACK, 0.26f, Align.center);
		optionLabels.add(labelOption);
		Table table=new Table();
		table.center();
		EvWidget.getInstance().AddActorToTable(table,labelOption);
		ScrollPane pane = new ScrollPane(table);
		Table tableOption = new Table();
		tableOption.center();
		EvWidget.getInstance().AddActorToTable(tableOption,
				pane, EvConstant.SCREEN_GRAPHICS_WIDTH/60f,EvConstant.SCREEN_GRAPHICS_WIDTH/28f,EvConstant.SCREEN_GRAPHICS_WIDTH/60f,EvConstant.SCREEN_GRAPHICS_WIDTH/28f);
		Button button;
		// The tag passed to createButton is what the shared clickListener switches on through the
		// actor's name: "correctAnswer" or "incorrectAnswer".
		if (name.equalsIgnoreCase(launcher.objectMaster.getName())) {
			button = EvWidget.getInstance().createButton(skin, new Image(optionsBgTexture), 
					tableOption, "correctAnswer",clickListener);
		} else {
			button = EvWidget.getInstance().createButton(skin, new Image(optionsBgTexture),
				tableOption, "incorrectAnswer",clickListener);
		}
		
		// The option text travels on the button, so the click handler can read the chosen answer
		// without looking up labels.
		button.setUserObject(name);		
		return button;
	}
		
	/**
	 * One listener serves all answer and booster buttons. It dispatches on the clicked actor's
	 * name and reads shared screen state such as hideTrivia, ansGiven and optionLabels.
	 */
	private ClickListener clickListener = new ClickListener() {
		@Override
		public void clicked(InputEvent event, float x, float y) {
			String callingType = event.getListenerActor().getName();
			switch (callingType) {
			case "correctAnswer":
				// Walks the button's widget tree down to the option label: first child Stack, its
				// second child (tableOption), its ScrollPane, the inner table and then the Label.
				// This mirrors the layout built by createButton and getOptionButton; changing
				// either breaks the casts. An empty label means halve-it blanked this option, so
				// the click is ignored.
				Label labelRA = (Label) ((Table) ((ScrollPane) ((Table) ((Stack) ((Table) event.getListenerActor()).getChildren().get(0))
						.getChildren().get(1)).getChildren().get(0)).getChildren().get(0)).getChildren().get(0);
				if (!hideTrivia && !ansGiven  && labelRA.getText().toString() != null &&
						!labelRA.getText().toString().equalsIgnoreCase("")) {
					String rans = (String) event.getListenerActor().getUserObject();
					// Reveals the mark of the first slot whose label text matches the chosen
					// answer, ignoring case.
					for (int i = 0; i < EvConstant.TRIVIA_OPTIONS_COUNT; i++) {
						if (optionLabels.get(i).getText().toString().equalsIgnoreCase(rans)) {
							symbolImage.get(i).setVisible(true);
							break;
						}
					}
					ansGiven = true;
					launcher.setEventWithParam("Crack_External_Trivia", rans);
					launcher.rightAnswerSound();

					// Marks the entity as used and stores it in the edubank, so the next trivia
					// fetch can skip it.
					GameDbProvider.getInstance().getObjectMasterController()
							.updateIsUsedFlag(launcher.objectMaster.getId());

					UserDBProvider.getInstance().getEdubankController()
							.insertEntityIntoEdubank(launcher.objectMaster);

					// Computes the new level score from the score read in show(), saves it for the
					// level, adds it to the running total and saves the star rating derived from
					// it.
					int totalLevelScore = ThemeAlgo.getInstance()
							.getScoreOnExternalTriviaCrack(userScore,launcher);
					UserDBProvider.getInstance().getEpisodeController()
							.updateLevelScore(launcher.episode.getCategoryID(),
									launcher.episode.getScore(),
									launcher.episode.getCurrentLevel(),
									totalLevelScore);
					launcher.setTotalScore(launcher.getTotalScore() + totalLevelScore);
					UserDBProvider.getInstance().getEpisodeController()
							.updateLevelStars(
									launcher.episode.getCategoryID(),
									launcher.episode.getStars(),
									launcher.episode.getCurrentLevel(),
									ThemeAlgo.getInstance().getRatingOnTriviaCrack(totalLevelScore,launcher));
					// Reloads the episode so the launcher sees the saved score and stars. Unless
					// the launcher reports that the next episode was unlocked, the reloaded
					// current level is stepped back by one.
					launcher.episode = UserDBProvider.getInstance().getEpisodeController()
							.getDetail(launcher.episode.getCategoryID());
					if(!launcher.unlockedNextEpisode){launcher.episode.setCurrentLevel(launcher.episode.getCurrentLevel() - 1);}				
					// Starts the 3.3-second countdown in render(). The sticker dialog and its
					// sound play meanwhile.
					hideTrivia = true;
					launcher.levelCleared = true;
					launcher.setEventWithParam("Cracked Level", String.valueOf(launcher.episode.getCurrentLevel()));
					EvCommon.getInstance().callTransitionDialog(launcher, stage, skin, EvConstant.TRANSITION_DIALOG_CONSTRAINT_STICKER_INDICATOR, 1.5f, 3, congratulatoryStickerName, null, null, null,
							"stickerTransitionCongratulatory");
					launcher.stickerPositiveSound();
				}
				break;
			case "incorrectAnswer":
				Label labelWA = (Label) ((Table) ((ScrollPane) ((Table) ((Stack) ((Table) event.getListenerActor()).getChildren().get(0))
						.getChildren().get(1)).getChildren().get(0)).getChildren().get(0)).getChildren().get(0);
				if (!hideTrivia && !ansGiven && labelWA.getText().toString() != null
						&& !labelWA.getText().toString().equalsIgnoreCase("")) {
					// A wrong answer reveals its own mark and shows the failure sticker. No score,
					// star or used-flag data is written, although launcher.levelCleared is still
					// set.
					String wans = (String) event.getListenerActor().getUserObject();
					for (int i = 0; i < EvConstant.TRIVIA_OPTIONS_COUNT; i++) {
						if (optionLabels.get(i).getText().toString().equalsIgnoreCase(wans)) {
							symbolImage.get(i).setVisible(true);
							break;
						}
					}
					ansGiven = true;
					launcher.wrongAnswerSound();
					hideTrivia = true;
					launcher.levelCleared = true;

					EvCommon.getInstance().callTransitionDialog(launcher, stage, skin, EvConstant.TRANSITION_DIALOG_CONSTRAINT_STICKER_INDICATOR, 1.5f, 3, failureStickerName, null, null, null,
							"stickerTransitionFailure");
					launcher.stickerNegativeSound();
				}
				break;
			case "halveItClick":
				if (!hideTrivia) {
					// The count is taken from the label text, which mirrors the stored balance
					// after every change made on this screen.
					int quantity = Integer.parseInt(halveItLabel.getText().toString());
					if (!halveItCalled && quantity > 0) {
						halveItCalled = true;
						launcher.setEventWithParam("Selected Trivia Clues", "Halve It");
						// Copies the labels, removes the correct one by its slot, shuffles the
						// rest and blanks the first two by text match. For example, with 4 options
						// 3 wrong labels remain, two are blanked, and the correct answer and one
						// wrong answer stay. This needs at least 3 options.
						List<Label> dummyLabel = new ArrayList<Label>();
						dummyLabel.addAll(optionLabels);
						dummyLabel.remove(randomTrueAnsPos);
						Collections.shuffle(dummyLabel);										
						for (int i = 0; i < 2; i++) {
							for (int j = 0; j < EvConstant.TRIVIA_OPTIONS_COUNT; j++) {
								if (dummyLabel.get(i).getText().toString().equalsIgnoreCase(optionLabels.get(j).getText().toString())) {
									optionLabels.get(j).setText("");
									break;
								}
							}
						}
						// Spends one use and re-reads the balance from the database for the label,
						// so the label shows what was actually stored.
						UserDBProvider.getInstance().getPremiumController().updateBalance("Halve It", quantity - 1);
						halveItLabel.setText(""+UserDBProvider.getInstance().getPremiumController().getBalance("Halve It"));
					} else if (!halveItCalled && quantity == 0) {									
						// With no uses left an alert offers a purchase. Its OK button reports
						// "buyHalveIt" to dismiss(String), and CANCEL reports "cancleDialog",
						// which no case there handles.
						alertDialog = EvCommon.getInstance().getAlertDialog(launcher,
								EvConstant.ALERT_CONSTRAINT_BOOSTER, skin, ExternalTriviaScreen.this, stage,
								"alertbgforhalveit", null, null, null, null, false, "alertcancelimageonly",
								"CANCEL", "cancleDialog", "alertokimageonly",
								"OK", "buyHalveIt");
					}
				}
				break;
			case "premiumClueClick":
				if (!hideTrivia) {
					// Nothing happens when no premium clues remain; the purchase alert appears
					// only when clues remain but the balance is zero.
					int balance = Integer.parseInt(premiumClueLabel.getText().toString());
					if (premiumClues.size() > 0 && balance > 0) {
						// If the next clue names an image that is not yet in the game_images
						// folder, it is dropped. Only that one head entry is checked before the
						// next clue, if any, is shown.
						if ((premiumClues.get(0).contains(".jpg") || premiumClues.get(0).contains(".png"))
								&& !new File(launcher.androidCall.getExternalFilesDir() + "/game_images/" +
								EvCommon.getInstance().getImageName(premiumClues.get(0))).exists())
						{
							premiumClues.remove(0);
						}
						if (premiumClues.size() > 0) {
							launcher.popSoundClicked();
							launcher.setEventWithParam("Selected Trivia Clues", "Premium");
							// The clue is recorded before it is removed from the queue, so the
							// page below is built from the last entry of updatedCluesList. Its dot
							// is added first so that updateNotifierTable can fill it by index.
							updatedCluesList.add(premiumClues.get(0));
							EvWidget.getInstance().AddActorToTable(notifierTable,
									new Image(circleFilledTexture) , 2,35f,58f);

							premiumClues.remove(0);
							Table clueItemTable = new Table();
							clueItemTable.center();
							EvWidget.getInstance().AddActorToTable(clueItemTable, getSingleClueLabel
									(String.valueOf(updatedCluesList.get(updatedCluesList.size()-1))), 1.6f, 4.6f);

							scrollPane.addPage(clueItemTable);
							updateNotifierTable(updatedCluesList.size() - 1);

							// Spends one premium clue and refreshes the label from the stored
							// value. Setting elapsedScrollTime to 0 asks render() to scroll to the
							// new page.
							UserDBProvider.getInstance().getPremiumController().updateBalance("Premium", balance - 1);
							premiumClueLabel.setText(""+UserDBProvider.getInstance().getPremiumController().getBalance("Premium"));
							elapsedScrollTime = 0;
						}
					} else if (premiumClues.size() > 0 && balance == 0) {
						alertDialog = EvCommon.getInstance().getAlertDialog(launcher,
								EvConstant.ALERT_CONSTRAINT_BOOSTER, skin, ExternalTriviaScreen.this, stage,
								"alertbgforclue", null, null, null, null, false, "alertcancelimageonly",
								"CANCEL", "cancleDialog", "alertokimageonly",
								"OK", "buyPremiumClue");
					}
				}
				break;
			default:
				break;
			}
		}
	};	

	/**
	 * Stacks the circular background, the booster icon and the top-right count label into one
	 * button. The label is kept in a field because the click handler and dismiss(String) both read
	 * or rewrite it.
	 */
	private Button getButtonHalveIt(String quantity) {
		Button button = EvWidget.getInstance().createButton(skin,"halveItClick",clickListener);
		halveItLabel = EvWidget.getInstance().createTextlabel(skin,
				quantity, "arialblackBold", Color.BLACK, countLabelTexture, 0.30f, Align.center);
		halveItLabel.setWrap(true);
		Table tablecount=new Table();
		tablecount.right();
		tablecount.top();
		EvWidget.getInstance().AddActorToTable(tablecount,
				halveItLabel, EvCommon.getInstance().getPropotionateWidth(20), EvCommon.getInstance().getPropotionateHeight(30));		
		button.stack(new Image(clueBgTexture), new Image(halveItTexture),tablecount).expand().fill();
		return button;
	}

	/**
	 * Same layout as the halve-it button. premiumClueLabel is the count the premium branch parses
	 * and the purchase path rewrites.
	 */
	private Button getButtonPremiumClue(String count) {
		Button button = EvWidget.getInstance().createButton(skin,"premiumClueClick",clickListener);	
		premiumClueLabel = EvWidget.getInstance().createTextlabel(skin,										
				count, "arialblackBold", Color.BLACK, countLabelTexture, 0.30f, Align.center);
		premiumClueLabel.setWrap(true);
		Table tablecount=new Table();
		tablecount.right();
		tablecount.top();
		EvWidget.getInstance().AddActorToTable(tablecount,
				premiumClueLabel, EvCommon.getInstance().getPropotionateWidth(20), EvCommon.getInstance().getPropotionateHeight(30));		
		button.stack(new Image(clueBgTexture), new Image(premiumClueTexture),tablecount).expand().fill();	
		return button;
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	/**
	 * Frees the textures fetched in initializeAssets and the clue images this screen created
	 * itself, then the stage, skin and asset manager. The lists and tables are set to null
	 * afterwards.
	 */
	@Override
	public void dispose() {
		bgTexture.dispose();
		
		optionsBgTexture.dispose();
		optionRightTexture.dispose();
		optionWrongTexture.dispose();
		halveItTexture.dispose();
		premiumClueTexture.dispose();
		clueBgTexture.dispose();
		countLabelTexture.dispose();
		circleFilledTexture.dispose();
		circleUnfilledTexture.dispose();

		questionBgTexture.dispose();
		for (Texture texture : clueImageTextures) {
			texture.dispose();
		}

		stage.dispose();
		skin.dispose();
		assetManager.dispose();

		premiumClues=null;
		scrollPane=null;
		optionLabels=null;
		notifierTable=null;
		tableBonusStar=null;
		symbolImage=null;
		updatedCluesList=null;
	}

	/**
	 * Grants the video reward only when the ad was actually shown. An open in-app dialog is also
	 * told to add its coin reward.
	 */
	@Override
	public void giveRewardToUser(boolean isAdShown) {
		if (isAdShown) {
			EvCommon.getInstance().addVideoReward(null);
			if (launcher.inAppDialog != null) {
				launcher.inAppDialog.addVideoRewardsDracoins();
			}			
		}		
	}

	@Override
	public void dismiss() {
		destroyAlert();		
	}

	/**
	 * Handles the alert buttons by tag. A purchase costs the pack's refill amount in coins and
	 * stores the pack's refill value as the booster balance. For example, with a cost of 50 and a
	 * balance of 120, the balance drops to 70. Without enough coins it opens the in-app purchase
	 * dialog instead, and either way the alert is closed.
	 */
	@Override
	public void dismiss(String tag) {
		switch (tag) {
		case "buyHalveIt":                    
			int haveItVal = Integer.parseInt(StaticObjectProvider.getInstance().getConfigController().
					getRefillAmount("Halve It Pack"));
			int balance = UserDBProvider.getInstance().getUserController()
					.getDracoinsBalance();
			if (balance >= haveItVal) { 

				int quantity = Integer.parseInt(StaticObjectProvider.getInstance().getConfigController()
						.getRefillValue("Halve It Pack")); 														
				UserDBProvider.getInstance().getPremiumController()
				.updateBalance("Halve It", quantity);
				halveItLabel.setText(""+UserDBProvider.getInstance().getPremiumController().getBalance("Halve It"));									
				UserDBProvider.getInstance().getUserController().setDracoinsBalance(balance - haveItVal);
			} else {
				EvCommon.getInstance().callInAppDialog(launcher, skin, stage, ExternalTriviaScreen.this, null , "Trivia Hit");
			}
			destroyAlert();
			break;
		case "buyPremiumClue":
			int premiumClueVal = Integer.parseInt(StaticObjectProvider.getInstance().getConfigController()
					.getRefillAmount("Premium Clue Pack"));
			balance = UserDBProvider.getInstance().getUserController()
					.getDracoinsBalance();
			if (balance >= premiumClueVal) { 

				int quantity = Integer.parseInt(StaticObjectProvider.getInstance().getConfigController()
						.getRefillValue("Premium Clue Pack")); 

				UserDBProvider.getInstance().getPremiumController()
				.updateBalance("Premium", quantity);				         
				premiumClueLabel.setText(""+UserDBProvider.getInstance().getPremiumController().getBalance("Premium"));
				UserDBProvider.getInstance().getUserController().setDracoinsBalance(balance - premiumClueVal);
			} else {
				EvCommon.getInstance().callInAppDialog(launcher, skin, stage, ExternalTriviaScreen.this, null , "Trivia Hit");
			}
			destroyAlert();
			break;
		case "watchVideo":
			// Closes the alert first, then hands this screen to the video-ad dialog, so the reward
			// arrives later through giveRewardToUser.
			destroyAlert();
			launcher.callVideoAdDialog(this);
			break;			
		default:
			break;
		}
	}
	
	@Override
	public void interstitialClosed(boolean isExit) {
	}
	/**
	 * Does nothing when no alert is open. Setting the field to null keeps render()'s back-key
	 * branch from acting on a dialog that has already been removed.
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

}
