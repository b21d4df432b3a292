/*
 * Accumulates a float sum and a count; halves both before count can overflow.
 */
package unnamed;

public class RunningAverage {

	private int count;
	private float sum;

	public void add(float value) {
		sum += value;
		count++;
		if (count == Integer.MAX_VALUE) {
			sum /= 2.0f;
			count /= 2;
		}
	}
}
