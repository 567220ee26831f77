/*
 * Encodes a JavaCompilationInfoProvider onto a protobuf coded stream and rebuilds it from one. The
 * constructor looks up the memory offset of each of the four private fields once. serialize reads
 * the fields through those offsets and writes them in a fixed order: javacOpts, runtimeClasspath,
 * compilationClasspath, bootClasspath. Each field is preceded by a presence boolean. deserialize
 * must consume the stream in exactly that order and passes the four values to the provider's
 * constructor.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class JavaCompilationInfoProvider_AutoCodec implements ObjectCodec<JavaCompilationInfoProvider> {
/**
 * Raw offsets for UnsafeProvider.getObject. They are only meaningful when used on
 * JavaCompilationInfoProvider instances.
 */
private final long javacOpts_offset;
private final long runtimeClasspath_offset;
private final long compilationClasspath_offset;
private final long bootClasspath_offset;
JavaCompilationInfoProvider_AutoCodec() {
// A renamed or removed field fails here, when the codec is built, as an IllegalStateException
// wrapping NoSuchFieldException, rather than failing later during serialization.
try {
javacOpts_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompilationInfoProvider.class.getDeclaredField("javacOpts"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
runtimeClasspath_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompilationInfoProvider.class.getDeclaredField("runtimeClasspath"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
compilationClasspath_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompilationInfoProvider.class.getDeclaredField("compilationClasspath"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
bootClasspath_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaCompilationInfoProvider.class.getDeclaredField("bootClasspath"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
}
@Override
public void serialize(SerializationContext context, JavaCompilationInfoProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
// The value is read straight from the field through its offset, so the encoding does not depend on
// any accessor the provider declares.
ImmutableList<java.lang.String> javacOpts = (ImmutableList<java.lang.String>) UnsafeProvider.getInstance().getObject(input, javacOpts_offset);
// String-list layout: a presence flag, then the element count, then for each element a flag and,
// if that flag is true, the ASCII-optimized string. For example, ["-g", null] writes true, 2,
// true, "-g", false.
if (javacOpts != null) {
codedOut.writeBoolNoTag(true);
codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(javacOpts));
for (java.lang.String elt : javacOpts) {
if (elt != null) {
codedOut.writeBoolNoTag(true);
com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
} else {
codedOut.writeBoolNoTag(false);
}
}
} else {
codedOut.writeBoolNoTag(false);
}
// Both nested-set fields are delegated to a fresh NestedSetCodec, which owns their inner layout.
// Only the presence flag in front of each set is written here.
com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> runtimeClasspath = (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, runtimeClasspath_offset);
if (runtimeClasspath != null) {
codedOut.writeBoolNoTag(true);
com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> codec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
codec.serialize(context, runtimeClasspath, codedOut);
} else {
codedOut.writeBoolNoTag(false);
}
com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> compilationClasspath = (com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, compilationClasspath_offset);
if (compilationClasspath != null) {
codedOut.writeBoolNoTag(true);
com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> codec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
codec.serialize(context, compilationClasspath, codedOut);
} else {
codedOut.writeBoolNoTag(false);
}
ImmutableList<com.google.devtools.build.lib.actions.Artifact> bootClasspath = (ImmutableList<com.google.devtools.build.lib.actions.Artifact>) UnsafeProvider.getInstance().getObject(input, bootClasspath_offset);
if (bootClasspath != null) {
codedOut.writeBoolNoTag(true);
codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(bootClasspath));
// Boot classpath artifacts are passed to context.serialize without a per-element presence flag,
// unlike the strings above, so the reading loop must not expect one.
for (com.google.devtools.build.lib.actions.Artifact elt : bootClasspath) {
context.serialize(elt, codedOut);
}
} else {
codedOut.writeBoolNoTag(false);
}
}
@Override
public JavaCompilationInfoProvider deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
// Each readBool here consumes the presence flag written for the matching field. Reading fields out
// of order would misread every following byte.
ImmutableList<java.lang.String> javacOpts_nullable = null;
if (codedIn.readBool()) {
com.google.common.collect.ImmutableList.Builder<java.lang.String> builder = new com.google.common.collect.ImmutableList.Builder<java.lang.String>();
// The stored count drives the loop. A count of 0 yields an empty list, which stays distinct from
// an absent list; an absent list leaves the value null.
int builderSize = codedIn.readInt32();
for (int i = 0; i < builderSize; i++) {
java.lang.String builderElt = null;
if (codedIn.readBool()) {
builderElt = (java.lang.String) (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
}
builder.add(builderElt);
}
javacOpts_nullable = builder.build();
}
com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> runtimeClasspath_nullable = null;
if (codedIn.readBool()) {
com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> codec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> runtimeClasspath = codec.deserialize(context, codedIn);
runtimeClasspath_nullable = runtimeClasspath;
}
com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> compilationClasspath_nullable = null;
if (codedIn.readBool()) {
com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact> codec = new com.google.devtools.build.lib.collect.nestedset.NestedSetCodec<com.google.devtools.build.lib.actions.Artifact>();
com.google.devtools.build.lib.collect.nestedset.NestedSet<com.google.devtools.build.lib.actions.Artifact> compilationClasspath = codec.deserialize(context, codedIn);
compilationClasspath_nullable = compilationClasspath;
}
ImmutableList<com.google.devtools.build.lib.actions.Artifact> bootClasspath_nullable = null;
if (codedIn.readBool()) {
com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact> builder = new com.google.common.collect.ImmutableList.Builder<com.google.devtools.build.lib.actions.Artifact>();
int builderSize = codedIn.readInt32();
for (int i = 0; i < builderSize; i++) {
// Each artifact is read back through the context, mirroring context.serialize on the write side,
// with no flag read first.
com.google.devtools.build.lib.actions.Artifact builderElt = (com.google.devtools.build.lib.actions.Artifact) context.deserialize(codedIn);
builder.add(builderElt);
}
bootClasspath_nullable = builder.build();
}
// Fields that were flagged absent reach the constructor as null, in the same order the fields were
// written.
return new JavaCompilationInfoProvider(javacOpts_nullable, runtimeClasspath_nullable, compilationClasspath_nullable, bootClasspath_nullable);
}
@Override
public Class<JavaCompilationInfoProvider> getEncodedClass() {
return JavaCompilationInfoProvider.class;
}
}
