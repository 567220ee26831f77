/*
 * Encodes a FlagList as three list sections in fixed order (prefixFlags, optionalFlags, then
 * suffixFlags) and decodes them in the same order before calling the three-argument constructor.
 * Field values are read through offsets that the constructor resolves once from the declared field
 * names. Each list section is a presence boolean, then a count and the elements. String elements
 * carry their own presence boolean and use the ASCII-optimized string codec, while OptionalFlag
 * elements are handed to the serialization context.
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

class FlagList_AutoCodec implements ObjectCodec<FlagList> {
  /**
   * Field offsets used by serialize; each stays fixed for the life of the codec.
   */
  private final long prefixFlags_offset;
  private final long optionalFlags_offset;
  private final long suffixFlags_offset;
  /**
   * Throws IllegalStateException if FlagList lacks any of the three named fields, so a field
   * rename breaks codec construction at once.
   */
  FlagList_AutoCodec() {
    try {
      prefixFlags_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagList.class.getDeclaredField("prefixFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      optionalFlags_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagList.class.getDeclaredField("optionalFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      suffixFlags_offset = UnsafeProvider.getInstance().objectFieldOffset(FlagList.class.getDeclaredField("suffixFlags"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * Example: prefixFlags of ["-O2", "-g"] writes true, 2, true, "-O2", true, "-g"; a null list
   * writes just false and nothing else for that section.
   */
  public void serialize(SerializationContext context, FlagList input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableList<String> prefixFlags = (ImmutableList<String>)
        UnsafeProvider.getInstance().getObject(input, prefixFlags_offset);
    if (prefixFlags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(prefixFlags));
      for (String value : prefixFlags) {
        // A per-element flag lets a null entry be written as a single false with no string bytes
        // after it.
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
    ImmutableList<FlagList.OptionalFlag> optionalFlags = (ImmutableList<FlagList.OptionalFlag>)
        UnsafeProvider.getInstance().getObject(input, optionalFlags_offset);
    if (optionalFlags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(optionalFlags));
      // Written through the context with no per-element presence flag, unlike the string lists;
      // how each element is laid out is left to the context.
      for (FlagList.OptionalFlag value : optionalFlags) {
        context.serialize(value, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    ImmutableList<String> suffixFlags = (ImmutableList<String>)
        UnsafeProvider.getInstance().getObject(input, suffixFlags_offset);
    if (suffixFlags != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(suffixFlags));
      for (String value : suffixFlags) {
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
   * Reads the prefix, optional, then suffix sections, mirroring serialize; a section whose flag
   * reads false becomes a null constructor argument.
   */
  public FlagList deserialize(DeserializationContext context,
      CodedInputStream codedIn) throws SerializationException, IOException {
    ImmutableList<String> prefixFlags = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> prefixFlagsBuilder = new ImmutableList.Builder<>();
      // The count read here bounds the loop, and each iteration consumes one presence flag and,
      // when that flag is true, one string.
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String value = null;
        if (codedIn.readBool()) {
          value = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        prefixFlagsBuilder.add(value);
      }
      prefixFlags = prefixFlagsBuilder.build();
    }
    ImmutableList<FlagList.OptionalFlag> optionalFlags = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<FlagList.OptionalFlag> optionalFlagsBuilder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        // Reads elements back through the context with no presence flag, matching how serialize
        // wrote them.
        FlagList.OptionalFlag value = (FlagList.OptionalFlag) context.deserialize(codedIn);
        optionalFlagsBuilder.add(value);
      }
      optionalFlags = optionalFlagsBuilder.build();
    }
    ImmutableList<String> suffixFlags = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> suffixFlagsBuilder = new ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      for (int i = 0; i < length; i++) {
        String value = null;
        if (codedIn.readBool()) {
          value = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        suffixFlagsBuilder.add(value);
      }
      suffixFlags = suffixFlagsBuilder.build();
    }
    return new FlagList(
      prefixFlags,
      optionalFlags,
      suffixFlags);
  }
  @Override
  public Class<FlagList> getEncodedClass() {
    return FlagList.class;
  }
}
