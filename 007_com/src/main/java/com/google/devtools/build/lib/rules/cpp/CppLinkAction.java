/*
 * Describes one link step as a build action: the inputs, outputs and ActionEnvironment go to
 * AbstractAction, and the rest, including the LinkCommandLine, the linkstamps map and the
 * environment maps, is kept in final fields. outputLibrary and interfaceOutputLibrary are
 * @Nullable, so a link may produce neither, and the constructor stores every argument exactly as
 * given.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionEnvironment;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.vfs.PathFragment;
import javax.annotation.Nullable;

/** Links C++ object files and libraries into a binary or a library. */
public final class CppLinkAction extends AbstractAction {
  private final String mnemonic;
  @Nullable private final LinkerInputs.LibraryToLink outputLibrary;
  private final Artifact linkOutput;
  @Nullable private final LinkerInputs.LibraryToLink interfaceOutputLibrary;
  private final boolean isLtoIndexing;
  /**
   * Maps each Linkstamp to its Artifact; ImmutableMap rejects null keys and values, so every
   * linkstamp here has an artifact.
   */
  private final ImmutableMap<CcLinkingContext.Linkstamp, Artifact> linkstamps;
  private final LinkCommandLine linkCommandLine;
  /**
   * Kept separately from the ActionEnvironment given to the base class; no field here holds that
   * env.
   */
  private final ImmutableMap<String, String> toolchainEnv;
  private final ImmutableMap<String, String> executionRequirements;
  private final PathFragment ldExecutable;
  private final String targetCpu;

  public CppLinkAction(
      ActionOwner owner,
      String mnemonic,
      NestedSet<Artifact> inputs,
      ImmutableSet<Artifact> outputs,
      @Nullable LinkerInputs.LibraryToLink outputLibrary,
      Artifact linkOutput,
      @Nullable LinkerInputs.LibraryToLink interfaceOutputLibrary,
      boolean isLtoIndexing,
      ImmutableMap<CcLinkingContext.Linkstamp, Artifact> linkstamps,
      LinkCommandLine linkCommandLine,
      ActionEnvironment env,
      ImmutableMap<String, String> toolchainEnv,
      ImmutableMap<String, String> executionRequirements,
      PathFragment ldExecutable,
      String targetCpu) {
    // env goes only to AbstractAction while toolchainEnv is kept in a field, so the two
    // environments stay separate.
    super(owner, inputs, outputs, env);
    this.mnemonic = mnemonic;
    this.outputLibrary = outputLibrary;
    this.linkOutput = linkOutput;
    this.interfaceOutputLibrary = interfaceOutputLibrary;
    this.isLtoIndexing = isLtoIndexing;
    this.linkstamps = linkstamps;
    this.linkCommandLine = linkCommandLine;
    this.toolchainEnv = toolchainEnv;
    this.executionRequirements = executionRequirements;
    this.ldExecutable = ldExecutable;
    this.targetCpu = targetCpu;
  }
}
