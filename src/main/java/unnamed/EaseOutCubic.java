/*
 * Cubic ease-out curve for the easing library: fast at first, slowing toward the end.
 */
package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class EaseOutCubic extends BaseEasingMethod {
    public EaseOutCubic(float duration) { super(duration); }
    @Override
    public Float calculate(float time, float start, float end, float animTime) {
        // u = time/animTime - 1 runs from -1 to 0, so the result goes from start to start + end.
        return end * ((time = time / animTime - 1) * time * time + 1) + start;
    }
}
