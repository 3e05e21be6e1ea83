// Stand-in for Glide's Transformation in the form the merged code writes it: transforms a resource (the
// LambdaCallback name of Glide's Resource) to the given size, and keys itself into a digest.
package transform;

import android.content.Context;

import java.security.MessageDigest;

import app.engine.LambdaCallback;

public interface Transformation {
    LambdaCallback transform(Context context, LambdaCallback resource, int outWidth, int outHeight);

    void updateDiskCacheKey(MessageDigest messageDigest);
}
