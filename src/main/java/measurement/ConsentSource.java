package measurement;

/**
 * Where a consent came from, written as its one-character code.
 */
public enum ConsentSource {
    UNSET('-'),
    API('a'),
    TCF('t'),
    MANIFEST('m'),
    INITIALIZATION('i');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
