package unnamed;

import com.norlanor.presenter.loginhome.LoginHomeActivity;

/** ClickRouter's kind 0, which nothing in the app creates. Kept out of the build. */
final class ClickRouterParts {
    static void onClick(Object target) {
        ((LoginHomeActivity) target).getBottomSheetDialog().hide();
    }
}
