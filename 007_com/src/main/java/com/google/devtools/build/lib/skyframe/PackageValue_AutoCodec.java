/*
 * Writes a PackageValue as the Package it wraps and rebuilds it around the Package that is read
 * back. The pkg field is private and is read through a VarHandle bound at class load. Reading is
 * deferred into a Builder, whose call() builds a new PackageValue from the package once it has
 * been delivered.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.Package;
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

@SuppressWarnings("unused")
class PackageValue_AutoCodec  extends DeferredObjectCodec<PackageValue> {
  private static final VarHandle pkgHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(PackageValue.class, MethodHandles.lookup());
      pkgHandle = lookup.findVarHandle(PackageValue.class, "pkg", Package.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<PackageValue> getEncodedClass() {
    return PackageValue.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(PackageValue obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, PackageValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Package is marked as explicitly allowed on the context before pkg is written. Any check that
    // the context makes on Package while writing the nested value therefore already sees that
    // allowance.
    context.addExplicitlyAllowedClass(Package.class);
    context.serialize(pkgHandle.get(obj), codedOut);
  }

  /**
   * Receives the package through setPkg, possibly after deserializeDeferred has returned.
   */
  class Builder implements DeferredValue<PackageValue> {
    private Package pkg;

    private static void setPkg(Builder builder, Object value) {
      builder.pkg = (Package) value;
    }
  

    @Override
    public PackageValue call() {
      // Builds a new PackageValue around the stored package, which is null if setPkg was never
      // called.
      return new PackageValue(pkg);
    }
  }

  @SuppressWarnings("unused")
  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // This is the only read, and it matches the one field written in serialize.
    context.deserialize(codedIn, builder, Builder::setPkg);
    return builder;
  }
}
