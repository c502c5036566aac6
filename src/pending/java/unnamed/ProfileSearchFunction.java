/*
 * Function1 with two kinds, selected by the constructor. Kind 0 turns a profile search response
 * into a PhotoBookResult for the query and posts it to the view model's stateQ LiveData. Any other
 * kind turns a gesture's pending state into a scroll event that a ListScroller dispatches. Each
 * kind casts source and query to the types it needs.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProfileSearchFunction implements Function1 {
    public final int kind;
    public final Object source;
    public final Object query;

    public ProfileSearchFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.source = obj;
        this.query = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj3 = this.query;
        Object obj4 = this.source;
        switch (i) {
            case 0:
                LazyObjectRef stateQ = ((ProfileSearchViewModel) obj4).stateQ;
                String query = (String) obj3;
                BaseModelV2 it = (ProfileSearch.ContentParent) obj;
                ProfileSearch.Content data = (ProfileSearch.Content) it.getData();
                String totalCount;
                // A missing body or a null total count becomes "0", which is used only when photo
                // books are present.
                if (data == null || (totalCount = data.getTotalCount()) == null) {
                    totalCount = "0";
                }
                ProfileSearch.Content data1 = (ProfileSearch.Content) it.getData();
                if (data1 != null) {
                    List<ProfileSearch.ProfilePhotoBook> photoBooks = data1.getPhotoBooks();
                    if (photoBooks != null) {
                        // An empty photo-book list is handled like a missing one. Both fall
                        // through to posting an empty list, false and null for the query.
                        boolean empty = photoBooks.isEmpty();
                        String moreEnabled = null;
                        if (empty) {
                            photoBooks = null;
                        }
                        // The second argument is true only when data's moreEnabled equals "no".
                        // Null data or a null value compares false.
                        if (photoBooks != null) {
                            ProfileSearch.Content data2;
                            ((MutableLiveData) stateQ.getValue())
                                    .post(new PhotoBookResult(query,
                                    new ProfileSearch.ProfilePhotoBookParent(photoBooks,
                                    KotlinChecks.areEqual((data2 = (ProfileSearch.Content) it.getData()) != null
                                    ? data2.getMoreEnabled() : moreEnabled, "no"), totalCount)));
                            return Unit.INSTANCE;
                        }
                    }
                }
                ((MutableLiveData) stateQ.getValue()).post(new PhotoBookResult(query, new ProfileSearch.ProfilePhotoBookParent(new ArrayList(), false, null, 6, null)));
                return Unit.INSTANCE;
            default:
                ListScroller listScroller = (ListScroller) obj4;
                ScrollConfig scrollConfig = (ScrollConfig) obj3;
                GestureEvents.PendingState pendingState = (GestureEvents.PendingState) obj;
                // A cancelled pending state sets the scale to -1, otherwise it is 1. The event
                // always has zero offsets and the pending timestamp.
                float scale = pendingState.cancelled ? -1.0f : 1.0f;
                long timestamp = pendingState.timestamp;
                // The event is built with third argument 1 for Horizontal orientation and 2 for
                // any other orientation, then scaled and dispatched with 1 as the first argument.
                listScroller.dispatch(1, TimestampEvent.withScale(scrollConfig.orientation == ScrollOrientation.Horizontal ? TimestampEvent.create(0.0f, 0.0f, 1, timestamp) : TimestampEvent.create(0.0f, 0.0f, 2, timestamp), scale));
                return Unit.INSTANCE;
        }
    }
}
