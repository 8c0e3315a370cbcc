/*
 * Builds a round feature button from a texture. It has a Button whose default up and down
 * drawables are cleared and a Group that holds the same icon plus an optional grey layer. The
 * click listener and name go on the group, not the button. removeGreyLayer later lifts the grey
 * layer, and updateButtonCount rewrites the counter label text.
 */
package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class ButtonFeature {

	Button button;
	private Image image;
	private Animation animation;
	TextureRegion[] tempRegions;
	private Image textureImage;
	private Group group;
	TextureAtlas buttonAtlas;
	Label countLabel;
	private TextureRegion currentFrame;
	private float timeFrame;
	float width;
	float height;
	private RepeatAction repeatAction;
	private Image greyDisableImage;
	/**
	 * The Boolean parameters are unboxed in if tests, so passing null throws.
	 */
	public ButtonFeature(Texture texture, float width,float height,int tappercount,Skin skin,Boolean containsImage,Boolean greyLayer,String name,ClickListener listener,Texture grayTexture){

		
		this.width = width;
		this.height = height;
		
		repeatAction = new RepeatAction();

		button = new Button(skin);
		Button.ButtonStyle buttonStyle = button.getStyle();
		// With up and down cleared, the button draws only what is stacked into it.
		buttonStyle.down = null;
		buttonStyle.up = null;
		
		countLabel = EvWidget.getInstance().createTextlabel(skin, tappercount+"", "medium", Color.WHITE, 0.3f,1);
		
		
		

		image = new Image(texture);
		image.setAlign(Align.center);
		
		textureImage = new Image(ThemeLauncher.getInstance().circularButtonBgTexture);
		
		

		button.stack(image).expand().fill();
		if(containsImage){
			// pulse the icon endlessly
			repeatAction.setAction(Actions.sequence(Actions.scaleTo(1f, 1f, 1.5f),
					Actions.scaleTo(1.2f, 1.2f, 1.5f)));
			// Each cycle lasts 3 seconds: 1.5 s at scale 1, then 1.5 s growing to 1.2. Because
			// scaleTo jumps back to 1 at the start of the next cycle, the icon snaps back rather
			// than easing down.
			repeatAction.setCount(RepeatAction.FOREVER);
			image.addAction(repeatAction);
		}
		
		
		
		
		button.row();
		button.setPosition(10f, height/2f);
		// The button is square with a side of one ninth of the given width, so width 900 gives
		// 100.
		button.setSize(width/9f, width/9f);
		
		group = new Group();
		
		textureImage.setSize(width/9f, width/9f);
		image.setSize(width/9f, width/9f);
		image.setAlign(Align.center);
		
		group.addActor(image);
		
		if(greyLayer)
		{
			greyDisableImage = new Image(grayTexture);
			greyDisableImage.setSize(width/9f, width/9f);
			// When present, the grey layer is the group's second child, at index 1 above the icon.
			group.addActor(greyDisableImage);
		}
		group.setPosition(10f, height/2f);
		group.setName(name);
		group.addListener(listener);
		
		
		

	}
	
	public void removeGreyLayer()
	{
		// Removes index 1 only when it exists, so a second call, or a group built without a grey
		// layer, changes nothing.
		if(group.getChildren().size>=2)
		{
			group.getChildren().removeIndex(1);
		}
	}
	
	public void updateButtonCount(int count){
		countLabel.setText(count+"");
	}

	public Button getButton() {
		return button;
	}

	public Group getGroup() {
		return group;
	}

}
