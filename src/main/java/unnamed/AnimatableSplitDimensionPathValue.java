/*
 * An animatable point whose x and y are driven by two separate float animatables rather than one
 * list of point keyframes. Since there are no combined keyframes, getKeyframes always throws, and
 * callers must use createAnimation, which pairs the two per-axis animations into one
 * SplitDimensionPathKeyframeAnimation. The value counts as static only when both axes are static.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
	private final AnimatableFloatValue xAnimatable;
	private final AnimatableFloatValue yAnimatable;

	public AnimatableSplitDimensionPathValue(
			AnimatableFloatValue xAnimatable, AnimatableFloatValue yAnimatable) {
		this.xAnimatable = xAnimatable;
		this.yAnimatable = yAnimatable;
	}

	@Override public List<Keyframe<PointF>> getKeyframes() {
		throw new UnsupportedOperationException(
				"Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
	}

	@Override public boolean isStatic() {
		return xAnimatable.isStatic() && yAnimatable.isStatic();
	}

	@Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
		return new SplitDimensionPathKeyframeAnimation(xAnimatable.createAnimation(),
				yAnimatable.createAnimation());
	}
}
