/*
 * Produces float values for a keyframe animation. A value callback that returns non-null overrides
 * the result. Otherwise the start and end values are blended by progress through MiscUtils.lerp.
 * getFloatValue takes the current keyframe with its interpolated progress.
 */
package unnamed;

import java.util.List;

/**
 * Keyframe animation producing float values, optionally overridden by a value callback.
 */
public class FloatKeyframeAnimation extends KeyframeAnimation<Float> {

  public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override Float getValue(
      Keyframe<Float> keyframe,
      float keyframeProgress) {
    // Delegates, so base-class calls and getFloatValue share one computation.
    return computeValue(keyframe, keyframeProgress);
  }

  float computeValue(Keyframe<Float> keyframe, float keyframeProgress) {
    // Both ends must be set; a keyframe missing either throws instead of interpolating.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    if (valueCallback != null) {
      Float value = valueCallback.getValueInternal(
          keyframe.startFrame,
          keyframe.endFrame,
          keyframe.startValue,
          keyframe.endValue,
          keyframeProgress, getLinearProgress(), getProgress());
      // A null answer from the callback falls back to interpolation.
      if (value != null) {
        return value;
      }
    }

    return MiscUtils.lerp(keyframe.getStartValue(), keyframe.getEndValue(), keyframeProgress);
  }


  public float getFloatValue() {
    Keyframe<Float> keyframe = getCurrentKeyframe();
    // Returns a primitive float, so this path never unboxes a null.
    return computeValue(keyframe, getInterpolatedProgress());
  }
}
