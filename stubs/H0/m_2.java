// Stand-in for a library-internal memory helper: a(context) is the app's memory class in MB.
package H0;

import android.app.ActivityManager;
import android.content.Context;

public class m_2 {
    public static final m_2 a = new m_2();

    public int a(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }
}
