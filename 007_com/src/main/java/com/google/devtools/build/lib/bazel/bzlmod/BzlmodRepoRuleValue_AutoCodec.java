/*
 * Converts a BzlmodRepoRuleValue to and from a serialized stream by reading its private pkg and
 * ruleName fields directly and rebuilding the value from them. The constructor resolves one field
 * handle per field, serialize writes pkg and then ruleName, and deserializeDeferred reads them
 * back in that same order into a Builder. The Builder's call() builds the final value once both
 * fields have been set.
 */
package com.google.devtools.build.lib.bazel.bzlmod;

import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

class BzlmodRepoRuleValue_AutoCodec extends DeferredObjectCodec<BzlmodRepoRuleValue> {
  @SuppressWarnings({"unused", "UnnecessaryModifier"})
  private final java.lang.invoke.VarHandle pkgHandle;

  @SuppressWarnings({"unused", "UnnecessaryModifier"})
  private final java.lang.invoke.VarHandle ruleNameHandle;

  @SuppressWarnings("JdkObsolete")
  BzlmodRepoRuleValue_AutoCodec() {
    java.lang.invoke.MethodHandles.Lookup lookup;
    try {
      // privateLookupIn gives this codec access to BzlmodRepoRuleValue's private fields; if that
      // access is refused, construction fails with IllegalStateException.
      lookup =
          java.lang.invoke.MethodHandles.privateLookupIn(
              BzlmodRepoRuleValue.class, java.lang.invoke.MethodHandles.lookup());
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    }
    try {
      // The field names and types here must match the declared fields exactly, or findVarHandle
      // throws and the codec fails at construction with AssertionError.
      this.pkgHandle =
          lookup.findVarHandle(
              BzlmodRepoRuleValue.class, "pkg", com.google.devtools.build.lib.packages.Package.class);
      this.ruleNameHandle =
          lookup.findVarHandle(BzlmodRepoRuleValue.class, "ruleName", java.lang.String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<BzlmodRepoRuleValue> getEncodedClass() {
    return BzlmodRepoRuleValue.class;
  }

  @Override
  public void serialize(
      SerializationContext context, BzlmodRepoRuleValue obj, CodedOutputStream codedOut)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
    // Package is registered as an explicitly allowed class on the context before the pkg field is
    // written.
    context.addExplicitlyAllowedClass(com.google.devtools.build.lib.packages.Package.class);
    // The write order, pkg then ruleName, is the stream format and must match the read order in
    // deserializeDeferred.
    context.serialize(
        (com.google.devtools.build.lib.packages.Package) BzlmodRepoRuleValue_AutoCodec.this.pkgHandle.get(obj),
        codedOut);
    context.serialize(
        (java.lang.String) BzlmodRepoRuleValue_AutoCodec.this.ruleNameHandle.get(obj), codedOut);
  }

  @Override
  public DeferredValue<BzlmodRepoRuleValue> deserializeDeferred(
      AsyncDeserializationContext context, CodedInputStream codedIn)
      throws com.google.devtools.build.lib.skyframe.serialization.SerializationException, java.io.IOException {
    Builder builder = new Builder();
    // Each call registers a static setter that stores the decoded value into the builder, possibly
    // later, so the fields are filled in as the values arrive.
    context.deserialize(codedIn, builder, Builder::setPkg);
    context.deserialize(codedIn, builder, Builder::setRuleName);
    return builder;
  }

  /**
   * Holds the decoded fields until both setters have run, then builds the value in call().
   */
  class Builder implements DeferredValue<BzlmodRepoRuleValue> {

    private static void setPkg(Builder builder, Object value) {
      builder.pkg = (com.google.devtools.build.lib.packages.Package) value;
    }

    private static void setRuleName(Builder builder, Object value) {
      builder.ruleName = (java.lang.String) value;
    }

    private com.google.devtools.build.lib.packages.Package pkg;
    private java.lang.String ruleName;

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public BzlmodRepoRuleValue call() {
      return new BzlmodRepoRuleValue(pkg, ruleName);
    }
  }
}
