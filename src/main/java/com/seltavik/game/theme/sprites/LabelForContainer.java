/*
 * Builds a wrapping text label inside a padded table and can stack that table over a background
 * image in a given button.
 */
package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.seltavik.game.ev.utility.EvWidget;

public class LabelForContainer {

	private Label label;
	private Table table;
	private String labelText;

	public LabelForContainer(Skin buttonSkin, String font, String text,
			float textSize, int align, Color color,float top,float bottom) {

		label = EvWidget.getInstance().createTextlabel(buttonSkin, text, font,
				color, textSize,align);
		label.setWrap(true);
		labelText = text;
		table = new Table();
		// Passes 0 and then top, bottom and top again as padding arguments to the helper.
		EvWidget
				.getInstance()
				.AddActorToTable(table, label, 0f, top, bottom, top);

	}

	public Button attachLabelToContainer(Button button,Texture textureBg) {
		// Stack order puts the background first and the text table on top of it. The same button
		// is returned after the stack is added.
		button.stack(new Image(textureBg), table).expand().fill();
		return button;
	}
	
	public String getLabelText() {
		// Returns the text given at construction, not whatever the label shows now.
		return labelText;
	}

}
