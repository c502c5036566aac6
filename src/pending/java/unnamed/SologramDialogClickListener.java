/*
 * Click listener that opens a mini profile dialog for a feed item's user, taking its details from
 * the item and showing it over the feed activity.
 */
package unnamed;

import android.view.View;

import com.norlanor.presenter.sologram.feed.SologramFeedActivity;

/** sologram dialog click listener */
public final class SologramDialogClickListener implements View.OnClickListener {

  public final SologramFeedActivity activity;
  public final FeedRecyclerModel data;

  public SologramDialogClickListener(FeedRecyclerModel model,
                                     SologramFeedActivity activity) {
    this.data = model;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    int defaultValue = SologramFeedActivity.DEFAULT_VALUE;
    FeedRecyclerModel model = this.data;
    int idx = model.userIdx;
    // Both userIdx and feedIdx must be positive; a zero or negative value becomes null and the
    // click does nothing. Example: userIdx 12 with feedIdx 0 opens no dialog.
    Integer userIdxOrNull = idx > 0 ? idx : null;
    if (userIdxOrNull != null) {
      int userIdx = userIdxOrNull.intValue();
      int callbackValue = model.feedIdx;
      Integer feedIdx = callbackValue > 0 ? callbackValue : null;
      if (feedIdx != null) {
        // Passes false as the third argument and 256 as the last, with an ActionSupplier built
        // from the activity and code 5.
        new SologramMiniProfileDialog(
                this.activity,
                userIdx,
                false,
                model.referTo,
                model.canOpenProfile,
                model.canOpenPhotoBook,
                feedIdx,
                new ActionSupplier(this.activity, 5),
                256).show();
      }
    }
  }
}
