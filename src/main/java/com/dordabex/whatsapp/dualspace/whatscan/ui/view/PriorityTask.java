package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.UUID;

/**
 * Runnable with an integer priority and an optional name, ordered so that higher priorities come
 * first.
 */
public abstract class PriorityTask implements Runnable, Comparable {
    public int priority = 0;
    private String name;

    public PriorityTask() {
        this.priority = 5;
        UUID.randomUUID().toString();
        String.valueOf(System.nanoTime());
    }

    public PriorityTask(String name, int priority) {
        // 0 is replaced by the default 5; setPriority does not apply this mapping.
        if (priority == 0)
            priority = 5;
        this.priority = priority;
        this.name = name;
    }

    public PriorityTask(String name) {
        this.priority = 5;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(Object obj) {
        PriorityTask other = (PriorityTask)obj;
        // The order is reversed: priority 8 against 5 returns -1, so an ascending sort or a
        // PriorityQueue takes the 8 first, and equal priorities return 0.
        return (this.priority < other.priority) ? 1 : (this.priority > other.priority) ? -1 : 0;
    }
}
