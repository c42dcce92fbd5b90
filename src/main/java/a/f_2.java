package a;

/**
 * The shared unit value that tasks and callbacks return.
 */
public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {}
}
