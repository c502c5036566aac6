/*
 * Only onKeyDown adds behavior: it offers backspace and forward delete to EmojiSpanEditor first,
 * passing false and true respectively. The delegate sees the key only when that call returns
 * false. Every other method forwards its arguments to the delegate unchanged.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.text.method.MetaKeyKeyListener;
import android.view.KeyEvent;
import android.view.View;

/** A {@link KeyListener} that delegates to the given delegate, handling emoji span deletion in onKeyDown first. */
public final class DelegatingKeyListener implements KeyListener {

  public final KeyListener delegate;

  /** Create the keylistener around the given delegate. */
  public DelegatingKeyListener(KeyListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void clearMetaKeyState(View view, Editable content, int states) {
    delegate.clearMetaKeyState(view, content, states);
  }

  @Override
  public final int getInputType() {
    return delegate.getInputType();
  }

  @Override
  public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_DEL) {
      if (EmojiSpanEditor.deleteEmojiSpan(text, event, false)) {
        // After a handled deletion, the meta state is adjusted as after any keypress and true is
        // returned, so the delegate's onKeyDown is not called for this key.
        MetaKeyKeyListener.adjustMetaAfterKeypress(text);
        return true;
      }
    }
    if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
      if (EmojiSpanEditor.deleteEmojiSpan(text, event, true)) {
        MetaKeyKeyListener.adjustMetaAfterKeypress(text);
        return true;
      }
    }
    return delegate.onKeyDown(view, text, keyCode, event);
  }

  @Override
  public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
    return delegate.onKeyOther(view, text, event);
  }

  @Override
  public final boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) {
    // Key-up is forwarded even when the matching key-down was consumed in onKeyDown.
    return delegate.onKeyUp(view, content, keyCode, event);
  }
}
