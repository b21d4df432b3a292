/*
 * interpolate packs the frame range, the end values and the progress figures into one
 * LottieFrameInfo and passes it to getValue. By default getValue ignores that info and returns the
 * stored value, which is null unless given, and subclasses may override it to compute a value.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.LottieFrameInfo;

/**
 * A Class that allows getting the value of an animation based on the progress of the BaseKeyframeAnimation.
 */
public class AnimatedValueHolder<T> {
  /**
   * One instance is reused on every interpolate call, so the info passed to getValue is
   * overwritten by the next call.
   */
  private final LottieFrameInfo<T> interpolator = new LottieFrameInfo<>();

  @Nullable protected T value = null;

  
  public AnimatedValueHolder() {
  }

  
  public AnimatedValueHolder(@Nullable T value) {
    this.value = value;
  }

  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final void addListener(@Nullable BaseKeyframeAnimation<?, ?> listener) {
    // Intentionally empty.
  }

  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T interpolate(
      float startFrame, float endFrame, T startValueInterpolated, T endValueInterpolated,
      float linearKeyframeProgress,
      float interpolatedKeyframeProgress,
      float overallProgress) {
    interpolator.set(startFrame, endFrame, startValueInterpolated, endValueInterpolated,
        linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
    return getValue(interpolator);
  }

  @Nullable
  public T getValue(LottieFrameInfo<T> interpolator) {
    return value;
  }
}
