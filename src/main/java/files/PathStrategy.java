package files;

import java.util.HashMap;

/**
 * The roots shared under one authority, each root name mapped to its File.
 */
public final class PathStrategy {
    public final String authority;
    public final HashMap roots;

    public PathStrategy(String authority) {
        this.authority = authority;
        this.roots = new HashMap<>();
    }
}
