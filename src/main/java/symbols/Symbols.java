package symbols;

import maps.platform.TypedHolder;

public final class Symbols {
    /**
     * Stands for null where a flow stores values.
     */
    public static final TypedHolder NULL = new TypedHolder(6, "NULL");

    private Symbols() {
    }
}
