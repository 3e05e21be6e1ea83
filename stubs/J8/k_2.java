// Stand-in for Play Feature Delivery's manager provider: zza_4() gives the one split-install manager.
package J8;

import app.install.InstallManager;

public class k_2 {
    private final A4.g_2 contextModule;
    private InstallManager manager;

    public k_2(A4.g_2 contextModule) {
        this.contextModule = contextModule;
    }

    public synchronized Object zza_4() {
        if (manager == null) {
            manager = new InstallManager(contextModule.a);
        }
        return manager;
    }
}
