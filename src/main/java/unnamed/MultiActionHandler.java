/*
 * Acts as a one-argument Kotlin callback whose behaviour is chosen by an integer kind fixed at
 * construction, with the stored handler cast to whatever type that kind's branch expects. For kind
 * 0 it reacts to a status result by showing the localized server-error message in a dialog through
 * DialogHelper when the result is not successful. Any other kind returns at once. Every path
 * returns Unit.INSTANCE, as a Kotlin function that yields Unit must.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlyticsKt;
import com.norlanor.dorvalia.data.entity.BaseModel;
import com.norlanor.dorvalia.data.entity.choice.Choice;
import com.norlanor.dorvalia.data.entity.together.TogetherPost;
import com.norlanor.dorvalia.data.entity.user.ProfileUserInfo;
import com.norlanor.presenter.choice.view.other.ChoiceEmptyView;
import com.norlanor.presenter.main.MainActivity;
import com.norlanor.presenter.sologram.feed.SologramFeedActivity;
import com.norlanor.presenter.together.storage.TogetherStorageActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;

public final class MultiActionHandler implements Function1 {
    /**
     * Selects the branch in invoke, and the handler must be the type that branch casts it to, or
     * invoke throws ClassCastException.
     */
    public final int kind;
    /**
     * Context object for the chosen branch; for kind 0 it must be a ChoiceEmptyView.
     */
    public final Object handler;

    public MultiActionHandler(Object handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object in) {
        Object handler = this.handler;
        switch (this.kind) {
            case 0: {
                ChoiceEmptyView view = (ChoiceEmptyView) handler;
                // The input must be a Choice.AllowOtherAreasStatus; it is held as BaseModel
                // because only isSuccessful is needed.
                BaseModel status = (Choice.AllowOtherAreasStatus) in;
                // Only a failed status reaches the user, and a successful one falls straight
                // through to the return.
                if (!status.isSuccessful()) {
                    // The view's own context both hosts the dialog and resolves the error text.
                    Context context = view.getContext();
                    String message = view.getContext().getString(com.DorvaLia.R.string.common_server_response_error);
                    DialogHelper.instance.showMessage(context, message);
                }
                return Unit.INSTANCE;
            }
            default:
                // Kinds from 1 up (the main screen's profile info, the sologram feed's items, the all-cards error, the
                // together storage's delete) are created by nothing in the app; kept out of the build in MultiActionHandlerParts.
                return Unit.INSTANCE;
        }
    }
}
