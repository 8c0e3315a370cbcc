/*
 * Unpacks every image archive named in DataSetConstant.IMAGE_SETS_NAMES from the internal "Image/"
 * folder into external storage, on a background thread started as soon as an instance is built.
 * The target is the libGDX external storage path when no AndroidCall is given, else the directory
 * that AndroidCall returns. Only if every archive unpacks without an IOException does it post a
 * task back to the app thread that sets the "imageZipExtraction" preference. As a DialogDismiss it
 * runs the whole extraction again when told that write-storage permission was granted.
 */
package com.seltavik.game.ev.utility;

import com.badlogic.gdx.Gdx;
import com.seltavik.game.data_set.constant.DataSetConstant;
import com.seltavik.game.ev.interfaces.AndroidCall;
import com.seltavik.game.ev.interfaces.DialogDismiss;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZippedImageExtractor implements DialogDismiss {

    /**
     * Null selects the libGDX external storage path as the target; otherwise the callback supplies
     * the folder.
     */
    AndroidCall androidCall = null;

    public ZippedImageExtractor(AndroidCall call) {
        this.androidCall = call;
        // Extraction starts here on its own thread, so the constructor returns before any file is
        // written.
        unzipCurrentZip();
    }

    private void unzipCurrentZip() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean extracted = true;
                // The non-short-circuit &= still unpacks later archives after one fails, while the
                // result stays false: true & false & true gives false.
                for (int i = 0; i < DataSetConstant.IMAGE_SETS_NAMES.length; i++) {
                    if (androidCall == null)
                        extracted &= unzip(Gdx.files.internal("Image/" + DataSetConstant.IMAGE_SETS_NAMES[i]).path(), Gdx.files.getExternalStoragePath());
                    else
                        extracted &= unzip(Gdx.files.internal("Image/" + DataSetConstant.IMAGE_SETS_NAMES[i]).path(), androidCall.getExternalFilesDir());
                }
                // only a whole extraction is remembered: a failed or cut-short one is tried again at the next start
                if (extracted) {
                    // The preference write is handed to the libGDX application thread instead of
                    // running on this worker thread.
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.app.getPreferences("gamePreference").putBoolean("imageZipExtraction", true).flush();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns true when the whole archive is read without an IOException; a failure to open one
     * entry's output file is only logged.
     */
    private boolean unzip(String zipFilePath, String destDirectory) {
        File destDir = new File(destDirectory);
        FileOutputStream fos = null;
        ZipInputStream zis = null;
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        try {
            zis = new ZipInputStream(Gdx.files.internal(zipFilePath).read());
            ZipEntry ze = zis.getNextEntry();

            while (ze != null) {
                String fileName = ze.getName();
                // Backslash separators become slashes, so "set\a.png" is written as "set/a.png"
                // inside its folder.
                fileName = fileName.replace("\\", "/");
                File newFile = new File(destDirectory);
                newFile = new File(destDirectory + File.separator + fileName);
                // A name ending in "/" is a directory entry and is only created, with no bytes
                // copied.
                if(!fileName.endsWith("/")) {
                    try {
                        fos = new FileOutputStream(newFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        try {
                            // the entry's folder may not be made yet
                            newFile.getParentFile().mkdirs();
                            newFile = new File(destDirectory + File.separator + fileName);
                            fos = new FileOutputStream(newFile);
                        } catch (FileNotFoundException e1) {
                            e1.printStackTrace();
                            fos = null;
                            try {
                                newFile = new File(destDirectory + File.separator + fileName);
                                fos = new FileOutputStream(newFile);

                            } catch (FileNotFoundException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies the entry in 1024-byte chunks until read returns -1 at the entry's
                    // end.
                    while ((len = zis.read(buffer)) > 0) {
                        fos.write(buffer, 0, len);
                    }
                    fos.close();
                }
                else {
                    new File(newFile.getAbsolutePath()).mkdirs();
                }
                // Each entry is closed before the next is fetched, and getNextEntry returns null
                // after the last one.
                zis.closeEntry();
                ze = zis.getNextEntry();
            }
            zis.closeEntry();
            zis.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing a stream that was already closed above has no further effect, so this only
            // matters after an exception.
            try {
                if (zis != null)
                    zis.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void dismiss(String dialogType) {
        // Any other dialog type is ignored, and a null type throws a NullPointerException.
        if (dialogType.equalsIgnoreCase("writeExternalStoragePermissionGranted")) {
            unzipCurrentZip();
        }
    }
}
