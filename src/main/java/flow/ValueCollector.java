/*
 * Receives each value a flow emits, along with the caller's continuation.
 */
package flow;

import coroutines.ResumeCallback;

public interface ValueCollector {
    Object emit(Object value, ResumeCallback continuation);
}
