package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/** The player a VideoPlayerBuilder builds: the ExoPlayer stand-in, as a MediaPlayer. */
class ExoPlayerImpl(builder: MediaPlayer.VideoPlayerBuilder, wrappingPlayer: Player?) :
    MediaPlayer, Player by ExoPlayer.Builder(builder.context).build()
