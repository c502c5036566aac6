/*
 * Predicate over feed items that returns Boolean true when an item's user index equals the value
 * captured at construction, and false otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class UserIdxMatcher implements Function1 {
    public final int userIdx;

    public UserIdxMatcher(int userIdx) {
        this.userIdx = userIdx;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException here.
        FeedRecyclerModel feedRecyclerModel = (FeedRecyclerModel) obj;
        return Boolean.valueOf(feedRecyclerModel.getUserIdx() == this.userIdx);
    }
}
