/*
 * Binds one photo-gallery item view to the item at a fixed position in the shared gallery state,
 * and runs as a posted Runnable. It looks up the item's child views, sets the like icon, photo,
 * caption, like count and page label, and attaches a like-click listener. The listener is given
 * the same count text and like icon so it can update them after a tap. The item is read from the
 * state list only when run() executes, so the list must still hold that position then.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.DorvaLia.R;

public final class PhotoItemUpdater implements Runnable {
  public final PhotoGalleryState state;
  public final View itemView;
  public final int position;

  public PhotoItemUpdater(
      final int position, final PhotoGalleryState state, final View itemView) {
    this.state = state;
    this.itemView = itemView;
    this.position = position;
  }

  @Override
  public final void run() {
    // With no view there is nothing to bind.
    if (itemView == null) return;

    ImageView imageLike = itemView.findViewById(R.id.like_image);
    ImageView imagePhoto = itemView.findViewById(R.id.photo);
    TextView textTitle = itemView.findViewById(R.id.title_text);
    TextView textLikeNum = itemView.findViewById(R.id.like_num_text);
    TextView textPage = itemView.findViewById(R.id.page_text);
    LinearLayout layoutLike = itemView.findViewById(R.id.like_layout);

    // Only the like layout is null-checked; the other looked-up views are used as found.
    if (layoutLike == null) return;

    PhotoItem photoItem = state.items.get(position);

    imageLike.setImageResource(
        photoItem.liked ? R.drawable.ic_photoview_like_press : R.drawable.ic_photoview_like_nor);
    layoutLike.setOnClickListener(
        new LikeClickListener(state, photoItem, position, textLikeNum, imageLike));
    ImageLoader.load(state.context, photoItem.photoUrl, imagePhoto, null);
    textTitle.setText(photoItem.comment);
    // The like count is shown only when isMyStory equals 1 and is hidden otherwise.
    if (state.isMyStory == 1) {
      textLikeNum.setText(String.valueOf(photoItem.likeNum));
    } else {
      textLikeNum.setVisibility(View.GONE);
    }
    // The label is 1-based: position 2 with a total of 10 reads "3 / 10".
    textPage.setText((position + 1) + " / " + state.totalCount);
  }
}
