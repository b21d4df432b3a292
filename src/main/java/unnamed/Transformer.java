/*
 * Turns an invocation and its chain over T into a result of type R.
 */
package unnamed;

public interface Transformer<T, R> {
    R apply(InvocationChain<T> invocationChain, Invocation invocation);
}
