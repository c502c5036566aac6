/*
 * Function1 serving three callbacks: measuring stored layout results, opening a profile for a user
 * id, and handling an error for a UserCardView. The caller fixes the branch at construction and
 * must pass an argument of the type that branch casts to. Every branch returns Unit.
 */
package unnamed;

import android.content.Context;

import com.norlanor.presenter.rateuser.UserCardView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * One Function1 for three targets; caseId picks the cast and action, and any value other than 0 or
 * 1 takes the last branch.
 */
public final class DispatchLambda implements Function1 {
    public final int caseId;
    public final Object target;

    public DispatchLambda(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int caseId = this.caseId;
        int i = 0;
        Object target = this.target;
        switch (caseId) {
            case 0:
                {
                    ArrayHolder holder = (ArrayHolder) target;
                    PlaceableResult.Scope scope = (PlaceableResult.Scope) arg;
                    // Only the first count slots are measured: with count 2 and an eight-slot
                    // array, indices 0 and 1 are measured and the rest are ignored.
                    Object[] elements = holder.elements;
                    int count = holder.count;
                    for (; i < count; i++) {
                        ((MeasureLayoutResult) elements[i]).measure();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ProfileLauncherOwner owner = (ProfileLauncherOwner) target;
                    Integer userId = (Integer) arg;
                    Unit result;
                    // A user id of -1 returns without launching; any other id, for example 42,
                    // launches the profile screen for 42.
                    if (userId == null || userId.intValue() != -1) {
                        ResultLauncher<OpenProfileInput> launcher = owner.openProfile;
                        if (launcher == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("openProfile");
                            throw null;
                        }
                        userId.getClass();
                        int id = userId;
                        // The profile is opened with the source tag string interest_to_you.
                        launcher.launch(new OpenProfileInput("interest_to_you", id, null, false, false, 36));
                        result = Unit.INSTANCE;
                    } else {
                        result = Unit.INSTANCE;
                    }
                    return result;
                }
            default:
                {
                    UserCardView view = (UserCardView) target;
                    Throwable e = (Throwable) arg;
                    int defaultCode = UserCardView.DEFAULT_CODE;
                    e.getClass();
                    // Only a ServiceErrorException is shown to the user through
                    // ServiceErrorHandler; any other throwable is otherwise dropped.
                    if (e instanceof ServiceErrorException) {
                        ServiceError error = ((ServiceErrorException) e).error;
                        Context context = view.getContext();
                        context.getClass();
                        ServiceErrorHandler.show(error, context);
                    }
                    // inProgress is cleared on both paths, whatever kind of error arrived.
                    view.inProgress.set(false);
                    return Unit.INSTANCE;
                }
        }
    }
}
