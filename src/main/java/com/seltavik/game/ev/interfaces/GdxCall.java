package com.seltavik.game.ev.interfaces;

/**
 * Calls from the platform side back to the current screen.
 */
public interface GdxCall {

	void giveRewardToUser(boolean status);

	void interstitialClosed(boolean adLoaded);

}
