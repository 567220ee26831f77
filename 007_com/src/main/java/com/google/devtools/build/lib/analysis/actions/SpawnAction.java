/*
 * An action that runs one spawn. The constructor hands the owner, inputs, outputs and the
 * environment taken from the spawn attributes to AbstractAction. It keeps the tools, command
 * lines, optional limits, progress message, attributes and runfiles supplier for the getters.
 * SpawnAttributes bundles the resources, environment, execution info and mnemonic, and
 * getExecutionInfo reads directly from it.
 */
package com.google.devtools.build.lib.analysis.actions;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionEnvironment;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLines;
import com.google.devtools.build.lib.actions.CommandLines.CommandLineLimits;
import com.google.devtools.build.lib.actions.ResourceSetOrBuilder;
import com.google.devtools.build.lib.actions.RunfilesSupplier;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import javax.annotation.Nullable;

/** An action that runs a command (a spawn) with its tools, command lines and attributes. */
public class SpawnAction extends AbstractAction {
  private final NestedSet<Artifact> tools;
  private final CommandLines commandLines;
  @Nullable private final CommandLineLimits commandLineLimits;
  @Nullable private final CharSequence progressMessage;
  private final SpawnAttributes attributes;
  @Nullable private final RunfilesSupplier runfilesSupplier;

  /**
   * Protected, so only subclasses and this package construct it. The attributes must be non-null
   * because their environment is read in the super call. The limits, progress message and runfiles
   * supplier may be null.
   */
  protected SpawnAction(
      ActionOwner owner,
      NestedSet<Artifact> tools,
      NestedSet<Artifact> inputs,
      Object rawOutputs,
      CommandLines commandLines,
      @Nullable CommandLineLimits commandLineLimits,
      @Nullable CharSequence progressMessage,
      SpawnAttributes attributes,
      @Nullable RunfilesSupplier runfilesSupplier) {
    // The environment is passed to AbstractAction rather than kept here, so the spawn's
    // environment lives in the superclass while the rest of the attributes stay in the attributes
    // field.
    super(owner, inputs, rawOutputs, attributes.env);
    this.tools = tools;
    this.commandLines = commandLines;
    this.commandLineLimits = commandLineLimits;
    this.progressMessage = progressMessage;
    this.attributes = attributes;
    this.runfilesSupplier = runfilesSupplier;
  }

  public final NestedSet<Artifact> getTools() {
    return tools;
  }

  public final CommandLines getCommandLines() {
    return commandLines;
  }

  @Nullable
  public final CharSequence getProgressMessage() {
    return progressMessage;
  }

  /**
   * Returns the sorted map held in the attributes under the wider ImmutableMap type, so callers
   * still iterate its keys in sorted order.
   */
  public final ImmutableMap<String, String> getExecutionInfo() {
    return attributes.executionInfo;
  }

  @Nullable
  public final RunfilesSupplier getRunfilesSupplier() {
    return runfilesSupplier;
  }

  /** What a spawn needs besides its files: resources, environment, execution info, mnemonic. */
  public static final class SpawnAttributes {
    @Nullable private final ResourceSetOrBuilder resourceSetOrBuilder;
    private final ActionEnvironment env;
    /**
     * Sorted by key, so the execution info iterates in the same order whatever order it was built
     * in.
     */
    private final ImmutableSortedMap<String, String> executionInfo;
    private final String mnemonic;

    /**
     * Private, so instances come only from create, which passes its arguments through unchanged.
     * Nothing is null-checked here, although the SpawnAction constructor reads env.
     */
    private SpawnAttributes(
        @Nullable ResourceSetOrBuilder resourceSetOrBuilder,
        ActionEnvironment env,
        ImmutableSortedMap<String, String> executionInfo,
        String mnemonic) {
      this.resourceSetOrBuilder = resourceSetOrBuilder;
      this.env = env;
      this.executionInfo = executionInfo;
      this.mnemonic = mnemonic;
    }

    public static SpawnAttributes create(
        @Nullable ResourceSetOrBuilder resourceSetOrBuilder,
        ActionEnvironment env,
        ImmutableSortedMap<String, String> executionInfo,
        String mnemonic) {
      return new SpawnAttributes(resourceSetOrBuilder, env, executionInfo, mnemonic);
    }
  }
}
