/*
 * Producer that returns the Intent given at construction each time call is invoked.
 */
package unnamed;

import android.content.Intent;

public final class IntentCallable implements Producer {

    @Override
    public final Object call() {
        return this.intent;
    }

    public IntentCallable(Intent intent) {
        this.intent = intent;
    }
    public final Intent intent;
}
