/*
 * Callback that, whenever invoked, snaps the holder's banner pager to the stored position without
 * smooth scrolling and returns Unit. The argument must be a Long or null, or the cast throws.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BannerPageSelector
        implements Function1 {
    public final CommunityBannerViewHolder holder;
    public final int position;

    public BannerPageSelector(CommunityBannerViewHolder communityBannerViewHolder,
                              int i) {
        holder = communityBannerViewHolder;
        position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Long l = (Long) obj;
        holder.binding.bannerPager.setCurrentItem(position, false);
        return Unit.INSTANCE;
    }
}
