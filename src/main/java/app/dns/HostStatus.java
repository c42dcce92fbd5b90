/*
 * Four health levels a Host can report, from Available to Unavailable.
 */
package app.dns;

public enum HostStatus {
    Available,
    Warning,
    Error,
    Unavailable;

    private HostStatus() {
    }
}
