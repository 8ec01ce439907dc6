// Stands in for an obfuscated library marker interface of package Z1.
package Z1

interface b_2
