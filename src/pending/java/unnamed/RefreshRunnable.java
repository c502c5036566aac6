/*
 * Posted task that refreshes the owning control panel and then redraws the progress view of its
 * time bar, when a time bar holder is set.
 */
package unnamed;

/** Implements {@link Runnable} holding the instance that should be refreshed. */
public final class RefreshRunnable implements Runnable {

  public final PlayerControlPanel owner;

  public RefreshRunnable(PlayerControlPanel owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    PlayerControlPanel mediaPlayerImpl = owner;

    mediaPlayerImpl.refresh();

    if (mediaPlayerImpl.player != null) {
      mediaPlayerImpl.player.getClass();
    }

    PlayerControlPanel.TimeBarHolder currentWindowTimeBar = mediaPlayerImpl.timeBarHolder;
    if (currentWindowTimeBar != null) {
      currentWindowTimeBar.timeBar.progressView.update();
    }
  }
}
