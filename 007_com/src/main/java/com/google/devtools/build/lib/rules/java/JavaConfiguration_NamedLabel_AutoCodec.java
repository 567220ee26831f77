/*
 * Serializes a JavaConfiguration.NamedLabel by writing its private name and then its label, each
 * read through a VarHandle prepared in the static initializer. deserializeDeferred reads the two
 * values back in that same order into a Builder through setName and setLabel, and the NamedLabel
 * is constructed from both only when call() runs. The order of writes in serialize and of reads in
 * deserializeDeferred must stay in step, since each deserialize call consumes the next value in
 * the stream.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.base.Optional;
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

class JavaConfiguration_NamedLabel_AutoCodec extends DeferredObjectCodec<JavaConfiguration.NamedLabel> {
  @Override
  public Class<JavaConfiguration.NamedLabel> getEncodedClass() { return JavaConfiguration.NamedLabel.class; }

  @Override
  public boolean autoRegister() { return true; }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() { return ObjectCodec.SerializationLayout.AUTO_CODEC; }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(JavaConfiguration.NamedLabel obj) {return ObjectCodec.MemoizationEquality.BY_REFERENCE;}

  @Override
  public void serialize(SerializationContext context, JavaConfiguration.NamedLabel obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    // name goes first and label second; deserializeDeferred relies on exactly this order.
    context.serialize((Object) nameHandle.get(obj), codedOut);
    context.serialize((Object) labelHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    JavaConfiguration_NamedLabel_AutoCodec.Builder builder = new JavaConfiguration_NamedLabel_AutoCodec.Builder();
    // Each setter fills one builder field, possibly after this method returns, so the builder is
    // returned before its fields are known.
    context.deserialize(codedIn, builder, JavaConfiguration_NamedLabel_AutoCodec.Builder::setName);
    context.deserialize(codedIn, builder, JavaConfiguration_NamedLabel_AutoCodec.Builder::setLabel);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<JavaConfiguration.NamedLabel> {
    private String name;
    /**
     * Held as a raw Optional; the type of its contents is not checked on decode.
     */
    private Optional label;

    private static void setName(JavaConfiguration_NamedLabel_AutoCodec.Builder builder, Object value) {
      builder.name = (String) value;
    }

    private static void setLabel(JavaConfiguration_NamedLabel_AutoCodec.Builder builder, Object value) {
      builder.label = (Optional) value;
    }

    @Override
    public JavaConfiguration.NamedLabel call() {
      // Both setters must have run before this; a field the context never set is still null and is
      // passed to the constructor as is.
      return new JavaConfiguration.NamedLabel(name, label);
    }
  }

  private static final VarHandle nameHandle;

  private static final VarHandle labelHandle;

  // Reflective access to the private fields of NamedLabel.
  static {
    VarHandle tempNameHandle;
    VarHandle tempLabelHandle;
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(JavaConfiguration.NamedLabel.class, MethodHandles.lookup());
      tempNameHandle = lookup.findVarHandle(JavaConfiguration.NamedLabel.class, "name", String.class);
      // The field types given here must match the declared types exactly, otherwise findVarHandle
      // throws NoSuchFieldException and class initialization fails with AssertionError.
      tempLabelHandle = lookup.findVarHandle(JavaConfiguration.NamedLabel.class, "label", Optional.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
    nameHandle = tempNameHandle;
    labelHandle = tempLabelHandle;
  }
}
