package net.syralix.java.syntax;

/** A type of the language's type system. */
public abstract class SyralixType {}
