// Stand-in for ML Kit's internal segmenter options log builder: zzc sets the options, zzf builds.
package com.google.android.gms.internal.mlkit_vision_segmentation_bundled;

public class zzqo {
    private Object options;

    public zzqo zzc(Object options) {
        this.options = options;
        return this;
    }

    public Object zzf() {
        return options;
    }
}
