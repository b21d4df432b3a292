/*
 * Binds the personal-info header row: avatar, name, account ID, registration time, coin, money and
 * withdrawal figures, and an optional marquee of ad lines. Binding copies the binder's listener
 * into the holder and remembers the last coin and withdrawal values shown, so the number views are
 * reset only when those values change. Taps on the holder's buttons go through
 * VoiceClickAspect.aroundClick by way of MeUserInfoClickClosure, which calls the static
 * handleClick; handleClick chooses a target by view ID, reports events and starts activities. One
 * marquee adapter is kept on the binder and shared by every holder it binds.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.CommonConstants;
import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.MarqueeViewBean;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.home.activity.ProfitListActivity;
import com.garrilix.walk.home.adapter.HomeMarqueeAdapter;
import com.garrilix.walk.home.model.ModelConstants;
import com.garrilix.walk.widget.NumberTextView;
import com.garrilix.walk.widget.RoundedImageView;
import com.garrilix.walk.widget.XMarqueeView;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.aspectj.lang.JoinPoint;

import unnamed.AppConfigLoader;
import unnamed.EventReporter;
import unnamed.JoinPointFactory;
import unnamed.MeUserInfoListener;
import unnamed.SpUtils;
import unnamed.UidManager;
import unnamed.VoiceClickAspect;

/**
 * 描述: 个人信息的Binder
 */
public class MeUserInfoItemViewBinder extends ItemViewBinder<HomeMeUserInfo, MeUserInfoItemViewBinder.ViewHolder> {

    /**
     * 用于跑马灯滚动的适配器
     */
    private HomeMarqueeAdapter marqueeAdapter;

    /**
     * Handed to each holder during bind; the holder calls onSettingsClick on it.
     */
    private MeUserInfoListener listener;

    public MeUserInfoItemViewBinder(MeUserInfoListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected MeUserInfoItemViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The layout must contain every ID the holder looks up, or those fields stay null and the
        // constructor's listener calls throw.
        View view = inflater.inflate(R.layout.home_me_user_info_layout, parent, false);
        return new MeUserInfoItemViewBinder.ViewHolder(view);
    }

    /**
     * Returns without touching the views when the data is null or the view has no context, so the
     * holder keeps whatever it showed before.
     */
    @Override
    protected void onBindViewHolder(@NonNull MeUserInfoItemViewBinder.ViewHolder holder, @NonNull HomeMeUserInfo item) {
        if (item.getData() == null) {
            return;
        }

        Context context = holder.signInTime.getContext();
        if (context == null) {
            return;
        }

        // With the shop switch at 1, the right layout is shown and totalStep is set to the gold
        // value; any other value hides the layout and leaves totalStep as it was.
        if(AppConfigLoader.appConfig.getShop_switch()==1){
            // holder.gold still holds the previous bind's value here, because it is updated only
            // further down; moving that assignment above these checks would stop the number views
            // from updating.
            if (holder.gold != item.getData().getGold()) {
                holder.totalStep.setNumberString(item.getData().getGold() + "");
            }
            holder.rightLayout.setVisibility(View.VISIBLE);
        }else{
            holder.rightLayout.setVisibility(View.GONE);
        }

        // Example: a new holder has gold 0, so binding gold 120 sets "120"; binding 120 again
        // skips setNumberString, and binding 150 sets it again.
        if (holder.gold != item.getData().getGold()) {
            holder.myCoin.setNumberString(item.getData().getGold() + "");
        }

        holder.listener = listener;

        holder.gold = item.getData().getGold();
        // The account ID comes from UidManager rather than from the bound item.
        holder.accountId.setText("账户ID：" + UidManager.getInstance().getUid());
        holder.userName.setText(item.getData().getNickname());
        holder.signInTime.setText(context.getString(R.string.home_me_sign_in_time, item.getData().getRegTime()));
        holder.moneyRmb.setText(item.getData().getMoney());
        holder.totalWithdrawal.setPostfixString("元");
        // A non-empty withdrawal is compared with the last one shown, using string equality; an
        // empty one shows "0" and leaves holder.withdraw unchanged.
        if (!TextUtils.isEmpty(item.getData().getWithdraw())) {
            if (!item.getData().getWithdraw().equals(holder.withdraw)) {
                holder.totalWithdrawal.setNumberString(item.getData().getWithdraw());
            }
            holder.withdraw = item.getData().getWithdraw();
        }else{
            holder.totalWithdrawal.setNumberString("0");
        }
        Glide.with(holder.avatar).load(item.getData().getUserhead()).into(holder.avatar);

        // The marquee adapter lives on the binder, so it is created with the first bound holder's
        // context and attached only to that holder's marquee view; later binds just replace its
        // data.
        List<MarqueeViewBean> adList = item.getData().getAd_word();
        if (adList != null && !adList.isEmpty()) {
            holder.marqueeLayout.setVisibility(View.VISIBLE);
            if (marqueeAdapter == null) {
                marqueeAdapter = new HomeMarqueeAdapter(adList, holder.itemView.getContext(), "1");
                holder.marqueeView.setAdapter(marqueeAdapter);
            } else {
                marqueeAdapter.setData(adList);
            }

            // Flipping is stopped after every data update that has a non-empty list.
            holder.marqueeView.stopFlipping();
        } else {
            holder.marqueeLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the header's views and the values last displayed, and routes taps on five buttons
     * (settings, view coins, red envelope, view money and share) through the click aspect.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Built once when the class loads and used for every click's join point.
         */
        private static JoinPoint.StaticPart onClickStaticPart;

        /**
         * 用户头像
         */
        private RoundedImageView avatar;
        /**
         * 账户id
         */
        private TextView accountId;
        /**
         * 用户名称
         */
        private TextView userName;

        /**
         * 领取红包
         */
        private TextView redEnvelopeButton;

        /**
         * 注册时间
         */
        private TextView signInTime;

        /**
         * 我的金币
         */
        private NumberTextView myCoin;

        private TextView moneyRmb;

        /**
         * 累计步数
         */
        private NumberTextView totalStep;

        /**
         * 累计提现
         */
        private NumberTextView totalWithdrawal;

        /**
         * 查看全部收益
         */
        private TextView checkCoin;

        /**
         * 查看全部人民币
         */
        private TextView checkRmb;


        /**
         * 设置按钮
         */
        private ImageView settingsIcon;

        /**
         * 跑马灯父布局
         */
        private View marqueeLayout;

        /**
         * Shown only when the shop switch is 1.
         */
        private View rightLayout;

        /**
         * 跑马灯控件
         */
        private XMarqueeView marqueeView;

        /**
         * Null until the first bind, so a settings tap before then does nothing.
         */
        private MeUserInfoListener listener;

        /**
         * Gold value last written to the number views; it starts at 0, so a first bind with gold 0
         * does not set them.
         */
        private int gold;

        /**
         * Last non-empty withdrawal written to totalWithdrawal; it starts as null, so the first
         * non-empty value is always set.
         */
        private String withdraw;

        /**
         * 分享按钮
         */
        private TextView shareButton;

        /**
         * All five click targets share this holder as their listener; handleClick tells them apart
         * by view ID.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.user_avatar);
            accountId = itemView.findViewById(R.id.city);
            userName = itemView.findViewById(R.id.user_name);
            redEnvelopeButton = itemView.findViewById(R.id.to_hb);
            signInTime = itemView.findViewById(R.id.sign_in_time);
            myCoin = itemView.findViewById(R.id.my_coin);
            moneyRmb = itemView.findViewById(R.id.money_rmb);
            totalWithdrawal = itemView.findViewById(R.id.total_withdrawal);
            totalStep = itemView.findViewById(R.id.total_step);
            checkCoin = itemView.findViewById(R.id.check_coin);
            settingsIcon = itemView.findViewById(R.id.homeMeSetIv);
            rightLayout=itemView.findViewById(R.id.right_lay);
            marqueeLayout = itemView.findViewById(R.id.marqueeLay);
            marqueeView = itemView.findViewById(R.id.xMarqueeView);
            settingsIcon.setOnClickListener(this);
            checkCoin.setOnClickListener(this);
            redEnvelopeButton.setOnClickListener(this);
            checkRmb = itemView.findViewById(R.id.check_rmb);
            checkRmb.setOnClickListener(this);

            shareButton = itemView.findViewById(R.id.share_btn);
            shareButton.setOnClickListener(this);

            // The show event is reported only if the red-envelope button counts as shown when the
            // holder is built.
            if (redEnvelopeButton.isShown()) {
                EventReporter.getInstance().report(CommonApp.appContext, "personalpg_moneybutton_show");
            }
        }

        @Override
        public void onClick(View v) {
            // The array holds holder, view and join point in the order MeUserInfoClickClosure.run
            // casts them before calling handleClick.
            VoiceClickAspect.aspectOf().aroundClick(new MeUserInfoClickClosure(new Object[]{this, v, JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
        }


        /**
         * Example: a tap on check_rmb reports "53_cdyb_mdsj", opens InnerSplashActivityNew at
         * position 10 and reports "personalpg_gettingmoney_click"; a view ID that matches none of
         * the branches does nothing.
         */
        static final void handleClick(MeUserInfoItemViewBinder.ViewHolder viewHolder, View v, JoinPoint jp) {
            int viewId = v.getId();

            if (viewHolder.itemView == null || viewHolder.itemView.getContext() == null) {
                return;
            }

            Context context = viewHolder.itemView.getContext();
            if (viewId == R.id.check_coin) {
                EventReporter.getInstance().report(CommonApp.appContext, "52_cdyb_mdsj");
                Intent intent = new Intent(context, ProfitListActivity.class);
                context.startActivity(intent);

                EventReporter.getInstance().report(context, "personalpg_walletmassage_click");
            } else if (viewId == R.id.to_hb) {
                EventReporter.getInstance().report(CommonApp.appContext, "54_cdyb_mdsj");
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 3);
                context.startActivity(intent);

                EventReporter.getInstance().report(CommonApp.appContext, "personalpg_moneybutton_click");
            } else if (viewId == R.id.check_rmb) {
                EventReporter.getInstance().report(CommonApp.appContext, "53_cdyb_mdsj");
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 10);
                context.startActivity(intent);

                EventReporter.getInstance().report(CommonApp.appContext, "personalpg_gettingmoney_click");
            } else if (viewId == R.id.homeMeSetIv) {
                if (viewHolder.listener != null) {
                    viewHolder.listener.onSettingsClick();
                }
            } else if (viewId == R.id.share_btn) {
                // The value stored under "KEY_H5_SHOP_TOKEN" is read only while the static cache
                // is empty, and it is then kept for every later share tap in the process.
                if (TextUtils.isEmpty(ModelConstants.defaultValue)) {
                    ModelConstants.defaultValue = SpUtils.getString("KEY_H5_SHOP_TOKEN", "");
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                Bundle bundle = new Bundle();
                // The page address is the H5 base URL followed by the cached value; the extra
                // "Task" is set to "JF" only for this web view launch.
                bundle.putString("Url", CommonConstants.H5_BASE_URL + ModelConstants.defaultValue);
                bundle.putString("Title", "");
                bundle.putString("Task","JF");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

        static {
            // Runs at class load, so onClickStaticPart is set before any click.
            makeJoinPoints();
        }

        private static void makeJoinPoints() {
            JoinPointFactory factory = new JoinPointFactory("MeUserInfoItemViewBinder.java", ViewHolder.class);
            onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.MeUserInfoItemViewBinder$ViewHolder", "android.view.View", "v", "", "void"), 168);
        }


    }
}
