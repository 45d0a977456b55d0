/*
 * Argument guards that throw NullPointerException, IllegalStateException or
 * IllegalArgumentException with the given message when a check fails, and return quietly
 * otherwise.
 */
package common;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(String message, Object value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkArgument(String message, boolean ok) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }
}
