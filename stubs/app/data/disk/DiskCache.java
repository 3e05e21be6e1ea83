// Stand-in for Glide's DiskCache: the cached file of a key, or null.
package app.data.disk;

import java.io.File;

import app.load.Key;

public interface DiskCache {
    File get(Key key);
}
