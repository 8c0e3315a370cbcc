/*
 * Android broadcast receiver whose onReceive is empty, so every intent delivered to it is dropped.
 */
package com.seltavik.game.expansion_file_handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ExpansionAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
