/*
 * Once a MediaPlayer is prepared, mutes both channels, sets video scaling mode 1 and sets the
 * shared Compose state to false.
 */
package app.tutorial2;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
   public final MutableState playerState;

   public MediaPreparedListener(MutableState playerState) {
      this.playerState = playerState;
   }

   @Override
   public final void onPrepared(MediaPlayer player) {
      // Each player call is guarded separately, so a null player still reaches the state update.
      if (player != null) {
         player.setVolume(0.0F, 0.0F);
      }

      if (player != null) {
         player.setVideoScalingMode(1);
      }

      this.playerState.setValue(Boolean.FALSE);
   }
}
