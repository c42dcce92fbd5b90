package h;

/**
 * Base class of the task and callback classes.
 */
public abstract class d_2 {}
