// Stand-in for Navigation's Navigator: c navigates to a destination, b() is its state, whose b(destination, args) makes an entry.
package h3;

import android.os.Bundle;
import androidx.navigation.NavDestination;

public abstract class N_2 {
    public abstract NavDestination c(NavDestination destination, Bundle args, D_2 options);

    public State b() {
        return new State();
    }

    public static class State {
        public k_2 b(NavDestination destination, Bundle args) {
            return new k_2(destination, args);
        }
    }
}
