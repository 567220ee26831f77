/*
 * Converts a TransitiveLipoInfoProvider to and from a protobuf coded stream. Its only field, a
 * nested set of include scannables, is read at a memory offset looked up once in the constructor.
 * serialize writes a presence flag and, when the set is non-null, hands the set to a
 * NestedSetCodec. deserialize reads the flag, decodes the set only when the flag is true, and
 * passes the result, possibly null, to the constructor.
 */
package com.google.devtools.build.lib.rules.cpp;

import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class TransitiveLipoInfoProvider_AutoCodec implements ObjectCodec<TransitiveLipoInfoProvider> {
  /**
   * Offset of the private includeScannables field, computed once per codec and used by serialize.
   */
  private final long includeScannables_offset;
  TransitiveLipoInfoProvider_AutoCodec() {
    try {
      includeScannables_offset = UnsafeProvider.getInstance().objectFieldOffset(TransitiveLipoInfoProvider.class.getDeclaredField("includeScannables"));
    } catch (NoSuchFieldException nsfe) {
      // A missing field turns into an IllegalStateException when the codec is constructed.
      throw new IllegalStateException(nsfe);  }
  }

  @Override
  public void serialize(SerializationContext context, TransitiveLipoInfoProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    NestedSet<IncludeScannable> includeScannables = (NestedSet<IncludeScannable>) UnsafeProvider.getInstance().getObject(input, includeScannables_offset);
    // A null set writes only false; deserialize then passes null to the constructor instead of an
    // empty set.
    if (includeScannables != null) {
      codedOut.writeBoolNoTag(true);
      // A new NestedSetCodec is created on each call, so no nested-set codec state is carried
      // between calls here.
      NestedSetCodec<IncludeScannable> nsCodec = new NestedSetCodec<>();
      nsCodec.serialize(context, includeScannables, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public TransitiveLipoInfoProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    NestedSet<IncludeScannable> includeScannables = null;
    if (codedIn.readBool()) {
      NestedSetCodec<IncludeScannable> nsCodec = new NestedSetCodec<>();
      // Decoding happens only when the flag is true, matching the branch taken in serialize.
      includeScannables = (NestedSet<IncludeScannable>) nsCodec.deserialize(context, codedIn);
    }
    return new TransitiveLipoInfoProvider(includeScannables);
  }

  @Override
  public Class<TransitiveLipoInfoProvider> getEncodedClass() {
    return TransitiveLipoInfoProvider.class;
  }

}
