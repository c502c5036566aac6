/*
 * Frame layout that shows one profile media item either as locked or as unlocked media. A locked
 * item shows a price button instead of the media. An unlocked item shows its video when a video
 * URL exists, and otherwise its still image. Callers go through setData, which stores the item and
 * binds it with isVisible false. bindMediaState then sends available items to setMediaContainer
 * and renders the price container for the rest. showImageMedia is the image path and also the
 * fallback when loading the video throws.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.DorvaLia.R;
import com.norlanor.components.widgets.ResumableScalableVideoView;
import com.norlanor.presenter.full_profile_photo.FullProfilePhotoActivity;
import com.norlanor.presenter.profile_photo.ProfileMediaItem;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProfileMediaView extends BaseComponentFrameLayout {
    public ProfileMediaItem mediaItem;
    public final ImageView imageView;
    public final ResumableScalableVideoView videoView;
    public final View mediaContainer;
    public final View candyButtonContainer;
    public final TextView priceText;
    public final AtomicBoolean loadingFlag;
    /**
     * True while a video URL is set and the image fallback has not replaced it; setData and
     * setMediaContainer set it, showImageMedia clears it.
     */
    public boolean videoPending;

    public ProfileMediaView(FullProfilePhotoActivity context) {
        super(context);
        // Injection runs at most once per instance and is skipped in the layout editor preview.
        if (!isInEditMode() && !injected) {
            injected = true;
            ((ProfileMediaViewInjector) generatedComponent()).injectProfileMediaView(this);
        }
        this.loadingFlag = new AtomicBoolean(false);
        this.videoPending = false;
        // The layout must be inflated into this view before the findViewById lookups below, or
        // they would find nothing.
        View.inflate(context, R.layout.view_profile_media, this);
        View found = this.findViewById(R.id.view_profile_media_media_container);
        mediaContainer = found;
        found = this.findViewById(R.id.view_profile_media_media_container_image);
        imageView = (ImageView)found;
        found = this.findViewById(R.id.view_profile_media_media_container_video);
        videoView = (ResumableScalableVideoView)found;
        found = this.findViewById(R.id.view_profile_media_candy_button_container);
        candyButtonContainer = found;
        found = this.findViewById(R.id.view_profile_media_candy_container_price_text);
        priceText = (TextView)found;
    }

    /**
     * Precondition: mediaItem is set. A null or empty videoUrl shows the still image; otherwise
     * the video view is loaded, and preparation starts only when isVisible is true.
     */
    private void setMediaContainer(boolean isVisible) {
        this.mediaContainer.setVisibility(View.VISIBLE);
        this.candyButtonContainer.setVisibility(View.GONE);
        if (TextUtils.isEmpty((CharSequence)this.mediaItem.videoUrl)) {
            this.showImageMedia();
        } else {
            this.videoView.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);

            try {
                this.videoPending = true;
                this.videoView.loadSource(this.mediaItem.videoUrl, true);
                // setData binds with isVisible false, so a freshly bound item loads its video
                // source without preparing playback.
                if (isVisible && this.videoPending) {
                    this.videoView.prepare(new MediaPreparedListener(this));
                }
            } catch (Exception error) {
                // Fall back to the still image when the video cannot be played.
                this.showImageMedia();
                Log.e("ProfileMediaViewHolder", "setMediaContainer", (Throwable)error);
                return;
            }

        }
    }

    /**
     * Clears videoPending, hides the video view and loads imageUrl into the image view.
     */
    public final void showImageMedia() {
        this.videoPending = false;
        this.videoView.setVisibility(View.GONE);
        this.imageView.setVisibility(View.VISIBLE);
        ImageLoader.load(this.getContext(), this.mediaItem.imageUrl, this.imageView, null);
    }

    /**
     * Precondition: mediaItem is set, or this throws. A locked item shows its price as text, e.g.
     * a price of 30 becomes "30".
     */
    public final void bindMediaState(boolean isVisible) {
        if (this.mediaItem.available) {
            this.setMediaContainer(isVisible);
        } else {
            this.candyButtonContainer.setVisibility(View.VISIBLE);
            this.mediaContainer.setVisibility(View.GONE);
            // A new listener replaces any earlier one each time a locked item is bound.
            View.OnClickListener purchaseClickListener = new DispatchingClickListener(this, 1);
            this.candyButtonContainer.setOnClickListener(purchaseClickListener);
            String priceString = String.valueOf(this.mediaItem.price);
            this.priceText.setText(priceString);
        }
    }

    /**
     * Stores the item and derives videoPending from whether videoUrl is non-empty before binding,
     * so the flag matches the new item.
     */
    public void setData(ProfileMediaItem data) {
        this.mediaItem = data;
        this.videoPending = !TextUtils.isEmpty(data.videoUrl);
        this.bindMediaState(false);
    }
}
