/*
 * Round-trips a JavaPrimaryClassProvider as its single primaryClass string. The constructor
 * resolves the private field's offset once, and serialize reads the field by that offset and hands
 * it to the context. Deserialize reads one value back and passes it to the constructor.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Auto-generated codec for {@link JavaPrimaryClassProvider}. */
class JavaPrimaryClassProvider_AutoCodec implements ObjectCodec<JavaPrimaryClassProvider> {
  /**
   * Resolved once per codec instance; if the field is renamed or removed, construction throws
   * IllegalStateException.
   */
  private final long primaryClass_offset;
  JavaPrimaryClassProvider_AutoCodec() {
    try {
      primaryClass_offset =  UnsafeProvider.getInstance().objectFieldOffset(JavaPrimaryClassProvider.class.getDeclaredField("primaryClass"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, JavaPrimaryClassProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
    String unsafe_primaryClass = (String) UnsafeProvider.getInstance().getObject(input, primaryClass_offset);
    // The string goes through the context rather than a direct stream write, so the context
    // decides its encoding.
    context.serialize(unsafe_primaryClass, codedOut);
  }

  @Override
  public JavaPrimaryClassProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String primaryClass_ = (String) context.deserialize(codedIn);
    // Exactly one value is read, mirroring the single write in serialize.
    return new JavaPrimaryClassProvider(primaryClass_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<JavaPrimaryClassProvider> getEncodedClass() {
    return (Class<JavaPrimaryClassProvider>) (Class<?>) JavaPrimaryClassProvider.class;
  }
}
