/*
 * A guide-overlay component that inflates the answer-error layer and gives the guide library fixed
 * placement values.
 */
package unnamed;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.garrilix.answer.R;

public class AnswerErrorGuideLayer implements Component {
    @Override
    public View getView(LayoutInflater layoutInflater) {
        // With a null root, the layout's top-level layout_ attributes have no parent to apply to.
        return layoutInflater.inflate(R.layout.layer_answer_error,null);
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
