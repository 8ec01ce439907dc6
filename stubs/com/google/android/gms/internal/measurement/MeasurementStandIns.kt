// Stands in for obfuscated internals of Google Play services measurement (flag holders and flags) that the merged classes read.
package com.google.android.gms.internal.measurement

/** A flag: a() reads its value. */
class Flag {
    /**
     * Gives null in this stub, whereas a real flag read returns the flag's stored or default
     * value.
     */
    fun a(): Any? = null
}

/** The supplier of a flag group: get() gives the group. */
class FlagHolder {
    /**
     * Gives null here rather than the flag group that a real holder supplies.
     */
    fun get(): Any? = null
}

open class B3_2 { companion object { @JvmField val c = FlagHolder() } }
open class Z3_2 { companion object { @JvmField val c = FlagHolder() } }
open class a4_2 { companion object { @JvmField val c = FlagHolder() } }
open class b5_2 { companion object { @JvmField val c = FlagHolder() } }
open class x4_2 { companion object { @JvmField val c = FlagHolder() } }
open class y4_2 { companion object { @JvmField val c = FlagHolder() } }
open class T3 { companion object { @JvmField val c = FlagHolder() } }
open class W4_2 { companion object { @JvmField val c = FlagHolder() } }
open class g4_2 { companion object { @JvmField val c = FlagHolder() } }
open class m4_2 { companion object { @JvmField val c = FlagHolder() } }
open class K4_2 { companion object { @JvmField val c = FlagHolder() } }

open class C3_2 {
    companion object {
        @JvmField val c = FlagHolder()
        @JvmStatic fun a() {}
    }
}

open class D4_2 { companion object { @JvmStatic fun a() {} } }

open class D3_2 {
    companion object {
        @JvmField val A = Flag()
        @JvmField val E = Flag()
        @JvmField val H = Flag()
        @JvmField val I = Flag()
        @JvmField val O = Flag()
        @JvmField val P = Flag()
        @JvmField val Q = Flag()
        @JvmField val R = Flag()
        @JvmField val V = Flag()
        @JvmField val W = Flag()
        @JvmField val h = Flag()
        @JvmField val i = Flag()
        @JvmField val j = Flag()
        @JvmField val l = Flag()
        @JvmField val p = Flag()
        @JvmField val q = Flag()
        @JvmField val s = Flag()
        @JvmField val u = Flag()
        @JvmField val v = Flag()
        @JvmField val x = Flag()
        @JvmField val z = Flag()
    }
}

open class A4_2 { companion object { @JvmField val a = Flag() } }
open class b4_2 { companion object { @JvmField val a = Flag(); @JvmField val e = Flag() } }
open class c4_2 { companion object { @JvmField val b = Flag(); @JvmField val c = Flag() } }
open class d5_2 { companion object { @JvmField val a = Flag() } }
open class z4_2 { companion object { @JvmField val b = Flag(); @JvmField val c = Flag(); @JvmField val e = Flag() } }
open class E3_2 { companion object { @JvmField val b = Flag() } }
open class V3_2 { companion object { @JvmField val d = Flag() } }
open class Y4_2 { companion object { @JvmField val a = Flag() } }
open class i4_2 { companion object { @JvmField val a = Flag() } }
open class o4_2 { companion object { @JvmField val a = Flag() } }
open class N4_2
open class Z4_2

/** A preference-change listener of the measurement consent writer. */
class c2_2(@JvmField val owner: Any?, @JvmField val kind: Int) : android.content.SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(prefs: android.content.SharedPreferences?, key: String?) {}
}

/** Measurement launch data (zzdq): origin g and extras i. */
open class zzdq {
    @JvmField var g: String? = null
    @JvmField var i: android.os.Bundle? = null
}

/** A measurement result receiver. */
open class X_2 {
    @Throws(android.os.RemoteException::class)
    open fun s(result: Any?) {}
}
