// Stand-in for FCM's NotificationParams.isNotification: the bundle carries a display notification.
package N3;

import android.os.Bundle;

public class k_2 {
    public static boolean u(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }
}
