/*
 * Gives the guide library a white, centered 16sp text view and the raw numbers that place it
 * relative to the highlighted view.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.binioter.guideview.Component;

/**
 * Withdraw sheet guide: the hint under the highlighted withdraw tier.
 */
public class GuideComponent implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        TextView view = new TextView(inflater.getContext());
        // Hint text is fixed in code rather than read from string resources.
        view.setText("点这里提现");
        view.setTextColor(Color.WHITE);
        view.setTextSize(16f);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    @Override
    public int getAnchor() {
        // Anchor, fit position and offsets are the same raw values GuideShape returns, so the
        // withdraw and quiz key hints are placed alike.
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 8;
    }
}
