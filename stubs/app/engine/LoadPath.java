// Stand-in name for Glide's LoadPath (the decode paths from one data class to a resource and its transcode).
package app.engine;

import java.util.List;

import androidx.core.util.Pools;

public class LoadPath extends com.bumptech.glide.load.engine.LoadPath {
    public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, Pools.Pool listPool) {
        super(dataClass, resourceClass, transcodeClass, decodePaths, listPool);
    }
}
