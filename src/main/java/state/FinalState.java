/*
 * A State of the final kind, carrying only its rank.
 */
package state;

public final class FinalState extends State {
    public FinalState(int rank) {
        super(rank);
    }
}
