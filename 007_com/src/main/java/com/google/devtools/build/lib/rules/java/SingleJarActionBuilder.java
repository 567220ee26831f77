package com.google.devtools.build.lib.rules.java;


/** Builds the actions that put files into one jar. */
public final class SingleJarActionBuilder {
  private SingleJarActionBuilder() {}

  /** Maps a resource to its singlejar argument, by the Java semantics in force. */
  static final class ResourceArgMapFn {
    private final JavaSemantics semantics;

    ResourceArgMapFn(JavaSemantics semantics) {
      this.semantics = semantics;
    }
  }
}
