/*
 * Serializes ModuleExtusionUsage.RepoOverride as three fields read through VarHandles: the
 * overriding repo name, the mustExist flag as an untagged boolean, and the source location.
 * Deserialization mirrors that order. It queues the two object fields through deferred setters on
 * a Builder and reads the flag inline. The Builder's call() then passes all three values to the
 * RepoOverride constructor. Changing the order on one side alone makes the reader misinterpret the
 * bytes.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

import net.syralix.java.syntax.Location;

class ModuleExtensionUsage_RepoOverride_AutoCodec extends DeferredObjectCodec<ModuleExtensionUsage.RepoOverride>
{
  // Handles to the private fields of ModuleExtensionUsage.RepoOverride.
  private static final VarHandle overridingRepoNameHandle;
  private static final VarHandle mustExistHandle;
  private static final VarHandle locationHandle;
  static
  {
    try
    {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ModuleExtensionUsage.RepoOverride.class, MethodHandles.lookup());
      overridingRepoNameHandle = lookup.findVarHandle(ModuleExtensionUsage.RepoOverride.class, "overridingRepoName", String.class);
      mustExistHandle = lookup.findVarHandle(ModuleExtensionUsage.RepoOverride.class, "mustExist", boolean.class);
      locationHandle = lookup.findVarHandle(ModuleExtensionUsage.RepoOverride.class, "location", Location.class);
    }
    catch (NoSuchFieldException | IllegalAccessException e)
    {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ModuleExtensionUsage.RepoOverride> getEncodedClass()
  {
    return ModuleExtensionUsage.RepoOverride.class;
  }

  @Override
  public boolean autoRegister()
  {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout()
  {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ModuleExtensionUsage.RepoOverride obj)
  {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, ModuleExtensionUsage.RepoOverride obj, CodedOutputStream codedOut) throws SerializationException, IOException
  {
    context.serialize((String) overridingRepoNameHandle.get(obj), codedOut);
    // Written directly rather than through the context, since a primitive needs no nested codec or
    // memoization; its place between the two objects is fixed.
    codedOut.writeBoolNoTag((boolean) mustExistHandle.get(obj));
    context.serialize((Location) locationHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<ModuleExtensionUsage.RepoOverride> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException
  {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setOverridingRepoName);
    // Read after the name's deferred read is queued and before the location's, matching the byte
    // order that serialize writes.
    builder.mustExist = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setLocation);
    return builder;
  }

  class Builder implements DeferredValue<ModuleExtensionUsage.RepoOverride>
  {
    private String overridingRepoName;
    private boolean mustExist;
    private Location location;

    /**
     * Static so it can serve as a method reference taking the Builder and the decoded value; the
     * cast assumes the stream holds a String at this position.
     */
    private static void setOverridingRepoName(Builder builder, Object v)
    {
      builder.overridingRepoName = (String) v;
    }

    private static void setLocation(Builder builder, Object v)
    {
      builder.location = (Location) v;
    }

    @Override
    public ModuleExtensionUsage.RepoOverride call()
    {
      // Builds through the constructor, so whatever that constructor does to its arguments applies
      // to decoded values as well.
      return new ModuleExtensionUsage.RepoOverride(overridingRepoName, mustExist, location);
    }
  }
}
