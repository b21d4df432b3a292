/*
 * A ListView BaseAdapter that reads straight from the list it was given and builds or reuses one
 * row view per record. getView fills in money, pay way and date, with payWay turning the pay_type
 * code into a label.
 */
package com.garrilix.walk.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.walk.R;

import java.util.List;

/**
 * Rows of the withdrawal-record list: amount, where it was paid and the day. The list is shared
 * with the page, which appends further pages to it and asks for a redraw; a null list shows
 * nothing.
 */
public class WithdrawAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, not copied, so rows the page appends show up after its
     * notifyDataSetChanged.
     */
    private final List<WithdrawBeanList.WithdrawInfo> records;

    public WithdrawAdapter(Context context, List<WithdrawBeanList.WithdrawInfo> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so getItem is not reached.
        return records == null ? 0 : records.size();
    }

    @Override
    public WithdrawBeanList.WithdrawInfo getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Reuses a recycled row when ListView offers one, and inflates only when there is none.
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_withdraw_record, parent, false);
        }
        WithdrawBeanList.WithdrawInfo info = getItem(position);
        ((TextView) row.findViewById(R.id.tv_withdraw_money)).setText(
                context.getString(R.string.withdraw_record_money, info.money == null ? "0" : info.money));
        ((TextView) row.findViewById(R.id.tv_withdraw_way)).setText(payWay(info.pay_type));
        ((TextView) row.findViewById(R.id.tv_withdraw_date)).setText(info.date == null ? "" : info.date);
        return row;
    }

    private String payWay(String payType) {
        // Only "zfb" and "alipay" get the Alipay label. Any other code, null included, gets the
        // WeChat one; for example, "wx" does.
        if ("zfb".equals(payType) || "alipay".equals(payType)) {
            return context.getString(R.string.withdraw_record_way_alipay);
        }
        return context.getString(R.string.withdraw_record_way_wechat);
    }
}
