package app.fullscreen

import app.ads2.AdResultListener

/** Holds the listener that FullScreenCallback tells of this ad's full-screen events. */
class FullScreenAdWrapperAlt(val listener: AdResultListener)
