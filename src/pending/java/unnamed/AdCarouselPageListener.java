/*
 * Records an ad impression when the carousel pager selects a page. The pager's listener is cast to
 * a CarouselListenerBridge, and its owner to the AdCarouselView that keeps the list of ad ids
 * already reported. For the ad at the selected position, the id is added to that list and an
 * impression request is sent. The request is built on the NStationSDK preferences and carries the
 * ad id and a field of the ad's first content entry.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.mitetix.nstation.ui.control.AdCarouselPagerView;
import com.mitetix.nstation.ui.control.AdCarouselView;

import java.util.ArrayList;
import java.util.Objects;

public final class AdCarouselPageListener extends ViewPager2.OnPageChangeCallback {
    public final AdCarouselPagerView pagerView;

    public AdCarouselPageListener(AdCarouselPagerView adCarouselPagerView) {
        this.pagerView = adCarouselPagerView;
    }

    @Override
    public final void onPageSelected(int i) {
        PageSelectionListener listener = this.pagerView.u;
        listener.getClass();
        AdCarouselView adCarouselView = (AdCarouselView) ((CarouselListenerBridge) listener).owner;
        int ignored = AdCarouselView.h;
        ArrayList arrayList = adCarouselView.g;
        AdCarouselPagerView adCarouselPagerView = adCarouselView.c;
        // A null pager means the view's lateinit property was never set, so this throws instead of
        // continuing.
        if (adCarouselPagerView == null) {
            LateinitErrors.throwUninitialized("adCarouselPagerView");
            throw null;
        }
        CarouselAd ad = (CarouselAd) adCarouselPagerView.getList().get(i);
        // Each ad is reported only once per carousel.
        if (ad != null && !arrayList.contains(ad.id)) {
            arrayList.add(Integer.valueOf(ad.id));
            // Preferences mode 0 is the private mode.
            new ImpressionRequest(Objects.requireNonNull(adCarouselView.getContext().getSharedPreferences("NStationSDK", 0)))
                    .send(ad.id, ((com.mitetix.nstation.model.e) ListUtils.getOrNull(0, ad.contents)).a, new ImpressionCallback());
        }
    }
}
