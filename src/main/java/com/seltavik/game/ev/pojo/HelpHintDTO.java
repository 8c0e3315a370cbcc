/*
 * Holds one help hint: its message, an image, and the icon's position and size, all fixed at
 * construction and read through getters.
 */
package com.seltavik.game.ev.pojo;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class HelpHintDTO {
	String hintMsg;
	Image image;
	float width,height,iconPosX,iconPosY;
	/**
	 * The arguments give position before size, unlike the field order, so callers must pass x, y,
	 * width, height.
	 */
	public HelpHintDTO(String hintMsg, Image image, float iconPosX, float iconPosY, float width, float height) {
		super();
		this.hintMsg = hintMsg;
		this.image = image;
		this.iconPosX = iconPosX;
		this.iconPosY = iconPosY;
		this.width = width;
		this.height = height;
		
	}
	public float getIconPosX() {
		return iconPosX;
	}
	public String getHintMsg() {
		return hintMsg;
	}
	public Image getImage() {
		return image;
	}
	public float getWidth() {
		return width;
	}
	public float getHeight() {
		return height;
	}
	public float getIconPosY() {
		return iconPosY;
	}
	
	
}
