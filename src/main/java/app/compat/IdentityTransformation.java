/*
 * A Transformation that changes nothing. transform returns the given resource whatever the target
 * width and height, and updateDiskCacheKey adds nothing to the digest. The class holds no state,
 * so the single INSTANCE can serve every caller.
 */
package app.compat;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import transform.Transformation;

import app.engine.LambdaCallback;

public final class IdentityTransformation implements Transformation {

    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    @NonNull
    public final LambdaCallback transform(
            @NonNull Context context,
            @NonNull LambdaCallback resource,
            int outWidth,
            int outHeight
    ) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Intentionally empty
    }
}
