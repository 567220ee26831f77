/*
 * Encodes a FlagSetValue.Key as eight fields in a fixed order: seven object fields through the
 * context, then a trailing raw boolean. Decoding fills a Builder that calls the Key's
 * eight-argument constructor. The constructor resolves one VarHandle per field with a private
 * lookup, and serialize reads the fields through these handles. deserializeDeferred registers
 * setters for the object fields in the same order and then reads the boolean straight from the
 * stream. The two methods must stay in step: adding, removing or reordering a field in one without
 * the other misaligns every later read.
 */
package com.google.devtools.build.lib.skyframe.config;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.devtools.build.lib.analysis.config.BuildOptions;
import com.google.devtools.build.lib.runtime.ConfigFlagDefinitions;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;

import java.io.IOException;
import java.lang.invoke.VarHandle;

/**
 * AutoCodec for {@link FlagSetValue.Key}.
 */
class FlagSetValue_Key_AutoCodec extends DeferredObjectCodec<FlagSetValue.Key> {
  /**
   * One handle per Key field; the name and type given to findVarHandle must match Key's
   * declaration exactly, or construction throws AssertionError.
   */
  private final VarHandle targetsHandle;
  private final VarHandle projectFileHandle;
  private final VarHandle sclConfigHandle;
  private final VarHandle targetOptionsHandle;
  private final VarHandle allOptionNamesHandle;
  private final VarHandle userOptionsHandle;
  private final VarHandle configFlagDefinitionsHandle;
  private final VarHandle enforceCanonicalHandle;

  FlagSetValue_Key_AutoCodec() {
    java.lang.invoke.MethodHandles.Lookup lookup;
    try {
      // The private lookup into Key grants access to the private fields that the handles below
      // read.
      lookup = java.lang.invoke.MethodHandles.privateLookupIn(
          com.google.devtools.build.lib.skyframe.config.FlagSetValue.Key.class,
          java.lang.invoke.MethodHandles.lookup());
      java.lang.invoke.MethodHandles.privateLookupIn(Record.class, java.lang.invoke.MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // Raw ImmutableSet and ImmutableMap are passed because findVarHandle matches the field's
      // erased declared type.
      targetsHandle = lookup.findVarHandle(FlagSetValue.Key.class, "targets", ImmutableSet.class);
      projectFileHandle = lookup.findVarHandle(FlagSetValue.Key.class, "projectFile", com.google.devtools.build.lib.cmdline.Label.class);
      sclConfigHandle = lookup.findVarHandle(FlagSetValue.Key.class, "sclConfig", String.class);
      targetOptionsHandle = lookup.findVarHandle(FlagSetValue.Key.class, "targetOptions", BuildOptions.class);
      allOptionNamesHandle = lookup.findVarHandle(FlagSetValue.Key.class, "allOptionNames", ImmutableSet.class);
      userOptionsHandle = lookup.findVarHandle(FlagSetValue.Key.class, "userOptions", ImmutableMap.class);
      configFlagDefinitionsHandle = lookup.findVarHandle(FlagSetValue.Key.class, "configFlagDefinitions", ConfigFlagDefinitions.class);
      enforceCanonicalHandle = lookup.findVarHandle(FlagSetValue.Key.class, "enforceCanonical", boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<FlagSetValue.Key> getEncodedClass() {
    return FlagSetValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(com.google.devtools.build.lib.skyframe.serialization.SerializationContext context, FlagSetValue.Key input,
      com.google.protobuf.CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    // This write order is the wire format: targets, projectFile, sclConfig, targetOptions,
    // allOptionNames, userOptions, configFlagDefinitions, then enforceCanonical.
    context.serialize((ImmutableSet) targetsHandle.get(input),
        codedOut);
    context.serialize((com.google.devtools.build.lib.cmdline.Label) projectFileHandle.get(input),
        codedOut);
    context.serialize((String) sclConfigHandle.get(input),
        codedOut);
    context.serialize((BuildOptions) targetOptionsHandle.get(input),
        codedOut);
    context.serialize((ImmutableSet) allOptionNamesHandle.get(input),
        codedOut);
    context.serialize((ImmutableMap) userOptionsHandle.get(input),
        codedOut);
    context.serialize((ConfigFlagDefinitions) configFlagDefinitionsHandle.get(input),
        codedOut);
    // The boolean bypasses the context and is written as a bare protobuf bool, so the reader must
    // call readBool at exactly this position.
    codedOut.writeBoolNoTag((boolean) enforceCanonicalHandle.get(input));
  }

  @Override
  public DeferredValue deserializeDeferred(com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext context,
      com.google.protobuf.CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, IOException {
    Builder builder = new Builder();
    // Each deserialize call consumes the next value in the stream and routes it to the named
    // setter, possibly later; the sequence mirrors serialize one for one.
    context.deserialize(codedIn, builder, Builder::setTargets);
    context.deserialize(codedIn, builder, Builder::setProjectFile);
    context.deserialize(codedIn, builder, Builder::setSclConfig);
    context.deserialize(codedIn, builder, Builder::setTargetOptions);
    context.deserialize(codedIn, builder, Builder::setAllOptionNames);
    context.deserialize(codedIn, builder, Builder::setUserOptions);
    context.deserialize(codedIn, builder, Builder::setConfigFlagDefinitions);
    // enforceCanonical is last in serialize, so it is read after the seven object reads, and it is
    // assigned directly because a primitive needs no setter.
    builder.enforceCanonical = codedIn.readBool();
    return builder;
  }

  /**
   * Collects the decoded fields as the context delivers them, then builds the Key in call().
   */
  class Builder implements DeferredValue<FlagSetValue.Key> {
    private ImmutableSet targets;
    private com.google.devtools.build.lib.cmdline.Label projectFile;
    private String sclConfig;
    private BuildOptions targetOptions;
    private ImmutableSet allOptionNames;
    private ImmutableMap userOptions;
    private ConfigFlagDefinitions configFlagDefinitions;
    private boolean enforceCanonical;

    /**
     * The setters are static and take the builder explicitly to fit the (builder, value) callback
     * shape of context.deserialize; each casts the untyped value back to its field type.
     */
    private static void setTargets(Builder builder, Object value) {
      builder.targets = (ImmutableSet) value;
    }

    private static void setProjectFile(Builder builder, Object value) {
      builder.projectFile = (com.google.devtools.build.lib.cmdline.Label) value;
    }

    private static void setSclConfig(Builder builder, Object value) {
      builder.sclConfig = (String) value;
    }

    private static void setTargetOptions(Builder builder, Object value) {
      builder.targetOptions = (BuildOptions) value;
    }

    private static void setAllOptionNames(Builder builder, Object value) {
      builder.allOptionNames = (ImmutableSet) value;
    }

    private static void setUserOptions(Builder builder, Object value) {
      builder.userOptions = (ImmutableMap) value;
    }

    private static void setConfigFlagDefinitions(Builder builder, Object value) {
      builder.configFlagDefinitions = (ConfigFlagDefinitions) value;
    }

    @Override
    public FlagSetValue.Key call() {
      // Arguments must follow the constructor's parameter order; targets and allOptionNames are
      // both ImmutableSet, so swapping them would still compile but would mix up the data.
      return new FlagSetValue.Key(targets, projectFile, sclConfig, targetOptions, allOptionNames, userOptions, configFlagDefinitions, enforceCanonical);
    }
  }
}
