/*
 * Wraps a Runnable and records whether it is new, running or done; exceptions from the task are
 * printed and the state still ends as done.
 */
package com.zaltavik.analysis.task;

public class TrackedTask implements Runnable {
    Runnable task;
    final byte stateNew = -1;
    final byte stateRunning = 1;
    final byte stateDone = 0;
    /**
     * reset returns the state to new, so the wrapper can be reused after setTask.
     */
    byte state = stateNew;

    public TrackedTask() {

    }

    public TrackedTask(Runnable r) {
        this.task = r;
    }

    public void setTask(Runnable task) {
        this.task = task;
    }

    public void reset() {
        state = stateNew;
    }

    @Override
    public void run() {
        state = stateRunning;
        try {
            // A null task throws NullPointerException, which is caught here as an Exception.
            task.run();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            state = stateDone;
        }
    }

    public boolean isRunning() {
        return state == stateRunning;
    }

    public boolean isDone() {
        return state == stateDone;
    }

    public boolean isNew() {
        return state == stateNew;
    }
}
