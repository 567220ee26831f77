/*
 * Converts a RepoRecordedInput.RepoCacheFriendlyPath to and from a stream by reaching its private
 * repoName and path fields through VarHandles. serialize hands each field to the
 * SerializationContext, repoName first and path second. deserializeDeferred asks the
 * AsyncDeserializationContext to read the same two values in the same order, each delivered to a
 * Builder through a static setter, and returns that Builder as the deferred value whose call()
 * builds the object. The stream carries no field tags, so the write order and the read order must
 * stay identical.
 */
package com.google.devtools.build.lib.rules.repository;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Optional;

// -- begin RepoRecordedInput.RepoCacheFriendlyPath autocodec --
class RepoRecordedInput_RepoCacheFriendlyPath_AutoCodec extends DeferredObjectCodec<RepoRecordedInput.RepoCacheFriendlyPath> {

  private static final VarHandle repoNameHandle;
  private static final VarHandle pathHandle;

  static {
    try {
      // privateLookupIn grants access to the nested class's private fields; if either field is
      // renamed or its type changes, findVarHandle throws and class loading fails with an
      // AssertionError.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(RepoRecordedInput.RepoCacheFriendlyPath.class, MethodHandles.lookup());
      repoNameHandle = lookup.findVarHandle(RepoRecordedInput.RepoCacheFriendlyPath.class, "repoName", Optional.class);
      pathHandle = lookup.findVarHandle(RepoRecordedInput.RepoCacheFriendlyPath.class, "path", PathFragment.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<RepoRecordedInput.RepoCacheFriendlyPath> getEncodedClass() {
    return RepoRecordedInput.RepoCacheFriendlyPath.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(RepoRecordedInput.RepoCacheFriendlyPath obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context, RepoRecordedInput.RepoCacheFriendlyPath obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Swapping these two writes without swapping the two reads in deserializeDeferred would hand
    // each value to the wrong setter and fail its cast.
    context.serialize(repoNameHandle.get(obj), codedOut);
    context.serialize(pathHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // The context may invoke the setter later, once the value is available, which is why the
    // values are collected in a Builder instead of being passed straight to a constructor.
    context.deserialize(codedIn, builder, Builder::setRepoName);
    context.deserialize(codedIn, builder, Builder::setPath);
    return builder;
  }

  class Builder implements DeferredValue<RepoRecordedInput.RepoCacheFriendlyPath> {
    private Optional repoName;
    private PathFragment path;

    private static void setRepoName(Builder builder, Object value) {
      builder.repoName = (
          (Optional)
              value);
    }
    private static void setPath(Builder builder, Object value) {
      builder.path = (
          (PathFragment)
              value);
    }
    @Override
    public RepoRecordedInput.RepoCacheFriendlyPath call() {
      // Relies on both setters having run; a value that was never delivered would reach the
      // constructor as null.
      return new RepoRecordedInput.RepoCacheFriendlyPath(repoName,path);
    }
  }
}
// -- end RepoRecordedInput.RepoCacheFriendlyPath autocodec --
