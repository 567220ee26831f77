/*
 * Serializes a ParsedFlagsValue.Key as five private fields in a fixed order: rawFlags,
 * packageContext, includeDefaultValues, flagAliasMappings and allowNonFlagBuildSettings. Object
 * fields go through the serialization context, while the two booleans are written inline as
 * untagged protobuf bools. Reading follows the same order. Object fields reach a Builder through
 * setters, the booleans are read straight into it, and Key.create runs when the Builder's call is
 * made. Static VarHandles give access to the Key's private fields.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.devtools.build.lib.cmdline.Label.PackageContext;
import com.google.devtools.build.lib.skyframe.config.ParsedFlagsValue.Key;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// -- Begin AutoCodec --
@SuppressWarnings("unchecked")
class ParsedFlagsValue_Key_AutoCodec extends DeferredObjectCodec<Key> {
  private static final VarHandle rawFlagsHandle;
  private static final VarHandle packageContextHandle;
  /**
   * These handles are for the boolean fields. VarHandle.get returns Object here, so serialize
   * casts the result to boolean before writing it.
   */
  private static final VarHandle includeDefaultValuesHandle;
  private static final VarHandle flagAliasMappingsHandle;
  private static final VarHandle allowNonFlagBuildSettingsHandle;

  static {
    try {
      MethodHandles.Lookup privateLookup =
          MethodHandles.privateLookupIn(Key.class, MethodHandles.lookup());
      rawFlagsHandle = privateLookup
          .findVarHandle(Key.class, "rawFlags", ImmutableList.class);
      packageContextHandle = privateLookup
          .findVarHandle(Key.class, "packageContext", PackageContext.class);
      includeDefaultValuesHandle = privateLookup
          .findVarHandle(Key.class, "includeDefaultValues", boolean.class);
      flagAliasMappingsHandle = privateLookup
          .findVarHandle(Key.class, "flagAliasMappings", ImmutableMap.class);
      allowNonFlagBuildSettingsHandle = privateLookup
          .findVarHandle(Key.class, "allowNonFlagBuildSettings", boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<Key> getEncodedClass() {
    return Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(Key obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(rawFlagsHandle.get(obj), codedOut);
    context.serialize(packageContextHandle.get(obj), codedOut);
    // The booleans sit between fields written by the context, so stream position matters. The
    // reader must take this bool after packageContext and before flagAliasMappings, exactly as
    // written here.
    codedOut.writeBoolNoTag((boolean) includeDefaultValuesHandle.get(obj));
    context.serialize(flagAliasMappingsHandle.get(obj), codedOut);
    codedOut.writeBoolNoTag((boolean) allowNonFlagBuildSettingsHandle.get(obj));
  }

  @Override
  public DeferredValue<Key> deserializeDeferred(AsyncDeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setRawFlags);
    context.deserialize(codedIn, builder, Builder::setPackageContext);
    // The bool is read at once from codedIn, even though the object fields before it may be
    // delivered later. The byte sits at this position in the stream: writeBoolNoTag writes false
    // as a single 0 byte and true as a single 1 byte.
    builder.includeDefaultValues = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setFlagAliasMappings);
    builder.allowNonFlagBuildSettings = codedIn.readBool();
    return builder;
  }

  /**
   * Holds the five fields until call. The booleans have no setters because deserializeDeferred
   * assigns them directly.
   */
  class Builder implements DeferredValue<Key> {
    private ImmutableList rawFlags;
    private PackageContext packageContext;
    private boolean includeDefaultValues;
    private ImmutableMap flagAliasMappings;
    private boolean allowNonFlagBuildSettings;

    private static void setRawFlags(Builder builder, Object value) {
      builder.rawFlags = (ImmutableList) value;
    }
    private static void setPackageContext(Builder builder, Object value) {
      builder.packageContext = (PackageContext) value;
    }
    private static void setFlagAliasMappings(Builder builder, Object value) {
      builder.flagAliasMappings = (ImmutableMap) value;
    }

    @Override
    public Key call() {
      // Rebuilds the key through the Key.create factory, passing the five fields in the order they
      // were read.
      return Key.create(
          rawFlags, packageContext, includeDefaultValues, flagAliasMappings, allowNonFlagBuildSettings);
    }
  }
}
// -- End AutoCodec --
