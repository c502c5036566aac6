/*
 * Reacts to a sort radio option being toggled on SologramMainActivity. While the presenter is
 * loading or refreshing, it sets the second option against the new state and shows a short
 * Snackbar. Otherwise it sets the first option to the opposite state, records the sort state and
 * asks the presenter to apply the sort.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.DorvaLia.R;
import com.google.android.material.snackbar.Snackbar;
import com.norlanor.presenter.sologram.main.SologramMainActivity;

public final class SortCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SologramMainActivity sologramActivity;

    public SortCheckedListener(SologramMainActivity sologramMainActivity) {
        this.sologramActivity = sologramMainActivity;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SologramMainActivity sologramMainActivity = this.sologramActivity;
        int i = SologramMainActivity.DEFAULT_CODE;
        if (sologramMainActivity.getPresenter().isLoading.get() || this.sologramActivity.getPresenter().isRefreshing.get()) {
            ((AppCompatRadioButton) this.sologramActivity.binding.sortOptions.second).setChecked(isChecked ^ true);
            // -1 is Snackbar.LENGTH_SHORT.
            Snackbar.make(this.sologramActivity.binding.rootView, this.sologramActivity.binding.rootView.getResources().getText(R.string.sologram_sort_unavailable_during_load), -1).j();
            return;
        }
        ((AppCompatRadioButton) this.sologramActivity.binding.sortOptions.first).setChecked(isChecked ^ true);
        this.sologramActivity.updateSortState(true);
        this.sologramActivity.getPresenter().applySort(null);
    }
}
