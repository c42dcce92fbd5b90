package g;

/**
 * A callback with one argument.
 */
public interface l_2 {
    Object b(Object obj);
}
