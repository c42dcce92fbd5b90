package app.text;

/**
 * Declares no members; everything comes from its superclass chain.
 */
public abstract class StringsBase extends TextUtilsExt {}
