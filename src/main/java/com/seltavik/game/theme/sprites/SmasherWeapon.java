/*
 * Plays a frame-by-frame smasher animation over each word box with status 1, advancing one atlas
 * frame per call. It stops once the counter passes SMASHER_WEAPON_FRAME_COUNT until
 * resetFrameCounter rewinds it. It never calls begin or end, so the caller must have the batch
 * begun.
 */
package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.theme.constant.ThemeConstant;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class SmasherWeapon {
	
	private SpriteBatch batch;
	private TextureRegion currentFrame;
	/**
	 * One-based frame number; a value above the frame count means the animation has finished.
	 */
	private int frameCounter=1;
	
	public SmasherWeapon(SpriteBatch batch) {
		this.batch=batch;
		frameCounter=1;
	}
	
	public void smasherWeaponAnimation(Array<WordBoxDTO> word) {
		if(frameCounter<=ThemeConstant.SMASHER_WEAPON_FRAME_COUNT){
			// Region names are zero-padded to two digits, e.g. frame 3 looks up "smasher03".
			currentFrame =ThemeLauncher.getInstance().smasherTextureAtlas.findRegion("smasher"+String.format("%02d", frameCounter));
			for (int i = 0; i < word.size; i++) {
				if(word.get(i).getBrickDelusionStatus()==1){
					// Drawn at the box's lower-left corner at 1/1.4 of the region size, e.g. a
					// 140-pixel region draws 100 pixels wide.
					batch.draw(currentFrame, word.get(i).getWordBoxButton().getX(), word.get(i).getWordBoxButton().getY(), currentFrame.getRegionWidth()/1.4f, currentFrame.getRegionHeight()/1.4f);
				}
			}
			frameCounter++;
		}
	}
	
	public int getFrameCounter() {
		return frameCounter;
	}
	
	public void resetFrameCounter(){
		frameCounter=1;
	}
}
