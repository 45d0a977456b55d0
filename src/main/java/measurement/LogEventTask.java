/*
 * A Runnable that logs one event through the measurement runtime's info channel when a handler
 * runs it.
 */
package measurement;

import android.os.Bundle;

import maps.platform.TypedHolder;

/**
 * Logs one event on the worker, through the runtime logger of the service that logger holds.
 */
public final class LogEventTask implements Runnable {
    private final TypedHolder logger;
    private final String appId;
    private final String eventName;
    private final Bundle bundle;

    public LogEventTask(TypedHolder logger, String appId, String eventName, Bundle bundle) {
        this.logger = logger;
        this.appId = appId;
        this.eventName = eventName;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        Logger runtimeLogger = ((MeasurementService) this.logger.target).runtime.logger;
        // Throws IllegalStateException, with nothing logged, when the runtime has no logger.
        MeasurementRuntime.checkReady(runtimeLogger);
        // Prints "Logging event: appId, eventName, bundle" at INFO.
        runtimeLogger.info.logWithThreeArgs("Logging event", this.appId, this.eventName, this.bundle);
    }
}
