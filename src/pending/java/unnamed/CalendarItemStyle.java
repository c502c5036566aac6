/*
 * Holds the colors, stroke, shape and insets for a calendar cell and paints a TextView with them.
 * fromStyleResource reads these values from a style through the rpa.t attribute array and builds
 * an instance. applyToView then sets the text color and a background: a ripple over a shape
 * drawable, wrapped in the insets. The constructor rejects negative insets, so every instance
 * holds insets of zero or more.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.core.util.Preconditions;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CalendarItemStyle {
    public final ColorStateList backgroundColor;
    public final Rect insets;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ColorStateList textColor;
    public final ShapeAppearanceModel shapeAppearance;

    //ctor
    public CalendarItemStyle(ColorStateList _backgroundColor, ColorStateList _textColor, ColorStateList _strokeColor, int _strokeWidth, ShapeAppearanceModel _shapeAppearance, Rect _insets) {
        super();
        // Each side must be zero or more. A negative side throws IllegalArgumentException before
        // any field is set.
        Preconditions.checkArgumentNonnegative(_insets.left);
        Preconditions.checkArgumentNonnegative(_insets.top);
        Preconditions.checkArgumentNonnegative(_insets.right);
        Preconditions.checkArgumentNonnegative(_insets.bottom);
        this.insets = _insets;
        this.textColor = _textColor;
        this.backgroundColor = _backgroundColor;
        this.strokeColor = _strokeColor;
        this.strokeWidth = _strokeWidth;
        this.shapeAppearance = _shapeAppearance;
    }

    public static CalendarItemStyle fromStyleResource(int styleResId, Context context) {
        // A style id of 0 throws IllegalArgumentException with this message.
        Preconditions.checkArgument(styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(styleResId, rpa.t);

        // Rect takes left, top, right, bottom in that order, so array indexes 0, 2, 1 and 3 fill
        // those sides. A missing attribute gives 0.
        final Rect insets = new Rect(
                    obtainStyledAttributes.getDimensionPixelOffset(0,0),
                    obtainStyledAttributes.getDimensionPixelOffset(2,0),
                    obtainStyledAttributes.getDimensionPixelOffset(1,0),
                    obtainStyledAttributes.getDimensionPixelOffset(3,0)
            );

        final ColorStateList backgroundColor = MaterialResources.getColorStateList(context, obtainStyledAttributes,4);
        final ColorStateList textColor = MaterialResources.getColorStateList(context,obtainStyledAttributes,9);
        final ColorStateList strokeColor = MaterialResources.getColorStateList(context,obtainStyledAttributes,7);

        final int strokeWidth = obtainStyledAttributes.getDimensionPixelSize(8,0);

        // Both resource ids default to 0 when their attributes are absent.
        final ShapeAppearanceModel shapeAppearance = ShapeAppearanceModel.builder(
                context,
                obtainStyledAttributes.getResourceId(5,0),
                obtainStyledAttributes.getResourceId(6,0)
        ).build();
        // The array is recycled only after the last read, because a TypedArray must not be read
        // once it has been recycled.
        obtainStyledAttributes.recycle();

        return new CalendarItemStyle(backgroundColor,textColor,strokeColor,strokeWidth,shapeAppearance,insets);
    }

    public final void applyToView(TextView textView) {
        // Both drawables share the shape, but only the first gets fill and stroke. The second is
        // passed as the ripple's mask, so it only bounds where the ripple shows.
        final MaterialShapeDrawable shapeDrawableNormal = new MaterialShapeDrawable();
        final MaterialShapeDrawable shapeDrawablePressed = new MaterialShapeDrawable();
        ShapeAppearanceModel shapeAppearance = this.shapeAppearance;
        shapeDrawableNormal.setShapeAppearanceModel(shapeAppearance);
        shapeDrawablePressed.setShapeAppearanceModel(shapeAppearance);
        shapeDrawableNormal.setFillColor(this.backgroundColor);
        shapeDrawableNormal.setStrokeWidth((float) this.strokeWidth);
        shapeDrawableNormal.invalidateSelf();
        shapeDrawableNormal.setStrokeColor(this.strokeColor);
        final ColorStateList textColor = this.textColor;
        textView.setTextColor(textColor);
        // The ripple uses the text color at alpha 30 out of 255.
        final RippleDrawable rippleDrawable = new RippleDrawable(textColor.withAlpha(30), shapeDrawableNormal, shapeDrawablePressed);
        final Rect insets = this.insets;
        // InsetDrawable draws the ripple pulled in from the view's bounds by these amounts.
        textView.setBackground(new InsetDrawable(rippleDrawable, insets.left, insets.top, insets.right, insets.bottom));
    }
}
