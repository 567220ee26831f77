/*
 * Serializes EnvironmentLabels and rebuilds it through its four-argument constructor. The
 * constructor captures offsets for the label, environments, defaults and fulfillersMap fields, and
 * serialize reads them in that order. The label goes through the context with no flag. Each
 * collection is written as a presence flag, a count and context-encoded labels, and the map as a
 * flag, a count and key/value pairs. deserialize reads the same sequence back, returning the
 * collections as lists whatever their original type and the map as a LinkedHashMap.
 */
package com.google.devtools.build.lib.packages;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class EnvironmentLabels_AutoCodec implements ObjectCodec<EnvironmentLabels> {
    /**
     * Offsets of the four private fields, all filled in by the constructor; a missing field stops
     * construction with IllegalStateException.
     */
    private final long label_offset;
private final long environments_offset;
private final long defaults_offset;
private final long fulfillersMap_offset;

  EnvironmentLabels_AutoCodec() {
        try {
      label_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(EnvironmentLabels.class.getDeclaredField("label"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
        try {
      environments_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(EnvironmentLabels.class.getDeclaredField("environments"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
        try {
      defaults_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(EnvironmentLabels.class.getDeclaredField("defaults"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
        try {
      fulfillersMap_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(EnvironmentLabels.class.getDeclaredField("fulfillersMap"));
    } catch (NoSuchFieldException nsfe) {
      throw new IllegalStateException(nsfe);
    }
  }

  @Override
  public void serialize(
      SerializationContext context,
      EnvironmentLabels input,
      CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Label label = (Label) UnsafeProvider.getInstance().getObject(input, label_offset);
    // The label is written with no presence flag; its encoding is left to the context, and
    // deserialize reads it first.
    context.serialize(label, codedOut);
        Collection<Label> environments =
        (Collection<Label>)
            UnsafeProvider.getInstance().getObject(input, environments_offset);
    if (environments != null) {
      codedOut.writeBoolNoTag(true);
      // Iterables.size counts the elements whatever Collection type the field holds, and the
      // elements follow with no per-element flag, so [A, B] writes true, 2, A, B.
      codedOut.writeInt32NoTag(Iterables.size(environments));
      for (Label elt : environments) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
        Collection<Label> defaults =
        (Collection<Label>) UnsafeProvider.getInstance().getObject(input, defaults_offset);
    if (defaults != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(defaults));
      for (Label elt : defaults) {
        context.serialize(elt, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
        Map<Label, NestedSet<Label>> fulfillersMap =
        (Map<Label, NestedSet<Label>>)
            UnsafeProvider.getInstance().getObject(input, fulfillersMap_offset);
    if (fulfillersMap != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(fulfillersMap.size());
      for (Map.Entry<Label, NestedSet<Label>> elt : fulfillersMap.entrySet()) {
        // Map keys go straight to the context, while values get a presence flag, so a null
        // NestedSet is written as a single false.
        context.serialize(elt.getKey(), codedOut);
        if (elt.getValue() != null) {
          codedOut.writeBoolNoTag(true);
                    // A new NestedSetCodec is made for every non-null value, and the nested set is
                    // encoded by that codec directly rather than through context.serialize.
                    NestedSetCodec<Label> fulfillersMap_reuse_codec = new NestedSetCodec<>();
          fulfillersMap_reuse_codec.serialize(context, elt.getValue(), codedOut);
        } else {
          codedOut.writeBoolNoTag(false);
        }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
      }

  @Override
  public EnvironmentLabels deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Label label = (Label) context.deserialize(codedIn);
        Collection<Label> environments = null;
    if (codedIn.readBool()) {
      // Elements collect in an ImmutableList builder until the first null, because ImmutableList
      // rejects nulls.
      ImmutableList.Builder<Label> environments_builder = new ImmutableList.Builder<>();
      int environments_count = codedIn.readInt32();
      List<Label> environments_with_nulls_builder = null;
      for (int environments_count_i = 0;
          environments_count_i < environments_count;
          environments_count_i++) {
        Label environments_elt = (Label) context.deserialize(codedIn);
        if (environments_elt == null && environments_with_nulls_builder == null) {
          // For [A, null, B], the builder holds [A]. The null copies that into an ArrayList, and
          // null and B are appended there, so the result is an unmodifiable [A, null, B].
          environments_with_nulls_builder =new ArrayList<>(environments_builder.build());
        }
        if (environments_with_nulls_builder != null) {
          environments_with_nulls_builder.add(environments_elt);
        } else {
          environments_builder.add(environments_elt);
        }
      }
      // Either way the field becomes a list, so a set-backed collection that was serialized comes
      // back as a list in its serialized iteration order.
      environments = environments_with_nulls_builder == null
          ? environments_builder.build()
          : Collections.unmodifiableList(environments_with_nulls_builder);
    }
            Collection<Label> defaults = null;
    if (codedIn.readBool()) {
      // Same layout and null handling as environments; it is read second because serialize writes
      // defaults after environments.
      ImmutableList.Builder<Label> defaults_builder = new ImmutableList.Builder<>();
      int defaults_count = codedIn.readInt32();
      List<Label> defaults_with_nulls_builder = null;
      for (int defaults_count_i = 0;
          defaults_count_i < defaults_count;
          defaults_count_i++) {
        Label defaults_elt = (Label) context.deserialize(codedIn);
        if (defaults_elt == null && defaults_with_nulls_builder == null) {
          defaults_with_nulls_builder =new ArrayList<>(defaults_builder.build());
        }
        if (defaults_with_nulls_builder != null) {
          defaults_with_nulls_builder.add(defaults_elt);
        } else {
          defaults_builder.add(defaults_elt);
        }
      }
      defaults = defaults_with_nulls_builder == null
          ? defaults_builder.build()
          : Collections.unmodifiableList(defaults_with_nulls_builder);
    }
            Map<Label, NestedSet<Label>> fulfillersMap = null;
    if (codedIn.readBool()) {
      // A LinkedHashMap preserves the serialized entry order and accepts null keys and values.
      Map<Label, NestedSet<Label>> fulfillersMap_builder = new LinkedHashMap<>();
      int fulfillersMap_count = codedIn.readInt32();
      for (int fulfillersMap_count_i = 0;
          fulfillersMap_count_i < fulfillersMap_count;
          fulfillersMap_count_i++) {
        Label fulfillersMap_key = (Label) context.deserialize(codedIn);
        NestedSet<Label> fulfillersMap_foreign_value = null;
        if (codedIn.readBool()) {
                    // Decoded with a new NestedSetCodec to match the codec that wrote it; the
                    // value stays null when its flag was false.
                    NestedSetCodec<Label> fulfillersMap_codec = new NestedSetCodec<>();
          fulfillersMap_foreign_value = fulfillersMap_codec.deserialize(context, codedIn);
        }
        fulfillersMap_builder.put(fulfillersMap_key,  fulfillersMap_foreign_value);
      }
      fulfillersMap = fulfillersMap_builder;
    }
        // Arguments are passed in the order serialize wrote them: label, environments, defaults,
        // fulfillersMap.
        return new EnvironmentLabels(
        label,
                environments,
                defaults,
        fulfillersMap);
      }

  @Override
  public Class<EnvironmentLabels> getEncodedClass() {
    return EnvironmentLabels.class;
  }
}
