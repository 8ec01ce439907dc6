/*
 * An IOException for file operations whose constructors mirror IOException's, plus one that puts
 * the source file and an optional target file into the message.
 */
package file

import java.io.File
import java.io.IOException

open class FileOperationException : IOException {
    constructor() : super()
    constructor(cause: Throwable?) : super(cause)

    /**
     * Example: source a.txt, target b.txt and msg "exists" give "a.txt -> b.txt: exists"; with
     * target and msg both null the message is just "a.txt".
     */
    constructor(source: File, target: File?, msg: String?) : super(buildMessage(source, target, msg))

    constructor(e: Exception) : super(e)
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    private companion object {
        // Builds "source -> target: msg", leaving out the parts that are null
        fun buildMessage(source: File, target: File?, msg: String?): String {
            val sb = StringBuilder(source.toString())
            if (target != null) {
                sb.append(" -> ").append(target)
            }
            if (msg != null) {
                sb.append(": ").append(msg)
            }
            return sb.toString()
        }
    }
}
