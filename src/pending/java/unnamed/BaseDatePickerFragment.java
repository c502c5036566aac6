package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.f$a;

import java.util.LinkedHashSet;

public abstract class BaseDatePickerFragment<S> extends Fragment {
    /**
     * LinkedHashSet keeps listeners in registration order and ignores a listener added twice.
     */
    public final LinkedHashSet<SelectionListener<S>> selectionListeners = new LinkedHashSet<>();
    public void addOnConfirmListener(f$a onConfirmListener) {
        this.selectionListeners.add(onConfirmListener);
    }
}
