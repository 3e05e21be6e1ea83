// Stand-in for FirebaseApp under its obfuscated name: d() is the default app, a its context, c its options, b(type) a component lookup.
package T8;

import android.content.Context;
import com.google.firebase.FirebaseApp;

public class f_2 {
    public final Context a;
    public final Options c;

    private f_2(Context context) {
        a = context;
        c = new Options(string(context, "google_app_id"), string(context, "gcm_defaultSenderId"));
    }

    /** The default app; throws IllegalStateException until FirebaseApp is initialized. */
    public static f_2 d() {
        return new f_2(FirebaseApp.getInstance().getApplicationContext());
    }

    /** Checks that the app was not deleted; this stand-in's app is never deleted. */
    public void a() {
    }

    /** Component lookup: this stand-in registers no components, so there is none to give. */
    public Object b(Class<?> type) {
        return null;
    }

    private static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    /** FirebaseOptions: b is the application id, e the GCM sender id. */
    public static class Options {
        public final String b;
        public final String e;

        Options(String appId, String senderId) {
            b = appId == null ? "" : appId;
            e = senderId;
        }
    }
}
