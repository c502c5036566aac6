/*
 * Lets an activity carry a list of pending activity entries in its launch intent and open the
 * first of them when it finishes. onCreate must run first so that the list is read from the intent
 * under "stack_parcelable_key". finish then turns the top entry into an Intent with that entry's
 * extras, removes it, and forwards the remaining entries under the same key, so each activity in
 * the chain opens the next. Example: a stack of [A, B, C] starts A, and A receives [B, C].
 */
package unnamed

import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.DorvaLia.sologram.main.common.ActivityStacker

abstract class StackedActivity : BaseActivity() {

    val activityStacker = ActivityStacker()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // API 34 and above read the stack through the typed getter; older versions use the
        // deprecated one.
        activityStacker.stackData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                intent.getParcelableArrayListExtra("stack_parcelable_key", ActivityStacker.StackData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableArrayListExtra("stack_parcelable_key")
            }
    }

    // Opens the activity stored on top of the stack and hands the rest of the stack on to it
    override fun finish() {
        // A null or empty stack yields no intent, so finish only closes this activity.
        val stackDataList = activityStacker.stackData
            ?.takeIf { it.isNotEmpty() }
            ?.let { list ->
                val topStack = list.first()
                // If the class cannot be loaded or building the intent throws, the result is null
                // and nothing is started. The entry is then left in place, because the removal
                // comes after Class.forName.
                try {
                    val nextActivity = Intent(this, Class.forName(topStack.activityClassName))
                    // Entries with null values are skipped, so only extras that are present are
                    // copied.
                    topStack.intExtraMap?.forEach { e -> e.value?.let { nextActivity.putExtra(e.key, it) } }
                    topStack.booleanExtraMap?.forEach { e -> e.value?.let { nextActivity.putExtra(e.key, it) } }
                    topStack.strExtraMap?.forEach { e -> e.value?.let { nextActivity.putExtra(e.key, it) } }
                    // Removes the entry from the list held by activityStacker itself, so the copy
                    // forwarded below excludes the activity being opened.
                    list.removeAt(0)
                    nextActivity.putParcelableArrayListExtra(
                        "stack_parcelable_key",
                        ArrayList(list)
                    )
                    nextActivity
                } catch (e: NoClassDefFoundError) {
                    null
                } catch (e: Exception) {
                    null
                }
            }

        stackDataList?.let {
            startActivity(it)
        }

        // Runs whether or not a next activity was started.
        super.finish()
    }

}
