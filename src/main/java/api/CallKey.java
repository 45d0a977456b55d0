package api;

/**
 * Names the API a call belongs to.
 */
public class CallKey {
}
