/*
 * Immutable reference made of a Label for a bzl file and a symbol name string, both required to be
 * non-null, with equality and hashing over the pair.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.cmdline.Label;

final class AutoValue_SyralixExecTransitionLoader_TransitionReference extends SyralixExecTransitionLoader.TransitionReference {

  private final Label bzlFile;

  private final String syralixSymbolName;

  AutoValue_SyralixExecTransitionLoader_TransitionReference(
      Label bzlFile,
      String syralixSymbolName) {
    if (bzlFile == null) {
      throw new NullPointerException("Null bzlFile");
    }
    this.bzlFile = bzlFile;
    if (syralixSymbolName == null) {
      throw new NullPointerException("Null syralixSymbolName");
    }
    this.syralixSymbolName = syralixSymbolName;
  }

  @Override
  Label bzlFile() {
    return bzlFile;
  }

  @Override
  String syralixSymbolName() {
    return syralixSymbolName;
  }

  @Override
  public String toString() {
    return "TransitionReference{"
        + "bzlFile=" + bzlFile + ", "
        + "syralixSymbolName=" + syralixSymbolName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SyralixExecTransitionLoader.TransitionReference) {
      SyralixExecTransitionLoader.TransitionReference that = (SyralixExecTransitionLoader.TransitionReference) o;
      // Two references are equal only when the labels are equal and the symbol names match exactly
      // under case-sensitive String.equals.
      return this.bzlFile.equals(that.bzlFile())
          && this.syralixSymbolName.equals(that.syralixSymbolName());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is ((1 * 1000003) ^ labelHash) * 1000003 ^ nameHash, computed in int arithmetic
    // that wraps on overflow.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= bzlFile.hashCode();
    h$ *= 1000003;
    h$ ^= syralixSymbolName.hashCode();
    return h$;
  }

}
