/*
 * Holds the layout numbers of a transition dialog in three groups: the header with a text child
 * and an image child, then the body with a text child. The constructor copies each used argument
 * into the field of the same name, and the getters return them. There are no setters, so a dialog
 * always reads the set it was built with. Each child has an alignment, a width factor, a height
 * factor and four pads.
 */
package com.seltavik.game.ev.pojo;

/**
 * Layout of a TransitionDialog or LevelTransitionDialog: size factors (screen size divided by the factor),
 * pads and alignments of the header text, header image and body text. Arguments 3-4 and 21-22 are passed but not used.
 */
public class TransitionDialogConstraint {

	/**
	 * Header size factors: a factor of 2 gives half the screen size, and a larger factor gives a
	 * smaller header.
	 */
	private float headerWidthFactor;
	private float headerHeightFactor;
	/**
	 * Alignment of the header text as an int code, stored and returned exactly as passed; this
	 * class does not check it.
	 */
	private int headerChildTextAlignment;
	private float headerChildTextWidhtFactor;
	private float headerChildTextHeightFactor;
	/**
	 * Pads are kept, and taken by the constructor, in the order top, left, bottom, right. A caller
	 * who passes them as top, right, bottom, left would swap the left and right pads without any
	 * error.
	 */
	private float headerChildTextPadTop;
	private float headerChildTextPadLeft;
	private float headerChildTextPadBottom;
	private float headerChildTextPadRight;
	/**
	 * The header image has its own alignment, factors and pads, apart from the text's, so the
	 * header's two children can be placed independently.
	 */
	private int headerChildImageAlignment;
	private float headerChildImageWidhtFactor;
	private float headerChildImageHeightFactor;
	private float headerChildImagePadTop;
	private float headerChildImagePadLeft;
	private float headerChildImagePadBottom;
	private float headerChildImagePadRight;
	/**
	 * Body size factors, read the same way as the header's.
	 */
	private float bodyWidthFactor;
	private float bodyHeightFactor;
	private int bodyChildTextAlignment;
	private float bodyChildTextWidhtFactor;
	private float bodyChildTextHeightFactor;
	private float bodyChildTextPadTop;
	private float bodyChildTextPadLeft;
	private float bodyChildTextPadBottom;
	private float bodyChildTextPadRight;

	/**
	 * Takes 29 arguments for 25 fields. Apart from the four ignored ones, each argument goes into
	 * the field of the same name with no check. Most neighbouring arguments share a type, so two
	 * swapped floats, such as a width and a height factor, still compile and only show up as a
	 * wrong layout.
	 */
	public TransitionDialogConstraint(float headerWidthFactor, float headerHeightFactor, float unusedHeaderPad,
			int unusedHeaderAlignment, int headerChildTextAlignment, float headerChildTextWidhtFactor,
			float headerChildTextHeightFactor, float headerChildTextPadTop, float headerChildTextPadLeft,
			float headerChildTextPadBottom, float headerChildTextPadRight, int headerChildImageAlignment,
			float headerChildImageWidhtFactor, float headerChildImageHeightFactor, float headerChildImagePadTop,
			float headerChildImagePadLeft, float headerChildImagePadBottom, float headerChildImagePadRight,
			float bodyWidthFactor, float bodyHeightFactor, float unusedBodyPad, int unusedBodyAlignment,
			int bodyChildTextAlignment, float bodyChildTextWidhtFactor, float bodyChildTextHeightFactor,
			float bodyChildTextPadTop, float bodyChildTextPadLeft, float bodyChildTextPadBottom, float bodyChildTextPadRight) {
		// Assignments follow the parameter list: header, header text, header image, then body.
		this.headerWidthFactor = headerWidthFactor;
		this.headerHeightFactor = headerHeightFactor;
		this.headerChildTextAlignment = headerChildTextAlignment;
		this.headerChildTextWidhtFactor = headerChildTextWidhtFactor;
		this.headerChildTextHeightFactor = headerChildTextHeightFactor;
		this.headerChildTextPadTop = headerChildTextPadTop;
		this.headerChildTextPadLeft = headerChildTextPadLeft;
		this.headerChildTextPadBottom = headerChildTextPadBottom;
		this.headerChildTextPadRight = headerChildTextPadRight;
		this.headerChildImageAlignment = headerChildImageAlignment;
		this.headerChildImageWidhtFactor = headerChildImageWidhtFactor;
		this.headerChildImageHeightFactor = headerChildImageHeightFactor;
		this.headerChildImagePadTop = headerChildImagePadTop;
		this.headerChildImagePadLeft = headerChildImagePadLeft;
		this.headerChildImagePadBottom = headerChildImagePadBottom;
		this.headerChildImagePadRight = headerChildImagePadRight;
		this.bodyWidthFactor = bodyWidthFactor;
		this.bodyHeightFactor = bodyHeightFactor;
		this.bodyChildTextAlignment = bodyChildTextAlignment;
		this.bodyChildTextWidhtFactor = bodyChildTextWidhtFactor;
		this.bodyChildTextHeightFactor = bodyChildTextHeightFactor;
		this.bodyChildTextPadTop = bodyChildTextPadTop;
		this.bodyChildTextPadLeft = bodyChildTextPadLeft;
		this.bodyChildTextPadBottom = bodyChildTextPadBottom;
		this.bodyChildTextPadRight = bodyChildTextPadRight;
	}

	/**
	 * Getters return the stored values as passed, with no scaling; turning a factor into a size is
	 * left to the caller.
	 */
	public float getHeaderWidthFactor() {
		return headerWidthFactor;
	}

	public float getHeaderHeightFactor() {
		return headerHeightFactor;
	}

	public int getHeaderChildTextAlignment() {
		return headerChildTextAlignment;
	}

	public float getHeaderChildTextWidhtFactor() {
		return headerChildTextWidhtFactor;
	}

	public float getHeaderChildTextHeightFactor() {
		return headerChildTextHeightFactor;
	}

	public float getHeaderChildTextPadTop() {
		return headerChildTextPadTop;
	}

	public float getHeaderChildTextPadLeft() {
		return headerChildTextPadLeft;
	}

	public float getHeaderChildTextPadBottom() {
		return headerChildTextPadBottom;
	}

	public float getHeaderChildTextPadRight() {
		return headerChildTextPadRight;
	}

	public int getHeaderChildImageAlignment() {
		return headerChildImageAlignment;
	}

	public float getHeaderChildImageWidhtFactor() {
		return headerChildImageWidhtFactor;
	}

	public float getHeaderChildImageHeightFactor() {
		return headerChildImageHeightFactor;
	}

	public float getHeaderChildImagePadTop() {
		return headerChildImagePadTop;
	}

	public float getHeaderChildImagePadLeft() {
		return headerChildImagePadLeft;
	}

	public float getHeaderChildImagePadBottom() {
		return headerChildImagePadBottom;
	}

	public float getHeaderChildImagePadRight() {
		return headerChildImagePadRight;
	}

	public float getBodyWidthFactor() {
		return bodyWidthFactor;
	}

	public float getBodyHeightFactor() {
		return bodyHeightFactor;
	}

	public int getBodyChildTextAlignment() {
		return bodyChildTextAlignment;
	}

	public float getBodyChildTextWidhtFactor() {
		return bodyChildTextWidhtFactor;
	}

	public float getBodyChildTextHeightFactor() {
		return bodyChildTextHeightFactor;
	}

	public float getBodyChildTextPadTop() {
		return bodyChildTextPadTop;
	}

	public float getBodyChildTextPadLeft() {
		return bodyChildTextPadLeft;
	}

	public float getBodyChildTextPadBottom() {
		return bodyChildTextPadBottom;
	}

	public float getBodyChildTextPadRight() {
		return bodyChildTextPadRight;
	}
}
