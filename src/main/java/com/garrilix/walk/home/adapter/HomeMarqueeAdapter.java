/*
 * Supplies rows for XMarqueeView through BaseMarqueeAdapter. createView inflates one row layout,
 * and bindView fills that row's marqueeTv with the item's content rendered from HTML.
 */
package com.garrilix.walk.home.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilix.common.bean.walk.MarqueeViewBean;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.BaseMarqueeAdapter;
import com.garrilix.walk.widget.XMarqueeView;

import java.util.List;

/**
 * The "me" page marquee ({@link XMarqueeView}): one HTML-formatted line per {@link MarqueeViewBean}.
 */
public class HomeMarqueeAdapter extends BaseMarqueeAdapter<MarqueeViewBean> {

    private final Context context;

    public HomeMarqueeAdapter(List<MarqueeViewBean> list, Context context, String type) {
        super(list);
        this.context = context;
    }

    @Override
    public View createView(XMarqueeView parent) {
        // Inflated against the marquee for its layout params, but not attached here.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.marqueeview_string_item2, parent, false);
    }

    @Override
    public void bindView(View parent, View convertView, int position) {
        // A missing context, or a position outside the items, leaves the row as it was.
        if (context == null || position < 0 || position >= items.size()) {
            return;
        }
        MarqueeViewBean bean = items.get(position);
        // A null bean or null content shows empty text instead of failing.
        String content = bean == null ? null : bean.getContent();
        TextView marqueeTv = convertView.findViewById(R.id.marqueeTv);
        marqueeTv.setText(content == null ? "" : Html.fromHtml(content));
    }
}
