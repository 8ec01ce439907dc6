package com.renrilin.horn.prank.funny.sound

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuildSmokeTest {
    @Test
    fun appNameComesFromLinkedResources() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals("Prank Sounds", context.getString(R.string.app_name))
    }
}
