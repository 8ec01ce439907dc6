// Stands in for Firebase's executor qualifier annotations (@Background, @UiThread, @Blocking, @Lightweight).
package qualifiers

annotation class BackgroundQualifier
annotation class UiQualifier
annotation class BlockingQualifier
annotation class LightweightQualifier
