/*
 * Converts PackageDeclarationsValue.Key to and from the serialization stream using only its
 * packageId field. serialize reads the field through a VarHandle found once in the static block.
 * deserializeDeferred gives the context a Builder whose setPackageId receives the decoded
 * identifier. Builder.call then constructs the key through the public Key constructor.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

class PackageDeclarationsValue_Key_AutoCodec
    extends DeferredObjectCodec<PackageDeclarationsValue.Key> {

  @Override
  public Class<PackageDeclarationsValue.Key> getEncodedClass() {
    return PackageDeclarationsValue.Key.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public SerializationLayout getSerializationLayout() {
    return SerializationLayout.AUTO_CODEC;
  }

  @Override
  public MemoizationEquality getMemoizationEquality(PackageDeclarationsValue.Key obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext
      context,
      PackageDeclarationsValue.Key obj, CodedOutputStream codedOut)
      throws SerializationException, IOException  {
    // The only value written. Any other state in Key is not preserved and must be derivable from
    // packageId alone.
    context.serialize(
        (Object) packageIdHandle.get(obj),
        codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(
      AsyncDeserializationContext
      context,
      CodedInputStream codedIn)
      throws SerializationException, IOException  {
    Builder builder = new Builder();
    // Exactly one value is read, matching the single write in serialize. The context may invoke
    // setPackageId after this method has returned.
    context.deserialize(
        codedIn, builder, Builder::setPackageId);
    return builder;
  }

  /**
   * Gives serialize read access to Key's packageId field through a private lookup. It is resolved
   * once and shared by all serialize calls.
   */
  private static final VarHandle packageIdHandle;

  static {
    try {
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              com.google.devtools.build.lib.skyframe.PackageDeclarationsValue.Key.class,
              MethodHandles.lookup());
      packageIdHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.skyframe.PackageDeclarationsValue.Key.class,
              "packageId",
              com.google.devtools.build.lib.cmdline.PackageIdentifier.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // If Key no longer declares packageId with type PackageIdentifier, loading this codec fails
      // at once.
      throw new AssertionError(e);
    }
  }

  /**
   * Stores the decoded identifier until call() runs. It is null if call() happens before
   * setPackageId.
   */
  class Builder implements DeferredValue<PackageDeclarationsValue.Key> {
    private com.google.devtools.build.lib.cmdline.PackageIdentifier packageId;

    private static void setPackageId(Builder builder, Object value) {
      builder.packageId = (com.google.devtools.build.lib.cmdline.PackageIdentifier) value;
    }

    @Override
    public PackageDeclarationsValue.Key call() {
      return new PackageDeclarationsValue.Key(packageId);
    }
  }
}
