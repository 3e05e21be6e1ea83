// Stand-in for ML Kit's internal log event producer.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public interface zztf {
    zzsv zza();
}
