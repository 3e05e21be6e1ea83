package app.cache;

import androidx.compose.foundation.lazy.layout.H_2;

import java.io.File;

import keys.CacheKey;

/**
 * Disk cache contract: find the file for a CacheKey, or store an entry through a write action.
 */
public interface DiskCacheStore {

    File getFile(CacheKey key);

    void put(CacheKey key, H_2 writeAction);
}
