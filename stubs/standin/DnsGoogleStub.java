/*
 * Stand-in for dns.google's JSON DNS service, which no machine here reaches. It listens on
 * loopback as the HTTPS proxy that https.proxyHost and https.proxyPort name, accepts
 * CONNECT dns.google:443, then speaks TLS itself with the build's dns.google certificate
 * (stubs.keyStore) and answers GET /resolve?name=N&type=T from stubs/zone.txt.
 */
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class DnsGoogleStub {
    /** Numeric ids of the record types that zone.txt may hold. */
    private static final Map<String, Integer> TYPES = Map.of("A", 1, "NS", 2, "CNAME", 5, "SOA", 6, "PTR", 12, "MX", 15, "TXT", 16, "AAAA", 28, "SRV", 33, "CAA", 257);
    private static boolean started;

    /** Starts the stand-in once, on the port that https.proxyPort names. */
    public static synchronized void start() throws Exception {
        if (started)
            return;
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stubs.keyStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        List<String> zone = Files.readAllLines(Paths.get("stubs/zone.txt"));
        LoopbackServer.listen(Integer.getInteger("https.proxyPort"), "dns.google stand-in", client -> serve(client, tls, zone));
        started = true;
    }

    private static void serve(Socket client, SSLContext tls, List<String> zone) throws Exception {
        BufferedReader proxyRequest = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
        if (!proxyRequest.readLine().startsWith("CONNECT dns.google:443 "))
            return;
        while (!proxyRequest.readLine().isEmpty()) {}
        client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
        try (SSLSocket socket = (SSLSocket) tls.getSocketFactory().createSocket(client, null, client.getPort(), false)) {
            socket.setUseClientMode(false);
            BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
            String target = request.readLine().split(" ")[1];
            while (!request.readLine().isEmpty()) {}
            Map<String, String> query = new HashMap<>();
            for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(parts[0], URLDecoder.decode(parts[1], "UTF-8"));
            }
            byte[] body = resolve(zone, query.get("name"), query.get("type")).toString().getBytes(StandardCharsets.UTF_8);
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(body);
            out.flush();
        }
    }

    /** The answer for a name and type: no "Answer" when the zone holds no such record. */
    static JSONObject resolve(List<String> zone, String name, String type) throws Exception {
        String wanted = name.toLowerCase().endsWith(".") ? name.toLowerCase() : name.toLowerCase() + ".";
        JSONArray answer = new JSONArray();
        for (String line : zone) {
            String[] record = line.trim().split("\\s+", 4);
            // Types match by mnemonic only, so a numeric type such as 1, which dns.google also
            // accepts, finds nothing here; ANY returns every record of the name.
            if (record.length == 4 && record[0].equalsIgnoreCase(wanted) && (type.equals("ANY") || record[1].equals(type))) {
                answer.put(new JSONObject().put("name", record[0]).put("type", TYPES.get(record[1])).put("TTL", Integer.parseInt(record[2])).put("data", record[3]));
            }
        }
        // A name that exists without the asked type still gets Status 3 here, where dns.google
        // answers Status 0 with no Answer; the real reply also carries flags and a Question
        // section this one lacks.
        JSONObject response = new JSONObject().put("Status", answer.length() == 0 ? 3 : 0);
        return answer.length() == 0 ? response : response.put("Answer", answer);
    }
}
