package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.norlanor.presenter.choice.view.history.ChoiceHistoryActivity;
import com.tnkfactory.ad.basic.AdListPopupAdlist;

/**
 * Mode 0 forwards the clicked view to AdListPopupAdlist.a. Any other mode opens
 * ChoiceHistoryActivity.
 */
public final class ClickHandler7 implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ClickHandler7(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                AdListPopupAdlist.a((AdListPopupAdlist) target, view);
                return;
            default:
                {
                    BaseViewHolder holder = (ChoiceWaitingUserViewHolder) target;
                    int initFlag = ChoiceHistoryActivity.INIT_FLAG;
                    // The activity is started from the holder's context, not from the clicked
                    // view's context.
                    Context context = holder.context;
                    context.startActivity(new Intent(context, ChoiceHistoryActivity.class));
                    return;
                }
        }
    }
}
