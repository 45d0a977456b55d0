package api;

/**
 * A call made on a bound client, completing result.
 */
public interface BinderCall {
    void accept(Object client, Object result);
}
