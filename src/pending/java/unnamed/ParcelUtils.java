/*
 * Holds two helpers. One writes a list's size to a parcel and returns an iterator so the caller
 * can write the items after it. The other updates remembered composition state and then launches
 * an effect.
 */
package unnamed;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

public final class ParcelUtils {
    public static Iterator writeListAndIterate(Parcel parcel, List list) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static void bindComposables(int compositionKey, androidx.compose.runtime.ComposerImpl leftState, BindingEffects.Binding.Observer rightState, androidx.compose.runtime.ComposerImpl effect, BindingEffects.Binding.Effect callback) {
        ComposeHelpers.updateRemembered(rightState, leftState, compositionKey);
        ComposeHelpers.launchEffect(effect, callback);
    }
}
