/*
 * Writes a GenRuleAction to a protobuf stream field by field, then reads it back in the same order
 * to call the nine-argument GenRuleAction constructor. Owner, inputs, outputs, argv and env are
 * read straight from private superclass fields through offsets that the constructor resolves once.
 * Tools, execution info, runfiles supplier and progress message come from public getters. No field
 * tags are written, so serialize and deserialize must stay in lockstep.
 */
package com.google.devtools.build.lib.rules.genrule;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.devtools.build.lib.actions.AbstractAction;
import com.google.devtools.build.lib.actions.ActionEnvironment;
import com.google.devtools.build.lib.actions.ActionOwner;
import com.google.devtools.build.lib.actions.Artifact;
import com.google.devtools.build.lib.actions.CommandLine;
import com.google.devtools.build.lib.actions.RunfilesSupplier;
import com.google.devtools.build.lib.analysis.actions.SpawnAction;
import com.google.devtools.build.lib.collect.nestedset.NestedSet;
import com.google.devtools.build.lib.collect.nestedset.NestedSetCodec;
import com.google.devtools.build.lib.skyframe.serialization.DeserializationContext;
import com.google.devtools.build.lib.skyframe.serialization.ObjectCodec;
import com.google.devtools.build.lib.skyframe.serialization.SerializationContext;
import com.google.devtools.build.lib.skyframe.serialization.SerializationException;
import com.google.devtools.build.lib.skyframe.serialization.autocodec.UnsafeProvider;
import com.google.devtools.build.lib.skyframe.serialization.strings.StringCodecs;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;
import java.util.ArrayList;

class GenRuleAction_AutoCodec implements ObjectCodec<GenRuleAction> {
	/**
	 * Each offset is taken on the class that declares the field: SpawnAction for argv and
	 * AbstractAction for the rest. This is needed because getDeclaredField does not search
	 * superclasses.
	 */
	private final long owner_offset;
	private final long inputs_offset;
	private final long outputs_offset;
	private final long argv_offset;
	private final long env_offset;

	GenRuleAction_AutoCodec() {
		try {
			owner_offset = UnsafeProvider.getInstance()
				.objectFieldOffset(AbstractAction.class.getDeclaredField("owner"));
		} catch (NoSuchFieldException e) {
			// Each lookup has its own try so that every final offset is definitely assigned. A
			// missing field aborts construction of the codec.
			throw new IllegalStateException(e);
		}
		try {
			inputs_offset = UnsafeProvider.getInstance()
				.objectFieldOffset(AbstractAction.class.getDeclaredField("inputs"));
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
		try {
			outputs_offset = UnsafeProvider.getInstance()
				.objectFieldOffset(AbstractAction.class.getDeclaredField("outputs"));
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
		try {
			argv_offset = UnsafeProvider.getInstance()
				.objectFieldOffset(SpawnAction.class.getDeclaredField("argv"));
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
		try {
			env_offset = UnsafeProvider.getInstance()
				.objectFieldOffset(AbstractAction.class.getDeclaredField("env"));
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void serialize(SerializationContext context, GenRuleAction input, CodedOutputStream codedOut)
		throws SerializationException, IOException {
		// Owner is handed to the context with no presence flag of its own, unlike the artifact
		// collections below.
		ActionOwner owner = (ActionOwner) UnsafeProvider.getInstance().getObject(input, owner_offset);
		context.serialize(owner, codedOut);
		// Each artifact collection is written as a presence flag, then a nested-set flag, then
		// either a NestedSetCodec encoding or a count followed by each artifact.
		if (input.getTools() != null) {
			codedOut.writeBoolNoTag(true);
			// Nested sets keep their structure through NestedSetCodec. Any other iterable is
			// flattened to a count plus its artifacts, and on reading it comes back as a list
			// rather than as the same iterable class.
			if ((input.getTools() instanceof NestedSet)) {
				codedOut.writeBoolNoTag(true);
				NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
				nestedSetCodec.serialize(context, (NestedSet<Artifact>) input.getTools(), codedOut);
			} else {
				codedOut.writeBoolNoTag(false);
				// Iterables.size walks the iterable when it is not a Collection, and the loop
				// below iterates it again. Both passes must yield the same items, or the count
				// will not match the elements that follow.
				codedOut.writeInt32NoTag(Iterables.size(input.getTools()));
				for (Artifact item : input.getTools()) {
					context.serialize(item, codedOut);
				}
			}
		} else {
			codedOut.writeBoolNoTag(false);
		}
		// inputs and outputs repeat the tools layout exactly, and deserialize decodes each with
		// the same three-part sequence.
		Iterable<Artifact> inputs =
			(Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, inputs_offset);
		if (inputs != null) {
			codedOut.writeBoolNoTag(true);
			if ((inputs instanceof NestedSet)) {
				codedOut.writeBoolNoTag(true);
				NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
				nestedSetCodec.serialize(context, (NestedSet<Artifact>) inputs, codedOut);
			} else {
				codedOut.writeBoolNoTag(false);
				codedOut.writeInt32NoTag(Iterables.size(inputs));
				for (Artifact item : inputs) {
					context.serialize(item, codedOut);
				}
			}
		} else {
			codedOut.writeBoolNoTag(false);
		}
		Iterable<Artifact> outputs =
			(Iterable<Artifact>) UnsafeProvider.getInstance().getObject(input, outputs_offset);
		if (outputs != null) {
			codedOut.writeBoolNoTag(true);
			if ((outputs instanceof NestedSet)) {
				codedOut.writeBoolNoTag(true);
				NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
				nestedSetCodec.serialize(context, (NestedSet<Artifact>) outputs, codedOut);
			} else {
				codedOut.writeBoolNoTag(false);
				codedOut.writeInt32NoTag(Iterables.size(outputs));
				for (Artifact item : outputs) {
					context.serialize(item, codedOut);
				}
			}
		} else {
			codedOut.writeBoolNoTag(false);
		}
		// The remaining values follow in a fixed order: argv, env, execution info and runfiles
		// supplier, each delegated to the context.
		CommandLine argv = (CommandLine) UnsafeProvider.getInstance().getObject(input, argv_offset);
		context.serialize(argv, codedOut);
		ActionEnvironment env = (ActionEnvironment) UnsafeProvider.getInstance().getObject(input, env_offset);
		context.serialize(env, codedOut);
		context.serialize(input.getExecutionInfo(), codedOut);
		context.serialize(input.getRunfilesSupplier(), codedOut);
		// Only the text of the progress message is kept, through toString, so any CharSequence
		// implementation is reduced to its characters.
		if (input.getProgressMessage() != null) {
			codedOut.writeBoolNoTag(true);
			StringCodecs.asciiOptimized().serialize(context, input.getProgressMessage().toString(), codedOut);
		} else {
			codedOut.writeBoolNoTag(false);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public GenRuleAction deserialize(DeserializationContext context, CodedInputStream codedIn)
		throws SerializationException, IOException {
		// Reads follow the exact order that serialize wrote: owner, tools, inputs, outputs, argv,
		// env, execution info, runfiles supplier and progress message.
		ActionOwner owner = (ActionOwner) context.deserialize(codedIn);
		Iterable<Artifact> tools = null;
		if (codedIn.readBool()) {
			boolean isNestedSet = codedIn.readBool();
			if (isNestedSet) {
				NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
				tools = nestedSetCodec.deserialize(context, codedIn);
			} else {
				// Guava ImmutableList rejects null elements. On the first null item, the items
				// built so far are copied into an ArrayList and the rest are appended there. For
				// example, with items a, null, b: a goes to the builder, the null triggers a copy
				// holding a, then null and b are added, giving an unmodifiable list of a, null, b.
				ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<>();
				// A count of zero skips the loop and yields an empty ImmutableList.
				int length = codedIn.readInt32();
				ArrayList<Artifact> arrayList = null;
				for (int i = 0; i < length; ++i) {
					Artifact item = (Artifact) context.deserialize(codedIn);
					if (item == null && arrayList == null) {
						arrayList = new ArrayList<>(builder.build());
					}
					if (arrayList == null) {
						builder.add(item);
					} else {
						arrayList.add(item);
					}
				}
				// The builder result is returned when no null appeared; otherwise a read-only view
				// of the ArrayList is returned.
				tools = arrayList == null ? builder.build() : java.util.Collections.unmodifiableList(arrayList);
			}
		}
		Iterable<Artifact> inputs = null;
		// Decodes inputs the same way as tools: presence flag, nested-set flag, then a nested set
		// or a counted list.
		if (codedIn.readBool()) {
			boolean isNestedSet = codedIn.readBool();
			if (isNestedSet) {
				NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
				inputs = nestedSetCodec.deserialize(context, codedIn);
			} else {
				ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<>();
				int length = codedIn.readInt32();
				ArrayList<Artifact> arrayList = null;
				for (int i = 0; i < length; ++i) {
					Artifact item = (Artifact) context.deserialize(codedIn);
					if (item == null && arrayList == null) {
						arrayList = new ArrayList<>(builder.build());
					}
					if (arrayList == null) {
						builder.add(item);
					} else {
						arrayList.add(item);
					}
				}
				inputs = arrayList == null ? builder.build() : java.util.Collections.unmodifiableList(arrayList);
			}
		}
		Iterable<Artifact> outputs = null;
		// Decodes outputs with the same layout as tools and inputs.
		if (codedIn.readBool()) {
			boolean isNestedSet = codedIn.readBool();
			if (isNestedSet) {
				NestedSetCodec<Artifact> nestedSetCodec = new NestedSetCodec<>();
				outputs = nestedSetCodec.deserialize(context, codedIn);
			} else {
				ImmutableList.Builder<Artifact> builder = new ImmutableList.Builder<>();
				int length = codedIn.readInt32();
				ArrayList<Artifact> arrayList = null;
				for (int i = 0; i < length; ++i) {
					Artifact item = (Artifact) context.deserialize(codedIn);
					if (item == null && arrayList == null) {
						arrayList = new ArrayList<>(builder.build());
					}
					if (arrayList == null) {
						builder.add(item);
					} else {
						arrayList.add(item);
					}
				}
				outputs = arrayList == null ? builder.build() : java.util.Collections.unmodifiableList(arrayList);
			}
		}
		CommandLine argv = (CommandLine) context.deserialize(codedIn);
		ActionEnvironment env = (ActionEnvironment) context.deserialize(codedIn);
		ImmutableMap<String, String> executionInfo = (ImmutableMap<String, String>) context.deserialize(codedIn);
		RunfilesSupplier runfilesSupplier = (RunfilesSupplier) context.deserialize(codedIn);
		// Stays null when the presence flag is false, which matches a null getProgressMessage on
		// the write side.
		CharSequence progressMessage = null;
		if (codedIn.readBool()) {
			progressMessage = (CharSequence) StringCodecs.asciiOptimized().deserialize(context, codedIn);
		}
		// The decoded values are passed positionally. Tools, inputs and outputs may each be null,
		// a nested set or a list.
		return new GenRuleAction(
			owner,
			tools,
			inputs,
			outputs,
			argv,
			env,
			executionInfo,
			runfilesSupplier,
			progressMessage);
	}

	@Override
	public Class<GenRuleAction> getEncodedClass() {
		return GenRuleAction.class;
	}
}
