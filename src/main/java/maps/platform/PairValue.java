/*
 * An immutable pair of doubles that is compared, hashed and printed by value; the tests use it as
 * a bitmap size and as an info window anchor.
 */
package maps.platform;

import support.DeepEquality;

/**
 * Value type of two doubles. Requires the exact class, so a subclass is never equal.
 */
public final class PairValue {
    public final double first;
    public final double second;

    public PairValue(double first, double second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj.getClass().equals(PairValue.class)) {
            if (this != obj) {
                PairValue pairValue = (PairValue) obj;
                // The doubles are boxed, so Double.equals decides: NaN matches NaN, while 0.0 and
                // -0.0 differ.
                if (!DeepEquality.deepEquals(this.first, pairValue.first) || !DeepEquality.deepEquals(this.second, pairValue.second)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Expands to (classHash * 31 + hash(first)) * 31 + hash(second), so swapping the two
        // values normally changes the hash.
        return DeepEquality.deepHash(this.second) + ((DeepEquality.deepHash(this.first) + (PairValue.class.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PairValue(first=" + this.first + ", second=" + this.second + ")";
    }
}
