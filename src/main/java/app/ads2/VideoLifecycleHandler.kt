package app.ads2

import com.google.android.gms.ads.VideoController

/** Video events of a native ad's media; none of them needs handling. */
class VideoLifecycleHandler : VideoController.VideoLifecycleCallbacks()
