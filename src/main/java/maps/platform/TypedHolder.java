/*
 * Multipurpose holder whose behaviour depends on the object in target, which the constructor
 * chooses and tags with a type code. Depending on that object, it acts as overlay-option setters,
 * a one-way binder sender, an event logger, a flow wrapper, a surface binding, a file URI builder,
 * a ranked-state accumulator, a level-based log router or a consent map. Each method casts target
 * to the type it needs, so calling a method that does not match the holder's target throws
 * ClassCastException. Only toString reads the type code.
 */
package maps.platform;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import api.BinderCall;
import api.CallKey;
import com.google.android.gms.internal.measurement.UnknownStateException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import common.Checks;
import common.ParcelablePayload;
import core.UnitValue;
import coroutines.ResumeCallback;
import errors.Failures;
import files.PathStrategies;
import files.PathStrategy;
import flow.MutableValueFlow;
import flow.ValueCollector;
import flow.ValueFlow;
import intrinsics.SuspendMarker;
import io.flutter.embedding.engine.renderer.RenderSurface;

import java.io.File;
import java.io.IOException;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import lang.Equality;
import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.EventLogger;
import measurement.LogChannel;
import measurement.LogEventTask;
import measurement.Logger;
import measurement.LoggerComponent;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import model.ImageDescriptor;
import model.OverlayOptions;
import operators.ForwardingCollector;
import paths.PathErrors;
import remote.ServiceClient;
import remote.ServiceProxy;
import services.ServiceConfig;
import state.FinalState;
import state.PendingState;
import state.RankedState;
import state.State;
import state.States;
import surface.SurfaceBinding;
import surface.SurfaceListener;
import symbols.Symbols;
import tasks.ResultSource;
import text.TextUtil;

public final class TypedHolder
    implements GroundOverlayOptionsSink, EventLogger, ValueFlow, BinderCall, SurfaceListener
{

    public static TypedHolder instance;
    /**
     * Fixed at construction. In toString, 1 prints the consent map, 6 prints angle-bracket output,
     * and any other value falls back to Object.toString.
     */
    public final int type;
    /**
     * Not final. It is the object every instance method casts and works on; the constructors
     * decide its runtime class, and type 17 leaves it null.
     */
    public Object target;

    /**
     * Type 10: target is the preferences store for app-id data, and a marker file in the no-backup
     * directory is used to detect a restore from backup.
     */
    public TypedHolder(Context context)
    {
        type = 10;
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        target = preferences;
        File file = new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup");
        // The no-backup directory is excluded from backups, so a missing marker while the
        // preferences still hold entries means they came back from a restore, and they are
        // cleared.
        if (!file.exists())
        {
            try
            {
                // Only the call that actually creates the marker checks and clears the
                // preferences, so clearing happens at most once for each fresh marker.
                if (file.createNewFile())
                {
                    boolean empty;
                    synchronized (this)
                    {
                        empty = preferences.getAll().isEmpty();
                    }
                    if (!empty)
                    {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        synchronized (this)
                        {
                            // commit writes synchronously, so the cleared state is on disk before
                            // the constructor returns.
                            preferences.edit().clear().commit();
                        }
                    }
                }
            }
            catch (IOException ioexception)
            {
                // Failure to create the marker is only logged, at debug level, and the preferences
                // are left as they are.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG))
                {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + ioexception.getMessage());
                }
            }
        }
    }

    /**
     * Builds a pipe-delimited key; for example, prefix "app" and topic "news" give "app|T|news|*".
     */
    public static String buildTopicKey(String prefix, String topic)
    {
        return prefix + "|T|" + topic + "|*";
    }

    @Override
    public void setZIndex(float zIndex)
    {
        ((OverlayOptions)target).zIndex = zIndex;
    }

    /**
     * Sends the payload as a one-way binder call (code 1, FLAG_ONEWAY, no reply parcel). The result
     * is set as soon as the call is sent, not when the remote side has handled it. Checked
     * exceptions are rethrown unchecked.
     */
    @Override
    public void accept(Object obj, Object result)
    {
        try
        {
            ServiceClient client = (ServiceClient)obj;
            ResultSource resultSource = (ResultSource)result;
            ServiceProxy proxy = (ServiceProxy)client.getService();
            ParcelablePayload payload = (ParcelablePayload)target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            // A leading int flag tells the reader whether a payload follows: 0 for none, or 1
            // followed by the payload's own parcel form.
            if (payload == null)
            {
                parcel.writeInt(0);
            } else
            {
                parcel.writeInt(1);
                payload.writeToParcel(parcel, 0);
            }
            try
            {
                proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            }
            finally
            {
                // Recycled in finally, so the parcel goes back to the pool even if transact
                // throws.
                parcel.recycle();
            }
            resultSource.setResult(null);
        }
        catch (Throwable throwable)
        {
            // Nothing is wrapped: the original throwable, checked or not, propagates as is.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void logEvent(String appId, String eventName, Bundle bundle)
    {
        MeasurementService service = (MeasurementService)target;
        // TextUtils.isEmpty covers both null and ""; such events are dropped, and an error is
        // logged only when the runtime exists.
        if (TextUtils.isEmpty(appId))
        {
            MeasurementRuntime runtime = service.runtime;
            if (runtime != null)
            {
                Logger logger = runtime.logger;
                MeasurementRuntime.checkReady(logger);
                logger.error.logWithArg("AppId not known when logging event", eventName);
            }
            return;
        }
        // The event is not logged here; a LogEventTask carrying this holder and the arguments runs
        // later on the service worker.
        service.getWorker().post(new LogEventTask(this, appId, eventName, bundle));
    }

    @Override
    public void setAnchor(float anchorU, float anchorV)
    {
        OverlayOptions options = (OverlayOptions)target;
        options.anchorU = anchorU;
        options.anchorV = anchorV;
    }

    @Override
    public void setIcon(ImageDescriptor icon)
    {
        ((OverlayOptions)target).image = icon;
    }

    @Override
    public void setDraggable(boolean clickable)
    {
        ((OverlayOptions)target).clickable = clickable;
    }

    /**
     * Positions the overlay by location and size. A null height stores -1 as the height; for
     * example, width 100 with no height gives width 100 and height -1. The state check fails if
     * bounds were already set, and negative sizes are rejected.
     */
    @Override
    public void setPosition(LatLng location, Float width, Float height)
    {
        OverlayOptions options = (OverlayOptions)target;
        LatLngBounds bounds = options.bounds;
        if (height != null)
        {
            float widthValue = width.floatValue();
            float heightValue = height.floatValue();
            // Position and bounds exclude each other; setBounds checks the mirror condition on
            // location.
            Checks.checkState("Position has already been set using positionFromBounds", bounds == null);
            Checks.checkArgument("Width must be non-negative", widthValue >= 0.0F);
            Checks.checkArgument("Height must be non-negative", heightValue >= 0.0F);
            options.location = location;
            options.width = widthValue;
            options.height = heightValue;
            return;
        } else
        {
            float widthValue = width.floatValue();
            Checks.checkState("Position has already been set using positionFromBounds", bounds == null);
            Checks.checkArgument("Width must be non-negative", widthValue >= 0.0F);
            options.location = location;
            options.width = widthValue;
            options.height = -1F;
            return;
        }
    }

    @Override
    public Object collect(ValueCollector collector, ResumeCallback continuation)
    {
        // Collection is delegated to the wrapped flow through a ForwardingCollector. The suspend
        // marker must be passed up unchanged so the caller suspends, and any completed result is
        // reported as Unit.
        Object result = ((ValueFlow)target).collect(new ForwardingCollector(collector, 0), continuation);
        if (result == SuspendMarker.COROUTINE_SUSPENDED)
        {
            return result;
        } else
        {
            return UnitValue.INSTANCE;
        }
    }

    @Override
    public void setAlpha(float transparency)
    {
        OverlayOptions options = (OverlayOptions)target;
        // Both ends are inclusive: 0 and 1 pass, while -0.1 and 1.01 fail the check.
        Checks.checkArgument("Transparency must be in the range [0..1]", transparency >= 0.0F && transparency <= 1.0F);
        options.transparency = transparency;
    }

    @Override
    public void clearListener()
    {
        ((SurfaceBinding)target).surface = null;
    }

    @Override
    public void setBounds(LatLngBounds bounds)
    {
        OverlayOptions options = (OverlayOptions)target;
        LatLng location = options.location;
        // Bounds may be set only while no location exists; the message includes the existing
        // location.
        Checks.checkState("Position has already been set using position: ".concat(String.valueOf(location)), location == null);
        options.bounds = bounds;
    }

    @Override
    public void noop()
    {
    }

    /**
     * Normalises the bearing into [0, 360). Java's % keeps the sign of the dividend, so adding 360
     * and taking % again maps -90 to 270 and 450 to 90.
     */
    @Override
    public void setRotation(float bearing)
    {
        ((OverlayOptions)target).bearing = (bearing % 360F + 360F) % 360F;
    }

    /**
     * Reads the current state from the MutableValueFlow target without changing it.
     */
    public State getCurrentState()
    {
        return (State)((MutableValueFlow)target).getValue();
    }

    /**
     * Maps a file to a content URI under the given authority, using the configured root whose path
     * most specifically contains the file's canonical path. When the path cannot be resolved or no
     * root contains it, the failure is reported and null is the result.
     */
    public Uri getUriForFile(File file, String authority)
    {
        PathStrategy strategy = PathStrategies.getPathStrategy((Activity)target, authority);
        String canonicalPath;
        try
        {
            // The canonical form resolves symbolic links and '..' segments, so the prefix check
            // below sees the real location.
            canonicalPath = file.getCanonicalPath();
        }
        catch (IOException ioexception)
        {
            PathErrors.report("Failed to resolve canonical path for ", file);
            return null;
        }
        // Pick the most specific configured root containing the file
        Map.Entry mostSpecific = null;
        for (Map.Entry entry : (Set<Map.Entry>)strategy.roots.entrySet())
        {
            String rootPath = ((File)entry.getValue()).getPath();
            // Appending '/' to the root stops a sibling such as /files/imagesX from matching the
            // root /files/images, and a file equal to the root itself does not match. Among
            // matching roots, the longer root path wins.
            if (PathStrategies.removeTrailingSlash(canonicalPath).startsWith(PathStrategies.removeTrailingSlash(rootPath).concat("/"))
                    && (mostSpecific == null || rootPath.length() > ((File)mostSpecific.getValue()).getPath().length()))
            {
                mostSpecific = entry;
            }
        }
        if (mostSpecific != null)
        {
            String rootPath = ((File)mostSpecific.getValue()).getPath();
            String relativePath;
            // Skips the separator after the root. For example, root /data/files/images and file
            // /data/files/images/a/b.png give a/b.png, whether or not the root ends with '/'.
            if (rootPath.endsWith("/"))
            {
                relativePath = canonicalPath.substring(rootPath.length());
            } else
            {
                relativePath = canonicalPath.substring(rootPath.length() + 1);
            }
            // The root name is fully encoded, while the relative path keeps its slashes; for
            // example, root name images and a/b.png give images/a/b.png under the content scheme.
            String encodedPath = Uri.encode((String)mostSpecific.getKey()) + "/" + Uri.encode(relativePath, "/");
            return new Uri.Builder().scheme("content").authority(strategy.authority).encodedPath(encodedPath).build();
        }
        Failures.reportIllegalArgument(TextUtil.concat("Failed to find configured root that contains ", canonicalPath));
        return null;
    }

    /**
     * Merges a new state into the flow with a compare-and-set retry loop, so a change made by
     * another thread between the read and the write causes a retry instead of being overwritten.
     */
    public void accumulate(State state)
    {
        MutableValueFlow flow = (MutableValueFlow)target;
        Object current;
        Object next;
        do
        {
            current = flow.getValue();
            State currentState = (State)current;
            next = currentState;
            // Pending and initial states are always replaced. Ranked states are replaced only by a
            // strictly higher rank, so rank 3 replaces rank 2 but rank 2 does not replace rank 2.
            // Final states are kept, and any other state throws UnknownStateException.
            if (!(next instanceof PendingState) && !Equality.areEqual(next, States.INITIAL))
            {
                if (!(next instanceof RankedState))
                {
                    if (!(next instanceof FinalState))
                    {
                        throw new UnknownStateException();
                    }
                } else
                if (state.rank > currentState.rank)
                {
                    next = state;
                }
            } else
            {
                next = state;
            }
            // Null values are stored as Symbols.NULL, so both compared values take that same form.
            if (current == null)
            {
                current = Symbols.NULL;
            }
            if (next == null)
            {
                next = Symbols.NULL;
            }
        } while (!flow.compareAndSet(current, next));
    }

    /**
     * Chooses a log channel from the level and flags, then logs with as many arguments as the list
     * holds. Level 1 goes to verbose, 2 to the error channels, 4 to debug, 5 to the warning
     * channels, and every other level, such as 3, to info.
     */
    public void logByLevel(int level, String message, List list, boolean service, boolean local)
    {
        LoggerComponent component = (LoggerComponent)target;
        int index = level - 1;
        LogChannel channel;
        // index is level - 1, so index 0 means level 1. Each branch checks that the logger is
        // ready before taking its channel.
        if (index != 0)
        {
            if (index != 1)
            {
                if (index != 3)
                {
                    if (index != 4)
                    {
                        Logger logger = ((MeasurementRuntime)component.owner).logger;
                        MeasurementRuntime.checkReady(logger);
                        channel = logger.info;
                    } else
                    if (service)
                    {
                        // When service is set, the service channel is used whatever local is.
                        // Otherwise local false selects warningLocal and local true the plain
                        // warning channel; level 2 follows the same pattern with the error
                        // channels.
                        Logger logger = ((MeasurementRuntime)component.owner).logger;
                        MeasurementRuntime.checkReady(logger);
                        channel = logger.warningService;
                    } else
                    if (!local)
                    {
                        Logger logger = ((MeasurementRuntime)component.owner).logger;
                        MeasurementRuntime.checkReady(logger);
                        channel = logger.warningLocal;
                    } else
                    {
                        Logger logger = ((MeasurementRuntime)component.owner).logger;
                        MeasurementRuntime.checkReady(logger);
                        channel = logger.warning;
                    }
                } else
                {
                    Logger logger = ((MeasurementRuntime)component.owner).logger;
                    MeasurementRuntime.checkReady(logger);
                    channel = logger.debug;
                }
            } else
            if (service)
            {
                Logger logger = ((MeasurementRuntime)component.owner).logger;
                MeasurementRuntime.checkReady(logger);
                channel = logger.errorService;
            } else
            if (!local)
            {
                Logger logger = ((MeasurementRuntime)component.owner).logger;
                MeasurementRuntime.checkReady(logger);
                channel = logger.errorLocal;
            } else
            {
                Logger logger = ((MeasurementRuntime)component.owner).logger;
                MeasurementRuntime.checkReady(logger);
                channel = logger.error;
            }
        } else
        {
            Logger logger = ((MeasurementRuntime)component.owner).logger;
            MeasurementRuntime.checkReady(logger);
            channel = logger.verbose;
        }
        // Only one to three arguments are passed on. An empty list, or one with more than three
        // entries, logs the bare message and drops the arguments.
        switch (list.size())
        {
        case 3:
            channel.logWithThreeArgs(message, list.get(0), list.get(1), list.get(2));
            return;

        case 2:
            channel.logWithTwoArgs(message, list.get(0), list.get(1));
            return;

        case 1:
            channel.logWithArg(message, list.get(0));
            return;

        default:
            channel.log(message);
            break;
        }
    }

    @Override
    public void setSurface(RenderSurface surface)
    {
        ((SurfaceBinding)target).surface = surface;
    }

    /**
     * Translates a numeric code into a consent source and stores it, replacing any earlier entry
     * for the type: 0 and -20 give API, -10 gives MANIFEST, -30 gives TCF, 30 gives
     * INITIALIZATION, and anything else gives UNSET.
     */
    public void setConsentFromCode(ConsentType consentType, int code)
    {
        ConsentSource source;
        switch (code)
        {
        default:
            if (code != 30)
            {
                source = ConsentSource.UNSET;
            } else
            {
                source = ConsentSource.INITIALIZATION;
            }
            break;

        case 0:
            source = ConsentSource.API;
            break;

        case -30:
            source = ConsentSource.TCF;
            break;

        case -20:
            source = ConsentSource.API;
            break;

        case -10:
            source = ConsentSource.MANIFEST;
            break;
        }
        ((EnumMap)target).put(consentType, source);
    }

    @Override
    public void setVisible(boolean visible)
    {
        ((OverlayOptions)target).visible = visible;
    }

    public void setConsent(ConsentType consentType, ConsentSource source)
    {
        ((EnumMap)target).put(consentType, source);
    }

    @Override
    public String toString()
    {
        switch (type)
        {
        // Builds "1" followed by one code for each ConsentType in enum declaration order, using
        // UNSET's code where the map has no entry.
        case 1:
            StringBuilder builder = new StringBuilder("1");
            for (ConsentType consentType : ConsentType.values())
            {
                ConsentSource source = (ConsentSource)((EnumMap)target).get(consentType);
                if (source == null)
                {
                    source = ConsentSource.UNSET;
                }
                builder.append(source.code);
            }
            return builder.toString();

        // Type 6 wraps target's own string in angle brackets.
        case 6:
            return "<" + target + ">";

        default:
            return super.toString();
        }
    }

    public TypedHolder(ServiceConfig config, CallKey key)
    {
        // Type 8: target is the config.
        type = 8;
        target = config;
    }

    public TypedHolder(EnumMap consents)
    {
        type = 1;
        // Copies into a new map, so later changes to the caller's map do not reach this holder.
        EnumMap copy = new EnumMap<>(ConsentType.class);
        target = copy;
        copy.putAll(consents);
    }

    public TypedHolder(int type)
    {
        this.type = type;
        // Type 1 gets an empty consent map, 14 an empty HashMap, 15 a zero counter and 16 a flow
        // starting at States.INITIAL. Type 17 leaves target null, and every other type gets fresh
        // overlay options.
        switch (type)
        {
        case 1:
            target = new EnumMap<>(ConsentType.class);
            return;

        case 14:
            target = new HashMap<>();
            return;

        case 15:
            target = new AtomicInteger(0);
            return;

        case 16:
            target = new MutableValueFlow(States.INITIAL);
            return;

        case 17:
            return;

        default:
            // Defaults: visible, transparency 0, anchored at (0.5, 0.5) and not clickable.
            OverlayOptions options = new OverlayOptions();
            options.visible = true;
            options.transparency = 0.0F;
            options.anchorU = 0.5F;
            options.anchorV = 0.5F;
            options.clickable = false;
            target = options;
            return;
        }
    }

    /**
     * Stores the given target as is; nothing checks that it fits the type code.
     */
    public TypedHolder(int type, Object target)
    {
        this.type = type;
        this.target = target;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is erased at runtime, so the cast checks nothing and any Throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
