/*
 * Converts a JavaPackageConfigurationProvider to and from a protobuf coded stream by writing its
 * package specifications and its javac options as two length-prefixed lists, each preceded by a
 * presence flag. serialize and deserialize must agree on order: package specifications first, then
 * javacopts, and within each a non-null flag, an int32 count, then the elements. Package
 * specifications are handed to the context one by one, while each javacopts string carries its own
 * presence flag before the ASCII-optimized string codec writes it. deserialize rebuilds the object
 * through the create factory.
 */
package com.google.devtools.build.lib.rules.java;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.analysis.PackageSpecificationProvider;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Auto-generated codec for {@link JavaPackageConfigurationProvider}.
 */
class JavaPackageConfigurationProvider_AutoCodec implements ObjectCodec<JavaPackageConfigurationProvider> {

  @Override
  public void serialize(SerializationContext context, JavaPackageConfigurationProvider input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // A null list is written as a single false flag and read back as null, so absence stays
    // distinct from an empty list, which writes true followed by a count of 0.
    if (input.packageSpecifications() != null) {
      codedOut.writeBoolNoTag(true);
      // The count tells deserialize how many elements follow; Iterables.size walks the iterable,
      // so three specifications write 3 and then the three encoded elements.
      codedOut.writeInt32NoTag(Iterables.size(input.packageSpecifications()));
      for (PackageSpecificationProvider elt : input.packageSpecifications()) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.javacopts() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.javacopts()));
      for (String elt : input.javacopts()) {
        // Each option gets its own flag, so a list ["a", null] is written as true, 2, true, "a",
        // false.
        if (elt != null) {
          codedOut.writeBoolNoTag(true);
          StringCodecs.asciiOptimized().serialize(context, elt, codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public JavaPackageConfigurationProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    List<PackageSpecificationProvider> packageSpecifications = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<PackageSpecificationProvider> packageSpecificationsBuilder = new ImmutableList.Builder<>();
      // The loop relies on this count matching the number of elements serialize wrote; otherwise
      // every later read is misaligned.
      int packageSpecificationsLength = codedIn.readInt32();
      List<PackageSpecificationProvider> packageSpecificationsReadContinuation = null;
      for (int i = 0; i < packageSpecificationsLength; ++i) {
        PackageSpecificationProvider packageSpecificationsTemp;
        packageSpecificationsTemp = (PackageSpecificationProvider) context.deserialize(codedIn);
        // On the first null the items built so far are copied into an ArrayList, and every later
        // item, null or not, goes there instead of the builder.
        if (packageSpecificationsTemp == null && packageSpecificationsReadContinuation == null) {
          // ImmutableList rejects nulls, so continue in a mutable copy from here on.
          packageSpecificationsReadContinuation = new ArrayList<>(packageSpecificationsBuilder.build());
        }
        if (packageSpecificationsReadContinuation == null) {
          packageSpecificationsBuilder.add(packageSpecificationsTemp);
        } else {
          packageSpecificationsReadContinuation.add(packageSpecificationsTemp);
        }
      }
      // The caller gets a read-only list either way: an ImmutableList when no null was seen, or an
      // unmodifiable view of the ArrayList when one was.
      packageSpecifications = packageSpecificationsReadContinuation == null ? packageSpecificationsBuilder.build() : Collections.unmodifiableList(packageSpecificationsReadContinuation);
    }
    List<String> javacopts = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> javacoptsBuilder = new ImmutableList.Builder<>();
      int javacoptsLength = codedIn.readInt32();
      List<String> javacoptsReadContinuation = null;
      for (int i = 0; i < javacoptsLength; ++i) {
        String javacoptsTemp;
        if (codedIn.readBool()) {
          javacoptsTemp = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
        } else {
          javacoptsTemp = null;
        }
        // Same null handling as above: for ["a", null, "b"] the builder holds "a", then the
        // ArrayList receives "a", null and "b".
        if (javacoptsTemp == null && javacoptsReadContinuation == null) {
          // ImmutableList rejects nulls, so continue in a mutable copy from here on.
          javacoptsReadContinuation = new ArrayList<>(javacoptsBuilder.build());
        }
        if (javacoptsReadContinuation == null) {
          javacoptsBuilder.add(javacoptsTemp);
        } else {
          javacoptsReadContinuation.add(javacoptsTemp);
        }
      }
      javacopts = javacoptsReadContinuation == null ? javacoptsBuilder.build() : Collections.unmodifiableList(javacoptsReadContinuation);
    }
    // Either argument is null here when its presence flag was false.
    return JavaPackageConfigurationProvider.create(packageSpecifications, javacopts);
  }

  @Override
  public Class<JavaPackageConfigurationProvider> getEncodedClass() {
    return JavaPackageConfigurationProvider.class;
  }
}
