/*
 * Adds nothing to AroundClosure; the constructor passes the state array straight to it.
 */
package unnamed;

/**
 * {@link AroundClosure} under the name some woven listeners extend; subclasses implement run.
 */
public abstract class AdviceClosure extends AroundClosure {

    public AdviceClosure(Object[] state) {
        super(state);
    }
}
