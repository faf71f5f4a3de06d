/*
 * An unbounded LinkedBlockingQueue of tasks, paired with a capacity number that nothing in this
 * class enforces.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class BoundedTaskQueue<T extends QueuedTask> {
  public int capacity;
  public BlockingQueue<T> queue = new LinkedBlockingQueue();

  public BoundedTaskQueue(int capacity) {
    this.capacity = capacity;
  }
}
