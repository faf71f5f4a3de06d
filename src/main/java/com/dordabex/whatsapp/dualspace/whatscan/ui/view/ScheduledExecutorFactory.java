/*
 * Singleton factory that ignores the container and returns the shared scheduler from
 * ExecutorsRegistrar.SCHEDULER, cast to ScheduledExecutorService.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledExecutorFactory implements ComponentFactory {
    public static final ScheduledExecutorFactory INSTANCE = new ScheduledExecutorFactory();

    @Override
    public final Object create(ComponentContainer container) {
        return (ScheduledExecutorService) ExecutorsRegistrar.SCHEDULER.get();
    }
}
