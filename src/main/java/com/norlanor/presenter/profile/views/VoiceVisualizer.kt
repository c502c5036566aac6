/*
 * Animates a strip of vertical bars that scroll left in a loop, with fade gradients over the outer
 * thirds. A 15 ms interval advances a frame counter, and every tenth frame the first bar height
 * moves to the back of the deque. onDraw turns the deque and the counter into bar positions, and
 * onSizeChanged rebuilds the fades for the new size. restartWaveform marks the animation as
 * wanted, so attaching to a window restarts it and detaching stops it.
 */
package com.norlanor.presenter.profile.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.DorvaLia.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import unnamed.ScreenMetrics
import unnamed.ErrorLogger
import unnamed.ProfileBadgeViewStyleable
import unnamed.UpdatableList

class VoiceVisualizer(context: Context, private val attrs: AttributeSet?) : View(context, attrs, 0) {

    private val waveDisposables = CompositeDisposable()

    private val barPaint: Paint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    private val leftFadePaint: Paint = Paint().apply {
        isAntiAlias = true
    }

    private val rightFadePaint: Paint = Paint().apply {
        isAntiAlias = true
    }

    private val leftRect = Rect()
    private val rightRect = Rect()

    private var gradientStartColor: Int = 0x00000000
    private var gradientEndColor: Int = 0x00000000
    private var barColor: Int = Color.WHITE
    private var barWidth: Float = ScreenMetrics.DensityHolder.INSTANCE.toPx(2).toFloat()

    /**
     * final pixel= width / scale
     **/
    private val waveScale = 31F

    /**
     * Holds the bar heights in drawing order; rotation keeps the size at the 31 seed values.
     */
    private val amplitudes = ArrayDeque<Int>()
    /**
     * Runs from 0 to sampleRate - 1 and sets how far the bars have slid toward the next slot.
     */
    private val animFrame = AtomicInteger(0)

    /**
     * animation frames per bar
     */
    private val sampleRate = 10

    private val mockAmplitudes = getMockArray()

    private var isAmplified = false

    private var isWaveformRequested = false

    /**
     * The slide offset is one bar slot split into sampleRate steps. For example, width 310 gives a
     * 10 px slot, so frame 4 shifts the bars 4 px left.
     */
    private fun getAnimValue() = (width / waveScale) / sampleRate * animFrame.get()

    private fun getMockArray(): UpdatableList<Int> = UpdatableList(
        arrayListOf(
            2, 6, 10, 6, 10, 14, 18, 6, 2, 6, 6, 10, 14, 18, 10, 6,
            2, 2, 6, 10, 14, 18, 10, 6, 10, 6, 2, 10, 6, 2, 10
        )
    )

    private fun getWaveform() {

        // Clearing first keeps one interval running even when restartWaveform is called
        // repeatedly.
        waveDisposables.clear()

        val disposable = Observable
            .interval(15, TimeUnit.MILLISECONDS)
            .repeat()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // shift by one frame; after a full bar width the first bar moves to the end
                    if (animFrame.incrementAndGet() >= sampleRate) {
                        animFrame.set(0)
                        // The offset drops back to zero at the same moment the first height moves
                        // to the end, so the slide continues without a jump.
                        amplitudes.addLast(amplitudes.removeFirst())
                    }
                    invalidate()
                },
                { error -> ErrorLogger.logWaveformError(error) },
                { }
            )
        waveDisposables.add(disposable)
    }

    fun restartWaveform() {
        isWaveformRequested = true
        this.getWaveform()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isWaveformRequested) {
            this.getWaveform()
        }
    }

    override fun onDetachedFromWindow() {
        waveDisposables.clear()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // Each entry gets width / 31, so the 31 seed heights fill the full width.
        val waveWidth = width / waveScale

        val waveStrokeWidth = barWidth
        barPaint.strokeWidth = waveStrokeWidth
        barPaint.strokeCap = Paint.Cap.ROUND
        barPaint.color = barColor

        var count = 0

        val animValue = this.getAnimValue()

        amplitudes.forEach {
            val x = (count * waveWidth) + (waveWidth / 2) - animValue // 왼쪽과 여백 포함
            val amplitude = if (isAmplified) it * 3 else it
            // Bars are drawn inward from 20% and 80% of the height, so a larger value gives a
            // shorter bar. For example, height 100 and value 10 draw a bar from 30 to 70.
            val startY = (0.2 * height).toFloat() + amplitude
            val endY = (0.8 * height).toFloat() - amplitude
            canvas.drawLine(x, startY, x, endY, barPaint)
            count++
        }

        // The fades are drawn after the bars so that they paint over the bars at both edges.
        canvas.drawRect(leftRect, leftFadePaint)
        canvas.drawRect(rightRect, rightFadePaint)
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        // The shaders depend on width, so they are rebuilt on every size change. The left fade
        // runs from the start colour at the edge to the end colour a third of the way in, and the
        // right fade mirrors it.
        leftFadePaint.shader = LinearGradient(
            0F,
            0F,
            width / 3F,
            0F,
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.CLAMP
        )
        rightFadePaint.shader = LinearGradient(
            width - width / 3F,
            0F,
            width.toFloat(),
            0F,
            gradientEndColor,
            gradientStartColor,
            Shader.TileMode.CLAMP
        )
        leftRect.set(0, 0, width / 3, height)
        rightRect.set(width - width / 3, 0, right, height)
    }

    init {

        amplitudes.clear()
        amplitudes.addAll(mockAmplitudes)
        invalidate()

        context.obtainStyledAttributes(attrs, ProfileBadgeViewStyleable.VoiceVisualizer).apply {
            // A failure while reading is printed, and every field not yet read keeps its default;
            // finally recycles the array in either case.
            try {
                gradientStartColor = getColor(R.styleable.VoiceVisualizer_vv_gradient_start_color, 0x00000000)
                gradientEndColor = getColor(R.styleable.VoiceVisualizer_vv_gradient_end_color, 0x00000000)
                barWidth = getDimension(R.styleable.VoiceVisualizer_vv_bar_width, barWidth)
                barColor = getColor(R.styleable.VoiceVisualizer_vv_bar_color, Color.WHITE)
                isAmplified = getBoolean(R.styleable.VoiceVisualizer_vv_is_amplified, false)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                recycle()
            }
        }

    }

}
