/*
 * Immutable holder that pairs a string and a boolean flag with a long timestamp, all final and set
 * once in the constructor.
 */
package app.tasks;

public final class TimedStringValue {
    public final String value;
    public final boolean flag;
    public final long timestamp;

    public TimedStringValue(long timestamp, String value, boolean flag) {
        this.value = value;
        this.flag = flag;
        this.timestamp = timestamp;
    }
}
