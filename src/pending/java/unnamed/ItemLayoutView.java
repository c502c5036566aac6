/*
 * GuardedDialog subclass whose Builder adds three slots left null at construction: a DialogStyle,
 * an owning ItemLayoutView and an anchor view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ItemLayoutView extends GuardedDialog {
    public ItemLayoutView(Context context) {
        super(context);
    }

    public static final class Builder extends GuardedDialog.Builder {
        public DialogStyle config;
        public ItemLayoutView owner;
        public View anchor;

        public Builder(Context context) {
            super(context);
        }
    }
}
