package map;

/**
 * The map a polyline builder draws on.
 */
public final class MapHandle {
    public final Object delegate;

    public MapHandle(Object delegate) {
        this.delegate = delegate;
    }
}
