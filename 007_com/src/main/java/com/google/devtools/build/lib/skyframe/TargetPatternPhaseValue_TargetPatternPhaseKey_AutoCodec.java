/*
 * Serializes a TargetPatternPhaseKey field by field using memory offsets, writing nine values in a
 * fixed order: the pattern list, a path fragment, three flags, a filter string list, two more
 * flags and a test filter. Offsets are found once in the constructor. serialize reads each field
 * at its offset and writes it, and deserialize reads the same positions back and feeds them to the
 * nine-argument constructor. Object values pass through the serialization context and booleans go
 * straight to the stream untagged, so both methods must agree on order and kind at every position.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.pkgcache.TestFilter;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class TargetPatternPhaseValue_TargetPatternPhaseKey_AutoCodec implements ObjectCodec<TargetPatternPhaseValue.TargetPatternPhaseKey> {
  /**
   * There is one offset per serialized field of TargetPatternPhaseKey. The key's field named
   * offset gets offset_offset, which holds a memory offset just like the others.
   */
  private final long targetPatterns_offset;
  private final long offset_offset;
  private final long compileOneDependency_offset;
  private final long buildTestsOnly_offset;
  private final long determineTests_offset;
  private final long buildTargetFilter_offset;
  private final long buildManualTests_offset;
  private final long expandTestSuites_offset;
  private final long testFilter_offset;

  @SuppressWarnings("unchecked")
  TargetPatternPhaseValue_TargetPatternPhaseKey_AutoCodec() {
    // A field name that does not exist throws IllegalStateException here, so a mismatch with the
    // key class shows up when the codec is created, not on first use.
    try {
      targetPatterns_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("targetPatterns"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      offset_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("offset"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      compileOneDependency_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("compileOneDependency"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      buildTestsOnly_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("buildTestsOnly"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      determineTests_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("determineTests"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      buildTargetFilter_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("buildTargetFilter"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      buildManualTests_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("buildManualTests"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      expandTestSuites_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("expandTestSuites"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      testFilter_offset = UnsafeProvider.getInstance().objectFieldOffset(TargetPatternPhaseValue.TargetPatternPhaseKey.class.getDeclaredField("testFilter"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, TargetPatternPhaseValue.TargetPatternPhaseKey input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // Values are taken from the fields directly, without going through any accessor, so what is
    // written is exactly the stored state.
    ImmutableList<String> unsafe_targetPatterns = (ImmutableList) UnsafeProvider.getInstance().getObject(input,targetPatterns_offset);
    context.serialize(unsafe_targetPatterns, codedOut);
    PathFragment unsafe_offset = (PathFragment) UnsafeProvider.getInstance().getObject(input,offset_offset);
    context.serialize(unsafe_offset, codedOut);
    // The three flags are written back to back as single varint bytes. deserialize reads each one
    // with readBool in the same sequence, so their relative order matters as much as their
    // position among the object values.
    boolean unsafe_compileOneDependency = UnsafeProvider.getInstance().getBoolean(input,compileOneDependency_offset);
    codedOut.writeBoolNoTag(unsafe_compileOneDependency);
    boolean unsafe_buildTestsOnly = UnsafeProvider.getInstance().getBoolean(input,buildTestsOnly_offset);
    codedOut.writeBoolNoTag(unsafe_buildTestsOnly);
    boolean unsafe_determineTests = UnsafeProvider.getInstance().getBoolean(input,determineTests_offset);
    codedOut.writeBoolNoTag(unsafe_determineTests);
    ImmutableList<String> unsafe_buildTargetFilter = (ImmutableList) UnsafeProvider.getInstance().getObject(input,buildTargetFilter_offset);
    context.serialize(unsafe_buildTargetFilter, codedOut);
    boolean unsafe_buildManualTests = UnsafeProvider.getInstance().getBoolean(input,buildManualTests_offset);
    codedOut.writeBoolNoTag(unsafe_buildManualTests);
    boolean unsafe_expandTestSuites = UnsafeProvider.getInstance().getBoolean(input,expandTestSuites_offset);
    codedOut.writeBoolNoTag(unsafe_expandTestSuites);
    // The test filter is written last, and its encoding is left to whichever codec the context
    // selects for its runtime type.
    TestFilter unsafe_testFilter = (TestFilter) UnsafeProvider.getInstance().getObject(input,testFilter_offset);
    context.serialize(unsafe_testFilter, codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public TargetPatternPhaseValue.TargetPatternPhaseKey deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    // Reading follows serialize position by position. For example, a stream holding patterns
    // ["a"], fragment p, flags true, false, true, filter list [], flags false, true and test
    // filter f yields a key built with exactly those nine arguments in that order.
    ImmutableList<String> targetPatterns_ = (ImmutableList<String>) context.deserialize(codedIn);
    PathFragment offset_ = (PathFragment) context.deserialize(codedIn);
    boolean compileOneDependency_ = codedIn.readBool();
    boolean buildTestsOnly_ = codedIn.readBool();
    boolean determineTests_ = codedIn.readBool();
    ImmutableList<String> buildTargetFilter_ = (ImmutableList<String>) context.deserialize(codedIn);
    boolean buildManualTests_ = codedIn.readBool();
    boolean expandTestSuites_ = codedIn.readBool();
    TestFilter testFilter_ = (TestFilter) context.deserialize(codedIn);
    return new TargetPatternPhaseValue.TargetPatternPhaseKey(targetPatterns_, offset_, compileOneDependency_, buildTestsOnly_, determineTests_, buildTargetFilter_, buildManualTests_, expandTestSuites_, testFilter_);
  }

  @Override
  public Class<TargetPatternPhaseValue.TargetPatternPhaseKey> getEncodedClass() {
    return TargetPatternPhaseValue.TargetPatternPhaseKey.class;
  }

}
