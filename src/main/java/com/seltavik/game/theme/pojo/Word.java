package com.seltavik.game.theme.pojo;

/**
 * One word tile: the object_master id, its bucket (category) and the word shown.
 */
public class Word {

	private int id;
	private String categoryName;
	private String word;

	public Word(int id, String categoryName, String word) {
		this.id = id;
		this.categoryName = categoryName;
		this.word = word;
	}

	public int getId() {
		return id;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getWord() {
		return word;
	}
}
