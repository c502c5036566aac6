package unnamed;

import android.content.Context;

import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.presenter.choice.view.other.ChoiceEmptyView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 reports a failed allow-other-areas status of the empty choice view, the only kind the app creates; the
 * other callbacks merged into it (main's profile info, the sologram feed's next page, the all-card list, the together
 * storage's delete) wait in MultiActionHandlerParts.
 */
public final class MultiActionHandler implements Function1 {
    public final int kind;
    public final Object handler;

    public MultiActionHandler(Object handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object in) {
        int kind = this.kind;
        Object handler = this.handler;
        switch (kind) {
            default: {
                ChoiceEmptyView view = (ChoiceEmptyView) handler;
                BaseModel status = (Choice.AllowOtherAreasStatus) in;
                int defaultCode = ChoiceEmptyView.DEFAULT_CODE;
                // Only a failed status is reported. A successful one does nothing.
                if (!status.isSuccessful()) {
                    Context context = view.getContext();
                    String message = view.getContext().getString(com.DorvaLia.R.string.common_server_response_error);
                    DialogHelper.instance.showMessage(context, message);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
