/*
 * Builds and fills the "me" tab list. setupView inflates the layout, registers one binder per item
 * class on a MultiTypeAdapter, and wires pull-to-refresh, the empty-view click and EventBus.
 * onRefresh asks the presenter for page 1, and the results come back through showData or
 * onLoadError. showData replaces the rows and moves optional feature entries into featureItems for
 * the settings screen. setupView must run before showData can draw anything, and unregister undoes
 * the EventBus registration.
 */
package com.garrilix.walk.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.app.CommonApp;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeBannerInfo;
import com.garrilix.common.bean.walk.HomeImageAdTask;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeMeCompany;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.bean.walk.HomeMeUserInfo;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.SynWeChatEvent;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.UserSettingActivity;
import com.garrilix.walk.home.presenter.HomePresenter;
import com.garrilix.walk.home.view.binder.ImageAdViewBinder;
import com.garrilix.walk.home.view.binder.HomeMeFeatureItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeMeDividerItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeTaskItemViewBinder;
import com.garrilix.walk.home.view.binder.MeUserInfoItemViewBinder;
import com.garrilix.walk.home.view.binder.HomeBannerViewBinder;
import com.garrilix.walk.home.view.binder.HorizontalImageViewBinder2;
import com.garrilix.walk.home.view.binder.HomeMeCompanyViewBinder;
import com.garrilix.walk.utils.RmbFormatter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventReporter;
import unnamed.Logger;
import unnamed.SpUtils;
import unnamed.UserInfoListener;

/**
 * Purpose: 首页-我的
 *          用户信息、横幅、任务、图片广告、功能列表、公司信息
 */
public class HomeMeView implements PullRefreshLayout.OnRefreshListener {

    private static final String logTag = "\u1d64";
    private View rootView;
    private RecyclerView recyclerView;
    private Context context;
    private RelativeLayout gamesCenterView;
    /**
     * Set by onSynWeChatEvent and consumed by resumeRefresh, so a sync event causes at most one
     * refresh on the next resume.
     */
    private boolean pendingWeChatSync;

    private MultiTypeAdapter adapter;
    /**
     * The same instance is handed to the adapter in showData, so in-place edits show after a
     * notify call.
     */
    private List<Object> items;
    private XLinearLayoutManager layoutManager;
    private ProgressBar loadingBar;
    private TextView emptyView;
    private PullRefreshLayout pullRefreshLayout;
    private HomePresenter presenter;
    /**
     * Reset to 1 by onRefresh and incremented by each non-empty showData, so a refresh that loads
     * data leaves it at 2.
     */
    private int page = 1;
    private UserInfoListener userInfoListener;
    /**
     * Created in setupView together with the adapter. showData reaches filterFeatureItems only
     * when the adapter exists, so this list is non-null there.
     */
    private List<HomeMeFeatures.DataBean.ListBean> featureItems;

    public HomeMeView(Context context, HomePresenter presenter, UserInfoListener userInfoListener) {
        this.items = new ArrayList<>();
        this.context = context;
        this.presenter = presenter;
        this.userInfoListener = userInfoListener;
    }

    private void hideEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * 将非固定项的功能移出列表，交给设置页展示
     */
    private void filterFeatureItems(){
        if (items != null && !items.isEmpty()) {
            // Cleared first so that repeated showData calls do not pile up entries.
            featureItems.clear();
            // Iterates a snapshot because removing from items while iterating items itself would
            // throw ConcurrentModificationException.
            CopyOnWriteArrayList<Object> copyItems = new CopyOnWriteArrayList<>(items);
            for (Object homeMeFeatureItem : copyItems) {
                if (homeMeFeatureItem instanceof HomeMeFeatures.DataBean.ListBean) {
                    HomeMeFeatures.DataBean.ListBean newItem = (HomeMeFeatures.DataBean.ListBean) homeMeFeatureItem;
                    // Entries with the five fixed texts stay in the list, and any other feature
                    // moves out. Example: with rows [用户协议, X], X goes to featureItems and is
                    // removed, and 用户协议 is marked first.
                    if (!"用户协议".equals(newItem.getText())
                            && !"隐私政策".equals(newItem.getText())
                            && !"关于我们".equals(newItem.getText())
                            && !"版本更新".equals(newItem.getText())
                            && !"联系客服".equals(newItem.getText())) {
                        featureItems.add(newItem);
                        // remove(Object) drops the first equal element from items.
                        items.remove(homeMeFeatureItem);
                    } else {
                        if ("用户协议".equals(newItem.getText())) {
                            newItem.setFirst(true);
                        }
                    }
                }
            }
        }
    }

    private void showEmptyView() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * 金币更新事件
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        if (event!=null && items!= null) {
            if (!items.isEmpty()) {
                Object obj = items.get(0);
                // Only a HomeMeUserInfo in row 0 is updated, and the stored gold string (default
                // "0") is converted with RmbFormatter.toInt.
                if (obj instanceof HomeMeUserInfo) {
                    HomeMeUserInfo.DataBean data = ((HomeMeUserInfo) obj).getData();
                    if (data!=null) {
                        data.setGold(RmbFormatter.toInt( SpUtils.INSTANCE.getString("KEY_USER_GOLD", "0")));
                        if (adapter !=null) {
                            // Only row 0 is rebound, not the whole list.
                            adapter.notifyItemChanged(0);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        hideLoading();
        hideEmptyView();
        if (presenter == null){
            return;
        }
        // onAttach is called before each refresh request. A TabConfigEvent is then posted to other
        // subscribers.
        presenter.onAttach();
        presenter.onRefresh(page);
        EventBus.getDefault().post(new TabConfigEvent());
    }

    /**
     * 微信同步事件
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSynWeChatEvent(SynWeChatEvent event) {
        if (event!=null) {
            // Only records the request; the refresh itself waits for resumeRefresh.
            if (event.isSynWeChat()) {
                pendingWeChatSync = true;
                Logger.d(logTag, "onSynWeChatEvent");
            }
        }
    }


    /**
     * 设置
     */
    public void openSettings() {
        EventReporter.getInstance().trackClick(CommonApp.instance, "51_cdyb_mdsj");
        Intent intent = new Intent(context, UserSettingActivity.class);
        // Sends the entries removed by the last filter. The list is empty if no data has arrived
        // yet.
        intent.putExtra("HomeMeFeaturesList", (Serializable) featureItems);
        context.startActivity(intent);
    }

    public void resumeRefresh(){
        if (pendingWeChatSync) {
            // The flag is cleared before refreshing, so one sync event leads to exactly one
            // refresh.
            pendingWeChatSync = false;
            onRefresh();
        }
    }

    public void setupView(Bundle savedInstanceState) {
        if (null == context) {
            return;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.home_me_view, null);
        featureItems = new ArrayList<>();

        // Rows are matched to binders by their item class, so each class that showData may receive
        // needs a register call here.
        adapter = new MultiTypeAdapter();
        adapter.register(HomeMeUserInfo.class, new MeUserInfoItemViewBinder(userInfoListener)); // 用户信息
        adapter.register(HomeBannerInfo.class, new HomeBannerViewBinder());
        adapter.register(HomeTask.DataBean.ListBean.class, new HomeTaskItemViewBinder(RewardPosition.HOME_TASK,0x1)); // 任务
        adapter.register(HomeMeFeatures.DataBean.ListBean.class, new HomeMeFeatureItemViewBinder()); // 功能
        adapter.register(HomeMeDivider.class, new HomeMeDividerItemViewBinder());// 分割线
        adapter.register(HomeMeCompany.class, new HomeMeCompanyViewBinder()); // 公司信息
        adapter.register(HomeImageTask.class, new HorizontalImageViewBinder2());
        adapter.register(HomeImageAdTask.class, new ImageAdViewBinder()); // 图片广告


        gamesCenterView = rootView.findViewById(R.id.games_center_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        loadingBar.setVisibility(View.GONE);
        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        layoutManager = new XLinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // With no item animator, change notifications such as the gold update redraw rows without
        // animation.
        recyclerView.setItemAnimator(null);
        pullRefreshLayout.setOnRefreshListener(this);
        // An empty-view tap goes through HomeMeView$1 and the click aspect before it reaches
        // onRefresh.
        emptyView.setOnClickListener(new HomeMeView$1(this));
        // Must be paired with unregister, or the bus keeps delivering gold and sync events to this
        // instance.
        EventBus.getDefault().register(this);
    }

    public View getGamesCenterView(){
        return gamesCenterView;
    }

    public void showData(List<Object> items) {
        hideLoading();
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (adapter == null) {
            return;
        }
        // An empty result keeps the rows already shown, and the empty view appears only if the
        // adapter holds nothing.
        if (items == null || items.isEmpty()){
            if (adapter.getItems()!=null && adapter.getItems().isEmpty()) {
                showEmptyView();
            }
            return;
        }
        // The list is copied and filtered first, and only then handed to the adapter.
        this.items.clear();
        this.items.addAll(items);
        filterFeatureItems();
        CommonApp.instance.clearCache();
        hideEmptyView();
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();
        // The page advances only after rows were actually shown.
        page++;
    }

    public void onLoadError(String msg) {
        hideLoading();
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            // On error, rows from an earlier load stay visible; the empty view appears only when
            // there are none.
            if (adapter.getItems()!=null && !adapter.getItems().isEmpty()){
                hideEmptyView();
            }else{
                showEmptyView();
            }
        }
        Logger.e(logTag, msg);
    }

    public void unregister(){
        EventBus.getDefault().unregister(this);
    }

    public void release(){

    }
}
