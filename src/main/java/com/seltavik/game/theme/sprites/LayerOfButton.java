package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.seltavik.game.ev.utility.EvWidget;

public class LayerOfButton {

	Image image;
	
	public LayerOfButton(Pixmap pixmapTexture) {
		
		image = EvWidget.getInstance().createImage(new Texture(pixmapTexture));
		
	}

	public LayerOfButton(Texture texture) {
		image = EvWidget.getInstance().createImage(texture);
	}
	

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}
	
	public void disposeImage(){
		
		image  = null;
	}
}
