package delegates;

public final class PolylineDelegateStub {
    public static int marker;

    private PolylineDelegateStub() {
    }
}
