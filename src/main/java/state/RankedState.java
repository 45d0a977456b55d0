/*
 * A State of the ranked kind, carrying only its rank.
 */
package state;

public final class RankedState extends State {
    public RankedState(int rank) {
        super(rank);
    }
}
