// Stands in for an obfuscated library executor wrapper of package U0.
package U0

import java.util.concurrent.Executor

open class b_2(@JvmField val executor: Executor, @JvmField val kind: Int)
