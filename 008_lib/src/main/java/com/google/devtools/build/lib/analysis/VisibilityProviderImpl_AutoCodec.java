/*
 * Encodes a VisibilityProviderImpl as its single visibility nested set, read directly from the
 * instance by memory offset, and decodes it by passing the set back to the constructor. The stream
 * holds a presence flag and, only when that flag is true, the nested set's own encoding.
 * deserialize reads the flag first and calls the nested set codec only in that case, so both
 * methods must agree on this order.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.packages.PackageSpecification.PackageGroupContents;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// GENERATED FILE: DO NOT MODIFY
class VisibilityProviderImpl_AutoCodec implements ObjectCodec<VisibilityProviderImpl> {
  /**
   * Resolved once in the constructor. If the visibility field is missing, IllegalStateException is
   * thrown when the codec is created.
   */
  private final long visibility_offset;

  VisibilityProviderImpl_AutoCodec() {
    try {
      visibility_offset = UnsafeProvider.getInstance()
          .objectFieldOffset(VisibilityProviderImpl.class.getDeclaredField("visibility"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, VisibilityProviderImpl input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    NestedSet<PackageGroupContents> unsafe_visibility =
        (NestedSet<PackageGroupContents>) UnsafeProvider.getInstance()
            .getObject(input, visibility_offset);
    if (unsafe_visibility != null) {
      codedOut.writeBoolNoTag(true);
      // A new NestedSetCodec is created on every call, so no codec instance is shared between
      // serialize and deserialize.
      NestedSetCodec<PackageGroupContents> codec_0 =
          new NestedSetCodec<>();
      codec_0.serialize(context, unsafe_visibility, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public VisibilityProviderImpl deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Stays null when the presence flag is false, so a null visibility field round-trips as null.
    NestedSet<PackageGroupContents> visibility = null;
    if (codedIn.readBool()) {
      NestedSetCodec<PackageGroupContents> codec_0 =
          new NestedSetCodec<>();
      visibility = codec_0.deserialize(context, codedIn);
    }
    VisibilityProviderImpl obj = new VisibilityProviderImpl(visibility);
    return obj;
  }

  @Override
  public Class<VisibilityProviderImpl> getEncodedClass() {
    return VisibilityProviderImpl.class;
  }
}
