/*
 * Converts a ParamFileInfo to and from a coded protobuf stream. The file type, flag format string
 * and file name are read from private fields through VarHandles and written through the
 * serialization context, while the always and flagsOnly booleans are written inline between them
 * as raw bytes. Deserialization consumes the five values in exactly that interleaved order,
 * sending the object values through setters on a Builder and storing the booleans directly. The
 * Builder's call then rebuilds the instance through ParamFileInfo.create. Any change to the order
 * on one side has to be made on the other.
 */
package com.google.devtools.build.lib.actions;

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

class ParamFileInfo_AutoCodec extends DeferredObjectCodec<ParamFileInfo> {
  private static final VarHandle fileTypeHandle;
  private static final VarHandle flagFormatStringHandle;
  private static final VarHandle alwaysHandle;
  private static final VarHandle flagsOnlyHandle;
  private static final VarHandle paramFileNameHandle;
  static {
    try {
      MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(ParamFileInfo.class, MethodHandles.lookup());
      // fileType is declared with the nested ParameterFile.ParameterFileType class, which must
      // match the field's type exactly for the lookup to succeed.
      fileTypeHandle = lookup.findVarHandle(ParamFileInfo.class, "fileType", ParameterFile.ParameterFileType.class);
      flagFormatStringHandle = lookup.findVarHandle(ParamFileInfo.class, "flagFormatString", String.class);
      alwaysHandle = lookup.findVarHandle(ParamFileInfo.class, "always", boolean.class);
      flagsOnlyHandle = lookup.findVarHandle(ParamFileInfo.class, "flagsOnly", boolean.class);
      paramFileNameHandle = lookup.findVarHandle(ParamFileInfo.class, "paramFileName", String.class);
    } catch (NoSuchFieldException | IllegalAccessException e) {
      // Any lookup failure surfaces as an AssertionError during class initialization, so a field
      // rename breaks loading this codec immediately.
      throw new AssertionError(e);
    }
  }
  @Override
  public Class<ParamFileInfo> getEncodedClass() {
    return ParamFileInfo.class;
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
  public ObjectCodec.MemoizationEquality getMemoizationEquality(ParamFileInfo obj) {
    // Memoization matches instances by identity, not by equals.
    return ObjectCodec.MemoizationEquality.BY_REFERENCE;
  }
  @Override
  public void serialize(SerializationContext context, ParamFileInfo obj, CodedOutputStream codedOut) throws SerializationException, IOException {
    context.serialize(fileTypeHandle.get(obj), codedOut);
    context.serialize(flagFormatStringHandle.get(obj), codedOut);
    // The two flags sit between the format string and the file name as one byte each; for example
    // always=true and flagsOnly=false produce the bytes 1 then 0.
    codedOut.writeBoolNoTag((boolean) alwaysHandle.get(obj));
    codedOut.writeBoolNoTag((boolean) flagsOnlyHandle.get(obj));
    context.serialize(paramFileNameHandle.get(obj), codedOut);
  }
  @Override
  public DeferredValue<ParamFileInfo> deserializeDeferred(AsyncDeserializationContext context, CodedInputStream codedIn) throws SerializationException, IOException {
    Builder builder = new Builder();
    context.deserialize(codedIn, builder, Builder::setFileType);
    context.deserialize(codedIn, builder, Builder::setFlagFormatString);
    // These reads must come after the format string and before the file name, matching the write
    // sequence, or every later value is read from the wrong position.
    builder.always = codedIn.readBool();
    builder.flagsOnly = codedIn.readBool();
    context.deserialize(codedIn, builder, Builder::setParamFileName);
    return builder;
  }
  class Builder implements DeferredValue<ParamFileInfo> {
    private ParameterFile.ParameterFileType fileType;
    private String flagFormatString;
    private boolean always;
    private boolean flagsOnly;
    private String paramFileName;
    private static void setFileType(Builder obj, Object value) {
      obj.fileType = (ParameterFile.ParameterFileType) value;
    }
    private static void setFlagFormatString(Builder obj, Object value) {
      obj.flagFormatString = (String) value;
    }
    private static void setParamFileName(Builder obj, Object value) {
      obj.paramFileName = (String) value;
    }
    @Override
    public ParamFileInfo call() {
      // Rebuilds through the create factory rather than a constructor, so deserialized instances
      // take the same creation path as other callers.
      return ParamFileInfo.create(fileType, flagFormatString, always, flagsOnly, paramFileName);
    }
  }
}
