package h;

import app.text.StringsKt;

/**
 * Wraps a class to name it as the error dialogs show it.
 */
public final class b_2 {
    public final Class cls;

    public b_2(Class cls) { this.cls = cls; }

    /**
     * The simple name: the class name after its last dot.
     */
    public final String a() { return StringsKt.substringAfterLast(cls.getName()); }
}
