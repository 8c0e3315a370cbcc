// Stands in for the phone's services behind AndroidCall (the Android host's AndroidLauncher) on the desktop:
// no ad network (nothing to show, no reward), no store, toasts, notifications and links printed to stdout,
// files under the desktop's external storage path laid out as on the phone (<external>/Android/data/<package>/files).
package com.seltavik.game.desktop;

import com.badlogic.gdx.Gdx;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.ev.constant.EvVariable;
import com.seltavik.game.ev.interfaces.AndroidCall;
import com.seltavik.game.ev.interfaces.DialogDismiss;
import com.seltavik.game.ev.screen.AbstractScreen;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DesktopAndroidCall implements AndroidCall {

	private final String packageName;

	private int appVersionCode = 1;

	public DesktopAndroidCall(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public void showFlyerAd(boolean show) {
	}

	@Override
	public boolean isFlyerAdLoaded() {
		return false;
	}

	@Override
	public void showBannerAd(boolean show, boolean isFeaturedApp) {
	}

	@Override
	public void showFeaturedApp(boolean show) {
	}

	@Override
	public void restartApp() {
		System.out.println("restartApp: restart the game to apply");
	}

	@Override
	public String getExternalFilesDir() {
		String dir = Gdx.files.getExternalStoragePath() + "/Android/data/" + packageName + "/files";
		new File(dir).mkdirs();
		return dir;
	}

	@Override
	public String getExternalStorageDir() {
		return Gdx.files.getExternalStoragePath();
	}

	@Override
	public void removeAds(boolean val) {
	}

	@Override
	public void showTrailerPage() {
		System.out.println("showTrailerPage");
	}

	@Override
	public void openNativeStoreForRate() {
		System.out.println("openNativeStoreForRate: no store on the desktop");
	}

	// The phone downloads the trivia image into <files>/game_images/<name>.
	@Override
	public void getUrlImage(String urlLink, String fileName, String type) {
		File file = new File(getExternalFilesDir() + "/game_images/" + fileName);
		file.getParentFile().mkdirs();
		try {
			InputStream in = new URL(urlLink).openStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			System.out.println("getUrlImage: " + urlLink + " not downloaded (" + e + ")");
		}
	}

	@Override
	public boolean isNetConnected(String msg, boolean isShowDialog) {
		return true;
	}

	@Override
	public void setNotification(int jobID) {
		System.out.println("setNotification: " + jobID);
	}

	@Override
	public void cancelNotification(int jobID, int notificationID) {
		System.out.println("cancelNotification: " + jobID + ", " + notificationID);
	}

	@Override
	public boolean getInterstitialAd(AbstractScreen screen, String eventName) {
		return false;
	}

	@Override
	public void callExitDialog() {
		Gdx.app.exit();
	}

	@Override
	public void showStoragePermissionCustomAlert(String totalFunctionalPackPrice, String classType) {
		System.out.println("showStoragePermissionCustomAlert: " + totalFunctionalPackPrice + ", " + classType);
		// the desktop needs no storage permission: the alert counts as answered
		if (EvVariable.CLASS_TYPE_GAMEPLAY.equals(classType)) {
			GdxLauncher.SHOW_PERMISSON_ALERT_GAMEPLAY = 1;
		}
	}

	@Override
	public void requestWritePermission(DialogDismiss dialogDismiss) {
		dialogDismiss.dismiss("writeExternalStoragePermissionGranted");
	}

	@Override
	public boolean hasWritePermission() {
		return true;
	}

	@Override
	public void setAppVersionCode(final int versionCode) {
		appVersionCode = versionCode;
	}

	@Override
	public int getAppVersionCode() {
		return appVersionCode;
	}

	@Override
	public void showCustomizeBannerAd(boolean isAdPlayedSuccessfully) {
	}

	@Override
	public void showVideoAd(AbstractScreen abstractScreen) {
		System.out.println("showVideoAd: no video ad to show");
	}

	@Override
	public void checkFeaturedAppPackageInstalled() {
	}

	@Override
	public void postOnFb() {
		System.out.println("postOnFb");
	}

	@Override
	public void callWebView(String url) {
		System.out.println("callWebView: " + url);
	}

	@Override
	public void setEvent(String event) {
	}

	@Override
	public void setEventWithParam(String event, String param) {
	}

	@Override
	public String getAppPackageName() {
		return packageName;
	}

	@Override
	public void submitFeedbackMail() {
		System.out.println("submitFeedbackMail");
	}

	@Override
	public void openAppUsingPkgID(String packageName) {
		System.out.println("openAppUsingPkgID: " + packageName);
	}

	@Override
	public void showToast(String message) {
		System.out.println("Toast: " + message);
	}

}
