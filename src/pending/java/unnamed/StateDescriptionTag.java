/*
 * Reads and writes the CharSequence state description of a View through the API 30 helpers,
 * registered under the tag_state_description id. shouldUpdate reports a change only when
 * TextUtils.equals says the texts differ, so two nulls count as equal.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.DorvaLia.R;

public final class StateDescriptionTag extends ViewCompatHelper.TagAccessor {

    public StateDescriptionTag() {
        super(R.id.tag_state_description, CharSequence.class, 64, 30);
    }

    @Override
    public final Object getValue(View view) {

        return ViewCompatHelper.Api30Impl.getStateDescription(view);
    }

    @Override
    public final void setValue(View view, Object obj) {

        ViewCompatHelper.Api30Impl.setStateDescription(view, (CharSequence) obj);
    }

    @Override
    public final boolean shouldUpdate(Object obj, Object obj2) {
        return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
    }
}
