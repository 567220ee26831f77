package com.google.devtools.build.lib.packages;

import java.util.function.Predicate;

/** A test that explains its failures. */
public interface PredicateWithMessage<T> extends Predicate<T> {}
