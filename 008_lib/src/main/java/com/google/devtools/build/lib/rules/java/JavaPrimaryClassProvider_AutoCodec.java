/*
 * Serializes a JavaPrimaryClassProvider as one optional string: a presence flag followed, when
 * true, by the primaryClass value through the ASCII-optimized string codec. The constructor looks
 * up the field offset once, serialize reads the field by that offset instead of through an
 * accessor, and deserialize reads the same flag and string before calling the provider's
 * constructor.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * Auto-generated codec for {@link com.google.devtools.build.lib.rules.java.JavaPrimaryClassProvider}.
 */
class JavaPrimaryClassProvider_AutoCodec implements ObjectCodec<JavaPrimaryClassProvider> {
  private final long primaryClass_offset;
  JavaPrimaryClassProvider_AutoCodec() {
    try {
      // Resolved once per codec instance; if the class has no field named primaryClass,
      // construction fails with IllegalStateException instead of a later serialize call failing.
      primaryClass_offset = UnsafeProvider.getInstance().objectFieldOffset(JavaPrimaryClassProvider.class.getDeclaredField("primaryClass"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, JavaPrimaryClassProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Reads the private field directly by its offset, so no getter on the provider is needed.
    String primaryClass = (String) UnsafeProvider.getInstance().getObject(input, primaryClass_offset);
    if (primaryClass != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, primaryClass, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }
  @Override
  public JavaPrimaryClassProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String primaryClass;
    // This flag must be read before the string, matching the order serialize wrote them.
    if (codedIn.readBool()) {
      primaryClass = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    } else {
      // A false flag means the field was null when written, so the provider is rebuilt with null.
      primaryClass = null;
    }
    return new JavaPrimaryClassProvider(primaryClass);
  }
  @Override
  public Class<JavaPrimaryClassProvider> getEncodedClass() {
    return JavaPrimaryClassProvider.class;
  }
}
