/*
 * When a MediaPlayer finishes playback, sets the shared Compose state to false, so composables
 * that read it recompose with the new value.
 */
package app.tutorial2;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
   public final MutableState playerState;

   public MediaCompletionListener(MutableState playerState) {
      this.playerState = playerState;
   }

   @Override
   public final void onCompletion(MediaPlayer player) {
      this.playerState.setValue(Boolean.FALSE);
   }
}
