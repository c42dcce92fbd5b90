package app.threads;

import app.state.DnsQueryTask;

public final class WorkerThread extends Thread {
    public final g.a_2 task;
    public WorkerThread(DnsQueryTask task) { this.task = task; }
    /**
     * Runs the task on this new thread once start() is called, not on the caller's thread.
     */
    @Override
    public final void run() { task.a(); }
}
