/*
 * A final OnClickListener holding one OnClickWrapper; its nested Listener lets bindings implement
 * onCallbackClick in place of the wrapper's method.
 */
package unnamed;

import android.view.View;

/**
 * The data-binding click callback under the name some bindings use: each click goes through
 * {@link OnClickWrapper}, so the click aspect runs first and then the binding's
 * _internalCallbackOnClick with the id this callback was made with.
 */
public final class ClickCallback implements View.OnClickListener {

    public interface Listener extends OnClickWrapper.ClickListener {
        /** The name other bindings implement the click under; the wrapper's call reaches it. */
        default void onCallbackClick(int sourceId, View v) {
        }

        /**
         * Routes the wrapper's call to onCallbackClick; if neither method is overridden, a click
         * does nothing after the aspect.
         */
        @Override
        default void _internalCallbackOnClick(int sourceId, View v) {
            onCallbackClick(sourceId, v);
        }
    }

    private final OnClickWrapper wrapper;

    public ClickCallback(Listener listener, int sourceId) {
        // Built once, so every click uses this listener and sourceId.
        this.wrapper = new OnClickWrapper(listener, sourceId);
    }

    @Override
    public void onClick(View v) {
        wrapper.onClick(v);
    }
}
