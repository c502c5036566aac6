/*
 * Error callback for ChoiceViewModel. It prints the stack trace, then sets the status to OFFLINE
 * when the host name could not be resolved (UnknownHostException); for any other error it asks the
 * view model to load other choices.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.choice.ChoiceStatusCode;

import java.net.UnknownHostException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OfflineErrorHandler implements Function1 {

    public final ChoiceViewModel viewModel;

    public OfflineErrorHandler(ChoiceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        it.printStackTrace();
        ChoiceViewModel viewModel = this.viewModel;
        if (it instanceof UnknownHostException) {
            viewModel.setStatus(ChoiceStatusCode.OFFLINE);
        } else {
            viewModel.loadOtherChoices();
        }
        return Unit.INSTANCE;
    }
}
