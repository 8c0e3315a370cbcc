/*
 * Covers word boxes with texture-filled "ice" buttons on a separate stage. Each call to
 * createBrickDelusion builds one overlay matching a word box's size and position, adds it to the
 * list and the stage, and stamps the timer count into shared screen state.
 */
package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.screen.GamePlayScreen;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class BrickDelusion extends Actor{

	private SpriteBatch batch;
	private Texture texture;
	private Stage delusionStage;
	private Skin skin;
	/**
	 * Keeps every overlay created so far, in creation order.
	 */
	private Array<Button> brickButton;
	/**
	 * Holds only the most recent overlay, and it is null before the first createBrickDelusion
	 * call.
	 */
	private Button iceButton;
	
	public BrickDelusion(Texture texture, SpriteBatch batch, Stage delusionStage, Skin skin){
		
		this.batch = batch;
		this.texture = texture;
		this.delusionStage = delusionStage;
		this.skin = skin;
		
		brickButton = new Array<Button>();
		
	}
	
	public void createBrickDelusion(WordBoxDTO wordButtonData){
		
		iceButton = EvWidget.getInstance().createButton(skin,new Image(texture));
		// Takes the word box button's current size and position. A box moved later is not followed
		// by its overlay.
		iceButton.setSize(wordButtonData.getWordBoxButton().getWidth(),wordButtonData.getWordBoxButton().getHeight());
		iceButton.setPosition(wordButtonData.getWordBoxButton().getX(), wordButtonData.getWordBoxButton().getY());
		
		
		
		brickButton.add(iceButton);
		
		// The last element is the iceButton added just above.
		delusionStage.addActor(brickButton.get(brickButton.size-1));
		
		// Stores ThemeLauncher's current timerTaskCount in the static
		// GamePlayScreen.brickDelusionObjectSeconds as the time this overlay appeared.
		GamePlayScreen.brickDelusionObjectSeconds = ThemeLauncher.getInstance().timerTaskCount;
		
	}
	
	public Button getIceButton(){
		
		return iceButton;
		
	}
	
	
}
