// Stands in for obfuscated library-internal types of package N2 (a factory of e3.P_2 by mode and options) named by MediaComponentFactory.
package N2

open class l_2 { companion object { @JvmField val n = l_2() } }

open class i_2

open class o_2(@JvmField val mode: l_2?, options: i_2?) : e3.P_2()

interface p_2 {
    fun h(mode: l_2?, options: i_2?): e3.P_2
    fun g(): e3.P_2
}
