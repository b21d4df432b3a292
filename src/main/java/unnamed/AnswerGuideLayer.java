/*
 * Inflates layer_answer_guide and returns fixed raw values for anchor, fit position and offsets,
 * which the guide library uses to place it.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.garrilix.answer.R;

/**
 * The idiom board's key guide: the hint shown beside the key the guide points at (the right key of
 * the selected cell), laid out like {@link AnswerErrorGuideLayer}.
 */
public class AnswerGuideLayer implements Component {
    @Override
    public View getView(LayoutInflater layoutInflater) {
        // Inflated with a null root, so the layout's root layout parameters are not applied here;
        // the guide library adds the view itself.
        return layoutInflater.inflate(R.layout.layer_answer_guide, null);
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return Gravity.CENTER;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getAnchor() {
        return 5;
    }
}
