/*
 * Runs the Ping tab with one lazily made adapter of host rows and a start() that hands a mode 1
 * QueryTask to a worker thread. That task calls resolveHosts, which resolves the name once and
 * then, in each round, probes every address and passes each Host to the callback. Between rounds
 * it sleeps pingDelay ms, and it stops when the active flag is false or the thread is interrupted.
 */
package app.state;

import android.view.View;
import android.widget.ListView;

import app.dns.Host;
import app.dns.HostStatus;
import app.threads.WorkerThread;

import xyz.obvotix.og.nettools.MainActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The Ping tab: probes every address of the host, one round per ping delay, while the operation
 * stays active.
 */
public final class PingOperation extends OperationType {
    /** A reply slower than this, in ms, shows the warning colour. */
    public static final long WARNING_LATENCY = 500L;
    /** No reply within this, in ms, counts as unavailable. */
    public static final int TIMEOUT = 2000;

    private HostListAdapter adapter;

    PingOperation() { super("Ping", "Ping"); }

    public final HostListAdapter getAdapter() {
        if (adapter == null)
            adapter = (HostListAdapter) ListFactory.hostListFactory.invoke();
        return adapter;
    }

    @Override
    public final View createView(MainActivity activity) {
        ListView view = new ListView(activity);
        view.setAdapter(getAdapter());
        return view;
    }

    @Override
    public final void start(MainActivity activity, boolean clear) {
        if (clear) {
            getAdapter().hosts.clear();
            getAdapter().notifyDataSetChanged();
        }
        new WorkerThread(new QueryTask(this, activity)).start();
    }

    public static void resolveHosts(PingOperation operation, MainActivity activity, HostResolveCallback callback) throws UnknownHostException {
        // Names are resolved only once, before the loop starts. An unknown name throws
        // UnknownHostException here, and QueryTask turns that into kind 3.
        InetAddress[] addresses = InetAddress.getAllByName(activity.state.host);
        // The flag is read only between rounds, so a stop takes effect once the current round and
        // its sleep have finished.
        while (activity.state.isOperationActive) {
            for (InetAddress address : addresses) {
                callback.invoke(probe(address));
            }
            try {
                Thread.sleep(activity.state.pingDelay);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static Host probe(InetAddress address) {
        String text = address.getHostAddress();
        long begin = System.nanoTime();
        try {
            if (!address.isReachable(TIMEOUT))
                return new Host(text, null, HostStatus.Unavailable);
        } catch (IOException e) {
            return new Host(text, null, HostStatus.Error);
        }
        // Latency is the time isReachable took, in ms. For example, 700000000 ns gives 700, which
        // is over 500, so Warning; exactly 500 stays Available. Unreachable and failed probes have
        // a null latency.
        long latency = (System.nanoTime() - begin) / 1000000L;
        return new Host(text, latency, latency > WARNING_LATENCY ? HostStatus.Warning : HostStatus.Available);
    }
}
