package unnamed;

import com.norlanor.presenter.interest.receive.ReceiveInterestMessageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ReceiveMessageHandler implements Function3 {
    public final ReceiveInterestMessageActivity activity;

    public ReceiveMessageHandler(ReceiveInterestMessageActivity receiveInterestMessageActivity) {
        this.activity = receiveInterestMessageActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int first = ((Integer) obj).intValue();
        String str = (String) obj2;
        int second = ((Integer) obj3).intValue();
        ReceiveInterestMessageActivity receiveInterestMessageActivity = this.activity;
        ReceiveInterestMessageViewModel viewModel = receiveInterestMessageActivity.getViewModel();
        // Launched in the view model's scope rather than the activity's; returns without waiting
        // for the coroutine to finish.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiveMessageCoroutine(viewModel, first, str, second, receiveInterestMessageActivity, null));
        return Unit.INSTANCE;
    }
}
