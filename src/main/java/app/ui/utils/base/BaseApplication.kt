package app.ui.utils.base

import android.app.Application

/** The application class that MelleVelApplication builds on. */
open class BaseApplication : Application()
