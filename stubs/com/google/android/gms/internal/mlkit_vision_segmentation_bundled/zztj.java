// Stand-in for ML Kit's internal log event factory.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public final class zztj {
    private zztj() {
    }

    public static zzsv zzg(zzob event, int kind) {
        return new zzsv(event, kind);
    }
}
