package com.seltavik.game.ev.interfaces;

/**
 * A dialog tells its owner that it closed, or which button was pressed.
 */
public interface DialogDismiss {

	void dismiss();

	void dismiss(String action);

}
