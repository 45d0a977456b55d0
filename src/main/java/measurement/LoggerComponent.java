package measurement;

import component.Component;

/**
 * The component that logs for a measurement runtime.
 */
public final class LoggerComponent extends Component {
    public LoggerComponent(MeasurementRuntime owner) {
        super(owner);
    }
}
