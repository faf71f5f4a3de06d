package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

/**
 * A runnable that sorts by priority, with the highest priority first.
 */
public abstract class PriorityTask implements Runnable, Comparable<PriorityTask> {

    private int priority = 0;
    private String name;

    public PriorityTask(String name, int priority) {
        // Zero is replaced by the default of 5 here. setPriority does not do this, so it can still
        // set 0.
        if (priority == 0)
            priority = 5;
        this.priority = priority;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PriorityTask(String name) {
        this.priority = 5;
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(PriorityTask another) {
        // The comparison is reversed: 8 sorts before 3.
        if (getPriority() < another.getPriority())
            return 1;
        else if (getPriority() >= another.getPriority())
            return -1;
        else
            return 0;
    }
}
