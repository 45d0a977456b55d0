/*
 * A fixed set of log channels built once per Logger; callers pick the field for the level and tag
 * they want instead of passing a priority.
 */
package measurement;

import android.util.Log;

/**
 * One channel a level; the *Local and *Service ones log under tags of their own.
 */
public final class Logger {
    public final LogChannel verbose;
    public final LogChannel debug;
    public final LogChannel info;
    public final LogChannel warning;
    public final LogChannel warningLocal;
    public final LogChannel warningService;
    public final LogChannel error;
    public final LogChannel errorLocal;
    public final LogChannel errorService;

    public Logger() {
        // Verbose through warning, and plain error, share the tag "Measurement".
        this.verbose = new LogChannel(Log.VERBOSE, "Measurement");
        this.debug = new LogChannel(Log.DEBUG, "Measurement");
        this.info = new LogChannel(Log.INFO, "Measurement");
        this.warning = new LogChannel(Log.WARN, "Measurement");
        // The suffixed tags let Local and Service warnings and errors be filtered apart from the
        // rest.
        this.warningLocal = new LogChannel(Log.WARN, "Measurement-Local");
        this.warningService = new LogChannel(Log.WARN, "Measurement-Service");
        this.error = new LogChannel(Log.ERROR, "Measurement");
        this.errorLocal = new LogChannel(Log.ERROR, "Measurement-Local");
        this.errorService = new LogChannel(Log.ERROR, "Measurement-Service");
    }
}
