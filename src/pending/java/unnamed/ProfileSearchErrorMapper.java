package unnamed;

import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;
import kotlin.jvm.functions.Function1;

/**
 * The input must be a Throwable; ProfileSearch.MetaParent selects the response model type.
 */
public final class ProfileSearchErrorMapper implements Function1 {
    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        return ResponseUtils.errorToSingle(th, ProfileSearch.MetaParent.class);
    }
}
