/*
 * Click listener bound to one photo-book entry of a profile photo list. A click forwards that
 * entry's user index and photo-book index to the callback exposed by the view holder.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PhotoBookClickListener implements View.OnClickListener {
    public final ProfilePhotoAdapter.ProfilePhotoViewHolder holder;
    public final ProfileSearch.ProfilePhotoBook photoBook;

    public PhotoBookClickListener(ProfilePhotoAdapter.ProfilePhotoViewHolder profilePhotoViewHolder, ProfileSearch.ProfilePhotoBook profilePhotoBook) {
        this.holder = profilePhotoViewHolder;
        this.photoBook = profilePhotoBook;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read when the click happens, not at construction, so it reflects the
        // holder's current callback.
        Function2<Integer, Integer, Unit> onPhotoClick = this.holder.getOnPhotoClick();
        // Arguments are passed as user index first, then photo-book index.
        onPhotoClick.invoke(Integer.valueOf(this.photoBook.getUserIdx()), Integer.valueOf(this.photoBook.getPhotoBookIdx()));
    }
}
