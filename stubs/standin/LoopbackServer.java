/*
 * Part of the stand-ins in stubs/: serves one connection at a time on a loopback port, on a
 * daemon thread, for DnsGoogleStub and WhoisStub.
 */
package standin;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

final class LoopbackServer {
    interface Handler {
        void serve(Socket client) throws Exception;
    }

    static void listen(int port, String name, Handler handler) throws Exception {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket client = server.accept()) {
                    handler.serve(client);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, name);
        thread.setDaemon(true);
        thread.start();
    }
}
