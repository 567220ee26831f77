package com.google.devtools.build.lib.worker;

import com.google.common.collect.ImmutableList;

/** Identifies a persistent worker process: the kind of work it does and how it is started. */
public record WorkerKey(String mnemonic, ImmutableList<String> args) {}
