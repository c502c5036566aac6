/*
 * Base fragment that collects selection listeners for subclasses to notify. The LinkedHashSet
 * keeps insertion order and drops a listener equal to one already added.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.OnSelectionChangedListener;

import java.util.LinkedHashSet;

public abstract class BaseDatePickerFragment<S> extends Fragment {
    public final LinkedHashSet<OnSelectionChangedListener<S>> selectionListeners = new LinkedHashSet<>();
    public void addOnConfirmListener(OnSelectionChangedListener<S> onConfirmListener) {
        this.selectionListeners.add(onConfirmListener);
    }
}
