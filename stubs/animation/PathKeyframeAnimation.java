// Stand-in for Lottie's keyframe animation of a shape: the value of the keyframe that the progress falls in.
package animation;

import java.util.List;

import model.ShapeData;

public class PathKeyframeAnimation extends KeyframeAnimation {
    public final int kind;

    public PathKeyframeAnimation(List keyframes, int kind) {
        super(keyframes);
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        int index = Math.min(keyframes.size() - 1, (int) (progress * keyframes.size()));
        ShapeData keyframe = (ShapeData) keyframes.get(Math.max(0, index));
        return progress < 1f ? keyframe.startValue : keyframe.endValue;
    }
}
