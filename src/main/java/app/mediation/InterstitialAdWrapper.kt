package app.mediation

import app.ads2.AdResultListener

/** Holds the listener that FullScreenCallback tells of this ad's full-screen events. */
class InterstitialAdWrapper(val listener: AdResultListener)
