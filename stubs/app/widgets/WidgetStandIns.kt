// Stands in for Material Components text-field internals (the end-icon delegates for clear text and password toggle) and a double-tap detector they name.
package app.widgets

import android.widget.EditText

class DoubleTapHandler {
    var lastTapTime: Long = 0L
    var pending: Boolean = false
    fun handleTap() {}
}

class EditTextDialog {
    var input: EditText? = null
    fun updateState() {}
}

class PasswordFieldView {
    var input: EditText? = null
    fun updateState() {}
}
