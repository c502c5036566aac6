/*
 * Reports whether the recorder is idle.
 */
package unnamed;

public final class PlayerStateCallable implements Producer {
   public final AudioRecorder recorder;

   public PlayerStateCallable(AudioRecorder recorder) {
      this.recorder = recorder;
   }

   @Override
   public final Object call() {
      LifecycleStage state = this.recorder.state;
      boolean result;
      // True only in the INIT, STOP or RELEASE stages; any other stage gives false.
      if (LifecycleStage.INIT != state && LifecycleStage.STOP != state && LifecycleStage.RELEASE != state) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
