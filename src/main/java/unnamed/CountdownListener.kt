/*
 * Renders a countdown into the owner's timer text: a formatted time on each tick, then the owner's
 * end text on finish.
 */
package unnamed

class CountdownListener(val owner: RemainTimeViewHolder) : CountDownHelper.Callback {
    override fun onFinish() {
        owner.binding.timerText.text = owner.endText
    }

    override fun onTick(millis: Long) {
        val seconds = millis / 1000L
        // For example, 3725000 ms gives 3725 s, which is passed as 1 hour, 2 minutes and 5
        // seconds.
        owner.binding.timerText.text = String.format(owner.timeFormat, seconds / 3600, seconds % 3600 / 60, seconds % 60)
    }
}
