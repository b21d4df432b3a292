package unnamed;

/**
 * {@link HomeStepListener} as the net-speed home presenter names it.
 */
public interface HomeListener extends HomeStepListener {
}
