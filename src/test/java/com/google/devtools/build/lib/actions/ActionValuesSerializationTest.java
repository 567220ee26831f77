/*
 * Round-trips artifacts and action environments through the runtime's codec registry, then checks
 * what the copies report rather than only comparing them with the originals. The TargetKey enum is
 * a fixed owner key, and other tests in this package reuse it for their artifacts. After a round
 * trip, the environment test resolves the copied environment against a client map, which shows how
 * fixed, inherited and removed variables combine.
 */
package com.google.devtools.build.lib.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.devtools.build.skyframe.SkyFunctionName;
import java.nio.file.Path;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** Action values through the registry that the program's runtime builds. */
class ActionValuesSerializationTest {
  private static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of(".")).getObjectCodecs();

  /** An analyzed target's key, as the owner of artifacts. */
  enum TargetKey implements ActionLookupKey {
    /**
     * One constant is enough, because tests only need a stable owner whose label and function name
     * never change.
     */
    RULE;

    @Override
    public Label getLabel() {
      return Label.parseCanonicalUnchecked("//pkg:rule");
    }

    @Override
    public SkyFunctionName functionName() {
      return SkyFunctionName.createHermetic("TARGET");
    }
  }

  /**
   * Unlike a bare codec call, this helper fails unless the copy equals the original, and it
   * returns the copy for further checks.
   */
  @SuppressWarnings("unchecked")
  private static <T> T roundTrip(T value) throws Exception {
    T back = (T) CODECS.deserialize(CODECS.serialize(value));
    assertEquals(value, back);
    return back;
  }

  @Test
  void artifactsRoundTripWithTheirOwners() throws Exception {
    Root execRoot = Root.fromPath(new JavaIoFileSystem().getPath("/exec"));
    ArtifactRoot sourceRoot = ArtifactRoot.asSourceRoot(Root.fromPath(execRoot.asPath()));
    ArtifactRoot outRoot = ArtifactRoot.asDerivedRoot(execRoot, PathFragment.create("out/bin"));
    ActionLookupData action = ActionLookupData.create(TargetKey.RULE, 3);
    Artifact source =
        Artifact.SourceArtifact.create(sourceRoot, PathFragment.create("pkg/a.c"), TargetKey.RULE);
    Artifact.SpecialArtifact tree =
        Artifact.SpecialArtifact.create(
            outRoot, PathFragment.create("out/bin/pkg/dir"), action, Artifact.SpecialArtifactType.TREE);
    Artifact file = Artifact.TreeFileArtifact.createInternal(tree, PathFragment.create("x/y.o"), action);
    // All three artifacts go into one list, so the tree file and its parent tree are serialized
    // together.
    ImmutableList<Artifact> back = roundTrip(ImmutableList.of(source, tree, file));
    assertEquals(Label.parseCanonical("//pkg:rule"), back.get(0).getOwnerLabel());
    assertEquals(action, ((Artifact.DerivedArtifact) back.get(2)).getGeneratingActionKey());
    // The tree's root-relative path is pkg/dir (out/bin/pkg/dir less the out/bin root), and the
    // child's relative path x/y.o is appended to it.
    assertEquals("pkg/dir/x/y.o", back.get(2).getRootRelativePath().getPathString());
    // Identity, not mere equality: after the round trip the child's parent is the very tree object
    // at index 1 of the list.
    assertSame(back.get(1), ((Artifact.TreeFileArtifact) back.get(2)).getParent());
  }

  @Test
  void actionEnvironmentRoundTripsAndResolves() throws Exception {
    ActionEnvironment base =
        ActionEnvironment.create(
            ActionEnvironment.SimpleActionEnvironment.of(
                ImmutableMap.of("A", "1", "B", "2"), ImmutableSet.of("HOME"), ImmutableSet.of("B")),
            ImmutableSet.of("USER"));
    ActionEnvironment env =
        roundTrip(
            ActionEnvironment.create(
                ActionEnvironment.CompoundActionEnvironment.of(base, ImmutableMap.of("HOME", "/h")),
                ImmutableSet.of()));
    // Tracing resolve: A=1 stays fixed; HOME is taken from the compound layer's /h, not the
    // client's /client; USER is inherited from the client as u. B was fixed as 2 and also given by
    // the client as 9, yet it is in neither form in the result, and it is the name listed in the
    // third set.
    assertEquals(
        Map.of("A", "1", "HOME", "/h", "USER", "u"),
        env.resolve(Map.of("HOME", "/client", "USER", "u", "B", "9")));
  }
}
