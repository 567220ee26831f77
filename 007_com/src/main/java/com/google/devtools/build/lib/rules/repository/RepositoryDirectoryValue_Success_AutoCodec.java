/*
 * Round-trips a RepositoryDirectoryValue.Success made of a Root and an excludeFromVendoring flag,
 * both private fields read through VarHandles. serialize passes root to the SerializationContext
 * and then writes the flag as a bare boolean straight into the CodedOutputStream.
 * deserializeDeferred mirrors this: it queues the root read on the context, then reads the boolean
 * immediately from the same stream into the Builder. The Builder's call() creates the Success from
 * both values, so the two methods must keep root before the flag.
 */
package com.google.devtools.build.lib.rules.repository;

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

// -- begin RepositoryDirectoryValue.Success autocodec --
class RepositoryDirectoryValue_Success_AutoCodec extends DeferredObjectCodec<RepositoryDirectoryValue.Success> {

  private static final VarHandle rootHandle;
  private static final VarHandle excludeFromVendoringHandle;

  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RepositoryDirectoryValue.Success.class, MethodHandles.lookup());
      rootHandle = lookup.findVarHandle(RepositoryDirectoryValue.Success.class, "root", Root.class);
      // The field type must be given as boolean.class; a handle for Boolean.class would not match
      // the primitive field and lookup would fail.
      excludeFromVendoringHandle = lookup.findVarHandle(RepositoryDirectoryValue.Success.class, "excludeFromVendoring", boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<RepositoryDirectoryValue.Success> getEncodedClass() {
    return RepositoryDirectoryValue.Success.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RepositoryDirectoryValue.Success obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, RepositoryDirectoryValue.Success obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(rootHandle.get(obj), codedOut);
    // The flag skips the context: VarHandle.get returns an Object that the cast unboxes, and
    // writeBoolNoTag emits it with no field tag.
    codedOut.writeBoolNoTag((boolean) excludeFromVendoringHandle.get(obj));
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setRoot);
    // Read synchronously with no setter, since a primitive needs no deferred resolution; it must
    // come after the root read because the root's bytes come first in the stream.
    builder.excludeFromVendoring = codedIn.readBool();
    return builder;
  }

  class Builder implements DeferredValue<RepositoryDirectoryValue.Success> {
    private Root root;
    private boolean excludeFromVendoring;

    private static void setRoot(Builder builder, Object value) {
      builder.root = (
          (Root)
              value);
    }
    @Override
    public RepositoryDirectoryValue.Success call() {
      // excludeFromVendoring is already set when call() runs, while root depends on setRoot having
      // been invoked and is null otherwise.
      return new RepositoryDirectoryValue.Success(root,excludeFromVendoring);
    }
  }
}
// -- end RepositoryDirectoryValue.Success autocodec --
