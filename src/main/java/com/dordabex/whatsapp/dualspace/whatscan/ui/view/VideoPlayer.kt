package com.dordabex.whatsapp.dualspace.whatscan.ui.view

import com.google.android.exoplayer2.ExoPlayer

/** The app's media player: ExoPlayer, built with ExoPlayer.Builder(context).build(). */
typealias VideoPlayer = ExoPlayer
