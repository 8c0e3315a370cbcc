/*
 * Builds and runs a modal EduBank dialog with two tabs, one for edu messages and one for trivia,
 * over a scrolling list, with four animated character images stacked on top. The constructor runs
 * a fixed pipeline: loadAssets queues and blocks on textures, initializeAssets fetches them by the
 * same paths, and postAssetLoading builds the widget tree. Both tab tables share one stack cell,
 * so manageCurrentView switches tabs by toggling visibility and recolouring the header buttons. A
 * single ClickListener serves every tab button, trivia label and the close button, dispatching on
 * the clicked actor's name. Closing goes through finish, then remove, then dispose, which stops
 * the blinking-background timer and frees the textures.
 */
package com.seltavik.game.ev.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.utility.EvActions;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.ev.utility.StaticObjectProvider;
import com.seltavik.game.ev.utility.Timer;
import com.seltavik.game.ev.utility.UserDBProvider;
import com.seltavik.game.super_theme.pojo.Edubank;

import java.util.List;

public class EduBankDialog extends AbstractDialog
{
	/**
	 * Open-eyes and closed-eyes backgrounds for the body table; the timer task in getBodyTable
	 * swaps between them, and dispose nulls them.
	 */
	private Drawable eduBankEyesOpenDrawable,eduBankEyesCloseDrawable;
	private Table subTableEduMessages;
	private Table subTableExternalTrivia;
	private Table subTableInternalTrivia;
	/**
	 * Created at field initialisation because getHeaderButton recolours them and manageCurrentView
	 * compares them by identity to find the selected tab.
	 */
	private Image imageEduMessages = new Image();
	private Image imageInternalTrivia = new Image();
	private Image imageExternalTrivia = new Image();
	private Label labelEduMessages;
	private Label labelExternalTrivia;
	private Label labelInternalTrivia;
	private LabelStyle labelStyleBlack;
	private LabelStyle labelStyleWhite;

	private Stage stage;
	private GdxLauncher launcher;

	private Texture moodsEmpowerTexture;
	private Texture moodsEdujiTexture;
	private Texture moodsGamingTexture;
	private Texture moodsKnowledgeTexture;
	private Texture edubankEyesOpenBgTexture,edubankEyesClosedBgTexture;
	private Texture closeBtnTexture;
	private Texture closeBtnBgTexture;
	/**
	 * Picked once per dialog in loadAssets and reused by initializeAssets, so the texture that is
	 * queued and the texture that is fetched share one path.
	 */
	private String closeBtnBgColor;

	private Timer timerEdubankDialog;
	private DialogDismiss dialogDismiss;
	private BitmapFont labelFont;
	/**
	 * Initial tab to show; setCurrentView reads it once while the content table is built.
	 */
	private String callType;
	/**
	 * When true, the close button only notifies dialogDismiss without finishing this dialog, and
	 * the two top character images get bottom padding instead of top padding.
	 */
	private boolean scorecardCall;

	public EduBankDialog(GdxLauncher launcher, Skin skin, Stage stage,boolean scorecardCall,String callType,DialogDismiss dialogDismiss)
	{
		super(skin);
		this.scorecardCall = scorecardCall;
		this.stage = stage;
		this.launcher = launcher;
		this.callType = callType;
		this.dialogDismiss = dialogDismiss;
		// Reports this screen to the launcher as soon as the dialog is constructed, before any
		// asset is loaded.
		this.launcher.setEvent("Edubank Page");
		// The order matters: initializeAssets can only get textures that loadAssets has finished
		// loading, and postAssetLoading needs those textures and the close-button background
		// colour.
		loadAssets();
		initializeAssets();
		postAssetLoading();
	}

	@Override
	protected void loadAssets()
	{
		// Must run first, because the close-button background path on the last queued load is
		// built from closeBtnBgColor.
		initializeRandomIconBG();
		assetManager.load("Standard_component/EDUBANK/"+StaticObjectProvider.getInstance().getStandardComponentController().getValue("edubankempowerpeoplecharacter"),Texture.class);
		assetManager.load("Standard_component/EDUBANK/"+StaticObjectProvider.getInstance().getStandardComponentController().getValue("edubankknowledgepowercharacter"),Texture.class);
		assetManager.load("Standard_component/EDUBANK/"+StaticObjectProvider.getInstance().getStandardComponentController().getValue("edubankentergamingzonecharacter"),Texture.class);
		assetManager.load("Standard_component/EDUBANK/"+StaticObjectProvider.getInstance().getStandardComponentController().getValue("edubankedujicharacter"),Texture.class);
		assetManager.load("Standard_component/EDUBANK/"+StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplayedubankbgopeneyes"),Texture.class);
		assetManager.load("Standard_component/EDUBANK/"+StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplayedubankbgcloseeyes"),Texture.class);
		assetManager.load("Template/Icon/"+StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"),Texture.class);
		assetManager.load("Template/Background/Circular/"+closeBtnBgColor,Texture.class);
		// Blocks until every queued texture is loaded, so the assetManager.get calls in
		// initializeAssets find them.
		assetManager.finishLoading();
	}

	@Override
	protected void initializeAssets()
	{
		// Each path here must match the one queued in loadAssets exactly; a different key or
		// prefix would ask the asset manager for an asset it never loaded.
		moodsEdujiTexture = assetManager.get("Standard_component/EDUBANK/"+ StaticObjectProvider.getInstance().getStandardComponentController().getValue("edubankedujicharacter"),Texture.class);
		moodsEdujiTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		moodsEmpowerTexture = assetManager.get("Standard_component/EDUBANK/"+StaticObjectProvider.getInstance().getStandardComponentController().getValue("edubankempowerpeoplecharacter"),Texture.class);
		moodsEmpowerTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		moodsGamingTexture = assetManager.get("Standard_component/EDUBANK/"+ StaticObjectProvider.getInstance().getStandardComponentController().getValue("edubankentergamingzonecharacter"),Texture.class);
		moodsGamingTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		moodsKnowledgeTexture = assetManager.get("Standard_component/EDUBANK/"+ StaticObjectProvider.getInstance().getStandardComponentController().getValue("edubankknowledgepowercharacter"),Texture.class);
		moodsKnowledgeTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		edubankEyesOpenBgTexture = assetManager.get("Standard_component/EDUBANK/"+ StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplayedubankbgopeneyes"),Texture.class);
		edubankEyesOpenBgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		edubankEyesClosedBgTexture = assetManager.get("Standard_component/EDUBANK/"+ StaticObjectProvider.getInstance().getStandardComponentController().getValue("gameplayedubankbgcloseeyes"),Texture.class);
		edubankEyesClosedBgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		closeBtnTexture = assetManager.get("Template/Icon/"+ StaticObjectProvider.getInstance().getCommonElementController().getValue("commoncloseicon"),Texture.class);
		closeBtnTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		// Uses the stored closeBtnBgColor rather than drawing a new random value, which could name
		// a texture that was never queued.
		closeBtnBgTexture = assetManager.get("Template/Background/Circular/"+closeBtnBgColor,Texture.class);
		closeBtnBgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	@Override
	protected void postAssetLoading()
	{
		// Dims whatever lies behind the dialog with a translucent grey fill.
		setBackground(launcher.pixmapTranslucentGreyBgDrawable);
		eduBankEyesOpenDrawable = new Image(edubankEyesOpenBgTexture).getDrawable();
		eduBankEyesCloseDrawable = new Image(edubankEyesClosedBgTexture).getDrawable();
		// Both styles share one font and differ only in colour; manageCurrentView gives the
		// selected tab white text and the others black.
		labelFont = EvWidget.getInstance().getBitmapFont(skin,"arialblackBold");
		labelStyleBlack = new LabelStyle(labelFont, Color.BLACK);
		labelStyleWhite = new LabelStyle(labelFont, Color.WHITE);

		Table container = new Table();
		container.setFillParent(true);
		container.center();
		// In a stack, later children draw above earlier ones, so the character images sit on top
		// of the tabs and list.
		container.stack(getEdubankContentTable(callType),getMoodsTable()).expand().fill();
		getContentTable().add(container).expand().fill();
	}
	
	private void initializeRandomIconBG() {
		closeBtnBgColor = StaticObjectProvider.getInstance().getCommonElementController().getRandomValue("backgroundcolor");
	}
	
	private Table getEdubankContentTable(String type)
	{
		Table table = new Table();
		table.setFillParent(true);
		table.center();
		// Builds the layout top to bottom: a spacer, the tab header, then the body with the
		// blinking background and the lists.
		EvWidget.getInstance().AddSpaceToTable(table, 1.73f,20f);
		table.row();
		EvWidget.getInstance().AddActorToTable(table, getHeaderTable(), 1.73f,22.52f);
		table.row();
		EvWidget.getInstance().AddActorToTable(table, getBodyTable(), 1.0f,1.44f);
		// Has to come after getBodyTable, since manageCurrentView reads the sub-tables, images and
		// labels that the header and body builders assign.
		setCurrentView(type);
		return table;
	}

	private Table getHeaderTable()
	{
		Table table = new Table();
		table.setBackground(launcher.pixmapBlueDrawble);
		// A thin spacer row above the tab buttons and another below them, with the two buttons
		// separated by spacers on one row.
		EvWidget.getInstance().AddSpaceToTable(table,7.0f,1280,7);
		table.row();
		EvWidget.getInstance().AddSpaceToTable(table, 800,23.33f);
		
		// The "Words" tab opens the trivia list; its listener name matches the
		// "typeExternalTrivia" case in clickListener.
		labelExternalTrivia = EvWidget.getInstance().createTextlabel(skin,"Words","medium",Color.BLACK,0.45f, Align.center);
		EvWidget.getInstance().AddActorToTable(table, getHeaderButton(labelExternalTrivia, imageExternalTrivia,"typeExternalTrivia"),3.5f, 23.33f);
		EvWidget.getInstance().AddSpaceToTable(table, 800,23.33f);
		
		labelEduMessages = EvWidget.getInstance().createTextlabel(skin,"EduMsg","medium",Color.BLACK,0.45f, Align.center);
		EvWidget.getInstance().AddActorToTable(table, getHeaderButton(labelEduMessages, imageEduMessages,"typeEduMessages"),3.5f, 23.33f);
		EvWidget.getInstance().AddSpaceToTable(table, 800,23.33f);
		
		table.row();
		EvWidget.getInstance().AddSpaceToTable(table,1.75f,1280,7);
		return table;
	}
	
	/**
	 * Lays the label over a full-size image so the image acts as the tab colour; it starts light
	 * blue (unselected) until manageCurrentView marks one tab.
	 */
	private Button getHeaderButton(Label label, Image image, String listenerName) {
		label.setWrap(true);
		image.setDrawable(launcher.pixmapLightBlueDrawable);
		// createButton is given the same string that clickListener switches on, which links this
		// button to its case.
		Button button = EvWidget.getInstance().createButton(skin, listenerName, clickListener);
		button.stack(image,label).expand().fill();
		button.row();
		return button;
	}

	private Table getBodyTable()
	{
		final Table table = new Table();
		// One-element array so the anonymous task can flip the flag; a plain local would have to
		// be effectively final.
		final boolean[] open = {true};
		timerEdubankDialog = new Timer();
		// alternates the open-eyes and closed-eyes background every 1.5 seconds
		timerEdubankDialog.scheduleTask(new Timer.Task()
		{
			@Override
			public void run()
			{
				// The first run sets the open-eyes image and clears the flag, so the images
				// alternate: open, closed, open, and so on.
				if(open[0])
				{
					open[0] = false;
					table.setBackground(eduBankEyesOpenDrawable);
				}
				else
				{
					open[0] = true;
					table.setBackground(eduBankEyesCloseDrawable);
				}
			}
		},0, 1.5f);

		EvWidget.getInstance().AddActorToTable(table,getCloseButtonTable());
		table.row();
		// Both lists fill the same cell; only visibility decides which one the user sees.
		table.stack(getEduMessagesTable(), getExternaltriviaTable()).expand().fill();
		return table;
	}
	
	private Table getEduMessagesTable()
	{
		subTableEduMessages = getContentLayoutTable(UserDBProvider.getInstance().getEdubankController().getEntity("eduMessages"),"typeEduMessages");
		return subTableEduMessages;
	}

	private Table getExternaltriviaTable()
	{
		// Loads external and internal trivia entries into one list; getSubContentTable tells them
		// apart later by each entry's data type.
		subTableExternalTrivia = getContentLayoutTable(UserDBProvider.getInstance().getEdubankController().getEntity("exTriEntity","inTriEntity"),"typeExternalTrivia");
		return subTableExternalTrivia;
	}

	private Table getInternalTriviaTable()
	{
		subTableInternalTrivia = getContentLayoutTable(UserDBProvider.getInstance().getEdubankController().getEntity("inTriEntity"),"typeInternalTrivia");
		return subTableInternalTrivia;
	}

	private Table getContentLayoutTable(List<Object> entries, String type)
	{
		Table contentLayoutTable = new Table();
		contentLayoutTable.top();
		EvWidget.getInstance().AddSpaceToTable(contentLayoutTable,1f, 9.8819f);
		contentLayoutTable.row();
		Table scrollPaneTable = new Table();
		// Padding is top 0, left 5, bottom 10, right 5, each scaled to the screen through
		// EvCommon.
		scrollPaneTable.pad(0f,EvCommon.getInstance().getPropotionateWidth(5f),EvCommon.getInstance().getPropotionateHeight(10f),EvCommon.getInstance().getPropotionateWidth(5f));
		EvWidget.getInstance().AddActorToTable(scrollPaneTable, getScrollPane(getSubContentTable(entries, type)));
		EvWidget.getInstance().AddActorToTable(contentLayoutTable, scrollPaneTable, 1.25f, 3.01f);
		return contentLayoutTable;
	}

	private Table getCloseButtonTable()
	{
		Table closeButtonTable = new Table();
		closeButtonTable.right();
		closeButtonTable.top();
		EvWidget.getInstance().AddActorToTable(closeButtonTable, getCloseButton(), 8.19f, 14.33f);
		return closeButtonTable;
	}

	private Button getCloseButton() {
		// The circular colour texture is the button background and the close icon sits on it; the
		// name "closeDialog" selects the close case in clickListener.
		return EvWidget.getInstance().createButton(skin,closeBtnBgTexture,closeBtnTexture, "closeDialog", clickListener);
	}

	private ScrollPane getScrollPane(Actor actor)
	{
		ScrollPane scrollPane = new ScrollPane(actor);
		// Lets the list bounce past its ends only vertically, never horizontally.
		scrollPane.setOverscroll(false, true);
		return scrollPane;
	}

	private Table getSubContentTable(List<Object> entries, String type)
	{
		Table subContentTable = new Table();
		subContentTable.top();
		// Every entry is cast to Edubank, so the list must hold only Edubank objects; type must be
		// non-null because of equalsIgnoreCase.
		for(int increment=0; increment < entries.size(); increment ++)
		{
			Table labelTable = new Table();
			labelTable.top();
			// Edu messages are plain left-aligned text with no click listener; trivia entries are
			// centred, clickable and carry their id.
			if(type.equalsIgnoreCase("typeEduMessages"))
				EvWidget.getInstance().AddActorToTable(labelTable,getContentLabel(((Edubank)entries.get(increment)).getName(), false, 0, Align.left, type,increment%2),true);
			else if(type.equalsIgnoreCase("typeExternalTrivia"))
				EvWidget.getInstance().AddActorToTable(labelTable,getContentLabel(((Edubank)entries.get(increment)).getName(),true,((Edubank)entries.get(increment)).getId(),Align.center, "inTriEntity".equals(((Edubank)entries.get(increment)).getDataType()) ? "typeInternalTrivia" : type,increment%2),true);
			else
				EvWidget.getInstance().AddActorToTable(labelTable,getContentLabel(((Edubank)entries.get(increment)).getName(),true,((Edubank)entries.get(increment)).getId(),Align.center, type,increment%2),true);
			// increment%2 alternates 0 and 1 so row backgrounds alternate orange and cream in
			// getContentLabel, e.g. row 0 orange, row 1 cream, row 2 orange.
			EvWidget.getInstance().AddActorToTable(subContentTable, labelTable,true);
			subContentTable.setWidth(EvConstant.SCREEN_GRAPHICS_WIDTH/1.35f);
			subContentTable.row();
		}
		// An empty list shows a single app message instead of rows.
		if(entries.size() == 0)
			getEmptyMessageTable(subContentTable);
		return subContentTable;
	}
	
	private void getEmptyMessageTable(Table subContentTable) {
		String msg = StaticObjectProvider.getInstance().getAppMessageController().getValue("msgEduBankEmpty");
		// Sequence -1 gives the message no row background, and applyListener false means the null
		// type is never read.
		EvWidget.getInstance().AddActorToTable(subContentTable, getContentLabel(msg, false, 0, Align.topLeft, null, -1));
		subContentTable.row();
	}

	/**
	 * Shared by every clickable actor; the action is picked from the actor's name, so a new
	 * clickable element needs a name matching a case here.
	 */
	private ClickListener clickListener= new ClickListener()
	{
		@Override
		public void clicked(InputEvent event, float x, float y)
		{
			launcher.popSoundClicked();
			String callingType = event.getListenerActor().getName();
			switch (callingType)
			{
			case "typeEduMessages":
				manageCurrentView(subTableEduMessages,imageEduMessages,labelEduMessages);
				break;
			case "typeExternalTrivia":
				manageCurrentView(subTableExternalTrivia,imageExternalTrivia,labelExternalTrivia);
				break;
			case "typeInternalTrivia":
				manageCurrentView(subTableInternalTrivia,imageInternalTrivia,labelInternalTrivia);
				break;
			case "callEdubankDetailForExternalTrivia":
				// The label's user object is the entry id, stored as an autoboxed int by
				// getContentLabel, so the Integer cast matches.
				EvCommon.getInstance().callEduBankDetailDialog(launcher, skin, stage,(Integer)event.getListenerActor().getUserObject(),"typeExternalTrivia");
				break;
			case "callEdubankDetailForInternalTrivia":
				EvCommon.getInstance().callEduBankDetailDialog(launcher, skin, stage,(Integer)event.getListenerActor().getUserObject(),"typeInternalTrivia");
				break;
			case "closeDialog":
				// From a scorecard the dialog stays alive and only the dismiss callback runs;
				// otherwise it tears itself down first, and then the callback runs in both cases.
				if(!scorecardCall)
				{
					finish();
				}
				dialogDismiss.dismiss();
				break;
			default:break;
			}
		}

	};
	
	private Label getContentLabel(String text,boolean applyListener, int qualifierID,int alignment, String type,int sequence)
	{
		// Non-clickable rows get a "- " prefix, so edu messages and the empty-list message read as
		// bullet points.
		if(!applyListener)
		{
			text = "- " + text;
		}
		// Short text gets a blank line above and below to make the row taller; for example "Hello"
		// as a bullet becomes "- Hello" (7 characters), then "\n- Hello\n".
		if(text.length() < 38)
		{
			text = "\n" + text +"\n";
		}
		Label label;
		// Sequence 0 gives an orange background, 1 cream, and any other value none.
		if(sequence == 0)
			label = EvWidget.getInstance().createTextlabel(skin,text,"arial",Color.BLACK,launcher.pixmapOrangeDrawable,0.4f,alignment);
		else if(sequence == 1)
			label = EvWidget.getInstance().createTextlabel(skin,text,"arial",Color.BLACK,launcher.pixmapCreamDrawable,0.4f,alignment);
		else
			label = EvWidget.getInstance().createTextlabel(skin,text,"arial",Color.BLACK,0.4f,alignment);
		label.setWrap(true);
		if(applyListener)
		{
			// Any type other than typeExternalTrivia, compared without case, opens the
			// internal-trivia detail; the name drives the clickListener case.
			if(type.equalsIgnoreCase("typeExternalTrivia"))
				label.setName("callEdubankDetailForExternalTrivia");
			else
				label.setName("callEdubankDetailForInternalTrivia");
			label.setUserObject(qualifierID);
			label.addListener(clickListener);
		}
		return label;
	}

	private void setCurrentView(String type)
	{
		// Both trivia types select the trivia tab, because internal and external trivia share one
		// list; any other value, null included, selects edu messages.
		if(type == "typeInternalTrivia")
		{
			manageCurrentView(subTableExternalTrivia,imageExternalTrivia,labelExternalTrivia);
		}
		else if(type == "typeExternalTrivia")
		{
			manageCurrentView(subTableExternalTrivia,imageExternalTrivia,labelExternalTrivia);
		}
		else
		{
			manageCurrentView(subTableEduMessages,imageEduMessages,labelEduMessages);
		}
	}

	private Table getMoodsTable()
	{
		Table tableMoods = new Table();
		tableMoods.setFillParent(true);
		tableMoods.center();
		Image moodsEduji = new Image(moodsEdujiTexture);
		Image moodsEmpower = new Image(moodsEmpowerTexture);
		Image moodsKnowledge = new Image(moodsKnowledgeTexture);
		Image moodsGaming = new Image(moodsGamingTexture);

		Table moodEdujiTable,moodEmpowerTable,moodGamingZoneTable,moodKnowledgeTable;
		// Only the top two character images depend on scorecardCall: from a scorecard they are
		// pushed down with bottom padding, otherwise they get top padding like the bottom pair.
		if(scorecardCall)
		{
			 moodEdujiTable = new Table();
			moodEdujiTable.align(Align.topLeft);
			EvWidget.getInstance().AddActorToTable(moodEdujiTable, moodsEduji,5.5f,7.65f, 0f, EvCommon.getInstance().getPropotionateWidth(20f), EvCommon.getInstance().getPropotionateHeight(100f), 0f);

			 moodEmpowerTable = new Table();
			moodEmpowerTable.align(Align.topRight);
			EvWidget.getInstance().AddActorToTable(moodEmpowerTable, moodsEmpower,5.5f,7.65f, 0f, 0f, EvCommon.getInstance().getPropotionateHeight(100f), EvCommon.getInstance().getPropotionateWidth(35f));
		}
		else
		{
			moodEdujiTable = new Table();
			moodEdujiTable.align(Align.topLeft);
			EvWidget.getInstance().AddActorToTable(moodEdujiTable, moodsEduji,5.5f,7.65f, EvCommon.getInstance().getPropotionateHeight(35f), EvCommon.getInstance().getPropotionateWidth(20f), 0f, 0f);
			moodEmpowerTable = new Table();
			moodEmpowerTable.align(Align.topRight);
			EvWidget.getInstance().AddActorToTable(moodEmpowerTable, moodsEmpower,5.5f,7.65f, EvCommon.getInstance().getPropotionateHeight(35f), 0f, 0f, EvCommon.getInstance().getPropotionateWidth(35f));
		}
		moodKnowledgeTable = new Table();
		moodKnowledgeTable.align(Align.bottomRight);
		EvWidget.getInstance().AddActorToTable(moodKnowledgeTable, moodsKnowledge,5.5f,6.5f, EvCommon.getInstance().getPropotionateHeight(35f), 0f, 0f, EvCommon.getInstance().getPropotionateWidth(35f));

		moodGamingZoneTable = new Table();
		moodGamingZoneTable.align(Align.bottomLeft);
		EvWidget.getInstance().AddActorToTable(moodGamingZoneTable, moodsGaming,5.5f,6.5f, EvCommon.getInstance().getPropotionateHeight(35f), EvCommon.getInstance().getPropotionateWidth(20f), 0f, 0f);
		
		// One random value selects one animation kind for all four images at once; any result
		// other than 0, 1 or 2 leaves them still.
		switch (EvCommon.getInstance().getRandonValue(3))
		{
		case 0:
			ScaleToAction(moodsEduji);
			ScaleToAction(moodsEmpower);
			ScaleToAction(moodsKnowledge);
			ScaleToAction(moodsGaming);
			break;
		case 1:
			RotateToAction(moodsEduji);
			RotateToAction(moodsEmpower);
			RotateToAction(moodsKnowledge);
			RotateToAction(moodsGaming);
			break;
		case 2:
			FadeInAction(moodsEduji);
			FadeInAction(moodsEmpower);
			FadeInAction(moodsKnowledge);
			FadeInAction(moodsGaming);
			break;
		default:
			break;
		}
		// Each corner table is stacked over the whole area and aligned to its own corner, so the
		// four images spread to the four corners.
		tableMoods.stack(moodEdujiTable,moodEmpowerTable,moodGamingZoneTable,moodKnowledgeTable).expand().fill();
		return tableMoods;
	}
	
	private void ScaleToAction(Actor actor)
	{
		// Scales up to 1.3 over 2 seconds, then back to 1 over 2 seconds, and repeats with count
		// -1.
		actor.addAction(EvActions.getInstance().getRepeatScaleToAction(1.3f,1.3f,2f,1f,1f,2f,-1));
	}

	private void RotateToAction(Actor actor)
	{
		// Swings between +10 and -10 degrees, 2 seconds each way.
		actor.addAction(EvActions.getInstance().getRepeatRoateToAction(10f,2f,-10f,2f,-1));
	}

	private void FadeInAction(Actor actor)
	{
		// Fades in and out, 2 seconds for each half.
		actor.addAction(EvActions.getInstance().getRepeatFadeInFadeOutAction(2f,2f,-1));
	}
	
	private void manageCurrentView(Table table,Image image, Label label)
	{
		// Only the edu-messages and trivia tables are toggled; a table that matches neither leaves
		// both hidden.
		subTableEduMessages.setVisible(subTableEduMessages.equals(table));
		subTableExternalTrivia.setVisible(subTableExternalTrivia.equals(table));

		// The selected tab gets the darker blue and white text, the other light blue and black
		// text.
		imageEduMessages.setDrawable(imageEduMessages.equals(image) ? launcher.pixmapBlueDrawble : launcher.pixmapLightBlueDrawable);
		imageExternalTrivia.setDrawable(imageExternalTrivia.equals(image) ? launcher.pixmapBlueDrawble : launcher.pixmapLightBlueDrawable);

		labelEduMessages.setStyle(labelEduMessages.equals(label) ? labelStyleWhite : labelStyleBlack);
		labelExternalTrivia.setStyle(labelExternalTrivia.equals(label) ? labelStyleWhite : labelStyleBlack);
	}

	@Override
	protected void finish()
	{
		// Hides and clears the dialog, then remove() also runs dispose.
		hide();
		clear();
		cancel();
		remove();
	}

	@Override
	public boolean remove()
	{
		// Frees resources before the actor leaves the stage, so any caller of remove() gets the
		// same cleanup as finish().
		dispose();
		return super.remove();
	}

	@Override
	protected void dispose()
	{
		subTableEduMessages = null; subTableExternalTrivia = null;
		imageEduMessages = null; imageExternalTrivia = null;
		labelEduMessages = null; labelExternalTrivia = null;
		labelStyleBlack = null; labelStyleWhite = null;
		// Textures are freed here, so nothing may draw these images after dispose.
		moodsEdujiTexture.dispose(); moodsEmpowerTexture.dispose(); moodsGamingTexture.dispose(); moodsKnowledgeTexture.dispose();
		edubankEyesOpenBgTexture.dispose(); edubankEyesClosedBgTexture.dispose();
		eduBankEyesOpenDrawable = null; eduBankEyesCloseDrawable=null;
		assetManager.dispose();
		// The null check and the later null assignment make a second dispose skip the timer;
		// stopping it keeps the task from setting backgrounds on a disposed dialog.
		if(timerEdubankDialog != null)
		{
			timerEdubankDialog.stop();
			timerEdubankDialog.clear();
			timerEdubankDialog = null;
		}
	}
}
