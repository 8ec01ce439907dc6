// Stands in for an obfuscated library interface (package O3) the merged handler implements.
package O3

interface a_2
