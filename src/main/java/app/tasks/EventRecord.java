/*
 * Record of a named, tagged event at a timestamp, with an active flag and a duration; only
 * consumed can change after construction.
 */
package app.tasks;

public final class EventRecord {
    public final String tag;
    public final String name;
    public final long durationMillis;
    public final long timestamp;
    public final boolean active;
    public boolean consumed;

    /**
     * Shorthand for an inactive event with zero duration.
     */
    public EventRecord(String name, String tag, long timestamp) {
        this(name, tag, timestamp, false, 0L);
    }

    public EventRecord(String name, String tag, long timestamp,
                                 boolean active, long durationMillis) {
        this.name = name;
        this.tag = tag;
        this.timestamp = timestamp;
        this.consumed = false;
        this.active = active;
        this.durationMillis = durationMillis;
    }
}
