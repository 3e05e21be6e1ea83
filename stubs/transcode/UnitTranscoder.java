// Stand-in name for Glide's UnitTranscoder (hands a resource on unchanged); kind names the merged caller.
package transcode;

public class UnitTranscoder extends com.bumptech.glide.load.resource.transcode.UnitTranscoder {
    public final int kind;

    public UnitTranscoder(int kind) {
        this.kind = kind;
    }
}
