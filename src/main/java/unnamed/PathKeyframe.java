/*
 * A Keyframe<PointF> that copies another keyframe's values and timing. When its start and end
 * points differ, it also holds a Path between them built from that keyframe's path control points.
 * The constructor builds the path once, and getPath returns null when no path was built.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
    /** Created in {@link #createPath()} */
    @Nullable private Path path;
    private final Keyframe<PointF> keyframe;

    public PathKeyframe(com.airbnb.lottie.LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
                keyframe.startFrame, keyframe.endFrame,
                keyframe.spatialCp1, keyframe.spatialCp2);
        this.keyframe = keyframe;
        createPath();
    }

    /**
     * Builds the path between the start and end points when both are set and they differ.
     */
    public void createPath() {
        // PointF.equals(x, y) compares coordinates, so start (1,2) and end (1,2) count as equal
        // and no path is built. A later call that finds equal points keeps any earlier path.
        boolean equal = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        @SuppressWarnings("ConstantConditions")
        boolean hasPoint = startValue != null && endValue != null && !equal;
        if (hasPoint) {
            path = PathFactory.createPath(startValue, endValue,
                    keyframe.pathCp1, keyframe.pathCp2);
        }
    }

    @Nullable Path getPath() {
        return path;
    }
}
