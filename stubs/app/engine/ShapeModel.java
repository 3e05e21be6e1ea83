// Stand-in for the Glide engine as a memory cache's eviction listener sees it: its resource recycler, which
// recycles a resource on the main thread (posted when asked to wait for the next frame).
package app.engine;

import android.os.Handler;
import android.os.Looper;

public class ShapeModel {

    public static final class Recycler {
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void recycle(LambdaCallback resource, boolean forceNextFrame) {
            if (forceNextFrame || Looper.myLooper() != Looper.getMainLooper()) {
                handler.post(resource::recycle);
            } else {
                resource.recycle();
            }
        }
    }

    public final Recycler recycler = new Recycler();
}
