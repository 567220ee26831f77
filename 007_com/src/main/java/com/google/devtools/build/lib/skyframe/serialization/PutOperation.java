package com.google.devtools.build.lib.skyframe.serialization;

import com.google.auto.value.AutoValue;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.ByteString;

/** A write of serialized bytes under a fingerprint, and its outcome. */
@AutoValue
public abstract class PutOperation {
  public abstract ByteString fingerprint();

  public abstract ListenableFuture<Void> writeStatus();

  public static PutOperation create(ByteString fingerprint, ListenableFuture<Void> writeStatus) {
    return new AutoValue_PutOperation(fingerprint, writeStatus);
  }
}
