/*
 * Callback for a tap on a BaseQuickAdapter item, given the adapter, the tapped view and the
 * position.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 列表点击监听
 */
public interface ItemClickListener {

    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);

}
