/*
 * Serializes a CcCompilationInfo by reading its thirteen private fields straight from memory at
 * offsets resolved in the constructor. It deserializes by reading the same values in the same
 * order and passing them to the thirteen-argument constructor. Values handed to context.serialize
 * are written whole, with the context choosing each codec. The ImmutableSet and NestedSet fields
 * get a presence flag first, so null survives the round trip. The write order in serialize and the
 * read order in deserialize together form the wire format, so adding, removing or reordering a
 * field means changing both methods and the constructor call together.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class CcCompilationInfo_AutoCodec implements ObjectCodec<CcCompilationInfo> {
/**
 * One memory offset per CcCompilationInfo field. serialize reads through these with no getter or
 * reflection lookup per object.
 */
private final long commandLineCcCompilationInfo_offset;
private final long compilationPrerequisites_offset;
private final long declaredIncludeDirs_offset;
private final long declaredIncludeWarnDirs_offset;
private final long declaredIncludeSrcs_offset;
private final long pregreppedHdrs_offset;
private final long nonCodeInputs_offset;
private final long moduleInfo_offset;
private final long picModuleInfo_offset;
private final long directModuleMaps_offset;
private final long cppModuleMap_offset;
private final long verificationModuleMap_offset;
private final long propagateModuleMapAsActionInput_offset;
/**
 * Each lookup uses the exact field name. Renaming a field in CcCompilationInfo without updating
 * the string here makes constructing this codec throw IllegalStateException.
 */
CcCompilationInfo_AutoCodec() {
try {
commandLineCcCompilationInfo_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("commandLineCcCompilationInfo"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
compilationPrerequisites_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("compilationPrerequisites"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
declaredIncludeDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("declaredIncludeDirs"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
declaredIncludeWarnDirs_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("declaredIncludeWarnDirs"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
declaredIncludeSrcs_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("declaredIncludeSrcs"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
pregreppedHdrs_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("pregreppedHdrs"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
nonCodeInputs_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("nonCodeInputs"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
moduleInfo_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("moduleInfo"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
picModuleInfo_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("picModuleInfo"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
directModuleMaps_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("directModuleMaps"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
cppModuleMap_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("cppModuleMap"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
verificationModuleMap_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("verificationModuleMap"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
try {
propagateModuleMapAsActionInput_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCompilationInfo.class.getDeclaredField("propagateModuleMapAsActionInput"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
}
@Override
public CcCompilationInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
 throws SerializationException, IOException {
CcCompilationInfo.CommandLineCcCompilationInfo commandLineCcCompilationInfo_;
// This is read first because serialize writes it first. No presence flag comes before it; the
// context decodes the value as a whole.
commandLineCcCompilationInfo_ = (CcCompilationInfo.CommandLineCcCompilationInfo) context.deserialize(codedIn);
ImmutableSet<Artifact> compilationPrerequisites_ = null;
// The set is stored as a presence flag, an element count, then each element. Three artifacts
// encode as true, 3, then three context-encoded Artifacts. A false flag leaves the field null,
// which is distinct from an empty set.
if (codedIn.readBool()) {
ImmutableSet.Builder<Artifact> builder0 = new ImmutableSet.Builder<>();
int length0 = codedIn.readInt32();
// A count of zero skips the loop and yields an empty ImmutableSet. The count is trusted as
// written, so a stream holding fewer elements than the count fails partway through.
for (int i0 = 0; i0 < length0; i0++) {
Artifact repeated0;
repeated0 = (Artifact) context.deserialize(codedIn);
builder0.add(repeated0);
} compilationPrerequisites_ = builder0.build();
}
NestedSet<PathFragment> declaredIncludeDirs_ = null;
if (codedIn.readBool()) {
// A fresh NestedSetCodec is made for each nested-set field, and its encoding directly follows the
// true flag, mirroring serialize.
NestedSetCodec<PathFragment> nestedSetCodec0 = new NestedSetCodec<>();
declaredIncludeDirs_ = (NestedSet<PathFragment>) nestedSetCodec0.deserialize(context, codedIn);
}
NestedSet<PathFragment> declaredIncludeWarnDirs_ = null;
if (codedIn.readBool()) {
NestedSetCodec<PathFragment> nestedSetCodec0 = new NestedSetCodec<>();
// This field and the ones below use the same flag-then-NestedSetCodec layout. Each one's position
// in the stream, not its type, decides which field it fills.
declaredIncludeWarnDirs_ = (NestedSet<PathFragment>) nestedSetCodec0.deserialize(context, codedIn);
}
NestedSet<Artifact> declaredIncludeSrcs_ = null;
if (codedIn.readBool()) {
NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
declaredIncludeSrcs_ = (NestedSet<Artifact>) nestedSetCodec0.deserialize(context, codedIn);
}
NestedSet<CppHelper.PregreppedHeader> pregreppedHdrs_ = null;
if (codedIn.readBool()) {
NestedSetCodec<CppHelper.PregreppedHeader> nestedSetCodec0 = new NestedSetCodec<>();
pregreppedHdrs_ = (NestedSet<CppHelper.PregreppedHeader>) nestedSetCodec0.deserialize(context, codedIn);
}
NestedSet<Artifact> nonCodeInputs_ = null;
if (codedIn.readBool()) {
NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
nonCodeInputs_ = (NestedSet<Artifact>) nestedSetCodec0.deserialize(context, codedIn);
}
// The two ModuleInfo values go straight through the context with no flag, in the same order
// serialize writes them.
CcCompilationInfo.ModuleInfo moduleInfo_;
moduleInfo_ = (CcCompilationInfo.ModuleInfo) context.deserialize(codedIn);
CcCompilationInfo.ModuleInfo picModuleInfo_;
picModuleInfo_ = (CcCompilationInfo.ModuleInfo) context.deserialize(codedIn);
// directModuleMaps lies between picModuleInfo and cppModuleMap in the stream, so its flag must be
// read at exactly this point.
NestedSet<Artifact> directModuleMaps_ = null;
if (codedIn.readBool()) {
NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
directModuleMaps_ = (NestedSet<Artifact>) nestedSetCodec0.deserialize(context, codedIn);
}
CppModuleMap cppModuleMap_;
// The two CppModuleMap values, like the ModuleInfo pair, are read through the context with no
// presence flag.
cppModuleMap_ = (CppModuleMap) context.deserialize(codedIn);
CppModuleMap verificationModuleMap_;
verificationModuleMap_ = (CppModuleMap) context.deserialize(codedIn);
boolean propagateModuleMapAsActionInput_;
// The final field is a raw boolean with no presence flag, since a primitive can't be null.
propagateModuleMapAsActionInput_ = codedIn.readBool();
// The argument order matches the order of values in the stream. Any change to the constructor's
// parameters has to be reflected here and in both methods.
return new CcCompilationInfo(commandLineCcCompilationInfo_, compilationPrerequisites_, declaredIncludeDirs_, declaredIncludeWarnDirs_, declaredIncludeSrcs_, pregreppedHdrs_, nonCodeInputs_, moduleInfo_, picModuleInfo_, directModuleMaps_, cppModuleMap_, verificationModuleMap_, propagateModuleMapAsActionInput_);
}
@Override
public Class<CcCompilationInfo> getEncodedClass() {
 return CcCompilationInfo.class;
 }
@Override
public void serialize(SerializationContext context, CcCompilationInfo input,
 CodedOutputStream codedOut) throws SerializationException, IOException {
// Fields are read by offset, bypassing any getter, so the bytes reflect the stored values as they
// are. Each cast assumes its offset points at a field of the named type.
CcCompilationInfo.CommandLineCcCompilationInfo unsafe_commandLineCcCompilationInfo = (CcCompilationInfo.CommandLineCcCompilationInfo) UnsafeProvider.getInstance().getObject(input, commandLineCcCompilationInfo_offset);
context.serialize(unsafe_commandLineCcCompilationInfo, codedOut);
ImmutableSet<Artifact> unsafe_compilationPrerequisites = (ImmutableSet<Artifact>) UnsafeProvider.getInstance().getObject(input, compilationPrerequisites_offset);
// Nullable fields are prefixed with a presence flag.
if (unsafe_compilationPrerequisites != null) {
codedOut.writeBoolNoTag(true);
// Iterables.size supplies the count written before the elements, which deserialize uses as its
// loop bound.
codedOut.writeInt32NoTag(Iterables.size(unsafe_compilationPrerequisites));
for (Artifact repeated0 : unsafe_compilationPrerequisites) {
context.serialize((Artifact) repeated0, codedOut);
}
} else {
codedOut.writeBoolNoTag(false);
}
NestedSet<PathFragment> unsafe_declaredIncludeDirs = (NestedSet<PathFragment>) UnsafeProvider.getInstance().getObject(input, declaredIncludeDirs_offset);
// Each NestedSet field follows the same layout: true followed by the nested set's own encoding, or
// just false when the field is null.
if (unsafe_declaredIncludeDirs != null) {
codedOut.writeBoolNoTag(true);
NestedSetCodec<PathFragment> nestedSetCodec0 = new NestedSetCodec<>();
nestedSetCodec0.serialize(context, unsafe_declaredIncludeDirs, codedOut);
} else {
codedOut.writeBoolNoTag(false);
}
NestedSet<PathFragment> unsafe_declaredIncludeWarnDirs = (NestedSet<PathFragment>) UnsafeProvider.getInstance().getObject(input, declaredIncludeWarnDirs_offset);
if (unsafe_declaredIncludeWarnDirs != null) {
codedOut.writeBoolNoTag(true);
NestedSetCodec<PathFragment> nestedSetCodec0 = new NestedSetCodec<>();
nestedSetCodec0.serialize(context, unsafe_declaredIncludeWarnDirs, codedOut);
} else {
codedOut.writeBoolNoTag(false);
}
NestedSet<Artifact> unsafe_declaredIncludeSrcs = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, declaredIncludeSrcs_offset);
if (unsafe_declaredIncludeSrcs != null) {
codedOut.writeBoolNoTag(true);
NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
nestedSetCodec0.serialize(context, unsafe_declaredIncludeSrcs, codedOut);
} else {
codedOut.writeBoolNoTag(false);
}
NestedSet<CppHelper.PregreppedHeader> unsafe_pregreppedHdrs = (NestedSet<CppHelper.PregreppedHeader>) UnsafeProvider.getInstance().getObject(input, pregreppedHdrs_offset);
if (unsafe_pregreppedHdrs != null) {
codedOut.writeBoolNoTag(true);
NestedSetCodec<CppHelper.PregreppedHeader> nestedSetCodec0 = new NestedSetCodec<>();
nestedSetCodec0.serialize(context, unsafe_pregreppedHdrs, codedOut);
} else {
codedOut.writeBoolNoTag(false);
}
NestedSet<Artifact> unsafe_nonCodeInputs = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, nonCodeInputs_offset);
if (unsafe_nonCodeInputs != null) {
codedOut.writeBoolNoTag(true);
NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
nestedSetCodec0.serialize(context, unsafe_nonCodeInputs, codedOut);
} else {
codedOut.writeBoolNoTag(false);
}
// ModuleInfo, CppModuleMap and the command-line info are handed to the context without a flag, so
// whatever the context writes for them must be self-describing when read back.
CcCompilationInfo.ModuleInfo unsafe_moduleInfo = (CcCompilationInfo.ModuleInfo) UnsafeProvider.getInstance().getObject(input, moduleInfo_offset);
context.serialize(unsafe_moduleInfo, codedOut);
CcCompilationInfo.ModuleInfo unsafe_picModuleInfo = (CcCompilationInfo.ModuleInfo) UnsafeProvider.getInstance().getObject(input, picModuleInfo_offset);
context.serialize(unsafe_picModuleInfo, codedOut);
NestedSet<Artifact> unsafe_directModuleMaps = (NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, directModuleMaps_offset);
if (unsafe_directModuleMaps != null) {
codedOut.writeBoolNoTag(true);
NestedSetCodec<Artifact> nestedSetCodec0 = new NestedSetCodec<>();
nestedSetCodec0.serialize(context, unsafe_directModuleMaps, codedOut);
} else {
codedOut.writeBoolNoTag(false);
}
CppModuleMap unsafe_cppModuleMap = (CppModuleMap) UnsafeProvider.getInstance().getObject(input, cppModuleMap_offset);
context.serialize(unsafe_cppModuleMap, codedOut);
CppModuleMap unsafe_verificationModuleMap = (CppModuleMap) UnsafeProvider.getInstance().getObject(input, verificationModuleMap_offset);
context.serialize(unsafe_verificationModuleMap, codedOut);
// getBoolean reads the primitive field directly. Its value is written last, matching the final
// readBool in deserialize.
boolean unsafe_propagateModuleMapAsActionInput = (boolean) UnsafeProvider.getInstance().getBoolean(input, propagateModuleMapAsActionInput_offset);
codedOut.writeBoolNoTag(unsafe_propagateModuleMapAsActionInput);
}
}
