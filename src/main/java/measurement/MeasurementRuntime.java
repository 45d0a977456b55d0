/*
 * Holds the runtime's logger; checkReady stops callers when the logger has not been created.
 */
package measurement;

public final class MeasurementRuntime {
    public final Logger logger;

    public MeasurementRuntime(Logger logger) {
        this.logger = logger;
    }

    public static void checkReady(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
