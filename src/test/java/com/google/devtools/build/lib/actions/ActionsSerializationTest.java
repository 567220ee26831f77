package com.google.devtools.build.lib.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetBuilder;
import com.google.devtools.build.lib.collect.nestedset.Order;
import com.google.devtools.build.lib.runtime.BlazeRuntime;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodecs;
import com.google.devtools.build.lib.vfs.JavaIoFileSystem;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.devtools.build.lib.vfs.Root;
import com.google.protobuf.ByteString;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

/** Actions through the registry that the program's runtime builds. */
class ActionsSerializationTest {
  static final ObjectCodecs CODECS =
      new BlazeRuntime(ImmutableList.of(), ImmutableList.of(), Path.of("."), Path.of("."))
          .getObjectCodecs();
  static final ArtifactRoot SRC =
      ArtifactRoot.asSourceRoot(Root.fromPath(new JavaIoFileSystem().getPath("/exec")));

  static Artifact source(String path) {
    return Artifact.SourceArtifact.create(
        SRC, PathFragment.create(path), ActionValuesSerializationTest.TargetKey.RULE);
  }

  /** Round-trips an action; the copy, of the same class, serializes to the same bytes. */
  static <T> T roundTrip(T action) throws Exception {
    ByteString bytes = CODECS.serialize(action);
    @SuppressWarnings("unchecked")
    T back = (T) CODECS.deserialize(bytes);
    assertEquals(action.getClass(), back.getClass());
    assertEquals(bytes, CODECS.serialize(back));
    return back;
  }

  @Test
  void middlemanActionRoundTrips() throws Exception {
    roundTrip(
        new MiddlemanAction(
            null,
            NestedSetBuilder.create(Order.STABLE_ORDER, source("pkg/a.c"), source("pkg/b.c")),
            ImmutableSet.of(source("pkg/m")),
            "runfiles",
            MiddlemanType.RUNFILES_MIDDLEMAN));
  }
}
