/*
 * Wraps a ClickListener and a list position as a View.OnClickListener whose clicks are routed
 * through VoiceClickAspect.aroundClick. onClick builds a JoinPoint from the static part created in
 * the static initializer. It packs this wrapper, the view and the join point into a ProceedingCall
 * and gives the result of proceed to the aspect. dispatchClick hands a click to
 * listener.onItemClick with the stored position.
 */
package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * 点击事件包装，交由 {@link VoiceClickAspect} 处理 {@link View.OnClickListener#onClick(View)}
 */
public final class OnClickWrapper implements View.OnClickListener {

    /**
     * By default onItemClick calls onClick with the position as sourceId, and onClick calls the
     * empty _internalCallbackOnClick, so a listener that overrides neither ignores clicks.
     */
    public interface ClickListener {
        /**
         * 点击回调
         */
        default void onItemClick(int position, View v) {
            onClick(position, v);
        }

        /** The bindings implement one of these two; onClick hands on to the other. */
        default void onClick(int sourceId, View v) {
            _internalCallbackOnClick(sourceId, v);
        }

        default void _internalCallbackOnClick(int sourceId, View v) {
        }
    }

    final ClickListener listener;
    final int position;

    public OnClickWrapper(ClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Each click gets a new JoinPoint built from the shared static part, with this wrapper as
        // both this and target and the view as argument.
        JoinPoint jp = JoinPointFactory.makeJoinPoint(staticPart, this, this,v);
        VoiceClickAspect voiceClickAspect = VoiceClickAspect.getInstance();
        voiceClickAspect.aroundClick(new ProceedingCall(new Object[]{this,v, jp}).proceed(69648));
    }

    static final void dispatchClick(OnClickWrapper wrapper, View view, JoinPoint jp) {
        // The position was fixed when the wrapper was built.
        wrapper.listener.onItemClick(wrapper.position, view);
    }

    static {
        JoinPointFactory factory = new JoinPointFactory("OnClickListener.java", OnClickWrapper.class);
        staticPart = factory.make("method-execution", factory.makeMethodSignature("1", "onClick", "com.garrilix.walk.generated.callback.OnClickListener", "android.view.View", "callbackArg_0", "", "void"), 11);
    }

    /**
     * Assigned in the static block above; with no initializer of its own, it keeps that value.
     */
    private static JoinPoint.StaticPart staticPart;

}
