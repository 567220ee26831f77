/*
 * Converts a Descriptor to and from a coded stream by writing its name and then its attribute
 * factory through the serialization context, and reading them back in that same order to call the
 * Descriptor constructor. Both private fields are read directly at memory offsets that are
 * resolved once when the codec is built, so Descriptor needs no getters for them.
 */
package com.google.devtools.build.lib.analysis.syralix;

import com.google.devtools.build.lib.analysis.syralix.SyralixAttrModule.Descriptor;
import com.google.devtools.build.lib.packages.Attribute;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.unsafe.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class SyralixAttrModule_Descriptor_AutoCodec implements ObjectCodec<Descriptor> {
  /**
   * Offsets are resolved once per codec instance and reused on each serialize call, so the
   * reflective field lookup is not repeated.
   */
  private final long nameOffset;
  private final long attributeFactoryOffset;

  SyralixAttrModule_Descriptor_AutoCodec() {
    try {
      // The field is looked up by its declared name, so renaming name or attributeFactory in
      // Descriptor makes codec construction fail with IllegalStateException.
      nameOffset =
          UnsafeProvider.getInstance().objectFieldOffset(Descriptor.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      attributeFactoryOffset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Descriptor.class.getDeclaredField("attributeFactory"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, Descriptor input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Object obj = UnsafeProvider.getInstance().getObject(input, nameOffset);
    context.serialize((String) obj, codedOut);
    obj = UnsafeProvider.getInstance().getObject(input, attributeFactoryOffset);
    context.serialize((Attribute.ImmutableAttributeFactory) obj, codedOut);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Descriptor deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads must follow the write order in serialize, name first and then attribute factory, or
    // each value lands in the wrong constructor slot.
    Object name = (String) context.deserialize(codedIn);
    Object attributeFactory = (Attribute.ImmutableAttributeFactory) context.deserialize(codedIn);
    return new Descriptor(
        (String) name,
        (Attribute.ImmutableAttributeFactory) attributeFactory
        );
  }

  @Override
  public Class<Descriptor> getEncodedClass() {
    return Descriptor.class;
  }
}
