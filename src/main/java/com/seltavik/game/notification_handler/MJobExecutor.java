package com.seltavik.game.notification_handler;

import android.os.AsyncTask;

/**
 * Runs a notification job off the main thread; MJobScheduler posts its notification in onPostExecute.
 */
public class MJobExecutor extends AsyncTask<Void, Void, String> {

    /**
     * No work of its own: the returned text is handed to onPostExecute.
     */
    @Override
    protected String doInBackground(Void... params) {
        return "Notification job done";
    }
}
