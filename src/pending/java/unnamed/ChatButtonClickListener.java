package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.chat.ChatButton;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ChatButtonClickListener implements View.OnClickListener {
    public final ChatButton button;
    public final fxa jobHolder;
    public final ChatButtonActionContinuation viewModel;
    public final ClickedFlagProperty preference;

    public ChatButtonClickListener(ChatButton button, fxa jobHolder,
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
        // Free buttons, with a cost of zero or below, run their action at once, without the
        // confirm step.
        if (candyCost <= 0) {
            view.getClass();
            BuildersKt.launch(rze.d(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FreeButtonActionBlock(viewModel2, null));
            return;
        }
        // Any pending reset job is cancelled before the flag is read, so it cannot clear a flag
        // while it is being used.
        nf6 job = (nf6) this.jobHolder.a;
        if (job != null) {
            job.cancel(null);
        }
        cn6<Object>[] properties = ChatRoomViewHolder.clickedProperties;
        properties[0].getClass();
        ClickedFlagProperty property = this.preference;
        // A second tap while flagged clears the flag and runs the paid action.
        if (property.a.booleanValue()) {
            property.c(null, properties[0], Boolean.FALSE);
            view.getClass();
            BuildersKt.launch(rze.d(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfirmedButtonActionBlock(viewModel2, null));
            return;
        }
        property.c(null, properties[0], Boolean.TRUE);
        view.getClass();
        // A first tap only sets the flag and stores the reset job, so a later tap can cancel it.
        this.jobHolder.a = BuildersKt.launch(rze.d(view), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickedFlagResetBlock(property, null));
        Unit unit = Unit.INSTANCE;
    }
}
