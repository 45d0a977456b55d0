package measurement;

import android.os.Handler;

/**
 * Runs measurement work on its worker. runtime may be null.
 */
public final class MeasurementService {
    public final MeasurementRuntime runtime;
    private final Handler worker;

    public MeasurementService(MeasurementRuntime runtime, Handler worker) {
        this.runtime = runtime;
        this.worker = worker;
    }

    public Handler getWorker() {
        return this.worker;
    }
}
