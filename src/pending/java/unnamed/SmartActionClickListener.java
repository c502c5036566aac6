/*
 * Menu click listener that hands the captured context and text classification to
 * TextClassificationActions.perform, then returns true so the click counts as handled.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class SmartActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final Context context;
    public final TextClassification classification;

    public SmartActionClickListener(Context context, TextClassification textClassification) {
        this.context = context;
        this.classification = textClassification;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        TextClassificationActions.perform(this.context, this.classification);
        return true;
    }
}
