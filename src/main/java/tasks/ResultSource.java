package tasks;

/**
 * Completed once, with the result of a call.
 */
public final class ResultSource {
    public Object result;
    public boolean complete;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }
}
