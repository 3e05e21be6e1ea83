// Stand-in for a decoded Glide Resource under the merged name: hands on the resource it wraps.
package engine;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

public class DecodedResource implements Resource {
    public final Resource resource;

    public DecodedResource(Resource resource) {
        this.resource = resource;
    }

    @NonNull
    @Override
    public Class getResourceClass() {
        return resource.getResourceClass();
    }

    @NonNull
    @Override
    public Object get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public void recycle() {
        resource.recycle();
    }
}
