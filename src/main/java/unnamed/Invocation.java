/*
 * Adds nothing to AroundClosure; the state array goes straight to its constructor.
 */
package unnamed;

/**
 * {@link AroundClosure} under the name some woven listeners extend; subclasses implement run.
 */
public abstract class Invocation extends AroundClosure {

    public Invocation(Object[] state) {
        super(state);
    }
}
