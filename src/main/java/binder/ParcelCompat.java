package binder;

public final class ParcelCompat {
    public static int marker;

    private ParcelCompat() {
    }
}
