// Stands in for androidx.lifecycle's ViewModelProvider as the merged producer names it (get takes the class, then the key).
package app.provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ModelProvider(private val owner: ViewModelStoreOwner, private val factory: ViewModelProvider.Factory) {
    fun <T : ViewModel> get(modelClass: Class<T>, key: String): T = ViewModelProvider(owner, factory).get(key, modelClass)
}
