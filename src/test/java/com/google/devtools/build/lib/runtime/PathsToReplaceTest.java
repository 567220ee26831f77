/*
 * Asks PathToReplaceUtils which paths a run command hands the client. The command environment uses
 * a runtime rooted at /ws with output base /out and no rc options. It expects exactly three
 * entries, in the order output base, working directory, workspace. Each holds its path as UTF-8
 * bytes, and the workspace entry must survive a protobuf byte round trip unchanged.
 */
package com.google.devtools.build.lib.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.devtools.build.lib.runtime.commands.PathToReplaceUtils;
import com.google.devtools.build.lib.server.CommandProtos.PathToReplace;
import com.google.devtools.build.lib.util.io.OutErr;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** The paths a command hands the client to replace, taken from the command's environment. */
class PathsToReplaceTest {
  @Test
  void outputBaseWorkingDirectoryAndWorkspaceInOrder() throws Exception {
    BlazeRuntime runtime =
        new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("/ws"), Path.of("/out"));
    ImmutableList<PathToReplace> paths = PathToReplaceUtils.getPathsToReplace(
        new CommandEnvironment(runtime, "run", OutErr.SYSTEM_OUT_ERR,
            ConfigFlagDefinitions.fromRcOptions(ImmutableListMultimap.of())));
    assertEquals(ImmutableList.of(PathToReplace.Type.OUTPUT_BASE,
            PathToReplace.Type.BUILD_WORKING_DIRECTORY, PathToReplace.Type.BUILD_WORKSPACE_DIRECTORY),
        paths.stream().map(PathToReplace::getType).toList());
    assertEquals("/out", paths.get(0).getValue().toStringUtf8());
    // The working directory is the process's current directory made absolute, not one of the
    // runtime's paths.
    assertEquals(Path.of("").toAbsolutePath().toString(), paths.get(1).getValue().toStringUtf8());
    assertEquals("/ws", paths.get(2).getValue().toStringUtf8());
    assertEquals(paths.get(2), PathToReplace.parseFrom(paths.get(2).toByteArray()));
  }
}
