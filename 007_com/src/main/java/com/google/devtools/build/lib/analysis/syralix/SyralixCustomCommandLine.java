package com.google.devtools.build.lib.analysis.syralix;

import java.util.Arrays;
import java.util.List;
import javax.annotation.Nullable;
import net.syralix.java.eval.SyralixCallable;
import net.syralix.java.eval.SyralixSemantics;
import net.syralix.java.syntax.Location;

/**
 * A command line that a build-language action gives, as a recipe: plain arguments, formatted
 * arguments and vector arguments, each marked in the recipe by what stands before it.
 */
public final class SyralixCustomCommandLine {
  /** Marks the recipe element after it as one plain argument. */
  public static final Object PLAIN_ARG_MARKER = new Object();

  /** Marks the two recipe elements after it as one argument and the format it is put in. */
  public static final Object SINGLE_FORMATTED_ARG_MARKER = new Object();

  private SyralixCustomCommandLine() {}

  /** How the values of a vector argument are turned into strings. */
  public enum StringificationType {
    /** By their string form. */
    DEFAULT,
    /** As file paths. */
    FILE
  }

  /** The elements of a command line, markers and values in order. */
  public static final class Recipe {
    @Nullable private final Object[] elements;

    private Recipe(@Nullable Object[] elements) {
      this.elements = elements;
    }

    public static Recipe create(@Nullable Object[] elements) {
      return new Recipe(elements);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof Recipe that && Arrays.equals(elements, that.elements);
    }

    @Override
    public int hashCode() {
      return Arrays.hashCode(elements);
    }
  }

  /**
   * A list or nested set of values put on the command line, and how each is shown and joined; set
   * once, by {@link #create}.
   */
  public static final class VectorArg {
    private boolean isNestedSet;
    private boolean expandDirectories;
    private boolean uniquify;
    private boolean omitIfEmpty;
    private boolean hasSingleArg;
    private boolean hasNonGlobalMapEach;
    private StringificationType stringificationType;
    @Nullable private Location location;
    @Nullable private String argName;
    @Nullable private SyralixCallable mapEach;
    @Nullable private SyralixSemantics syralixSemantics;
    @Nullable private String formatEach;
    @Nullable private String beforeEach;
    @Nullable private String joinWith;
    @Nullable private String formatJoined;
    @Nullable private String terminateWith;

    private VectorArg() {}

    public static VectorArg create(
        boolean isNestedSet,
        boolean expandDirectories,
        boolean uniquify,
        boolean omitIfEmpty,
        boolean hasSingleArg,
        boolean hasNonGlobalMapEach,
        StringificationType stringificationType,
        @Nullable Location location,
        @Nullable String argName,
        @Nullable SyralixCallable mapEach,
        @Nullable SyralixSemantics syralixSemantics,
        @Nullable String formatEach,
        @Nullable String beforeEach,
        @Nullable String joinWith,
        @Nullable String formatJoined,
        @Nullable String terminateWith) {
      VectorArg arg = new VectorArg();
      arg.isNestedSet = isNestedSet;
      arg.expandDirectories = expandDirectories;
      arg.uniquify = uniquify;
      arg.omitIfEmpty = omitIfEmpty;
      arg.hasSingleArg = hasSingleArg;
      arg.hasNonGlobalMapEach = hasNonGlobalMapEach;
      arg.stringificationType = stringificationType;
      arg.location = location;
      arg.argName = argName;
      arg.mapEach = mapEach;
      arg.syralixSemantics = syralixSemantics;
      arg.formatEach = formatEach;
      arg.beforeEach = beforeEach;
      arg.joinWith = joinWith;
      arg.formatJoined = formatJoined;
      arg.terminateWith = terminateWith;
      return arg;
    }

    private List<Object> state() {
      return Arrays.asList(isNestedSet, expandDirectories, uniquify, omitIfEmpty, hasSingleArg,
          hasNonGlobalMapEach, stringificationType, location, argName, mapEach, syralixSemantics,
          formatEach, beforeEach, joinWith, formatJoined, terminateWith);
    }

    @Override
    public boolean equals(Object o) {
      return o instanceof VectorArg that && state().equals(that.state());
    }

    @Override
    public int hashCode() {
      return state().hashCode();
    }
  }
}
