/*
 * Scores codecs for a codec lookup: names starting with OMX.google or c2.android score 1, others
 * 0, and OMX.MTK.AUDIO.DECODER.RAW scores -1 below API 26.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.os.Build;

public final class DecoderScorer implements CodecLookup.Scorer {
  public static final DecoderScorer instance = new DecoderScorer();

  @Override
  public final int getScore(Object codecInfo) {
    CodecInfo codec = (CodecInfo) codecInfo;
    String name = codec.name;
    if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
      return DeviceUtil.SDK_INT < Build.VERSION_CODES.O && name.equals("OMX.MTK.AUDIO.DECODER.RAW") ? -1 : 0;
    }
    return 1;
  }
}
