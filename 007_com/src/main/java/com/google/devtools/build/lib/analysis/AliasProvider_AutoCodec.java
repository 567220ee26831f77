/*
 * Encodes an alias provider as one value, its chain of labels. Serialize reads the list directly
 * from the aliasChain field through an offset the constructor resolves once. Deserialize reads the
 * list back and passes it to the public constructor, so the object is rebuilt through its normal
 * construction path.
 */
package com.google.devtools.build.lib.analysis;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class AliasProvider_AutoCodec implements ObjectCodec<AliasProvider> {

  private final long aliasChain_offset;

  AliasProvider_AutoCodec() {
    // If the aliasChain field cannot be found, no codec is built and construction fails with
    // IllegalStateException.
    try {
      aliasChain_offset =
          UnsafeProvider.getInstance().objectFieldOffset(AliasProvider.class.getDeclaredField("aliasChain"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, AliasProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The cast is unchecked; the field is taken to hold an ImmutableList of labels, the same type
    // deserialize casts to.
    ImmutableList<Label> unsafe_aliasChain =
        (ImmutableList<Label>) UnsafeProvider.getInstance().getObject(input, aliasChain_offset);
    context.serialize(unsafe_aliasChain, codedOut);
  }

  @Override
  public AliasProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<Label> aliasChain_ = (ImmutableList<Label>) context.deserialize(codedIn);
    return new AliasProvider(aliasChain_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<AliasProvider> getEncodedClass() {
    return AliasProvider.class;
  }
}
