package com.google.devtools.build.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.authandtls.Netrc;
import com.google.devtools.build.lib.authandtls.credentialhelper.GetCredentialsResponse;
import com.google.devtools.build.lib.bazel.BazelVersion;
import com.google.devtools.build.lib.bazel.bzlmod.Module;
import com.google.devtools.build.lib.bazel.bzlmod.ModuleKey;
import com.google.devtools.build.lib.bazel.bzlmod.RepoRuleId;
import com.google.devtools.build.lib.bazel.bzlmod.Version;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.sandbox.cgroups.VirtualCgroup;
import com.google.devtools.build.lib.sandbox.cgroups.controller.Controller;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Part 001's value types through their parents' factories and builders. */
class Part001ValueTypesTest {
  @Test
  void buildersCreateValuesAndNameMissingProperties() throws Exception {
    Netrc.Credential.Builder credential =
        Netrc.Credential.builder().setMachine("example.com").setLogin("me");
    IllegalStateException e = assertThrows(IllegalStateException.class, credential::build);
    assertEquals("Missing required properties: password account", e.getMessage());
    assertEquals(credential.setPassword("pw").setAccount("").build(), credential.build());

    GetCredentialsResponse.Builder response = GetCredentialsResponse.newBuilder();
    response.headersBuilder().put("Authorization", ImmutableList.of("Bearer x"));
    assertEquals(new GetCredentialsResponse(
        ImmutableMap.of("Authorization", ImmutableList.of("Bearer x")), Optional.empty()),
        response.build());

    Label bzl = Label.parseCanonicalUnchecked("@@foo+//:ext.bzl");
    RepoRuleId id = RepoRuleId.builder().bzlFileLabel(bzl).ruleName("http_archive").build();
    assertEquals(new RepoRuleId(bzl, "http_archive"), id);
    assertEquals(id, id.toBuilder().build());

    Version v = Version.parse("1.0");
    Module module = Module.builder().setName("foo").setVersion(v)
        .setKey(new ModuleKey("foo", v)).setRepoName("foo")
        .setExecutionPlatformsToRegister(ImmutableList.of())
        .setToolchainsToRegister(ImmutableList.of()).setFlagAliases(ImmutableMap.of()).build();
    assertEquals(ImmutableMap.of(), module.getDeps());
    assertEquals(null, module.getRepoSpec());
  }

  @Test
  void versionsParseIntoReleaseAndSuffix() {
    assertTrue(BazelVersion.parse("7.1.0rc2").toString()
        .contains("release=[7, 1, 0], suffix=rc2, original=7.1.0rc2"));
    assertThrows(IllegalArgumentException.class, () -> BazelVersion.parse("rc2"));
  }

  @Test
  void virtualCgroupAddsProcessesAndReadsMemory(@TempDir Path dir) throws Exception {
    Files.writeString(dir.resolve("memory.current"), "8192\n");
    Controller.Memory memory = () -> dir;
    VirtualCgroup cgroup = VirtualCgroup.create(null, memory, ImmutableSet.of(dir), null);
    assertTrue(cgroup.exists());
    cgroup.addProcess(42);
    assertEquals("42", Files.readString(dir.resolve("cgroup.procs")));
    assertEquals(8, cgroup.getMemoryUsageInKb());
  }
}
