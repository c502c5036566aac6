/*
 * Handles a tap on a sologram search tag. It disables the holder, flips the holder's bookmark flag
 * and swaps the thumbnail drawable. It then reports the tag name, and a copy of the tag carrying
 * the new bookmark state, to the holder's two callbacks.
 */
package unnamed;

import com.norlanor.dorvalia.data.entity.sologram.SologramEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchTagClickHandler implements Function1 {
    public final SologramEntity.SearchMetadataTag tag;
    public final SologramTagViewHolder viewModel;

    public SearchTagClickHandler(SologramTagViewHolder sologramTagViewHolder, SologramEntity.SearchMetadataTag searchMetadataTag) {
        this.viewModel = sologramTagViewHolder;
        this.tag = searchMetadataTag;
    }

    @Override
    public final Object invoke(Object value) {
        SologramTagViewHolder sologramTagViewHolder = this.viewModel;
        sologramTagViewHolder.isEnabled.set(false);
        // XOR with true toggles the flag, so false becomes true; the copy built below carries the
        // new value.
        sologramTagViewHolder.isBookmarked ^= true;
        sologramTagViewHolder.binding.thumbnailView.setImageDrawable(DrawableResources.get(2131231784));
        ContentLoadCallback contentLoadCallback = sologramTagViewHolder.clickHandler;
        SologramEntity.SearchMetadataTag searchMetadataTag = this.tag;
        // Either callback may be null, and a null callback is skipped.
        if (contentLoadCallback != null) {
            contentLoadCallback.invoke(searchMetadataTag.getName());
        }
        TagClickListener tagClickListener = sologramTagViewHolder.bookmarkHandler;
        if (tagClickListener != null) {
            tagClickListener.invoke(new SologramEntity.SearchMetadataTag(searchMetadataTag.getName(), searchMetadataTag.getThumbnail(), searchMetadataTag.getPostCount(), sologramTagViewHolder.isBookmarked));
        }
        return Unit.INSTANCE;
    }
}
