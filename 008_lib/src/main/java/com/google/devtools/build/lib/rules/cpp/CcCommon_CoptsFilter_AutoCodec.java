/*
 * Encodes a CcCommon.CoptsFilter by reading its two private fields directly at memory offsets, and
 * decodes by rebuilding it through its constructor. The constructor resolves both offsets once for
 * each codec instance. serialize writes a presence flag, then the pattern's source and flags if
 * one exists, then the allPasses boolean; deserialize reads them back in that same order.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.regex.Pattern;

class CcCommon_CoptsFilter_AutoCodec implements ObjectCodec<CcCommon.CoptsFilter> {
/**
 * Memory offsets of noCoptsPattern and allPasses within CoptsFilter, used by serialize to read
 * those fields without accessors.
 */
private final long noCoptsPattern_offset;
private final long allPasses_offset;
CcCommon_CoptsFilter_AutoCodec() {
try {
noCoptsPattern_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCommon.CoptsFilter.class.getDeclaredField("noCoptsPattern"));
} catch (NoSuchFieldException e) {
// A renamed or removed field makes building the codec fail, instead of reading a wrong location
// later.
throw new IllegalStateException(e);
}
try {
allPasses_offset = UnsafeProvider.getInstance().objectFieldOffset(CcCommon.CoptsFilter.class.getDeclaredField("allPasses"));
} catch (NoSuchFieldException e) {
throw new IllegalStateException(e);
}
}
@Override
public CcCommon.CoptsFilter deserialize(DeserializationContext context,
 CodedInputStream codedIn) throws SerializationException, IOException {
Pattern noCoptsPattern_ = null;
// A false flag means the filter had no pattern, so the field stays null.
if (codedIn.readBool()) {
// Arguments are evaluated left to right, so the source text is read before the int flags, matching
// the write order. For example, a source "a.*" written with flags 2 compiles back into an
// equivalent case-insensitive Pattern.
noCoptsPattern_ = Pattern.compile((String) StringCodecs.asciiOptimized().deserialize(context, codedIn), codedIn.readInt32());
}
boolean allPasses_;
allPasses_ = codedIn.readBool();
return new CcCommon.CoptsFilter(noCoptsPattern_, allPasses_);
}
@Override
public Class<CcCommon.CoptsFilter> getEncodedClass() {
 return CcCommon.CoptsFilter.class;
 }
@Override
public void serialize(SerializationContext context, CcCommon.CoptsFilter input,
 CodedOutputStream codedOut) throws SerializationException, IOException {
Pattern unsafe_noCoptsPattern = (Pattern) UnsafeProvider.getInstance().getObject(input, noCoptsPattern_offset);
// A presence flag, then the pattern source and its flags.
if (unsafe_noCoptsPattern != null) {
codedOut.writeBoolNoTag(true);
StringCodecs.asciiOptimized().serialize(context, unsafe_noCoptsPattern.pattern(), codedOut);
codedOut.writeInt32NoTag(unsafe_noCoptsPattern.flags());
} else {
codedOut.writeBoolNoTag(false);
}
// allPasses is always written last as a primitive, with no presence flag.
boolean unsafe_allPasses = (boolean) UnsafeProvider.getInstance().getBoolean(input, allPasses_offset);
codedOut.writeBoolNoTag(unsafe_allPasses);
}
}
