package net.syralix.java.eval;

/** A value of the build language that can be called. */
public interface SyralixCallable {}
