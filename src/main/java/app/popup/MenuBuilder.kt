package app.popup

import android.content.Context

/** The app's menu model: AppCompat's public menu builder. */
open class MenuBuilder(context: Context) : androidx.appcompat.view.menu.MenuBuilder(context)
