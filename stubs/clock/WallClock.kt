// Stands in for Google Play services' default clock.
package clock

class WallClock
