package unnamed

import com.DorvaLia.R
import com.norlanor.presenter.phone_verification.receive.PhoneNumberVerificationReceivingActivity

import kotlinx.coroutines.delay

suspend fun countdown(activity: PhoneNumberVerificationReceivingActivity) {
    (0 until 600).forEach { time ->
        val minutes = (time / 60)
        // Counts down from 09:59: time 0 shows 09:59, time 61 shows 08:58.
        val minutesString = (9 - minutes)
        val remainingMinutes = (time % 60)
        val remainingMinutesString = (59 - remainingMinutes)
        val timeString = String.format("%02d:%02d", minutesString, remainingMinutesString)

        with(activity) {
            binding.timerText.text = getString(R.string.verification_timeout_message, timeString)
        }

        // One tick per second, so the loop runs about 600 seconds unless the coroutine is
        // cancelled.
        delay(1000)
    }
}
