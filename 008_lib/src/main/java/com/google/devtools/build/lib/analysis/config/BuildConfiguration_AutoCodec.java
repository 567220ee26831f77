/*
 * Encodes a BuildConfiguration as four items in a fixed order: directories, an optional fragments
 * map, build options, and an optional repository name. Directories, build options and repository
 * name are read straight from fields through offsets computed in instance initializers, while the
 * map comes from getFragmentsMap(). Deserialize must consume items in exactly the order serialize
 * writes them, then passes all four to the BuildConfiguration constructor.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.analysis.BlazeDirectories;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class BuildConfiguration_AutoCodec implements ObjectCodec<BuildConfiguration> {
  BuildConfiguration_AutoCodec() {}

  /**
   * Resolved at codec construction like the other offsets; a renamed or missing field makes
   * construction throw IllegalStateException.
   */
  private final long directoriesOffset;

  {
    try {
      directoriesOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildConfiguration.class.getDeclaredField("directories"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  private final long buildOptionsOffset;

  {
    try {
      buildOptionsOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildConfiguration.class.getDeclaredField("buildOptions"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  private final long repositoryNameOffset;

  {
    try {
      repositoryNameOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BuildConfiguration.class.getDeclaredField("repositoryName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, BuildConfiguration obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    BlazeDirectories directories =
        (BlazeDirectories) UnsafeProvider.getInstance().getObject(obj, directoriesOffset);
    // Delegated to the context, which picks the codec for the directories object; no presence flag
    // is written, so any null handling is left to the context.
    context.serialize(directories, codedOut);
    // A true flag is followed by a count and then alternating key and value; false means the
    // reader yields a null map, not an empty one. Example: two fragments write true, 2, key1,
    // value1, key2, value2.
    if (obj.getFragmentsMap() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(obj.getFragmentsMap().size());
      for (Map.Entry<Class<? extends BuildConfiguration.Fragment>, BuildConfiguration.Fragment>
          entry : obj.getFragmentsMap().entrySet()) {
        // Each key is a Class object and is encoded through the context like any other value.
        context.serialize(entry.getKey(), codedOut);
        context.serialize(entry.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    BuildOptions buildOptions =
        (BuildOptions) UnsafeProvider.getInstance().getObject(obj, buildOptionsOffset);
    context.serialize(buildOptions, codedOut);
    String repositoryName =
        (String) UnsafeProvider.getInstance().getObject(obj, repositoryNameOffset);
    // Same flag scheme as the fragments map: a null name writes only false, with no string bytes
    // after it.
    if (repositoryName != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, repositoryName, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public BuildConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    BlazeDirectories directories = (BlazeDirectories) context.deserialize(codedIn);
    boolean hasFragmentsMap = codedIn.readBool();
    Map<Class<? extends BuildConfiguration.Fragment>, BuildConfiguration.Fragment> fragmentsMap =
        null;
    if (hasFragmentsMap) {
      // LinkedHashMap keeps entries in stream order, which is the iteration order of the map at
      // write time.
      LinkedHashMap<Class<? extends BuildConfiguration.Fragment>, BuildConfiguration.Fragment> fragmentsMapBuilder =
          new LinkedHashMap<>();
      // A count of zero gives an empty, non-null map, which differs from the false-flag case.
      int fragmentsMapSize = codedIn.readInt32();
      for (int i = 0; i < fragmentsMapSize; i++) {
        Class<? extends BuildConfiguration.Fragment> fragmentsMapKey =
            (Class<? extends BuildConfiguration.Fragment>) context.deserialize(codedIn);
        BuildConfiguration.Fragment fragmentsMapValue =
            (BuildConfiguration.Fragment) context.deserialize(codedIn);
        // If the stream held the same key twice, the later value replaces the earlier one and the
        // map ends up smaller than the count.
        fragmentsMapBuilder.put(fragmentsMapKey, fragmentsMapValue);
      }
      fragmentsMap = fragmentsMapBuilder;
    }
    // Build options are read before the repository flag because serialize wrote them in that
    // order.
    BuildOptions buildOptions = (BuildOptions) context.deserialize(codedIn);
    boolean hasRepositoryName = codedIn.readBool();
    String repositoryName = null;
    if (hasRepositoryName) {
      repositoryName = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    return new BuildConfiguration(directories, fragmentsMap, buildOptions, repositoryName);
  }

  @Override
  public Class<BuildConfiguration> getEncodedClass() {
    return BuildConfiguration.class;
  }
}
