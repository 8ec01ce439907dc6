/*
 * Picks a repository by Type: 1 gives a ViewModelFactory and any other value an
 * AudioRecordRepository. insert casts it to AudioRecordRepository before writing through the dao.
 */
package app.recording

import android.content.Context

import androidx.lifecycle.ViewModel

import viewmodel.ViewModelFactory
import model.SoundDetail

class RecordViewModel(context: Context, Type: Int) : ViewModel() {
    val repository: Any = if (Type == 1) ViewModelFactory(context) else AudioRecordRepository(context)

    /**
     * Stores a saved recording through the repository's dao.
     */
    fun insert(detail: SoundDetail) {
        (repository as AudioRecordRepository).dao.insert(detail)
    }
}
