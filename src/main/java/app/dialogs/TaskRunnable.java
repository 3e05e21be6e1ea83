/*
 * Runnable with three unrelated jobs chosen by mode, sharing four loosely typed fields. Mode 0
 * paints a horizontal gradient over the tail of a TextView's text. Mode 1 runs one upload attempt
 * under the uploader's synchronization guard and reschedules on failure. Mode 2, or any other
 * mode, forwards its fields to a static method.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spannable;
import android.text.SpannableString;
import android.widget.TextView;

import j$.util.Objects;

import store.EventStore;
import store.SqliteEventStore;
import sync.SynchronizationException;
import sync.SynchronizationGuard;
import transport.TransportContext;
import upload.RescheduleSection;
import upload.Uploader;

public final class TaskRunnable implements Runnable {
    public final int mode;
    /**
     * TextView in mode 0, Uploader in mode 1, the forwarding target otherwise.
     */
    public final Object owner;

    /**
     * SpannableString in mode 0, TransportContext in mode 1, message string otherwise.
     */
    public final Object extra;

    /**
     * Span start index in mode 0 and attempt number in mode 1.
     */
    public final int count;

    /**
     * Full text in mode 0, completion Runnable in mode 1, name string otherwise.
     */
    public final Object value;

    public TaskRunnable(Object owner, Object extra, int count, Object value, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.extra = extra;
        this.count = count;
        this.value = value;
    }

    /**
     * Stores name in value and message in extra; the default branch casts them back in that order.
     */
    public TaskRunnable(com.applovin.impl.sdk.m_2 owner, String name, int priority, String message) {
        this.mode = 2;
        this.owner = owner;
        this.value = name;
        this.count = priority;
        this.extra = message;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                TextView tv = (TextView) this.owner;
                SpannableString gradient = (SpannableString) this.extra;
                String text = (String) this.value;

                int[] colors = new int[]{
                        Color.parseColor("#00D7FF"),
                        Color.parseColor("#4594FF"),
                        Color.parseColor("#3A4EB3")
                };
                float[] positions = new float[]{0f, 0.50f, 1f};

                // The gradient runs from x 0 to the view's width, read when run executes, with
                // stops at the start, middle and end; CLAMP holds the last colour past that width.
                LinearGradient shader = new LinearGradient(
                        0f, 0f, tv.getWidth(), 0f, colors, positions, Shader.TileMode.CLAMP
                );
                GradientTextSpan span = new GradientTextSpan(shader);

                // Covers characters from count to the end; for example, text "Try Pro" with count
                // 4 colours "Pro". A count beyond the length makes setSpan throw.
                gradient.setSpan(
                        span,
                        this.count,
                        text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );

                tv.setText(gradient);
                break;
            case 1:
                Uploader uploader = (Uploader) this.owner;
                TransportContext transportContext = (TransportContext) this.extra;
                Object obj = this.value;
                Runnable runnable = (Runnable) obj;
                SynchronizationGuard guard = uploader.guard;
                try {
                    EventStore eventStore = uploader.eventStore;
                    // A section on the event store runs under the guard before connectivity is
                    // checked.
                    Objects.requireNonNull(eventStore);
                    ((SqliteEventStore) guard).runCriticalSection(new EventStoreSection(eventStore, 9));
                    ConnectivityManager connectivityManager = (ConnectivityManager) uploader.context.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // A null active network counts as offline, so the attempt is handed to
                    // RescheduleSection under the guard instead of uploading.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.upload(transportContext, this.count);
                    } else {
                        RescheduleSection retry = new RescheduleSection(uploader, transportContext, this.count);
                        ((SqliteEventStore) guard).runCriticalSection(retry);
                    }
                } catch (SynchronizationException e) {
                    // retry later with the next attempt number
                    uploader.workScheduler.schedule(transportContext, this.count + 1, false);
                } finally {
                    // Runs on success, offline and lock failure alike, so the caller's completion
                    // callback is never skipped by those paths.
                    runnable.run();
                }
                break;

            default:
                // Hands the four fields back in the order owner, name, priority, message.
                com.applovin.impl.sdk.m_2.b((com.applovin.impl.sdk.m_2) this.owner, (String) this.value, this.count, (String) this.extra);

        }
    }
}
