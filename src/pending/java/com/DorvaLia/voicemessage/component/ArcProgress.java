/*
 * Draws an arc-shaped progress gauge: a background arc of arcAngle degrees, a finished arc sized
 * by progress/max, an optional ringed dot at the progress end, and optional centered text with the
 * progress number, its suffix and a bottom caption. The constructor reads styled attributes and
 * builds the paints. Each setter except setShowPoint stores its value and calls invalidate, which
 * rebuilds every paint before requesting a redraw. onMeasure computes arcBounds and
 * bottomTextOffset, which onDraw then depends on. State survives recreation through a Bundle whose
 * keys onSaveInstanceState and onRestoreInstanceState share.
 */
package com.DorvaLia.voicemessage.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.common.Styleable;
import app.common.util.DisplayUtil;

public class ArcProgress extends View {
    /**
     * The width of progress bar
     */
    public float strokeWidth;
    /**
     * Radius of the inner end dot; it is also part of the inset that onMeasure applies to
     * arcBounds.
     */
    public float endStrokeWidth;
    /**
     * Width of the ring drawn around the inner end dot; the outer dot's radius is this plus
     * endStrokeWidth.
     */
    public float endOptionStrokeWidth;
    /**
     * the size of the text suffix
     */
    public float suffixTextSize;
    /**
     * the padding between the middle text and the suffix
     */
    public float suffixTextPadding;
    /**
     * the size of the bottom text
     */
    public float bottomTextSize;
    /**
     * the bottom text
     */
    public String bottomText;
    /**
     * the size of text in the middle
     */
    public float textSize;
    /**
     * the color of text in the middle
     */
    public int textColor;
    /**
     * the max value of progress
     */
    public int max;
    /**
     * the current progress
     */
    public int progress = 0;
    /**
     * The color of the progress
     */
    public int finishedStrokeColor;
    /**
     * Fill color of the outer end dot, which shows as the ring around the inner dot.
     */
    public int endOptionStrokeColor;
    /**
     * The color of the unfinished stroke
     */
    public int unfinishedStrokeColor;
    /**
     * The sweep angle of the whole arc
     */
    public float arcAngle;
    /**
     * The drawable bounds
     */
    public RectF arcBounds = new RectF();
    /**
     * The text suffix
     */
    public String suffix = "%";
    /**
     * The paint of the text in the middle
     */
    public Paint textPaint;
    /**
     * Like textPaint, these paints are recreated by initPaints on each invalidate, and onDraw
     * reapplies their colors before use.
     */
    public Paint finishedPaint;
    public Paint unfinishedPaint;
    public Paint endPaint;
    public Paint endOptionPaint;
    /**
     * the distance from the ends of the arc to the bottom of the view
     */
    public float bottomTextOffset;

    /**
     * Turns the centered number, suffix and bottom text on or off; when false, onDraw skips its
     * whole text block.
     */
    public boolean showText;
    /**
     * Turns the two end dots on or off.
     */
    public boolean showPoint;

    public final int defaultUnfinishedColor = Color.rgb(0x48, 0x6a, 0xb0);
    public final int defaultTextColor = Color.rgb(0x42, 0x91, 0xf1);

    /**
     * The constructor overwrites this with 40dp before any attribute is read, so the 18dp
     * initializer never reaches textSize.
     */
    public float defaultTextSize = DisplayUtil.Holder.INSTANCE.dpToPx(18);

    public final String defaultSuffix = "%";
    public final float defaultSuffixTextSize = DisplayUtil.Holder.INSTANCE.dpToPx(15);
    public final float defaultSuffixPadding = DisplayUtil.Holder.INSTANCE.dpToPx(4);
    public final float defaultBottomTextSize = DisplayUtil.Holder.INSTANCE.dpToPx(10);
    public final float defaultStrokeWidth = DisplayUtil.Holder.INSTANCE.dpToPx(4);
    /**
     * Returned as both suggested minimum width and height.
     */
    public final int minimumSize = DisplayUtil.Holder.INSTANCE.dpToPx(100);


    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        defaultTextSize = DisplayUtil.Holder.INSTANCE.dpToPx(40);

        final TypedArray attributes = context.getTheme().obtainStyledAttributes(
                attrs, Styleable.ArcProgress, 0, 0
        );

        // Indices into the ArcProgress styleable
        this.finishedStrokeColor = attributes.getColor(6,
                Color.WHITE);
        // The numeric indices pick entries of the ArcProgress styleable; each second argument is
        // the value used when the attribute is absent.
        this.endOptionStrokeColor = attributes.getColor(3,
                Color.WHITE);
        this.unfinishedStrokeColor = attributes.getColor(
                17, defaultUnfinishedColor);
        this.textColor = attributes.getColor(15, defaultTextColor);
        this.textSize = attributes.getDimension(16, defaultTextSize);
        // A missing angle gives a full 360° circle, which makes bottomTextOffset zero.
        this.arcAngle = attributes.getFloat(0, 360 * 1.0f);
        // setMax ignores values of 0 or less and keeps the current max, and it must run before
        // setProgress because progress wraps against max.
        this.setMax(attributes.getInt(9, 100));
        this.setProgress(attributes.getInt(10, 0));
        this.strokeWidth =
                attributes.getDimension(11, defaultStrokeWidth);
        this.endStrokeWidth =
                attributes.getDimension(5, defaultStrokeWidth);
        this.endOptionStrokeWidth = attributes.getDimension(
                4, defaultStrokeWidth);
        this.suffixTextSize = attributes.getDimension(14,
                defaultSuffixTextSize);
        // A missing or empty suffix attribute falls back to "%".
        this.suffix = TextUtils.isEmpty(attributes.getString(12))
                ? defaultSuffix
                : attributes.getString(12);
        this.suffixTextPadding = attributes.getDimension(
                13, defaultSuffixPadding);
        this.bottomTextSize =
                attributes.getDimension(2, defaultBottomTextSize);
        // May be null; onDraw draws the bottom text only when it is non-empty.
        this.bottomText = attributes.getString(1);
        this.showText = attributes.getBoolean(8, true);
        this.showPoint = attributes.getBoolean(7, true);

        // The TypedArray is recycled only after its last read, because values can't be read from a
        // recycled array.
        attributes.recycle();

        // Paints are rebuilt here because the invalidate calls inside setMax and setProgress built
        // them before the stroke widths and text size were read.
        initPaints();
    }

    /**
     * Replaces every paint with a new one built from the current fields. The finished and
     * unfinished arcs share strokeWidth, and the colors set here are overridden in onDraw.
     */
    public void initPaints() {
        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);

        finishedPaint = new Paint();
        finishedPaint.setColor(Color.WHITE);
        finishedPaint.setAntiAlias(true);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);

        endPaint = new Paint();
        endPaint.setColor(Color.WHITE);
        endPaint.setAntiAlias(true);
        endPaint.setStrokeWidth(endStrokeWidth);
        endPaint.setStyle(Paint.Style.STROKE);
        endPaint.setStrokeCap(Paint.Cap.ROUND);
        // The later FILL replaces the STROKE style set above, so the dot is drawn as a filled
        // circle.
        endPaint.setStyle(Paint.Style.FILL);

        endOptionPaint = new Paint();
        endOptionPaint.setColor(endOptionStrokeColor);
        endOptionPaint.setAntiAlias(true);
        endOptionPaint.setStrokeWidth(endOptionStrokeWidth);
        endOptionPaint.setStyle(Paint.Style.STROKE);
        endOptionPaint.setStrokeCap(Paint.Cap.ROUND);
        // As with endPaint, FILL wins, so the outer dot is a filled disc beneath the inner one.
        endOptionPaint.setStyle(Paint.Style.FILL);

        unfinishedPaint = new Paint();
        // onDraw sets unfinishedStrokeColor on this paint before drawing, so the default here is
        // only temporary.
        unfinishedPaint.setColor(defaultUnfinishedColor);
        unfinishedPaint.setAntiAlias(true);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeCap(Paint.Cap.ROUND);
    }


    /**
     * Every setter that changes a field passes through here, so new widths, colors and text size
     * reach the paints. arcBounds and bottomTextOffset are recomputed only in onMeasure, so
     * stroke-width or angle changes move the arc geometry only after the next layout pass.
     */
    @Override
    public void invalidate() {
        initPaints();
        super.invalidate();
    }

    public float getArcAngle() {
        return arcAngle;
    }

    public String getBottomText() {
        return bottomText;
    }

    public float getBottomTextSize() {
        return bottomTextSize;
    }

    public int getEndOptionStrokeColor() {
        return endOptionStrokeColor;
    }

    public float getEndOptionStrokeWidth() {
        return endOptionStrokeWidth;
    }

    public float getEndStrokeWidth() {
        return endStrokeWidth;
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }
    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public String getSuffixText() {
        return suffix;
    }

    public float getSuffixTextPadding() {
        return suffixTextPadding;
    }

    public float getSuffixTextSize() {
        return suffixTextSize;
    }

    /**
     * Both suggested minimum sizes are 100dp.
     */
    @Override
    public int getSuggestedMinimumHeight() {
        return minimumSize;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return minimumSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getUnfinishedStrokeColor() {
        return unfinishedStrokeColor;
    }

    /**
     * Draws the background arc, then the finished arc over it, then the end dots over the arc,
     * then the text last so it sits on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawArc angles run clockwise from 3 o'clock, so the arc is centered on 270°, the top.
        // For arcAngle 270 it starts at 135° and ends at 405°, leaving the gap at the bottom.
        float arcStart = 270.0f - arcAngle / 2.0f;
        // Sweep of the finished arc, proportional to progress. For example, progress 25 of max 100
        // with arcAngle 270 gives 67.5°, so the end dot sits at 135 + 67.5 = 202.5°.
        float arcFinish = ((float) this.progress / this.getMax()) * arcAngle;
        float arcStartForDraw = arcStart;
        // At zero progress the finished arc's start angle becomes 0.01° instead of arcStart; its
        // sweep is 0 in either case.
        if (this.progress == 0) {
            arcStartForDraw = 0.01f;
        }

        // Unfinished arc, then the finished part over it
        unfinishedPaint.setColor(unfinishedStrokeColor);
        canvas.drawArc(arcBounds, arcStart, arcAngle, false, unfinishedPaint);

        finishedPaint.setColor(finishedStrokeColor);
        canvas.drawArc(arcBounds, arcStartForDraw, arcFinish, false, finishedPaint);

        // The dot center is at angle arcStart + arcFinish on the ellipse of arcBounds, whose
        // half-width is centerX minus the inset and whose half-height is centerY minus the inset.
        // For example, a 200px-wide view with a 12px inset has centerX 100 and x-radius 88, which
        // puts the dot on the arc's center line.
        if (showPoint) {
            // Outer end point
            endOptionPaint.setColor(endOptionStrokeColor);
            canvas.drawCircle(
                    arcBounds.centerX() + (arcBounds.centerX() - (strokeWidth + endStrokeWidth + endOptionStrokeWidth)) * (float) Math.cos(Math.toRadians(arcStart + arcFinish)),
                    arcBounds.centerY() + (arcBounds.centerY() - (strokeWidth + endStrokeWidth + endOptionStrokeWidth)) * (float) Math.sin(Math.toRadians(arcStart + arcFinish)),
                    endOptionStrokeWidth + endStrokeWidth,
                    endOptionPaint
            );

            // Inner end point
            endPaint.setColor(finishedStrokeColor);
            // Drawn over the outer dot at the same center with the smaller radius endStrokeWidth,
            // leaving a ring endOptionStrokeWidth wide in endOptionStrokeColor.
            canvas.drawCircle(
                    arcBounds.centerX() + (arcBounds.centerX() - (strokeWidth + endStrokeWidth + endOptionStrokeWidth)) * (float) Math.cos(Math.toRadians(arcStart + arcFinish)),
                    arcBounds.centerY() + (arcBounds.centerY() - (strokeWidth + endStrokeWidth + endOptionStrokeWidth)) * (float) Math.sin(Math.toRadians(arcStart + arcFinish)),
                    endStrokeWidth,
                    endPaint
            );
        }

        if (showText) {
            String text = String.valueOf(getProgress());
            if (!TextUtils.isEmpty(text)) {
                // Draw the text in the middle
                textPaint.setColor(textColor);
                textPaint.setTextSize(textSize);
                // Because ascent is negative, this sum is normally negative, and subtracting it
                // moves the baseline down so the glyphs are centered vertically. For example, with
                // height 200, ascent -30 and descent 8, textHeight is -22 and the baseline is 111.
                float textHeight = textPaint.descent() + textPaint.ascent();
                float textBaseline = (getHeight() - textHeight) / 2.0f;
                canvas.drawText(text,
                        (getWidth() - textPaint.measureText(text)) / 2.0f,
                        textBaseline,
                        textPaint);

                // Draw the suffix text in the right of middle text
                textPaint.setTextSize(suffixTextSize);
                float suffixHeight = textPaint.descent() + textPaint.ascent();
                // measureText here runs at the suffix size already set on the paint. The x
                // position is the view center plus that width plus the padding. The y position
                // shifts the baseline so the suffix's top lands near the number's top, offset by
                // the difference between the two descents.
                canvas.drawText(suffix,
                        getWidth() / 2.0f + textPaint.measureText(text) + suffixTextPadding,
                        textBaseline + textHeight - suffixHeight,
                        textPaint);
            }

            // Draw the bottom text
            if (bottomTextOffset == 0) {
                // Distance from the view's bottom up to the chord joining the arc's two ends,
                // radius × (1 − cos(gap/2)). For example, with width 200 and arcAngle 270 the gap
                // is 90°, so the offset is 100 × (1 − cos 45°) ≈ 29.3. A 360° arc gives 0, so this
                // line runs on every draw.
                bottomTextOffset = (getWidth() / 2.0f) *
                        (float) (1 - Math.cos(((360 - arcAngle) / 2.0f / 180) * Math.PI));
            }

            if (!TextUtils.isEmpty(getBottomText())) {
                textPaint.setTextSize(bottomTextSize);
                // Centers the bottom text vertically on the line bottomTextOffset above the view's
                // bottom.
                float bottomTextBaseline = getHeight() - bottomTextOffset -
                        (textPaint.descent() + textPaint.ascent()) / 2.0f;
                canvas.drawText(getBottomText(),
                        (getWidth() - textPaint.measureText(getBottomText())) / 2.0f,
                        bottomTextBaseline,
                        textPaint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view keeps the sizes the parent offers and does not use the suggested minimums here.
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // The bounds are inset on each side by the sum of the three widths, so the stroke and the
        // end dots stay inside the view. For example, 4px each on a 200×200 view gives bounds from
        // 12 to 188.
        arcBounds.set(
                strokeWidth + endStrokeWidth + endOptionStrokeWidth,
                strokeWidth + endStrokeWidth + endOptionStrokeWidth,
                width - (strokeWidth + endStrokeWidth + endOptionStrokeWidth),
                height - (strokeWidth + endStrokeWidth + endOptionStrokeWidth)
        );
        bottomTextOffset = (width / 2.0f) *
                (float) (1 - Math.cos(((360 - arcAngle) / 2.0f / 180) * Math.PI));
    }

    /**
     * Only a Bundle produced by onSaveInstanceState is unpacked, and the keys must match those
     * written there. max is restored before progress so the wrap in setProgress uses the saved
     * max. showText and showPoint are not in the bundle and keep their current values.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;
            strokeWidth = bundle.getFloat("stroke_width");
            endStrokeWidth = bundle.getFloat("end_stroke_width");
            endOptionStrokeWidth = bundle.getFloat("end_option_stroke_width");
            suffixTextSize = bundle.getFloat("suffix_text_size");
            suffixTextPadding = bundle.getFloat("suffix_text_padding");
            bottomTextSize = bundle.getFloat("bottom_text_size");
            bottomText = bundle.getString("bottom_text");
            textSize = bundle.getFloat("text_size");
            textColor = bundle.getInt("text_color");
            setMax(bundle.getInt("max"));
            setProgress(bundle.getInt("progress"));
            finishedStrokeColor = bundle.getInt("finished_stroke_color");
            unfinishedStrokeColor = bundle.getInt("unfinished_stroke_color");
            endOptionStrokeColor = bundle.getInt("end_option_stroke_color");
            arcAngle = bundle.getFloat("arc_angle");
            suffix = bundle.getString("suffix");
            // Paints are rebuilt from the restored fields; the setMax and setProgress calls above
            // built them before the widths and colors were set.
            initPaints();
            super.onRestoreInstanceState(bundle.getParcelable("saved_instance"));
            return;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        // The framework's own view state is nested under its own key and handed back to super on
        // restore.
        bundle.putParcelable("saved_instance", super.onSaveInstanceState());
        bundle.putFloat("stroke_width", getStrokeWidth());
        bundle.putFloat("end_stroke_width", getEndStrokeWidth());
        bundle.putFloat("end_option_stroke_width", getEndOptionStrokeWidth());
        bundle.putFloat("suffix_text_size", getSuffixTextSize());
        bundle.putFloat("suffix_text_padding", getSuffixTextPadding());
        bundle.putFloat("bottom_text_size", getBottomTextSize());
        bundle.putString("bottom_text", getBottomText());
        bundle.putFloat("text_size", getTextSize());
        bundle.putInt("text_color", getTextColor());
        bundle.putInt("progress", getProgress());
        bundle.putInt("max", getMax());
        bundle.putInt("finished_stroke_color", getFinishedStrokeColor());
        bundle.putInt("unfinished_stroke_color", getUnfinishedStrokeColor());
        bundle.putInt("end_option_stroke_color", getEndOptionStrokeColor());
        bundle.putFloat("arc_angle", getArcAngle());
        bundle.putString("suffix", getSuffixText());
        return bundle;
    }

    /**
     * onDraw uses the new angle at once, but bottomTextOffset keeps its old value until the next
     * onMeasure unless that value is zero.
     */
    public void setArcAngle(float arc_angle) {
        this.arcAngle = arc_angle;
        invalidate();
    }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public void setBottomTextSize(float bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
        invalidate();
    }

    public void setEndOptionStrokeColor(int endOptionStrokeColor) {
        this.endOptionStrokeColor = endOptionStrokeColor;
        invalidate();
    }

    public void setEndOptionStrokeWidth(float endOptionStrokeWidth) {
        this.endOptionStrokeWidth = endOptionStrokeWidth;
        invalidate();
    }

    public void setEndStrokeWidth(float endStrokeWidth) {
        this.endStrokeWidth = endStrokeWidth;
        invalidate();
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    /**
     * Values of 0 or less are ignored: max keeps its old value and no redraw is requested.
     */
    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    /**
     * Values above max wrap by modulo, so 130 with max 100 becomes 30. A value equal to max stays
     * and fills the whole arc, and negative values pass through unchanged.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress > getMax()) {
            this.progress %= getMax();
        }
        invalidate();
    }

    /**
     * Unlike the other setters this doesn't call invalidate, so the change appears only at the
     * next redraw.
     */
    public void setShowPoint(boolean showDot) {
        this.showPoint = showDot;
    }

    /**
     * Paints take the new width at once, but the arcBounds inset changes only at the next
     * onMeasure.
     */
    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public void setSuffixText(String suffixText) {
        this.suffix = suffixText;
        invalidate();
    }

    public void setSuffixTextPadding(float suffixTextPadding) {
        this.suffixTextPadding = suffixTextPadding;
        invalidate();
    }

    public void setSuffixTextSize(float suffixTextSize) {
        this.suffixTextSize = suffixTextSize;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }
}
