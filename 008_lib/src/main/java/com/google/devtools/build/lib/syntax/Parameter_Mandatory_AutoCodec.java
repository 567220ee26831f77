/*
 * Encodes a Parameter.Mandatory as its name and its type, and rebuilds it with the Mandatory(name,
 * type) constructor. Both fields are declared on the parent Parameter class, so their offsets are
 * taken from Parameter and then read from the Mandatory instance. The name goes through the
 * ASCII-optimized string codec behind a presence flag. The type, held as a plain Object, is
 * written through the context.
 */
package com.google.devtools.build.lib.syntax;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.devtools.build.lib.syntax.Parameter.Mandatory;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

class Parameter_Mandatory_AutoCodec implements ObjectCodec<Mandatory> {
  private final long nameOffset;
  private final long typeOffset;

  Parameter_Mandatory_AutoCodec() {
    try {
      // The field is looked up on Parameter, its declaring class, because getDeclaredField does
      // not search superclasses.
      nameOffset = UnsafeProvider.getInstance().objectFieldOffset(Parameter.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      typeOffset = UnsafeProvider.getInstance().objectFieldOffset(Parameter.class.getDeclaredField("type"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void serialize(
      SerializationContext context, Mandatory input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    Object nameVal = UnsafeProvider.getInstance().getObject(input, nameOffset);
    // A null name is encoded as a single false flag and read back as null. A present name writes
    // true, then the string.
    if (nameVal != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, (String) nameVal, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Object typeVal = UnsafeProvider.getInstance().getObject(input, typeOffset);
    // Type has no presence flag of its own. It is written and read through the context as a
    // general Object, right after the name.
    context.serialize(typeVal, codedOut);
  }

  @Override
  public Mandatory deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name = null;
    if (codedIn.readBool()) {
      name = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    // Read second to mirror serialize; the cast-free Object is passed to the constructor as is.
    Object type = context.deserialize(codedIn);
    return new Mandatory(name, type);
  }

  @Override
  public Class<Mandatory> getEncodedClass() {
    return Mandatory.class;
  }
}
