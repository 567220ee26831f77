/*
 * Encodes a RegexFilter as its inclusion and exclusion patterns and compiles them again on read.
 * Both private Pattern fields are read through memory offsets that the constructor looks up. Each
 * pattern becomes a presence flag, then the pattern's source string, then its flags as an int,
 * with inclusion before exclusion. Only the pattern text and flags travel, so the decoded filter
 * holds newly compiled Pattern objects.
 */
package com.google.devtools.build.lib.util;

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

/**
 * {@link ObjectCodec} for {@link RegexFilter}.
 */
class RegexFilter_AutoCodec implements ObjectCodec<RegexFilter> {
  private final long inclusionPatternOffset;
  private final long exclusionPatternOffset;
  RegexFilter_AutoCodec() {
    try {
      // Each lookup has its own try block so that either missing field stops construction with an
      // IllegalStateException.
      inclusionPatternOffset = UnsafeProvider.getInstance().objectFieldOffset(RegexFilter.class.getDeclaredField("inclusionPattern"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      exclusionPatternOffset = UnsafeProvider.getInstance().objectFieldOffset(RegexFilter.class.getDeclaredField("exclusionPattern"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, RegexFilter input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Pattern inclusionPattern = (Pattern) UnsafeProvider.getInstance().getObject(input, inclusionPatternOffset);
    if (inclusionPattern != null) {
      codedOut.writeBoolNoTag(true);
      // The source string and the compile flags are enough to rebuild an equal pattern. For
      // example, "a.*" compiled with CASE_INSENSITIVE writes true, "a.*", 2.
      StringCodecs.asciiOptimized().serialize(context, inclusionPattern.pattern(), codedOut);
      codedOut.writeInt32NoTag(inclusionPattern.flags());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Pattern exclusionPattern = (Pattern) UnsafeProvider.getInstance().getObject(input, exclusionPatternOffset);
    if (exclusionPattern != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, exclusionPattern.pattern(), codedOut);
      codedOut.writeInt32NoTag(exclusionPattern.flags());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public RegexFilter deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Pattern inclusionPattern = null;
    if (codedIn.readBool()) {
      // Java evaluates arguments left to right, so the string is read before the flags int,
      // matching the order serialize wrote them.
      inclusionPattern = Pattern.compile(StringCodecs.asciiOptimized().deserialize(context, codedIn), codedIn.readInt32());
    }
    Pattern exclusionPattern = null;
    if (codedIn.readBool()) {
      exclusionPattern = Pattern.compile(StringCodecs.asciiOptimized().deserialize(context, codedIn), codedIn.readInt32());
    }
    // Either pattern may be null when its flag was false, and it is passed to the constructor as
    // null.
    return new RegexFilter(inclusionPattern, exclusionPattern);
  }

  @Override
  public Class<RegexFilter> getEncodedClass() {
    return RegexFilter.class;
  }
}
