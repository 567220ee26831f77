/*
 * Writes bzlmod lockfile values to JSON with the lockfile Gson instance and reads them back,
 * checking equality and the exact text of chosen fields. The text checks pin the format of module
 * keys, extension ids, evaluation factors, digests and recorded inputs. Malformed keys or versions
 * must raise JsonParseException. A missing required field must instead raise a
 * NullPointerException that names the field.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.bazel.repository.downloader.Checksum;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.cmdline.RepositoryName;
import com.google.devtools.build.lib.rules.repository.RepoRecordedInput;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.gson.JsonParseException;
import java.util.Optional;
import org.junit.jupiter.api.Test;

/** Lockfile values through the program's lockfile Gson and the bzlmod type adapters. */
class LockfileGsonTest {
  @Test
  void abridgedModulesRoundTrip() throws Exception {
    Version v = Version.parse("1.2.0-rc.1+build5");
    // The AutoValue classes are built directly. The second module uses the version parsed from an
    // empty string in both its fields.
    for (AbridgedModule module : ImmutableList.of(
        new AutoValue_AbridgedModule("foo", v, new ModuleKey("foo", v)),
        new AutoValue_AbridgedModule("root", Version.parse(""),
            new ModuleKey("root", Version.parse(""))))) {
      // Passing AbridgedModule.class makes Gson choose the adapter for the declared type, not for
      // the generated subclass.
      String json = GsonTypeAdapterUtil.LOCKFILE_GSON.toJson(module, AbridgedModule.class);
      assertEquals(module, GsonTypeAdapterUtil.LOCKFILE_GSON.fromJson(json, AbridgedModule.class));
    }
    String json = GsonTypeAdapterUtil.LOCKFILE_GSON.toJson(
        new AutoValue_AbridgedModule("foo", v, new ModuleKey("foo", v)), AbridgedModule.class);
    // The key is written as name@version without "+build5", so the key text drops the build
    // metadata the parsed version was given.
    assertTrue(json.contains("\"key\": \"foo@1.2.0-rc.1\""), json);
  }

  @Test
  void versionsParseIntoIdentifiers() throws Exception {
    Version v = Version.parse("1.10.0-beta.2");
    // Each identifier holds a numeric flag, a number and the text: "10" gives true and 10, while
    // "beta" gives false and 0.
    assertEquals(ImmutableList.of(new Version.Identifier(true, 1, "1"),
        new Version.Identifier(true, 10, "10"), new Version.Identifier(true, 0, "0")), v.release());
    assertEquals(ImmutableList.of(new Version.Identifier(false, 0, "beta"),
        new Version.Identifier(true, 2, "2")), v.prerelease());
    // An empty identifier between two dots is rejected, and so is a key with no @version part.
    // Both fail as JsonParseException.
    assertThrows(JsonParseException.class, () -> GsonTypeAdapterUtil.LOCKFILE_GSON.fromJson(
        "{\"name\": \"foo\", \"version\": \"1..2\", \"key\": \"foo@1\"}", AbridgedModule.class));
    assertThrows(JsonParseException.class, () -> GsonTypeAdapterUtil.LOCKFILE_GSON.fromJson(
        "{\"name\": \"foo\", \"version\": \"1\", \"key\": \"foo\"}", AbridgedModule.class));
  }

  @Test
  void lockFileRoundTrips() throws Exception {
    Label bzl = Label.parseCanonicalUnchecked("@@foo+//:ext.bzl");
    ModuleKey foo = new ModuleKey("foo", Version.parse("1.2"));
    // Registry hashes cover a present checksum and an empty Optional. Facts versions use one
    // extension id without and one with an isolation key.
    BazelLockFileValue lockFile = BazelLockFileValue.builder()
        .setLockFileVersion(18)
        .setRegistryFileHashes(ImmutableMap.of(
            "https://bcr.example/foo/1.2/MODULE.bazel", Optional.of(new Checksum("sha256", "ab12")),
            "https://bcr.example/bar/MODULE.bazel", Optional.empty()))
        .setSelectedYankedVersions(ImmutableMap.of(foo, "broken"))
        .setFactsVersions(ImmutableMap.of(
            new ModuleExtensionId(bzl, "ext", Optional.empty()), 1,
            new ModuleExtensionId(bzl, "ext",
                Optional.of(new ModuleExtensionId.IsolationKey(foo, "iso"))), 2))
        .build();
    String json = GsonTypeAdapterUtil.LOCKFILE_GSON.toJson(lockFile, BazelLockFileValue.class);
    assertEquals(lockFile, GsonTypeAdapterUtil.LOCKFILE_GSON.fromJson(json, BazelLockFileValue.class));
    assertTrue(json.contains(".bzl%ext%foo@1.2%iso\": 2"), json);
    // A key holding only the label, with no %ext part, is not a valid extension id, and the whole
    // read fails.
    assertThrows(JsonParseException.class, () -> GsonTypeAdapterUtil.LOCKFILE_GSON.fromJson(
        "{\"factsVersions\": {\"@@foo+//:ext.bzl\": 1}}", BazelLockFileValue.class));
  }

  @Test
  void moduleExtensionEntriesRoundTrip() throws Exception {
    Label bzl = Label.parseCanonicalUnchecked("@@foo+//:ext.bzl");
    RepoSpec spec = new RepoSpec(new RepoRuleId(bzl, "http_archive"), new AttributeValues(
        ImmutableMap.of("urls", ImmutableList.of("https://x.example/a.zip"), "strip_prefix", "a",
            "executable", true, "remote_patch_strip", 1)));
    LockFileModuleExtension withRepo = LockFileModuleExtension.builder()
        .setBzlTransitiveDigest(new byte[] {1, 2, 3})
        .setUsagesDigest(new byte[] {4})
        .setRecordedInputs(ImmutableList.of())
        .setGeneratedRepoSpecs(ImmutableMap.of("data", spec))
        .setModuleExtensionMetadata(Optional.of(new AutoValue_LockfileModuleExtensionMetadata(
            ImmutableSet.of("data"), null, ModuleExtensionMetadata.UseAllRepos.NO, true)))
        .build();
    LockFileModuleExtension withInput = LockFileModuleExtension.builder()
        .setBzlTransitiveDigest(new byte[] {5})
        .setUsagesDigest(new byte[] {6})
        .setRecordedInputs(ImmutableList.of(new RepoRecordedInput.WithValue(
            new RepoRecordedInput.RepoCacheFriendlyPath(
                Optional.of(RepositoryName.create("bar+")), PathFragment.create("BUILD")),
            "hash")))
        .setGeneratedRepoSpecs(ImmutableMap.of())
        .build();
    // One extension has two entries: OS and architecture factors, and empty factors, which the
    // JSON writes under the key "".
    BazelLockFileValue lockFile = BazelLockFileValue.builder()
        .setLockFileVersion(18)
        .setModuleExtensions(ImmutableMap.of(
            new ModuleExtensionId(bzl, "ext", Optional.empty()),
            ImmutableMap.of(new ModuleExtensionEvalFactors("linux", "x86_64"), withRepo,
                new ModuleExtensionEvalFactors("", ""), withInput)))
        .build();
    String json = GsonTypeAdapterUtil.LOCKFILE_GSON.toJson(lockFile, BazelLockFileValue.class);
    // This compares JSON text, not values: writing, reading and writing again must give the
    // identical string. That check does not depend on how the value types define equals.
    assertEquals(json, GsonTypeAdapterUtil.LOCKFILE_GSON.toJson(
        GsonTypeAdapterUtil.LOCKFILE_GSON.fromJson(json, BazelLockFileValue.class),
        BazelLockFileValue.class));
    // Factors are joined by a comma, and a recorded input path is written as @@repo//path. The
    // newline after remote_patch_strip shows the integer is written as 1 with nothing after it on
    // its line.
    for (String part : ImmutableList.of("\"linux,x86_64\": {", "\"\": {",
        "\"usagesDigest\": \"BA==\"", "\"input\": \"@@bar+//BUILD\"", "\"strip_prefix\": \"a\"",
        "\"remote_patch_strip\": 1\n")) {
      assertTrue(json.contains(part), json);
    }
    // The JSON leaves out usagesDigest, so reading must throw a NullPointerException whose message
    // names that field.
    NullPointerException missing = assertThrows(NullPointerException.class,
        () -> GsonTypeAdapterUtil.LOCKFILE_GSON.fromJson("{\"moduleExtensions\": "
            + "{\"@@foo+//:ext.bzl%ext\": {\"\": {\"bzlTransitiveDigest\": \"BQ==\", "
            + "\"recordedInputs\": [], \"generatedRepoSpecs\": {}}}}}", BazelLockFileValue.class));
    assertEquals("Null usagesDigest", missing.getMessage());
  }
}
