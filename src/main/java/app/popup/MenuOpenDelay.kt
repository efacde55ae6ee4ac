package app.popup

import android.view.MenuItem

/** The item the pointer rests on, whose submenu opens after a delay. */
interface MenuOpenDelay : MenuItem
