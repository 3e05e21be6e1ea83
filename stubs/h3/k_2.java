// Stand-in for Navigation's NavBackStackEntry as its navigator sees it: impl h (a() gives the arguments) and destination b.
package h3;

import android.os.Bundle;
import androidx.navigation.NavDestination;

public class k_2 {
    public final Impl h;
    public final NavDestination b;

    public k_2(NavDestination destination, Bundle arguments) {
        b = destination;
        h = new Impl(arguments);
    }

    public static class Impl {
        private final Bundle arguments;

        Impl(Bundle arguments) {
            this.arguments = arguments;
        }

        public Bundle a() {
            return arguments;
        }
    }
}
