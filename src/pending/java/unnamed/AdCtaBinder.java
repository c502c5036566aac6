/*
 * On each loaded callback, binds a click listener to the holder's CTA text, built from the
 * captured chat listener, mode 1, the campaign info and the loaded string; setOnClickListener
 * replaces any earlier listener, so the latest load wins.
 */
package unnamed;

public final class AdCtaBinder implements CampaignCache {
    public final ChatListener listener;
    public final RegionCardViewHolder holder;
    public final com.mitetix.nstation.model.c campInfo;

    public AdCtaBinder(RegionCardViewHolder regionCardViewHolder, ChatListener chatListener, com.mitetix.nstation.model.c campInfo) {
        this.listener = chatListener;
        this.holder = regionCardViewHolder;
        this.campInfo = campInfo;
    }

    @Override
    public final void onLoaded(String str) {
        RegionCardViewHolder regionCardViewHolder = this.holder;
        regionCardViewHolder.ctaText.setOnClickListener(new ChatProfileClickListener(this.listener, 1, this.campInfo, str));
    }
}
