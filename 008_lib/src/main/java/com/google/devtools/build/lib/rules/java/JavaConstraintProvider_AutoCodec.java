/*
 * Encodes a JavaConstraintProvider, made of a label and a list of constraint strings, onto a
 * protobuf coded stream and rebuilds it from one. The constructor resolves both private field
 * offsets once and throws IllegalStateException if either field is missing. serialize writes the
 * label first and then the constraint list. deserialize reads them back in that same order and
 * calls the two-argument constructor.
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

class JavaConstraintProvider_AutoCodec implements ObjectCodec<JavaConstraintProvider> {
/**
 * Offsets used with UnsafeProvider.getObject to read the fields without going through accessors.
 */
private final long label_offset;
private final long javaConstraints_offset;
JavaConstraintProvider_AutoCodec() {
try {
label_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaConstraintProvider.class.getDeclaredField("label"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
javaConstraints_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaConstraintProvider.class.getDeclaredField("javaConstraints"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
}
@Override
public void serialize(SerializationContext context, JavaConstraintProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
com.google.devtools.build.lib.cmdline.Label label = (com.google.devtools.build.lib.cmdline.Label) UnsafeProvider.getInstance().getObject(input, label_offset);
// The label goes straight to the context with no presence flag of its own. Any null handling for
// it is therefore left to the context.
context.serialize(label, codedOut);
ImmutableList<java.lang.String> javaConstraints = (ImmutableList<java.lang.String>) UnsafeProvider.getInstance().getObject(input, javaConstraints_offset);
// The absent and empty cases encode differently. A null list writes only false, while an empty
// list writes true followed by a count of 0.
if (javaConstraints != null) {
codedOut.writeBoolNoTag(true);
codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(javaConstraints));
for (java.lang.String elt : javaConstraints) {
// Each element gets its own flag. For example, ["a", null] writes true, 2, true, "a", false.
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
}
@Override
public JavaConstraintProvider deserialize(DeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
// The label must be read first because serialize wrote it before the list. It is read through the
// context, matching how it was written.
com.google.devtools.build.lib.cmdline.Label label = (com.google.devtools.build.lib.cmdline.Label) context.deserialize(codedIn);
ImmutableList<java.lang.String> javaConstraints_nullable = null;
// A false flag here leaves the constraint list null, so absence survives the round trip rather
// than becoming an empty list.
if (codedIn.readBool()) {
com.google.common.collect.ImmutableList.Builder<java.lang.String> builder = new com.google.common.collect.ImmutableList.Builder<java.lang.String>();
int builderSize = codedIn.readInt32();
for (int i = 0; i < builderSize; i++) {
java.lang.String builderElt = null;
if (codedIn.readBool()) {
builderElt = (java.lang.String) (java.lang.String) com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs.asciiOptimized().deserialize(context, codedIn);
}
builder.add(builderElt);
}
javaConstraints_nullable = builder.build();
}
// Argument order matches the write order: the label first, then the constraint list, which may be
// null.
return new JavaConstraintProvider(label, javaConstraints_nullable);
}
@Override
public Class<JavaConstraintProvider> getEncodedClass() {
return JavaConstraintProvider.class;
}
}
