package app.text;

import java.nio.charset.Charset;

public abstract class Charsets {
    public static final Charset UTF8;

    static {
        // Every Java platform must support these charsets, so none of the forName calls throw.
        Charset charset = Charset.forName("UTF-8");
        a.a_2.d(charset, "forName(...)");
        UTF8 = charset;
        a.a_2.d(Charset.forName("UTF-16"), "forName(...)");
        a.a_2.d(Charset.forName("UTF-16BE"), "forName(...)");
        a.a_2.d(Charset.forName("UTF-16LE"), "forName(...)");
        a.a_2.d(Charset.forName("US-ASCII"), "forName(...)");
        a.a_2.d(Charset.forName("ISO-8859-1"), "forName(...)");
    }
}
