// Stands in for androidx.activity's ActivityResultContract as the merged observer names it.
package contract

import android.content.Intent

abstract class ResultContract {
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?
}
