/*
 * Body goes in invoke; the constructor also stores its state array as args for subclasses, and the
 * final run passes its own arguments to invoke.
 */
package unnamed;

/**
 * {@link AroundClosure} whose body is implemented as invoke(Object[]); run hands on to it.
 */
public abstract class ClickInvoker extends AroundClosure {

    /** The state the closure was built with, under the name its subclasses read. */
    protected final Object[] args;

    public ClickInvoker(Object[] state) {
        super(state);
        this.args = state;
    }

    public abstract Object invoke(Object[] args) throws Throwable;

    @Override
    public final Object run(Object[] args) throws Throwable {
        return invoke(args);
    }
}
