// Stand-in for ML Kit's internal log event (the event and its kind).
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzsv {
    public final zzob event;
    public final int kind;

    zzsv(zzob event, int kind) {
        this.event = event;
        this.kind = kind;
    }
}
