package unnamed;

import android.app.Activity;

import com.garrilix.common.bean.walk.ZfbAuthBean;
import com.garrilix.common.event.BindZfbEvent;
import com.garrilix.common.utils.ali.AliAuthHelper;

import java.lang.ref.WeakReference;

import kotlin.Unit;

/**
 * Binds the user's Alipay account for withdrawals, through {@link BindZfbModel}: the server is
 * asked for the auth request; when it sends one, Alipay's auth code is obtained and submitted.
 * A finished bind calls the callback's onComplete; a failure calls onMessage with the reason.
 */
public class AlipayBinder {
    private final WeakReference<Activity> activityRef;
    private ActionCallback callback;
    private final BindZfbModel model = new BindZfbModel(this);

    public AlipayBinder(Activity activity, ActionCallback callback) {
        this.activityRef = new WeakReference<>(activity);
        this.callback = callback;
    }

    /** Starts the bind for a scene (which withdrawal asked for it). */
    public void bind(Enum<BindZfbEvent.BindZfbScene> scene) {
        model.startBindScene(scene);
    }

    /** Starts the bind with no scene: the names callers use. */
    public void start() {
        model.fetchZfbAuth();
    }

    public void startBind() {
        start();
    }

    public void bindAlipay() {
        start();
    }

    public void bind() {
        start();
    }

    /** The name the cash rain starts the bind under (its view models' stopTokenHelper). */
    public void stop() {
        start();
    }

    void onAuthSuccess(ZfbAuthBean bean) {
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AliAuthHelper.authenticate(activity, bean.getAuth_str() == null ? "" : bean.getAuth_str(), authCode -> {
            model.submitBindZfb(authCode, "", "");
            return Unit.INSTANCE;
        }, reason -> {
            onBindError(reason);
            return Unit.INSTANCE;
        });
    }

    void onBindSuccess(Enum<BindZfbEvent.BindZfbScene> scene) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    void onBindError(String msg) {
        if (callback != null) {
            callback.onMessage(msg);
        }
    }
}
