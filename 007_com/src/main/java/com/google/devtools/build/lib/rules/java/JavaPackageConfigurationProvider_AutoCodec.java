/*
 * Writes a JavaPackageConfigurationProvider as three values taken from its accessors: package
 * specifications, javac options and data artifacts. It reads them back in the same order to
 * rebuild the object through the static create factory. No field offsets are needed because every
 * value is reachable through an accessor.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/** Auto-generated codec for {@link JavaPackageConfigurationProvider}. */
class JavaPackageConfigurationProvider_AutoCodec implements ObjectCodec<JavaPackageConfigurationProvider> {

  @Override
  public void serialize(SerializationContext context, JavaPackageConfigurationProvider input, CodedOutputStream codedOut) throws SerializationException, IOException {
    // The order of these three calls fixes the stream layout; deserialize reads the same values in
    // the same sequence.
    context.serialize(input.packageSpecifications(), codedOut);
    context.serialize(input.javacopts(), codedOut);
    context.serialize(input.data(), codedOut);
  }

  @Override
  public JavaPackageConfigurationProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Each value is delegated to the context, which encodes it by its own rules; the casts only
    // restore the static types that create expects.
    ImmutableList<PackageSpecificationProvider> packageSpecifications_ = (ImmutableList<PackageSpecificationProvider>) context.deserialize(codedIn);
    ImmutableList<String> javacopts_ = (ImmutableList<String>) context.deserialize(codedIn);
    NestedSet<Artifact> data_ = (NestedSet<Artifact>) context.deserialize(codedIn);
    return JavaPackageConfigurationProvider.create(packageSpecifications_, javacopts_, data_);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<JavaPackageConfigurationProvider> getEncodedClass() {
    return (Class<JavaPackageConfigurationProvider>) (Class<?>) JavaPackageConfigurationProvider.class;
  }
}
