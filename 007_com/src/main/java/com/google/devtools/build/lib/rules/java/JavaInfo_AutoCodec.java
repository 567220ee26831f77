/*
 * Converts a JavaInfo to and from a protobuf coded stream by writing five of its fields plus its
 * creation location in a fixed order, then reading them back in that same order. The constructor
 * resolves each private field to a memory offset once. Serialize then reads the fields through
 * those offsets rather than through accessors. Deserialize rebuilds the object through its
 * six-argument constructor, so the write order in serialize, the read order in deserialize and the
 * constructor's parameter order must all agree.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.TransitiveInfoProviderMap;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import net.syralix.java.syntax.Location;

/** Auto-generated codec for {@link JavaInfo}. */
class JavaInfo_AutoCodec implements ObjectCodec<JavaInfo> {
  /**
   * Offset of the providers field, resolved once in the constructor and reused by every serialize
   * call; the other offsets below follow the same pattern.
   */
  private final long providers_offset;
  private final long directRuntimeJars_offset;
  private final long transitiveOnlyRuntimeJars_offset;
  private final long neverlink_offset;
  private final long javaConstraints_offset;
  /**
   * Each lookup is wrapped on its own, and any failure ends construction. If a named field is
   * absent from JavaInfo, the NoSuchFieldException becomes an IllegalStateException and no codec
   * can be built, so renaming a field there means changing the matching string here.
   */
  JavaInfo_AutoCodec() {
    try {
      providers_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaInfo.class.getDeclaredField("providers"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      directRuntimeJars_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaInfo.class.getDeclaredField("directRuntimeJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      transitiveOnlyRuntimeJars_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaInfo.class.getDeclaredField("transitiveOnlyRuntimeJars"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      neverlink_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaInfo.class.getDeclaredField("neverlink"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      javaConstraints_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaInfo.class.getDeclaredField("javaConstraints"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, JavaInfo input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The field is read by raw offset whatever its visibility; the cast assumes the offset still
    // points at a field of this type.
    TransitiveInfoProviderMap unsafe_providers = (TransitiveInfoProviderMap) UnsafeProvider.getInstance().getObject(input, providers_offset);
    context.serialize(unsafe_providers, codedOut);
    ImmutableList<Artifact> unsafe_directRuntimeJars = (ImmutableList<Artifact>) UnsafeProvider.getInstance().getObject(input, directRuntimeJars_offset);
    context.serialize(unsafe_directRuntimeJars, codedOut);
    NestedSet<Artifact> unsafe_transitiveOnlyRuntimeJars = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, transitiveOnlyRuntimeJars_offset);
    context.serialize(unsafe_transitiveOnlyRuntimeJars, codedOut);
    // The boolean goes straight to the stream as one untagged value instead of through the
    // context, so deserialize must read it with readBool at exactly this position.
    boolean unsafe_neverlink = (boolean) UnsafeProvider.getInstance().getBoolean(input, neverlink_offset);
    codedOut.writeBoolNoTag(unsafe_neverlink);
    ImmutableList<String> unsafe_javaConstraints = (ImmutableList<String>) UnsafeProvider.getInstance().getObject(input, javaConstraints_offset);
    context.serialize(unsafe_javaConstraints, codedOut);
    // The creation location is taken from its getter rather than an offset and is written last,
    // matching the final read in deserialize.
    context.serialize(input.getCreationLocation(), codedOut);
  }

  @Override
  public JavaInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads follow the exact sequence serialize wrote: providers, direct runtime jars,
    // transitive-only runtime jars, the raw boolean, constraints, then location. Reordering either
    // side shifts every later value.
    TransitiveInfoProviderMap providers_ = (TransitiveInfoProviderMap) context.deserialize(codedIn);
    ImmutableList<Artifact> directRuntimeJars_ = (ImmutableList<Artifact>) context.deserialize(codedIn);
    NestedSet<Artifact> transitiveOnlyRuntimeJars_ = (NestedSet<Artifact>) context.deserialize(codedIn);
    boolean neverlink_ = (boolean) codedIn.readBool();
    ImmutableList<String> javaConstraints_ = (ImmutableList<String>) context.deserialize(codedIn);
    Location creationLocation_ = (Location) context.deserialize(codedIn);
    return new JavaInfo(providers_, directRuntimeJars_, transitiveOnlyRuntimeJars_, neverlink_, javaConstraints_, creationLocation_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<JavaInfo> getEncodedClass() {
    // Casting through Class<?> lets the class literal be returned as the parameterized Class type,
    // which is why the unchecked warning is suppressed.
    return (Class<JavaInfo>) (Class<?>) JavaInfo.class;
  }
}
