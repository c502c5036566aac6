/*
 * Shows and starts the recording indicator when the observed Boolean is true, and hides and stops
 * it when false.
 */
package unnamed;

public final class VisibilityObserver implements ValueObserver {
    public final VoiceMsgRecordFragment owner;

    public VisibilityObserver(VoiceMsgRecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        boolean booleanValue = (Boolean) obj;
        VoiceMsgRecordFragment fragment = this.owner;
        ProfileBinding profileBinding = fragment.binding;
        // true uses VISIBLE (0); false uses INVISIBLE (4), which keeps the indicator's layout
        // space.
        if (booleanValue) {
            // A null binding throws through NullChecks, so changes must only arrive while the
            // fragment's binding is set.
            if (profileBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            profileBinding.recordingIndicator.setVisibility(0);
            // The binding field is read and checked again before each use.
            ProfileBinding profileBinding2 = fragment.binding;
            if (profileBinding2 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            profileBinding2.recordingIndicator.start();
            return;
        }
        if (profileBinding == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        profileBinding.recordingIndicator.setVisibility(4);
        ProfileBinding profileBinding2 = fragment.binding;
        if (profileBinding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        profileBinding2.recordingIndicator.stop();
    }
}
