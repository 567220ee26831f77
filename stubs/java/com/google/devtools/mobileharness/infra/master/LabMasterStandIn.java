// Stand-in for the lab master server (outside code): serves LabRecordService from the lab and
// device records added to it.
package com.google.devtools.mobileharness.infra.master;

import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceGrpc;
import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.DeviceRecord;
import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest;
import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordResponse;
import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest;
import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordResponse;
import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.LabRecord;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import javax.annotation.Nullable;

/** A lab master that holds lab records by host name and device records by device UUID. */
public final class LabMasterStandIn extends LabRecordServiceGrpc.LabRecordServiceImplBase {
  private final Map<String, LabRecord> labs = new ConcurrentHashMap<>();
  private final Map<String, DeviceRecord> devices = new ConcurrentHashMap<>();

  /** Adds or replaces the record of the lab on {@code record.getHostName()}. */
  public void addLab(LabRecord record) {
    labs.put(record.getHostName(), record);
  }

  /** Adds or replaces the record of the device {@code record.getDeviceUuid()}. */
  public void addDevice(DeviceRecord record) {
    devices.put(record.getDeviceUuid(), record);
  }

  @Override
  public void getLabRecord(
      GetLabRecordRequest request, StreamObserver<GetLabRecordResponse> responseObserver) {
    answer(labs.get(request.getHostName()), "lab " + request.getHostName(),
        lab -> GetLabRecordResponse.newBuilder().setLabRecord(lab).build(), responseObserver);
  }

  @Override
  public void getDeviceRecord(
      GetDeviceRecordRequest request, StreamObserver<GetDeviceRecordResponse> responseObserver) {
    answer(devices.get(request.getDeviceUuid()), "device " + request.getDeviceUuid(),
        device -> GetDeviceRecordResponse.newBuilder().setDeviceRecord(device).build(),
        responseObserver);
  }

  /** Answers with the response made from {@code record}, or NOT_FOUND where there is none. */
  private static <R, T> void answer(
      @Nullable R record, String what, Function<R, T> response, StreamObserver<T> observer) {
    if (record == null) {
      observer.onError(Status.NOT_FOUND.withDescription(what + " not found").asRuntimeException());
      return;
    }
    observer.onNext(response.apply(record));
    observer.onCompleted();
  }
}
