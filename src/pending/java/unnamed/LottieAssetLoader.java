/*
 * Loads a Lottie composition from an app asset synchronously, packaged as a Callable so it can be
 * handed to an executor.
 */
package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class LottieAssetLoader implements Callable {
    public final LottieAnimationView view;

    public final String assetName;

    public LottieAssetLoader(LottieAnimationView lottieAnimationView, String str) {
        this.view = lottieAnimationView;
        assetName = str;
    }

    @Override
    public final Object call() {
        LottieAnimationView lottieAnimationView = this.view;
        boolean cacheComposition = lottieAnimationView.j;
        String str = this.assetName;
        // When the view's j flag is set, the cache key is "asset_" plus the name, so "intro.json"
        // becomes "asset_intro.json"; otherwise the key passed is null.
        if (cacheComposition) {
            Context context = lottieAnimationView.getContext();
            HashMap hashMap = LottieCompositionCache.cache;
            StringBuilder sb = new StringBuilder("asset_");
            sb.append(str);
            return LottieCompositionCache.fromAssetSync(context, str, sb.toString());
        }
        return LottieCompositionCache.fromAssetSync(lottieAnimationView.getContext(), str, null);
    }
}
