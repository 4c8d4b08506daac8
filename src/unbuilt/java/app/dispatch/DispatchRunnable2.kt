/*
 * Packs many unrelated deferred callbacks into one Runnable: the integer action picks a branch in
 * run(), which casts target and payload to the types that branch expects and does the work. The
 * photo-processing branch (6) runs the processing and posts its outcome back to the main executor
 * as new instances with action 7, 8 or 9. Those hand success or failure to the callback holder's
 * executor as a ResultTask or as action 12 or 11. Other branches feed playback event collectors,
 * seek maps, view tags, GL surface processors and preview surfaces. A target or payload of the
 * wrong type fails with ClassCastException only when the task runs.
 */
package app.dispatch

import analytics.PlayerUpdateEvent
import analytics.ResultTask
import analytics.StringEvent
import analytics.ValueEvent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.support.v4.media.session.b_2
import android.view.Surface
import android.view.View
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.impl.E_2
import androidx.camera.view.c_2
import androidx.media3.exoplayer.v_2
import androidx.work.w_2
import biz.welrodor.app.analytics.api.GeneratedAnalytics
import biz.welrodor.app.logger.Logger
import biz.welrodor.app.logger.e
import camera.CameraUpdate
import camera.CapturedImage
import camera.SurfaceOutputEvent
import camera.SurfaceRequest
import camera.SurfaceRequestHandler
import camerainfo.CameraInfoUpdate
import concurrent.ObservableFuture
import constraints.ConstraintController
import debug.ServerName
import app.debugserver.ServerNameResolver
import executors.ExceptionReportingRunnable
import extractor.FixedDurationSeekMap
import extractor.SeekMap
import function.OutputEventConsumer
import future.Cancellation
import imagecapture.CallbackHolder
import imagecapture.CaptureQueue
import imagecapture.CaptureRequest
import imagecapture.DispatchListener
import imagecapture.ImageProcessor
import imagecapture.ProcessingRequest
import imagecapture.RequestTracker
import listener.IntListener
import media.Format
import media.PlayerUpdate
import output.SavedOutput
import playback.EventLogger
import playback.EventTask
import playback.RendererEvent
import playback.VideoRenderer
import preview.PreviewSurfaceManager
import processing.GlRenderer
import processing.InputSurfaceReleaser
import processing.PendingTask
import processing.SurfaceOutput
import processing.SurfaceProcessor
import renderer.RendererHolder
import session.PreacquiredSession
import source.ForwardingSeekMap
import source.LoadingPeriod
import text.FaxResultUtils
import tracker.StateTracker
import viewtags.ViewTagger
import work.TaskRunner
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Runs one of several small deferred tasks, selected by [action], on [target] with [payload].
 */
class DispatchRunnable2(val target: Any, val action: Int, val payload: Any?) : Runnable {

    /**
     * Each branch stands alone; nothing is checked before the casts, so every caller must pair the
     * action with the target and payload types that branch expects.
     */
    override fun run() {
        when (action) {
            0 -> {
                // The value is read on whatever thread runs this task and passed straight to the
                // listener.
                val value = (target as IntSource).read()
                (payload as IntListener).onValue(value)
            }

            1 -> {
                val update = target as CameraInfoUpdate
                (payload as E_2).b(update)
            }

            2 -> {
                val update = target as CameraUpdate
                (payload as E_2).b(update)
            }

            3 -> (target as SurfaceRequestHandler).onSurfaceRequested(payload as SurfaceRequest)
            4 -> {
                val eventLogger = target as EventLogger
                val sdkVersion = Versions.current
                val collector = eventLogger.listener.player.w0
                // The event time is read once and used both inside the StringEvent and for the
                // send call, so the two carry the same timestamp.
                val eventTime = collector.readingEventTime()
                collector.sendEvent(eventTime, 1012, StringEvent(eventTime, payload as String, 18))
            }

            5 -> {
                val eventLogger = ((target as RendererHolder).renderer as VideoRenderer).eventLogger
                val handler = eventLogger.handler
                // When the logger has no handler the renderer event is dropped rather than
                // delivered on the current thread.
                if (handler != null) {
                    val event = payload as RendererEvent
                    handler.post(EventTask(eventLogger, event, 1))
                }
            }

            6 -> {
                run {
                    val photoProcessor = target as ImageProcessor
                    val request = payload as ProcessingRequest
                    val pendingPhoto = request.captureRequest
                    try {
                        // No output options selects in-memory processing, whose image is posted as
                        // action 7; otherwise the image is written out and the saved output is
                        // posted as action 8.
                        if (pendingPhoto.outputOptions == null) {
                            val capturedImage = photoProcessor.processInMemory(request)
                            // Results return to the main executor, so the tracker handling in
                            // actions 7 to 9 runs there and not on the processing thread.
                            ExceptionReportingRunnable.mainExecutor()
                                .execute(DispatchRunnable2(pendingPhoto, 7, capturedImage))
                        } else {
                            val savedOutput = photoProcessor.processToFile(request)
                            ExceptionReportingRunnable.mainExecutor()
                                .execute(DispatchRunnable2(pendingPhoto, 8, savedOutput))
                        }
                    } catch (e: ImageCaptureException) {
                        // An ImageCaptureException thrown by processing is forwarded unchanged as
                        // action 9.
                        ExceptionReportingRunnable.mainExecutor().execute(DispatchRunnable2(pendingPhoto, 9, e))
                    } catch (e2: OutOfMemoryError) {
                        // Low memory and other runtime failures are wrapped in a new
                        // ImageCaptureException with code 0 and the original throwable as cause,
                        // so action 9 only ever receives that one type; other errors and
                        // throwables propagate.
                        val imageCaptureException =
                            ImageCaptureException(0, "Processing failed due to low memory.", e2)
                        ExceptionReportingRunnable.mainExecutor().execute(
                            DispatchRunnable2(
                                pendingPhoto,
                                9,
                                imageCaptureException
                            )
                        )
                    } catch (e2: RuntimeException) {
                        val imageCaptureException =
                            ImageCaptureException(0, "Processing failed.", e2)
                        ExceptionReportingRunnable.mainExecutor().execute(
                            DispatchRunnable2(
                                pendingPhoto,
                                9,
                                imageCaptureException
                            )
                        )
                    }
                }
            }

            7 -> {
                run {
                    val tracker = (target as CaptureRequest).tracker
                    b_2.c()
                    // When the tracker is aborted the result is discarded: the tracker is not
                    // marked complete and no callback is scheduled.
                    if (!tracker.aborted) {
                        w_2.w(
                            tracker.completer.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()"
                        )
                        tracker.markComplete()
                        val holder = tracker.callbackHolder
                        val capturedImage = payload as CapturedImage
                        // The in-memory image is delivered through ResultTask, whereas the
                        // saved-file result and errors re-enter this class as actions 12 and 11 on
                        // the same holder executor.
                        holder.executor.execute(ResultTask(holder, capturedImage))
                    }
                }
            }

            8 -> {
                run {
                    val tracker = (target as CaptureRequest).tracker
                    b_2.c()
                    if (!tracker.aborted) {
                        w_2.w(
                            tracker.completer.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()"
                        )
                        tracker.markComplete()
                        val holder = tracker.callbackHolder
                        val savedOutput = payload as SavedOutput
                        holder.executor.execute(DispatchRunnable2(holder, 12, savedOutput))
                    }
                }
            }

            9 -> {
                run {
                    val tracker = (target as CaptureRequest).tracker
                    b_2.c()
                    if (!tracker.aborted) {
                        w_2.w(
                            tracker.completer.future.isDone(),
                            "onImageCaptured() must be called before onFinalResult()"
                        )
                        tracker.markComplete()
                        b_2.c()
                        val holder = tracker.callbackHolder
                        val exception = payload as ImageCaptureException
                        holder.executor.execute(DispatchRunnable2(holder, 11, exception))
                    }
                }
            }

            10 -> (target as CaptureQueue).trackers.remove(payload as RequestTracker)
            11 -> {
                val callback = (target as CallbackHolder).callback
                // A missing callback is reported by throwing IllegalStateException on the executor
                // thread instead of being skipped silently.
                if (callback == null) {
                    throw IllegalStateException("One and only one callback is allowed.")
                }
                val exception = payload as ImageCaptureException
                // The error is logged and recorded in analytics before onError is invoked; the
                // exception itself is not handed to the callback.
                Logger.e("PhotoTaker", "error", exception)
                GeneratedAnalytics.recordError(exception)
                callback.onError.invoke()
            }

            12 -> {
                // Unlike action 11, a null callback here fails with a NullPointerException from
                // the not-null assertion.
                val callback = (target as CallbackHolder).callback!!
                val savedOutput = payload as SavedOutput
                callback.onImageSaved(savedOutput)
            }

            13 -> {
                val preacquired = target as PreacquiredSession
                val manager = preacquired.manager
                // A session is acquired only while the manager has outstanding prepares and this
                // preacquired entry is not released; otherwise the task does nothing.
                if (manager.prepareCount != 0 && !preacquired.released) {
                    // Whenever prepareCount is non-zero this branch requires a playback looper; a
                    // null looper throws here.
                    val looper = manager.playbackLooper!!
                    preacquired.session =
                        manager.acquireSession(looper, preacquired.eventDispatcher, payload as Format?, false)
                    // The entry joins preacquiredSessions only after acquisition returns.
                    manager.preacquiredSessions.add(preacquired)
                }
            }

            14 -> {
                // -9223372036854775807L marks an unknown duration.
                val period = target as LoadingPeriod
                val metadata = period.streamMetadata
                val seekMap = payload as SeekMap
                // Without stream metadata the extractor's seek map is used as is; with metadata a
                // fixed map of unknown duration replaces it.
                period.seekMap = if (metadata == null) {
                    seekMap
                } else {
                    FixedDurationSeekMap(-9223372036854775807L)
                }
                // If the extractor's map cannot report a duration but the period already knows
                // one, the chosen map is wrapped in a ForwardingSeekMap built from the period, and
                // the duration on the next line is read through that wrapper.
                if (seekMap.getDurationUs() == -9223372036854775807L && period.durationUs != -9223372036854775807L) {
                    period.seekMap = ForwardingSeekMap(period, period.seekMap)
                }
                period.durationUs = period.seekMap.getDurationUs()
                // Live is inferred only when the stream length is unknown and the extractor's own
                // map, not the replacement, has unknown duration; for example lengthKnown false
                // with an unknown map duration gives isLive true and dataType 7, while a known
                // length always gives dataType 1.
                val isLive = !period.lengthKnown && seekMap.getDurationUs() == -9223372036854775807L
                period.isLive = isLive
                period.dataType = if (isLive) 7 else 1
                val durationUs = period.durationUs
                val seekable = seekMap.isSeekable()
                // The seekable flag comes from the extractor's map even when a different map was
                // installed above.
                period.listener.onSourceInfoRefreshed(seekable, period.isLive, durationUs)
                // Preparation is finished only the first time; later seek-map updates just refresh
                // the source info.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }

            15 -> {
                val tagger = target as ViewTagger
                val views = payload as Array<View>
                // A tag id of -1 turns a step off; otherwise every view gets the current
                // System.nanoTime() under the timestamp id.
                if (tagger.timestampTagId != -1) {
                    for (view in views) {
                        view.setTag(tagger.timestampTagId, System.nanoTime())
                    }
                }
                // The clear step sets null under its own id on every view; both steps may run on
                // the same array, and an empty array does nothing.
                if (tagger.clearTagId != -1) {
                    var i5 = 0
                    while (i5 < views.size) {
                        views[i5].setTag(tagger.clearTagId, null)
                        i5++
                    }
                }
            }

            16 -> {
                val eventLogger = target as EventLogger
                val sdkVersion = Versions.current
                val player = eventLogger.listener.player
                val update = payload as PlayerUpdate
                player.j1 = update
                player.v.e(25, PlayerUpdateEvent(update))
            }

            17 -> {
                val eventLogger = target as EventLogger
                val sdkVersion = Versions.current
                val collector = eventLogger.listener.player.w0
                val eventTime = collector.readingEventTime()
                val exception = payload as Exception
                collector.sendEvent(eventTime, 1030, ValueEvent(eventTime, exception, 2))
            }

            18 -> {
                val eventLogger = target as EventLogger
                val sdkVersion = Versions.current
                val collector = eventLogger.listener.player.w0
                val eventTime = collector.readingEventTime()
                val name = payload as String
                collector.sendEvent(eventTime, 1019, ValueEvent(eventTime, name, 9))
            }

            19 -> {
                val holder = target as SurfaceTextureHolder
                // The previous texture and surface are kept aside so they can be released after
                // listeners have switched to the new surface.
                val oldTexture = holder.surfaceTexture
                val oldSurface = holder.surface
                val surfaceTexture = payload as SurfaceTexture
                val surface = Surface(surfaceTexture)
                holder.surfaceTexture = surfaceTexture
                holder.surface = surface
                // Listeners receive the new surface before the old texture and surface are
                // released, and iterating the copy-on-write list works on a snapshot, so
                // concurrent adds or removes do not disturb the loop.
                for (listener in holder.listeners as CopyOnWriteArrayList<v_2>) {
                    listener.b.Z(surface)
                }
                // On the first call both old values are null and nothing is released.
                if (oldTexture != null) {
                    oldTexture.release()
                }
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }

            20 -> {
                run {
                    val processor = target as SurfaceProcessor
                    val output = payload as SurfaceOutput
                    val executor = processor.executor
                    val closeListener = DispatchListener(processor, 2, output)
                    // The executor and close listener are installed and the closed flag is read
                    // inside one critical section on the output's lock, so a close that already
                    // happened is seen and dispatched right after.
                    val closed = synchronized(output.lock) {
                        output.executor = executor
                        output.closeListener = closeListener
                        output.closed
                    }
                    if (closed) {
                        output.dispatchClose()
                    }
                    val surface = output.surface
                    val renderer = processor.renderer
                    // The renderer must be initialized and this must be its GL thread before its
                    // output surface map is touched.
                    renderer.checkInitialized(true)
                    renderer.checkGlThread()
                    val outputSurfaces = renderer.outputSurfaces
                    // A surface the renderer already knows keeps its existing entry; only a new
                    // surface starts as NO_OUTPUT.
                    if (!outputSurfaces.containsKey(surface)) {
                        outputSurfaces.put(surface, GlRenderer.NO_OUTPUT)
                    }
                    processor.outputSurfaces.put(output, surface)
                }
            }

            21 -> (target as SurfaceProcessor).pendingTasks.add(payload as PendingTask)
            22 -> {
                run {
                    val processor = target as SurfaceProcessor
                    // The input surface count rises before the surface is created; the releaser
                    // built below gets the processor, texture and surface for later release.
                    processor.inputSurfaceCount++
                    val renderer = processor.renderer
                    renderer.checkInitialized(true)
                    renderer.checkGlThread()
                    // The texture is bound to the renderer's texture id and sized to the request's
                    // resolution before a Surface wraps it.
                    val surfaceTexture = SurfaceTexture(renderer.textureId)
                    val request = payload as SurfaceRequest
                    surfaceTexture.setDefaultBufferSize(
                        request.resolution.width,
                        request.resolution.height
                    )
                    val surface = Surface(surfaceTexture)
                    val releaser = InputSurfaceReleaser(processor, surfaceTexture, surface)
                    request.provideSurface(surface, processor.executor, releaser)
                    // The frame listener is set only after the surface has been provided, and
                    // frame callbacks arrive on the processor's handler.
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.handler)
                }
            }

            23 -> {
                run {
                    val output = target as SurfaceOutput
                    // The AtomicReference must hold an OutputEventConsumer when this runs; null or
                    // any other value fails the cast.
                    val consumer = (payload as AtomicReference<*>).get() as OutputEventConsumer
                    consumer.accept(SurfaceOutputEvent(output))
                }
            }

            24 -> {
                run {
                    val runner = target as TaskRunner
                    val future = payload as ObservableFuture
                    // The future is cancelled, with interruption allowed, only when the runner's
                    // result has already become a Cancellation; otherwise it is left running.
                    if (runner.resultFuture.value is Cancellation) {
                        future.cancel(true)
                    }
                }
            }

            25 -> (target as FaxResultUtils).applyTypeface(payload as Typeface)
            26 -> {
                run {
                    val sdk = target as ServerNameResolver
                    val serverName = payload as ServerName
                    // Only the name string of the server name is passed to the repository.
                    sdk.debugMenuRepository.changeServerName(serverName.name)
                }
            }

            27 -> (target as c_2).b.t.f(payload as SurfaceRequest)
            28 -> {
                run {
                    val manager = target as PreviewSurfaceManager
                    val request = manager.pendingRequest
                    // The pending request and surface are cleared only when the payload is the
                    // very same request object, compared by identity; a different pending request
                    // is kept.
                    if (request != null && request === payload as SurfaceRequest) {
                        manager.pendingRequest = null
                        manager.pendingSurface = null
                    }
                    // The connection is released and cleared whether or not the request matched.
                    val connection = manager.connection
                    if (connection != null) {
                        connection.release()
                        manager.connection = null
                    }
                }
            }

            else -> {
                val listeners = target as List<*>
                val tracker = payload as StateTracker
                // Each controller reads the tracker's current value afresh, stores it as lastValue
                // and is then notified with its own callback; an empty list does nothing.
                for (listener in listeners) {
                    val controller = listener as ConstraintController
                    val value = tracker.currentValue
                    controller.lastValue = value
                    controller.onValueChanged(controller.callback, value)
                }
            }
        }
    }
}
