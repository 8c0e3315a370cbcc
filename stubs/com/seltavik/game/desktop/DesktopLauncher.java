// Stands in for the Android host's AndroidLauncher on the desktop: opens an LWJGL3 window in the phone's
// portrait shape and runs the real GdxLauncher with DesktopAndroidCall as the phone's services. Escape stands for
// the phone's Back key, which the screens poll to close their dialogs.
package com.seltavik.game.desktop;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.DefaultLwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.seltavik.game.GdxLauncher;

public class DesktopLauncher {

	public static void main(String[] args) {
		String packageName = "com.seltavik.game";
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Spot n Link");
		config.setWindowedMode(480, 800);
		config.setResizable(false);
		new Lwjgl3Application(new GdxLauncher(new DesktopAndroidCall(packageName), packageName, -1), config) {
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window) {
				return new DefaultLwjgl3Input(window) {
					@Override
					public boolean isKeyPressed(int key) {
						return super.isKeyPressed(key == Input.Keys.BACK ? Input.Keys.ESCAPE : key);
					}
				};
			}
		};
	}

}
