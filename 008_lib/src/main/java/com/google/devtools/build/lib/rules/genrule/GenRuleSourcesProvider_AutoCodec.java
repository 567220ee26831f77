/*
 * Encodes a GenRuleSourcesProvider as its single nullable nested set of genrule artifacts and
 * rebuilds it with the one-argument constructor. The constructor resolves the memory offset of the
 * private genruleFiles field once, and serialize reads the field directly through that offset. The
 * stream holds a presence boolean, then the NestedSetCodec encoding when the set is non-null, and
 * deserialize reads it back in that same order.
 */
package com.google.devtools.build.lib.rules.genrule;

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

class GenRuleSourcesProvider_AutoCodec implements ObjectCodec<GenRuleSourcesProvider> {
	/**
	 * Offset of genruleFiles inside GenRuleSourcesProvider, fixed for this codec instance and used
	 * only by serialize.
	 */
	private final long genruleFiles_offset;

	GenRuleSourcesProvider_AutoCodec() {
		try {
			genruleFiles_offset = UnsafeProvider.getInstance()
				.objectFieldOffset(GenRuleSourcesProvider.class.getDeclaredField("genruleFiles"));
		} catch (NoSuchFieldException e) {
			// The final offset must be assigned, and the codec is useless without the field, so
			// the lookup failure surfaces as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void serialize(SerializationContext context, GenRuleSourcesProvider input, CodedOutputStream codedOut)
		throws SerializationException, IOException {
		NestedSet<Artifact> genruleFiles =
			(NestedSet<Artifact>) UnsafeProvider.getInstance().getObject(input, genruleFiles_offset);
		// A null set is written as a lone false flag, and deserialize turns that into a null
		// argument to the constructor.
		if (genruleFiles != null) {
			codedOut.writeBoolNoTag(true);
			NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
			nestedSetCodec.serialize(context, genruleFiles, codedOut);
		} else {
			codedOut.writeBoolNoTag(false);
		}
	}

	@Override
	public GenRuleSourcesProvider deserialize(DeserializationContext context, CodedInputStream codedIn)
		throws SerializationException, IOException {
		NestedSet<Artifact> genruleFiles = null;
		// The flag must be read first: when it is true, the nested-set encoding follows directly.
		if (codedIn.readBool()) {
			NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<Artifact>();
			genruleFiles = nestedSetCodec.deserialize(context, codedIn);
		}
		return new GenRuleSourcesProvider(genruleFiles);
	}

	@Override
	public Class<GenRuleSourcesProvider> getEncodedClass() {
		return GenRuleSourcesProvider.class;
	}
}
