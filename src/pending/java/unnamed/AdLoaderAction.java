/*
 * A deferred action picked by kind. Kind 0 starts a coroutine in the view-model scope of a
 * people-around fragment. Any other kind calls a static method on TnkEmbedAdList and returns its
 * result.
 */
package unnamed;

import com.tnkfactory.ad.basic.TnkEmbedAdList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class AdLoaderAction implements Function0 {
    public final int kind;
    public final LifecycleOwner owner;

    public AdLoaderAction(LifecycleOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
        case 0:
            LifecycleOwner lifecycleOwner = this.owner;
            PeopleAroundBaseFragment peopleAroundBaseFragment = (PeopleAroundBaseFragment) lifecycleOwner;
            PeopleAroundViewModel viewModel = peopleAroundBaseFragment.getViewModel();
            // launch returns at once without waiting for the work. The coroutine belongs to the
            // view-model scope, so clearing the view model cancels it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdLoaderAction2(viewModel, null, null));
            return Unit.INSTANCE;
        default:
            // The owner must be a TnkEmbedAdList here, or the cast throws ClassCastException.
            return TnkEmbedAdList.a((TnkEmbedAdList) this.owner);
        }
    }
}
