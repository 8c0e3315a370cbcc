/*
 * Declares the calls that game code makes into the host platform: showing and checking ads,
 * notifications keyed by job ID, storage permission checks and requests, store and web pages,
 * analytics events, sharing, feedback mail and toasts. An implementing class must supply every
 * method listed here.
 */
package com.seltavik.game.ev.interfaces;

import com.seltavik.game.ev.screen.AbstractScreen;

public interface AndroidCall {
	
	void showFlyerAd(boolean show);

	boolean isFlyerAdLoaded();

	void showBannerAd(boolean show, boolean isFeaturedApp);

	void showFeaturedApp(boolean show);

	void restartApp();

	String getExternalFilesDir();

	String getExternalStorageDir();

	void removeAds(boolean val);

	void showTrailerPage();

	void openNativeStoreForRate();

	void getUrlImage(String urlLink, String fileName, String type);

	boolean isNetConnected(String msg, boolean isShowDialog);

	void setNotification(int jobID);

	/**
	 * Cancelling takes both the job ID used in setNotification and a separate notification ID.
	 */
	void cancelNotification(int jobID, int notificationID);

	boolean getInterstitialAd(AbstractScreen screen, String eventName);
	
	void callExitDialog();
	
	void showStoragePermissionCustomAlert(String totalFunctionalPackPrice, String classType);
	
	void requestWritePermission(DialogDismiss dialogDismiss);

	boolean hasWritePermission();

	void setAppVersionCode(final int versionCode);

	int getAppVersionCode();

	void showCustomizeBannerAd(boolean isAdPlayedSuccessfully);

	void showVideoAd(AbstractScreen abstractScreen);

	void checkFeaturedAppPackageInstalled();
	
	void postOnFb();
	
	void callWebView(String url);
	
	void setEvent(String event);
	
	void setEventWithParam(String event, String param);
	
	String getAppPackageName();
	
	void submitFeedbackMail();
	
	void openAppUsingPkgID(String packageName);

	void showToast(String message);

}
