/*
 * Holds an AudioTrack with one reusable AudioTimestamp and three mutable long fields, which start
 * at zero because the constructor sets only the track and timestamp.
 */
package player.events;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public final AudioTrack track;
    public final AudioTimestamp timestamp;
    public long lastPosition;
    public long lastNanoTime;
    public long anchorNanoTime;

    public AudioTimestampTracker(final AudioTrack track) {
        this.track = track;
        timestamp = new AudioTimestamp();
    }
}
