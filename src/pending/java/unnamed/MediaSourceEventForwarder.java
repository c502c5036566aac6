/*
 * Event-forwarding consumer. Each call to accept casts its argument to MediaSourceEventListener
 * and calls that listener's B method with the dispatcher's a field, the stored period id and the
 * stored MediaSampleInfo. An argument that is not a listener raises ClassCastException.
 */
package unnamed;

public final class MediaSourceEventForwarder implements ValueConsumer {
   public final androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher eventDispatcher;
   public final androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId;
   public final MediaSampleInfo mediaLoadData;

   public MediaSourceEventForwarder(androidx.media3.exoplayer.source.MediaSourceEventListener.EventDispatcher eventDispatcher, androidx.media3.exoplayer.source.MediaSource.MediaPeriodId mediaPeriodId, MediaSampleInfo mediaLoadData) {
      this.eventDispatcher = eventDispatcher;
      this.mediaPeriodId = mediaPeriodId;
      this.mediaLoadData = mediaLoadData;
   }

   @Override
   public final void accept(Object object) {
      ((androidx.media3.exoplayer.source.MediaSourceEventListener) object).B(this.eventDispatcher.a, this.mediaPeriodId, this.mediaLoadData);
   }
}
