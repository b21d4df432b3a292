/*
 * Builds a one-column settings list from the feature entries passed in the intent. onCreate
 * filters the serialized extra down to HomeMeFeatures list beans. It gives them to a
 * MultiTypeAdapter whose single binder, HomeMeFeatureItemViewBinder, draws each row.
 */
package com.garrilix.walk.home.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.base.BaseActivity;
import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.walk.R;
import com.garrilix.walk.home.view.binder.HomeMeFeatureItemViewBinder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Settings of the "Me" page: the feature entries the page handed over (extra
 * "HomeMeFeaturesList"), one row each as on the page itself; a tap opens what the entry names.
 */
public class UserSettingActivity extends BaseActivity {

    public static final String KEY_FEATURES = "HomeMeFeaturesList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        findViewById(R.id.setting_back).setOnClickListener(v -> finish());

        List<HomeMeFeatures.DataBean.ListBean> features = new ArrayList<>();
        // A missing extra, or one that isn't a List, leaves the list empty, so the page opens with
        // no rows.
        Serializable extra = getIntent().getSerializableExtra(KEY_FEATURES);
        if (extra instanceof List) {
            for (Object item : (List<?>) extra) {
                // Entries of any other type are skipped rather than failing the cast.
                if (item instanceof HomeMeFeatures.DataBean.ListBean) {
                    features.add((HomeMeFeatures.DataBean.ListBean) item);
                }
            }
        }
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // MultiTypeAdapter picks a binder by item class, and every item kept above is a ListBean,
        // so this one binder draws all rows.
        adapter.register(HomeMeFeatures.DataBean.ListBean.class, new HomeMeFeatureItemViewBinder());
        adapter.setItems(features);
        RecyclerView list = findViewById(R.id.setting_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
