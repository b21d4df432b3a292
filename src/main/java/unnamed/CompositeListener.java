/*
 * Joins Lottie's KeyPathElement and AppConstants into one interface, adding no members.
 */
package unnamed;

public interface CompositeListener
        extends
        com.airbnb.lottie.model.KeyPathElement,
        AppConstants {

}
