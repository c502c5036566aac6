/*
 * Provides the Compose content that shows the basic-info editing screen, passing it a reference to
 * the activity's finish method as the close action. The composer decides whether to run the body
 * or skip the group. When the body runs, the finish reference is kept in the composition's
 * remembered slot so that recompositions reuse the same instance.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import com.norlanor.presenter.profileinput.EditBasicInfoActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class EditBasicInfoComposable implements Function2 {
    public final EditBasicInfoActivity activity;

    public EditBasicInfoComposable(EditBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object num1, Object num2) {
        Composer composer = (Composer) num1;
        int i = (Integer) num2;
        int defaultCode = EditBasicInfoActivity.DEFAULT_CODE;
        // The first argument is false only when i & 3 equals 2: i = 2 gives false, while i = 0, 1
        // or 3 gives true.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            EditBasicInfoActivity activity = this.activity;

            boolean changed = composer.changedInstance(activity);
            Object activityReference = composer.rememberedValue();
            // The finish reference is rebuilt only when the activity changed or composer.rememberedValue()
            // returned Composer.Companion.getEmpty().
            if (changed || activityReference == Composer.Companion.getEmpty()) {
                // The reference has arity 0 and targets finish()V on this activity.
                activityReference = new EditBasicInfoActivity.EditBasicInfoFinishReference(
                        0, activity, EditBasicInfoActivity.class,
                        "finish", "finish()V", 0);
                composer.updateRememberedValue(activityReference);
            }

            // The remembered value is cast to KFunction and then to Function0, so the reference
            // type must implement both.
            Function0 finishRef = (Function0) (KFunction) activityReference;
            Modifier fillModifier = FillModifiers.bothFill(Modifier.Companion, 1.0F);

            EditBasicInfoScreenKt.EditBasicInfoScreen(
                    finishRef,
                    fillModifier,
                    null,
                    null,
                    composer,
                    48
            );
        } else {
            // skipToGroupEnd keeps the content emitted earlier for this group when the body does
            // not run.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
