/*
 * Holds fifteen float factors for the trivia screen's layout, set once by the constructor and read
 * through getters; nothing here computes sizes from them. They come as a header block of three,
 * then four width and height pairs: the clue layout with its notifier, the space under it, the
 * clue generator options with their spacing, and the option layout with its spacing.
 */
package com.seltavik.game.ev.pojo;

/**
 * Layout of the ExternalTriviaScreen: size factors (screen size divided by the factor), top to bottom.
 */
public class TriviaConstraint {

	/**
	 * Only the header block has no width factors: its three values are all heights, and two of
	 * them are measured from the top.
	 */
	private float headerHeightSpaceFactorFromTop;
	private float headerHeightTextSpaceFactorFromTop;
	private float headerHeightFactor;
	/**
	 * Each element has a width and a height factor. A factor of 2 gives half the screen width or
	 * height, and a larger number gives a smaller part.
	 */
	private float clueLayoutWithNotifierWidthFactor;
	private float clueLayoutWithNotifierHeightFactor;
	private float clueLayoutBottomSpaceWidthFactor;
	private float clueLayoutBottomSpaceHeightFactor;
	private float clueGeneratorOptionsWidthFactor;
	private float clueGeneratorOptionsHeightFactor;
	private float clueGeneratorOptionsSpaceWidthFactor;
	private float clueGeneratorOptionsSpaceHeightFactor;
	private float optionLayoutWidthFactor;
	private float optionLayoutHeightFactor;
	private float optionLayoutSpaceWidthFactor;
	private float optionLayoutSpaceHeightFactor;

	/**
	 * Every parameter is a float, so the compiler cannot catch arguments passed out of order; only
	 * position decides what each one sizes. For example, swapping the fourth and fifth arguments
	 * gives the clue layout its height factor as its width.
	 */
	public TriviaConstraint(float headerHeightSpaceFactorFromTop, float headerHeightTextSpaceFactorFromTop,
			float headerHeightFactor, float clueLayoutWithNotifierWidthFactor, float clueLayoutWithNotifierHeightFactor,
			float clueLayoutBottomSpaceWidthFactor, float clueLayoutBottomSpaceHeightFactor,
			float clueGeneratorOptionsWidthFactor, float clueGeneratorOptionsHeightFactor,
			float clueGeneratorOptionsSpaceWidthFactor, float clueGeneratorOptionsSpaceHeightFactor,
			float optionLayoutWidthFactor, float optionLayoutHeightFactor, float optionLayoutSpaceWidthFactor,
			float optionLayoutSpaceHeightFactor) {
		// Each argument is stored unchanged; zero or negative factors are not rejected here.
		this.headerHeightSpaceFactorFromTop = headerHeightSpaceFactorFromTop;
		this.headerHeightTextSpaceFactorFromTop = headerHeightTextSpaceFactorFromTop;
		this.headerHeightFactor = headerHeightFactor;
		this.clueLayoutWithNotifierWidthFactor = clueLayoutWithNotifierWidthFactor;
		this.clueLayoutWithNotifierHeightFactor = clueLayoutWithNotifierHeightFactor;
		this.clueLayoutBottomSpaceWidthFactor = clueLayoutBottomSpaceWidthFactor;
		this.clueLayoutBottomSpaceHeightFactor = clueLayoutBottomSpaceHeightFactor;
		this.clueGeneratorOptionsWidthFactor = clueGeneratorOptionsWidthFactor;
		this.clueGeneratorOptionsHeightFactor = clueGeneratorOptionsHeightFactor;
		this.clueGeneratorOptionsSpaceWidthFactor = clueGeneratorOptionsSpaceWidthFactor;
		this.clueGeneratorOptionsSpaceHeightFactor = clueGeneratorOptionsSpaceHeightFactor;
		this.optionLayoutWidthFactor = optionLayoutWidthFactor;
		this.optionLayoutHeightFactor = optionLayoutHeightFactor;
		this.optionLayoutSpaceWidthFactor = optionLayoutSpaceWidthFactor;
		this.optionLayoutSpaceHeightFactor = optionLayoutSpaceHeightFactor;
	}

	/**
	 * Getters return the stored factors; with no setters, the layout stays as built.
	 */
	public float getHeaderHeightSpaceFactorFromTop() {
		return headerHeightSpaceFactorFromTop;
	}

	public float getHeaderHeightTextSpaceFactorFromTop() {
		return headerHeightTextSpaceFactorFromTop;
	}

	public float getHeaderHeightFactor() {
		return headerHeightFactor;
	}

	public float getClueLayoutWithNotifierWidthFactor() {
		return clueLayoutWithNotifierWidthFactor;
	}

	public float getClueLayoutWithNotifierHeightFactor() {
		return clueLayoutWithNotifierHeightFactor;
	}

	public float getClueLayoutBottomSpaceWidthFactor() {
		return clueLayoutBottomSpaceWidthFactor;
	}

	public float getClueLayoutBottomSpaceHeightFactor() {
		return clueLayoutBottomSpaceHeightFactor;
	}

	public float getClueGeneratorOptionsWidthFactor() {
		return clueGeneratorOptionsWidthFactor;
	}

	public float getClueGeneratorOptionsHeightFactor() {
		return clueGeneratorOptionsHeightFactor;
	}

	public float getClueGeneratorOptionsSpaceWidthFactor() {
		return clueGeneratorOptionsSpaceWidthFactor;
	}

	public float getClueGeneratorOptionsSpaceHeightFactor() {
		return clueGeneratorOptionsSpaceHeightFactor;
	}

	public float getOptionLayoutWidthFactor() {
		return optionLayoutWidthFactor;
	}

	public float getOptionLayoutHeightFactor() {
		return optionLayoutHeightFactor;
	}

	public float getOptionLayoutSpaceWidthFactor() {
		return optionLayoutSpaceWidthFactor;
	}

	public float getOptionLayoutSpaceHeightFactor() {
		return optionLayoutSpaceHeightFactor;
	}
}
