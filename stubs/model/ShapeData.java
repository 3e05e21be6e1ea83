// Stand-in for Lottie's Keyframe of a shape: its start and end values; static when they are the same.
package model;

public class ShapeData {
    public final Object startValue;
    public final Object endValue;

    public ShapeData(Object startValue, Object endValue) {
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public boolean isStatic() {
        return startValue == endValue || (startValue != null && startValue.equals(endValue));
    }
}
