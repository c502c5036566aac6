package unnamed;

import android.content.Context;

import com.DorvaLia.R;
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The failure of opening a choice card (ChoiceProfileClickListener hands kind 1, the only kind): too little candy shows
 * the candy lack popup, other errors their message.
 */
public final class ProfileEventHandler implements Function1<Throwable, Unit> {
    private final ChoiceMainProfileView profileView;

    public ProfileEventHandler(ChoiceMainProfileView profileView, int kind) {
        this.profileView = profileView;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        Context context = profileView.getContext();
        if (throwable instanceof HttpPaymentRequiredException) {
            CandyNotEnoughExceptionExtKt.show(((HttpPaymentRequiredException) throwable).getDetails(), context);
        } else {
            String message = throwable.getMessage() != null ? throwable.getMessage() : context.getString(R.string.common_server_response_error);
            DialogHelper.instance.showMessage(context, message);
        }
        return Unit.INSTANCE;
    }
}
