// Stand-in for ML Kit's internal log event builder: zze sets the model type, zzg the details.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzob {
    public zzny modelType;
    public Object details;

    public zzob zze(zzny type) {
        modelType = type;
        return this;
    }

    public zzob zzg(Object details) {
        this.details = details;
        return this;
    }
}
