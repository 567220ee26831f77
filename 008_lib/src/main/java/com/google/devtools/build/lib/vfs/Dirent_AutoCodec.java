/*
 * Encodes a Dirent as its name and type, reading both private fields through offsets found in the
 * constructor. The name is an optional string and the type an optional enum ordinal, each with a
 * presence flag written before it. deserialize reads them in the same order and passes both to the
 * Dirent constructor.
 */
package com.google.devtools.build.lib.vfs;

import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

/**
 * {@link ObjectCodec} for {@link Dirent}.
 */
class Dirent_AutoCodec implements ObjectCodec<Dirent> {
  private final long nameOffset;
  private final long typeOffset;
  Dirent_AutoCodec() {
    try {
      nameOffset = UnsafeProvider.getInstance().objectFieldOffset(Dirent.class.getDeclaredField("name"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
    try {
      // A missing field throws IllegalStateException, so the codec cannot be created for a Dirent
      // without these fields.
      typeOffset = UnsafeProvider.getInstance().objectFieldOffset(Dirent.class.getDeclaredField("type"));
    } catch (NoSuchFieldException e) {
      throw new IllegalStateException(e);
    }
  }
  @Override
  public void serialize(SerializationContext context, Dirent input, CodedOutputStream codedOut)
      throws SerializationException, IOException {
    String name = (String) UnsafeProvider.getInstance().getObject(input, nameOffset);
    if (name != null) {
      codedOut.writeBoolNoTag(true);
      StringCodecs.asciiOptimized().serialize(context, name, codedOut);
    } else {
      codedOut.writeBoolNoTag(false);
    }
    Dirent.Type type = (Dirent.Type) UnsafeProvider.getInstance().getObject(input, typeOffset);
    if (type != null) {
      codedOut.writeBoolNoTag(true);
      // Only the enum's ordinal is stored. Reordering or inserting Dirent.Type constants changes
      // which type an already encoded number decodes to.
      codedOut.writeInt32NoTag(type.ordinal());
    } else {
      codedOut.writeBoolNoTag(false);
    }
  }

  @Override
  public Dirent deserialize(DeserializationContext context, CodedInputStream codedIn)
      throws SerializationException, IOException {
    String name = null;
    if (codedIn.readBool()) {
      name = StringCodecs.asciiOptimized().deserialize(context, codedIn);
    }
    Dirent.Type type = null;
    if (codedIn.readBool()) {
      // The stored ordinal indexes values(). For example, 1 gives the second constant declared,
      // and a number outside the array throws ArrayIndexOutOfBoundsException.
      type = Dirent.Type.values()[codedIn.readInt32()];
    }
    // Either field may be null when its flag was false.
    return new Dirent(name, type);
  }

  @Override
  public Class<Dirent> getEncodedClass() {
    return Dirent.class;
  }
}
