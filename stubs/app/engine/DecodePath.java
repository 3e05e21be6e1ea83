// Stand-in name for Glide's DecodePath (decoders from a data class to a resource, then a transcoder).
package app.engine;

import java.util.List;

import androidx.core.util.Pools;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public class DecodePath extends com.bumptech.glide.load.engine.DecodePath {
    public DecodePath(Class dataClass, Class resourceClass, Class transcodeClass, List decoders, ResourceTranscoder transcoder, Pools.Pool listPool) {
        super(dataClass, resourceClass, transcodeClass, decoders, transcoder, listPool);
    }
}
