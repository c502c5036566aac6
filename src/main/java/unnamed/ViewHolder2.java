/*
 * Holder for a single View, created through Builder, whose build call wraps the kept view in a new
 * holder each time.
 */
package unnamed;

import android.view.View;

public final class ViewHolder2 {
    public final View view;

    @Deprecated
    public ViewHolder2(View view) {
        this.view = view;
    }

    public static final class Builder {
        public final View view;

        /**
         * The int argument is accepted but not stored.
         */
        public Builder(int i, View view) {
            this.view = view;
        }

        public final ViewHolder2 build() {
            return new ViewHolder2(this.view);
        }

        public final void release() {
        }
    }
}
