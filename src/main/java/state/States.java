/*
 * The shared starting state: a plain State of rank 0.
 */
package state;

public final class States {
    public static final State INITIAL = new State(0);

    private States() {
    }
}
