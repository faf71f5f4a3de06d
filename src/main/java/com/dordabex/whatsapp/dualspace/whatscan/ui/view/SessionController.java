/*
 * A callback contract with a single method that ends a session, with or without forcing it.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public interface SessionController {
    /** Closes the session; force skips waiting for it to finish. */
    void close(boolean force);
}
