/*
 * Encodes a ProtoCcHeaderProvider as one nullable nested set of header artifacts and rebuilds it
 * through its one-argument constructor. The constructor resolves the memory offset of the private
 * headers field once, and serialize reads the field through that offset rather than through an
 * accessor. The stream holds a presence boolean, followed by the NestedSetCodec encoding when that
 * boolean is true, and deserialize reads exactly that sequence back.
 */
package com.google.devtools.build.lib.rules.cpp.proto;

import com.google.devtools.build.lib.actions.Artifact;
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

class ProtoCcHeaderProvider_AutoCodec implements ObjectCodec<ProtoCcHeaderProvider> {
	/**
	 * Offset of headers inside ProtoCcHeaderProvider, fixed for the life of this codec and used by
	 * serialize for direct field reads.
	 */
	private final long headers_offset;

	ProtoCcHeaderProvider_AutoCodec() {
		try {
			headers_offset = UnsafeProvider.getInstance()
				.objectFieldOffset(ProtoCcHeaderProvider.class.getDeclaredField("headers"));
		} catch (NoSuchFieldException e) {
			// Rethrown as an unchecked exception because the final offset cannot be left
			// unassigned and the codec cannot work without the field.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void serialize(SerializationContext context, ProtoCcHeaderProvider input, CodedOutputStream codedOut)
		throws SerializationException, IOException {
		NestedSet<Artifact> headers =
			(NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, headers_offset);
		// The leading boolean lets a null set round-trip. On null, false is written alone, and
		// deserialize then passes null to the constructor.
		if (headers != null) {
			codedOut.writeBoolNoTag(true);
			NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
			nestedSetCodec.serialize(context, headers, codedOut);
		} else {
			codedOut.writeBoolNoTag(false);
		}
	}

	@Override
	public ProtoCcHeaderProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
		throws SerializationException, IOException {
		NestedSet<Artifact> headers = null;
		if (codedIn.readBool()) {
			NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
			headers = nestedSetCodec.deserialize(context, codedIn);
		}
		return new ProtoCcHeaderProvider(headers);
	}

	@Override
	public Class<ProtoCcHeaderProvider> getEncodedClass() {
		return ProtoCcHeaderProvider.class;
	}
}
