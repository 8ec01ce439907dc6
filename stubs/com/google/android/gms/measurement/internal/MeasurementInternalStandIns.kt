// Stands in for Google Play services measurement classes (play-services-measurement is not served) that the merged dispatcher names.
package com.google.android.gms.measurement.internal

open class AppMeasurementDynamiteService {
    @JvmField var b: consent.MeasurementCore? = null
}

open class zzae {
    @JvmField var b: String? = null
    @JvmField var d = Value()

    class Value { fun j(): Any? = null }
}

open class zzna {
    @JvmField var c = 0L
    @JvmField var d = 0
}

open class zzo
