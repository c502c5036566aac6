package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity;

/**
 * Mode 1, the choice waiting list's dim tap, opens ChoiceHistoryActivity.
 */
public final class ClickHandler7 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickHandler7(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                // Mode 0 was TNK's ad list popup click, merged into this listener by the shrinker;
                // nothing in the app creates it, so it waits in ClickHandler7Parts.
                return;
            default:
                {
                    BaseViewHolder holder = (ChoiceWaitingUserViewHolder) target;
                    // The activity is started from the holder's context, not from the clicked
                    // view's context.
                    Context context = holder.getContext();
                    context.startActivity(new Intent(context, ChoiceHistoryActivity.class));
                    return;
                }
        }
    }
}
