package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import androidx.annotation.Nullable;

/** Interface for decoders. */
public interface Decoder<I, O, E extends DecodingException> {

  /**
   * Dequeues the input buffer that should be filled with input data for the decoder, or null if no
   * such buffer is currently available for filling.
   *
   * @throws DecodingException If a decoding error has occurred.
   */
  @Nullable
  I dequeueInputBuffer() throws E;

  /**
   * Dequeues the output buffer to read the decoded data, or null if no such buffer is currently
   * available.
   *
   * @throws DecodingException If a decoding error has occurred.
   */
  @Nullable
  O dequeueOutputBuffer() throws E;

  /** Flushes the decoder. */
  void flush();

  /**
   * Queues the {@code inputBuffer}, which should have been filled with input data before calling
   * this method.
   *
   * @throws DecodingException If a decoding error has occurred.
   */
  void queueInputBuffer(I inputBuffer) throws E;

  /**
   * Release any resources associated with the decoder. This method should be called when the
   * decoder is no longer needed.
   */
  void release();
}
