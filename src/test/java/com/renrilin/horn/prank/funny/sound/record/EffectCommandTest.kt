package com.renrilin.horn.prank.funny.sound.record

import com.arthenica.mobileffmpeg.Config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import repository.SoundRepository
import java.io.File

class EffectCommandTest {
    @get:Rule
    val folder = TemporaryFolder()

    /** Every effect's command runs in ffmpeg and writes its output, over an earlier file too. */
    @Test
    fun everyEffectCommandRunsInFfmpeg() {
        val input = File(folder.root, "in.mp3").path
        val output = File(folder.root, "out.mp3")
        assertEquals(0, Config.a(arrayOf("-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", input)))
        for (effect in SoundRepository.getVoiceEffects()) {
            output.writeText("stale")
            assertEquals(Config.b(), 0, Config.a(SoundRepository.buildEffectCommand(effect, input, output.path)))
            assertTrue(output.length() > 1000)
        }
    }
}
