/*
 * Acts as a no-argument clear callback for a view. kind says which of two view types target holds,
 * and so which way of clearing is used.
 */
package unnamed;

import android.view.KeyEvent;

import com.norlanor.presenter.live.view.MoreButton;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ClearableButtonAction implements Function0 {
    public final int kind;
    public final KeyEvent.Callback target;

    /**
     * The view comes first and kind second. invoke casts target without checking, so kind must
     * agree with the view's real type at construction.
     */
    public ClearableButtonAction(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.target = callback;
    }

    @Override
    public final Object invoke() {
        // kind 0 requires a ClearableInputView. Any other value requires a MoreButton, whose text
        // is emptied before onClear runs.
        switch (this.kind) {
            case 0:
                return ClearableInputView.handleClear((ClearableInputView) this.target);
            default:
                MoreButton button = (MoreButton) this.target;
                button.binding.textView.setText("");
                button.onClear.invoke();
                return Unit.INSTANCE;
        }
    }
}
