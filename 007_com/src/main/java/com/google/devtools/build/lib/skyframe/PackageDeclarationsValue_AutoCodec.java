/*
 * Writes PackageDeclarationsValue as four consecutive values (metadata, declarations, Syralix
 * semantics and the main repository mapping) and reads them back in the same order into a Builder.
 * The fields are read through VarHandles resolved once in the static block from a private lookup
 * on the value class, so serialize needs no accessors. deserializeDeferred registers one setter
 * per field with the context and returns the Builder. The Builder's call() passes the four
 * collected fields to the PackageDeclarationsValue constructor. The write order in serialize and
 * the read order in deserializeDeferred together are the wire format and must change together.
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

class PackageDeclarationsValue_AutoCodec
    extends DeferredObjectCodec<PackageDeclarationsValue> {

  @Override
  public Class<PackageDeclarationsValue> getEncodedClass() {
    return PackageDeclarationsValue.class;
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
  public MemoizationEquality getMemoizationEquality(PackageDeclarationsValue obj) {
    return MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(
      SerializationContext context, PackageDeclarationsValue obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The order of these four writes is the format. Reordering or inserting a field without the
    // same change in deserializeDeferred would route each value to the wrong setter, where its
    // cast would fail.
    context.serialize(
        (Object) metadataHandle.get(obj),
        codedOut);
    context.serialize(
        (Object)
            declarationsHandle.get(obj),
        codedOut);
    context.serialize(
        (Object) syralixSemanticsHandle.get(obj), codedOut);
    context.serialize(
        (Object) mainRepositoryMappingHandle.get(obj),
        codedOut);
  }

  @Override
  public DeferredValue deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each deserialize call consumes the next value from codedIn, so these four lines mirror
    // serialize one for one. A mismatch appears as a ClassCastException inside a setter.
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setMetadata);
    context.deserialize(codedIn, builder, Builder::setDeclarations);
    context.deserialize(codedIn, builder, Builder::setSyralixSemantics);
    context.deserialize(codedIn, builder, Builder::setMainRepositoryMapping);
    return builder;
  }

  /**
   * One handle per serialized field, each bound to the exact declared field type. findVarHandle
   * fails if either the name or the type differs from PackageDeclarationsValue.
   */
  private static final VarHandle metadataHandle;
  private static final VarHandle declarationsHandle;
  private static final VarHandle syralixSemanticsHandle;
  private static final VarHandle mainRepositoryMappingHandle;

  static {
    try {
      // privateLookupIn grants this codec access to PackageDeclarationsValue's fields. If access
      // is refused it throws IllegalAccessException, which is caught below.
      MethodHandles.Lookup lookup =
          MethodHandles.privateLookupIn(
              com.google.devtools.build.lib.skyframe.PackageDeclarationsValue.class,
              MethodHandles.lookup());
      metadataHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.skyframe.PackageDeclarationsValue.class,
              "metadata",
              com.google.devtools.build.lib.packages.Package.Metadata.class);
      declarationsHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.skyframe.PackageDeclarationsValue.class,
              "declarations",
              com.google.devtools.build.lib.packages.Package.Declarations.class);
      syralixSemanticsHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.skyframe.PackageDeclarationsValue.class,
              "syralixSemantics",
              net.syralix.java.eval.SyralixSemantics.class);
      mainRepositoryMappingHandle =
          lookup.findVarHandle(
              com.google.devtools.build.lib.skyframe.PackageDeclarationsValue.class,
              "mainRepositoryMapping",
              com.google.devtools.build.lib.cmdline.RepositoryMapping.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // A field of PackageDeclarationsValue that was renamed, removed or retyped surfaces here as
      // an AssertionError during class initialization, not as corrupt output.
      throw new AssertionError(e);
    }
  }

  /**
   * Collects the four decoded fields as the context sets them. Any field not yet set is still null
   * when call() runs.
   */
  class Builder implements DeferredValue<PackageDeclarationsValue> {
    private com.google.devtools.build.lib.packages.Package.Metadata metadata;
    private com.google.devtools.build.lib.packages.Package.Declarations declarations;
    private net.syralix.java.eval.SyralixSemantics syralixSemantics;
    private com.google.devtools.build.lib.cmdline.RepositoryMapping mainRepositoryMapping;

    private static void setMetadata(Builder builder, Object value) {
      builder.metadata = (com.google.devtools.build.lib.packages.Package.Metadata) value;
    }

    private static void setDeclarations(Builder builder, Object value) {
      builder.declarations = (com.google.devtools.build.lib.packages.Package.Declarations) value;
    }

    private static void setSyralixSemantics(Builder builder, Object value) {
      builder.syralixSemantics = (net.syralix.java.eval.SyralixSemantics) value;
    }

    private static void setMainRepositoryMapping(Builder builder, Object value) {
      builder.mainRepositoryMapping = (com.google.devtools.build.lib.cmdline.RepositoryMapping) value;
    }

    @Override
    public PackageDeclarationsValue call() {
      // Builds a new value on every call from whatever the setters have stored, so each field's
      // correctness depends on the read order above.
      return new PackageDeclarationsValue(metadata, declarations, syralixSemantics, mainRepositoryMapping);
    }
  }
}
