package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * DeferredViewTask's kind 0: material's carousel update posted by its layout-change listener (CarouselLayoutListener,
 * a copy of the library's internals), merged into the search screen's task by the shrinker; nothing in the app
 * creates it, so it stays out of the build.
 */
final class DeferredViewTaskParts {
    static void run(Object target) {
        ((CarouselLayoutManager) target).k1();
    }
}
