/*
 * One-argument callback whose behavior is fixed by an integer type set at construction. invoke
 * casts both the captured target and its argument differently in each case. Case 0 opens a clicked
 * community post. Case 1 checks a bundle for a missing key, and case 2 stores a boolean in host
 * state. Case 3 applies a card-list response to the view model's live values, and every other type
 * tries to load an interstitial ad from a third-party ad response.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.norlanor.manager.CommonDorvaliaCommandManager;
import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse;
import com.norlanor.dorvalia.data.entity.card.allcard.AllCardToMe;
import com.norlanor.dorvalia.data.entity.community.CommunityPost;
import com.norlanor.presenter.voicechat.ui.VoiceChatIntroActivity;
import com.norlanor.presenter.web.WebActivity;
import kotlin.jvm.functions.Function1;
import androidx.activity.result.ActivityResultLauncher;
import kotlin.Unit;

/**
 * One-argument callback picked by type. The target is cast differently in each case.
 */
public final class CommunityClickHandler implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 3 have their own cases and every other value takes
     * the default branch.
     */
    public final int type;
    /**
     * Its class must match the cast of the chosen case: CommunityListFragment, Bundle, HostState,
     * CardListViewModel or VoiceChatIntroActivity. Otherwise invoke throws ClassCastException.
     */
    public final Object target;

    public CommunityClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 1 returns a Boolean. Every other case returns Unit.INSTANCE, so callers of those
        // cases only see the side effects.
        switch (this.type) {
            case 0:
                CommunityPost communityPost = (CommunityPost) obj;
                // The getClass call makes a null post throw NullPointerException before any branch
                // runs. A post that is none of Content, Ad or ImageAd falls through and returns
                // Unit without doing anything.
                communityPost.getClass();
                if (communityPost instanceof CommunityPost.Content) {
                    // Launching through the fragment's webLauncher, not starting the activity
                    // directly, lets the fragment receive the web activity's result.
                    ActivityResultLauncher<Intent> activityLauncher = ((CommunityListFragment) this.target).webLauncher;
                    Context requireContext = ((CommunityListFragment) this.target).requireContext();
                    requireContext.getClass();
                    // The intent opens the post's own URL. The fragment must be attached, since
                    // requireContext is called first.
                    Intent webOpenIntent = WebActivity.getWebOpenIntent(requireContext, ((CommunityPost.Content) communityPost).getPost().getPostUrl());
                    webOpenIntent.getClass();
                    activityLauncher.launch(webOpenIntent);
                } else if (communityPost instanceof CommunityPost.Ad) {
                    CommunityPost.Ad ad = (CommunityPost.Ad) communityPost;
                    if (StringUtils2.startsWith(ad.getUrl(), "dorvalia://", false)) {
                        CommonDorvaliaCommandManager.CommandRouter commandRouter = CommonDorvaliaCommandManager.Companion;
                        Uri parse = Uri.parse(ad.getUrl());
                        Context requireContext2 = ((CommunityListFragment) this.target).requireContext();
                        requireContext2.getClass();
                        CommonDorvaliaCommandManager.CommandRouter.executeWithoutCallback(commandRouter, parse, requireContext2);
                    } else {
                        Context requireContext3 = ((CommunityListFragment) this.target).requireContext();
                        requireContext3.getClass();
                        UrlOpener.open(requireContext3, 12, ad.getUrl());
                    }
                } else if (communityPost instanceof CommunityPost.ImageAd) {
                    CommunityPost.ImageAd imageAd = (CommunityPost.ImageAd) communityPost;
                    if (StringUtils2.startsWith(imageAd.getUrl(), "dorvalia://", false)) {
                        CommonDorvaliaCommandManager.CommandRouter commandRouter2 = CommonDorvaliaCommandManager.Companion;
                        Uri parse2 = Uri.parse(imageAd.getUrl());
                        Context requireContext4 = ((CommunityListFragment) this.target).requireContext();
                        requireContext4.getClass();
                        CommonDorvaliaCommandManager.CommandRouter.executeWithoutCallback(commandRouter2, parse2, requireContext4);
                    } else {
                        Context requireContext5 = ((CommunityListFragment) this.target).requireContext();
                        requireContext5.getClass();
                        UrlOpener.open(requireContext5, 12, imageAd.getUrl());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // The Bundle target is read through BaseBundle, which declares containsKey.
                BaseBundle baseBundle = (BaseBundle) ((Bundle) this.target);
                String str = (String) obj;
                str.getClass();
                // True when the bundle has no entry for the key. The getClass call rejects a null
                // key with a NullPointerException.
                return Boolean.valueOf(!baseBundle.containsKey(str));
            // Stores the received boolean in the host state.
            case 2:
                ((HostState) this.target).setValue(Boolean.valueOf(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            // Case 3 expects a BaseModelV2 whose data, when present, is an AllCardToMe. Any other
            // data type fails the cast when posting.
            case 3: {
                CardListViewModel viewModel = (CardListViewModel) this.target;
                BaseModelV2 response = (BaseModelV2) obj;
                Unit result;
                // A 401 or 403 response only posts its message to errorMessage. The badges and the
                // summary stay as they were.
                if (response.getCode() != 401 && response.getCode() != 403) {
                    // A response with null data posts nothing.
                    if (response.getData() == null) {
                        result = Unit.INSTANCE;
                    } else {
                        // Posts the tab badge, the to-you badge and the card summary from the same
                        // data, in that order.
                        LiveValue tabBadge = viewModel.tabBadge;
                        AllCardToMe data = (AllCardToMe) response.getData();
                        LiveValues.post(tabBadge, data != null ? Integer.valueOf(data.getTabBadge()) : null);
                        LiveValue toYouBadge = viewModel.toYouBadge;
                        AllCardToMe data1 = (AllCardToMe) response.getData();
                        LiveValues.post(toYouBadge, data1 != null ? Integer.valueOf(data1.getToYouBadge()) : null);
                        LiveValue cardSummary = viewModel.cardSummary;
                        AllCardToMe data2 = (AllCardToMe) response.getData();
                        // toCardSummary turns the whole response data into the summary value. The
                        // two badges take single integers from the same object.
                        LiveValues.post(cardSummary, data2 != null ? viewModel.toCardSummary(data2) : null);
                        result = Unit.INSTANCE;
                    }
                } else {
                    // The message is posted as given, so a null message also reaches errorMessage.
                    LiveValues.post(viewModel.errorMessage, response.getMessage());
                    result = Unit.INSTANCE;
                }
                return result;
            }
            default: {
                // The default case expects a ThirdPartyAdResponse argument and a
                // VoiceChatIntroActivity target.
                VoiceChatIntroActivity activity = (VoiceChatIntroActivity) this.target;
                ThirdPartyAdResponse response = (ThirdPartyAdResponse) obj;
                int i = VoiceChatIntroActivity.INIT_TRIGGER;
                // A null response does nothing.
                if (response != null) {
                    String media = response.getMedia();
                    // Only media "pangle" loads an interstitial. "admob" and any other value are
                    // ignored.
                    if (!NullChecks.areEqual(media, "admob") && NullChecks.areEqual(media, "pangle")) {
                        // The request is built before the placement id is checked, so it is
                        // discarded when the id is null.
                        PAGInterstitialRequest request = new PAGInterstitialRequest();
                        String placementId = response.getData().getPlacementId();
                        // A null placement id skips loading.
                        if (placementId != null) {
                            // The interstitial is requested with the response's placement id, and
                            // its outcome goes to a callback built around the activity. invoke
                            // returns right after making the request.
                            PAGInterstitialAd.loadAd(placementId, request, new InterstitialLoadCallback(activity));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
