package app.text;

/**
 * Declares no members; everything comes from its superclass.
 */
public abstract class TextUtilsBase extends a.a_2 {}
