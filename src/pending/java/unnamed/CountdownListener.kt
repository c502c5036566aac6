package unnamed

class CountdownListener(val owner: VoiceTimerViewHolder) : CountdownTimer.Callback2 {
    override fun onFinish2() {
        owner.binding.timerText.text = owner.finishedText
    }

    override fun onTick2(millis: Long) {
        // Millis are truncated to whole seconds: 3,725,999 ms shows 1 h, 2 min, 5 s.
        val split = TimeFormats.TimeSplit(millis / 1000L)
        TextFormatter.setFormatted(arrayOf<Any?>(
            split.hours,
            split.minutes,
            split.seconds), 3, owner.timerFormat, owner.binding.timerText)
    }
}
