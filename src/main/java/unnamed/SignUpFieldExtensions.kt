package unnamed

import android.graphics.Rect
import android.widget.ScrollView
import android.widget.TextView
import com.norlanor.presenter.signup.profile.view.SignUpInputField

/** Shows a field's state: its error flag and error text (the value itself is set by the screen). */
fun SignUpInputField.updateFromState(state: SignUpInputFieldUiState<*>) {
    error = state.isError
    errorText = state.errorText
}

/** Scrolls so that [field] (a view inside this scroll view) comes to the top of the visible area. */
fun ScrollView.smoothScrollToInputField(field: SignUpInputField) {
    val rect = Rect()
    field.getDrawingRect(rect)
    offsetDescendantRectToMyCoords(field, rect)
    smoothScrollTo(0, rect.top)
}

/** Hands the text this view shows to [onText] once the view has been laid out with it. */
fun TextView.setTextAsync(onText: (CharSequence?) -> Unit) {
    post { onText(text) }
}
