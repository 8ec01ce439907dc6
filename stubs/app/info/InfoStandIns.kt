// Stands in for firebase-common's user-agent library version types (LibraryVersionComponent's request and LibraryVersion) as the merged provider names them.
package app.info

interface AppInfoRequest

class AppInfo(@JvmField val name: String?, @JvmField val version: String?)
