/*
 * Adds nothing but a constructor passing the state array to AroundClosure.
 */
package unnamed;

/**
 * {@link AroundClosure} under the name some woven listeners extend; subclasses implement run.
 */
public abstract class Closure extends AroundClosure {

    public Closure(Object[] state) {
        super(state);
    }
}
