/*
 * Loads today's income records once in onCreate through IncomeRecordModel and lists them as plain
 * text rows. Both callbacks lead to showRecords, which rebuilds the rows list the ArrayAdapter
 * reads and then toggles the empty view. As a result, a failed request looks the same as a day
 * with no records.
 */
package com.garrilix.walk.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garrilix.common.base.BaseActivity;
import com.garrilix.common.bean.walk.CountInfoBeanList;
import com.garrilix.walk.R;
import com.garrilix.walk.home.model.IncomeRecordModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.HttpCallback;
import unnamed.UidManager;

/**
 * "All earnings" of the Me page: the user's gold income records of today, one row each (what for,
 * when, how much); an empty page says there are none yet.
 */
public class ProfitListActivity extends BaseActivity {

    /**
     * Backs the adapter directly; showRecords clears and refills it, then notifies the adapter.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_list);
        findViewById(R.id.profit_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.profit_list);
        emptyView = findViewById(R.id.profit_empty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        // Today's date as year-month-day in the device time zone, which is the form requestRecords
        // is given.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        new IncomeRecordModel(new HttpCallback<List<CountInfoBeanList.CountInfoBean>>() {
            @Override
            public void onSuccess(List<CountInfoBeanList.CountInfoBean> data, int code) {
                showRecords(data);
            }

            @Override
            public void onError(String msg, int code) {
                showRecords(null);
            }
        }).requestRecords(today, UidManager.getInstance().getUid());
    }

    private void showRecords(List<CountInfoBeanList.CountInfoBean> records) {
        // A reply that arrives while the activity is finishing is dropped, so views being torn
        // down aren't touched.
        if (isFinishing()) {
            return;
        }
        rows.clear();
        if (records != null) {
            for (CountInfoBeanList.CountInfoBean record : records) {
                // Zero and positive gold get a plus sign: 50 becomes "+50" and 0 becomes "+0",
                // while -20 stays "-20".
                String gold = record.getGold() >= 0 ? "+" + record.getGold() : String.valueOf(record.getGold());
                // Title, time and gold are joined by two spaces each. A null time leaves an empty
                // gap between them.
                rows.add(record.getTitle() + "  " + (record.getTime() == null ? "" : record.getTime()) + "  " + gold);
            }
        }
        adapter.notifyDataSetChanged();
        // The empty view is shown exactly when no row was built, whether from an empty list or
        // from an error.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
