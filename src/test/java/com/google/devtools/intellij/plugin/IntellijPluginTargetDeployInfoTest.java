package com.google.devtools.intellij.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.devtools.intellij.plugin.IntellijPluginTargetDeployInfo.IntellijPluginDeployFile;
import com.google.devtools.intellij.plugin.IntellijPluginTargetDeployInfo.IntellijPluginDeployInfo;
import org.junit.jupiter.api.Test;

/** Plugin deploy info through build, serialize and parse. */
class IntellijPluginTargetDeployInfoTest {
  @Test
  void deployInfoRoundTrip() throws Exception {
    IntellijPluginDeployInfo info = IntellijPluginDeployInfo.newBuilder()
        .addDeployFiles(IntellijPluginDeployFile.newBuilder()
            .setExecutionPath("bazel-out/plugin.jar").setDeployLocation("plugins/plugin.jar"))
        .addJavaAgentDeployFiles(IntellijPluginDeployFile.newBuilder()
            .setExecutionPath("bazel-out/agent.jar").setDeployLocation("agent.jar"))
        .build();
    assertEquals(info, IntellijPluginDeployInfo.parseFrom(info.toByteArray()));
  }
}
