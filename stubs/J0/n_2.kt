// Stands in for an obfuscated library type (package J0) passed through the merged crash handler.
package J0

open class n_2
