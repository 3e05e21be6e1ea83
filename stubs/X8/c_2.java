// Stand-in for Firebase's AnalyticsConnector implementation: a(origin, name, params) logs an event.
package X8;

import android.os.Bundle;

public interface c_2 extends b_2 {
    void a(String origin, String name, Bundle params);
}
