/*
 * Robolectric tests that build TypedHolder through its different constructors, each of which makes
 * it wrap a different target: ground overlay options, app-id preference cleanup, a one-way service
 * call, measurement logging, a value flow, a surface binding, a state accumulator, file-to-URI
 * mapping, leveled logging and a consent record. Most tests make a fresh holder, call its methods
 * and then check the wrapped object or the Robolectric shadows, ShadowLog and ShadowLooper, for
 * the effect. ShadowLog is shared within a test, so checks either clear it first or look only at
 * the tags they expect.
 */
package maps.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import api.CallKey;
import com.google.android.gms.internal.measurement.UnknownStateException;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import flow.MutableValueFlow;
import intrinsics.SuspendMarker;
import io.flutter.embedding.engine.renderer.RenderSurface;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import measurement.ConsentSource;
import measurement.ConsentType;
import measurement.Logger;
import measurement.LoggerComponent;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import model.OverlayOptions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import remote.ServiceClient;
import services.ServiceConfig;
import standin.RemoteService;
import state.FinalState;
import state.PendingState;
import state.RankedState;
import state.State;
import state.States;
import surface.SurfaceBinding;
import tasks.ResultSource;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    @Test
    public void groundOverlayOptions() {
        // Kind 0 wraps an OverlayOptions as holder.target, and the first asserts pin its defaults:
        // visible, transparency 0, anchor at the centre, not clickable.
        TypedHolder holder = new TypedHolder(0);
        OverlayOptions options = (OverlayOptions) holder.target;
        assertTrue(options.visible);
        assertEquals(0f, options.transparency, 0f);
        assertEquals(0.5f, options.anchorU, 0f);
        assertEquals(0.5f, options.anchorV, 0f);
        assertFalse(options.clickable);

        holder.setZIndex(3f);
        holder.setAnchor(0f, 1f);
        // Alpha is stored straight into transparency, so alpha 1 gives transparency 1 here; values
        // outside 0..1 throw, as checked below.
        holder.setAlpha(1f);
        // Rotation is brought into 0..360, so -90 + 360 gives a bearing of 270, and 450 - 360
        // gives 90 further down.
        holder.setRotation(-90f);
        assertEquals(3f, options.zIndex, 0f);
        assertEquals(1f, options.anchorV, 0f);
        assertEquals(1f, options.transparency, 0f);
        assertEquals(270f, options.bearing, 0f);
        holder.setRotation(450f);
        assertEquals(90f, options.bearing, 0f);
        assertThrows(IllegalArgumentException.class, () -> holder.setAlpha(1.5f));
        assertThrows(IllegalArgumentException.class, () -> holder.setAlpha(-0.1f));
        // Width must not be negative, nor height when one is given; a null height is allowed and
        // is stored as -1, as the next asserts show.
        assertThrows(IllegalArgumentException.class, () -> holder.setPosition(new LatLng(1, 2), -1f, null));
        assertThrows(IllegalArgumentException.class, () -> holder.setPosition(new LatLng(1, 2), 1f, -1f));

        holder.setPosition(new LatLng(1, 2), 5f, null);
        assertEquals(5f, options.width, 0f);
        assertEquals(-1f, options.height, 0f);
        LatLngBounds bounds = new LatLngBounds(new LatLng(0, 0), new LatLng(1, 1));
        // Position and bounds exclude each other: once setPosition has run, setBounds throws with
        // the stored LatLng in its message, and on a fresh holder the reverse order throws too.
        IllegalStateException refused = assertThrows(IllegalStateException.class, () -> holder.setBounds(bounds));
        assertEquals("Position has already been set using position: LatLng(latitude=1.0, longitude=2.0)", refused.getMessage());

        TypedHolder byBounds = new TypedHolder(0);
        byBounds.setBounds(bounds);
        assertSame(bounds, ((OverlayOptions) byBounds.target).bounds);
        assertThrows(IllegalStateException.class, () -> byBounds.setPosition(new LatLng(1, 2), 5f, 6f));
    }

    @Test
    public void restoredAppIdPreferencesAreWipedOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // The file name and mode 0, MODE_PRIVATE, must match the preferences that the constructor
        // wipes.
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
        preferences.edit().putString("token", "old").commit();
        new TypedHolder(context);
        assertTrue(preferences.getAll().isEmpty());
        // After the first wipe a marker file exists in the no-backup directory, and the second
        // construction, with that file present, leaves the new token in place.
        assertTrue(new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").exists());

        preferences.edit().putString("token", "new").commit();
        new TypedHolder(context);
        assertEquals("new", preferences.getString("token", null));
    }

    @Test
    public void buildsTopicKey() {
        // The key joins the app id, the fixed letter T, the topic and * with | separators.
        assertEquals("a|T|news|*", TypedHolder.buildTopicKey("a", "news"));
    }

    @Test
    public void sendsPayloadOneWay() {
        RemoteService remoteService = new RemoteService();
        Bundle values = new Bundle();
        values.putString("key", "value");
        ResultSource resultSource = new ResultSource();
        // ServiceClient wraps the RemoteService binder, which records the Bundle sent in
        // transaction 1; the call is one-way, so the result source is already complete with a null
        // result when accept returns.
        new TypedHolder(new ServiceConfig(values), new CallKey()).accept(new ServiceClient(remoteService), resultSource);
        assertEquals(1, remoteService.received.size());
        assertEquals("value", remoteService.received.get(0).getString("key"));
        assertTrue(resultSource.complete);
        assertNull(resultSource.result);
    }

    @Test
    public void logsEventOnWorker() {
        // The worker handler posts to the main looper, and the empty check before idleMainLooper
        // shows the log line waits until that queued work runs.
        Handler worker = new Handler(Looper.getMainLooper());
        new TypedHolder(11, new MeasurementService(new MeasurementRuntime(new Logger()), worker)).logEvent("app", "open", Bundle.EMPTY);
        assertTrue(ShadowLog.getLogsForTag("Measurement").isEmpty());
        ShadowLooper.idleMainLooper();
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("Measurement").get(0);
        assertEquals(Log.INFO, item.type);
        assertEquals("Logging event: app, open, Bundle[{}]", item.msg);

        ShadowLog.clear();
        // An empty app id is reported at ERROR level at once, without the looper being idled.
        new TypedHolder(11, new MeasurementService(new MeasurementRuntime(new Logger()), worker)).logEvent("", "open", null);
        item = ShadowLog.getLogsForTag("Measurement").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("AppId not known when logging event: open", item.msg);

        ShadowLog.clear();
        // With a null runtime nothing is logged, even after the queue has been drained.
        new TypedHolder(11, new MeasurementService(null, worker)).logEvent(null, "open", null);
        ShadowLooper.idleMainLooper();
        assertTrue(ShadowLog.getLogsForTag("Measurement").isEmpty());
    }

    @Test
    public void collectsCurrentValueAndChanges() {
        MutableValueFlow flow = new MutableValueFlow("a");
        List<Object> seen = new ArrayList<>();
        // collect hands the current value a to the collector at once, then each later change, and
        // returns the suspended marker instead of finishing.
        Object result = new TypedHolder(12, flow).collect((value, continuation) -> seen.add(value), null);
        assertSame(SuspendMarker.COROUTINE_SUSPENDED, result);
        assertTrue(flow.compareAndSet("a", "b"));
        // This compareAndSet fails because the value is already b, so c never reaches the
        // collector.
        assertFalse(flow.compareAndSet("a", "c"));
        assertEquals(Arrays.asList("a", "b"), seen);
    }

    @Test
    public void bindsAndClearsSurface() {
        SurfaceBinding binding = new SurfaceBinding();
        TypedHolder holder = new TypedHolder(13, binding);
        RenderSurface surface = new RenderSurface();
        holder.setSurface(surface);
        assertSame(surface, binding.surface);
        // clearListener also detaches the surface from the binding.
        holder.clearListener();
        assertNull(binding.surface);
    }

    @Test
    public void mergesStatesByKindAndRank() {
        TypedHolder holder = new TypedHolder(16);
        // Kind 16 starts at States.INITIAL, and accumulate keeps whichever state outranks the
        // current one.
        assertSame(States.INITIAL, holder.getCurrentState());
        State pending = new PendingState(0);
        holder.accumulate(pending);
        assertSame(pending, holder.getCurrentState());
        State ranked = new RankedState(2);
        holder.accumulate(ranked);
        assertSame(ranked, holder.getCurrentState());
        // A second RankedState of the same rank 2 does not replace the first, so replacement needs
        // a strictly higher rank.
        holder.accumulate(new RankedState(2));
        assertSame(ranked, holder.getCurrentState());
        State higher = new FinalState(3);
        holder.accumulate(higher);
        assertSame(higher, holder.getCurrentState());
        // Once a FinalState is held, even a RankedState with a higher number, 9 against 3, is
        // ignored.
        holder.accumulate(new RankedState(9));
        assertSame(higher, holder.getCurrentState());

        TypedHolder other = new TypedHolder(16);
        other.accumulate(new State(1));
        // After a plain State has been accepted, accumulating a RankedState throws
        // UnknownStateException.
        assertThrows(UnknownStateException.class, () -> other.accumulate(new RankedState(2)));
    }

    /** An activity whose cache directory lies inside its files directory. */
    public static class NestedRootsActivity extends Activity {
        /**
         * Nesting cache inside files means a cache file lies under both roots; the later assert
         * expects the cache/ path for it, so the more specific root is the one chosen.
         */
        @Override
        public File getCacheDir() {
            return new File(getFilesDir(), "cache");
        }
    }

    @Test
    public void mapsFileToContentUri() throws Exception {
        Activity activity = Robolectric.buildActivity(NestedRootsActivity.class).get();
        TypedHolder holder = new TypedHolder(15, activity);
        // The space in the file name comes out percent-encoded as %20.
        assertEquals("content://authority/files/a%20b.png",
                holder.getUriForFile(new File(activity.getFilesDir(), "a b.png"), "authority").toString());
        assertEquals("content://authority/cache/x/y.png",
                holder.getUriForFile(new File(activity.getCacheDir(), "x/y.png"), "authority").toString());

        // A file under neither root gives null, and the failure shows up as the last log entry.
        assertNull(holder.getUriForFile(new File("/elsewhere/a.png"), "authority"));
        assertEquals("Failed to find configured root that contains /elsewhere/a.png", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
    }

    /**
     * Clears the log, logs message m through a fresh kind-16 holder with the given level, argument
     * list and flags, and returns the first entry captured.
     */
    private static ShadowLog.LogItem logged(int level, List list, boolean service, boolean local) {
        ShadowLog.clear();
        new TypedHolder(16, new LoggerComponent(new MeasurementRuntime(new Logger()))).logByLevel(level, "m", list, service, local);
        return ShadowLog.getLogs().get(0);
    }

    @Test
    public void routesLogLineByLevel() {
        List none = Collections.emptyList();
        // Level numbers don't follow Log priorities in order: 3 gives INFO while 4 gives DEBUG.
        assertEquals(Log.VERBOSE, logged(1, none, false, false).type);
        assertEquals(Log.DEBUG, logged(4, none, false, false).type);
        assertEquals(Log.INFO, logged(3, none, false, false).type);
        // The tag follows the two flags: service and local give Measurement-Service, local alone
        // gives Measurement, and neither gives Measurement-Local, checked at level 5 with WARN.
        assertEquals("Measurement-Service", logged(2, none, true, true).tag);
        assertEquals("Measurement", logged(2, none, false, true).tag);
        ShadowLog.LogItem local = logged(5, none, false, false);
        assertEquals(Log.WARN, local.type);
        assertEquals("Measurement-Local", local.tag);

        // One to three arguments are appended after ": " and joined by ", ", while four arguments
        // leave only the bare message.
        assertEquals("m", logged(3, none, false, false).msg);
        assertEquals("m: 1", logged(3, Arrays.asList(1), false, false).msg);
        assertEquals("m: 1, 2", logged(3, Arrays.asList(1, 2), false, false).msg);
        assertEquals("m: 1, 2, 3", logged(3, Arrays.asList(1, 2, 3), false, false).msg);
        assertEquals("m", logged(3, Arrays.asList(1, 2, 3, 4), false, false).msg);
    }

    @Test
    public void recordsAndPrintsConsent() {
        TypedHolder holder = new TypedHolder(1);
        // toString prints 1 and then one character per consent type, with - for an unset one, so
        // here both are unset.
        assertEquals("1--", holder.toString());
        // Each code is paired by index with the character expected for analytics storage: 0 and
        // -20 give a, -30 t, -10 m, 30 i, and 7 gives - for unset.
        int[] codes = {0, -20, -30, -10, 30, 7};
        String expected = "aatmi-";
        for (int i = 0; i < codes.length; i++) {
            holder.setConsentFromCode(ConsentType.ANALYTICS_STORAGE, codes[i]);
            assertEquals("1-" + expected.charAt(i), holder.toString());
        }
        // AD_STORAGE prints first, so TCF shows as t there, while analytics stays - after code 7.
        holder.setConsent(ConsentType.AD_STORAGE, ConsentSource.TCF);
        assertEquals("1t-", holder.toString());

        EnumMap<ConsentType, ConsentSource> map = new EnumMap<>(ConsentType.class);
        map.put(ConsentType.AD_STORAGE, ConsentSource.MANIFEST);
        TypedHolder copy = new TypedHolder(map);
        // This later put does not show in copy, so the constructor keeps its own copy of the map
        // rather than the EnumMap it was passed.
        map.put(ConsentType.ANALYTICS_STORAGE, ConsentSource.API);
        assertEquals("1m-", copy.toString());
    }
}
