/*
 * Compares two possibly null Comparable values by delegating to
 * NullSafeComparator.compareNullable.
 */
package unnamed;

@kotlin.Metadata
public final class ComparisonUtilsKt extends ComparisonsBase {
    public static <T extends Comparable<?>> int compareValues(T t, T t2) {
        return NullSafeComparator.compareNullable(t, t2);
    }
}
