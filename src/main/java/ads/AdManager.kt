package ads

import android.app.Activity

/** The old splash's ad helper; that splash shows no ad itself, so it only keeps its activity. */
class AdManager(val activity: Activity)
