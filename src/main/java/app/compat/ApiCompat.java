package app.compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.text.StaticLayout;

import androidx.annotation.NonNull;

/**
 * Static wrappers, each around one platform call on job builders, bitmap options, notification
 * channels, receivers or layout builders.
 */
public abstract class ApiCompat {

    /**
     * set require storage not low.
     *
     * @param builder JobInfoBuilder
     * @param flag boolean
     */
    public static void requireStorageNotLow(JobInfo.Builder builder, boolean flag) {
        // When true, the job waits until device storage is not low.
        builder.setRequiresStorageNotLow(flag);
    }

    /**
     * clear out color space.
     *
     * @param options Options
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // Output field filled by a decode; clearing it stops a reused Options from carrying the
        // previous decode's value.
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    // Method to create a notification channel for notifications
    public static NotificationChannel createNotifyChannel() {
        CharSequence name = "notify_me_channel";
        String description = "notify_me";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // The constructor takes (id, name, importance), so the id is "notify_me" and the visible
        // name "notify_me_channel".
        NotificationChannel notifyChannel = new NotificationChannel(description, name, importance);
        return notifyChannel;
    }

    // Method to enable vibration for a notification channel
    public static void enableVibration(NotificationChannel mChannel) {
        mChannel.enableVibration(true);
    }

    public static NotificationChannel createRemoteChannel(String name) {
        CharSequence channelName = name;

        String description = "remote_notification_channel";
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // The id is always "remote_notification_channel"; the argument only sets the visible name,
        // so every call describes the same channel.
        NotificationChannel notifyChannel = new NotificationChannel(description, channelName, importance);

        return notifyChannel;
    }

    // Method to create and return a notification channel
    public static NotificationChannel createArtoonifyChannel(String channel) {
        CharSequence name = channel;
        String description = "artoonify_notification_channel";
        // Lower than the HIGH importance of the other two channels; the id is always
        // "artoonify_notification_channel".
        int importance = NotificationManager.IMPORTANCE_DEFAULT;//set priority
        NotificationChannel notifyChannel = new NotificationChannel(description, name, importance);

        return notifyChannel;
    }

    /**
     * set battery not low.
     *
     * @param builder JobInfo.Builder
     * @param flag boolean
     */
    public static void requireBatteryNotLow(JobInfo.Builder builder, boolean flag) {
        // When true, the job waits until the battery is not low.
        builder.setRequiresBatteryNotLow(flag);
    }

    /**
     * clear preferred color space.
     *
     * @param options Options
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Null leaves the choice of color space to the decoder.
        options.inPreferredColorSpace = null;
    }

    /**
     * set preferred color space for bitmap.
     *
     * @param options Options
     * @param flag ColorSpace
     */
    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace flag) {
        options.inPreferredColorSpace = flag;
    }

    public static void doNothing() {
        // Intentionally empty
    }

    // Registers the receiver as exported
    public static void registerReceiverExported(Context context, com.facebook.internal.d_2 defaultReceiver, IntentFilter filter) {
        context.registerReceiver(defaultReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    /**
     * Set justification mode on the layout builder.
     *
     * @param textDirection StaticLayout.Builder
     * @param alignment int
     */
    public static void setJustification(StaticLayout.Builder textDirection, int alignment) {
        // The int is the justification mode, e.g. Layout.JUSTIFICATION_MODE_INTER_WORD, not a text
        // alignment.
        textDirection.setJustificationMode(alignment);

    }

    /**
     * Get Color Space.
     *
     * @return ColorSpace
     */
    @NonNull
    public static ColorSpace getSrgbColorSpace() {
        // Returns the platform's shared sRGB instance.
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    /** doNothing under the name NotificationHelper calls. */
    public static void prepareChannel() {
        doNothing();
    }

    /** createArtoonifyChannel under the name NotificationHelper calls. */
    public static NotificationChannel createNotificationChannel(CharSequence name) {
        return createArtoonifyChannel(String.valueOf(name));
    }
}
