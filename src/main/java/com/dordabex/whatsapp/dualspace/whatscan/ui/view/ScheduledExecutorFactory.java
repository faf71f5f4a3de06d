package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;

/**
 * A stateless singleton; use INSTANCE rather than creating new copies.
 */
public final class ScheduledExecutorFactory implements InstanceFactory {
    public static final ScheduledExecutorFactory INSTANCE = new ScheduledExecutorFactory();

    @Override
    public final Object create(InstanceContainer it) {
        // The container argument is ignored. The value from ExecutorsRegistrar is cast to
        // ScheduledExecutorService.
        return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
    }
}
