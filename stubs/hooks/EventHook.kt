// Stands in for a library-internal marker interface the merged log helper implements.
package hooks

interface EventHook
