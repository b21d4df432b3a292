package unnamed;

/**
 * Signature of an advised method, as built by {@link JoinPointFactory}.
 */
public interface MethodSignature extends org.aspectj.lang.reflect.MethodSignature {
}
