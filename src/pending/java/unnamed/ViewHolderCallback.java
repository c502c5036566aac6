/*
 * Kind 0 takes an error for a DataViewHolder and shows the details on the holder's host only for
 * HttpPaymentRequiredException, ignoring other errors. Any other kind takes a Disposable for a
 * LiveUserViewHolder and starts a 200 ms fade-in on its content, leaving the Disposable unused.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewHolderCallback implements Function1 {
    public final int kind;
    public final RecyclerView.ViewHolder holder;

    public ViewHolderCallback(RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object it) {
        int kind = this.kind;
        RecyclerView.ViewHolder holder = this.holder;
        switch (kind) {
            case 0:
                DataViewHolder viewHolder = (DataViewHolder) holder;
                Throwable error = (Throwable) it;
                error.getClass();
                if (error instanceof HttpPaymentRequiredException) {
                    CandyNotEnoughExceptionExtKt.show2(((HttpPaymentRequiredException) error).getDetails(), viewHolder.host);
                }

                return Unit.INSTANCE;

            default:
                LiveUserViewHolder liveHolder = (LiveUserViewHolder) holder;
                Disposable disposable = (Disposable) it;
                // alphaBy adds 1 to the alpha the view has when the animation starts, so a view at
                // 0 ends at 1; AnimationStarter runs as the start action.
                liveHolder.binding.content.animate().alphaBy(1.0f).setDuration(200L).withStartAction(new AnimationStarter(liveHolder, 0));
                return Unit.INSTANCE;
        }
    }
}
