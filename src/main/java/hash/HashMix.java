package hash;

public final class HashMix {
    private HashMix() {
    }

    /**
     * Folds one double field into a running hash: (Double.hashCode(value) + hash) * multiplier.
     */
    public static int mixDouble(double value, int hash, int multiplier) {
        return (Double.hashCode(value) + hash) * multiplier;
    }
}
