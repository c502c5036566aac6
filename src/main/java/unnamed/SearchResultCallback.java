/*
 * Kotlin callback with two modes, chosen by the constructor used. With a view model set, it
 * rebuilds the search list from a photo book response. Otherwise it handles a "hi" response for
 * one profile search item: it updates the hand button and candy count, or passes the nickname on,
 * or reports a failure through showLoadResult.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultCallback implements Function1 {
    @Override
    public final Object invoke(final Object o) {
        // viewModel is set only by the three-argument constructor, so its presence picks the
        // refresh mode, and the argument must then be a ContentParent.
        if (this.viewModel != null) {
            return refreshPhotoBooks((ProfileSearch.ContentParent) o);
        }
        final ProfileSearch.HiParent hiParent = (ProfileSearch.HiParent) o;
        final ProfileSearchViewHolder presenter = this.presenter;
        final boolean fromSearch = this.fromSearch;
        // A null response or a server error falls through to showLoadResult(null, ...) at the end;
        // a response that is neither a server error nor a success shows its own message instead.
        if (hiParent != null && !ResponseUtils.INSTANCE.isServerError(hiParent)) {
            if (!ResponseUtils.INSTANCE.isSuccess(hiParent)) {
                presenter.showLoadResult(hiParent.getMessage(), fromSearch);
                return Unit.INSTANCE;
            }
            final ProfileSearch.Hi hi = (ProfileSearch.Hi) hiParent.getData();
            // A successful response without data leaves the item untouched.
            if (hi == null) {
                return Unit.INSTANCE;
            }
            final ProfileSearchItemBinding binding = presenter.binding;
            final View hiButton = binding.frameLayoutHand;
            final View candyLayout = binding.linearLayoutImageViewCandy;
            // The hand button is hidden in both branches below.
            hiButton.setVisibility(View.GONE);
            // Status "sent" passes the profile's nickname to onItemClick when present and not
            // blank; any other status shows the candy layout instead.
            if (Intrinsics.areEqual(hi.getStatus(), "sent")) {
                final ProfileSearch.ProfileContent profileContent = presenter.profileContent;
                if (profileContent != null) {
                    final String nickname = profileContent.getNickname();
                    if (nickname != null && !kotlin.text.StringsKt.isBlank(nickname)) {
                        ((Function1) presenter.onItemClick).invoke(nickname);
                    }
                }
            } else {
                candyLayout.setVisibility(View.VISIBLE);
                final int needCandy = hi.getNeedCandy();
                // A count of zero or below leaves the earlier text in place.
                if (needCandy > 0) {
                    binding.textViewCandyCount.setText(String.valueOf(needCandy));
                }
                final CompositeDisposable disposables = presenter.getDisposables();
                // Emits the candy layout's visibility (VISIBLE at this point) after two seconds;
                // VisibleFilter may drop it, and a value that passes is observed on the main
                // thread and handed to ResultConsumer kind 2 with ErrorHandler kind 1.
                final Single single = Single.just(candyLayout.getVisibility()).delay(2L, TimeUnit.SECONDS);
                final VisibleFilter filter = new VisibleFilter();
                final Maybe filtered = single.filter(new InvokingPredicate(filter)).observeOn(AndroidSchedulers.mainThread());
                final ErrorHandler handler = new ErrorHandler(presenter, 1);
                // Kept in the holder's CompositeDisposable, so clearing it disposes the pending
                // delayed subscription.
                disposables.add(filtered.subscribe(new ResultConsumer(2, handler)));
            }
            return Unit.INSTANCE;
        }
        presenter.showLoadResult(null, fromSearch);
        return Unit.INSTANCE;
    }
    
    public SearchResultCallback(final ProfileSearchViewHolder presenter, final boolean fromSearch) {
        this.presenter = presenter;
        this.fromSearch = fromSearch;
    }
    
    public final ProfileSearchViewHolder presenter;
    public final boolean fromSearch;

    /**
     * Kind 0: the photo book search of [query] done again (ProfileSearchActivity, after members left the photo book
     * screen). Its group replaces the one in the results; the last page's "more" row is kept.
     */
    public SearchResultCallback(final int kind, final ProfileSearchViewModel viewModel, final String query) {
        // presenter stays null in this mode; invoke never reaches it because viewModel is checked
        // first.
        this.presenter = null;
        this.fromSearch = false;
        this.kind = kind;
        this.viewModel = viewModel;
        this.query = query;
    }

    public int kind;
    public ProfileSearchViewModel viewModel;
    public String query;

    /**
     * Builds a fresh list: rows of type 2 from the current value first, then the rows built from
     * the response page for query, and sets it as the new items value. For example, current [1, 2,
     * 1] plus page rows P gives [2, P...]; a null current value contributes nothing.
     */
    private Object refreshPhotoBooks(final ProfileSearch.ContentParent response) {
        final List<SearchListItem> rows = new ArrayList<>();
        final List<SearchListItem> last = viewModel.getItems().getValue();
        if (last != null) {
            for (SearchListItem row : last) {
                if (row.getType() == 2) {
                    rows.add(row);
                }
            }
        }
        rows.addAll(SearchListItem.Companion.fromPage(query, null, response.getData()));
        viewModel.getItems().setValue(rows);
        return Unit.INSTANCE;
    }
}
