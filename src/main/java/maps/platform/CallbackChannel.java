package maps.platform;

/**
 * The channel a polyline controller answers on. Nothing calls into it yet.
 */
public class CallbackChannel {
}
