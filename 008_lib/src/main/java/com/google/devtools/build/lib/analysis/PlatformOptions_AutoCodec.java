/*
 * Writes PlatformOptions to a protobuf stream as a fixed sequence of values and reads it back in
 * the same sequence. Nullable fields are preceded by a presence boolean, and lists are written as
 * a count followed by their elements. Labels go through the shared serialization context, and
 * strings go through the ASCII-optimized string codec. Because nothing on the wire is tagged,
 * deserialize must read every value in exactly the order serialize writes it. Any field added to
 * one method must be added at the same position in the other.
 */
package com.google.devtools.build.lib.analysis;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class PlatformOptions_AutoCodec implements ObjectCodec<PlatformOptions> {
  
  /**
   * The order of writes here is the whole wire format; deserialize walks the same fields in the
   * same order with no tags to resync on.
   */
  @Override
  public void serialize(SerializationContext context, PlatformOptions input, CodedOutputStream codedOut)
    throws SerializationException, IOException {
    // No presence flag is written for the host platform; the matching read in deserialize also
    // reads it straight from the context.
    context.serialize(input.hostPlatform, codedOut);

    // Presence pattern used for every nullable field: a true flag followed by the value, or a lone
    // false. For example, a null override costs a single false byte.
    if (input.hostPlatformRemotePropertiesOverride != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.hostPlatformRemotePropertiesOverride, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.extraExecutionPlatforms != null) {
      codedOut.writeBoolNoTag(true);
      // The element count comes before the elements so the reader knows how many labels to read.
      // For example, three labels are written as true, 3, then three label encodings.
      codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(input.extraExecutionPlatforms));
      for (Label item : input.extraExecutionPlatforms) {
          context.serialize(item, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    if (input.platforms != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(input.platforms));
      for (Label item : input.platforms) {
          context.serialize(item, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    if (input.extraToolchains != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(input.extraToolchains));
      for (Label item : input.extraToolchains) {
          context.serialize(item, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    if (input.toolchainResolutionOverrides != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(input.toolchainResolutionOverrides));
      // Unlike the label lists, each string element carries its own presence flag. For example,
      // ["a", null] is written as true, 2, true, "a", false.
      for (String item : input.toolchainResolutionOverrides) {
          if (item != null) {
            codedOut.writeBoolNoTag(true);
            StringCodecs.asciiOptimized().serialize(context, item, codedOut);
          } else {
            codedOut.writeBoolNoTag(false);
          }
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }

    // The primitive boolean cannot be null, so it is written bare with no presence flag.
    codedOut.writeBoolNoTag(input.toolchainResolutionDebug);

    if (input.enabledToolchainTypes != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(com.google.common.collect.Iterables.size(input.enabledToolchainTypes));
      for (Label item : input.enabledToolchainTypes) {
          context.serialize(item, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  /**
   * Rebuilds the options by reading values in the order serialize wrote them; a stream written
   * with a different field order would be misread without any error being detected.
   */
  @Override
  @SuppressWarnings("unchecked")
  public PlatformOptions deserialize(
      DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Read first, matching the unflagged write of the host platform.
    Label hostPlatform = (Label) context.deserialize(codedIn);
    String hostPlatformRemotePropertiesOverride = null;
    if (codedIn.readBool()) {
        hostPlatformRemotePropertiesOverride = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    java.util.List<Label> extraExecutionPlatforms = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<Label> builder = new com.google.common.collect.ImmutableList.Builder<>();
      // A count of zero yields an empty immutable list, which stays distinct from an absent list
      // (false flag), where the field stays null.
      int length = codedIn.readInt32();
      // Guava's ImmutableList.Builder rejects null elements, so on the first null the items
      // collected so far are copied into this ArrayList and every later item goes there. For
      // example, [a, null, b] puts a in the builder, then the list becomes [a, null], then [a,
      // null, b].
      java.util.ArrayList<Label> arrayListInCaseNull = null;
      for (int i = 0; i < length; ++i) {
          Label item = (Label) context.deserialize(codedIn);
          if (item == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new java.util.ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add(item);
          } else {
            arrayListInCaseNull.add(item);
          }
      }
      // Without nulls the result is an ImmutableList; with a null it is an unmodifiable view of
      // the ArrayList, so callers get a read-only list either way.
      extraExecutionPlatforms = arrayListInCaseNull == null
        ? builder.build() : java.util.Collections.unmodifiableList(arrayListInCaseNull);
    }
    java.util.List<Label> platforms = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<Label> builder = new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<Label> arrayListInCaseNull = null;
      for (int i = 0; i < length; ++i) {
          Label item = (Label) context.deserialize(codedIn);
          if (item == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new java.util.ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add(item);
          } else {
            arrayListInCaseNull.add(item);
          }
      }
      platforms = arrayListInCaseNull == null
        ? builder.build() : java.util.Collections.unmodifiableList(arrayListInCaseNull);
    }
    java.util.List<Label> extraToolchains = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<Label> builder = new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<Label> arrayListInCaseNull = null;
      for (int i = 0; i < length; ++i) {
          Label item = (Label) context.deserialize(codedIn);
          if (item == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new java.util.ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add(item);
          } else {
            arrayListInCaseNull.add(item);
          }
      }
      extraToolchains = arrayListInCaseNull == null
        ? builder.build() : java.util.Collections.unmodifiableList(arrayListInCaseNull);
    }
    java.util.List<String> toolchainResolutionOverrides = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<String> builder = new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<String> arrayListInCaseNull = null;
      for (int i = 0; i < length; ++i) {
          // The element stays null unless its own presence flag is true, which mirrors the
          // per-element flag written by serialize.
          String item = null;
          if (codedIn.readBool()) {
              item = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
          }
          if (item == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new java.util.ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add(item);
          } else {
            arrayListInCaseNull.add(item);
          }
      }
      toolchainResolutionOverrides = arrayListInCaseNull == null
        ? builder.build() : java.util.Collections.unmodifiableList(arrayListInCaseNull);
    }
    // Read bare in the same position where serialize wrote it between the overrides list and the
    // enabled toolchain types.
    boolean toolchainResolutionDebug = codedIn.readBool();
    java.util.List<Label> enabledToolchainTypes = null;
    if (codedIn.readBool()) {
      com.google.common.collect.ImmutableList.Builder<Label> builder = new com.google.common.collect.ImmutableList.Builder<>();
      int length = codedIn.readInt32();
      java.util.ArrayList<Label> arrayListInCaseNull = null;
      for (int i = 0; i < length; ++i) {
          Label item = (Label) context.deserialize(codedIn);
          if (item == null && arrayListInCaseNull == null) {
            arrayListInCaseNull = new java.util.ArrayList<>(builder.build());
          }
          if (arrayListInCaseNull == null) {
            builder.add(item);
          } else {
            arrayListInCaseNull.add(item);
          }
      }
      enabledToolchainTypes = arrayListInCaseNull == null
        ? builder.build() : java.util.Collections.unmodifiableList(arrayListInCaseNull);
    }
    // The result is built with the no-argument constructor and then filled by direct field
    // assignment, so no constructor validation runs on the decoded values.
    PlatformOptions deserializationResult = new PlatformOptions();
    deserializationResult.hostPlatform = hostPlatform;
    deserializationResult.hostPlatformRemotePropertiesOverride = hostPlatformRemotePropertiesOverride;
    deserializationResult.extraExecutionPlatforms = extraExecutionPlatforms;
    deserializationResult.platforms = platforms;
    deserializationResult.extraToolchains = extraToolchains;
    deserializationResult.toolchainResolutionOverrides = toolchainResolutionOverrides;
    deserializationResult.toolchainResolutionDebug = toolchainResolutionDebug;
    deserializationResult.enabledToolchainTypes = enabledToolchainTypes;
    return deserializationResult;
  }

  /**
   * Tells the serialization framework which class this codec handles.
   */
  @Override
  public Class<PlatformOptions> getEncodedClass() {
    return PlatformOptions.class;
  }
}
