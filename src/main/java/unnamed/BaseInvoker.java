/*
 * Subclasses put the woven body in invoke; run is final, so AspectJ's calls to run always reach
 * it.
 */
package unnamed;

/**
 * {@link AroundClosure} whose body is implemented as invoke(Object[]); run hands on to it.
 */
public abstract class BaseInvoker extends AroundClosure {

    public BaseInvoker(Object[] state) {
        super(state);
    }

    public abstract Object invoke(Object[] args) throws Throwable;

    @Override
    public final Object run(Object[] args) throws Throwable {
        return invoke(args);
    }
}
