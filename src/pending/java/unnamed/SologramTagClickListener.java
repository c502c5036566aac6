/*
 * Click handler for a search tag that toggles its bookmark through the repository: it unbookmarks
 * when the holder reports the tag as bookmarked and bookmarks it otherwise.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.rxkotlin.SubscribersKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SologramTagClickListener implements View.OnClickListener {
    public final SologramEntity.SearchMetadataTag tag;
    public final SologramTagViewHolder viewHolder;

    public SologramTagClickListener(SologramTagViewHolder sologramTagViewHolder, SologramEntity.SearchMetadataTag searchMetadataTag) {
        this.viewHolder = sologramTagViewHolder;
        this.tag = searchMetadataTag;
    }

    @Override
    public final void onClick(View view) {
        SologramTagViewHolder viewHolder = this.viewHolder;
        AtomicBoolean atomicBoolean = viewHolder.isEnabled();
        CompositeDisposable compositeDisposable = viewHolder.disposable;
        // The holder's flag acts as a busy guard: while it is true clicks are ignored, and it is
        // set before the request and never cleared here.
        if (atomicBoolean.get()) {
            return;
        }
        atomicBoolean.set(true);
        boolean bookmarked = viewHolder.isBookmarked();
        // The repository is taken from the lazy value only when a request is actually made.
        LazyValue repositoryLazy = viewHolder.repositoryLazy;
        SologramEntity.SearchMetadataTag tag = this.tag;
        if (bookmarked) {
            // Results arrive on the callbacks given to subscribeBy, and the subscription joins the
            // holder's composite disposable so it is disposed along with it.
            DisposableKt.addTo(SubscribersKt.subscribeBy(RxSchedulers.singleCurrent(((SologramRepository) repositoryLazy.getValue()).unbookmark(tag.getName())), new UnbookmarkErrorCallback(viewHolder, 1), new UnbookmarkSuccessCallback(viewHolder, tag, 1)), compositeDisposable);
            return;
        }
        DisposableKt.addTo(SubscribersKt.subscribeBy(RxSchedulers.singleCurrent(((SologramRepository) repositoryLazy.getValue()).bookmark(tag.getName())), new BookmarkErrorCallback(viewHolder, 3), new BookmarkSuccessCallback(viewHolder, tag)), compositeDisposable);
    }
}
