/*
 * End-icon behaviour for a text field used as an exposed dropdown menu. It binds to an
 * AutoCompleteTextView and opens or closes its popup from icon clicks and accessibility events. It
 * animates between the closed and open states with two ValueAnimators. dropdownOpen holds the
 * believed popup state. dropdownTouched and lastTouchTime let a recent event suppress the next
 * toggle, so one gesture does not flip the popup twice. createAnimators must run before the other
 * methods, because it creates the animators and fetches the AccessibilityManager they use.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import com.DorvaLia.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ExposedDropdownEndIconDelegate extends EndIconDelegate {
    public final DropdownClickListener clickListener = new DropdownClickListener(this);
    public AccessibilityManager accessibilityManager;
    public boolean dropdownOpen;
    public boolean dropdownShown;
    public boolean dropdownTouched;
    /**
     * Starting at Long.MAX_VALUE makes the elapsed time in toggleDropdown negative until an event
     * is recorded, which clears any stale dropdownTouched.
     */
    public long lastTouchTime = Long.MAX_VALUE;
    /**
     * Duration of the open animator, with 67 as the fallback passed to MotionUtils.resolveInt.
     */
    public final int animationDurationLong;
    /**
     * Duration of the close animator, with 50 as the fallback.
     */
    public final int animationDurationShort;
    public ValueAnimator openAnimator;
    public AutoCompleteTextView dropdownView;
    public ValueAnimator closeAnimator;
    public final TimeInterpolator easingInterpolator;

    public final TouchExplorationListener touchExplorationListener = new TouchExplorationListener(this);

    public final FocusChangeListener focusListener = new FocusChangeListener(this);

    public ExposedDropdownEndIconDelegate(com.google.android.material.textfield.EndCompoundLayout type) {
        super(type);
        this.easingInterpolator = MotionUtils.resolveInterpolator(type.getContext(), R.attr.motionEasingLinearInterpolator, InterpolationUtils2.LINEAR_INTERPOLATOR);
        this.animationDurationShort = MotionUtils.resolveInt(type.getContext(), R.attr.motionDurationShort3, 50);
        this.animationDurationLong = MotionUtils.resolveInt(type.getContext(), R.attr.motionDurationShort3, 67);
    }

    @Override
    public final void onClickAction() {
        // A field that is editable, with touch exploration on and the icon not focused, dismisses
        // the popup first. The rest of the click is then posted to the dropdown view's queue, so
        // it runs after events already queued.
        if (this.accessibilityManager.isTouchExplorationEnabled() && this.dropdownView.getInputType() != 0 && !this.endIconView.hasFocus()) {
            this.dropdownView.dismissDropDown();
        }
        this.dropdownView.post(new DropdownPostRunnable(this, 0));
    }

    @Override
    public final int getHintRes() {
        return R.string.exposed_dropdown_menu_content_description;
    }

    @Override
    public final int getIconRes() {
        return R.drawable.mtrl_dropdown_arrow;
    }

    @Override
    public final View.OnFocusChangeListener getFocusListener() {
        return this.focusListener;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public final AccessibilityManager.TouchExplorationStateChangeListener getTouchListener() {
        return this.touchExplorationListener;
    }

    @Override
    public final boolean isIconEnabled(int position) {
        return position != 0;
    }

    @Override
    public final boolean isDropdownOpen() {
        return this.dropdownOpen;
    }

    @Override
    public final void setUpEditText(final EditText editText) {
        boolean autoCompleteTextView = editText instanceof AutoCompleteTextView;
        // A plain EditText is reported and leaves dropdownView null. toggleDropdown and tearDown
        // check for that null; onClickAction and the accessibility methods require a bound view.
        if (!autoCompleteTextView) {
            StringBuilder sb = new StringBuilder();
            sb.append("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
            IllegalStateReporter.report(sb.toString());
            return;
        }
        AutoCompleteTextView mAutoCompleteTextView = (AutoCompleteTextView) editText;
        this.dropdownView = mAutoCompleteTextView;
        mAutoCompleteTextView.setOnTouchListener(new DropdownTouchListener(this));
        this.dropdownView.setOnDismissListener(new DropdownDismissListener(this));
        this.dropdownView.setThreshold(0);

        final TextInputLayout mTextInputLayout = this.textInputLayout;
        mTextInputLayout.setErrorIconDrawable(null);

        if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, applied only to a field that cannot be typed
            // into while touch exploration is on.
            this.endIconView.setImportantForAccessibility(2);
        }

        mTextInputLayout.setEndIconVisible(true);
    }

    @Override
    public final void initAccessibilityNode(RectMeasurable nodeInfo) {
        // Input type 0 means the field cannot be typed into, so accessibility services are told it
        // is a Spinner.
        if (this.dropdownView.getInputType() == 0) {
            nodeInfo.setClassName(Spinner.class.getName());
        }
        if (nodeInfo.isShowingHintText()) {
            nodeInfo.setHintText(null);
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        if (!this.accessibilityManager.isEnabled()) {
            return;
        }
        if (this.dropdownView.getInputType() != 0) {
            return;
        }
        // 32768 and 8 are the accessibility-focus and view-focus event types. They call
        // toggleDropdown only when dropdownOpen is true but the popup is not showing, which brings
        // the flag back in line with the popup. Type 1, a click, always calls toggleDropdown.
        boolean z = (event.getEventType() == 32768 || event.getEventType() == 8) && this.dropdownOpen && !this.dropdownView.isPopupShowing();
        if (event.getEventType() == 1 || z) {
            toggleDropdown();
            // The event is marked after the toggle, so the next toggleDropdown call within 300 ms
            // is swallowed once and does not undo this one.
            this.dropdownTouched = true;
            this.lastTouchTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public final void createAnimators() {
        // The open animator runs from 0 to 1 over the long duration and the close animator runs
        // from 1 to 0 over the short one, with the same easing; only the close animator gets the
        // end listener.
        ValueAnimator alphaAnimation = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaAnimation.setInterpolator(this.easingInterpolator);
        alphaAnimation.setDuration(this.animationDurationLong);
        alphaAnimation.addUpdateListener(new DropdownAnimatorUpdate(this));
        this.openAnimator = alphaAnimation;
        ValueAnimator alphaAnimation1 = ValueAnimator.ofFloat(1.0f, 0.0f);
        alphaAnimation1.setInterpolator(this.easingInterpolator);
        alphaAnimation1.setDuration(this.animationDurationShort);
        alphaAnimation1.addUpdateListener(new DropdownAnimatorUpdate(this));
        this.closeAnimator = alphaAnimation1;
        alphaAnimation1.addListener(new DropdownAnimatorListener(this));
        this.accessibilityManager = (AccessibilityManager) this.context.getSystemService("accessibility");
    }

    @Override
    public final void tearDown() {
        // dropdownView is null when setUpEditText never bound an AutoCompleteTextView, and then
        // there are no listeners to remove.
        if (this.dropdownView != null) {
            this.dropdownView.setOnTouchListener(null);
            this.dropdownView.setOnDismissListener(null);
        }
    }

    public final void setDropdownOpen(boolean dropdownOpen2) {
        // Repeated calls with the same value do nothing. Any real change cancels openAnimator and
        // starts closeAnimator.
        if (this.dropdownOpen != dropdownOpen2) {
            this.dropdownOpen = dropdownOpen2;
            this.openAnimator.cancel();
            this.closeAnimator.start();
        }
    }

    public final void toggleDropdown() {
        if (this.dropdownView == null) {
            return;
        }
        // Example: an event recorded at 1000 ms and a toggle at 1200 ms give 200, so the toggle is
        // swallowed once. A toggle at 1400 ms gives 400, which clears the flag, and the popup
        // toggles.
        long uptimeMillis = SystemClock.uptimeMillis() - this.lastTouchTime;
        // A touch that is too old (or in the future) no longer suppresses the toggle
        if (uptimeMillis < 0L || uptimeMillis > 300L) {
            this.dropdownTouched = false;
        }
        if (this.dropdownTouched) {
            this.dropdownTouched = false;
            return;
        }
        // XOR with true negates the flag, so the state flips first and the popup is then shown or
        // dismissed to match it.
        setDropdownOpen((boolean) (this.dropdownOpen ^ true));
        if (this.dropdownOpen) {
            // Opening also moves focus to the field; closing only dismisses the popup.
            this.dropdownView.requestFocus();
            this.dropdownView.showDropDown();
            return;
        }
        this.dropdownView.dismissDropDown();
    }
}
