/*
 * Click handler that opens the photobook at a fixed photo index from the mini profile dialog,
 * tagging the source as profile_search_photobook, and then dismisses that dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.activity.result.ActivityResultLauncher;

public final class PhotobookClickListener implements View.OnClickListener {

    public final MiniProfileDialog view;
    public final int photoIndex;

    /**
     * Each listener is built for one photo, and photoIndex decides which photo a tap opens.
     */
    public PhotobookClickListener(MiniProfileDialog view, int photoIndex) {
        this.view = view;
        this.photoIndex = photoIndex;
    }

    @Override
    public final void onClick(View it) {
        // Both contexts are read from the dialog before it is dismissed. The intent opens the
        // photobook at photoIndex.
        Context it1 = view.context;
        Context context = view.getContext();
        ActivityResultLauncher.launch(
                1939,
                it1,
                PhotobookIntents.createIntent(
                        context,
                        photoIndex,
                        false,
                        "profile_search_photobook",
                        null, false, 48
                )
        );
        // This runs only after launch returns, so the intent is built while the dialog is still
        // showing.
        MiniProfileDialog.dismissSafely(view);
    }
}
