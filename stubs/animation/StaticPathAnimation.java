// Stand-in for Lottie's static keyframe animation: always the first keyframe's value.
package animation;

import java.util.List;

import model.ShapeData;

public class StaticPathAnimation extends KeyframeAnimation {
    public StaticPathAnimation(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue() {
        return ((ShapeData) keyframes.get(0)).startValue;
    }
}
