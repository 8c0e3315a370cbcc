/*
 * Shows a timed, animated transition card over a translucent grey backdrop, built from an optional
 * background image, header image, header text and body text. The constructor stores its arguments,
 * then loads and fetches the textures and builds the layout with getContainerTable. An action
 * sequence then slides the content in and removes it. The type string picks both the background
 * folder and the animation, while the constraint object supplies every size, padding and alignment
 * inside the card.
 */
package com.seltavik.game.ev.dialog;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.pojo.TransitionDialogConstraint;
import com.seltavik.game.ev.utility.EvCommon;
import com.seltavik.game.ev.utility.EvWidget;

public class TransitionDialog extends AbstractDialog{

	private String bgImageName,headerImageName,headerText, bodyText, type;
	private Texture bgTexture,headerTexture;
	private TransitionDialogConstraint transitionDialogConstraint;
	/**
	 * Scale factors for the card, used only when a background image name is given; otherwise
	 * postAssetLoading uses 1.2 and 2.3.
	 */
	private float widthFactor,heightFactor;
	private GdxLauncher launcher;
	
	public TransitionDialog(GdxLauncher launcher, TransitionDialogConstraint transitionDialogConstraint, float widthFactor, float heightFactor, Skin skin, String bgImageName, String headerText, String bodyText, String headerImageName, String type) {
		super(skin);
		this.bgImageName = bgImageName;
		this.headerText = headerText;
		this.bodyText = bodyText;
		this.headerImageName = headerImageName;
		this.type = type;
		this.transitionDialogConstraint = transitionDialogConstraint;
		this.widthFactor = widthFactor;
		this.heightFactor = heightFactor;
		this.launcher = launcher;
		
		// Order matters: initializeAssets calls get on paths that loadAssets has queued and
		// finished, and postAssetLoading reads the textures that initializeAssets set.
		loadAssets();
		initializeAssets();
		postAssetLoading();
	}
	@Override
	protected void loadAssets() {
		// The background folder depends on type, so when bgImageName is non-empty, type must be
		// non-null and one of the four names below, or no texture is queued for it.
		if(!EvCommon.getInstance().isStringEmpty(bgImageName)){
			if(type.equalsIgnoreCase("stickerTransitionCongratulatory")){
				assetManager.load("Standard_component/CONGRATULATORY"+"/"+bgImageName, Texture.class);
			}
			else if(type.equalsIgnoreCase("stickerTransitionFailure")){
				assetManager.load("Standard_component/FAILURE"+"/"+bgImageName, Texture.class);
			}
			else if(type.equalsIgnoreCase("levelStripTransition")){
				assetManager.load("Standard_component/GAMEPLAY"+"/"+bgImageName, Texture.class);
			}
			else if(type.equalsIgnoreCase("triviaStripTransition")){
				assetManager.load("Standard_component/SCORE CARD"+"/"+bgImageName, Texture.class);
			}
		}
		if(!EvCommon.getInstance().isStringEmpty(headerImageName)){
			assetManager.load("Standard_component/SCORE CARD"+"/"+headerImageName, Texture.class);
		}
		// Blocks until every queued texture is loaded, so the get calls in initializeAssets find
		// them.
		assetManager.finishLoading();
	}

	@Override
	protected void initializeAssets() {
		// Mirrors the folder choice in loadAssets; the paths must match exactly, since get looks
		// up the same name that was queued.
		if(!EvCommon.getInstance().isStringEmpty(bgImageName)){
			if(type.equalsIgnoreCase("stickerTransitionCongratulatory")){
				bgTexture = assetManager.get("Standard_component/CONGRATULATORY"+"/"+bgImageName, Texture.class);
			}
			else if(type.equalsIgnoreCase("stickerTransitionFailure")){
				bgTexture = assetManager.get("Standard_component/FAILURE"+"/"+bgImageName, Texture.class);
			}
			else if(type.equalsIgnoreCase("levelStripTransition")){
				bgTexture = assetManager.get("Standard_component/GAMEPLAY"+"/"+bgImageName, Texture.class);
			}
			else if(type.equalsIgnoreCase("triviaStripTransition")){
				bgTexture = assetManager.get("Standard_component/SCORE CARD"+"/"+bgImageName, Texture.class);
			}
			bgTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		if(!EvCommon.getInstance().isStringEmpty(headerImageName)){
			headerTexture = assetManager.get("Standard_component/SCORE CARD"+"/"+headerImageName, Texture.class);
			headerTexture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
	}

	@Override
	protected void postAssetLoading() {
		setBackground(launcher.pixmapTranslucentGreyBgDrawable);
		Table container = new Table();
		container.setFillParent(true);
		container.center();
		// Without a background image the card gets fixed factors 1.2 and 2.3 instead of the
		// caller's widthFactor and heightFactor.
		if(EvCommon.getInstance().isStringEmpty(bgImageName)){
			EvWidget.getInstance().AddActorToTable(container, getContainerTable(), 1.2f, 2.3f);
		}
		else{
			EvWidget.getInstance().AddActorToTable(container, getContainerTable(), widthFactor, heightFactor);
		}
		getContentTable().add(container).expand().fill();
		
		// Level strips wait and then slide up off screen; other transitions drop in, pause and slide out below
		if(type.equalsIgnoreCase("levelStripTransition")){
			// Timing, with H as EvConstant.SCREEN_GRAPHICS_HEIGHT: the strip stays still for 2.45
			// s, then rises to H + H/7 over 1.5 s, about 3.95 s in all. removeActor detaches the
			// content table, not the dialog, so remove and dispose still wait for finish.
			getContentTable().addAction(sequence(delay(2.45f),
					moveTo(EvCommon.getInstance().getPropotionateWidth(15), EvConstant.SCREEN_GRAPHICS_HEIGHT + EvConstant.SCREEN_GRAPHICS_HEIGHT/7f,1.5f), Actions.removeActor()));
		}
		else{
			// The card snaps invisibly to y = H in 0.1 s, then fades in while dropping to H/20
			// minus a proportional 200 over 0.7 s. It settles back up to H/20 in 0.2 s, holds for
			// 1.7 s and leaves toward a proportional -500 in 0.5 s, 3.2 s in total, with x at a
			// proportional 15 throughout.
			getContentTable().addAction(sequence(parallel(alpha(0f),moveTo(EvCommon.getInstance().getPropotionateWidth(15), EvConstant.SCREEN_GRAPHICS_HEIGHT,0.1f)),
					parallel(alpha(1f),moveTo(EvCommon.getInstance().getPropotionateWidth(15), EvConstant.SCREEN_GRAPHICS_HEIGHT/20-EvCommon.getInstance().getPropotionateHeight(200),0.7f)),
					moveTo(EvCommon.getInstance().getPropotionateWidth(15), EvConstant.SCREEN_GRAPHICS_HEIGHT/20,0.2f),
					delay(1.7f), moveTo(EvCommon.getInstance().getPropotionateWidth(15), EvCommon.getInstance().getPropotionateHeight(-500),0.5f), Actions.removeActor()));
		}
		
	}

	/**
	 * Builds the card from a header table, holding the optional header image above the optional
	 * header text, stacked over a body table with the optional body text. An empty string leaves
	 * its cell out, and all sizing comes from transitionDialogConstraint.
	 */
	private Table getContainerTable() {
		Table container = new Table();
		// without a background image the container stays transparent
		if(bgTexture != null)
			container.setBackground(new Image(bgTexture).getDrawable());
		container.top();
		
		Table headerTable = new Table();
		headerTable.top();
		// headerTexture is set only when headerImageName is non-empty, so this check must stay in
		// step with initializeAssets.
		if(!EvCommon.getInstance().isStringEmpty(headerImageName)){
			EvWidget.getInstance().AddActorToTable(headerTable, new Image(headerTexture), 
					transitionDialogConstraint.getHeaderChildImageWidhtFactor(), 
					transitionDialogConstraint.getHeaderChildImageHeightFactor(), 
					transitionDialogConstraint.getHeaderChildImagePadTop(), 
					transitionDialogConstraint.getHeaderChildImagePadLeft(), 
					transitionDialogConstraint.getHeaderChildImagePadBottom(), 
					transitionDialogConstraint.getHeaderChildImagePadRight(), 
					transitionDialogConstraint.getHeaderChildImageAlignment());
			headerTable.row();
		}
		if(!EvCommon.getInstance().isStringEmpty(headerText)){
			Label headerLabel = EvWidget.getInstance().createTextlabel(skin, headerText, "arialblackBold", Color.WHITE, 0.5f, transitionDialogConstraint.getHeaderChildTextAlignment());
			EvWidget.getInstance().AddActorToTable(headerTable, headerLabel, 
					transitionDialogConstraint.getHeaderChildTextWidhtFactor(), 
					transitionDialogConstraint.getHeaderChildTextHeightFactor(), 
					transitionDialogConstraint.getHeaderChildTextPadTop(), 
					transitionDialogConstraint.getHeaderChildTextPadLeft(), 
					transitionDialogConstraint.getHeaderChildTextPadBottom(), 
					transitionDialogConstraint.getHeaderChildTextPadRight(), 
					transitionDialogConstraint.getHeaderChildTextAlignment());
		}
		
		Table bodyTable = new Table();
		bodyTable.top();
		if(!EvCommon.getInstance().isStringEmpty(bodyText)){
			Label bodyLabel = EvWidget.getInstance().createTextlabel(skin, bodyText, "arialblack", Color.WHITE, 0.3f, transitionDialogConstraint.getBodyChildTextAlignment());
			EvWidget.getInstance().AddActorToTable(bodyTable, bodyLabel, 
					transitionDialogConstraint.getBodyChildTextWidhtFactor(), 
					transitionDialogConstraint.getBodyChildTextHeightFactor(), 
					transitionDialogConstraint.getBodyChildTextPadTop(), 
					transitionDialogConstraint.getBodyChildTextPadLeft(), 
					transitionDialogConstraint.getBodyChildTextPadBottom(), 
					transitionDialogConstraint.getBodyChildTextPadRight(), 
					transitionDialogConstraint.getBodyChildTextAlignment());
		}
		
		// Both tables are added even when they hold nothing, which keeps the header row above the
		// body row.
		EvWidget.getInstance().AddActorToTable(container, headerTable, transitionDialogConstraint.getHeaderWidthFactor(),transitionDialogConstraint.getHeaderHeightFactor());
		container.row();
		EvWidget.getInstance().AddActorToTable(container, bodyTable, transitionDialogConstraint.getBodyWidthFactor(),transitionDialogConstraint.getBodyHeightFactor());
		return container;
	}

	@Override
	protected void finish() {
		// The final remove call goes through the override below, which disposes the textures
		// before detaching the dialog.
		hide();
		clear();
		cancel();
		remove();
	}

	@Override
	public boolean remove() {
		dispose();
		return super.remove();
	}

	@Override
	protected void dispose() {
		// Uses the same conditions as loading, so only textures that were fetched are disposed;
		// the fields are then cleared so the dialog holds no data after removal.
		if(!EvCommon.getInstance().isStringEmpty(bgImageName)){
			bgTexture.dispose();
		}
		if(!EvCommon.getInstance().isStringEmpty(headerImageName)){
			headerTexture.dispose();
		}
		transitionDialogConstraint = null;
		bgImageName = null;
		headerImageName = null;
		headerText = null;
		bodyText = null;
		type = null;
	}
}
