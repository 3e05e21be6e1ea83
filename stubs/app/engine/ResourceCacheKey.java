// Stand-in for Glide's ResourceCacheKey: the disk cache key of a transformed resource (source key, signature, size,
// transformation, decoded class and options).
package app.engine;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;

import app.load.Key;
import app.load.Transformation;

public final class ResourceCacheKey implements Key {
    private final Object arrayPool;
    private final Key sourceKey;
    private final Key signature;
    private final int width;
    private final int height;
    private final Transformation transformation;
    private final Class decodedResourceClass;
    private final Object options;

    public ResourceCacheKey(Object arrayPool, Key sourceKey, Key signature, int width, int height, Transformation transformation, Class decodedResourceClass, Object options) {
        this.arrayPool = arrayPool;
        this.sourceKey = sourceKey;
        this.signature = signature;
        this.width = width;
        this.height = height;
        this.transformation = transformation;
        this.decodedResourceClass = decodedResourceClass;
        this.options = options;
    }

    /**
     * Unlike Glide's ResourceCacheKey, this stub leaves the options out of the digest even though
     * equals compares them, writes the width and height before the signature and source key, and
     * never borrows a buffer from the array pool.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ByteBuffer.allocate(8).putInt(width).putInt(height).array());
        signature.updateDiskCacheKey(messageDigest);
        sourceKey.updateDiskCacheKey(messageDigest);
        if (transformation != null) transformation.updateDiskCacheKey(messageDigest);
        messageDigest.update(decodedResourceClass.getName().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResourceCacheKey)) return false;
        ResourceCacheKey other = (ResourceCacheKey) o;
        return width == other.width && height == other.height && sourceKey.equals(other.sourceKey)
                && signature.equals(other.signature) && Objects.equals(transformation, other.transformation)
                && decodedResourceClass.equals(other.decodedResourceClass) && Objects.equals(options, other.options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sourceKey, signature, width, height, transformation, decodedResourceClass, options);
    }
}
