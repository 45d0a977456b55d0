package flow;

import coroutines.ResumeCallback;
import intrinsics.SuspendMarker;

import java.util.LinkedHashMap;
import java.util.Map;

import lang.Equality;
import symbols.Symbols;

/**
 * Holds one value and emits each change to every collector. A stored Symbols.NULL reads back as
 * null.
 */
public final class MutableValueFlow implements ValueFlow {
    private final LinkedHashMap collectors;
    private Object value;

    public MutableValueFlow(Object initial) {
        this.collectors = new LinkedHashMap<>();
        this.value = initial;
    }

    public synchronized Object getValue() {
        return this.value == Symbols.NULL ? null : this.value;
    }

    /**
     * Stores update only when the stored value equals expect. A change is emitted to every
     * collector.
     */
    public synchronized boolean compareAndSet(Object expect, Object update) {
        if (!Equality.areEqual(this.value, expect)) {
            return false;
        }
        if (!Equality.areEqual(this.value, update)) {
            this.value = update;
            for (Map.Entry entry : (Iterable<Map.Entry>) this.collectors.entrySet()) {
                ((ValueCollector) entry.getKey()).emit(getValue(), (ResumeCallback) entry.getValue());
            }
        }
        return true;
    }

    /**
     * Emits the current value, then every change; the collection never ends, so it returns the
     * suspend marker.
     */
    @Override
    public synchronized Object collect(ValueCollector collector, ResumeCallback continuation) {
        this.collectors.put(collector, continuation);
        collector.emit(getValue(), continuation);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
