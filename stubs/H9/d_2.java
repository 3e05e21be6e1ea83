// Stand-in for FirebaseInstallations: d() gives the installation id.
package H9;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class d_2 implements e_2 {
    /** The lock object the SDK reads before looking the component up. */
    public static final Object m = new Object();

    private final String id = UUID.randomUUID().toString();

    public Task<String> d() {
        return Tasks.forResult(id);
    }
}
