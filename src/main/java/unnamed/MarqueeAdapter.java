/*
 * Supplies string rows for an XMarqueeView. Each row is inflated from marqueeview_string_item2,
 * and its marqueeTv shows the item text parsed as HTML.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.walk.R;
import com.garrilix.walk.widget.BaseMarqueeAdapter;
import com.garrilix.walk.widget.XMarqueeView;

import java.util.List;

public class MarqueeAdapter extends BaseMarqueeAdapter<String> {

    private final Context context;

    public MarqueeAdapter(List<String> list, Context cxt, String arg) {
        super(list);
        context = cxt;
    }

    @Override
    public void bindView(View parent, final View convertView, final int position) {
        // A null context or list, or a position outside the list, leaves the row as it was.
        if (context == null || items == null || position < 0 || position >= items.size()) return;
        String content = items.get(position);

        TextView marqueeTv = (TextView) convertView.findViewById(R.id.marqueeTv);
        // Items are parsed as HTML, so they may carry markup.
        marqueeTv.setText(Html.fromHtml(content));

    }

    @Override
    public View createView(final XMarqueeView parent) {
        // Inflated without a parent, so the root layout parameters from the XML are not applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.marqueeview_string_item2, null);
    }
}
