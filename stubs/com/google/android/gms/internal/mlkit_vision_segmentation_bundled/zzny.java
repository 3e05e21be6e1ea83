// Stand-in for ML Kit's internal model type enum.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public enum zzny {
    TYPE_UNKNOWN, TYPE_THIN, TYPE_THICK
}
