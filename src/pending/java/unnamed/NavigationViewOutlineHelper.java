/*
 * Clips a NavigationView to its shape path. An outline provider supplies the path, and updateClip
 * switches between outline clipping and the compat mode chosen by forceCompatClipping.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.navigation.NavigationView;

public final class NavigationViewOutlineHelper extends ShapeableDelegate {

	public NavigationViewOutlineHelper(NavigationView navigationView) {
		setupOutline(navigationView);
	}

	@Override
	public final void updateClip(NavigationView view) {
		// Outline clipping is on only when compat clipping is off. The matching call then either
		// redraws the view or makes it rebuild its outline.
		view.setClipToOutline(!forceCompatClipping);
		if (forceCompatClipping) {
			view.invalidate();
		} else {
			view.invalidateOutline();
		}
	}

	@Override
	public final boolean isClipped() {
		return forceCompatClipping;
	}

	private void setupOutline(View view) {
		view.setOutlineProvider(new ViewOutlineProvider() {

			// 도형 경로가 있으면 그 경로를 외곽선으로 사용함
			@Override
			public final void getOutline(View view, Outline outline) {
				Path outlinePath = NavigationViewOutlineHelper.this.shapePath;
				if (!outlinePath.isEmpty()) {
					outline.setPath(outlinePath);
				}
			}
		});
	}
}
