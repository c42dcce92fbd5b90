/*
 * Stand-in for the whois server whois.iana.org, which no machine here reaches. It listens on
 * loopback port 4343 and answers each query line with the record of that name from
 * stubs/whois.txt (records apart by blank lines, each led by "domain:"), or a no-match line.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class WhoisStub {
    public static final int PORT = 4343;
    private static boolean started;

    /** Starts the stand-in once. */
    public static synchronized void start() throws Exception {
        if (started)
            return;
        String[] records = new String(Files.readAllBytes(Paths.get("stubs/whois.txt")), StandardCharsets.UTF_8).split("\n\\s*\n");
        LoopbackServer.listen(PORT, "whois stand-in", client -> {
            String name = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine().trim();
            client.getOutputStream().write(answer(records, name).getBytes(StandardCharsets.UTF_8));
        });
        started = true;
    }

    static String answer(String[] records, String name) {
        for (String record : records) {
            String first = record.trim().split("\n")[0];
            if (first.startsWith("domain:") && first.substring(7).trim().equalsIgnoreCase(name))
                return "% whois stand-in\n\n" + record.trim() + "\n";
        }
        return "% whois stand-in\n\n% No match for \"" + name + "\"\n";
    }
}
