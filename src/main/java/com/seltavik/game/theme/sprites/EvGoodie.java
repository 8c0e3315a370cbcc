package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.screen.GamePlayScreen;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class EvGoodie {

	private Texture texture;
	private Stage stage;
	private Image goodie;

	/**
	 * Height is used for both sides, so the goodie is square.
	 */
	public EvGoodie(Texture texture, float height, String imageName, Stage stage, ClickListener clickListener) {

		this.texture = texture;
		this.stage = stage;

		goodie = EvWidget.getInstance().createImage(texture, imageName, clickListener);
		goodie.setWidth(height);
		goodie.setHeight(height);
		
		

	}

	/**
	 * Centres the goodie on the word box and records the timer count in evObjectSeconds.
	 */
	public void setPositionOfGoodie(WordBoxDTO word) {

		goodie.setPosition(word.getWordBoxButton().getX() + word.getWordBoxButton().getWidth() / 2
				- goodie.getWidth() / 2, word.getWordBoxButton().getY() + word.getWordBoxButton().getHeight() / 2
				- goodie.getHeight() / 2);

		stage.addActor(goodie);

		GamePlayScreen.evObjectSeconds = ThemeLauncher.getInstance().timerTaskCount;
	}

	public Image getImage() {
		return goodie;
	}

	/**
	 * Clears every actor on the stage, not only this goodie.
	 */
	public void removeGoodie() {
		stage.clear();
	}

	/**
	 * Only drops the image reference; the texture is not disposed here.
	 */
	public void disposeImage() {
		goodie = null;
	}

}
