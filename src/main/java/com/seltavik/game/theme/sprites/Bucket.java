/*
 * Builds a clickable bucket image tied to a language name and can start the shared goodie particle
 * effect over it.
 */
package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.seltavik.game.ev.constant.EvConstant;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class Bucket extends Actor{

	
	private Texture bucketTexture;
	private String languageName;
	private Image bucket;
	
	

	public Bucket(Texture texture,String languageName,float xPosition,float bucketWidth, float bucketHeight,String imageName,ClickListener clickListener){
		
		this.bucketTexture = texture;
		this.languageName = languageName;
		
		bucket = EvWidget.getInstance().createImage(texture,imageName,clickListener);
		// Places the bucket at the given x and at one tenth of EvConstant.SCREEN_GRAPHICS_HEIGHT
		// vertically.
		bucket.setBounds(xPosition, EvConstant.SCREEN_GRAPHICS_HEIGHT/10f, bucketWidth, bucketHeight);
		
	}
	
	public String getBucketLanguageName(){
		
		return languageName;
	}
	
	public void runParticleEffectForGoodies(){
		
		// Only the first emitter is moved. It goes to the bucket's horizontal centre and two
		// thirds of its height above its base; for example, a bucket at y=100 and height 90 gives
		// y=160.
		ThemeLauncher.getInstance().particleEffectGoodies.getEmitters().first().setPosition(bucket.getX()*1 + bucket.getWidth()/2, bucket.getY() + bucket.getHeight()/1.5f);
		// The duration and start apply to the single effect that ThemeLauncher shares, so starting
		// it for one bucket moves it away from any other.
		ThemeLauncher.getInstance().particleEffectGoodies.setDuration(20);
		ThemeLauncher.getInstance().particleEffectGoodies.start();
		
		
	}
	
	public Image getBucket() {
		return bucket;
	}
	
	public void disposeImage(){
		// Drops only the reference. getBucket returns null after this.
		bucket = null;
	}
	
	
}
