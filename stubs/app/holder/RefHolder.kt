// Stands in for a library-internal reference holder (the database wrapper holder of androidx.sqlite's open helper).
package app.holder

class RefHolder(@JvmField var value: Any?, @JvmField val kind: Int)
