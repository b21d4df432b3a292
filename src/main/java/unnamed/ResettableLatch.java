/*
 * CountDownLatch that can release all waiters at once by counting down to zero.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public class ResettableLatch extends CountDownLatch {

    public ResettableLatch(int count) {
        super(count);
    }

    public void countDownAll() {
        // Loops because countDown removes one count per call; e.g. a count of 3 takes three calls.
        while (getCount() > 0) {
            countDown();
        }
    }

}
