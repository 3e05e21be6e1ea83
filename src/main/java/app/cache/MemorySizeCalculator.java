/*
 * Collects the context, the ActivityManager and the display dimensions, and sets a memory factor.
 * The factor is 4 below API 26, 1 from API 26, and 0 on low-RAM devices at API 26 or above.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import screen.ScreenDimensions;

public final class MemorySizeCalculator {

    /**
     * Computed once, when the class loads.
     */
    public static final int LOW_MEMORY_FACTOR = Build.VERSION.SDK_INT < 26 ? 4 : 1;

    public final Context context;
    public final ActivityManager activityManager;
    public final ScreenDimensions memoryCache;
    public float memoryFactor = LOW_MEMORY_FACTOR;


    public MemorySizeCalculator(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        memoryCache = new ScreenDimensions(context.getResources().getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= 26 && activityManager.isLowRamDevice()) {
            memoryFactor = 0;
        }
    }

}
