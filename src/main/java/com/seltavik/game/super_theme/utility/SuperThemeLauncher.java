package com.seltavik.game.super_theme.utility;

import com.badlogic.gdx.assets.AssetManager;
import com.seltavik.game.GdxLauncher;
import com.seltavik.game.theme.utility.ThemeLauncher;

/**
 * This class will keep the details for initial setup and loading image, sound
 * and animation resources.
 *
 */
public class SuperThemeLauncher {

    private static SuperThemeLauncher instance;


    private SuperThemeLauncher() {

    }

    /**
     * Lazily created once. The second null check inside the lock stops two threads that passed the
     * first check from each creating an instance.
     */
    public static SuperThemeLauncher getInstance() {
        if (instance == null) {
            synchronized (SuperThemeLauncher.class) {
                if (instance == null) {
                    instance = new SuperThemeLauncher();
                }
            }
        }
        return instance;
    }

    /**
     * This method queues the theme objects in the asset manager and loads particles.
     *
     */
    public void loadAssets(AssetManager assetManager) {

        // Theme objects are queued before particle loading runs, so both end up in the same
        // manager.
        ThemeLauncher.getInstance().loadObjectsToManager(assetManager);
        loadParticles(assetManager);
    }

    /**
     * Hook for loading particle effects; currently loads nothing.
     *
     */
    private void loadParticles(AssetManager assetManager) {
    }



    /**
     * This method will initialize the lists and objects.
     *
     */
    public void initializeAssets(AssetManager assetManager, GdxLauncher scManager) {

        // This only delegates, so calling either initializeAssets or initializeGamePlayElement
        // does the same work.
        initializeGamePlayElement(assetManager, scManager);
    }

    /**
     * This method will initialize all the required details for the setup of the
     * game.
     *
     */
    public void initializeGamePlayElement(AssetManager assetManager, GdxLauncher scManager) {

        ThemeLauncher.getInstance().loadDataFromManager(assetManager, scManager);
    }
}
