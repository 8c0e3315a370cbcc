/*
 * Bundles the widgets and data behind one word box on the play board: its button, its Word, green
 * and red background images, a label and an integer status. The group, index and line number are
 * not constructor arguments. They stay null or 0 until their setters are called.
 */
package com.seltavik.game.theme.pojo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class WordBoxDTO{

	Group group;
	int indexNumber;
	int lineNumber;
	Button wordBoxButton;
	Word word;
	Image greenBg;
	Image redBg;
	Label label;
	int brickDelusionStatus;
	
	
	/**
	 * Sets six fields. The group, indexNumber and lineNumber keep their defaults until set
	 * separately.
	 */
	public WordBoxDTO(Button wordBoxButton, Word word, Image greenBg, Image redBg, Label label,int brickDelusionStatus) {
		super();
		this.wordBoxButton = wordBoxButton;
		this.word = word;
		this.greenBg = greenBg;
		this.redBg = redBg;
		this.label = label;
		this.brickDelusionStatus = brickDelusionStatus;
	}
	
	public Label getLabel() {
		return label;
	}
	
	public void setLabel(Label label) {
		this.label = label;
	}
	
	/**
	 * Returns the word field. The accessor pair is named WordData even though the field is word.
	 */
	public Word getWordData() {
		return word;
	}
	public void setWordData(Word wordDTO) {
		this.word = wordDTO;
	}
	
	
	public Button getWordBoxButton() {
		return wordBoxButton;
	}
	public void setWordBoxButton(Button wordBox) {
		this.wordBoxButton = wordBox;
	}
	public Image getGreenBg() {
		return greenBg;
	}
	public void setGreenBg(Image greenBg) {
		this.greenBg = greenBg;
	}
	public Image getRedBg() {
		return redBg;
	}
	public void setRedBg(Image redBg) {
		this.redBg = redBg;
	}

	public Group getGroup() {
		return group;
	}

	public void setGroup(Group group) {
		this.group = group;
	}

	public int getLineNumber() {
		return lineNumber;
	}

	public void setLineNumber(int lineNumber) {
		this.lineNumber = lineNumber;
	}

	public int getIndexNumber() {
		return indexNumber;
	}

	public void setIndexNumber(int indexNumber) {
		this.indexNumber = indexNumber;
	}

	public int getBrickDelusionStatus() {
		return brickDelusionStatus;
	}

	public void setBrickDelusionStatus(int brickDelusionStatus) {
		this.brickDelusionStatus = brickDelusionStatus;
	}

}
