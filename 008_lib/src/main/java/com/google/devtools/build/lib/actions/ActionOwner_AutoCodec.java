/*
 * Converts an ActionOwner to and from a protobuf coded stream, using its getters on write and
 * ActionOwner.create on read. Values go out in a set order: label, aspect descriptors, location,
 * mnemonic, target kind, configuration checksum, configuration, additional progress info and
 * execution platform. Object values are passed to the serialization context. The list and the four
 * strings are each preceded by a boolean presence flag, so a null survives the round trip.
 * deserialize consumes the identical sequence, so adding, removing or reordering a value needs the
 * same edit in both methods and leaves earlier streams unreadable.
 */
package com.google.devtools.build.lib.actions;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.analysis.platform.PlatformInfo;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.events.Location;
import com.google.devtools.build.lib.packages.AspectDescriptor;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class ActionOwner_AutoCodec implements ObjectCodec<ActionOwner> {
  ActionOwner_AutoCodec() {
  }

  public void serialize(SerializationContext context, ActionOwner input,
      CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(input.getLabel(), codedOut);
    // getAspectDescriptors is called up to three times here, so it has to return the same contents
    // each time. A present list is written as a count, then one context-encoded descriptor per
    // element, with no per-element flag.
    if (input.getAspectDescriptors() != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(input.getAspectDescriptors()));
      for (AspectDescriptor el : input.getAspectDescriptors()) {
        context.serialize(el, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // This class writes no flag for location; the value is handed to the context as is.
    context.serialize(input.getLocation(), codedOut);
    if (input.getMnemonic() != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.getMnemonic(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.getTargetKind() != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.getTargetKind(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if (input.getConfigurationChecksum() != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.getConfigurationChecksum(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // Configuration and execution platform are likewise written straight through the context,
    // between the optional strings.
    context.serialize(input.getConfiguration(), codedOut);
    if (input.getAdditionalProgressInfo() != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, input.getAdditionalProgressInfo(), codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    context.serialize(input.getExecutionPlatform(), codedOut);
  }

  public ActionOwner deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // Reads must follow the write order exactly. For example, reading mnemonic before location
    // would take the first byte of location's encoding as a boolean flag.
    Label label = (Label) context.deserialize(codedIn);
    ImmutableList<AspectDescriptor> aspectDescriptors = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<AspectDescriptor> aspectDescriptors_builder = new ImmutableList.Builder<>();
      // The count written by serialize sets how many descriptors are read. A count of 0 yields an
      // empty list, which differs from the null produced when the flag is false.
      int count = codedIn.readInt32();
      for (int i = 0; i < count; ++i) {
        AspectDescriptor el = (AspectDescriptor) context.deserialize(codedIn);
        aspectDescriptors_builder.add(el);
      }
      aspectDescriptors = aspectDescriptors_builder.build();
    }
    Location location = (Location) context.deserialize(codedIn);
    String mnemonic = null;
    if (codedIn.readBool()) {
      mnemonic = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String targetKind = null;
    if (codedIn.readBool()) {
      targetKind = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    String configurationChecksum = null;
    if (codedIn.readBool()) {
      configurationChecksum = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // If the stream holds another type at this position, the cast throws ClassCastException.
    BuildConfigurationEvent configuration = (BuildConfigurationEvent) context.deserialize(codedIn);
    String additionalProgressInfo = null;
    if (codedIn.readBool()) {
      additionalProgressInfo = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    PlatformInfo executionPlatform = (PlatformInfo) context.deserialize(codedIn);
    // All nine values are passed by position, so this argument order has to match create's
    // parameter list.
    return ActionOwner.create(label, aspectDescriptors, location, mnemonic, targetKind, configurationChecksum, configuration, additionalProgressInfo, executionPlatform);
  }

  public Class<ActionOwner> getEncodedClass() {
    return ActionOwner.class;
  }
}
