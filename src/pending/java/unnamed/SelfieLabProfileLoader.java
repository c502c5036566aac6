/*
 * Rx mapping step for the selfie-lab profile screen. From the loaded SelfieLabMeta it stores a
 * copy of the original image list on the activity and starts a Pangle interstitial load when the
 * ad response asks for it. It then returns whatever the activity's imageProcessor produces for
 * those images.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse;
import com.norlanor.dorvalia.data.entity.selfielab.SelfieLabMeta;
import com.norlanor.presenter.selfielab.ui.SelfieLabProfileActivity;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SelfieLabProfileLoader implements Function {
    public final SelfieLabProfileActivity activity;

    public SelfieLabProfileLoader(SelfieLabProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object apply(Object selfieLabMetaObject) {
        SelfieLabMeta selfieLabMeta = (SelfieLabMeta) selfieLabMetaObject;
        int i = SelfieLabProfileActivity.DEFAULT_CODE;
        // The ArrayList constructor copies the list, so the activity keeps its own list apart from
        // the meta's.
        ArrayList originals = new ArrayList<>(selfieLabMeta.getImages().getOriginals());
        SelfieLabProfileActivity selfieLabProfileActivity = this.activity;
        selfieLabProfileActivity.originalImages = originals;
        ThirdPartyAdResponse thirdPartyAdResponse = selfieLabMeta.getThirdPartyAdResponse();
        if (thirdPartyAdResponse != null) {
            String media = thirdPartyAdResponse.getMedia();
            // Only media equal to "pangle" reaches the load; "admob", null or any other value skip
            // the ad entirely.
            if (!Intrinsics.areEqual(media, "admob") && Intrinsics.areEqual(media, "pangle")) {
                PAGInterstitialRequest pagInterstitialRequest = new PAGInterstitialRequest();
                String placementId = thirdPartyAdResponse.getData().getPlacementId();
                // Without a placement id no ad is requested, but the image processing below still
                // runs.
                if (placementId != null) {
                    PAGInterstitialAd.loadAd(placementId, pagInterstitialRequest, new PangleInterstitialLoadListener(selfieLabProfileActivity));
                }
            }
        }
        // Processing reads the field set above, so it works on the copied list whatever happens
        // with the ad.
        return selfieLabProfileActivity.imageProcessor.process(selfieLabProfileActivity.originalImages);
    }
}
