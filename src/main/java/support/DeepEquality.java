/*
 * Recursive helpers: lists are walked element by element here, and everything else goes to
 * Objects.deepEquals or Arrays.deepHashCode; PairValue builds its equals and hashCode on them.
 */
package support;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * Arrays compare and hash by content, Lists element by element, anything else through equals and
 * hashCode. Equal values hash alike.
 */
public final class DeepEquality {
    private DeepEquality() {
    }

    public static boolean deepEquals(Object first, Object second) {
        // Applies only when both values are lists; a list against an array falls through to
        // Objects.deepEquals and comes out unequal.
        if (first instanceof List && second instanceof List) {
            List firstList = (List) first;
            List secondList = (List) second;
            if (firstList.size() != secondList.size()) {
                return false;
            }
            for (int i = 0; i < firstList.size(); i++) {
                if (!deepEquals(firstList.get(i), secondList.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return Objects.deepEquals(first, second);
    }

    public static int deepHash(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof List) {
            // Uses the same scheme as List.hashCode: [1L, 2L] gives (31 + 1) * 31 + 2 = 994.
            int hash = 1;
            for (Object element : (List) value) {
                hash = hash * 31 + deepHash(element);
            }
            return hash;
        }
        if (value.getClass().isArray()) {
            // Wrapping the array in an Object[] lets deepHashCode hash primitive arrays by content
            // too.
            return Arrays.deepHashCode(new Object[] {value});
        }
        return value.hashCode();
    }
}
