/*
 * ImageButton that keeps, apart from its actual visibility, the visibility last set through the
 * public setter. Internal callers can change what is shown without changing that recorded value.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VisibilityImageButton extends ImageButton {
    public int userSetVisibility;
    public VisibilityImageButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    public VisibilityImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Seeds the recorded value with whatever visibility the XML attributes and style produced.
        userSetVisibility = getVisibility();
    }
    /**
     * Always applies the visibility to the view. It updates userSetVisibility only when userSet is
     * true, so a call with false leaves getUserSetVisibility unchanged.
     */
    public final void setVisibilityInternal(int visibility, boolean userSet) {
        super.setVisibility(visibility);
        if (userSet) userSetVisibility = visibility;
    }
    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }
    public final int getUserSetVisibility() {
        return userSetVisibility;
    }
}
