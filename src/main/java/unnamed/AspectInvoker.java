/*
 * Same as AspectInvocation, but the constructor also keeps its state array as args for subclasses;
 * run is final and passes its own arguments, not args, to proceed.
 */
package unnamed;

/**
 * {@link AroundClosure} whose body is implemented as proceed(Object[]); run hands on to it.
 */
public abstract class AspectInvoker extends AroundClosure {

    /** The state the closure was built with, under the name its subclasses read. */
    protected final Object[] args;

    public AspectInvoker(Object[] state) {
        super(state);
        this.args = state;
    }

    public abstract Object proceed(Object[] args) throws Throwable;

    @Override
    public final Object run(Object[] args) throws Throwable {
        return proceed(args);
    }
}
