// Stands in for ExoPlayer's TraceUtil under its obfuscated build name.
package trace

object TraceSection {
    @JvmStatic fun begin(name: String) {}
    @JvmStatic fun end() {}
}
