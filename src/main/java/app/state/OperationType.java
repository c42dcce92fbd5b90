/*
 * Holds one instance of each tab operation and finds an operation by its name. Subclasses supply
 * the view and the start. name() and toString() both return name, and indicator is kept apart as a
 * separate public field.
 */
package app.state;

import android.view.View;

import xyz.obvotix.og.nettools.MainActivity;

import java.util.List;

/**
 * The three tabs' operations, in tab order. Each builds its tab's view and starts its query off
 * the main thread.
 */
public abstract class OperationType {
    public static final PingOperation Ping = new PingOperation();
    public static final DnsOperation Dns = new DnsOperation();
    public static final WhoisOperation Whois = new WhoisOperation();
    /**
     * List.of builds an unmodifiable list, and it fixes the order Ping, Dns, Whois that valueOf
     * searches.
     */
    public static final List entries = List.of(Ping, Dns, Whois);

    private final String name;
    public final String indicator;

    OperationType(String name, String indicator) {
        this.name = name;
        this.indicator = indicator;
    }

    public final String name() { return name; }

    /**
     * Throws IllegalArgumentException for a name that no operation has.
     */
    public static OperationType valueOf(String name) {
        // Matches the exact, case-sensitive name. "Dns" finds Dns, but "DNS", which is its
        // indicator, throws.
        for (Object type : entries) {
            if (((OperationType) type).name.equals(name))
                return (OperationType) type;
        }
        throw new IllegalArgumentException("No operation named " + name);
    }

    public abstract View createView(MainActivity activity);

    /**
     * Runs the operation on a worker thread; clear drops the tab's old results first.
     */
    public abstract void start(MainActivity activity, boolean clear);

    @Override
    public final String toString() { return name; }
}
