/*
 * RxJava function that passes any Throwable to ResponseUtils.errorToSingle, which returns a
 * SingleSource typed for ProfileSearch.MetaParent.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class ProfileSearchErrorMapper implements Function<Throwable, SingleSource<ProfileSearch.MetaParent>> {
    @Override
    public final SingleSource<ProfileSearch.MetaParent> apply(Throwable error) {
        return ResponseUtils.INSTANCE.errorToSingle(error, ProfileSearch.MetaParent.class);
    }
}
