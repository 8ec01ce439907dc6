/*
 * Groups several unrelated factory and policy implementations in one class, and the public mutable
 * Type field picks the behaviour of zza, zza_2, get and selectModule, while every other method
 * ignores it. The no-argument constructor sets Type to 16 and the one-argument constructor sets it
 * to 0. The methods create, configure and start MediaCodec instances with trace sections, open
 * HTTP GET connections, pick a subtitle decoder by MIME type, build a Room database once, and
 * choose between local and remote Dynamite module versions. The only state shared across calls is
 * Type and the static SoundFavoriteDatabase.instance.
 */
package app.recording

import D3.r_2
import D3.y_2

import J2.q_2

import N2.l_2
import N2.o_2
import N2.p_2

import S2.k_2

import android.content.Context
import android.media.MediaCodec

import com.renrilin.horn.prank.funny.sound.database.SoundFavoriteDatabase
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.util.TraceUtil
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.internal.ads.Vv
import com.google.android.gms.internal.ads.hN
import com.google.android.gms.internal.measurement.C3_2
import com.google.android.gms.internal.measurement.E3_2
import com.google.android.gms.internal.measurement.T3
import com.google.android.gms.internal.measurement.V3_2
import com.google.android.gms.internal.measurement.W4_2
import com.google.android.gms.internal.measurement.Y4_2
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2

import d2.n_2

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.NoSuchElementException
import java.util.concurrent.Executors

import androidx.room.Room

import y2.A_2
import y2.j_2

import z3.P_2
import z3.z_2

// One type serving several factory roles; the role is selected by Type.
class MediaComponentFactory(@JvmField var Type: Int) : Z1.b_2, m2.c_2, j_2, q_2, p_2, k_2, DynamiteModule.VersionPolicy.IVersions, DynamiteModule.VersionPolicy, P_2, y_2, Vv {
    /**
     * Any other Type can be given directly through the primary constructor.
     */
    constructor() : this(16)

    @Suppress("UNUSED_PARAMETER")
    constructor(unused: Any?) : this(0)

    companion object {
        // Wraps only the codec lookup by name in a trace section, so the timing excludes
        // configuration, and an IOException from createByCodecName passes through to the caller.
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: MediaCodecAdapter.Configuration): MediaCodec {
            val codecName = configuration.codecInfo.name
            TraceUtil.beginSection("createCodec:$codecName")
            val codec = MediaCodec.createByCodecName(codecName)
            TraceUtil.endSection()
            return codec
        }

        // connect() runs before wrapping, so a failed connection throws IOException and no wrapper
        // is returned.
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(url: String): o1.a_2 {
            val connection: HttpURLConnection = URL(url).openConnection() as HttpURLConnection
            connection.run {
                requestMethod = "GET"
                connect()
            }
            return o1.a_2(connection)
        }
    }

    /**
     * b and e always throw NoSuchElementException, next always returns false, and a returns its
     * argument unchanged.
     */
    override fun b(): Long {
        throw NoSuchElementException()
    }

    override fun e(): Long {
        throw NoSuchElementException()
    }

    override fun a(value: Long): Long = value

    /**
     * Every branch casts to the same nullable type and discards the result, so the only effect is
     * a ClassCastException for a non-null value of another type.
     */
    override fun zza(value: Any?) {
        when (Type) {
            0 -> value as hN?
            1 -> value as hN?
            else -> value as hN?
        }
    }

    /**
     * g is this call with the fixed arguments l_2.n and null options.
     */
    override fun h(mode: l_2?, options: N2.i_2?): e3.P_2 {
        return o_2(mode, options)
    }

    /**
     * Types 25 to 28 and any other value run the same three steps on different holders and return
     * the Boolean from the last cast, which throws ClassCastException if a holder yields another
     * type. Type 23 passes its value to a6.a_2.b0 before returning it.
     */
    override fun zza_2(): Any? {
        return when (Type) {
            22 -> z3.b_2()
            23 -> {
                val value = z_2.b
                a6.a_2.b0(value)
                value
            }
            25 -> {
                r_2.a
                T3.c.get() as V3_2
                V3_2.d.a() as Boolean
            }
            26 -> {
                r_2.a
                g4_2.c.get() as i4_2
                i4_2.a.a() as Boolean
            }
            27 -> {
                r_2.a
                m4_2.c.get() as o4_2
                o4_2.a.a() as Boolean
            }
            28 -> {
                r_2.a
                W4_2.c.get() as Y4_2
                Y4_2.a.a() as Boolean
            }
            else -> {
                r_2.a
                C3_2.c.get() as E3_2
                E3_2.b.a() as Boolean
            }
        }
    }

    /**
     * The codec is created, configured and started in that order, then wrapped. If any step
     * throws, the codec is released before the exception is rethrown, so no native codec is left
     * allocated. If createCodec itself fails, codec is still null and there is nothing to release.
     */
    @Throws(IOException::class)
    override fun i(configuration: MediaCodecAdapter.Configuration): y2.k_2 {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            TraceUtil.beginSection("configureCodec")
            codec.configure(configuration.mediaFormat, configuration.surface, configuration.crypto, 0)
            TraceUtil.endSection()
            TraceUtil.beginSection("startCodec")
            codec.start()
            TraceUtil.endSection()
            return A_2(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    /**
     * A null MIME type and any MIME type outside these twelve both reach the
     * IllegalArgumentException. Both CEA-608 types share one decoder, which is given the MIME type
     * and the accessibility channel.
     */
    fun createSubtitleDecoder(format: Format): S2.i_2 {
        val mimeType = format.sampleMimeType
        if (mimeType != null) {
            val i = format.accessibilityChannel
            val p = format.initializationData
            when (mimeType) {
                "application/dvbsubs" -> return U2.a_2(p)
                "application/pgs" -> return V2.b_2()
                "application/x-mp4-vtt" -> return U2.a_2()
                "text/vtt" -> return b3.i_2()
                "application/x-quicktime-tx3g" -> return a3.a_2(p)
                "text/x-ssa" -> return X2.a_2(p)
                "application/x-mp4-cea-608", "application/cea-608" -> return T2.c_2(mimeType, i)
                "text/x-exoplayer-cues" -> return S2.f_2()
                "application/cea-708" -> return T2.f_2(i, p)
                "application/x-subrip" -> return Y2.a_2()
                "application/ttml+xml" -> return Z2.c_2()
            }
        }
        throw IllegalArgumentException("Attempted to create decoder for unsupported MIME type: $mimeType")
    }

    @Synchronized
    fun getFavoriteDatabase(context: Context): SoundFavoriteDatabase {
        var tempInstance = SoundFavoriteDatabase.instance
        if (tempInstance == null) {
            synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    SoundFavoriteDatabase::class.java,
                    "sound_favorite_database"
                ).build()
                SoundFavoriteDatabase.instance = instance

                return instance
            }
        }

        return tempInstance
    }

    /**
     * Type 6 creates a new single-thread executor on every call, so each result gets its own
     * thread.
     */
    override fun get(): Any? {
        return when (Type) {
            6 -> U0.b_2(Executors.newSingleThreadExecutor(), 1)
            7 -> n_2.f
            else -> f2.c_2(1)
        }
    }

    override fun g(): e3.P_2 {
        return o_2(l_2.n, null)
    }

    /**
     * Accepts exactly the twelve MIME types that createSubtitleDecoder handles, so true means a
     * decoder can be created. A null MIME type gives false. Both lists must change together.
     */
    fun isTextSubtitle(format: Format): Boolean {
        val n = format.sampleMimeType
        return "text/vtt" == n || "text/x-ssa" == n || "application/ttml+xml" == n ||
            "application/x-mp4-vtt" == n || "application/x-subrip" == n ||
            "application/x-quicktime-tx3g" == n || "application/cea-608" == n ||
            "application/x-mp4-cea-608" == n || "application/cea-708" == n ||
            "application/dvbsubs" == n || "application/pgs" == n ||
            "text/x-exoplayer-cues" == n
    }

    override fun next(): Boolean {
        return false
    }

    /**
     * Both version lookups forward to DynamiteModule, and the remote lookup passes ignoreCache
     * through.
     */
    override fun zzb(context: Context, moduleId: String, ignoreCache: Boolean): Int {
        return DynamiteModule.zza(context, moduleId, ignoreCache)
    }

    override fun zza(context: Context, moduleId: String): Int {
        return DynamiteModule.getLocalVersion(context, moduleId)
    }

    // Chooses between the local and the remote module version: selection = -1 picks local, selection = 1 picks remote.
    override fun selectModule(context: Context, moduleId: String, versions: DynamiteModule.VersionPolicy.IVersions): DynamiteModule.VersionPolicy.SelectionResult {
        // i is first the selection used when both versions are 0, then takes the local version for
        // the comparison.
        var i = 0
        return when (Type) {
            // Type 18 prefers any nonzero local version, reading remote only when local is 0; both
            // 0 leaves selection unset here.
            18 -> {
                val result = DynamiteModule.VersionPolicy.SelectionResult()
                result.localVersion = versions.zza(context, moduleId)
                if (result.localVersion != 0) {
                    result.selection = -1
                } else {
                    result.remoteVersion = versions.zzb(context, moduleId, true)
                    if (result.remoteVersion != 0) {
                        result.selection = 1
                    }
                }
                result
            }
            19 -> {
                val result = DynamiteModule.VersionPolicy.SelectionResult()
                result.localVersion = versions.zza(context, moduleId)
                val remoteVersion = versions.zzb(context, moduleId, true)
                result.remoteVersion = remoteVersion
                val localVersion = result.localVersion
                // When both versions are 0 the result carries selection = 0.
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        result.selection = i
                        return result
                    }
                } else {
                    i = localVersion
                }
                // A tie keeps the local module. For example, local 5 and remote 5 give -1, local 3
                // and remote 5 give 1, and local 0 with remote 2 compares 0 against 2 and gives 1.
                i = if (i >= remoteVersion) -1 else 1
                result.selection = i
                result
            }
            else -> {
                val result = DynamiteModule.VersionPolicy.SelectionResult()
                result.localVersion = versions.zza(context, moduleId)
                val remoteVersion = versions.zzb(context, moduleId, true)
                result.remoteVersion = remoteVersion
                val localVersion = result.localVersion
                // Same rule as Type 19: both 0 gives selection = 0.
                if (localVersion == 0) {
                    if (remoteVersion == 0) {
                        result.selection = i
                        return result
                    }
                } else {
                    i = localVersion
                }
                // A tie picks the remote module here. For example, local 5 and remote 5 give 1,
                // and local 7 with remote 3 gives -1.
                i = if (remoteVersion >= i) 1 else -1
                result.selection = i
                result
            }
        }
    }
}
