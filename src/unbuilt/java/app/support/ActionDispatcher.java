/*
 * Implements many single-method callback interfaces in one class, so each callback is a pair of an
 * int opcode and a captured payload object. The interface method a caller invokes picks the family
 * of behaviour. In the methods that switch, opcode picks the branch and the cast applied to
 * payload, and a mismatched pair fails with ClassCastException. Several methods ignore opcode and
 * only cast payload. Instances keep no state beyond the two final fields, so every effect lands on
 * the payload or on arguments. The event purge chains two instances: opcode 20 runs the
 * transaction and hands its count cursor to a new instance built with opcode 22.
 */
package app.support;

import analytics.EventTime;
import analytics.MetricsListener;

import app.concurrent.AsyncFunction;
import app.concurrent.FutureChaining;
import app.dispatch.ListenerEvent;
import app.dispatch.MediaLog;
import app.dispatch.VersionUtil;
import app.startup.ContextScheduler;

import camera.CameraImage;
import camera.ImageAnalysisBase;
import camera.RotationListener;
import camera.RotationUpdate;

import capture.CapturePipeline;

import codec.CodecSelector;
import codec.DecoderInfo;
import codec.DecoderScorer;

import common.ListenableFuture;

import concurrency.DirectExecutor;

import content.ContextHelper;

import delivery.DeliveryContext;

import encoding.PriorityCodes;

import eventstore.CursorFunction;
import eventstore.EventRepository;
import eventstore.SqlEventStore;

import extractor.StreamMetadata;
import extractor.TimestampConverter;

import functions.Mapper;

import imaging.TransformMath;

import lifecycle.CameraProviderHolder;

import media.MediaInfo;
import media.PlaybackSettings;
import media.PlayerListener;
import media.SubscriptionsViewModel;
import media.TrackInfo;

import preview.TextureViewSurface;

import processing.OutputSpec;
import processing.OutputSurface;
import processing.SettableResult;
import processing.SurfaceOutputHandle;

import result.ResultCallback;

import source.LoadData;
import source.LoadEvent;

import sync.GuardedTask;

import text.TextBundle;

import threads.ExecutorUtil;

import transport.Attributes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.RectF;
import android.util.Base64;
import android.view.Display;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.E_2;
import androidx.camera.core.impl.F_2;
import androidx.compose.runtime.C0;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.PlaybackException;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped$Reason;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Shared implementation of many small callback interfaces. {@code opcode} selects
 * the behaviour and {@code payload} holds the captured object it works on.
 */
public final class ActionDispatcher
        implements CallbackToFutureAdapter.Resolver, ListenerEvent, E_2, DecoderScorer,
                   RotationListener,
                    Mapper,
                    AsyncFunction,
                   TimestampConverter,
                   GuardedTask,
                   CursorFunction,
                   ResultCallback {

    /**
     * Read only by attachCompleter, invoke, execute, b and transform; the other callback methods
     * never look at it.
     */
    public final int opcode;
    /**
     * Its runtime type must match the cast in the branch opcode selects, for example a
     * SqlEventStore for the transform branch that opcode 22 reaches.
     */
    public final Object payload;

    public ActionDispatcher(int opcode, Object payload) {
        this.opcode = opcode;
        this.payload = payload;
    }

    /**
     * Stores the completer where the payload can later finish the future, and returns a label that
     * CallbackToFutureAdapter uses to describe the future. Any opcode other than 0, 9, 12 and 13
     * treats payload as a TextureViewSurface.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (opcode) {
            case 0: {
                RepeatingStartWaiter h = (RepeatingStartWaiter) payload;
                h.startCompleter = completer;
                return "WaitForRepeatingRequestStart[" + h + "]";
            }
            case 9: {
                DirectExecutor executor = ExecutorUtil.directExecutor();
                ListenableFuture future = (ListenableFuture) payload;
                // Here the completer is not stored; FutureChaining.propagate links the payload
                // future to it with a false flag on the direct executor.
                FutureChaining.propagate(false, future, completer, executor);
                return "nonCancellationPropagating[" + future + "]";
            }
            case 12: {
                SettableResult result = (SettableResult) payload;
                result.completer = completer;
                return "SettableFuture hashCode: " + result.hashCode();
            }
            case 13:
                ((SurfaceOutputHandle) payload).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            default:
                ((TextureViewSurface) payload).nextFrameCompleter.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    /**
     * Delivers one event to listener o with payload as the event data. Opcodes 1 to 4 expect a
     * MetricsListener; every other opcode expects a PlayerListener, and unmatched ones reach
     * onItemsChanged.
     */
    @Override
    public void invoke(Object o) {
        switch (opcode) {
            case 1:
                ((MetricsListener) o).playerError = (PlaybackException) payload;
                return;
            case 2: {
                MetricsListener h2 = (MetricsListener) o;
                androidx.media3.exoplayer.f_2 counters = (androidx.media3.exoplayer.f_2) payload;
                // These are running totals, so each delivered payload adds onto earlier ones
                // instead of replacing them.
                h2.droppedFrames = h2.droppedFrames + counters.g;
                h2.playedFrames = h2.playedFrames + counters.e;
                return;
            }
            case 3: {
                MetricsListener h3 = (MetricsListener) o;
                // getClass() only forces a NullPointerException when o is null.
                h3.getClass();
                h3.errorDataType = ((LoadData) payload).dataType;
                return;
            }
            case 4: {
                MetricsListener h4 = (MetricsListener) o;
                h4.getClass();
                return;
            }
            case 24:
                ((PlayerListener) o).onMediaInfoChanged((MediaInfo) payload);
                return;
            case 25:
                ((PlayerListener) o).onTrackInfoChanged((TrackInfo) payload);
                return;
            case 26:
                ((PlayerListener) o).onTextBundle((TextBundle) payload);
                return;
            case 27:
                ((PlayerListener) o).onMediaInfoChanged(((androidx.media3.exoplayer.v_2) payload).b.S0);
                return;
            case 28:
                ((PlayerListener) o).onPlaybackSettingsChanged((PlaybackSettings) payload);
                return;
            default:
                ((PlayerListener) o).onItemsChanged((List) payload);
                return;
        }
    }

    /**
     * Recomputes the rotation of every output surface in the payload map from one sensor update,
     * relative to each output's own rotationDegrees.
     */
    @Override
    public void applyRotation(RotationUpdate sensorRotationDegrees) {
        for (Map.Entry<OutputSpec, OutputSurface> entry : ((Map<OutputSpec, OutputSurface>) payload).entrySet()) {
            // Example: sensor 90 and output 270 give -180, which becomes 180; with mirroring,
            // sensor 0 and output 90 give -90, negated to 90. Java's % keeps the sign of a
            // negative value, hence the +360 before the second %.
            int rotation = sensorRotationDegrees.rotationDegrees - entry.getKey().rotationDegrees;
            if (entry.getKey().mirroring) {
                rotation = -rotation;
            }
            RectF unitRect = TransformMath.normalizedRect;
            // Normalize to [0, 360)
            entry.getValue().setRotation(((rotation % 360) + 360) % 360, -1);
        }
    }

    /**
     * Ignores its input and returns a future held by the CameraX payload.
     */
    @Override
    public ListenableFuture apply(Object ignored) {
        return ((CameraX) payload).j;
    }

    /**
     * Opcode 20 purges old events; any other opcode loads transport contexts and reschedules them.
     * Both do their database work in a transaction that is marked successful only if no exception
     * escapes first.
     */
    @Override
    public Object execute() {
        switch (opcode) {
            case 20: {
                SqlEventStore store = (SqlEventStore) ((EventRepository) payload);
                // Example: clock at 1,000,000 ms and cleanUpAgeMs 600,000 give a cutoff of
                // 400,000, so only rows stamped before 400,000 are counted and deleted.
                long cutoff = store.clock.currentTime() - store.config.cleanUpAgeMs;
                SQLiteDatabase database = store.getDatabase();
                database.beginTransaction();
                try {
                    String[] strArr = {String.valueOf(cutoff)};
                    // Counting has to come before the delete: the opcode 22 instance records each
                    // per-transport count as dropped with MESSAGE_TOO_OLD, and after the delete
                    // those rows would be gone.
                    SqlEventStore.tryWithCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", strArr), new ActionDispatcher(22, store));
                    int delete = database.delete("events", "timestamp_ms < ?", strArr);
                    database.setTransactionSuccessful();
                    // Returns the number of deleted rows as a boxed Integer; an exception skips
                    // setTransactionSuccessful, so endTransaction rolls back both steps.
                    return delete;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                ContextScheduler initializer = (ContextScheduler) payload;
                SQLiteDatabase database = ((SqlEventStore) initializer.eventStore).getDatabase();
                database.beginTransaction();
                ArrayList<DeliveryContext> list;
                try {
                    // The join with events plus distinct yields each context that has at least one
                    // stored event exactly once, however many events it has.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    try {
                        list = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            // A null extras column leaves extras null; otherwise the column holds
                            // Base64 text that is decoded with default flags.
                            byte[] extrasBytes = null;
                            Attributes builder = DeliveryContext.builder();
                            builder.setBackendName(cursor.getString(1));
                            builder.priority = PriorityCodes.fromValue(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            if (extras != null) {
                                extrasBytes = Base64.decode(extras, 0);
                            }
                            builder.extras = extrasBytes;
                            list.add(builder.build());
                        }
                    } finally {
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling happens only after the cursor is closed and the transaction has
                // ended, with 1 and false for every context.
                for (DeliveryContext context : list) {
                    initializer.scheduler.schedule(context, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Opcode 5 counts the image and forwards it to an ImageAnalysisBase; any other opcode feeds a
     * CapturePipeline.
     */
    @Override
    public void b(F_2 imageProxy) {
        switch (opcode) {
            case 5: {
                ImageAnalysisBase b = (ImageAnalysisBase) payload;
                // imageCount changes only under b.lock, while handleImage runs after the lock is
                // released.
                synchronized (b.lock) {
                    b.imageCount++;
                }
                b.handleImage(imageProxy);
                return;
            }
            default: {
                CapturePipeline pipeline = (CapturePipeline) payload;
                // A null image and an IllegalStateException both end as ImageCaptureException code
                // 2 with the same message; only the exception case keeps a cause.
                try {
                    CameraImage image = imageProxy.a();
                    if (image != null) {
                        pipeline.onImageReceived(image);
                    } else {
                        pipeline.onCaptureError(new ImageCaptureException(2, "Failed to acquire latest image", null));
                    }
                } catch (IllegalStateException e) {
                    pipeline.onCaptureError(new ImageCaptureException(2, "Failed to acquire latest image", e));
                }
                return;
            }
        }
    }

    /**
     * The function is fetched from the payload on each call, so whatever Function1 it holds at
     * that moment receives the result.
     */
    @Override
    public void onActivityResult(Object it) {
            ((Function1) ((C0) payload).getValue()).invoke(it);
    }

    /**
     * Scores a decoder for the payload's format: 1 when its mimeType equals the sample MIME type
     * or CodecSelector's alternative and supportsFormat accepts it with false, otherwise 0.
     * getClass() throws NullPointerException when other is null.
     */
    @Override
    public int matchesDisplay(Object other) {
        DecoderInfo subscription = (DecoderInfo) other;
        subscription.getClass();
        SubscriptionsViewModel subscriptionsViewModel = (SubscriptionsViewModel) payload;
        String sampleMimeType = subscriptionsViewModel.sampleMimeType;
        String subscriptionUri1 = subscription.mimeType;
        return (subscriptionUri1.equals(sampleMimeType) || subscriptionUri1.equals(CodecSelector.alternativeMimeType(subscriptionsViewModel)))
                && subscription.supportsFormat(subscriptionsViewModel, false) ? 1 : 0;
    }

    /**
     * Example: at 60 Hz vsyncDurationNs is 16,666,666 and vsyncOffsetNs is 80% of it, 13,333,332.
     */
    public void onDefaultDisplayChanged(Display display) {
        video.FrameReleaseHelper helper = (video.FrameReleaseHelper) payload;
        if (display != null) {
            helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate());
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L;
        } else {
            MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both fields get the same fixed negative value instead of a derived
            // one.
            helper.vsyncDurationNs = -9223372036854775807L;
            helper.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * Multiplies j by sampleRate before dividing by 1,000,000 to get a sample index, then passes
     * it to VersionUtil.constrain with bounds 0 and totalSamples - 1; for example, j 500,000 at
     * 44,100 gives 22,050.
     */
    @Override
    public long clampPresentationTime(long j) {
        StreamMetadata metadata = (StreamMetadata) payload;
        return VersionUtil.constrain((j * metadata.sampleRate) / 1000000, 0L, metadata.totalSamples - 1);
    }

    /**
     * Opcode 16 stores the given CameraX in the shared CameraProviderHolder instance and returns
     * that holder; any other opcode reads o as the count cursor from the event purge.
     */
    @Override
    public Object transform(Object o) {
        switch (opcode) {
            case 16: {
                CameraX cameraX = (CameraX) o;
                CameraProviderHolder holder = CameraProviderHolder.instance;
                holder.cameraX = cameraX;
                ContextHelper.applicationContext((Context) payload);
                return holder;
            }
            default: {
                Cursor cursor = (Cursor) o;
                SqlEventStore store = (SqlEventStore) payload;
                store.getClass();
                // Column 0 is COUNT(*) and column 1 is transport_name, which matches the select
                // order of the purge query.
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String transportName = cursor.getString(1);
                    store.recordLogEventDropped(count, LogEventDropped$Reason.MESSAGE_TOO_OLD, transportName);
                }
                return null;
            }
        }
    }

    /**
     * Fixes opcode 3, so invoke copies the load's dataType into the listener's errorDataType.
     */
    public ActionDispatcher(EventTime eventTime, LoadEvent loadEvent, LoadData loadData, IOException error, boolean wasCanceled) {
        this.opcode = 3;
        this.payload = loadData;
    }

    /**
     * Same as the two-argument constructor, but with the payload before the opcode.
     */
    public ActionDispatcher(EventTime eventTime, Object payload, int opcode) {
        this.opcode = opcode;
        this.payload = payload;
    }

    /**
     * Fixes opcode 4, for which invoke only checks the listener for null.
     */
    public ActionDispatcher(EventTime eventTime, Object payload, long time) {
        this.opcode = 4;
        this.payload = payload;
    }
}
