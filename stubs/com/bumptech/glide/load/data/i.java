// Stand-in for Glide's asset path fetcher under an obfuscated name: streams an asset (its kind only kept).
package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

public class i extends StreamAssetPathFetcher {
    public final int kind;

    public i(AssetManager assetManager, String assetPath, int kind) {
        super(assetManager, assetPath);
        this.kind = kind;
    }
}
