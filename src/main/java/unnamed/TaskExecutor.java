/*
 * Runs Runnables on one shared pool, either at once or after a delay. Delayed tasks go to a
 * handler on its own HandlerThread, created on first use. When a task comes due, the handler
 * passes it to the same pool instead of running it on the handler thread. removeCallbacks cancels
 * delayed tasks that have not yet fired.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;

public class TaskExecutor {
    private static final ExecutorService executor = ThreadPoolFactory.create();
    private static InternalHandler handler;

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static void removeCallbacks(Runnable... tasks) {
        for (int i = 0; i < tasks.length; i++) {
            // Before any postDelayed has created the handler there is nothing to remove, so the
            // call does nothing.
            if (null != handler) {
                handler.removeCallbacks(tasks[i]);
            }
        }
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        ensureHandler();
        handler.postDelayed(task, delayMillis);
    }

    private static void ensureHandler() {
        // The class lock ensures that racing first calls create only one handler thread.
        synchronized (TaskExecutor.class) {
            if (null == handler) {
                HandlerThread handlerThread = new HandlerThread("TExecutorInternal_handlerThread");
                handlerThread.start();
                handler = new InternalHandler(handlerThread.getLooper());
            }
        }
    }

    static class InternalHandler extends Handler {
        public InternalHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Messages without a Runnable callback are dropped, and handleMessage is never called.
            final Runnable task = msg.getCallback();
            if (null != task) {
                executor.execute(task);
            }
        }
    }
}
