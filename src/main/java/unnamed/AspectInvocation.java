/*
 * Subclasses put the woven body in proceed; run is final, so every call AspectJ makes to run
 * reaches proceed with the same arguments.
 */
package unnamed;

/**
 * {@link AroundClosure} whose body is implemented as proceed(Object[]); run hands on to it.
 */
public abstract class AspectInvocation extends AroundClosure {

    public AspectInvocation(Object[] state) {
        super(state);
    }

    public abstract Object proceed(Object[] args) throws Throwable;

    @Override
    public final Object run(Object[] args) throws Throwable {
        return proceed(args);
    }
}
