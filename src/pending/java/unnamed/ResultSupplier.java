/*
 * A no-argument function whose mode picks one of three results: waiting on a latch, building an
 * account list adapter, or reading a holder's current items. Any throwable, checked or not, is
 * rethrown unchanged.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.user.UserAccount;
import com.norlanor.presenter.choice.view.select.ChoiceMainProfileView;

import java.util.concurrent.CountDownLatch;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResultSupplier implements Function0 {
    public final int mode;
    public final Object arg;

    public ResultSupplier(Object obj, int i) {
        this.mode = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0:
                    CountDownLatch countDownLatch = (CountDownLatch) this.arg;
                    int i = ChoiceMainProfileView.INITIAL_FLAG;
                    // Counts down first, then blocks until the count reaches zero; with a latch of
                    // 2, each of two callers waits until the other has also arrived.
                    countDownLatch.countDown();
                    countDownLatch.await();
                    return Unit.INSTANCE;
                case 1:
                    DuplicateAccountDialog this$0 = (DuplicateAccountDialog) this.arg;
                    androidx.recyclerview.widget.ListAdapter<UserAccount, UserAccountViewHolder> adapter = new UserAccountAdapter();
                    // A new adapter is built on every call and filled with the dialog's accounts.
                    adapter.submitList(this$0.accounts);
                    return adapter;
                default:
                    return ((SubscriptionHolder) this.arg).currentState.items;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as InterruptedException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
