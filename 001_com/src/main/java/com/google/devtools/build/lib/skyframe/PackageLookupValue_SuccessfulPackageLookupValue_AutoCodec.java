/*
 * Encodes a SuccessfulPackageLookupValue as two private fields, `root` followed by
 * `buildFileName`, read through VarHandles, and rebuilds it with the class's create factory. The
 * constructor obtains private access, then resolves both handles. serialize writes the two values
 * in a fixed order. deserializeDeferred reads them in that same order into a Builder. The
 * Builder's call() produces the value from whatever the setters have stored.
 */
package com.google.devtools.build.lib.skyframe;

import com.google.devtools.build.lib.packages.BuildFileName;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.Root;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;

class PackageLookupValue_SuccessfulPackageLookupValue_AutoCodec extends DeferredObjectCodec<PackageLookupValue.SuccessfulPackageLookupValue> {
  /**
   * Handles for the private fields, resolved once in the constructor and used only by serialize;
   * deserialization goes through Builder and create instead.
   */
  private final java.lang.invoke.VarHandle rootHandle;
  private final java.lang.invoke.VarHandle buildFileNameHandle;


  @SuppressWarnings("unchecked")
  PackageLookupValue_SuccessfulPackageLookupValue_AutoCodec() {
    java.lang.invoke.MethodHandles.Lookup lookup;
    try {
      {
        Class<?> lookupParent = PackageLookupValue.SuccessfulPackageLookupValue.class;
        // privateLookupIn grants access to SuccessfulPackageLookupValue's private members, which
        // findVarHandle below requires.
        lookup = MethodHandles.privateLookupIn(lookupParent, MethodHandles.lookup());
      }
      {
        Class<?> lookupClassImportMustResolve = PackageLookupValue.class;
        // The returned lookup is discarded. This call only confirms that PackageLookupValue can be
        // accessed, and construction fails with IllegalStateException otherwise.
        MethodHandles.privateLookupIn(lookupClassImportMustResolve , MethodHandles.lookup());
      }


    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The name and type must match the field declaration exactly. A rename or type change raises
      // NoSuchFieldException, which is turned into an AssertionError.
      this.rootHandle = lookup.findVarHandle(PackageLookupValue.SuccessfulPackageLookupValue.class, "root", Root.class);
      this.buildFileNameHandle = lookup.findVarHandle(PackageLookupValue.SuccessfulPackageLookupValue.class, "buildFileName", BuildFileName.class);


    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    } catch (IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Class<PackageLookupValue.SuccessfulPackageLookupValue> getEncodedClass() {
    Class<?> result;
    result = PackageLookupValue.SuccessfulPackageLookupValue.class;
    return (Class<PackageLookupValue.SuccessfulPackageLookupValue>) result;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public void serialize(SerializationContext context, PackageLookupValue.SuccessfulPackageLookupValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Root is written before the build file name, and deserializeDeferred reads in that same
    // order. Swapping either side would feed each value to the wrong setter and fail the cast.
    context.serialize((Root) rootHandle.get(obj), codedOut);
    context.serialize((BuildFileName) buildFileNameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<PackageLookupValue.SuccessfulPackageLookupValue> deserializeDeferred(
      AsyncDeserializationContext context,
      CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The context hands each decoded value to the matching static setter, possibly later, once the
    // value is available.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setRoot);
    context.deserialize(codedIn, builder, Builder::setBuildFileName);

    // Construction is deferred: the value is built only when call() is invoked on the returned
    // builder.
    return builder;
  }

  /**
   * Holds the decoded fields until call() assembles the final value.
   */
  class Builder implements DeferredObjectCodec.DeferredValue<PackageLookupValue.SuccessfulPackageLookupValue> {
    private Root root;
    private BuildFileName buildFileName;

    private static void setRoot(Builder builder, Object value) {
      // A value of any other type throws ClassCastException here, which is what an ordering
      // mismatch with serialize would produce.
      builder.root = (Root) value;
    }
    private static void setBuildFileName(Builder builder, Object value) {
      builder.buildFileName = (BuildFileName) value;
    }

    @Override
    public PackageLookupValue.SuccessfulPackageLookupValue call() {
      // Building through create rather than raw allocation means any checks or normalization in
      // the factory also apply to decoded values.
      return PackageLookupValue.SuccessfulPackageLookupValue.create(root, buildFileName);
    }
  }
}
