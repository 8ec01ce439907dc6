package com.renrilin.horn.prank.funny.sound.catalog

import android.os.Looper
import app.recording.SoundEntry
import com.renrilin.horn.prank.funny.sound.database.SoundFavoriteDatabase
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SoundFavoriteDatabaseTest {
    @Test
    fun favouriteIsStoredListedAndRemoved() {
        SoundFavoriteDatabase.instance = null
        val dao = SoundFavoriteDatabase.getInstance(RuntimeEnvironment.getApplication()).soundFavoriteDao()
        val io = Executors.newSingleThreadExecutor()
        io.submit { dao.insert(SoundEntry(201, 2, 1)) }.get()
        assertEquals(listOf(true), io.submit<List<Boolean>> { dao.isFavoriteSoundById(201) }.get())

        var listed: List<SoundEntry>? = null
        dao.getAll().observeForever { listed = it }
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (listed != null) break
            Thread.sleep(20)
        }
        assertEquals(listOf(SoundEntry(201, 2, 1)), listed)

        io.submit { dao.delete(SoundEntry(201, 2, 1)) }.get()
        assertEquals(listOf(false), io.submit<List<Boolean>> { dao.isFavoriteSoundById(201) }.get())
        io.shutdown()
    }
}
