package unnamed;

import com.daimajia.easing.BaseEasingMethod;

public class EaseOutSine extends BaseEasingMethod {
    public EaseOutSine(float duration) { super(duration); }
    @Override
    public Float calculate(float time, float start, float end, float animTime) {
        // At time 0 this yields start; at animTime sin is 1, giving start + end.
        return end * (float) Math.sin(time / animTime * (Math.PI / 2)) + start;
    }
}
