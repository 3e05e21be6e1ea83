// Stand-in for a Facebook SDK internal broadcast receiver (obfuscated name) that the app registers through
// ApiCompat.registerReceiverExported; nothing here sends it a broadcast.
package com.facebook.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class d_2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
