/*
 * Base for the woven closures in this package: subclasses supply run, some through a renamed
 * abstract method, and the three linking methods are interchangeable.
 */
package unnamed;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * Closure of a woven method body for around advice, on AspectJ's runtime base. The state holds
 * the advised object, the call's arguments and, last, the join point; {@link #withId(int)} (also
 * named {@link #proceed(int)} and {@link #invoke(int)}) links this closure into that join point with the weaver's flags and
 * returns it, ready for the aspect to proceed.
 */
public abstract class AroundClosure extends org.aspectj.runtime.internal.AroundClosure {

    public AroundClosure() {
        super();
    }

    public AroundClosure(Object[] state) {
        super(state);
    }

    /**
     * The join point is taken from the last state slot, so the state array must end with it before
     * linking.
     */
    public ProceedingJoinPoint withId(int flags) {
        return linkClosureAndJoinPoint(flags);
    }

    public ProceedingJoinPoint proceed(int flags) {
        return linkClosureAndJoinPoint(flags);
    }

    public ProceedingJoinPoint invoke(int flags) {
        return linkClosureAndJoinPoint(flags);
    }
}
