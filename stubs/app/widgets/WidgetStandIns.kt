// Stands in for Material Components text-field internals (the end-icon delegates for clear text and password toggle).
package app.widgets

import android.widget.EditText

class EditTextDialog {
    var input: EditText? = null
    fun updateState() {}
}

class PasswordFieldView {
    var input: EditText? = null
    fun updateState() {}
}
