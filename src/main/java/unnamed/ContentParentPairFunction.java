/*
 * Kotlin two-argument function that pairs two ProfileSearch.ContentParent values in argument
 * order; a null argument fails with NullPointerException at getClass().
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;

public final class ContentParentPairFunction implements Function2 {

    @Override
    public final Object invoke(Object t1, Object t2) {
        t1.getClass();
        t2.getClass();
        return new Pair<>((ProfileSearch.ContentParent) t1,(ProfileSearch.ContentParent) t2);
    }
}
