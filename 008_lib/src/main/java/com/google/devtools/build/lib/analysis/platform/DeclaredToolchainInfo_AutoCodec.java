/*
 * Encodes a DeclaredToolchainInfo through its public accessors and rebuilds it with
 * DeclaredToolchainInfo.create, so no field offsets are needed. The layout is the toolchain type
 * label, the exec constraint list, the target constraint list and the toolchain label. Each list
 * is written as a presence flag, an element count and then each element. deserialize reads the
 * values in the same order.
 */
package com.google.devtools.build.lib.analysis.platform;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class DeclaredToolchainInfo_AutoCodec implements ObjectCodec<DeclaredToolchainInfo> {
@SuppressWarnings("unchecked")
  public void serialize(SerializationContext context, DeclaredToolchainInfo obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    context.serialize(obj.toolchainType(), codedOut);
    if ((obj.execConstraints() != null)) {
      codedOut.writeBoolNoTag(true);
      // Iterables.size gives the count written ahead of the elements; the reader relies on it to
      // know where the list ends and the target constraints begin.
      codedOut.writeInt32NoTag(Iterables.size(obj.execConstraints()));
      // Elements are written in iteration order, and the rebuilt ImmutableList keeps that order.
      for (ConstraintValueInfo repeated0 : obj.execConstraints()) {
        context.serialize(repeated0, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    if ((obj.targetConstraints() != null)) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(Iterables.size(obj.targetConstraints()));
      for (ConstraintValueInfo repeated0 : obj.targetConstraints()) {
        context.serialize(repeated0, codedOut);
      }
    } else {
      codedOut.writeBoolNoTag(false);
    }
    context.serialize(obj.toolchainLabel(), codedOut);
  }

  public DeclaredToolchainInfo deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    Label toolchainType_ = (Label) context.deserialize(codedIn);
    // A false flag leaves the list null rather than empty; an empty list written as true and 0
    // comes back as an empty ImmutableList.
    ImmutableList<ConstraintValueInfo> execConstraints_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<ConstraintValueInfo> builder0 = new ImmutableList.Builder<>();
      int length0 = codedIn.readInt32();
      for (int i0 = 0; (i0 < length0); i0++) {
        ConstraintValueInfo repeated0 = (ConstraintValueInfo) context.deserialize(codedIn);
        // ImmutableList.Builder rejects null elements, so a null element in the stream makes add
        // throw NullPointerException.
        builder0.add(repeated0);
      }
      execConstraints_ = ((ImmutableList<ConstraintValueInfo>) builder0.build());
    }
    // Same layout as the exec list, read second because it was written second.
    ImmutableList<ConstraintValueInfo> targetConstraints_ = null;
    if (codedIn.readBool()) {
      ImmutableList.Builder<ConstraintValueInfo> builder0 = new ImmutableList.Builder<>();
      int length0 = codedIn.readInt32();
      for (int i0 = 0; (i0 < length0); i0++) {
        ConstraintValueInfo repeated0 = (ConstraintValueInfo) context.deserialize(codedIn);
        builder0.add(repeated0);
      }
      targetConstraints_ = ((ImmutableList<ConstraintValueInfo>) builder0.build());
    }
    Label toolchainLabel_ = (Label) context.deserialize(codedIn);
    // The factory receives the values in the order its parameters expect, which differs from the
    // field order only by name.
    return DeclaredToolchainInfo.create(toolchainType_, execConstraints_, targetConstraints_, toolchainLabel_);
  }

  /**
   * Returns the class this codec is registered for.
   */
  @SuppressWarnings("unchecked")
  public Class<DeclaredToolchainInfo> getEncodedClass() {
    return (Class<DeclaredToolchainInfo>) (Class<?>) DeclaredToolchainInfo.class;
  }
}
