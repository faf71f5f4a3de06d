package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import android.os.Bundle

/** An event of the web page; config carries its values (e.g. "custom_js", a script to run). */
class WebEvent(@JvmField val config: Bundle)
