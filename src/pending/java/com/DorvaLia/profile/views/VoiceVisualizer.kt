/*
 * Animates a row of vertical bars whose heights come from a fixed looping list, scrolling them
 * left and covering the left and right thirds with gradient fades. A 15 ms timer drives it: each
 * tick shifts the bars by a fraction of a slot, and every framesPerBar ticks the next height is
 * appended, the oldest dropped and the shift reset. onSizeChanged builds the fade shaders and
 * rectangles that onDraw paints over the bars. Nothing moves until startWaveform is called, and
 * clearSubscriptions stops it.
 */
package com.DorvaLia.profile.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.DorvaLia.helpers.DimenUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import unnamed.StyleableAttrs
import w4.CyclicList

class VoiceVisualizer(context: Context, attrs: AttributeSet?) :
    View(context, attrs, DEFAULT_VALUE) {

    private val disposables = CompositeDisposable()

    private val strokePaint: Paint = Paint()
    private val leftFadePaint: Paint = Paint()
    private val rightFadePaint: Paint = Paint()

    private val leftRect = Rect()
    private val rightRect = Rect()

    private var barColor: Int = Color.WHITE
    private var barWidth: Float = DimenUtil.DensityConverter.instance.dpToPx(2)

    /**
     * Float so that width divided by it gives a fractional slot width; the height list below also
     * holds 31 values.
     */
    private val visibleBarCount: Float = 31f
    private val barQueue = ArrayDeque<Int>()

    private val frameCounter: AtomicInteger = AtomicInteger(0)
    /**
     * The counter runs 0 to 10 before resetting, so each bar takes 11 ticks, about 165 ms, to move
     * one slot.
     */
    private val framesPerBar: Int = 10

    private var startColor: Int = 0
    private var endColor: Int = 0

    private val mockArray: CyclicList<Int>

    private var amplified = false

    init {
        strokePaint.color = Color.WHITE
        strokePaint.isAntiAlias = true

        leftFadePaint.isAntiAlias = true

        rightFadePaint.isAntiAlias = true

        mockArray = getMockArray()
        barQueue.clear()
        barQueue.addAll(mockArray)
        invalidate()

        val typedArray =
            context.obtainStyledAttributes(attrs, StyleableAttrs.VoiceVisualizer)
        try {
            // Styleable indexes are positional; colors default to 0 and the bar width keeps its 2
            // dp default.
            startColor = typedArray.getColor(3, 0)
            endColor = typedArray.getColor(2, 0)
            barWidth = typedArray.getDimension(1, barWidth)
            barColor = typedArray.getColor(0, Color.WHITE)
            amplified = typedArray.getBoolean(4, false)
        } catch (exception: Exception) {
            exception.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    private fun getAnimValue(): Float {
        // With width 310 each slot is 10 px and each frame shifts 1 px, so a counter of 10 gives a
        // full 10 px slot.
        return (width / visibleBarCount / framesPerBar) * frameCounter.get()
    }

    private fun getMockArray(): CyclicList<Int> {
        val array = listOf(
            2,
            6,
            10,
            6,
            10,
            14,
            18,
            6,
            2,
            6,
            6,
            10,
            14,
            18,
            10,
            6,
            2,
            2,
            6,
            10,
            14,
            18,
            10,
            6,
            10,
            6,
            2,
            10,
            6,
            2,
            10
        )
        return CyclicList(array)
    }

    private fun getWaveform() {
        // Clearing first keeps repeated starts from running several timers at once.
        disposables.clear()
        disposables.add(Observable.interval(15, TimeUnit.MILLISECONDS)
            .repeat()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (frameCounter.get() == framesPerBar) {
                    // Advance the mock data cursor, wrapping around at the end
                    val index = mockArray.index
                    index.incrementAndGet()
                    if (index.get() == mockArray.size) {
                        index.set(0)
                    }
                    barQueue.add(mockArray[index.get()])
                    // Polling the head drops the leftmost bar; right after the offset reached a
                    // full slot, so bars stay where they were.
                    if (barQueue.size > visibleBarCount) {
                        barQueue.poll()
                    }
                    frameCounter.set(0)
                    invalidate()
                } else {
                    frameCounter.set(frameCounter.get() + 1)
                    invalidate()
                }
            }, {
                //ignored
            }, {}))
    }

    fun clearSubscriptions() {
        // CompositeDisposable.clear disposes the timer but leaves the container usable, so
        // startWaveform works again.
        disposables.clear()
    }

    fun startWaveform() {
        getWaveform()
    }

    override fun onDraw(canvas: Canvas) {
        // The lambda parameter below shadows View.height, which is why the view height is captured
        // here first.
        val barSlotSize = width / visibleBarCount
        val barMaxHeight = height
        strokePaint.strokeWidth = barWidth
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.color = barColor
        val animOffset = getAnimValue()
        barQueue.forEachIndexed { i, height ->
            canvas.drawLine(
                barSlotSize / 2 + (i * barSlotSize) - animOffset,
                (barMaxHeight * 0.2).toFloat() + if (amplified) height * 3 else height,
                barSlotSize / 2 + (i * barSlotSize) - animOffset,
                (barMaxHeight * 0.8).toFloat() - if (amplified) height * 3 else height,
                strokePaint
            )
        }
        // Drawn after the bars so the fades lie on top of them.
        canvas.drawRect(leftRect, leftFadePaint)
        canvas.drawRect(rightRect, rightFadePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Left fade runs from startColor at x 0 to endColor at one third of the width; the right
        // one mirrors it.
        leftFadePaint.shader = LinearGradient(
            0f,
            0f,
            width / 3f,
            0f,
            startColor,
            endColor,
            Shader.TileMode.CLAMP
        )
        rightFadePaint.shader = LinearGradient(
            width - width / 3f,
            0f,
            width.toFloat(),
            0f,
            endColor,
            startColor,
            Shader.TileMode.CLAMP
        )
        leftRect.set(0, 0, width / 3, height)
        rightRect.set(width - width / 3, 0, right, height)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
