/*
 * Runnable that reaches the analytics collector through the dispatcher's listener and its
 * enclosing ExoPlayerImpl, and calls x with the stored format and ReuseEvaluation.
 */
package unnamed;

public final class RendererEventTask implements Runnable {

  public final RendererEventDispatcher eventHandler;
  public final androidx.media3.common.Format format;
  public final ReuseEvaluation metadata;

  public RendererEventTask(
      RendererEventDispatcher eventHandler, androidx.media3.common.Format format, ReuseEvaluation metadata) {
    this.eventHandler = eventHandler;
    this.format = format;
    this.metadata = metadata;
  }

  @Override
  public void run() {
    androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener listener = eventHandler.listener;
    listener.this$0.analyticsCollector.x(format, metadata);
  }
}
