/*
 * Holds fixed layout numbers for an alert dialog, grouped into the dialog as a whole, the header
 * with its image and text children, the body with its image and text children, and the option row,
 * plus an outer-click flag. The constructor copies its arguments into private fields and the
 * getters return them. There are no setters, so a layout cannot change after construction and a
 * different one needs a new instance.
 */
package com.seltavik.game.ev.pojo;

/**
 * Layout of an AlertDialog: size factors (screen size divided by the factor), pads and alignments
 * of the header, body and option rows. Arguments 5-6 and 23-24 are passed but not used.
 */
public class AlertConstraint {

	/**
	 * Dialog-level size factors; if, as the class comment says, a factor divides the screen size,
	 * then 2f on a screen 1080 pixels wide means 540 pixels.
	 */
	private float dialogWidthFactor;
	private float dialogHeightFactor;
	private float headerWidthFactor;
	private float headerHeightFactor;
	/**
	 * Alignments are stored as plain ints, so any integer is accepted; nothing here checks it
	 * against a set of allowed values.
	 */
	private int headerChildImageAlignment;
	private float headerChildImageWidhtFactor;
	private float headerChildImageHeightFactor;
	/**
	 * Pads keep top, left, bottom, right order, the same order libGDX's Cell.pad takes them, and
	 * every pad group below follows it.
	 */
	private float headerChildImagePadTop;
	private float headerChildImagePadLeft;
	private float headerChildImagePadBottom;
	private float headerChildImagePadRight;
	private int headerChildTextAlignment;
	private float headerChildTextWidhtFactor;
	private float headerChildTextHeightFactor;
	private float headerChildTextPadTop;
	private float headerChildTextPadLeft;
	private float headerChildTextPadBottom;
	private float headerChildTextPadRight;
	/**
	 * Body fields mirror the header fields one for one: size factors first, then image alignment,
	 * size and pads, then text alignment, size and pads.
	 */
	private float bodyWidthFactor;
	private float bodyHeightFactor;
	private int bodyChildImageAlignment;
	private float bodyChildImageWidhtFactor;
	private float bodyChildImageHeightFactor;
	private float bodyChildImagePadTop;
	private float bodyChildImagePadLeft;
	private float bodyChildImagePadBottom;
	private float bodyChildImagePadRight;
	private int bodyChildTextAlignment;
	private float bodyChildTextWidhtFactor;
	private float bodyChildTextHeightFactor;
	private float bodyChildTextPadTop;
	private float bodyChildTextPadLeft;
	private float bodyChildTextPadBottom;
	private float bodyChildTextPadRight;
	/**
	 * Option-row settings have no image or text split; optionSpaceWidthFactor is stored alongside
	 * the option size, alignment and pads.
	 */
	private float optionWidthFactor;
	private float optionHeightFactor;
	private int optionAlignment;
	private float optionPadTop;
	private float optionPadLeft;
	private float optionPadBottom;
	private float optionPadRight;
	private float optionSpaceWidthFactor;
	/**
	 * The only boolean in the class, read through getEnableOuterClick.
	 */
	private boolean enableOuterClick;

	/**
	 * Arguments are positional and nearly all float, so swapping two of them compiles without a
	 * warning; an int literal passed into a float slot also widens silently, while a float in an
	 * int alignment slot needs a cast. The unused parameters keep their positions, so callers must
	 * still pass values for them.
	 */
	public AlertConstraint(float dialogWidthFactor, float dialogHeightFactor, float headerWidthFactor,
			float headerHeightFactor, float unusedHeaderPad, int unusedHeaderAlignment, int headerChildImageAlignment,
			float headerChildImageWidhtFactor, float headerChildImageHeightFactor, float headerChildImagePadTop,
			float headerChildImagePadLeft, float headerChildImagePadBottom, float headerChildImagePadRight,
			int headerChildTextAlignment, float headerChildTextWidhtFactor, float headerChildTextHeightFactor,
			float headerChildTextPadTop, float headerChildTextPadLeft, float headerChildTextPadBottom,
			float headerChildTextPadRight, float bodyWidthFactor, float bodyHeightFactor, float unusedBodyPad,
			int unusedBodyAlignment, int bodyChildImageAlignment, float bodyChildImageWidhtFactor,
			float bodyChildImageHeightFactor, float bodyChildImagePadTop, float bodyChildImagePadLeft,
			float bodyChildImagePadBottom, float bodyChildImagePadRight, int bodyChildTextAlignment,
			float bodyChildTextWidhtFactor, float bodyChildTextHeightFactor, float bodyChildTextPadTop,
			float bodyChildTextPadLeft, float bodyChildTextPadBottom, float bodyChildTextPadRight, float optionWidthFactor,
			float optionHeightFactor, int optionAlignment, float optionPadTop, float optionPadLeft, float optionPadBottom,
			float optionPadRight, float optionSpaceWidthFactor, boolean enableOuterClick) {
		// Plain copies in parameter order with no validation, so zero or negative factors and pads
		// are stored exactly as given.
		this.dialogWidthFactor = dialogWidthFactor;
		this.dialogHeightFactor = dialogHeightFactor;
		this.headerWidthFactor = headerWidthFactor;
		this.headerHeightFactor = headerHeightFactor;
		this.headerChildImageAlignment = headerChildImageAlignment;
		this.headerChildImageWidhtFactor = headerChildImageWidhtFactor;
		this.headerChildImageHeightFactor = headerChildImageHeightFactor;
		this.headerChildImagePadTop = headerChildImagePadTop;
		this.headerChildImagePadLeft = headerChildImagePadLeft;
		this.headerChildImagePadBottom = headerChildImagePadBottom;
		this.headerChildImagePadRight = headerChildImagePadRight;
		this.headerChildTextAlignment = headerChildTextAlignment;
		this.headerChildTextWidhtFactor = headerChildTextWidhtFactor;
		this.headerChildTextHeightFactor = headerChildTextHeightFactor;
		this.headerChildTextPadTop = headerChildTextPadTop;
		this.headerChildTextPadLeft = headerChildTextPadLeft;
		this.headerChildTextPadBottom = headerChildTextPadBottom;
		this.headerChildTextPadRight = headerChildTextPadRight;
		this.bodyWidthFactor = bodyWidthFactor;
		this.bodyHeightFactor = bodyHeightFactor;
		this.bodyChildImageAlignment = bodyChildImageAlignment;
		this.bodyChildImageWidhtFactor = bodyChildImageWidhtFactor;
		this.bodyChildImageHeightFactor = bodyChildImageHeightFactor;
		this.bodyChildImagePadTop = bodyChildImagePadTop;
		this.bodyChildImagePadLeft = bodyChildImagePadLeft;
		this.bodyChildImagePadBottom = bodyChildImagePadBottom;
		this.bodyChildImagePadRight = bodyChildImagePadRight;
		this.bodyChildTextAlignment = bodyChildTextAlignment;
		this.bodyChildTextWidhtFactor = bodyChildTextWidhtFactor;
		this.bodyChildTextHeightFactor = bodyChildTextHeightFactor;
		this.bodyChildTextPadTop = bodyChildTextPadTop;
		this.bodyChildTextPadLeft = bodyChildTextPadLeft;
		this.bodyChildTextPadBottom = bodyChildTextPadBottom;
		this.bodyChildTextPadRight = bodyChildTextPadRight;
		this.optionWidthFactor = optionWidthFactor;
		this.optionHeightFactor = optionHeightFactor;
		this.optionAlignment = optionAlignment;
		this.optionPadTop = optionPadTop;
		this.optionPadLeft = optionPadLeft;
		this.optionPadBottom = optionPadBottom;
		this.optionPadRight = optionPadRight;
		this.optionSpaceWidthFactor = optionSpaceWidthFactor;
		this.enableOuterClick = enableOuterClick;
	}

	/**
	 * Every getter returns its stored value unchanged; nothing is derived or computed on read.
	 */
	public float getDialogWidthFactor() {
		return dialogWidthFactor;
	}

	public float getDialogHeightFactor() {
		return dialogHeightFactor;
	}

	public float getHeaderWidthFactor() {
		return headerWidthFactor;
	}

	public float getHeaderHeightFactor() {
		return headerHeightFactor;
	}

	/**
	 * Header image getters come first, then the header text getters, matching the field order.
	 */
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

	/**
	 * Body getters follow the same order as the header getters: size factors, image alignment,
	 * size and pads, then text alignment, size and pads.
	 */
	public float getBodyWidthFactor() {
		return bodyWidthFactor;
	}

	public float getBodyHeightFactor() {
		return bodyHeightFactor;
	}

	public int getBodyChildImageAlignment() {
		return bodyChildImageAlignment;
	}

	public float getBodyChildImageWidhtFactor() {
		return bodyChildImageWidhtFactor;
	}

	public float getBodyChildImageHeightFactor() {
		return bodyChildImageHeightFactor;
	}

	public float getBodyChildImagePadTop() {
		return bodyChildImagePadTop;
	}

	public float getBodyChildImagePadLeft() {
		return bodyChildImagePadLeft;
	}

	public float getBodyChildImagePadBottom() {
		return bodyChildImagePadBottom;
	}

	public float getBodyChildImagePadRight() {
		return bodyChildImagePadRight;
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

	/**
	 * Option getters cover size, alignment, the four pads in top, left, bottom, right order, and
	 * the space width factor.
	 */
	public float getOptionWidthFactor() {
		return optionWidthFactor;
	}

	public float getOptionHeightFactor() {
		return optionHeightFactor;
	}

	public int getOptionAlignment() {
		return optionAlignment;
	}

	public float getOptionPadTop() {
		return optionPadTop;
	}

	public float getOptionPadLeft() {
		return optionPadLeft;
	}

	public float getOptionPadBottom() {
		return optionPadBottom;
	}

	public float getOptionPadRight() {
		return optionPadRight;
	}

	public float getOptionSpaceWidthFactor() {
		return optionSpaceWidthFactor;
	}

	/**
	 * Returns the flag exactly as passed in the constructor's last argument.
	 */
	public boolean getEnableOuterClick() {
		return enableOuterClick;
	}
}
