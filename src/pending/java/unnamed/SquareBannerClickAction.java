/*
 * Click handler for a carousel banner. It looks up the banner at the holder's current position,
 * logs a select_content analytics event, then hands the banner's command URL to the command router
 * together with the container's context. A click does nothing when there is no banner at that
 * position or its command URL is null or empty.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.norlanor.dorvalia.data.entity.playground.CarouselBanner;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SquareBannerClickAction implements Function1 {

    public final PlayGroundCarouselViewHolder.CarouselAdapter bannerSource;

    public final PlayGroundCarouselViewHolder.CarouselImageViewHolder positionProvider;

    public final ViewGroup container;

    public SquareBannerClickAction(PlayGroundCarouselViewHolder.CarouselAdapter carouselAdapter, PlayGroundCarouselViewHolder.CarouselImageViewHolder carouselImageViewHolder, ViewGroup viewGroup) {
        this.bannerSource = carouselAdapter;
        this.positionProvider = carouselImageViewHolder;
        this.container = viewGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        ((View) obj).getClass();
        PlayGroundCarouselViewHolder.CarouselImageViewHolder carouselImageViewHolder = this.positionProvider;
        PlayGroundCarouselViewHolder.CarouselAdapter carouselAdapter = this.bannerSource;
        // The position is read at click time, so the banner matches whatever the holder currently
        // shows.
        CarouselBanner banner = carouselAdapter.getBanner(carouselImageViewHolder.getPosition());
        if (banner == null) {
            return Unit.INSTANCE;
        }
        String cmdUrl = banner.getCmdUrl();
        // Returning early here skips both the analytics event and navigation.
        if (cmdUrl == null || cmdUrl.length() == 0) {
            return Unit.INSTANCE;
        }
        String identifier = banner.getIdentifier();
        Bundle bundle = new Bundle();
        // The event bundle carries the adapter's cacheKey as content_type, the fixed source
        // square_banner and the banner's identifier.
        bundle.putString("content_type", carouselAdapter.cacheKey);
        bundle.putString("from", "square_banner");
        bundle.putString("identifier", identifier);
        // The event is logged before the URL is routed.
        AnalyticsLogger.logEventAsync("select_content", bundle);
        CommonDorvaliaCommandManager.CommandRouter commandRouter = CommonDorvaliaCommandManager.Companion;
        Uri parse = Uri.parse(cmdUrl);
        Context context = this.container.getContext();
        // getClass is called only to throw a NullPointerException if the container has no context.
        context.getClass();
        CommonDorvaliaCommandManager.CommandRouter.executeOrOpenUrl(commandRouter, parse, context);
        return Unit.INSTANCE;
    }
}
