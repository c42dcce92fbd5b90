package g;

/**
 * A task without arguments.
 */
public interface a_2 {
    Object a();
}
