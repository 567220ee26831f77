/*
 * Round-trips a Label as its package identifier followed by its name. serialize reads both private
 * fields by offset. It hands the PackageIdentifier to the context's general codec and writes the
 * name string behind a presence flag through the ASCII-optimized string codec. deserialize reads
 * the two values in the same order and rebuilds the object through Label.createUnvalidated.
 */
package com.google.devtools.build.lib.cmdline;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

// Implementation of {@link ObjectCodec} for {@link Label}.
class Label_AutoCodec implements ObjectCodec<Label> {

  /**
   * Both offsets are resolved once when the codec is built, and a missing field stops construction
   * with IllegalStateException.
   */
  private final long packageIdentifier_offset;
  private final long name_offset;

  Label_AutoCodec() {
    try {
      packageIdentifier_offset =
          UnsafeProvider.getInstance()
              .objectFieldOffset(Label.class.getDeclaredField("packageIdentifier"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      name_offset =
          UnsafeProvider.getInstance().objectFieldOffset(Label.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(SerializationContext context, Label input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    PackageIdentifier packageIdentifier =
        (PackageIdentifier) UnsafeProvider.getInstance().getObject(input, packageIdentifier_offset);
    // The package identifier must come first, because deserialize reads it before the name flag.
    context.serialize(packageIdentifier, codedOut);
    String name = (String) UnsafeProvider.getInstance().getObject(input, name_offset);
    // A name of "foo" writes true and then the encoded "foo"; a null name writes only false.
    if (name != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, name, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Label deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    // The identifier is read first, matching the write order in serialize.
    PackageIdentifier packageIdentifier = (PackageIdentifier) context.deserialize(codedIn);
    String name = null;
    if (codedIn.readBool()) {
      name = (String) StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // The object is rebuilt through the factory rather than by writing the fields back through the
    // offsets.
    return Label.createUnvalidated(packageIdentifier, name);
  }

  @Override
  public Class<Label> getEncodedClass() {
    return Label.class;
  }
}
