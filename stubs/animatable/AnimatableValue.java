// Stand-in for Lottie's AnimatableValue: keyframes that make an animation.
package animatable;

import java.util.List;

import animation.KeyframeAnimation;

public interface AnimatableValue {
    KeyframeAnimation createAnimation();

    List getItems();

    boolean isStatic();
}
