/*
 * Converts RepoRecordedInput.RepoCacheFriendlyPath objects to and from a byte stream by reading
 * and writing their repoName and path fields directly. The constructor resolves the field handles
 * once. serialize reads the fields through them and writes repoName, then path.
 * deserializeDeferred reads the same two values in the same order into a Builder, which creates
 * the object only when call is invoked. The write order and the read order must stay identical,
 * because nothing in the stream marks which value is which.
 */
package com.google.devtools.build.lib.rules.repository;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.vfs.PathFragment;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;
import java.util.Optional;

/** AutoCodec for {@link com.google.devtools.build.lib.rules.repository.RepoRecordedInput.RepoCacheFriendlyPath}. */
class RepoRecordedInput_RepoCacheFriendlyPath_AutoCodec extends DeferredObjectCodec<RepoRecordedInput.RepoCacheFriendlyPath> {
  /**
   * These handles read the private repoName and path fields of an instance without going through
   * its accessors.
   */
  private final VarHandle repoNameHandle;
  private final VarHandle pathHandle;

  RepoRecordedInput_RepoCacheFriendlyPath_AutoCodec() {
    MethodHandles.Lookup lookup;
    try {
      // findVarHandle needs a private lookup in the target class to reach its private fields; if
      // access is refused, construction fails with IllegalStateException.
      lookup = MethodHandles.privateLookupIn(RepoRecordedInput.RepoCacheFriendlyPath.class, MethodHandles.lookup());
      MethodHandles.privateLookupIn(Record.class, MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }

    try {
      repoNameHandle =
          lookup.findVarHandle(
              RepoRecordedInput.RepoCacheFriendlyPath.class, "repoName", Optional.class);
      pathHandle =
          lookup.findVarHandle(
              RepoRecordedInput.RepoCacheFriendlyPath.class, "path", PathFragment.class);
      } catch (NoSuchFieldException | IllegalAccessException e) {
      // A field that is missing or has a different type means the class no longer matches this
      // codec, so construction stops with an AssertionError.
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
  public void serialize(
      SerializationContext context, RepoRecordedInput.RepoCacheFriendlyPath obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize((Optional) repoNameHandle.get(obj), codedOut);
    context.serialize((PathFragment) pathHandle.get(obj), codedOut);
  }

  @Override
  public DeferredObjectCodec.DeferredValue<RepoRecordedInput.RepoCacheFriendlyPath> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Builder builder = new Builder();
    // Each value is decoded by the context and stored into the builder through the matching static
    // setter. Reading repoName before path mirrors serialize.
    context.deserialize(codedIn, builder, Builder::setRepoName);
    context.deserialize(codedIn, builder, Builder::setPath);
    return builder;
  }

  class Builder implements DeferredObjectCodec.DeferredValue<RepoRecordedInput.RepoCacheFriendlyPath> {
    private Optional repoName;
    private PathFragment path;

    private static void setRepoName(Builder builder, Object value) {
      builder.repoName = (Optional) value;
    }

    private static void setPath(Builder builder, Object value) {
      builder.path = (PathFragment) value;
    }

    @SuppressWarnings("unchecked")
    @Override
    public RepoRecordedInput.RepoCacheFriendlyPath call() {
      // The builder's two decoded fields are passed to the constructor, repoName first and path
      // second.
      return new RepoRecordedInput.RepoCacheFriendlyPath(
        repoName, path
      );
    }
  }
}
