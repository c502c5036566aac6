/*
 * Forwards a click on a community post view to the holder's onAdClick callback, passing the ad
 * captured at construction so each listener reports its own ad.
 */
package unnamed;

import android.view.View;

import com.norlanor.dorvalia.data.entity.community.CommunityPost;

public final class AdClickListener implements View.OnClickListener {
    public final CommunityPostViewHolder host;
    public final CommunityPost.Ad ad;

    public AdClickListener(CommunityPostViewHolder host, CommunityPost.Ad ad) {
        this.host = host;
        this.ad = ad;
    }

    @Override
    public final void onClick(View view) {
        this.host.onAdClick.invoke(this.ad);
    }
}
