/*
 * Forwards a click on a rate card to the holder's onAction, passing the progress URL.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.card.RateProgress;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RateProgressClickListener implements View.OnClickListener {
    public final RateUserViewHolder holder;
    public final RateProgress rateProgress;

    public RateProgressClickListener(RateUserViewHolder rateUserViewHolder, RateProgress rateProgress) {
        this.holder = rateUserViewHolder;
        this.rateProgress = rateProgress;
    }

    @Override
    public final void onClick(View view) {
        Function1<String, Unit> onAction = this.holder.onAction;
        RateProgress rateProgress = this.rateProgress;
        String url;
        if (rateProgress != null) {
            url = rateProgress.getUrl();
        } else {
            url = null;
        }
        // A missing progress and a missing URL both become an empty string, so onAction never
        // receives null.
        onAction.invoke(url == null ? "" : url);
    }
}
