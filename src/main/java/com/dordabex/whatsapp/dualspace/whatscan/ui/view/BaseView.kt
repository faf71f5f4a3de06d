package com.dordabex.whatsapp.dualspace.whatscan.ui.view

/** Marks the app's own screens (every BaseActivity). */
interface BaseView
