/*
 * Turns a three-argument callback into a launch of ReceiveMessageCoroutine in the activity's view
 * model scope, passing the user index, photo name, candy value and the activity, then returns Unit
 * without waiting for the coroutine.
 */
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
        // The arguments must be Integer, String, Integer in that order; any other type throws
        // ClassCastException, and a null Integer throws NullPointerException when unboxed.
        int userIdx = ((Integer) obj).intValue();
        String photoName = (String) obj2;
        int candy = ((Integer) obj3).intValue();
        ReceiveInterestMessageActivity receiveInterestMessageActivity = this.activity;
        ReceiveInterestMessageViewModel viewModel = receiveInterestMessageActivity.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReceiveMessageCoroutine(viewModel, userIdx, photoName, candy, receiveInterestMessageActivity, null));
        return Unit.INSTANCE;
    }
}
