/*
 * An observer that shows the fragment's progress view when the value is true. When the value is
 * false it hides the view but keeps its layout space.
 */
package unnamed;

public final class ProgressVisibilityObserver implements ValueObserver {
    public final VoiceMsgRecordFragment fragment;

    public ProgressVisibilityObserver(VoiceMsgRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Boolean visible = (Boolean)value;
        ProfileBinding binding = this.fragment.binding;
        // 0 and 4 are View.VISIBLE and View.INVISIBLE. A null value throws while unboxing.
        binding.progressView.setVisibility((visible.booleanValue() ? 0 : 4));
    }
}
