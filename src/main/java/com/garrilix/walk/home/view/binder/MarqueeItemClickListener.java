/*
 * Handles taps on marquee banner images by their URL. onClick does not act directly: it packs the
 * listener, view and a join point into an invoker and hands it to VoiceClickAspect.aroundClick.
 * handleClick holds the real behaviour: an action URL is matched by action name to open a screen,
 * post a page-switch event or report a click, and any other URL opens in WebViewActivity. The join
 * point's static part is built once in the static initializer, before any click can use it.
 */
package com.garrilix.walk.home.view.binder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.walk.home.activity.InnerSplashActivityNew;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.utils.ActionUrlUtils;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

import unnamed.EventReporter;
import unnamed.JoinPointFactory;
import unnamed.VoiceClickAspect;

/**
 * <pre>desc   :
 * 根据url处理跑马灯图片的点击
 * </pre>
 */
class MarqueeItemClickListener implements View.OnClickListener {
    /**
     * Set once at class load by makeJoinPoints and shared by every listener instance.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Either an action URL, routed by its action name, or a page address for the web view.
     */
    final String url;

    /**
     * Only the URL is stored; the holder argument is not kept.
     */
    MarqueeItemClickListener(NewMarqueeImageViewListBinder.ViewHolder holder, String url) {
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        // The state array is listener, view, join point, which is the same order as handleClick's
        // parameters.
        VoiceClickAspect.aspectOf().aroundClick(new HomeClickInvoker(new Object[]{this, v, JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v)}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Example: an action URL named "flop" opens InnerSplashActivityNew at position 0,
     * "index_guideLottery" opens it at 2 and "chouhongbao" at 3. An action name that matches none
     * of the branches does nothing, and neither does it report an event.
     */
    static final void handleClick(MarqueeItemClickListener marqueeItemClickListener, View view, JoinPoint joinPoint) {
        Context context = view.getContext();
        if (ActionUrlUtils.isActionUrl(marqueeItemClickListener.url)) {
            String actionName = ActionUrlUtils.getActionName(marqueeItemClickListener.url);
            if ("flop".equals(actionName)) {
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 0);
                context.startActivity(intent);
            } else if ("idionsPuzzle".equals(actionName)) {
                // Posts a page-switch request for whatever is subscribed to HomeViewPageEvent,
                // instead of starting an activity.
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
            } else if ("chouhongbao".equals(actionName)) {
                Intent intent2 = new Intent(context, InnerSplashActivityNew.class);
                intent2.putExtra(InnerSplashActivityNew.POSITION_KEY, 3);
                ((Activity) context).startActivity(intent2);
            } else if ("index_guideLottery".equals(actionName)) {
                Intent intent = new Intent(context, InnerSplashActivityNew.class);
                intent.putExtra(InnerSplashActivityNew.POSITION_KEY, 2);
                context.startActivity(intent);
            } else if ("byxjhb".equals(actionName)) {
                Intent intent4 = new Intent(context, CashRedEnvelopeActivity.class);
                context.startActivity(intent4);
                EventReporter.getInstance().report(CommonApp.appContext, "homepg_100yuanbanner_click");
            } else if ("chengyu".equals(actionName)) {
                EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                EventReporter.getInstance().report(CommonApp.appContext, "homepg_cgbanner_click");
            }
        } else {
            // A non-action URL is passed under the "Url" key with an empty "Title".
            Intent intent5 = new Intent(context, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("Url", marqueeItemClickListener.url);
            bundle.putString("Title", "");
            intent5.putExtras(bundle);
            context.startActivity(intent5);
        }
    }

    static {
        // Runs at class load, so onClickStaticPart is set before the first onClick builds a join
        // point from it.
        makeJoinPoints();
    }

    private static void makeJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("NewMarqueeImageViewListBinder.java", MarqueeItemClickListener.class);
        // The signature strings describe the intercepted onClick(View) method for the aspect and
        // do not affect routing.
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.garrilix.walk.home.view.binder.NewMarqueeImageViewListBinder$ViewHolder$2", "android.view.View", "v", "", "void"), 150);
    }
}
