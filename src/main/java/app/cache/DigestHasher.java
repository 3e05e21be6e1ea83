/*
 * Pool item pairing a MessageDigest with the UsageVerifier that the pool reads through
 * getVerifier.
 */
package app.cache;

import java.security.MessageDigest;

import pool.PoolItem;
import pool.UsageVerifier;

public final class DigestHasher implements PoolItem {

    public final MessageDigest digest;
    public final UsageVerifier hashState = new UsageVerifier();

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final UsageVerifier getVerifier() {
        return hashState;
    }
}
