package com.google.devtools.build.lib.skyframe.serialization;

@javax.annotation.processing.Generated("com.google.auto.value.processor.AutoValueProcessor")
final class AutoValue_PutOperation extends PutOperation {

  private final com.google.protobuf.ByteString fingerprint;

  private final com.google.common.util.concurrent.ListenableFuture<Void> writeStatus;

  AutoValue_PutOperation(
      com.google.protobuf.ByteString fingerprint,
      com.google.common.util.concurrent.ListenableFuture<Void> writeStatus) {
    if (fingerprint == null) {
      throw new NullPointerException("Null fingerprint");
    }
    this.fingerprint = fingerprint;
    if (writeStatus == null) {
      throw new NullPointerException("Null writeStatus");
    }
    this.writeStatus = writeStatus;
  }

  @Override
  public com.google.protobuf.ByteString fingerprint() {
    return fingerprint;
  }

  @Override
  public com.google.common.util.concurrent.ListenableFuture<Void> writeStatus() {
    return writeStatus;
  }

  @Override
  public String toString() {
    return "PutOperation{"
        + "fingerprint=" + fingerprint + ", "
        + "writeStatus=" + writeStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PutOperation) {
      PutOperation that = (PutOperation) o;
      return this.fingerprint.equals(that.fingerprint())
          && this.writeStatus.equals(that.writeStatus());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= fingerprint.hashCode();
    h$ *= 1000003;
    h$ ^= writeStatus.hashCode();
    return h$;
  }

}
