// Stand-in for Lottie's BaseKeyframeAnimation: a value animated over keyframes, read at the current progress.
package animation;

import java.util.List;

public abstract class KeyframeAnimation {
    protected final List keyframes;
    protected float progress;

    protected KeyframeAnimation(List keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public abstract Object getValue();

    public float getFloatValue() {
        return ((Number) getValue()).floatValue();
    }
}
