/*
 * One class implementing three unrelated callback interfaces. All three constructors ignore their
 * arguments, so instances carry no state.
 */
package unnamed;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;

public final class MultiPurposeCallback implements ObjectConstructor, ListenerRegistry.Event, ActivityResultCallback {
    public MultiPurposeCallback() {
    }

    public MultiPurposeCallback(PlayerEventListener.EventTime eventTime, Exception e) {
    }

    public MultiPurposeCallback(int i) {
    }

    /**
     * The event only null-checks the listener through getClass() and sends it nothing.
     */
    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }

    @Override
    public void onActivityResult(Object obj) {
        // The result is cast to ActivityResultParameters and passed on to LoginButton.d.
        LoginButton.d((CallbackManager.ActivityResultParameters) obj);
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.h();
    }
}
