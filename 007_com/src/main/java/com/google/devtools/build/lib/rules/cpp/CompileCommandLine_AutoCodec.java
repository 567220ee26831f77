/*
 * Converts a CompileCommandLine to and from a byte stream. The constructor looks up the memory
 * offset of each of six fields once. serialize reads those fields through the offsets and hands
 * each to the serialization context, and deserialize reads them back and rebuilds the object
 * through its constructor. The two methods share a fixed field order: sourceFile, coptsFilter,
 * featureConfiguration, variables, actionName, dotdFile. The stream carries no field names, so a
 * change to the order in one method must be made in the other too.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** AutoCodec for {@link com.google.devtools.build.lib.rules.cpp.CompileCommandLine}. */
class CompileCommandLine_AutoCodec implements ObjectCodec<com.google.devtools.build.lib.rules.cpp.CompileCommandLine> {
/**
 * Field offsets within CompileCommandLine, computed once in the constructor and reused by every
 * serialize call, so no reflection runs per object.
 */
private final long sourceFile_offset;
private final long coptsFilter_offset;
private final long featureConfiguration_offset;
private final long variables_offset;
private final long actionName_offset;
private final long dotdFile_offset;
/**
 * getDeclaredField finds only fields declared on CompileCommandLine itself, so renaming, removing
 * or moving any of these six fields makes codec construction fail at once with an
 * IllegalStateException wrapping the NoSuchFieldException.
 */
CompileCommandLine_AutoCodec() {
try {
      sourceFile_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CompileCommandLine.class.getDeclaredField("sourceFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      coptsFilter_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CompileCommandLine.class.getDeclaredField("coptsFilter"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      featureConfiguration_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CompileCommandLine.class.getDeclaredField("featureConfiguration"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      variables_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CompileCommandLine.class.getDeclaredField("variables"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      actionName_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CompileCommandLine.class.getDeclaredField("actionName"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
try {
      dotdFile_offset = UnsafeProvider.getInstance().objectFieldOffset(com.google.devtools.build.lib.rules.cpp.CompileCommandLine.class.getDeclaredField("dotdFile"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
}
/**
 * Reading by offset bypasses Java access checks, so the fields need no getters; each value goes
 * through context.serialize, which lets nested objects such as Artifact be written by whatever
 * codec the context picks for them.
 */
@Override
public void serialize(SerializationContext context, com.google.devtools.build.lib.rules.cpp.CompileCommandLine obj, CodedOutputStream codedOut)
throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.Artifact sourceFile = (com.google.devtools.build.lib.actions.Artifact) UnsafeProvider.getInstance().getObject(obj, sourceFile_offset);
    context.serialize(sourceFile, codedOut);
    com.google.devtools.build.lib.rules.cpp.CcCommon.CoptsFilter coptsFilter = (com.google.devtools.build.lib.rules.cpp.CcCommon.CoptsFilter) UnsafeProvider.getInstance().getObject(obj, coptsFilter_offset);
    context.serialize(coptsFilter, codedOut);
    com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration featureConfiguration = (com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration) UnsafeProvider.getInstance().getObject(obj, featureConfiguration_offset);
    context.serialize(featureConfiguration, codedOut);
    com.google.devtools.build.lib.rules.cpp.CcToolchainVariables variables = (com.google.devtools.build.lib.rules.cpp.CcToolchainVariables) UnsafeProvider.getInstance().getObject(obj, variables_offset);
    context.serialize(variables, codedOut);
    java.lang.String actionName = (java.lang.String) UnsafeProvider.getInstance().getObject(obj, actionName_offset);
    context.serialize(actionName, codedOut);
    com.google.devtools.build.lib.actions.Artifact dotdFile = (com.google.devtools.build.lib.actions.Artifact) UnsafeProvider.getInstance().getObject(obj, dotdFile_offset);
    context.serialize(dotdFile, codedOut);
  }
/**
 * The casts only check the runtime type, so a stream written in another order can decode without
 * error; sourceFile and dotdFile are both Artifact, so swapping them in one method would exchange
 * them silently.
 */
@Override
public com.google.devtools.build.lib.rules.cpp.CompileCommandLine deserialize(DeserializationContext context,
CodedInputStream codedIn) throws SerializationException, IOException {
    com.google.devtools.build.lib.actions.Artifact sourceFile = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.CcCommon.CoptsFilter coptsFilter = (com.google.devtools.build.lib.rules.cpp.CcCommon.CoptsFilter) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration featureConfiguration = (com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration) context.deserialize(codedIn);
    com.google.devtools.build.lib.rules.cpp.CcToolchainVariables variables = (com.google.devtools.build.lib.rules.cpp.CcToolchainVariables) context.deserialize(codedIn);
    java.lang.String actionName = (java.lang.String) context.deserialize(codedIn);
    com.google.devtools.build.lib.actions.Artifact dotdFile = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
    // The object is rebuilt through its constructor rather than by writing fields through offsets,
    // so whatever the constructor does with its arguments runs again on the decoded values.
    return new com.google.devtools.build.lib.rules.cpp.CompileCommandLine((com.google.devtools.build.lib.actions.Artifact) sourceFile, (com.google.devtools.build.lib.rules.cpp.CcCommon.CoptsFilter) coptsFilter, (com.google.devtools.build.lib.rules.cpp.CcToolchainFeatures.FeatureConfiguration) featureConfiguration, (com.google.devtools.build.lib.rules.cpp.CcToolchainVariables) variables, actionName, (com.google.devtools.build.lib.actions.Artifact) dotdFile);
  }
/**
 * Names CompileCommandLine as the one class this codec encodes and decodes, as ObjectCodec
 * requires.
 */
@Override
public Class<com.google.devtools.build.lib.rules.cpp.CompileCommandLine> getEncodedClass() {
    return com.google.devtools.build.lib.rules.cpp.CompileCommandLine.class;
  }
}
