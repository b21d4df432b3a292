/*
 * Shows a paged list of withdrawal records for the current user. onCreate styles the status bar,
 * reads the uid, wires the back button and the list's load-more callback, and then loads the first
 * page. Each loadData call builds a progress dialog and a WithdrawRecordModel2 whose callback
 * merges the returned page into withdrawList. pageIndex moves forward only when a full page of
 * pageSize items arrives. The same check tells the list whether more can be loaded.
 */
package com.garrilix.walk.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.base.BaseActivity;
import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.CustomProgressdialog;
import com.garrilix.walk.R;
import com.garrilix.walk.home.adapter.WithdrawAdapter;
import com.garrilix.walk.home.model.WithdrawRecordModel2;
import com.garrilix.walk.widget.ScollListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.HttpCallback;
import unnamed.UidManager;

@Route(path = "/b_walk_feed/NewWithDrawDataActivity")
public class NewWithDrawDataActivity extends BaseActivity {

    private Context context;
    /**
     * Records gathered across pages. A head load replaces its contents, and a load-more page
     * appends to it.
     */
    private List<WithdrawBeanList.WithdrawInfo> withdrawList = new ArrayList<>();
    private WithdrawAdapter adapter;
    private ScollListView listView;
    private String userId;
    private int pageSize = 20;
    /**
     * Page number sent on load-more requests. Head loads always request "1" instead.
     */
    private int pageIndex = 1;

    private CustomProgressdialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_withdrawjl_layout);
        initStatusBar();
        this.context = this;
        userId = UidManager.getInstance().getUid();
        initListeners();
        // isHead true requests page 1 and replaces whatever withdrawList holds.
        loadData(userId,true);
    }

    private void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.barColor("#FFFFFF");
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.navigationBarDarkIcon(true, 0.2f);
        immersionBar.init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initListeners() {
        ImageView back = findViewById(R.id.telephone_back);
        back.setOnClickListener(new BackClickListener(this));
        listView = (ScollListView) findViewById(R.id.tx_result_lv);
        listView.setOnLoadMoreListener(new ScollListView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more passes isHead false, so the request uses the current pageIndex and the
                // callback appends.
                loadData(userId,false);
            }
        });
    }

    public void loadData(String userId, boolean isHead) {

        progressDialog = new CustomProgressdialog(context, "正在获取记录...", true, true);

        WithdrawRecordModel2 withdrawRecordModel2 = new WithdrawRecordModel2(new HttpCallback<List<WithdrawBeanList.WithdrawInfo>>() {
            @Override
            public void onFailed(String msg, int code) {
                // Callbacks that arrive after the activity is finishing or destroyed are dropped
                // before any view is touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if(progressDialog==null){
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.show("数据加载失败，请重试...");
            }

            @Override
            public void onSuccess(List<WithdrawBeanList.WithdrawInfo> responseStr, int pageCount) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if(withdrawList==null){
                    return;
                }
                progressDialog.dismiss();

                // Both empty means there are no records at all. A toast is shown and the adapter
                // is built over the empty response.
                if (withdrawList.isEmpty() && (responseStr == null || responseStr.isEmpty())) {
                    ToastUtils.show("没有提现记录");
                    adapter = new WithdrawAdapter(context, responseStr);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // Only reached when the list already holds items or the response has some. A
                    // null response with a non-empty list is treated as an empty page.
                    if (responseStr == null) {
                        responseStr = new ArrayList<>();
                    }
                    // A page exactly pageSize long means more may follow. With pageSize 20, a
                    // 20-item first page moves pageIndex from 1 to 2 and turns load-more on, so
                    // the next request asks for page 2. A 13-item page turns load-more off.
                    if (responseStr.size() == pageSize) {
                        pageIndex++;
                        listView.setLoadMoreState(true, "");
                    } else {
                        listView.setLoadMoreState(false, "");
                    }
                    Log.d("TAG", "---------- responseStr isHead =" + isHead);
                    // Head loads rebuild the adapter over the refilled list. Appends only notify
                    // the existing adapter, so a load-more relies on an earlier head load having
                    // created it.
                    if (isHead) {
                        withdrawList.clear();
                        withdrawList.addAll(responseStr);
                        adapter = new WithdrawAdapter(context, withdrawList);
                        listView.setAdapter(adapter);
                    } else {
                        withdrawList.addAll(responseStr);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Head loads ask for page "1" whatever pageIndex holds; other loads send pageIndex as a
        // string.
        withdrawRecordModel2.requestRecords(userId, isHead ? "1" : pageIndex + "");
    }

}
