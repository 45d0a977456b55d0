/*
 * A source of values that pushes each one into a collector.
 */
package flow;

import coroutines.ResumeCallback;

public interface ValueFlow {
    Object collect(ValueCollector collector, ResumeCallback continuation);
}
