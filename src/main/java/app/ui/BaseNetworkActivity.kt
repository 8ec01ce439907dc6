package app.ui

import androidx.appcompat.app.AppCompatActivity

/** Base of every screen of the app. */
open class BaseNetworkActivity : AppCompatActivity()
