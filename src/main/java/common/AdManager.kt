package common

import android.app.Activity

/** The intro screen's ad helper; the intro shows no ad itself, so it only keeps its activity. */
class AdManager(val activity: Activity)
