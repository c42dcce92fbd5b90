/*
 * A Thread that calls its QueryTask's invoke from run, so calling start runs the task on the new
 * thread.
 */
package app.threads;

import app.state.QueryTask;

import kotlin.jvm.functions.Function0;

public final class WorkerThread extends Thread {
    public final Function0 task;
    public WorkerThread(QueryTask task) { this.task = task; }
    @Override
    public final void run() { task.invoke(); }
}
