/*
 * Runnable that reports an index and two millisecond values as an analytics event. Kind 0 treats
 * the owner as an EventDispatcher and sends an UnderrunEvent with id 1011, stamped by
 * readingEventTime(). Any other kind treats the owner as a BandwidthListenerHolder and sends a
 * BandwidthSampleEvent with id 1006, stamped for a period taken from the queue tracker.
 */
package player.events;

import analytics.AnalyticsCollector;
import analytics.BandwidthSampleEvent;
import analytics.EventTime;
import analytics.PeriodQueueTracker;
import analytics.UnderrunEvent;

import app.dispatch.VersionUtil;

import bandwidth.BandwidthListenerHolder;

import com.google.common.collect.ImmutableList;

import source.MediaPeriodId;

public final class ProgressTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final int index;
    public final long positionMs;
    public final long durationMs;

    public ProgressTask(Object owner, int index, long positionMs, long durationMs, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

        @Override
    public final void run() {
        Object owner = this.owner;
        switch (this.kind) {
            case 0 -> {
                EventDispatcher dispatcher = ((EventDispatcher) owner);
                dispatcher.getClass();
                int version = VersionUtil.SDK_INT;
                AnalyticsCollector eventHandler = dispatcher.owner.b.w0;
                EventTime eventId = eventHandler.readingEventTime();
                eventHandler.sendEvent(eventId, 1011, new UnderrunEvent(eventId, this.index, positionMs, this.durationMs));
            }
            default -> {
                AnalyticsCollector eventHandler = ((BandwidthListenerHolder) owner).listener;
                PeriodQueueTracker state = eventHandler.queueTracker;
                // An empty queue yields a null period id, so s_2.j is called only on a non-empty
                // queue, and eventTimeFor receives null otherwise.
                EventTime eventId = eventHandler.eventTimeFor(((ImmutableList) state.queue).isEmpty() ? null
                        : (MediaPeriodId) com.google.common.collect.s_2.j((ImmutableList) state.queue));
                eventHandler.sendEvent(eventId, 1006, new BandwidthSampleEvent(eventId, this.index, positionMs, durationMs));
            }
        }
    }
}
