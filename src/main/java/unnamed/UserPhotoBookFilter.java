/*
 * A Kotlin predicate that returns true only for photo-book entries whose getUserIdx() equals the
 * index captured at construction.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;
import kotlin.jvm.functions.Function1;

public final class UserPhotoBookFilter implements Function1<ProfileSearch.ProfilePhotoBook, Boolean> {
    public final int userIdx;

    public UserPhotoBookFilter(int userIdx) {
        this.userIdx = userIdx;
    }

    @Override
    public final Boolean invoke(ProfileSearch.ProfilePhotoBook profilePhotoBook) {
        // getClass() throws NullPointerException on a null entry before any comparison is made.
        profilePhotoBook.getClass();
        return Boolean.valueOf(profilePhotoBook.getUserIdx() == this.userIdx);
    }
}
