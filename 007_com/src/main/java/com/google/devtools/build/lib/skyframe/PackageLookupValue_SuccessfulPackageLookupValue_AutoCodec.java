/*
 * Writes a SuccessfulPackageLookupValue as its root followed by its buildFileName, and reads them
 * back in the same order. The fields are private, so they are reached through VarHandles that are
 * resolved once when the class loads. Reading is deferred: each field is handed to the context
 * along with a setter that fills a Builder. When the value is wanted, the Builder's call() passes
 * both fields to SuccessfulPackageLookupValue.create. Fields are matched only by their position,
 * so serialize and deserializeDeferred must keep the same order.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.BuildFileName;
import com.google.devtools.build.lib.skyframe.PackageLookupValue.SuccessfulPackageLookupValue;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.Root;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

@SuppressWarnings("unused")
class PackageLookupValue_SuccessfulPackageLookupValue_AutoCodec  extends DeferredObjectCodec<SuccessfulPackageLookupValue> {
  private static final VarHandle rootHandle;
  private static final VarHandle buildFileNameHandle;
  static {
    try {
      // privateLookupIn opens the target class's private fields to this codec. If a field is
      // missing or has a changed type, the lookup fails during static init and is rethrown as an
      // AssertionError, so the codec breaks when it loads rather than partway through a stream.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(SuccessfulPackageLookupValue.class, MethodHandles.lookup());
      rootHandle = lookup.findVarHandle(SuccessfulPackageLookupValue.class, "root", Root.class);
      buildFileNameHandle = lookup.findVarHandle(SuccessfulPackageLookupValue.class, "buildFileName", BuildFileName.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<SuccessfulPackageLookupValue> getEncodedClass() {
    return SuccessfulPackageLookupValue.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(SuccessfulPackageLookupValue obj) {
    // Repeated occurrences are matched by identity, not by equals, so two distinct but equal
    // values are each treated as new objects.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, SuccessfulPackageLookupValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The root goes first, and deserializeDeferred reads it first; swapping these two lines alone
    // would hand a BuildFileName to setRoot and fail its cast.
    context.serialize(rootHandle.get(obj), codedOut);
    context.serialize(buildFileNameHandle.get(obj), codedOut);
  }

  /**
   * Collects the two fields as the context delivers them. The static setters are passed as
   * callbacks, so a field may be set after deserializeDeferred has already returned this Builder.
   */
  class Builder implements DeferredValue<SuccessfulPackageLookupValue> {
    private Root root;

    private BuildFileName buildFileName;

    private static void setRoot(Builder builder, Object value) {
      builder.root = (Root) value;
    }

    private static void setBuildFileName(Builder builder, Object value) {
      builder.buildFileName = (BuildFileName) value;
    }
  

    @Override
    public SuccessfulPackageLookupValue call() {
      // Relies on both setters having run; a field that was never delivered reaches create as
      // null.
      return SuccessfulPackageLookupValue.create(root, buildFileName);
    }
  }

  @SuppressWarnings("unused")
  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // This read order mirrors serialize: root first, then buildFileName.
    context.deserialize(codedIn, builder, Builder::setRoot);
    context.deserialize(codedIn, builder, Builder::setBuildFileName);
    return builder;
  }
}
