/*
 * Handles the result of a benefits request for a BenefitsReceivedActivity and updates that
 * activity's list screen. It first dismisses the activity's dialog. On failure it shows the
 * empty-state view. On success it parses the result's JSON text into BenefitItem objects, stores
 * them in the activity's item list, hands that list to the adapter and switches between the list
 * and the empty-state view. An activity property that is still null ends the call with Kotlin's
 * uninitialized-property exception, and any parse error falls back to the same display used for
 * failure.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.mitetix.nstation.ui.activity.BenefitsReceivedActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class BenefitsLoadCallback implements ParticipationListener {
    public final BenefitsReceivedActivity activity;

    public BenefitsLoadCallback(BenefitsReceivedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object resultCodes, boolean isSuccess) {
        int unused = BenefitsReceivedActivity.REWARD_TYPE_ALL;
        // A null result fails here with NullPointerException, before the dialog is touched.
        resultCodes.getClass();
        BenefitsReceivedActivity activity = this.activity;
        Dialog dialog = activity.dialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        // The dialog is closed before branching, so it goes away on success and failure alike.
        dialog.dismiss();
        if (!isSuccess) {
            resultCodes.toString();
            View tvNoReceiveBenefits = activity.tvNoReceiveBenefits;
            if (tvNoReceiveBenefits == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoReceiveBenefits");
                throw null;
            }
            tvNoReceiveBenefits.setVisibility(View.VISIBLE);
            View rvList = activity.rvList;
            if (rvList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvList");
                throw null;
            }
            rvList.setVisibility(View.GONE);
            return;
        }
        // A fresh list replaces earlier items, so a repeated callback does not append to old
        // results.
        activity.setItems(new ArrayList<>());
        try {
            JSONArray rewards = new JSONObject(resultCodes.toString()).optJSONArray("reward");
            // A missing reward array is treated as an empty one.
            if (rewards == null) {
                rewards = new JSONArray();
            }
            int length = rewards.length();
            for (int i = 0; i < length; i++) {
                // An entry that is not a JSON object throws here and jumps to the catch, which
                // shows the empty state even if earlier entries were already added.
                JSONObject element = rewards.getJSONObject(i);
                BenefitItem item = new BenefitItem();
                // Missing fields take defaults: an entry with only a name gets campId -1,
                // rewardPrice 0.0, bm -1 and empty strings for mark and date.
                item.campId = element.optInt("campid", -1);
                item.name = element.optString("name", "");
                item.rewardPrice = element.optDouble("rewardprice", 0.0);
                item.rewardMark = element.optString("rewardmark", "");
                item.rewardDate = element.optString("rewarddate", "");
                item.bm = element.optInt("bm", -1);
                ArrayList list = activity.getItems();
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                    throw null;
                }
                list.add(item);
            }
            BenefitsHistoryAdapter adapter = activity.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            ArrayList list = activity.getItems();
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            }
            // The adapter receives the same list instance the activity holds, not a copy.
            adapter.items = list;
            adapter.notifyDataSetChanged();
            View tvNoReceiveBenefits = activity.tvNoReceiveBenefits;
            if (tvNoReceiveBenefits == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoReceiveBenefits");
                throw null;
            }
            // Exactly one of the two views ends up visible: a reward array with zero entries shows
            // the empty-state text and hides the list.
            tvNoReceiveBenefits.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            View rvList = activity.rvList;
            if (rvList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvList");
                throw null;
            }
            rvList.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            // Errors are only printed; the user sees the same empty state as on a failed request.
            e.printStackTrace();
            View tvNoReceiveBenefits = activity.tvNoReceiveBenefits;
            if (tvNoReceiveBenefits == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tvNoReceiveBenefits");
                throw null;
            }
            tvNoReceiveBenefits.setVisibility(View.VISIBLE);
            View rvList = activity.rvList;
            if (rvList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvList");
                throw null;
            }
            rvList.setVisibility(View.GONE);
        }
    }
}
