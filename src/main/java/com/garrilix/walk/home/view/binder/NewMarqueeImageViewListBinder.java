/*
 * Binds a home list item that shows a paged marquee of banner images. Binding shows or hides the
 * container by list size and gives the list to the holder, which installs a lifecycle observer on
 * the ImageMarqueeView and then sets up one page per list entry with the hosting activity. Each
 * page's frame is filled lazily the first time its lifecycle reaches ON_CREATE or ON_START: some
 * URLs get a fixed banner layout, and the rest get an image loaded with rounded corners. Each
 * banner view gets a MarqueeItemClickListener carrying its URL, so a tap is routed by that URL.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.garrilix.common.bean.walk.NewHomeDoubleTask;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.ImageMarqueeView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import unnamed.DimensKt;
import unnamed.Logger;

/**
 * <pre>desc   :主页跑马灯样式的</pre>
 */
public class NewMarqueeImageViewListBinder extends ItemViewBinder<NewHomeDoubleTask, NewMarqueeImageViewListBinder.ViewHolder> {
    /**
     * Log tag for the image-count debug line.
     */
    private String tag = "HorizontalImageViewBinder";
    /**
     * Passed to every holder so the marquee can set up its pages under this activity.
     */
    private FragmentActivity activity;

    public NewMarqueeImageViewListBinder(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.new_home_marquee_image_list_layout, parent, false);
        return new ViewHolder(view, activity);
    }

    /**
     * Missing data returns without changing visibility, so the container keeps the state it had on
     * the last bind.
     */
    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewHomeDoubleTask item) {
        // Both the payload and the list inside it are checked before size() is read.
        if (item.getData() == null || item.getData().getList() == null) {
            return;
        }
        int size = item.getData().getList().size();
        Logger.debug(tag, "image size = " + size);
        if (size > 0) {
            holder.imageLay.setVisibility(View.VISIBLE);
            holder.setImages(item.getData().getList());
        } else {
            holder.imageLay.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the container, marquee view and hosting activity for one marquee row.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout imageLay;
        private FragmentActivity activity;

        /**
         * The observer must be set before setupPager, because pages created during setup report
         * their lifecycle to it; each call replaces the observer, which captures the list passed
         * in.
         */
        private void setImages(List<NewHomeDoubleTask.Data.NewHomeDoubleTaskDataBean> list) {
            if (list == null) {
                return;
            }
            marqueeView.setViewLifecycleObserver(new ImageMarqueeView.FragmentViewObserver() {
                @Override
                public void onFragmentViewReady(int page, @NonNull FrameLayout frameLayout, @NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                    // A page may pass through ON_CREATE and ON_START, and ON_START can come again
                    // later; the child-count check fills a frame only once.
                    if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_CREATE) {
                        if (frameLayout.getChildCount() <= 0) {
                            // The page index is used straight as a list index, so it relies on the
                            // page count given to setupPager being list.size().
                            addBannerView(frameLayout, list.get(page));
                        }
                    }
                }
            });

            marqueeView.setupPager(activity, list.size());
        }

        /**
         * Returns early for null data, an empty URL or a null frame, so such pages stay blank and
         * cannot be clicked.
         */
        public void addBannerView(FrameLayout layout, NewHomeDoubleTask.Data.NewHomeDoubleTaskDataBean data) {
            if (data == null || TextUtils.isEmpty(data.getUrl()) || layout == null) {
                return;
            }
            View view;
            Context context = layout.getContext();
            String url = data.getUrl();
            String imgUrl = data.getIcon();

            // Example: a URL containing "=chengyu" gets the item_banner_cy_list layout and one
            // containing "=byxjhb" gets item_banner_by_list; neither of these loads the icon.
            if (url != null && url.contains("=chengyu")) {
                view = LayoutInflater.from(context).inflate(R.layout.item_banner_cy_list, layout, false);
            } else if (url != null && url.contains("=byxjhb")) {
                view = LayoutInflater.from(context).inflate(R.layout.item_banner_by_list, layout, false);
            } else {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // With no icon URL the ImageView is still added, but it stays empty.
                if (!TextUtils.isEmpty(imgUrl)) {

                    Glide.with(context)
                            .load(imgUrl)
                            .fitCenter()
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DimensKt.dp2px(16f))))
                            .into(imageView);
                }

                view = imageView;
            }
            // Full width, height from the content, centred in the page frame.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            layout.addView(view, params);

            // The listener carries this banner's URL, so each page routes its own tap.
            view.setOnClickListener(new MarqueeItemClickListener(this, url));
        }


        /**
         * Paged banner view; setImages installs its observer and sets up its pages on each bind.
         */
        private ImageMarqueeView marqueeView;


        /**
         * The activity is stored here because setupPager needs it on every setImages call.
         */
        private ViewHolder(@NonNull View itemView, FragmentActivity activity) {
            super(itemView);

            imageLay = itemView.findViewById(R.id.image_lay);
            marqueeView = itemView.findViewById(R.id.image_marquee_view);
            this.activity = activity;
        }
    }
}
