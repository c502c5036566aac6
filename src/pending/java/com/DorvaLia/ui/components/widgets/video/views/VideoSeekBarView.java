/*
 * Draws a two-thumb range selector and lets the user drag either thumb to pick a start and end on
 * the strip. Both ends are kept as fractions of a working width (measured width minus 2dp) in
 * progressLeft and progressRight. onDraw turns them into pixel edges, dims the parts outside the
 * range and frames the selection. onTouchEvent moves one thumb at a time, keeps the span between
 * minSelectedWidth and selectedWidth, and passes each new fraction to the delegate. setVideoLength
 * can shrink selectedWidth.
 */
package com.DorvaLia.ui.components.widgets.video.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.DorvaLia.R;
import com.DorvaLia.helpers.DimensionHelper;

public class VideoSeekBarView extends View {

    /**
     * White paint for the top and bottom frame lines around the selection.
     */
    public Paint paint1;
    /**
     * Dimming paint for the regions outside the selection.
     */
    public Paint paint2;

    /**
     * Fractions of the working width; 0 and 1 mean the selection starts covering the whole strip
     * until onDraw clamps it.
     */
    public float progressLeft = 0;
    public float progressRight = 1;
    /**
     * At most one of these is set per gesture: ACTION_DOWN sets it and ACTION_UP or ACTION_CANCEL
     * clears it.
     */
    public boolean pressedLeft = false;
    public boolean pressedRight = false;
    /**
     * Offset between the finger and the thumb edge at touch-down, subtracted on every move so the
     * thumb does not jump under the finger.
     */
    public float pressDx = 0;
    public SeekBarDelegate delegate = null;

    public Drawable thumbLeft = null;
    public Drawable thumbRight = null;

    public final int thumbPadding;
    public final int thumbnailOverSize;
    public final int lineSize;
    public final int thumbnailSize;
    public final int minSelectedWidth;
    public int selectedWidth;

    public float getProgressLeft() {
        return progressLeft;
    }

    public float getProgressRight() {
        return progressRight;
    }

    public void setVideoSeekBarDelegate(SeekBarDelegate delegate) {
        this.delegate = delegate;
    }

    public interface SeekBarDelegate {

    }

    public VideoSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DimensionHelper helper = DimensionHelper.Holder.INSTANCE;
        thumbPadding = helper.getDimension(R.dimen.video_thumbnail_side_padding);
        thumbnailOverSize = helper.getDimension(R.dimen.video_thumbnail_size_over);
        lineSize = helper.getDimension(R.dimen.video_thumbnail_size_line);
        thumbnailSize = helper.getDimension(R.dimen.video_thumbnail_size);
        // With a thumbnailSize of 40 px the range may span 120 to 200 px.
        minSelectedWidth = thumbnailSize * 3;
        selectedWidth = thumbnailSize * 5;
        paint1 = new Paint();
        paint1.setColor(ContextCompat.getColor(context, R.color.white));
        paint2 = new Paint();
        paint2.setColor(ContextCompat.getColor(context, R.color.black_forty));
        thumbLeft = ContextCompat.getDrawable(getContext(), 2131231686);
        thumbRight = ContextCompat.getDrawable(getContext(), 2131231687);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = getMeasuredWidth() - DimensionHelper.Holder.INSTANCE.dpToPx(2);
        // Example: width 1000, progressLeft 0.1, thumbPadding 20 gives leftX 120; progressRight
        // 0.5 gives rightX 480.
        int leftX = (int) ((float)width*progressLeft) + thumbPadding;
        int rightX = (int) ((float)width*progressRight) - thumbPadding;
        // A span of 360 exceeds a selectedWidth of 200, so rightX becomes 320 and progressRight
        // becomes (120 + 200 + 20) / 1000 = 0.34. The clamp is written back, so later touches
        // start from it.
        if (rightX - leftX > selectedWidth) {
            progressRight = (float)(leftX + selectedWidth + thumbPadding)/width;
            rightX = leftX + selectedWidth;
        }

        canvas.save();
        // Clipping keeps the overlays within the strip height and away from the first 1dp.
        canvas.clipRect(DimensionHelper.Holder.INSTANCE.dpToPx(1), 0, width, thumbnailOverSize);
        // Dims from 1dp to the left edge, leaving lineSize clear at the top and bottom.
        canvas.drawRect(DimensionHelper.Holder.INSTANCE.dpToPx(1), lineSize, (float) leftX, thumbnailOverSize - lineSize, paint2);
        canvas.drawRect(rightX, lineSize, width - thumbPadding + DimensionHelper.Holder.INSTANCE.dpToPx(2), thumbnailOverSize - lineSize, paint2);
        // Frame lines: a 2dp bar along the top and a lineSize bar along the bottom, both spanning
        // only the selection.
        canvas.drawRect((float) leftX, (float) 0, (float) rightX, DimensionHelper.Holder.INSTANCE.dpToPx(2), paint1);
        canvas.drawRect((float) leftX, thumbnailOverSize - lineSize, (float) rightX, thumbnailOverSize, paint1);
        canvas.restore();

        // Both thumbs are sized from the left drawable, so the two drawables are assumed to match.
        int thumbWidth = thumbLeft.getIntrinsicWidth();
        int thumbHeight = thumbLeft.getIntrinsicHeight();
        // The left thumb sits just outside the selection to the left of leftX, and the right thumb
        // just outside to the right of rightX.
        thumbLeft.setBounds(leftX - thumbWidth, 0, leftX, thumbHeight);
        thumbLeft.draw(canvas);

        thumbRight.setBounds(rightX, 0, rightX + thumbWidth, thumbHeight);
        thumbRight.draw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event != null) {
            // Touch is handled only while selectedWidth still equals its constructor value of five
            // thumbnails; once setVideoLength narrows it, every event is passed on.
            if (selectedWidth != thumbnailSize * 5) {
                return false;
            }
            float xPos = event.getX();
            float yPos = event.getY();
            int width = this.getMeasuredWidth() - DimensionHelper.Holder.INSTANCE.dpToPx(2);
            int xLeft = (int) (width * this.progressLeft) + this.thumbPadding;
            // Unlike onDraw, the right edge here has no thumbPadding offset, and the move formulas
            // below are built around that.
            int xRight = (int) (width * this.progressRight);
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                // A hit is any point within thumbPadding of a thumb edge over the full view
                // height. The left thumb is tested first, so it wins where the two zones overlap.
                if (xPos >= xLeft - this.thumbPadding && xPos <= xLeft + this.thumbPadding && yPos >= 0 && yPos <= this.getMeasuredHeight()) {
                    this.pressedLeft = true;
                    this.pressDx = (int) (xPos - xLeft);
                    // Keeps scrolling parents from taking the drag once a thumb is grabbed.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                    return true;
                } else if (xPos >= xRight - this.thumbPadding && xPos <= xRight + this.thumbPadding && yPos >= 0 && yPos <= this.getMeasuredHeight()) {
                    this.pressedRight = true;
                    this.pressDx = (int) (xPos - xRight);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    invalidate();
                    return true;
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Up or cancel with no thumb held falls through and returns false.
                if (this.pressedLeft) {
                    this.pressedLeft = false;
                    return true;
                } else if (this.pressedRight) {
                    this.pressedRight = false;
                    return true;
                }
            } else if (action == MotionEvent.ACTION_MOVE) {
                if (this.pressedLeft) {
                    // Clamps apply in order: too wide pulls the edge right, too narrow pushes it
                    // left, and the padding floor comes last, so it wins on a conflict.
                    int realMinWidth = this.minSelectedWidth + this.thumbPadding;
                    int currentX = (int) (xPos - this.pressDx);
                    // Example: xRight 600, selectedWidth 200, thumbPadding 20, minSelectedWidth
                    // 120 keeps currentX between 360 and 460.
                    if (xRight - currentX > selectedWidth + this.thumbPadding * 2) {
                        currentX = xRight - (selectedWidth + this.thumbPadding * 2);
                    }
                    if (xRight - currentX < realMinWidth) {
                        currentX = xRight - realMinWidth;
                    }
                    if (currentX < this.thumbPadding) {
                        currentX = this.thumbPadding;
                    }
                    // Inverts the xLeft formula; currentX 400 with width 1000 gives 0.38.
                    progressLeft = (currentX - this.thumbPadding) / (float)width;
                    if (delegate != null) {
                        ((ThumbnailListView.SeekBarListener) this.delegate).onLeftProgressChanged(progressLeft);
                    }
                    invalidate();
                    return true;
                } else if (this.pressedRight) {
                    // The span here counts both paddings, so the allowed window runs from xLeft +
                    // min + 2·padding to xLeft + selectedWidth + 2·padding.
                    int realMinWidth = this.minSelectedWidth + this.thumbPadding * 2;
                    int currentX = (int) (xPos - this.pressDx);
                    if (currentX - xLeft > selectedWidth + 2 * this.thumbPadding) {
                        currentX = xLeft + selectedWidth + 2 * this.thumbPadding;
                    }
                    if (currentX - xLeft < realMinWidth) {
                        currentX = xLeft + realMinWidth;
                    }
                    // The ceiling of width + thumbPadding keeps progressRight at or below 1 after
                    // the subtraction below.
                    if (currentX > width + this.thumbPadding) {
                        currentX = width + this.thumbPadding;
                    }
                    progressRight = (currentX - this.thumbPadding) / (float)width;
                    if (delegate != null) {
                        ((ThumbnailListView.SeekBarListener) this.delegate).onRightProgressChanged(progressRight);
                    }
                    invalidate();
                    return true;
                }
            }
        }
        return false;
    }

    // Shorter videos shrink the widest selectable range.
    public void setVideoLength(int videoLength) {
        // Only lengths under 5 take effect. A length of 3 makes selectedWidth equal to
        // minSelectedWidth, and 5 or more leaves it at five thumbnails.
        if (videoLength < 5) {
            selectedWidth = thumbnailSize * videoLength;
            invalidate();
        }
    }

}
