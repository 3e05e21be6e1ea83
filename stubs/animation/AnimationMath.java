// Stand-in for Material's AnimationUtils.lerp: the int at fraction between start and end.
package animation;

public final class AnimationMath {
    private AnimationMath() {
    }

    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
