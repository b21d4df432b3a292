package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its listener weakly so pending messages do not keep an activity alive.
 */
public class WeakHandler extends Handler {

    public interface MessageListener {

        /**
         * handle the message sent by sendMessage(msg)
         *
         * @param msg the message
         */
        void handleMsg(Message msg);
    }

    /**
     * use a weak reference to prevent memory leaks
     * when you don't process the message and exit the activity
     */
    private final WeakReference<MessageListener> listenerRef;


    public WeakHandler(MessageListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public WeakHandler(Looper looper, MessageListener listener) {
        super(looper);
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages arriving after the listener was collected are dropped silently.
        MessageListener listener = listenerRef.get();
        if (listener != null && msg != null) {
            listener.handleMsg(msg);
        }
    }
}
