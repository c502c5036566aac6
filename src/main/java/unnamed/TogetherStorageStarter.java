/*
 * Opens the storage screen for one item when invoked. It builds an explicit Intent from the
 * fragment's context that carries the index, the location and a photo flag set to false, and then
 * starts the activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.norlanor.presenter.together.storage.TogetherStorageActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class TogetherStorageStarter implements Function0 {
    public final TogetherFragment fragment;
    public final int togetherIdx;
    public final String location;

    public TogetherStorageStarter(TogetherFragment fragment, int togetherIdx, String location) {
        this.fragment = fragment;
        this.togetherIdx = togetherIdx;
        this.location = location;
    }

    @Override
    public final Object invoke() {
        // requireContext throws when the fragment is not attached, so invoke must run while it is
        // attached.
        Context context = fragment.requireContext();
        Intent intent = (new Intent(context, TogetherStorageActivity.class))
                .putExtra("EXTRA_TOGETHER_IDX", togetherIdx)
                .putExtra("EXTRA_LOCATION", location)
                .putExtra("EXTRA_REQUIRE_PHOTO", false);
        context.startActivity(intent);
        // Unit is returned to satisfy the Function0 contract.
        return Unit.INSTANCE;
    }
}
