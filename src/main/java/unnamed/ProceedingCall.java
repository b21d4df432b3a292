/*
 * Holds, at indices 0, 1 and 2, the wrapper, the view and the join point.
 */
package unnamed;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/**
 * The closure of {@link OnClickWrapper#onClick(View)}: its state is the wrapper, the clicked view
 * and the join point, and running it dispatches the click to the wrapper's listener.
 */
final class ProceedingCall extends AroundClosure {

    ProceedingCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        Object[] state = this.state;
        // The run arguments are ignored; everything comes from the captured state, in that order.
        OnClickWrapper.dispatchClick((OnClickWrapper) state[0], (View) state[1], (JoinPoint) state[2]);
        // The click handler returns nothing, so proceeding always yields null.
        return null;
    }
}
