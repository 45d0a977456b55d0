package state;

/**
 * A state that TypedHolder.accumulate merges by kind and rank.
 */
public class State {
    public final int rank;

    public State(int rank) {
        this.rank = rank;
    }
}
