/*
 * Resolves the theme's materialCalendarStyle attribute and reads that style with the
 * ThemeAttrIds.materialCalendar attribute set. From it the constructor builds a CalendarItemStyle
 * for each day and year variant, plus a Paint for filling the selected range. Each style is looked
 * up by its index in that typed array.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import com.DorvaLia.R;

/** Styling details for the calendar. */
public final class CalendarStyles {

  public final CalendarItemStyle dayStyle;
  public final CalendarItemStyle selectedDayStyle;
  public final CalendarItemStyle todayDayStyle;
  public final CalendarItemStyle invalidDayStyle;
  public final Paint rangeFillPaint;
  public final CalendarItemStyle yearStyle;
  public final CalendarItemStyle selectedYearStyle;
  public final CalendarItemStyle todayYearStyle;

  public CalendarStyles(Context context) {
    TypedArray typedArray =
        context.obtainStyledAttributes(
            AttrResolver.resolveOrThrow(context, R.attr.materialCalendarStyle,
                    com.google.android.material.datepicker.b.class.getCanonicalName())
                .data,
            ThemeAttrIds.materialCalendar);
    // Each index is a position in ThemeAttrIds.materialCalendar; an attribute that is not set
    // gives resource id 0, which is passed to fromStyleResource unchanged.
    dayStyle =
        CalendarItemStyle.fromStyleResource(
            typedArray.getResourceId(4, 0), context);
    invalidDayStyle =
        CalendarItemStyle.fromStyleResource(
            typedArray.getResourceId(2, 0), context);
    selectedDayStyle =
        CalendarItemStyle.fromStyleResource(
            typedArray.getResourceId(3, 0), context);
    todayDayStyle =
        CalendarItemStyle.fromStyleResource(
            typedArray.getResourceId(5, 0), context);
    yearStyle =
        CalendarItemStyle.fromStyleResource(
            typedArray.getResourceId(9, 0), context);
    // Only the list's default color reaches the paint, so per-state colors are not used; a null
    // list would fail when getDefaultColor is called.
    ColorStateList rangeFillColor = ColorResources.getColorStateList(context, typedArray, 7);
    selectedYearStyle =
        CalendarItemStyle.fromStyleResource(
            typedArray.getResourceId(8, 0), context);
    todayYearStyle =
        CalendarItemStyle.fromStyleResource(
            typedArray.getResourceId(10, 0), context);
    rangeFillPaint = new Paint();
    rangeFillPaint.setColor(rangeFillColor.getDefaultColor());
    // Recycled last because the TypedArray must not be read after recycle.
    typedArray.recycle();
  }
}
