/*
 * A State of the pending kind, carrying only its rank.
 */
package state;

public final class PendingState extends State {
    public PendingState(int rank) {
        super(rank);
    }
}
