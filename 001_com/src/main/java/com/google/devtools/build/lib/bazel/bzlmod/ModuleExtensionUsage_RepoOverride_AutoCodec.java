/*
 * Serializes and restores ModuleExtensionUsage.RepoOverride, whose three private fields are read
 * through VarHandles. serialize writes the overriding repo name, the mustExist flag and the
 * location in that order, and deserializeDeferred must read them in the same order. The name and
 * the location go through the serialization context and reach the Builder through setter
 * callbacks, while the flag is written and read as a raw protobuf bool. Calling the Builder then
 * constructs the record from whatever its three fields hold.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

import net.syralix.java.syntax.Location;

class ModuleExtensionUsage_RepoOverride_AutoCodec extends DeferredObjectCodec<ModuleExtensionUsage.RepoOverride> {
  private final VarHandle overridingRepoNameHandle;
  private final VarHandle mustExistHandle;
  private final VarHandle locationHandle;

  /**
   * An inaccessible class yields IllegalStateException, and a field whose name or type no longer
   * matches yields AssertionError. Renaming a record component therefore breaks the codec at
   * construction.
   */
  ModuleExtensionUsage_RepoOverride_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      lookup = MethodHandles.privateLookupIn(ModuleExtensionUsage.RepoOverride.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      overridingRepoNameHandle = lookup.findVarHandle(ModuleExtensionUsage.RepoOverride.class, "overridingRepoName", String.class);
      mustExistHandle = lookup.findVarHandle(ModuleExtensionUsage.RepoOverride.class, "mustExist", boolean.class);
      locationHandle = lookup.findVarHandle(ModuleExtensionUsage.RepoOverride.class, "location", Location.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleExtensionUsage.RepoOverride> getEncodedClass() {
    return ModuleExtensionUsage.RepoOverride.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(
      SerializationContext context,
      ModuleExtensionUsage.RepoOverride obj,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize((String)overridingRepoNameHandle.get(obj), codedOut);
    // The flag is a primitive with no object to share or defer, so it is written directly into the
    // stream between the two context-serialized objects.
    codedOut.writeBoolNoTag((boolean)mustExistHandle.get(obj));
    context.serialize((Location)locationHandle.get(obj), codedOut);
  }

  /** Builder for ModuleExtensionUsage.RepoOverride. */
  class Builder implements DeferredObjectCodec.DeferredValue<ModuleExtensionUsage.RepoOverride> {
    private String overridingRepoName;
    private boolean mustExist;
    private Location location;

    /**
     * The Builder has no setter for mustExist because deserializeDeferred assigns that field
     * directly.
     */
    @Override
    public ModuleExtensionUsage.RepoOverride call() {
      return new ModuleExtensionUsage.RepoOverride(
        this.overridingRepoName,
        this.mustExist,
        this.location);
    }

    private static void setOverridingRepoName(Builder builder, Object value) {
      builder.overridingRepoName = (String)value;
    }

    private static void setLocation(Builder builder, Object value) {
      builder.location = (Location)value;
    }
  }

  @Override
  public DeferredObjectCodec.DeferredValue<ModuleExtensionUsage.RepoOverride> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setOverridingRepoName);
    // Read directly at its place in the stream, matching the order used by serialize.
    builder.mustExist = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setLocation);
    return builder;
  }
}
