/*
 * Constraint layout that arranges its children on circles around a center view, over a circular
 * shaped background. Adding or removing a child posts a single relayout task on the view's
 * handler, and finishing inflation arranges the children at once. Arrangement groups children by a
 * level tag and writes a circle constraint for each one into a cloned ConstraintSet, which is then
 * applied back to this layout.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.DorvaLia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadialViewGroup extends ConstraintLayout {
    public final ShapedDrawable backgroundDrawable;
    public final RelayoutRunnable relayoutTask;
    public int radius;

    public RadialViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadialViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);

        ShapedDrawable materialShapeDrawable = backgroundDrawable = new ShapedDrawable();
        // A corner size of 0.5 on all four corners rounds the background into a circle or pill,
        // and the fill color -1 is opaque white.
        FractionalCornerSize shapeAppearance_ = new FractionalCornerSize(0.5f);

        ShapeModel shapeAppearanceModel = materialShapeDrawable.state.shapeModel;
        ShapeModel.Builder builder = shapeAppearanceModel.toBuilder();

        builder.topLeftCorner = shapeAppearance_;
        builder.topRightCorner = shapeAppearance_;
        builder.bottomRightCorner = shapeAppearance_;
        builder.bottomLeftCorner = shapeAppearance_;
        backgroundDrawable.setShapeAppearanceModel(builder.build());
        backgroundDrawable.setFillColor(ColorStateList.valueOf(-1));
        setBackground(backgroundDrawable);

        TypedArray a = context.obtainStyledAttributes(attrs, ThemeAttrIds.radialViewGroup, defStyleAttr, 0);
        // The radius comes from the first styled attribute, in pixels, and defaults to 0 when
        // unset.
        radius = a.getDimensionPixelSize(0, 0);

        relayoutTask = new RelayoutRunnable(this);

        a.recycle();
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Constraint entries are keyed by view id, so children without an id get a generated one
        // before arrangement.
        if (child.getId() == -1) {
            child.setId(View.generateViewId());
        }
        // The handler is null while the view is detached, and then no relayout is queued. Removing
        // the task before posting it collapses several adds into one pass.
        Handler handler = getHandler();
        if (handler != null) {
            RelayoutRunnable task = relayoutTask;
            handler.removeCallbacks(task);
            handler.post(task);
        }
    }

    /**
     * Places the children evenly on a circle around the center view, grouped by level;
     * level 2 uses a smaller radius.
     */
    public void arrangeChildren() {
        ConstraintSet set = new ConstraintSet();
        set.clone(this);

        HashMap<Integer, List<View>> groupedViews = new HashMap<>();
        int i = 0;
        while (i < getChildCount()) {
            View child = getChildAt(i);
            // The center view and any child tagged skip keep their own placement.
            if (child.getId() != R.id.circle_center && !"skip".equals(child.getTag())) {

                // Children with no level tag count as level 1, and a tag that is not an Integer
                // makes the cast fail.
                Object t = child.getTag(R.id.material_clock_level);
                if (t == null) {
                    t = 1;
                }
                int level = (int) t;
                if (!groupedViews.containsKey(level)) {
                    groupedViews.put(level, new ArrayList<>());
                }
                List<View> group = groupedViews.get(level);
                group.add(child);
            }
            i += 1;
        }

        for (Map.Entry<Integer, List<View>> keyNdata : groupedViews.entrySet()) {
            List<View> data = keyNdata.getValue();
            int key = keyNdata.getKey();

            int currentRadius = radius;
            if (key == 2) {
                // Level 2 sits on an inner circle; for example, a radius of 150 becomes 99.
                currentRadius = Math.round(currentRadius * 0.66f);
            }
            // Angles restart at 0 for each level and step evenly; for example, four views get 0,
            // 90, 180 and 270 degrees.
            float currentAngle = 0.0f;
            for (View child : data) {

                int childId = child.getId();
                HashMap<Integer, ConstraintSet.Constraint> constraint = set.mConstraints;
                // Children missing from the cloned set get a fresh constraint entry before their
                // circle fields are written.
                if (!constraint.containsKey(childId)) {
                    constraint.put(childId, new ConstraintSet.Constraint());
                }

                constraint.get(childId).layout.circleConstraint = R.id.circle_center;
                constraint.get(childId).layout.circleRadius = currentRadius;
                constraint.get(childId).layout.circleAngle = currentAngle;
                currentAngle += 360.0f / data.size();
            }
        }
        set.applyTo(this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        arrangeChildren();
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Handler handler = getHandler();
        if (handler != null) {
            RelayoutRunnable task = relayoutTask;
            handler.removeCallbacks(task);
            handler.post(task);
        }
    }

    /**
     * Tints the shaped drawable instead of replacing the background, so the circular shape is
     * kept.
     */
    @Override
    public final void setBackgroundColor(int color) {
        ColorStateList csl = ColorStateList.valueOf(color);
        backgroundDrawable.setFillColor(csl);
    }
}
