/*
 * Builds the list of PathToReplace entries for a command. The output base and the working
 * directory always come first, in that order, and the workspace directory is appended only when
 * the environment has one; each path string is encoded through bytes().
 */
package com.google.devtools.build.lib.runtime.commands;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.runtime.CommandEnvironment;
import com.google.devtools.build.lib.server.CommandProtos;
import com.google.devtools.build.lib.vfs.Path;
import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;

/** Utility class for commands that report paths to replace. */
public class PathToReplaceUtils {

  public static ImmutableList<CommandProtos.PathToReplace> getPathsToReplace(
      CommandEnvironment env) {
    ImmutableList.Builder<CommandProtos.PathToReplace> pathsToReplace = ImmutableList.builder();
    pathsToReplace
        .add(
            CommandProtos.PathToReplace.newBuilder()
                .setType(CommandProtos.PathToReplace.Type.OUTPUT_BASE)
                .setValue(bytes(env.getOutputBase().getPathString()))
                .build())
        .add(
            CommandProtos.PathToReplace.newBuilder()
                .setType(CommandProtos.PathToReplace.Type.BUILD_WORKING_DIRECTORY)
                .setValue(bytes(env.getWorkingDirectory().getPathString()))
                .build());
    Path workspacePath = env.getWorkspace();
    // Without a workspace the list has just two entries.
    if (workspacePath != null) {
      pathsToReplace.add(
          CommandProtos.PathToReplace.newBuilder()
              .setType(CommandProtos.PathToReplace.Type.BUILD_WORKSPACE_DIRECTORY)
              .setValue(bytes(workspacePath.getPathString()))
              .build());
    }
    return pathsToReplace.build();
  }

  /**
   * Encodes a string as bytes so that it can be used to construct a {@link CommandProtos.PathToReplace}.
   */
  public static ByteString bytes(String string) {
    // ISO-8859-1 maps each char to exactly one byte, so "é" becomes the single byte 0xE9 rather
    // than the two bytes UTF-8 would give; characters above U+00FF cannot be mapped and come out
    // as '?'.
    return ByteString.copyFrom(string, StandardCharsets.ISO_8859_1);
  }

  private PathToReplaceUtils() {}
}
