package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one dot per adapter item along the bottom of the list and fills the current position in a
 * different colour.
 */
public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
  /**
   * Read once, when the class loads. At density 2: radius 7 px, diameter 14, spacing 8, bottom
   * margin 16.
   */
  public static final float DENSITY = Resources.getSystem().getDisplayMetrics().density;

  public final float radius;
  public final int bottomMargin;

  public final Paint paint;
  public int currentPosition;
  public final int SELECTED_COLOR = Color.parseColor("#448aff");
  public final int UNSELECTED_COLOR = Color.parseColor("#eeeeee");

  public final float diameter;
  public final float spacing;

  public PageIndicatorDecoration() {
    radius = (float) (3.5 * DENSITY);
    bottomMargin = (int) (DENSITY * 8);
    currentPosition = 0;
    diameter = radius * 2;
    spacing = DENSITY * 4;

    paint = new Paint();
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setAntiAlias(true);
  }

  @Override
  public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);

    // push each item up by the height of the indicator so we can draw it there
    outRect.bottom = (int) (bottomMargin + radius);
  }

  @Override
  public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
    super.onDrawOver(c, parent, state);

    if (parent.getAdapter() == null) {
      return;
    }

    // centering the indicators
    final int itemCount = parent.getAdapter().getItemCount();
    float totalLength = this.diameter * itemCount;
    // itemCount items have itemCount - 1 gaps. The max stops an empty adapter from producing a
    // negative width.
    float paddingBetweenItems = Math.max(0, itemCount - 1) * spacing;
    float indicatorTotalWidth = totalLength + paddingBetweenItems;
    // Example at density 2 with 5 items and width 1080: 5*14 + 4*8 = 102, so the row starts at x =
    // 489.
    float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

    // place the indicators along the bottom edge
    float indicatorPosY = parent.getHeight() - radius;

    // The unselected dots are drawn first so the selected dot paints over one of them.
    paint.setColor(UNSELECTED_COLOR);

    // draw the unselected indicators
    float start = indicatorStartX;
    for (int i = 0; i < itemCount; i++) {
      c.drawCircle(start + radius, indicatorPosY, radius, paint);
      start += diameter + spacing;
    }

    // draw the selected indicator
    LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
    // With no visible item, only the unselected dots are drawn. currentPosition keeps its
    // last value while no item is completely visible (mid-scroll).
    if (layoutManager.findFirstVisibleItemPosition() != RecyclerView.NO_POSITION) {
      currentPosition = layoutManager.findFirstCompletelyVisibleItemPosition() != RecyclerView.NO_POSITION ? layoutManager.findFirstCompletelyVisibleItemPosition() : currentPosition;
      paint.setColor(SELECTED_COLOR);
      c.drawCircle(
          (diameter + spacing) * currentPosition + indicatorStartX + radius, indicatorPosY, radius, paint);
    }
  }
}
