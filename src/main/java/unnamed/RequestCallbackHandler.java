/*
 * Handles the outcome of a request, choosing its behaviour by kind. Kind 1 treats target as an
 * NStationFragment: on success it turns the JSON reply into four item lists, an adapter update and
 * a total-price label, and on failure it shows an error panel with a retry button. Any other kind
 * treats target as a RequestActivity and reports an inquiry result. Both paths close a dialog that
 * was open while the request ran.
 */
package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.DorvaLia.R;
import com.mitetix.nstation.ui.activity.RequestActivity;
import com.mitetix.nstation.model.CampInfo;
import com.mitetix.nstation.ui.control.ChipButtons;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestCallbackHandler implements ParticipationListener {
    /**
     * Chooses the branch in onResult: 1 for the fragment listing, and any other value for the
     * request activity.
     */
    public final int kind;
    /**
     * The object the callback updates; its type must match kind, or the cast in onResult throws
     * ClassCastException.
     */
    public final Object target;

    public RequestCallbackHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // invoke (a player listener) and execute (an event count) were other lambdas merged in by the
    // shrinker; nothing here creates them: RequestCallbackHandlerParts.java keeps them.

    @Override
    public void onResult(final Object result, boolean isSuccess) {
        final int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 1:
                NStationFragment this$0 = (NStationFragment) obj;
                if (isSuccess) {
                    View view = this$0.llErrorRefresh;
                    if (view == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("llErrorRefresh");
                        throw null;
                    }
                    // 8 is View.GONE: a successful reply hides the error panel left by an earlier
                    // failure.
                    view.setVisibility(8);
                    // Fresh lists on every success, so entries from a previous load never carry
                    // over; the adapter receives these new list objects below.
                    this$0.items = new ArrayList<>();
                    this$0.recentItems = new ArrayList<>();
                    this$0.pendingItems = new ArrayList<>();
                    this$0.completedItems = new ArrayList<>();
                    // Running sum of price over every kept entry from both arrays, plus the unit
                    // of the first kept entry; both feed the total label.
                    double tempCoins = 0.0;
                    String unit = null;
                    try {
                        // A result that is not a JSONObject fails this cast and lands in the
                        // catch, leaving all four lists empty, the sum at 0 and unit null.
                        JSONObject jsonResponse = (JSONObject) result;
                        JSONArray jsonCampaignList = jsonResponse.optJSONArray("camp");
                        // Missing keys fall back to -1, or to the string "null" for notice
                        // contents, and these defaults are stored as they are.
                        int mAdType = jsonResponse.optInt("adtype", -1);
                        int mRewardType = jsonResponse.optInt("rewardtype", -1);
                        int mPriceDecimal = jsonResponse.optInt("pricedecimal", -1);
                        String noticeContents = jsonResponse.optString("noticecontents", "null");
                        // Both values are stored before any entry is parsed, so the price decimal
                        // read back at the label step comes from this reply.
                        SharedPreferences.Editor editor = this$0.getSp().edit();
                        editor.putInt("PREFER_PRICE_DECIMAL", mPriceDecimal).apply();
                        editor.putString("PREFER_NOTICE_CONTENTS", noticeContents).apply();
                        if (jsonCampaignList != null && jsonCampaignList.length() > 0) {
                            int length = jsonCampaignList.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject JSONCampaign = jsonCampaignList.getJSONObject(index);
                                // Excluded entries add nothing to the lists, the sum or the unit.
                                if (!this$0.isCampaignExcluded(JSONCampaign)) {
                                    NStationManager benefitProvider = this$0.cp;
                                    // Throws if cp was never set, even though parseCampaign is
                                    // called statically.
                                    if (benefitProvider == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cp");
                                        throw null;
                                    }
                                    CampInfo campaign = NStationManager.parseCampaign(JSONCampaign, mAdType, mRewardType);
                                    // Status 4 sends a camp entry to recentItems; every other
                                    // status goes to items.
                                    if (campaign.status == 4) {
                                        this$0.recentItems.add(campaign);
                                    } else {
                                        this$0.items.add(campaign);
                                    }
                                    tempCoins += campaign.price;
                                    // Only the first kept entry sets the unit; later entries with
                                    // a different unit are still summed into the same total.
                                    if (unit == null) {
                                        unit = campaign.unit;
                                    }
                                }
                            }
                        }
                        // House entries are optional and follow the same rules, but status 4 goes
                        // to completedItems and every other status to pendingItems.
                        if (jsonResponse.has("housemd")) {
                            JSONArray jsonHousemdList = jsonResponse.optJSONArray("housemd");
                            if (jsonHousemdList != null && jsonHousemdList.length() > 0) {
                                int length = jsonHousemdList.length();
                                for (int index = 0; index < length; index++) {
                                    JSONObject JSONHouseMd = jsonHousemdList.getJSONObject(index);
                                    if (!this$0.isCampaignExcluded(JSONHouseMd)) {
                                        NStationManager benefitProvider = this$0.cp;
                                        if (benefitProvider == null) {
                                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("cp");
                                            throw null;
                                        }
                                        CampInfo houseMd = NStationManager.parseCampaign(JSONHouseMd, mAdType, mRewardType);
                                        if (houseMd.status == 4) {
                                            this$0.completedItems.add(houseMd);
                                        } else {
                                            this$0.pendingItems.add(houseMd);
                                        }
                                        tempCoins += houseMd.price;
                                        if (unit == null) {
                                            unit = houseMd.unit;
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception exception) {
                        // Entries read before the failure are kept.
                    }
                    this$0.items.size();
                    this$0.recentItems.size();
                    // Active entries (items, pending) are shown when present, and the status-4
                    // lists only when there are no active entries. For example, items 0, pending
                    // 0, recent 2 takes the second branch, while items 1, recent 1 falls to the
                    // last branch and still shows items and pending.
                    if ((this$0.items.size() > 0 || this$0.pendingItems.size() > 0) && (this$0.recentItems.size() == 0) && (this$0.completedItems.size() == 0)) {
                        ItemPresenterHost adapter = this$0.adapter;
                        ArrayList arrayListItems = this$0.items;
                        ArrayList arrayListPendingItems = this$0.pendingItems;
                        ChipButtons chipButtons = this$0.chipButtons;
                        if (chipButtons == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chipButtons");
                            throw null;
                        }
                        ChipType chipButtonType = chipButtons.getChipButtonType();
                        String sortText = this$0.tvSort;
                        adapter.setItems(arrayListItems, arrayListPendingItems, chipButtonType, sortText);
                    } else if ((this$0.items.size() == 0) && (this$0.pendingItems.size() == 0) && (this$0.recentItems.size() > 0 || this$0.completedItems.size() > 0)) {
                        ItemPresenterHost adapter = this$0.adapter;
                        ArrayList arrayListItems = this$0.recentItems;
                        ArrayList arrayListPendingItems = this$0.completedItems;
                        ChipButtons chipButtons = this$0.chipButtons;
                        if (chipButtons == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chipButtons");
                            throw null;
                        }
                        ChipType chipButtonType = chipButtons.getChipButtonType();
                        String sortText = this$0.tvSort;
                        adapter.setItems(arrayListItems, arrayListPendingItems, chipButtonType, sortText);
                    } else {
                        // Covers both the all-empty reply and the mixed case; each shows the
                        // active lists.
                        ItemPresenterHost adapter = this$0.adapter;
                        ArrayList arrayListItems = this$0.items;
                        ArrayList arrayListPendingItems = this$0.pendingItems;
                        ChipButtons chipButtons = this$0.chipButtons;
                        if (chipButtons == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("chipButtons");
                            throw null;
                        }
                        ChipType chipButtonType = chipButtons.getChipButtonType();
                        String sortText = this$0.tvSort;
                        adapter.setItems(arrayListItems, arrayListPendingItems, chipButtonType, sortText);
                    }
                    // Reads back the decimal stored above (-1 if the reply lacked it) to format
                    // the summed price.
                    String priceText = PriceFormatter.format(this$0.getSp().getInt("PREFER_PRICE_DECIMAL", -1), tempCoins);
                    // benefitsDisplayType 0 writes the total to tvPitValue; any other value writes
                    // it to tvCoinsValue.
                    if (this$0.benefitsDisplayType == 0) {
                        TextView textView = this$0.tvPitValue;
                        Locale locale = Locale.KOREA;
                        // Joins price and unit with one space: "150" and "P" give "150 P", and a
                        // null unit prints as "null".
                        String strFormat = String.format(locale, "%s %s", Arrays.copyOf(new Object[]{priceText, unit}, 2));
                        textView.setText(strFormat);
                    } else {
                        TextView textView = this$0.tvCoinsValue;
                        Locale locale = Locale.KOREA;
                        String strFormat = String.format(locale, "%s %s", Arrays.copyOf(new Object[]{priceText, unit}, 2));
                        textView.setText(strFormat);
                    }
                    // The progress dialog closes only after the lists and the label are in place.
                    Dialog dialog = this$0.progressDialog;
                    dialog.dismiss();
                    return;
                }
                result.toString();
                // On failure: close the dialog, show the error panel (0 is View.VISIBLE) and wire
                // up the retry button.
                Dialog progressDialog = this$0.progressDialog;
                progressDialog.dismiss();
                View errorLayout = this$0.llErrorRefresh;
                if (errorLayout == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("llErrorRefresh");
                    throw null;
                }
                errorLayout.setVisibility(0);
                View rewardButton = this$0.tvRetry;
                if (rewardButton == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvRewardButton");
                    throw null;
                }
                // A new listener is attached on each failure, replacing the previous one.
                rewardButton.setOnClickListener(new RetryClickListener(this$0, 0));
                TextView errorCodeText = this$0.tvErrorCode;
                if (errorCodeText == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("tvErrorCode");
                    throw null;
                }
                CharSequence errorText;
                // Case-sensitive check. An exception message keeps only the text before its first
                // colon, so "java.net.SocketTimeoutException: timeout" shows
                // "java.net.SocketTimeoutException"; any other result, such as 500, shows "Error
                // Code : 500".
                if (kotlin.text.StringsKt.contains(result.toString(), "Exception:", false)) {
                    List parts = kotlin.text.StringsKt.split(result.toString(), new String[]{":"}, false, 0);
                    errorText = (CharSequence) parts.get(0);
                } else {
                    errorText = "Error Code : " + result;
                }
                errorCodeText.setText(errorText);
                return;
            default:
                // Activity branch: its dialog is dismissed first, whatever the outcome.
                RequestActivity activity = (RequestActivity) obj;
                Dialog requestDialog = activity.getDialog();
                requestDialog.dismiss();
                if (isSuccess) {
                    try {
                        result.toString();
                        // The notice cannot be cancelled, so the user must press confirm, which
                        // runs InquiryDoneClickListener.
                        new AlertDialog.Builder(activity).setTitle(R.string.ns_notice).setMessage(R.string.ns_inquiry_done).setPositiveButton(R.string.ns_confirm, new InquiryDoneClickListener(activity)).setCancelable(false).show();
                        return;
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        return;
                    }
                }
                // A case-sensitive match on "Timeout" shows a long toast (1 is Toast.LENGTH_LONG);
                // any other failure only closes the dialog.
                if (kotlin.text.StringsKt.contains(result.toString(), "Timeout", false)) {
                    Toast.makeText(activity, R.string.ns_work_time_exceeded, 1).show();
                    return;
                }
                return;
        }
    }
}
