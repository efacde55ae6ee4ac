package app.onboarding

import androidx.appcompat.app.AppCompatActivity

/** Base activity of the app's screens (the ad and call helpers take it as their host). */
open class CallPlayHost : AppCompatActivity()
