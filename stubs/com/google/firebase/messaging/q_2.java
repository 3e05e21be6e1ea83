// Stand-in for a Firebase Messaging component registrar's dependency holder: a and b are the dependencies it provides.
// The same obfuscated name is also the remote-notification library's manager (the app's own logic, kept here
// beside it): b is the RemoteNotificationRepository, c the NotificationScheduler; a/f read and save the
// fetched list, b schedules it, k clears the schedules, start runs the fetch.
package com.google.firebase.messaging;

import android.content.Context;
import app.notify.NotificationScheduler;
import app.preference.defaults.PreferenceType;
import com.gitlab.dalrevio.RemoteNotificationRepository;
import com.gitlab.dalrevio.model.NotificationData;
import com.gitlab.dalrevio.model.NotificationDay;
import com.gitlab.dalrevio.model.NotificationSchedule;
import com.gitlab.dalrevio.model.StoredNotification;
import com.google.gson.j_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;
import notification.NotificationFetcher;
import notification.SortingComparator;
import prefs.DefaultValue;
import prefs.Prefs;

public class q_2 {
    public Object a;
    public Object b;
    public Object c;

    /** The hour and minute at which the weekly notifications are shown. */
    static final int HOUR = 19;
    static final int MINUTE = 0;
    /** The cached list is fetched again once it is older than this. */
    static final long CACHE_AGE_MS = 24L * 60 * 60 * 1000;

    public q_2(Object dependency) {
        a = dependency;
    }

    /** The remote-notification manager: fetches with the repository, schedules with NotificationScheduler kind 10. */
    public q_2(Context context) {
        this((Object) null);
        b = new RemoteNotificationRepository(context);
        c = new NotificationScheduler(10);
    }

    /** Fetches this week's list (fresh when the cache is old) and schedules it, off the main thread. */
    public static void start(Context context) {
        q_2 manager = new q_2(context);
        long savedAt = ((Number) Prefs.get("remote_notifications_saved_at", new DefaultValue(0L), PreferenceType.DEFAULT)).longValue();
        boolean refresh = System.currentTimeMillis() - savedAt >= CACHE_AGE_MS;
        NotificationFetcher fetcher = new NotificationFetcher(refresh, manager);
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> fetcher.fetch(continuation));
    }

    /** The cached list, or null when none was saved. */
    public static List<NotificationData> a(q_2 manager) {
        String json = (String) Prefs.get("remote_notifications_cache", new DefaultValue(null), PreferenceType.STRING);
        if (json == null) return null;
        try {
            NotificationData[] items = (NotificationData[]) new j_2().d(NotificationData[].class, json);
            return items == null ? null : Arrays.asList(items);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Saves the fetched list as the cache. */
    public static void f(q_2 manager, List<NotificationData> list) {
        Prefs.put(new j_2().j(list), "remote_notifications_cache");
        Prefs.put(System.currentTimeMillis(), "remote_notifications_saved_at");
    }

    /**
     * Schedules the list: the items are spread over the week from Monday (three items give Monday,
     * Wednesday and Friday), each at HOUR:MINUTE, stored under "scheduled_notifications" and set as alarms.
     */
    public static void b(q_2 manager, List<NotificationData> list) {
        if (list == null || list.isEmpty()) return;
        NotificationScheduler scheduler = (NotificationScheduler) manager.c;
        NotificationDay[] days = NotificationDay.values();
        int n = Math.min(list.size(), days.length);
        List<NotificationSchedule> schedules = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            schedules.add(new NotificationSchedule(days[(1 + i * days.length / n) % days.length], HOUR, MINUTE));
        }
        schedules.sort(new SortingComparator(0));
        List<StoredNotification> stored = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            NotificationData item = list.get(i);
            NotificationSchedule schedule = schedules.get(i);
            stored.add(new StoredNotification(item.getTitle(null), item.getDescription(null), schedule.getDay(),
                    schedule.storageTime(), item.getId().hashCode() & 0x7fffffff));
        }
        stored.sort(new SortingComparator(1));
        Prefs.put(new j_2().j(stored), "scheduled_notifications");
        for (StoredNotification notification : stored) {
            scheduler.reschedule(notification);
        }
    }

    /** Cancels the alarms of the stored notifications and forgets them. */
    public void k() {
        NotificationScheduler scheduler = (NotificationScheduler) c;
        for (StoredNotification n : scheduler.loadStoredNotifications()) {
            ((android.app.AlarmManager) scheduler.payload).cancel(
                    scheduler.createPendingIntent(n.getNotificationId(), n.getTitle(), n.getDescription(), n.getDay()));
        }
        Prefs.put("[]", "scheduled_notifications");
    }
}
