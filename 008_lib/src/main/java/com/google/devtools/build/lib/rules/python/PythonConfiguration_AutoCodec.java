/*
 * Encodes a PythonConfiguration as a flat byte stream and rebuilds it. The constructor looks up
 * the memory offsets of four private fields once, and serialize reads each field through those
 * offsets. Each field is written in a fixed order: the default Python version, the ignore-version
 * flag, the zip tri-state, then the runfiles-tree flag. deserialize reads the values back in that
 * same order and passes them to the PythonConfiguration constructor, so the two methods must
 * change together.
 */
package com.google.devtools.build.lib.rules.python;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.common.options.TriState;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

@SuppressWarnings("unchecked")
class PythonConfiguration_AutoCodec implements ObjectCodec<PythonConfiguration> {
  /**
   * Raw field offsets into PythonConfiguration instances, resolved once per codec and reused on
   * every serialize call.
   */
  private final long defaultPythonVersion_offset;
  private final long ignorePythonVersionAttribute_offset;
  private final long buildPythonZip_offset;
  private final long buildTransitiveRunfilesTrees_offset;
  /**
   * If any named field is renamed or removed, getDeclaredField fails and the codec cannot be
   * constructed at all, rather than failing later while writing data.
   */
  PythonConfiguration_AutoCodec() {
    try {
      defaultPythonVersion_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PythonConfiguration.class.getDeclaredField("defaultPythonVersion"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      ignorePythonVersionAttribute_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PythonConfiguration.class.getDeclaredField("ignorePythonVersionAttribute"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      buildPythonZip_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(PythonConfiguration.class.getDeclaredField("buildPythonZip"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      buildTransitiveRunfilesTrees_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(
                  PythonConfiguration.class.getDeclaredField("buildTransitiveRunfilesTrees"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(
      SerializationContext context, PythonConfiguration input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    // Nullable enum fields are written as a presence flag followed by the constant's ordinal, so a
    // null value costs one byte and, for example, an ordinal of 1 costs a true byte plus a
    // one-byte varint.
    PythonVersion defaultPythonVersion =
        (PythonVersion)
            UnsafeProvider.getInstance().getObject(input, defaultPythonVersion_offset);
    if (defaultPythonVersion != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(defaultPythonVersion.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // A primitive boolean can never be null, so it is written directly with no presence flag.
    boolean ignorePythonVersionAttribute =
        UnsafeProvider.getInstance().getBoolean(input, ignorePythonVersionAttribute_offset);
    codedOut.writeBoolNoTag(ignorePythonVersionAttribute);
    TriState buildPythonZip =
        (TriState) UnsafeProvider.getInstance().getObject(input, buildPythonZip_offset);
    if (buildPythonZip != null) {
      codedOut.writeBoolNoTag(true);
      codedOut.writeInt32NoTag(buildPythonZip.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
    // This must stay the last value written, because deserialize reads it last.
    boolean buildTransitiveRunfilesTrees =
        UnsafeProvider.getInstance().getBoolean(input, buildTransitiveRunfilesTrees_offset);
    codedOut.writeBoolNoTag(buildTransitiveRunfilesTrees);
  }
  @Override
  public PythonConfiguration deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The ordinal indexes PythonVersion.values(), so reordering the enum's constants changes what
    // old bytes decode to, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
    PythonVersion defaultPythonVersion = null;
    if (codedIn.readBool()) {
      defaultPythonVersion = PythonVersion.values()[codedIn.readInt32()];
    }
    boolean ignorePythonVersionAttribute = codedIn.readBool();
    TriState buildPythonZip = null;
    if (codedIn.readBool()) {
      buildPythonZip = TriState.values()[codedIn.readInt32()];
    }
    boolean buildTransitiveRunfilesTrees = codedIn.readBool();
    // Constructor arguments are positional and must match the read order above.
    return new PythonConfiguration(
        defaultPythonVersion,
        ignorePythonVersionAttribute,
        buildPythonZip,
        buildTransitiveRunfilesTrees);
  }
  @Override
  public Class<PythonConfiguration> getEncodedClass() {
    return PythonConfiguration.class;
  }
}
