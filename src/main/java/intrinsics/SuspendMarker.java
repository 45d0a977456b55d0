package intrinsics;

public final class SuspendMarker {
    /**
     * Returned by a call that suspends instead of completing.
     */
    public static final Object COROUTINE_SUSPENDED = new Object();

    private SuspendMarker() {
    }
}
