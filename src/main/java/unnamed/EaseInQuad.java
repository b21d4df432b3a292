/*
 * Quadratic ease-in: startValue + changeValue·(t/duration)², so halfway through the duration it
 * has moved a quarter of changeValue.
 */
package unnamed;

public class EaseInQuad extends com.daimajia.easing.BaseEasingMethod {
    public EaseInQuad(float duration) { super(duration); }

    @Override
    public Float calculate(float currentTime, float startValue, float changeValue, float duration) {
        return (float) (changeValue* (currentTime /=duration) * currentTime + startValue);
    }

}
