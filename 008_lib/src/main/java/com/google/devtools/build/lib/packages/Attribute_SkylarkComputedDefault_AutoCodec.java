/*
 * Serializes Attribute.SkylarkComputedDefault field by field and rebuilds it through its
 * constructor. Three private fields are read through offsets captured in the constructor:
 * dependencies (strings), dependencyTypes (Type objects) and lookupTable (a map from object lists
 * to objects). Each is written as a presence flag and an int32 count followed by its elements, and
 * deserialize must consume them in exactly the serialize order: dependencies, dependencyTypes,
 * lookupTable. Strings go through the ASCII-optimized string codec, and every other value is
 * delegated to the context.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.syntax.Type;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Attribute_SkylarkComputedDefault_AutoCodec implements ObjectCodec<Attribute.SkylarkComputedDefault> {
  private final long dependencies_offset;
  private final long dependencyTypes_offset;
  private final long lookupTable_offset;

  Attribute_SkylarkComputedDefault_AutoCodec() {
    try {
      // getDeclaredField sees only fields declared on the named class, so this offset refers to
      // the dependencies field declared on Attribute.ComputedDefault, not on
      // SkylarkComputedDefault.
      dependencies_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Attribute.ComputedDefault.class.getDeclaredField("dependencies"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      dependencyTypes_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  Attribute.SkylarkComputedDefault.class.getDeclaredField("dependencyTypes"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
    try {
      lookupTable_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  Attribute.SkylarkComputedDefault.class.getDeclaredField("lookupTable"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      Attribute.SkylarkComputedDefault input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    ImmutableList<String> dependencies =
        (ImmutableList<String>)
            UnsafeProvider.getInstance().getObject(input, dependencies_offset);
    if (dependencies != null) {
      codedOut.writeBoolNoTag(true);
      // Each string is preceded by its own presence flag, so ["a", null] is written as true, 2,
      // true, "a", false.
      codedOut.writeInt32NoTag(Iterables.size(dependencies));
      for (String elt : dependencies) {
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
    ImmutableList<Type<?>> dependencyTypes =
        (ImmutableList<Type<?>>)
            UnsafeProvider.getInstance().getObject(input, dependencyTypes_offset);
    if (dependencyTypes != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(dependencyTypes));
      // Type elements carry no per-element flag; the context writes each one in its own format,
      // and deserialize reads them back with context.deserialize in the same order.
      for (Type<?> elt : dependencyTypes) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Map<List<Object>, Object> lookupTable =
        (Map<List<Object>, Object>)
            UnsafeProvider.getInstance().getObject(input, lookupTable_offset);
    if (lookupTable != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(lookupTable.size());
      for (Map.Entry<List<Object>, Object> elt : lookupTable.entrySet()) {
        if (elt.getKey() != null) {
          codedOut.writeBoolNoTag(true);
          // A non-null key is written as its size and then each element through the context; the
          // entry value follows with no presence flag of its own.
          codedOut.writeInt32NoTag(Iterables.size(elt.getKey()));
          for (Object eltElt : elt.getKey()) {
            context.serialize(eltElt, codedOut);
          }
        } else {
          codedOut.writeBoolNoTag(false);
        }
        context.serialize(elt.getValue(), codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Attribute.SkylarkComputedDefault deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ImmutableList<String> dependencies = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<String> resultBuilder = new ImmutableList.Builder<>();
      int count = codedIn.readInt32();
      for (int i = 0; i < count; i++) {
        String elt = null;
        if (codedIn.readBool()) {
          elt = StringCodecs.asciiOptimized().deserialize(context, codedIn);
        }
        resultBuilder.add(elt);
      }
      dependencies = resultBuilder.build();
    }
    ImmutableList<Type<?>> dependencyTypes = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<Type<?>> resultBuilder = new ImmutableList.Builder<>();
      int count = codedIn.readInt32();
      for (int i = 0; i < count; i++) {
        Type<?> elt = (Type<?>) context.deserialize(codedIn);
        resultBuilder.add(elt);
      }
      dependencyTypes = resultBuilder.build();
    }
    Map<List<Object>, Object> lookupTable = null;
    if (codedIn.readBool()) {
      // A LinkedHashMap keeps the entries in the order serialize iterated them, and it is handed
      // to the constructor as is.
      Map<List<Object>, Object> resultBuilder = new LinkedHashMap<>();
      int count = codedIn.readInt32();
      for (int i = 0; i < count; i++) {
        List<Object> key = null;
        if (codedIn.readBool()) {
          ImmutableList.Builder<Object> keyBuilder = new ImmutableList.Builder<>();
          int keyCount = codedIn.readInt32();
          // Key elements collect in an ImmutableList builder and switch to an ArrayList only after
          // the first null element, because ImmutableList rejects nulls.
          List<Object> keyWithNullsBuilder = null;
          for (int keyCount_i = 0; keyCount_i < keyCount; keyCount_i++) {
            Object keyElt = context.deserialize(codedIn);
            if (keyElt == null && keyWithNullsBuilder == null) {
              // For key elements [1, null, 2], the builder holds [1]. The null copies that into an
              // ArrayList [1], and then null and 2 are appended there, giving [1, null, 2].
              keyWithNullsBuilder = new ArrayList<>(keyBuilder.build());
            }
            if (keyWithNullsBuilder != null) {
              keyWithNullsBuilder.add(keyElt);
            } else {
              keyBuilder.add(keyElt);
            }
          }
          // Either branch yields a list that cannot be modified through the returned reference.
          key = keyWithNullsBuilder == null ? keyBuilder.build() : Collections.unmodifiableList(keyWithNullsBuilder);
        }
        // Read after the key because serialize writes the key first and then the value.
        Object value = context.deserialize(codedIn);
        resultBuilder.put(key, value);
      }
      lookupTable = resultBuilder;
    }
    // Arguments follow the field order used by serialize.
    return new Attribute.SkylarkComputedDefault(dependencies, dependencyTypes, lookupTable);
  }

  @Override
  public Class<Attribute.SkylarkComputedDefault> getEncodedClass() {
    return Attribute.SkylarkComputedDefault.class;
  }
}
