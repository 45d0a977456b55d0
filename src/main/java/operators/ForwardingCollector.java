/*
 * A collector that passes each emitted value and its continuation straight to downstream, adding
 * no behaviour of its own.
 */
package operators;

import coroutines.ResumeCallback;
import flow.ValueCollector;

/**
 * Hands each value on to downstream.
 */
public final class ForwardingCollector implements ValueCollector {
    private final ValueCollector downstream;
    public final int type;

    public ForwardingCollector(ValueCollector downstream, int type) {
        this.downstream = downstream;
        this.type = type;
    }

    @Override
    public Object emit(Object value, ResumeCallback continuation) {
        // Returns downstream's result unchanged, so a suspend marker passes back up.
        return this.downstream.emit(value, continuation);
    }
}
