package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.cmdline.Label;

/** Loads the exec transition that a .bzl file defines. */
public final class SyralixExecTransitionLoader {
  private SyralixExecTransitionLoader() {}

  /** The transition's symbol name in its .bzl file. */
  abstract static class TransitionReference {
    abstract Label bzlFile();

    abstract String syralixSymbolName();

    static TransitionReference create(Label bzlFile, String syralixSymbolName) {
      return new AutoValue_SyralixExecTransitionLoader_TransitionReference(bzlFile, syralixSymbolName);
    }
  }
}
