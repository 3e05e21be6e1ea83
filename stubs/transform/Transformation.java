// Stand-in for Glide's Transformation in the form the merged code writes it: transforms a resource (the
// LambdaCallback name of Glide's Resource) to the given size, and keys itself into a digest. It is a Glide
// Transformation too: a Glide resource goes in under the LambdaCallback name and comes back out unwrapped.
package transform;

import android.content.Context;

import java.security.MessageDigest;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import app.engine.LambdaCallback;

public interface Transformation extends com.bumptech.glide.load.Transformation {
    LambdaCallback transform(Context context, LambdaCallback resource, int outWidth, int outHeight);

    @NonNull
    @Override
    default Resource transform(@NonNull Context context, @NonNull Resource resource, int outWidth, int outHeight) {
        LambdaCallback given = resource instanceof LambdaCallback ? (LambdaCallback) resource : new Named(resource);
        LambdaCallback result = transform(context, given, outWidth, outHeight);
        return result instanceof Named ? ((Named) result).resource : result;
    }

    /** A Glide resource under the LambdaCallback name. */
    final class Named extends engine.DecodedResource implements LambdaCallback {
        Named(Resource resource) {
            super(resource);
        }
    }

    void updateDiskCacheKey(MessageDigest messageDigest);
}
