/*
 * Frees a media player when playback completes by stopping it, resetting it and releasing it, in
 * that order.
 */
package app.location;

import android.media.MediaPlayer;

public final class MediaPlayerReleaser implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer player) {
        player.stop();
        player.reset();
        player.release();
    }
}
