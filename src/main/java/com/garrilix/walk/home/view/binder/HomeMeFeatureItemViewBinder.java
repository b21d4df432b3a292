/*
 * Binds one entry of the HomeMeFeatures list as a clickable row with a title, an optional notice
 * badge and a divider. onBindViewHolder copies the item's URL, text and notice into holder fields
 * and sets hasUpdate from whether a notice is present. The tap goes through ContentClickInvoker
 * and VoiceClickAspect, and handleItemClick reads only those fields. Action URLs are dispatched
 * inside the app, with appUpgrade handled on its own, and any other URL opens WebViewActivity.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.walk.AppUpdateEvent;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.utils.ActionUrlUtils;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.JoinPointFactory;
import unnamed.VoiceClickAspect;

public class HomeMeFeatureItemViewBinder extends ItemViewBinder<HomeMeFeatures.DataBean.ListBean, HomeMeFeatureItemViewBinder.HomeMeFeatureViewHolder> {

    static class HomeMeFeatureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private View divider;
        private View layout;
        private TextView titleView;
        /**
         * url, title and notice are copied from the item on each bind and are what handleItemClick
         * acts on; a null item returns before they are set, so the previous values stay.
         */
        private String url;
        private String title;
        private String notice;
        private TextView updateTipsView;
        /**
         * True exactly when the bound item's notice is non-empty; it decides what the appUpgrade
         * action does.
         */
        private boolean hasUpdate;


        HomeMeFeatureViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.lay);
            titleView = itemView.findViewById(R.id.title);
            divider = itemView.findViewById(R.id.divider);
            updateTipsView = itemView.findViewById(R.id.update_tips);
            // Taps are taken on the lay container rather than the whole item view.
            layout.setOnClickListener(this);
        }

        @Override
        public void onClick (View v) {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, this, this, v);
            // Holder, view and join point are packed in the order of handleItemClick's parameters
            // and handed to the aspect.
            VoiceClickAspect.aspectOf().aroundClick(new ContentClickInvoker(new Object[]{this, v, joinPoint}).withId(69648));
        }

        private static JoinPoint.StaticPart clickJoinPoint;

        static {
            // Builds the static click join point once, when the holder class loads.
            initJoinPoints();
        }

        private static void initJoinPoints () {
            JoinPointFactory factory = new JoinPointFactory ("HomeMeFeatureItemViewBinder.java", HomeMeFeatureViewHolder.class);
            clickJoinPoint = factory.makeStaticPart (JoinPoint.METHOD_EXECUTION, factory.makeMethodSignature ("1", "onClick", "com.garrilix.walk.home.view.binder.HomeMeFeatureItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 89);
        }

        static final void handleItemClick(HomeMeFeatureViewHolder viewHolder, View v, JoinPoint joinPoint) {
            // Returns early when there is no item view or no context.
            Context context = viewHolder.itemView == null ? null : viewHolder.itemView.getContext();
            if(context == null){
                return;
            }
            if (ActionUrlUtils.isActionUrl(viewHolder.url)) {
                //内部跳转
                String action = ActionUrlUtils.getAction(viewHolder.url);
                // Example: an appUpgrade row bound with a notice posts AppUpdateEvent(true, "3");
                // the same row bound with an empty notice only shows a toast.
                if ("appUpgrade".equals(action)) {
                    //版本升级
                    if (viewHolder.hasUpdate) {
                        EventBus.getDefault().post(new AppUpdateEvent(true, "3"));
                    } else {
                        ToastUtils.showToast("没有新版本");
                    }
                } else {
                    // String concatenation turns a null notice into the text null instead of
                    // passing null.
                    DispatchActivity.start(context, action, "" + viewHolder.notice);
                }
            } else {
                //普通的H5
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("Url", viewHolder.url);
                bundle.putString("Task", "H5");
                bundle.putString("Title", viewHolder.title);
                // Only these four exact titles set isShowClose to false; for any other title the
                // key is absent from the bundle.
                if (TextUtils.equals("用户协议", viewHolder.title) ||
                        TextUtils.equals("隐私政策", viewHolder.title) ||
                        TextUtils.equals("应用权限说明", viewHolder.title) ||
                        TextUtils.equals("第三方SDK列表", viewHolder.title)) {
                    bundle.putBoolean("isShowClose", false);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    @NonNull
    @Override
    protected HomeMeFeatureViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new HomeMeFeatureViewHolder(inflater.inflate(R.layout.home_me_feature_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull HomeMeFeatureViewHolder holder, @NonNull HomeMeFeatures.DataBean.ListBean item) {
        if(item == null){
            return;
        }
        holder.url = item.getUrl();
        holder.title = item.getText();
        holder.notice = item.getNotice();
        holder.titleView.setText(item.getText());

        // TextUtils.isEmpty treats null and empty alike, so either one hides the badge and clears
        // hasUpdate.
        if(!TextUtils.isEmpty(item.getNotice())){
            holder.updateTipsView.setText(item.getNotice());
            holder.updateTipsView.setVisibility(View.VISIBLE);
            holder.hasUpdate = true;
        }else{
            holder.updateTipsView.setVisibility(View.GONE);
            holder.hasUpdate = false;
        }

        // The background and the divider are both set in each branch, because a recycled holder
        // keeps the previous row's state.
        if(item.isFirst()){
            holder.layout.setBackgroundResource(R.drawable.bg_shape_white_top);
        }else{
            holder.layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if(item.isHideDivider()){
            holder.divider.setVisibility(View.GONE);
        }else{
            holder.divider.setVisibility(View.VISIBLE);
        }
    }
}
