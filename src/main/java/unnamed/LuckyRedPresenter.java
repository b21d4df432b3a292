/*
 * Connects a LuckyRedView with a LuckyRedTaskHelper. Lifecycle calls are forwarded to the view.
 * The refresh methods load data for the current uid through the helper. The helper's results come
 * back through onResult and onError for the view to show. A go result is shown and then triggers a
 * page reload.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.garrilix.common.bean.walk.LuckyRedGoBean;
import com.garrilix.common.bean.walk.LuckyRedPageBean;
import com.garrilix.walk.plays.view.LuckyRedView;

/**
 * 口令红包的管理组件（请求和view展示都有）
 */
public class LuckyRedPresenter implements LuckyRedListener<Object> {
    private Activity activity;
    private LuckyRedView view;
    private LuckyRedTaskHelper helper;

    /**
     * The view and the helper both get this presenter as their listener, so every result passes
     * through onResult and onError.
     */
    public LuckyRedPresenter(Activity activity, LuckyRedParams params, boolean arg) {
        this.activity = activity;
        view = new LuckyRedView(activity, this, params, arg);
        helper = new LuckyRedTaskHelper(this);
    }

    public void onPause() {
        if (view != null) {
            view.onPause();
        }
    }

    public void onResume() {
        if (view != null) {
            view.onResume();
        }
    }

    public View getView() {
        return view != null ? view.getView() : null;
    }

    public void onDestroy() {
        if (view != null) {
            view.onDestroy();
        }
        if (helper != null) {
            helper.release();
        }
    }

    public void onStop() {
        if (view != null) {
            view.onStop();
        }
    }

    @Override
    public void onError(String msg, int type) {
        // Errors from both loads are shown the same way.
        if (view == null) return;
        view.showError(msg);
    }

    public void onSaveInstanceState(Bundle outState) {
        view.onSaveInstanceState(outState);
    }

    public void onStart() {
        if (view != null) {
            view.setActive(true);
            view.setPaused(false);
            view.refresh();
        }
    }

    public void onHide() {
        if (view != null) {
            view.hide();
        }
    }

    /**
     * 刷新当前红包页面
     */
    public void refreshRedPage() {
        // Each load uses the uid current at call time.
        if (activity == null || helper == null) return;
        String uid = UidManager.getInstance().getUid();
        helper.loadRedPage(uid);
    }

    public void refreshRedGo() {
        if (activity == null || helper == null) return;
        String uid = UidManager.getInstance().getUid();
        helper.loadRedGo(uid);
    }

    @Override
    public void onResult(Object data, int type) {
        if (view == null) return;
        if (data instanceof LuckyRedPageBean) {
            LuckyRedPageBean bean = (LuckyRedPageBean) data;
            view.showPage(bean);
        } else if (data instanceof LuckyRedGoBean) {
            LuckyRedGoBean bean = (LuckyRedGoBean) data;
            // The page reload comes back here as a LuckyRedPageBean and is shown by showPage.
            view.showGo(bean);
            //刷新页面
            refreshRedPage();
        }
    }
}
