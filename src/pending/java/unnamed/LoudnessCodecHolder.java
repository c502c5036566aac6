/*
 * Keeps a set of MediaCodecs in step with an optional LoudnessCodecController. While a controller
 * exists, codecs are added and removed through it. setAudioSession replaces the controller for a
 * new audio session and re-registers the kept codecs, and release clears the set and closes the
 * controller. The update listener returns the parameter bundle as given.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

import com.google.common.base.Preconditions;

import java.util.HashSet;
import java.util.Iterator;

public final class LoudnessCodecHolder {
   public final HashSet<MediaCodec> codecs = new HashSet<>();
   public LoudnessCodecController controller;
   public final ErrorThrower errorThrower = Shared.DEFAULT;

   public final void addCodec(MediaCodec codec) {
      LoudnessCodecController controller = this.controller;
      // With a controller, a codec it refuses is not tracked; without one, every codec is kept.
      // Adding the same codec twice fails checkState.
      if (controller != null && !controller.addMediaCodec(codec)) {
         return;
      }
      Preconditions.checkState(codecs.add(codec));
   }

   public final void release() {
      codecs.clear();
      LoudnessCodecController controller = this.controller;
      if (controller != null) {
         controller.close();
      }
   }

   public final void removeCodec(MediaCodec codec) {
      if (codecs.remove(codec)) {
         LoudnessCodecController controller = this.controller;
         if (controller != null) {
            controller.removeMediaCodec(codec);
         }
      }
   }

   public final void setAudioSession(int sessionId) {
      LoudnessCodecController previous = this.controller;
      if (previous != null) {
         previous.close();
         // The old controller is closed and the field cleared before create, so a failing create
         // leaves the field null rather than holding a closed controller.
         this.controller = null;
      }
      LoudnessCodecController controller = this.controller = LoudnessCodecController.create(sessionId, InlineExecutor.INSTANCE,
            new LoudnessCodecController.OnLoudnessCodecUpdateListener() {
               @Override
               public final Bundle onLoudnessCodecUpdate(MediaCodec codec, Bundle bundle) {
                  LoudnessCodecHolder.this.errorThrower.getClass();
                  return bundle;
               }
            });
      // drop codecs the new controller does not accept
      Iterator<MediaCodec> iterator = codecs.iterator();
      while (iterator.hasNext()) {
         if (!controller.addMediaCodec(iterator.next())) {
            iterator.remove();
         }
      }
   }

   public interface Shared {
      ErrorThrower DEFAULT = new ErrorThrower();
   }
}
