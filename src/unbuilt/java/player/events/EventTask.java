/*
 * Runnable that sends a named timing event to the player's analytics collector, reached through an
 * EventDispatcher's owner.b.w0 chain. Kind 0 sends id 1008 with tag 7, and any other kind sends id
 * 1016 with tag 25.
 */
package player.events;

import analytics.AnalyticsCollector;
import analytics.AnalyticsEvent;
import analytics.EventTime;

import app.dispatch.VersionUtil;

public final class EventTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final String name;
    public final long startMs;
    public final long endMs;

    public EventTask(Object owner, String name, long startMs, long endMs, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.startMs = startMs;
        this.endMs = endMs;
    }

        @Override
    public final void run() {
        Object owner = this.owner;
        int kind = this.kind;
        // Every kind casts the owner to EventDispatcher, and getClass() throws
        // NullPointerException when the owner is null.
        final EventDispatcher target = ((EventDispatcher) owner);
        target.getClass();
        switch (kind) {
            case 0 -> {
                int version = VersionUtil.SDK_INT;
                AnalyticsCollector eventHandler = target.owner.b.w0;
                EventTime eventId = eventHandler.readingEventTime();
                // AnalyticsEvent takes endMs before startMs, the reverse of this task's
                // constructor order.
                eventHandler.sendEvent(eventId, 1008, new AnalyticsEvent(eventId, this.name, endMs, startMs, 7));
            }
            default -> {
                int version = VersionUtil.SDK_INT;
                AnalyticsCollector eventHandler = target.owner.b.w0;
                EventTime eventId = eventHandler.readingEventTime();
                eventHandler.sendEvent(eventId, 1016, new AnalyticsEvent(eventId, this.name, endMs, startMs, 25));
            }
        }
    }
}
