/*
 * Encodes an inline file artifact value as two byte arrays, the data and then the digest, each
 * written straight to the stream. Both arrays are read through private-field var handles. The
 * context is not used for them, so the bytes are not memoized or shared. Decoding reads each
 * length prefix and array into the builder at once, and no setters are registered with the
 * context. The builder's call() passes both arrays to the constructor.
 */
package com.google.devtools.build.lib.actions;

import com.google.devtools.build.lib.skyframe.serialization.ArrayProcessor;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class FileArtifactValue_InlineFileArtifactValue_AutoCodec extends DeferredObjectCodec<FileArtifactValue.InlineFileArtifactValue> {
  private static final VarHandle dataHandle;
  /**
   * Both fields are byte arrays, so one handle of each covers the whole value.
   */
  private static final VarHandle digestHandle;

  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              FileArtifactValue.InlineFileArtifactValue.class, MethodHandles.lookup());
      dataHandle = lookup.findVarHandle(
          FileArtifactValue.InlineFileArtifactValue.class, "data", byte[].class);
      digestHandle = lookup.findVarHandle(
          FileArtifactValue.InlineFileArtifactValue.class, "digest", byte[].class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<FileArtifactValue.InlineFileArtifactValue> getEncodedClass() {
    return FileArtifactValue.InlineFileArtifactValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(FileArtifactValue.InlineFileArtifactValue obj) {
    // Memoization of these values is keyed on reference identity rather than on equals.
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, FileArtifactValue.InlineFileArtifactValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // A length of 0 marks a null array.
    Object dataVal = (Object) dataHandle.get(obj);
    // The null check must come first, because the array writer is only given a non-null array.
    if (dataVal == null) {
      codedOut.writeInt32NoTag(0);
    } else {
      ArrayProcessor.BYTE_ARRAY_PROCESSOR.serializeArrayData(codedOut, dataVal);
    }
    Object digestVal = (Object) digestHandle.get(obj);
    if (digestVal == null) {
      codedOut.writeInt32NoTag(0);
    } else {
      // The digest follows the data immediately, so the reader must finish with the data bytes
      // before reading the digest's length.
      ArrayProcessor.BYTE_ARRAY_PROCESSOR.serializeArrayData(codedOut, digestVal);
    }
  }

  @Override
  public DeferredValue<FileArtifactValue.InlineFileArtifactValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
      // For a non-null array the stored prefix is one more than the length passed on, so a prefix
      // of 5 passes 4 to the array reader and a prefix of 1 passes 0, giving an empty array rather
      // than null.
      int dataLength = codedIn.readInt32();
      // A prefix of 0 leaves the field null, since the builder starts with both arrays unset.
      if (dataLength > 0) {
        builder.data =
            (byte[]) ArrayProcessor.BYTE_ARRAY_PROCESSOR.deserializeArrayData(codedIn, dataLength - 1);
      }
      int digestLength = codedIn.readInt32();
      // Same rule as for the data: 0 leaves the digest null, and any larger prefix is reduced by
      // one before the bytes are read.
      if (digestLength > 0) {
        builder.digest =
            (byte[]) ArrayProcessor.BYTE_ARRAY_PROCESSOR.deserializeArrayData(codedIn, digestLength - 1);
      }
    return builder;
  }

  class Builder
      implements DeferredObjectCodec.DeferredValue<FileArtifactValue.InlineFileArtifactValue> {
    private byte[] data;

    private byte[] digest;

    /**
     * Both arrays default to null until deserializeDeferred fills them.
     */
    Builder() {
    }

    @Override
    public FileArtifactValue.InlineFileArtifactValue call() {
      // A field whose prefix was 0 reaches the constructor as null.
      return new FileArtifactValue.InlineFileArtifactValue(
          data,
          digest);
    }
  }
}
