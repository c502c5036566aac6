/*
 * Runs a chat button's action in one of two ways, chosen by its candy cost. A cost of zero or less
 * launches the free action at once, in the lifecycle scope of the clicked view. A paid action
 * needs two taps. The first tap sets the clicked flag and starts a reset coroutine, whose Job is
 * kept in jobHolder. The second tap cancels that Job, clears the flag and launches the confirmed
 * action.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.chat.ChatButton;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ChatButtonClickListener implements View.OnClickListener {
    public final ChatButton button;
    public final Ref.ObjectRef<Job> jobHolder;
    public final ChatButtonActionContinuation viewModel;
    public final ClickedFlagProperty preference;

    public ChatButtonClickListener(ChatButton button, Ref.ObjectRef<Job> jobHolder,
                                   ChatButtonActionContinuation chatButtonActionContinuation,
                                   ClickedFlagProperty clickedFlagProperty) {
        this.button = button;
        this.jobHolder = jobHolder;
        this.viewModel = chatButtonActionContinuation;
        this.preference = clickedFlagProperty;
    }

    @Override
    public final void onClick(View view) {
        int candyCost = this.button.getCandyCost();
        ChatButtonActionContinuation viewModel2 = this.viewModel;
        // A cost of 0 or -1 takes this path and never touches the flag or jobHolder.
        if (candyCost <= 0) {
            BuildersKt.launch(scopeOf(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FreeButtonActionBlock(viewModel2, null));
            return;
        }
        // Every paid tap first cancels the Job stored by an earlier first tap, before it reads the
        // flag, whether this tap confirms or starts a new wait.
        Job job = this.jobHolder.element;
        if (job != null) {
            job.cancel(null);
        }
        ClickedFlagProperty property = this.preference;
        if (property.getClicked()) {
            property.setClicked(false);
            BuildersKt.launch(scopeOf(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmedButtonActionBlock(viewModel2, null));
            return;
        }
        property.setClicked(true);
        // Keeping this Job lets the next tap cancel it. With cost 5, tap one ends here and tap two
        // takes the branch above.
        this.jobHolder.element = BuildersKt.launch(scopeOf(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickedFlagResetBlock(property, null));
    }

    /** The coroutine scope of the lifecycle the clicked view is shown in. */
    private static CoroutineScope scopeOf(View view) {
        return LifecycleOwnerKt.getLifecycleScope(ViewTreeLifecycleOwner.get(view));
    }
}
