package common;

/**
 * A client bound to a service, which it hands out through getService.
 */
public abstract class BaseClient {
    public abstract Object getService();
}
