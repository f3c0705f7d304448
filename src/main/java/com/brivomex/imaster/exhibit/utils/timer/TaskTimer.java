/*
 * Runs at most one repeating TimerTask per instance: schedule cancels any earlier task and timer,
 * then starts the new task on a fresh Timer.
 */
package com.brivomex.imaster.exhibit.utils.timer;

import java.util.Timer;
import java.util.TimerTask;

public class TaskTimer {

    private TimerTask task;
    private Timer timer;

    public void schedule(TimerTask task, long delay, long period) {
        cancel();
        this.task = task;
        // A cancelled Timer cannot take new tasks, so a new one is created on each schedule call.
        timer = new Timer();
        timer.schedule(task, delay, period);
    }

    public void cancel() {
        if (task != null) {
            task.cancel();

        }
        if (timer != null) {
            timer.cancel();
        }
    }
}
