package coroutines;

/**
 * The caller's continuation, passed along with each call.
 */
public interface ResumeCallback {
}
