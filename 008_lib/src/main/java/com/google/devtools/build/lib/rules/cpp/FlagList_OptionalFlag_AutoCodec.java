/*
 * Encodes a FlagList.OptionalFlag as its name followed by its flags list, and decodes the two in
 * that order before calling the constructor. The name is a presence boolean plus an
 * ASCII-optimized string. The list is a presence boolean, a count, and a presence boolean and
 * string for each element, the same layout FlagList uses for its string lists. Field offsets are
 * resolved once in the constructor and used by serialize to read the fields.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class FlagList_OptionalFlag_AutoCodec implements ObjectCodec<FlagList.OptionalFlag> {
  private final long name_offset;
  private final long flags_offset;
  /**
   * Fails with IllegalStateException when the name or flags field is missing, at codec
   * construction time.
   */
  FlagList_OptionalFlag_AutoCodec() {
    try {
      name_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagList.OptionalFlag.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      flags_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagList.OptionalFlag.class.getDeclaredField("flags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Example: name "opt" with flags ["-a"] writes true, "opt", true, 1, true, "-a"; a null name
   * writes only false before the flags section.
   */
  public void serialize(SerializationContext context, FlagList.OptionalFlag input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String name = (String)
        UnsafeProvider.getInstance().getObject(input, name_offset);
    if (name != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, name, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<String> flags = (ImmutableList<String>)
        UnsafeProvider.getInstance().getObject(input, flags_offset);
    if (flags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(flags));
      for (String value : flags) {
        if (value != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, value, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * The name's flag must be read before the list's flag, since the stream carries no field tags to
   * tell them apart.
   */
  public FlagList.OptionalFlag deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name = null;
    if (codedIn.readBool()) {
      name = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    ImmutableList<String> flags = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> flagsBuilder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        // Each element starts as null and is filled only when its presence flag reads true.
        String value = null;
        if (codedIn.readBool()) {
          value = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        flagsBuilder.add(value);
      }
      flags = flagsBuilder.build();
    }
    // Either argument may be null here, when its section flag read false.
    return new FlagList.OptionalFlag(
      name,
      flags);
  }

  @Override
  public Class<FlagList.OptionalFlag> getEncodedClass() {
    return FlagList.OptionalFlag.class;
  }
}
