/*
 * One class whose kind number selects behaviour across unrelated interfaces. It chooses which
 * container createContainer builds, which flag zza reads, whether the extractor-output methods
 * work (kind 0 only), and the lowest log priority the logging methods print. getInstance lazily
 * builds one shared kind 3 instance, which logs debug and above and rejects the extractor-output
 * calls. createWorkTag, findByNumber and processRegistrar ignore kind.
 */
package work

import android.util.Log

import app.ads2.ContainerFactory

import com.google.android.exoplayer2.extractor.DummyTrackOutput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.B3_2
import com.google.android.gms.internal.measurement.D3_2
import com.google.android.gms.internal.measurement.Z3_2
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.measurement.y4_2
import com.google.android.gms.internal.measurement.z4_2
import com.google.firebase.components.ComponentRegistrar

import dialog.DialogOwner

import flags.FlagSupplier

import hooks.EventHook

import monitor.ComponentFactoryWrapper

import proto.NumberLookup
import proto.ResponseCode

import registry.ComponentSpec
import registry.RegistrarProcessor

import java.util.concurrent.ConcurrentHashMap

/**
 * kind is mutable, so changing it switches the behaviour of every kind-based method on that
 * instance at once.
 */
class LogHelper(var kind: Int) : FlagSupplier, ContainerFactory, DialogOwner, RegistrarProcessor, NumberLookup, EventHook, ExtractorOutput {

    /**
     * Maps kind 1 to 1 and any other value to 0. For example, (5, 0) yields kind 0, which enables
     * the extractor-output methods.
     */
    constructor(kind: Int, marker: Int) : this(if (kind != 1) 0 else 1)

    companion object {
        private lateinit var instance: LogHelper

        // Synchronized so that two threads cannot both find instance uninitialized and each build
        // one; later calls return the same instance.
        @JvmStatic
        @Synchronized
        fun getInstance(): LogHelper {

            if(!::instance.isInitialized) instance = LogHelper(3)
            return instance
        }

        @JvmStatic
        fun createWorkTag(name: String): String {
            val tagPrefix = "WM-"
            val MAX_PREFIXED_TAG_LENGTH = 23
            val tag = name
            val length = tagPrefix.length + tag.length
            val sb = java.lang.StringBuilder(MAX_PREFIXED_TAG_LENGTH)
            sb.append(tagPrefix)
            if (length >= MAX_PREFIXED_TAG_LENGTH) {
                sb.append(tag, 0, MAX_PREFIXED_TAG_LENGTH - tagPrefix.length)
            } else {
                sb.append(tag)
            }
            return sb.toString()
        }
    }

    override fun createContainer(): Any {
        // Kinds 2, 3 and 4 give a LinkedHashSet, an ArrayList and a ConcurrentHashMap. Every other
        // kind, 0 and 1 included, gives a LinkedHashMap, which keeps insertion order. Each call
        // returns a new, empty container.
        when(this.kind) {
            2 -> { return LinkedHashSet<Any>() }
            3 -> { return ArrayList<Any>() }
            4 -> { return ConcurrentHashMap<Any,Any>() }
        }

        return LinkedHashMap<Any,Any>()
    }

    // Each case first requires the flag holder to be present, then reads one flag
    override fun zza(): Any? {
        // kind is the index of the flag to read: 0 to 28 each name one, and any other value,
        // negatives included, falls to the last branch. The value is cast to the type that flag
        // holds, so a mismatch throws ClassCastException.
        when(this.kind) {
            0 -> {
                B3_2.c.get() as D3_2
                // toInt keeps only the low 32 bits of the Long; for example, 4294967297L becomes
                // 1.
                return (D3_2.O.a() as Long).toInt()
            }
            1 -> {
                B3_2.c.get() as D3_2
                return (D3_2.P.a() as Long).toInt()
            }
            2 -> {
                B3_2.c.get() as D3_2
                return (D3_2.R.a() as Long).toInt()
            }
            3 -> {
                B3_2.c.get() as D3_2
                return D3_2.V.a() as String?
            }
            4 -> {
                B3_2.c.get() as D3_2
                return D3_2.W.a() as Long
            }
            5 -> {
                B3_2.c.get() as D3_2
                return D3_2.I.a() as Long
            }
            6 -> {
                B3_2.c.get() as D3_2
                return D3_2.v.a() as Long
            }
            7 -> {
                B3_2.c.get() as D3_2
                return D3_2.s.a() as Long
            }
            8 -> {
                B3_2.c.get() as D3_2
                return D3_2.z.a() as Long
            }
            9 -> {
                B3_2.c.get() as D3_2
                return D3_2.H.a() as Long
            }
            10 -> {
                Z3_2.c.get() as b4_2
                return b4_2.a.a() as Boolean
            }
            11 -> {
                B3_2.c.get() as D3_2
                return D3_2.Q.a() as Long
            }
            12 -> {
                B3_2.c.get() as D3_2
                return (D3_2.j.a() as Long).toInt()
            }
            13 -> {
                B3_2.c.get() as D3_2
                return D3_2.x.a() as Long
            }
            14 -> {
                x4_2.c.get() as z4_2
                return z4_2.e.a() as String?
            }
            15 -> {
                x4_2.c.get() as z4_2
                return (z4_2.c.a() as Long).toInt()
            }
            16 -> {
                x4_2.c.get() as z4_2
                return z4_2.b.a() as Double
            }
            17 -> {
                B3_2.c.get() as D3_2
                return (D3_2.p.a() as Long).toInt()
            }
            18 -> {
                B3_2.c.get() as D3_2
                return (D3_2.l.a() as Long).toInt()
            }
            19 -> {
                B3_2.c.get() as D3_2
                return D3_2.E.a() as Long
            }
            20 -> {
                B3_2.c.get() as D3_2
                return (D3_2.q.a() as Long).toInt()
            }
            21 -> {
                Z3_2.c.get() as b4_2
                return b4_2.e.a() as Boolean
            }
            22 -> {
                B3_2.c.get() as D3_2
                return D3_2.A.a() as String?
            }
            23 -> {
                B3_2.c.get() as D3_2
                return D3_2.h.a() as Long
            }
            24 -> {
                B3_2.c.get() as D3_2
                return D3_2.u.a() as String?
            }
            25 -> {
                B3_2.c.get() as D3_2
                return D3_2.i.a() as String?
            }
            26 -> {
                y4_2.c.get() as A4_2
                return A4_2.a.a() as Boolean
            }
            27 -> {
                a4_2.c.get() as c4_2
                return c4_2.b.a() as Boolean
            }
            28 -> {
                a4_2.c.get() as c4_2
                return c4_2.c.a() as Boolean
            }
            else -> {
                b5_2.c.get() as d5_2
                return d5_2.a.a() as Boolean
            }
        }
    }

    override fun findByNumber(number: Any?): ResponseCode {
        // Unknown numbers map to UNRECOGNIZED rather than null. number must be an Int; anything
        // else, null included, fails on the cast.
        return ResponseCode.forNumber(number as Int) ?: ResponseCode.UNRECOGNIZED
    }

    override fun seekMap(seekMap: SeekMap) {
        // Only kind 0 accepts the seek map, and it ignores it. Other kinds throw
        // UnsupportedOperationException, as endTracks and track do.
        when(this.kind) {
            0 -> { return }
        }

        throw UnsupportedOperationException()
    }

    override fun endTracks() {
        when(this.kind) {
            0 -> { return }
        }

        throw UnsupportedOperationException()
    }

    override fun track(id: Int, type: Int): TrackOutput {
        when(this.kind) {
            // Each call returns a fresh DummyTrackOutput, whatever the id and type.
            0 -> { return DummyTrackOutput() }
        }

        throw UnsupportedOperationException()
    }

    /**
     * Builds a new list with the same order and size as the registrar's components. A named entry
     * is rebuilt with every field kept except its factory, which becomes a ComponentFactoryWrapper
     * around the entry and its name. An unnamed entry is added unchanged, and an empty registrar
     * gives an empty list.
     */
    override fun processRegistrar(components: ComponentRegistrar): List<*> {
        val retval = mutableListOf<ComponentSpec<Any?>>()
        val entries = components.getComponents() as List<ComponentSpec<Any?>>
        for (entry in entries) {
            var componentForEntry = entry
            val interfaceName = entry.name
            if (interfaceName != null) {
                val factory = ComponentFactoryWrapper(1, entry, interfaceName)
                componentForEntry = ComponentSpec(
                    interfaceName,
                    entry.providedInterfaces,
                    entry.dependencies,
                    entry.instantiation,
                    entry.type,
                    factory,
                    entry.publishedEvents
                )
            }

            retval.add(componentForEntry)
        }
        return retval
    }

    fun warning(tag: String, message: String , vararg exceptions: Throwable) {
        // The thresholds match Log's priority constants (DEBUG 3, INFO 4, WARN 5, ERROR 6), so
        // kind is the lowest priority printed. For example, kind 4 prints info, warning and error
        // but drops debug.
        if (kind <= 5) {
            if (exceptions.isNullOrEmpty()) {
                Log.w(tag, message)
            } else {
                // Only the first throwable is passed to the log, and any further ones are dropped.
                Log.w(tag, message, exceptions[0])
            }
        }
    }

    fun debug(tag: String, message: String , vararg exceptions: Throwable) {
        if (kind <= 3) {
            if (exceptions.isNullOrEmpty()) {
                Log.d(tag, message)
            } else {
                Log.d(tag, message, exceptions[0])
            }
        }
    }

    fun info(tag: String, message: String , vararg exceptions: Throwable) {
        if (kind <= 4) {
            if (exceptions.isNullOrEmpty()) {
                Log.i(tag, message)
            } else {
                Log.i(tag, message, exceptions[0])
            }
        }
    }

    fun error(tag: String, message: String , vararg exceptions: Throwable) {
        // Error still prints at kind 6; kind 7 and above silence every logging method.
        if (kind <= 6) {
            if (exceptions.isNullOrEmpty()) {
                Log.e(tag, message)
            } else {
                Log.e(tag, message, exceptions[0])
            }
        }
    }

    /**
     * Accepts the message and does nothing with it.
     */
    fun checkError(error: String) {
    }
}
