/*
 * Loads the dialog's current check-in from the repository on the io scheduler and handles the
 * result on the main thread. Success goes to an OpenProfileAction built with the result handler,
 * and failure goes to a ScreenCallbacks. When no check-in is set, the call does nothing.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenCheckInProfileAction implements Function1 {
    public final BaseSendDialog viewModel;
    public final ResultHandler resultHandler;

    public OpenCheckInProfileAction(BaseSendDialog baseSendDialog, ResultHandler resultHandler) {
        this.viewModel = baseSendDialog;
        this.resultHandler = resultHandler;
    }

    @Override
    public final Object invoke(Object value) {
        BaseSendDialog baseSendDialog = this.viewModel;
        CheckInItem checkInItem = baseSendDialog.state.checkIn;
        if (checkInItem != null) {
            int idx = checkInItem.idx;
            Single single = ((CheckInRepository) baseSendDialog.repositoryLiveData.getValue()).fetchCheckIn(idx).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Disposable disposable = single.subscribe(new ResultConsumer(2, new OpenProfileAction(0, baseSendDialog, this.resultHandler)), new KotlinFunctionConsumer(0, new ScreenCallbacks(baseSendDialog, 1)));
            // Adding the subscription to the dialog's disposables lets it be cancelled together
            // with the dialog's other subscriptions.
            DisposableKt.addTo(disposable, baseSendDialog.disposables);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
