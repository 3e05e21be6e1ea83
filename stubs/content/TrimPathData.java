// Stand-in for Lottie's TrimPathContent: the start and end (percent) and offset (degrees) of a trim, and whether it is hidden.
package content;

import animation.KeyframeAnimation;

public class TrimPathData {
    public final KeyframeAnimation start;
    public final KeyframeAnimation end;
    public final KeyframeAnimation offset;
    public final boolean hidden;

    public TrimPathData(KeyframeAnimation start, KeyframeAnimation end, KeyframeAnimation offset, boolean hidden) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }
}
