/*
 * Returns a value chosen by the branch number: branch 0 builds a scope from a type parameter's
 * name and its owner's upper bounds, branch 1 finds the activity behind a ChoiceEmptyView's
 * context, and any other branch asks a ValueProvider to compute.
 */
package unnamed;

import android.content.Context;

import com.norlanor.presenter.choice.view.other.ChoiceEmptyView;
import kotlin.jvm.functions.Function0;

public final class BranchedFunction implements Function0 {
    public final int branch;
    public final Object source;

    public BranchedFunction(Object source, int branch) {
        this.branch = branch;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int i = this.branch;
        Object obj = this.source;
        // branch selects both the type source is cast to and the result, so a mismatched source
        // throws ClassCastException.
        switch (i) {
            case 0:
                TypeParameterRef ref = (TypeParameterRef) obj;
                return ScopeWrapper.Companion.create("Scope for type parameter " + ref.name.asString(), ref.owner.getUpperBounds());
            case 1:
                ChoiceEmptyView choiceEmptyView = (ChoiceEmptyView) obj;
                Context context = choiceEmptyView.getContext();
                // Calling getClass throws NullPointerException when getContext returned null,
                // before requireActivity runs.
                context.getClass();
                // Any activity that is not a BaseActivity4 fails this cast with
                // ClassCastException.
                BaseActivity4 activity = (BaseActivity4) UrlUtils.requireActivity(context);
                return activity;
            // Every branch besides 0 and 1 lands here.
            default:
                return ((ValueProvider) obj).compute();
        }
    }
}
