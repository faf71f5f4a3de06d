package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.UUID;

public abstract class PriorityTask implements Runnable, Comparable {
    public int priority = 0;

    public PriorityTask() {
        // The default priority is 5, replacing the field's initial 0.
        this.priority = 5;
        UUID.randomUUID().toString();
        String.valueOf(System.nanoTime());
    }

    @Override
    public int compareTo(Object obj) {
        PriorityTask obj2 = (PriorityTask)obj;
        // Ordering is reversed, so higher priority sorts first: 8 against 5 gives -1. Any
        // non-PriorityTask argument throws ClassCastException.
        return (this.priority < obj2.priority) ? 1 : (this.priority > obj2.priority) ? -1 : 0;
    }
}
