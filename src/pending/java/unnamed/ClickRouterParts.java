package unnamed;


import com.norlanor.presenter.loginhome.LoginHomeActivity;

/** ClickRouter's kind 0 (login home's sheet closer), which nothing in the app creates. */
final class ClickRouterParts {
    static void onClick(Object target, int kind) {
        switch (kind) {
            case 0:
                ((LoginHomeActivity) target).getBottomSheetDialog().hide();
                break;
        }
    }
}
