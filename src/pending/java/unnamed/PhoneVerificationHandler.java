/*
 * Bundles three callbacks, and kind chooses how owner and the argument are cast and handled. Kind
 * 0 takes a verification-code response for a phone verification presenter. On success it either
 * opens the pin-receiving screen or returns the number to the caller and finishes; on failure it
 * shows the message and hides progress. Kind 1 spreads a profile search meta response over the
 * view model's live data. Any other kind shows a confirm dialog over the voice chat loading
 * overlay.
 */
package unnamed;

import android.content.Intent;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.ad.ThirdPartyAdResponse;
import com.norlanor.dorvalia.data.entity.profilesearch.ProfileSearch;
import com.norlanor.dorvalia.data.entity.user.VerifyCode;
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import com.norlanor.presenter.voicechat.ui.VoiceChatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public final class PhoneVerificationHandler implements Function1 {
    public final int kind;
    /**
     * A PhoneVerificationPresenter for kind 0, a ProfileSearchViewModel for kind 1, and a
     * VoiceChatActivity otherwise.
     */
    public final Object owner;

    public PhoneVerificationHandler(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit;
        int i = this.kind;
        Object obj2 = this.owner;
        // Starts as null so that kind 1 posts a null ad when the meta data is missing.
        ThirdPartyAdResponse thirdPartyAdResponse = null;
        switch (i) {
            case 0:
                PhoneVerificationPresenter presenter = (PhoneVerificationPresenter) obj2;
                BaseModelV2 baseModelV2 = (BaseModelV2) obj;
                // Success needs both the successful flag and non-null data; anything else goes to
                // the message branch.
                if (baseModelV2.isResponseSuccessful() && baseModelV2.getData() != null) {
                    PhoneNumberVerificationSendingActivity phoneNumberVerificationSendingActivity = presenter.view;
                    // view is read through a lateinit check on each access; while it is unset, a
                    // kotlin UninitializedPropertyAccessException naming "view" is thrown.
                    if (phoneNumberVerificationSendingActivity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    Object data = baseModelV2.getData();
                    data.getClass();
                    VerifyCode verifyCode = (VerifyCode) data;
                    // A pending verification opens the receiving activity with the VerifyCode
                    // under "verify_pin" and request code 100; the sending screen stays open.
                    if (verifyCode.isVerifyProcess()) {
                        Intent intent = new Intent(phoneNumberVerificationSendingActivity, PhoneNumberVerificationReceivingActivity.class);
                        intent.putExtra("verify_pin", verifyCode);
                        phoneNumberVerificationSendingActivity.startActivityForResult(intent, 100);
                    } else {
                        // With no verification pending, the sending activity returns RESULT_OK
                        // (-1) with phone_number and country_code and finishes. The static
                        // verifiedCallback then gets a Completed event carrying the values read
                        // here.
                        String phoneNumber = verifyCode.getPhoneNumber();
                        String countryCode = verifyCode.getCountryCode();
                        Intent intent = new Intent();
                        intent.putExtra("phone_number", verifyCode.getPhoneNumber());
                        intent.putExtra("country_code", verifyCode.getCountryCode());
                        phoneNumberVerificationSendingActivity.setResult(-1, intent);
                        phoneNumberVerificationSendingActivity.finish();
                        PhoneNumberVerificationSendingActivity.verifiedCallback.invoke(new VerificationEvent.Completed(countryCode, phoneNumber));
                    }
                } else {
                    // On failure the server message is shown and the progress is hidden, with view
                    // checked again before each use.
                    PhoneNumberVerificationSendingActivity phoneNumberVerificationSendingActivity2 = presenter.view;
                    if (phoneNumberVerificationSendingActivity2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    phoneNumberVerificationSendingActivity2.showMessage(baseModelV2.getMessage());
                    PhoneNumberVerificationSendingActivity phoneNumberVerificationSendingActivity3 = presenter.view;
                    if (phoneNumberVerificationSendingActivity3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("view");
                        throw null;
                    }
                    phoneNumberVerificationSendingActivity3.hideProgress();
                }
                return Unit.INSTANCE;
            case 1:
                ProfileSearchViewModel profileSearchViewModel = (ProfileSearchViewModel) obj2;
                ProfileSearch.MetaParent metaParent = (ProfileSearch.MetaParent) obj;
                // A null or invalid response falls to onLoadFailed(true) below.
                if (metaParent != null && !ResponseUtils.isInvalid(metaParent)) {
                    if (ResponseUtils.isSuccessful(metaParent)) {
                        // The ad is set with setValue, which LiveData allows only on the main
                        // thread. Fields sent with postValue reach observers later, so observers
                        // can see the ad, tips and tags before the sort orders or placeholders.
                        MutableLiveData valueChannel = (MutableLiveData) profileSearchViewModel.thirdPartyAd.getValue();
                        ProfileSearch.Meta meta = (ProfileSearch.Meta) metaParent.getData();
                        if (meta != null) {
                            thirdPartyAdResponse = meta.getThirdPartyAd();
                        }
                        valueChannel.setValue(thirdPartyAdResponse);
                        ProfileSearch.Meta meta2 = (ProfileSearch.Meta) metaParent.getData();
                        if (meta2 != null) {
                            profileSearchViewModel.trialDialog = meta2.getTrialDialog();
                            Iterable sortOrders = meta2.getSortOrders();
                            // Null sort orders become an empty list, so args is cleared and an
                            // empty list is posted.
                            if (sortOrders == null) {
                                sortOrders = new ArrayList<>();
                            }
                            // args is rebuilt as a map from each sort type's name to its id. For
                            // example, [(Newest, 1), (Near, 2)] gives {Newest=1, Near=2}, and a
                            // repeated name keeps its last id.
                            HashMap<String, String> hashMap = profileSearchViewModel.args;
                            hashMap.clear();
                            for (ProfileSearch.SortType sortType : (Iterable<ProfileSearch.SortType>) sortOrders) {
                                hashMap.put(sortType.getName(), sortType.getId());
                            }
                            ((MutableLiveData) profileSearchViewModel.sortOrders.getValue()).postValue(sortOrders);
                            List<String> searchTips = meta2.getSearchTips();
                            // Tips, tags, placeholder and result placeholder change only when
                            // non-null, so earlier values survive a missing field; the sort
                            // description is posted even when it is null.
                            if (searchTips != null) {
                                ((MutableLiveData) profileSearchViewModel.searchTips.getValue()).setValue(searchTips);
                            }
                            List<ProfileSearch.PopularTag> popularTags = meta2.getPopularTags();
                            if (popularTags != null) {
                                ((MutableLiveData) profileSearchViewModel.popularTags.getValue()).setValue(popularTags);
                            }
                            ((MutableLiveData) profileSearchViewModel.sortDescription.getValue()).postValue(meta2.getSortDescription());
                            String placeholder = meta2.getPlaceholder();
                            if (placeholder != null) {
                                ((MutableLiveData) profileSearchViewModel.placeholder.getValue()).postValue(placeholder);
                            }
                            String resultPlaceholder = meta2.getResultPlaceholder();
                            if (resultPlaceholder != null) {
                                ((MutableLiveData) profileSearchViewModel.resultPlaceholder.getValue()).postValue(resultPlaceholder);
                            }
                            unit = Unit.INSTANCE;
                        } else {
                            unit = Unit.INSTANCE;
                        }
                    } else {
                        // For an unsuccessful response, a non-blank message is posted to
                        // errorMessage and makes the error visible; a null or blank message calls
                        // onLoadFailed(true) instead.
                        String message3 = metaParent.getMessage();
                        if (message3 == null || StringExtensions.isBlank(message3)) {
                            profileSearchViewModel.onLoadFailed(true);
                        } else {
                            String message4 = metaParent.getMessage();
                            message4.getClass();
                            ((MutableLiveData) profileSearchViewModel.errorMessage.getValue()).postValue(message4);
                            ((MutableLiveData) profileSearchViewModel.errorVisible.getValue()).postValue(Boolean.TRUE);
                        }
                        unit = Unit.INSTANCE;
                    }
                    return unit;
                }
                profileSearchViewModel.onLoadFailed(true);
                return Unit.INSTANCE;
            default:
                VoiceChatActivity voiceChatActivity = (VoiceChatActivity) obj2;
                String str = (String) obj;
                VoiceChatBinding binding = voiceChatActivity.binding;
                // binding is lateinit. When it is set, the loading overlay becomes visible (0 is
                // View.VISIBLE) and a confirm dialog built from the string is shown, with a
                // DialogCancelListener for the activity.
                if (binding != null) {
                    binding.loadingOverlay.setVisibility(0);
                    ((Alerts.Holder) null).instance.createConfirmDialog(voiceChatActivity, str).setOnCancelListener(new DialogCancelListener(voiceChatActivity)).create().show();
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
