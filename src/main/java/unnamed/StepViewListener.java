package unnamed;

/**
 * {@link HomeStepListener} as the step presenter names it.
 */
public interface StepViewListener extends HomeStepListener {
}
