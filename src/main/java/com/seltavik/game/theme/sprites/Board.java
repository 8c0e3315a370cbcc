/*
 * Wraps a skin button that is sized and placed relative to a bucket image. The constructor
 * reserves an empty row of the given height at the top of the button's table.
 */
package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.seltavik.game.ev.utility.EvWidget;

public class Board {

	private Button boardButton;
	
	public Board(Skin skin,float height){
		
		boardButton= EvWidget.getInstance().createButton(skin);
		boardButton.add().height(height);
		boardButton.row();
		
		
	}
	
	
	public void attachBoardToBucket(Image bucket , float boardWidth,float boardHeight,float yPositionPropotionateFactor){
		
		boardButton.setSize(boardWidth, boardHeight);
		// Centres the board horizontally on the bucket and drops it below the bucket's y. For
		// example, a bucket at x=100 and width 80 with a 120-wide board gives x=80. A bucket at
		// y=50 and height 80 with a factor of 4 gives y=30.
		boardButton.setPosition(bucket.getX() - (boardWidth-bucket.getWidth())/2, bucket.getY() -bucket.getHeight()/yPositionPropotionateFactor);
		
	}


	public Button getBoardButton() {
		return boardButton;
	}

	public void setBoardButton(Button boardButton) {
		this.boardButton = boardButton;
	}
	
}
