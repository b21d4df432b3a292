package unnamed;

/**
 * An {@link HttpCallback} for one page of data; implementers override onResult and onError.
 */
public interface PageDataCallback<T> extends HttpCallback<T> {
}
