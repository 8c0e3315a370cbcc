/*
 * Builds one word box per Word and lays the first fourteen out on the stage in four rows of four,
 * three, four and three boxes. Each box is a button that stacks a box image, a wrapped label and
 * hidden green and red overlay images. Each box is recorded as a WordBoxDTO with its button, word,
 * overlays, label and a starting status of 0. Layout later adds the box's group, row number and
 * index. Other code reads these DTOs and removes touched ones through removeButtonFromStage.
 */
package com.seltavik.game.theme.sprites;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.utility.EvWidget;
import com.seltavik.game.theme.pojo.Word;
import com.seltavik.game.theme.pojo.WordBoxDTO;
import com.seltavik.game.theme.utility.ThemeLauncher;

public class WordBox extends Actor{
	
	private Skin skin;
	private SpriteBatch batch;
	private float WIDTH_SCREEN,HEIGHT_SCREEN;
	private Texture boxTexture;
	private Stage wordBoxStage;
	private Array<Word> wordNames;
	private Array<WordBoxDTO> wordBoxes;
	private GdxLauncher launcher;
	
	/**
	 * Needs at least fourteen words, because setPositionOfButtons reads entries 0 to 13 directly.
	 */
	public WordBox(Texture boxTexture,SpriteBatch batch, float WIDTH_SCREEN,
			float HEIGHT_SCREEN, Stage wordBoxStage, Array<Word> wordNames, Skin skin, GdxLauncher launcher) {
		
		this.batch=batch;
		this.WIDTH_SCREEN=WIDTH_SCREEN;
		this.HEIGHT_SCREEN=HEIGHT_SCREEN;
		this.boxTexture=boxTexture;
		this.wordBoxStage=wordBoxStage;
		this.wordNames=wordNames;
		this.launcher=launcher;
		wordBoxes = new Array<WordBoxDTO>();
		BitmapFont labelFont = skin.get("medium", BitmapFont.class);
		Label.LabelStyle labelStyle = new Label.LabelStyle(labelFont, Color.WHITE);

		for (int i = 0; i < wordNames.size; i++) {
			Label initialsLabel=null;
			Button wordBoxButton=EvWidget.getInstance().createButton(skin);
			LayerOfButton greenLayerOfButton=new LayerOfButton(ThemeLauncher.getInstance().greenCorrectBgTexture);
			Image greenBg = greenLayerOfButton.getImage();
			LayerOfButton redLayerOfButton=new LayerOfButton(ThemeLauncher.getInstance().redIncorrectBgTexture);
			Image redBg = redLayerOfButton.getImage();
			// Both overlays start hidden. They are stacked after the label, so showing one draws
			// it over the box and text.
			greenBg.setVisible(false);
			redBg.setVisible(false);
			// Words of up to nine characters pass 0.5f to createTextlabel, and longer ones pass
			// 0.25f.
			if (wordNames.get(i).getWord().length()<=9){
				initialsLabel=EvWidget.getInstance().createTextlabel(wordNames.get(i).getWord(), labelStyle, 0.5f, Align.center);
			}else{
				initialsLabel=EvWidget.getInstance().createTextlabel(wordNames.get(i).getWord(), labelStyle, 0.25f, Align.center);
			}
			initialsLabel.setWrap(true);
			// The width is set before the height is read, because a wrapped label's preferred
			// height depends on its width. It is also slightly narrower than the button, which is
			// WIDTH_SCREEN/4.1.
			initialsLabel.setWidth(WIDTH_SCREEN /4.4f);
			initialsLabel.setHeight(initialsLabel.getPrefHeight());
			
			Table table=new Table();
			EvWidget.getInstance().AddActorToTable(table, new Image(boxTexture), WIDTH_SCREEN / 80, WIDTH_SCREEN / 80, WIDTH_SCREEN / 80,
					WIDTH_SCREEN / 80);
			
			wordBoxButton.center();
			wordBoxButton.stack(table, initialsLabel,greenBg,redBg).expandY().fill();
			// Every button gets this same size, e.g. on a 480 by 800 screen about 117.1 by 57.1.
			wordBoxButton.setSize(WIDTH_SCREEN /4.1f, HEIGHT_SCREEN / 14.0f);
			wordBoxButton.center();
			wordBoxButton.align(Align.center);
			wordBoxes.add(new WordBoxDTO(wordBoxButton, wordNames.get(i),greenBg,redBg,initialsLabel,0));
		}
		
		setPositionOfButtons();
	}

	
	/**
	 * Each row's leftover width is split into quarters, and one quarter serves as both the left
	 * margin and the gap between boxes. E.g. at WIDTH_SCREEN 480 a box is about 117.1 wide, so a
	 * four-box row leaves about 11.7, giving a margin and gap of about 2.9. A three-box row leaves
	 * about 128.8, giving about 32.2.
	 */
	public void setPositionOfButtons(){
		float remainder=WIDTH_SCREEN-wordBoxes.get(0).getWordBoxButton().getWidth()*4;
		float positionOfBoxLineFour=remainder/4;
		float spaceBtwnLineFour=remainder/4;
		remainder=WIDTH_SCREEN-wordBoxes.get(0).getWordBoxButton().getWidth()*3;
		float positionOfBoxLineThree=remainder/4;
		float spaceBtwnLineThree=remainder/4;
		// Vertical spacing is derived from the screen width, not the height, e.g. 80 for a width
		// of 480.
		float verticalSpaceBetweenLines=WIDTH_SCREEN/6;
		
		// The top row sits at HEIGHT_SCREEN/1.46, e.g. about 547.9 for a height of 800, and each
		// lower row is one spacing further down.
		float heightLine1=HEIGHT_SCREEN/1.46f;
		float heightLine2=heightLine1-verticalSpaceBetweenLines;
		float heightLine3=heightLine2-verticalSpaceBetweenLines;
		float heightLine4=heightLine3-verticalSpaceBetweenLines;
		
		// Lines alternate between four and three boxes
		
		for (int i = 0; i < 4; i++) {
			// The first box in a row takes the margin. Each later box is placed one box width plus
			// the gap to the right of the previous box, using box 0's width since all buttons
			// share one size.
			if(i==0)
				wordBoxes.get(i).getWordBoxButton().setPosition(positionOfBoxLineFour, heightLine1);
			else
				wordBoxes.get(i).getWordBoxButton().setPosition(wordBoxes.get(i-1).getWordBoxButton().getX()+wordBoxes.get(0).getWordBoxButton().getWidth()+spaceBtwnLineFour, heightLine1);
			
			// Each button gets its own Group, and the group is what goes on the stage, so removing
			// the group takes the box off the stage.
			Group group=new Group();
			group.addActor(wordBoxes.get(i).getWordBoxButton());
			wordBoxes.get(i).setGroup(group);
			// The row number is 1 to 4, and the index is the box's position in wordBoxes at layout
			// time.
			wordBoxes.get(i).setLineNumber(1);
			wordBoxes.get(i).setIndexNumber(i);
			wordBoxStage.addActor(wordBoxes.get(i).getGroup());;
		}
		
		for (int i = 4; i < 7; i++) {
			if(i==4)
				wordBoxes.get(i).getWordBoxButton().setPosition(positionOfBoxLineThree, heightLine2);
			else
				wordBoxes.get(i).getWordBoxButton().setPosition(wordBoxes.get(i-1).getWordBoxButton().getX()+wordBoxes.get(0).getWordBoxButton().getWidth()+spaceBtwnLineThree, heightLine2);
			
			Group group=new Group();
			group.addActor(wordBoxes.get(i).getWordBoxButton());
			wordBoxes.get(i).setGroup(group);
			wordBoxes.get(i).setLineNumber(2);
			wordBoxes.get(i).setIndexNumber(i);
			wordBoxStage.addActor(wordBoxes.get(i).getGroup());
		}
		
		for (int i = 7; i < 11; i++) {
			if(i==7)
				wordBoxes.get(i).getWordBoxButton().setPosition(positionOfBoxLineFour, heightLine3);
			else
				wordBoxes.get(i).getWordBoxButton().setPosition(wordBoxes.get(i-1).getWordBoxButton().getX()+wordBoxes.get(0).getWordBoxButton().getWidth()+spaceBtwnLineFour, heightLine3);
			
			Group group=new Group();
			group.addActor(wordBoxes.get(i).getWordBoxButton());
			wordBoxes.get(i).setGroup(group);
			wordBoxes.get(i).setLineNumber(3);
			wordBoxes.get(i).setIndexNumber(i);
			wordBoxStage.addActor(wordBoxes.get(i).getGroup());
		}
		
		for (int i = 11; i < 14; i++) {
			if(i==11)
				wordBoxes.get(i).getWordBoxButton().setPosition(positionOfBoxLineThree, heightLine4);
			else
				wordBoxes.get(i).getWordBoxButton().setPosition(wordBoxes.get(i-1).getWordBoxButton().getX()+wordBoxes.get(0).getWordBoxButton().getWidth()+spaceBtwnLineThree, heightLine4);
			
			Group group=new Group();
			group.addActor(wordBoxes.get(i).getWordBoxButton());
			wordBoxes.get(i).setGroup(group);
			wordBoxes.get(i).setLineNumber(4);
			wordBoxes.get(i).setIndexNumber(i);
			wordBoxStage.addActor(wordBoxes.get(i).getGroup());
		}
	}
	
	/**
	 * The index is the current position in wordBoxes, which shifts after removeButtonFromStage
	 * drops entries.
	 */
	public WordBoxDTO getWordBox(int index){
		return wordBoxes.get(index);
	} 
	
	public Array<WordBoxDTO> getWordBoxes() {
		return wordBoxes;
	}
	
	/**
	 * Removes each box's group from the stage and its DTO from wordBoxes by identity, then empties
	 * the caller's array. Stored index numbers are left unchanged, so after a removal they can
	 * differ from the current positions in wordBoxes.
	 */
	public void removeButtonFromStage(Array<WordBoxDTO> touchButtons){
		for (int i = 0; i < touchButtons.size; i++) {
			touchButtons.get(i).getGroup().remove();
			wordBoxes.removeValue(touchButtons.get(i), true);
		}
		touchButtons.clear();
	}
}
