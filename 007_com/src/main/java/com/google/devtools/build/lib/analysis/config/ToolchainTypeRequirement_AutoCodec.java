/*
 * Serializes a ToolchainTypeRequirement as its Label toolchainType followed by two raw booleans,
 * mandatory and ignoreIfInvalid, and rebuilds it from the same layout. The private fields are
 * reached through VarHandles created once when the class loads. Deserialization fills a Builder:
 * the label arrives through the context's setter callback, the booleans are read directly from the
 * stream, and call() passes all three to the constructor. Writes and reads must keep the same
 * order.
 */
package com.google.devtools.build.lib.analysis.config;

import com.google.devtools.build.lib.cmdline.Label;
import com.google.devtools.build.lib.skyframe.serialization.AsyncDeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.DeferredObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.VarHandle;

// CHECKSTYLE.OFF: all
class ToolchainTypeRequirement_AutoCodec
    extends DeferredObjectCodec<ToolchainTypeRequirement> {
  /**
   * The three handles are resolved against the exact field names and types of
   * ToolchainTypeRequirement; a mismatch throws in the static block below.
   */
  private static final VarHandle toolchainTypeHandle;

  private static final VarHandle mandatoryHandle;

  private static final VarHandle ignoreIfInvalidHandle;

  static {
    try {
      // The private lookup is what lets the handles read fields that are not visible from this
      // class.
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ToolchainTypeRequirement.class,
          MethodHandles.lookup());
      toolchainTypeHandle =
          lookup.findVarHandle(ToolchainTypeRequirement.class,"toolchainType", Label.class);
      mandatoryHandle =
          lookup.findVarHandle(ToolchainTypeRequirement.class,"mandatory", boolean.class);
      ignoreIfInvalidHandle =
          lookup.findVarHandle(ToolchainTypeRequirement.class,"ignoreIfInvalid", boolean.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      throw new AssertionError(e);
    }
  }

  @Override
  public Class<ToolchainTypeRequirement> getEncodedClass() {
    return ToolchainTypeRequirement.class;
  }

  @Override
  public boolean autoRegister() {
    return true;
  }

  @Override
  public ObjectCodec.SerializationLayout getSerializationLayout() {
    return ObjectCodec.SerializationLayout.AUTO_CODEC;
  }

  @Override
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ToolchainTypeRequirement obj) {
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }

  @Override
  public void serialize(SerializationContext context,
      ToolchainTypeRequirement obj, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // The label goes through the context so its own codec applies; the booleans need no such
    // handling and are written inline.
    context.serialize(toolchainTypeHandle.get(obj), codedOut);
    // writeBoolNoTag emits a single varint byte, 0 or 1, with no field tag, so the reader must
    // know each position. For mandatory=true and ignoreIfInvalid=false, the two bytes after the
    // label are 1 then 0.
    codedOut.writeBoolNoTag(((boolean) mandatoryHandle.get(obj)));
    codedOut.writeBoolNoTag(((boolean) ignoreIfInvalidHandle.get(obj)));
  }

  @Override
  public DeferredObjectCodec.DeferredValue deserializeDeferred(
      final AsyncDeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    ToolchainTypeRequirement_AutoCodec.Builder builder =
        new ToolchainTypeRequirement_AutoCodec.Builder();
    context.deserialize(codedIn, builder, Builder::setToolchainType);
    // Read in the same order serialize wrote them: label first, then mandatory, then
    // ignoreIfInvalid. Swapping these two lines would silently exchange the flags.
    builder.mandatory = codedIn.readBool();
    builder.ignoreIfInvalid = codedIn.readBool();
    return builder;
  }

  // -----------------------------------------------------------------------------------------
  //  ToolchainTypeRequirement_AutoCodec Builder class
  // -----------------------------------------------------------------------------------------
  class Builder implements DeferredObjectCodec.DeferredValue<ToolchainTypeRequirement> {

    private Label toolchainType;

    private boolean mandatory;

    private boolean ignoreIfInvalid;

    private static void setToolchainType(ToolchainTypeRequirement_AutoCodec.Builder builder,
        Object toolchainType) {
      builder.toolchainType = (Label) toolchainType;
    }

    @Override
    public ToolchainTypeRequirement call() {
      ToolchainTypeRequirement result = new ToolchainTypeRequirement(toolchainType, mandatory,
          ignoreIfInvalid);
      return result;
    }
  }
}
// CHECKSTYLE.ON
