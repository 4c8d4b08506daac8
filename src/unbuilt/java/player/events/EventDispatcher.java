/*
 * Posts player events to an optional Handler. dispatchEvent wraps the message in an
 * AudioDecoderTask when kind is 0 and in a VideoDecoderTask otherwise, and postMessage wraps a
 * Timeline in a DispatchRunnable2 with code 16. Tasks such as DateErrorTask, EventTask and
 * DispatchTask later read the owner field to reach the analytics collector.
 */
package player.events;

import android.os.Handler;

import app.dispatch.DispatchRunnable2;

import common.Timeline;

import video.VideoDecoderTask;

public final class EventDispatcher {
    public final int kind;
    public final Handler handler;
    public final androidx.media3.exoplayer.v_2 owner;

    public EventDispatcher(Handler handler, androidx.media3.exoplayer.v_2 owner, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.owner = owner;
    }

    private void postEvent(androidx.media3.exoplayer.f_2 message) {
        // Synchronizing on the counters makes their latest values visible
        synchronized (message) {
        }

        // With a null handler the message is dropped, and nothing runs on the caller's thread.
        if (handler != null) {
            handler.post(new AudioDecoderTask(this, message, 1));
        }
    }

    public final void dispatchEvent(androidx.media3.exoplayer.f_2 message) {
        switch (this.kind) {
            case 0:
                postEvent(message);
                return;
            default:
                // Synchronizing on the counters makes their latest values visible
                synchronized (message) {
                }

                if (handler != null) {
                    handler.post(new VideoDecoderTask(this, message, 1));
                }
        }
    }
    public void postMessage(Timeline timeline) {
        if (handler != null) {
            handler.post(new DispatchRunnable2(this, 16, timeline));
        }
    }
}
