/*
 * Checks that the action execution value factory picks a distinct concrete class for each mix of
 * plain file outputs, tree outputs and discovered modules, and that every such value survives
 * serialization through the runtime's codec registry with its class and equality intact. Shared
 * fixtures build derived artifacts under one output root, all owned by the same action key. Small
 * inline file values keep the expected sizes easy to check by hand. A second test shows that the
 * factory rejects discovered modules unless there is exactly one output file.
 */
package com.google.devtools.build.lib.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.ActionExecutionValue;
import com.google.devtools.build.lib.skyframe.TreeArtifactValue;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Action execution values of each kind, made by their factory, through the program's registry. */
class ActionExecutionValuesTest {
  /**
   * The registry comes from a runtime built with empty module lists, so every value below goes
   * through the same codecs the program itself registers.
   */
  private static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
          .getObjectCodecs();
  private static final ArtifactRoot OUT =
      ArtifactRoot.asDerivedRoot(
          Root.fromPath(new JavaIoFileSystem().getPath("/exec")), PathFragment.create("out/bin"));
  private static final ActionLookupData ACTION =
      ActionLookupData.create(ActionValuesSerializationTest.TargetKey.RULE, 0);

  /**
   * Each derived artifact sits under out/bin/pkg, inside the out/bin root, and belongs to action 0
   * of the shared target key, so outputs made from the same name compare equal.
   */
  private static Artifact output(String name) {
    return Artifact.DerivedArtifact.create(OUT, PathFragment.create("out/bin/pkg/" + name), ACTION);
  }

  /**
   * The value carries the string's bytes inline, and the second array holds the string length cast
   * to one byte.
   */
  private static FileArtifactValue file(String bytes) {
    return new FileArtifactValue.InlineFileArtifactValue(bytes.getBytes(), new byte[] {(byte) bytes.length()});
  }

  @Test
  void eachKindRoundTrips() throws Exception {
    Artifact.SpecialArtifact tree =
        Artifact.SpecialArtifact.create(
            OUT, PathFragment.create("out/bin/pkg/dir"), ACTION, Artifact.SpecialArtifactType.TREE);
    TreeArtifactValue treeValue =
        TreeArtifactValue.create(
            ImmutableSortedMap.of(
                Artifact.TreeFileArtifact.createInternal(tree, PathFragment.create("a.o"), ACTION), file("ab"),
                Artifact.TreeFileArtifact.createInternal(tree, PathFragment.create("b.o"), ACTION), file("cde")),
            new TreeArtifactValue.ArchivedRepresentation(
                Artifact.ArchivedTreeArtifact.createForDeserialization(
                    tree, OUT, PathFragment.create("out/bin/_archived/pkg/dir.zip")),
                file("zip")),
            null);
    // The children hold "ab" and "cde", so 2 + 3 = 5. The archived zip's three bytes are not
    // counted.
    assertEquals(5, treeValue.getTotalChildSize());
    ImmutableMap<Artifact, FileArtifactValue> one = ImmutableMap.of(output("a"), file("x"));
    ImmutableMap<Artifact, FileArtifactValue> two = ImmutableMap.of(output("a"), file("x"), output("b"), file("y"));
    // The order here matches kinds below: one file; one file plus discovered modules; two files;
    // one tree and no files; one file plus a tree.
    List<ActionExecutionValue> values =
        List.of(
            ActionExecutionValue.create(one, ImmutableMap.of(), null, null),
            ActionExecutionValue.create(
                one, ImmutableMap.of(), null, NestedSetBuilder.create(Order.STABLE_ORDER, output("m.pcm"))),
            ActionExecutionValue.create(two, ImmutableMap.of(), null, null),
            ActionExecutionValue.create(ImmutableMap.of(), ImmutableMap.of(tree, treeValue), null, null),
            ActionExecutionValue.create(one, ImmutableMap.of(tree, treeValue), null, null));
    List<Class<?>> kinds =
        List.of(
            ActionExecutionValue.SingleOutputFile.class,
            ActionExecutionValue.ModuleDiscovering.class,
            ActionExecutionValue.MultiOutputFile.class,
            ActionExecutionValue.SingleTree.class,
            ActionExecutionValue.MultiTree.class);
    // Comparing the exact class before the round trip pins down the factory's choice. Afterwards
    // assertInstanceOf only requires the copy to be of that kind or a subtype, and equality checks
    // its contents.
    for (int i = 0; i < values.size(); i++) {
      assertEquals(kinds.get(i), values.get(i).getClass());
      Object back = CODECS.deserialize(CODECS.serialize(values.get(i)));
      assertInstanceOf(kinds.get(i), back);
      assertEquals(values.get(i), back);
    }
  }

  /**
   * The same module set that produced ModuleDiscovering for one output is refused once a second
   * output file is present.
   */
  @Test
  void discoveredModulesNeedASingleOutputFile() {
    assertThrows(
        IllegalArgumentException.class,
        () ->
            ActionExecutionValue.create(
                ImmutableMap.of(output("a"), file("x"), output("b"), file("y")),
                ImmutableMap.of(),
                null,
                NestedSetBuilder.create(Order.STABLE_ORDER, output("m.pcm"))));
  }
}
