/*
 * One target field serves two roles, set by whichever constructor is used. As a Mapper it writes a
 * text and progress pair into a MyVoiceDetailViewHolder. As a listener action it reports a
 * PlaybackException to a PlayerEventListener.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import kotlin.Unit;

public final class TextProgressUpdater implements ListenerList.Listener, Mapper {
  public final Object target;

  public TextProgressUpdater(PlayerEventListener.EventTime eventTime, PlaybackException playbackException) {
    this.target = playbackException;
  }

  public TextProgressUpdater(MyVoiceDetailViewHolder viewHolder) {
    this.target = viewHolder;
  }

  @Override
  public Object apply(Object value) {
    MyVoiceDetailViewHolder viewHolder = (MyVoiceDetailViewHolder) target;
    ValuePair downloadProgress = (ValuePair) value;
    String downloadText = (String) downloadProgress.first;
    viewHolder.remainTime.setText(downloadText);
    // Any Number is accepted; intValue truncates, so e.g. 42.9 becomes 42.
    int progress = ((Number) downloadProgress.second).intValue();
    viewHolder.timeProgress.setProgress(progress);
    return Unit.INSTANCE;
  }

  @Override
  public void invoke(Object listener) {
    PlayerEventListener eventListener = (PlayerEventListener) listener;
    eventListener.onPlayerError((PlaybackException) target);
  }
}
