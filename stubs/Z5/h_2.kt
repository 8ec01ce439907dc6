// Stands in for an obfuscated Geniee SDK interface (package Z5) the merged handler implements.
package Z5

interface h_2
