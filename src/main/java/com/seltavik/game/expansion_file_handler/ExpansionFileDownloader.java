/*
 * Activity that shows the expansion_file_downloader layout when created and then checks
 * expansionFilesDelivered. That check returns true in every case, so each onCreate ends by showing
 * a "File Available..." toast and starting AndroidLauncher. xAPKS describes the single expected
 * expansion file.
 */
package com.seltavik.game.expansion_file_handler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.seltavik.game.AndroidLauncher;
import com.seltavik.game.R;

public class ExpansionFileDownloader extends Activity {

    private static final String LOG_TAG = "LVLDownloader";
    private static final float SMOOTHING_FACTOR = 0.005f;

    private int mState;
    private boolean mCancelValidation, mStatePaused;

    private void setState(int newState) {
        if (mState != newState) {
            mState = newState;
        }
    }

    /**
     * One main expansion file, version 1, 68579722 bytes long.
     */
    private static final XAPKFile[] xAPKS = {new ExpansionFileDownloader.XAPKFile(true, 1, 68579722L),};

    private void setButtonPausedState(boolean paused) {
        mStatePaused = paused;
    }

    boolean expansionFilesDelivered() {
        for (XAPKFile xf : xAPKS) {
        }
        return true;
    }

    void validateXAPKZipFiles() {

    }

    /**
     * Fixed description of one expansion file: whether it is the main one, its version and its
     * size in bytes.
     */
    public static class XAPKFile {
        public final boolean mIsMain;
        public final int mFileVersion;
        public final long mFileSize;

        XAPKFile(boolean isMain, int fileVersion, long fileSize) {
            mIsMain = isMain;
            mFileVersion = fileVersion;
            mFileSize = fileSize;
        }
    }

    private static final int PERMISSION_STORAGE_READ_REQUEST_CODE = 1;
    private static final int PERMISSION_STORAGE_WRITE_REQUEST_CODE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeDownloadUI();
        // expansionFilesDelivered always returns true, so this branch runs every time and the
        // return ends onCreate.
        if (expansionFilesDelivered()) {
            Toast.makeText(this, "File Available...", Toast.LENGTH_LONG).show();
            callLauncher();
            return;
        }
    }

    public void callLauncher() {
        Intent intent = new Intent(this, AndroidLauncher.class);
        // This activity is not finished here, so it stays on the back stack under the launcher.
        startActivity(intent);
    }

    private void initializeDownloadUI() {
        setContentView(R.layout.expansion_file_downloader);
    }

}
