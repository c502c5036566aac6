/*
 * Serves as a Kotlin one-argument callback for four kinds of result, chosen by the type code given
 * at construction; target holds the object to update. Type 0 handles a chat list load error, and
 * type 1 applies a country code response to the phone verification screen. Type 2 rebuilds a
 * cached text layout with the host's current text, and any other type delegates to an ad list
 * helper. Cases 0 and 1 return Unit, case 2 returns whether a layout was added, and the default
 * returns the helper's result.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.norlanor.dorvalia.data.entity.BaseModelV2;
import com.norlanor.dorvalia.data.entity.user.CountryCodes;
import com.norlanor.dorvalia.data.entity.user.CountryInfo;
import com.norlanor.presenter.chat_list.ChatListActivity;
import com.norlanor.presenter.phone_verification.send.PhoneNumberVerificationSendingActivity;
import com.tnkfactory.ad.basic.TnkEmbedAdList;
import com.tnkfactory.ad.off.data.AdListVo;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class ResponseHandler implements Function1 {
    /**
     * Picks the case in invoke. Target and argument are cast to the types that case expects, so a
     * mismatch fails with ClassCastException.
     */
    public final int type;
    public final Object target;

    public ResponseHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        CachedLayoutResult cachedLayoutResult = null;
        Object obj2 = this.target;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ChatListActivity activity = (ChatListActivity) obj2;
                // The error is not inspected: any failure hides the loading indicator and shows
                // the adapter's empty state with an empty list.
                Throwable it = (Throwable) obj;
                int i2 = ChatListActivity.REQUEST_CODE;
                activity.hideLoading();
                ((ChatRoomListAdapter) activity.adapterLazy.getValue()).showEmpty(EmptyList.INSTANCE);
                return unit;
            case 1:
                ViewRef viewRef = (ViewRef) obj2;
                BaseModelV2 baseModelV2 = (BaseModelV2) obj;
                // A failed response, or one without data, shows the response message on the
                // screen. Both checks come before the data is cast to CountryCodes.
                if (!baseModelV2.isResponseSuccessful() || baseModelV2.getData() == null) {
                    PhoneNumberVerificationSendingActivity phoneNumberVerificationSendingActivity = viewRef.view;
                    if (phoneNumberVerificationSendingActivity != null) {
                        phoneNumberVerificationSendingActivity.showError(baseModelV2.getMessage());
                    } else {
                        LimitedExpiredPair3.throwUninitialized("view");
                        throw null;
                    }
                } else {
                    PhoneNumberVerificationSendingActivity phoneNumberVerificationSendingActivity2 = viewRef.view;
                    if (phoneNumberVerificationSendingActivity2 == null) {
                        LimitedExpiredPair3.throwUninitialized("view");
                        throw null;
                    }
                    CountryCodes countryCodes = (CountryCodes) baseModelV2.getData();
                    ActivityPhoneVerificationSendingBinding activityPhoneVerificationSendingBinding = phoneNumberVerificationSendingActivity2.binding;
                    if (activityPhoneVerificationSendingBinding != null) {
                        // The default index picks the preset country. With defaultIndex 2, the
                        // third entry's code fills the code text and its icon is loaded into the
                        // flag image. An index outside the list throws IndexOutOfBoundsException.
                        activityPhoneVerificationSendingBinding.codeText.setText(((CountryInfo) countryCodes.getCountryCodes().get(countryCodes.getDefaultIndex())).getCode());
                        String icon = ((CountryInfo) countryCodes.getCountryCodes().get(countryCodes.getDefaultIndex())).getIcon();
                        ActivityPhoneVerificationSendingBinding activityPhoneVerificationSendingBinding2 = phoneNumberVerificationSendingActivity2.binding;
                        if (activityPhoneVerificationSendingBinding2 != null) {
                            ImageLoader.load(phoneNumberVerificationSendingActivity2, icon, activityPhoneVerificationSendingBinding2.flagImage, null);
                            List<CountryInfo> countryCodes2 = countryCodes.getCountryCodes();
                            AlertDialog.Builder builder = new AlertDialog.Builder(phoneNumberVerificationSendingActivity2);
                            // Capacity is the list's size when it is a Collection, else 10. Names
                            // keep the order of the codes, so a dialog position maps to the same
                            // entry of the list passed to the listener.
                            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(countryCodes2, 10));
                            for (CountryInfo countryInfo : countryCodes2) {
                                arrayList2.add(countryInfo.getName());
                            }
                            // This configures the builder and stores it on the activity, but
                            // neither creates nor shows the dialog.
                            phoneNumberVerificationSendingActivity2.countryDialog = builder.setItems((CharSequence[]) arrayList2.toArray(new String[0]), new CountrySelectListener(phoneNumberVerificationSendingActivity2, countryCodes2));
                        } else {
                            LimitedExpiredPair3.throwUninitialized("binding");
                            throw null;
                        }
                    } else {
                        LimitedExpiredPair3.throwUninitialized("binding");
                        throw null;
                    }
                }
                return unit;
            case 2:
                ScreenHost host = (ScreenHost) obj2;
                List arrayList = (List) obj;
                // Without a cached layout nothing is added and false is returned.
                CachedLayoutResult cachedLayoutResult2 = host.getState().cachedLayout;
                if (cachedLayoutResult2 != null) {
                    LayoutRequest oldRequest = cachedLayoutResult2.request;
                    // The new request keeps every field of the old one except the text, which
                    // becomes a copy of the host's current text value. The extra data and
                    // timestamp are carried over unchanged.
                    LayoutRequest request = new LayoutRequest(oldRequest.id, TextRangeValue.copy(host.textValue, Color2.defaultValue, 0L, null, null, 0L, null, 0, 0L, 16777214), oldRequest.width, oldRequest.height, oldRequest.x, oldRequest.y, oldRequest.padding, oldRequest.margin, oldRequest.gravity, oldRequest.flags);
                    long timestamp = cachedLayoutResult2.timestamp;
                    cachedLayoutResult = new CachedLayoutResult(request, cachedLayoutResult2.extra, timestamp);
                    arrayList.add(cachedLayoutResult);
                }
                return Boolean.valueOf(cachedLayoutResult != null);
            default:
                // Any other type passes the target and the ad list data to the ad list's static
                // helper and returns its result.
                return TnkEmbedAdList.a((TnkEmbedAdList) obj2, (AdListVo) obj);
        }
    }
}
