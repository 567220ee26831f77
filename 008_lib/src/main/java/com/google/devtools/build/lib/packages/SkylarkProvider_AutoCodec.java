/*
 * Encodes a SkylarkProvider as three parts in order: its key, its list of field names and its
 * location. It then rebuilds the provider from those three values. The key and the location are
 * read from private fields by memory offset and encoded by the serialization context. The field
 * names come from the public getFields() and are written inline as a counted, flagged sequence of
 * strings. deserialize reads the same three parts in that order and calls the three-argument
 * SkylarkProvider constructor.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.events.Location;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.syntax.BaseFunction;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SkylarkProvider_AutoCodec implements ObjectCodec<SkylarkProvider> {
  /**
   * Offset of SkylarkProvider's key field, used to read the key without a getter.
   */
  private final long key_offset;
  private final long location_offset;

  SkylarkProvider_AutoCodec() {
    try {
      this.key_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(SkylarkProvider.class.getDeclaredField("key"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The location field is looked up on BaseFunction because getDeclaredField only finds fields
      // declared by that exact class, not inherited ones. The resulting offset is then applied to
      // the SkylarkProvider instance.
      this.location_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(BaseFunction.class.getDeclaredField("location"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, SkylarkProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    final com.google.devtools.build.lib.packages.SkylarkProvider.SkylarkKey unsafe_key =
        (com.google.devtools.build.lib.packages.SkylarkProvider.SkylarkKey)
            UnsafeProvider.getInstance().getObject(input, key_offset);
    context.serialize(unsafe_key, codedOut);
    // getFields() is called for the null check, the size and the loop, so its result must stay the
    // same across these calls. A null result writes only false, and two names write true, 2, then
    // a flag and a string for each.
    if (input.getFields() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.getFields()));
      for (final java.lang.String repeated0 : input.getFields()) {
        if (repeated0 != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, repeated0, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    final com.google.devtools.build.lib.events.Location unsafe_location =
        (com.google.devtools.build.lib.events.Location)
            UnsafeProvider.getInstance().getObject(input, location_offset);
    // The location is written last, after the field names, and is encoded by the context.
    context.serialize(unsafe_location, codedOut);
  }

  @Override
  public SkylarkProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The key is read first because it was written first. The cast fails if the context returns an
    // object of another type.
    SkylarkProvider.SkylarkKey key_ = SkylarkProvider.SkylarkKey.class.cast(context.deserialize(codedIn));
    ImmutableList<String> fields_ = null;
    if (codedIn.readBool()) {
      final com.google.common.collect.ImmutableList.Builder<java.lang.String> builder0 =
          new com.google.common.collect.ImmutableList.Builder<>();
      final int length0 = codedIn.readInt32();
      for (int i0 = 0; i0 < length0; i0++) {
        java.lang.String repeated0 = null;
        if (codedIn.readBool()) {
          repeated0 =
              (java.lang.String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        builder0.add(repeated0);
      }
      // When the flag is false, fields_ stays null and the provider is rebuilt with no field list,
      // which is distinct from an empty list.
      fields_ = builder0.build();
    }
    Location location_ = Location.class.cast(context.deserialize(codedIn));
    return new SkylarkProvider(key_, fields_, location_);
  }

  @Override
  public Class<SkylarkProvider> getEncodedClass() {
    return SkylarkProvider.class;
  }
}
