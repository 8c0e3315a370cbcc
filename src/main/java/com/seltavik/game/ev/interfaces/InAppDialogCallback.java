package com.seltavik.game.ev.interfaces;

/**
 * Result of an in-app purchase.
 */
public interface InAppDialogCallback {

	void purchaseComplete();

	void purchaseRestore();

	void dialogDismiss();

}
