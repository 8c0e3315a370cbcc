/*
 * Wraps one Image built from either a pixmap or a ready texture.
 */
package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.seltavik.game.ev.utility.EvWidget;

public class LayerOfButton {

	Image image;
	// made here from a pixmap: disposed with the image
	Texture texture;
	
	public LayerOfButton(Pixmap pixmapTexture) {
		
		texture = new Texture(pixmapTexture);
		image = EvWidget.getInstance().createImage(texture);
		
	}

	public LayerOfButton(Texture texture) {
		// The texture field stays null here, so disposeImage leaves a caller-supplied texture
		// undisposed.
		image = EvWidget.getInstance().createImage(texture);
	}
	

	public Image getImage() {
		return image;
	}

	public void setImage(Image image) {
		this.image = image;
	}
	
	public void disposeImage(){
		if (texture != null)
			texture.dispose();
		// Clears the reference, so getImage returns null afterwards.
		image  = null;
	}
}
