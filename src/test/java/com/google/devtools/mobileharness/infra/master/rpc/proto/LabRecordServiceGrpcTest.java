package com.google.devtools.mobileharness.infra.master.rpc.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.devtools.mobileharness.infra.master.LabMasterStandIn;
import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.DeviceRecord;
import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetDeviceRecordRequest;
import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.GetLabRecordRequest;
import com.google.devtools.mobileharness.infra.master.rpc.proto.LabRecordServiceProto.LabRecord;
import io.grpc.BindableService;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LabRecordServiceGrpcTest {
  private Server server;
  private ManagedChannel channel;

  private LabRecordServiceGrpc.LabRecordServiceBlockingStub connect(BindableService service)
      throws Exception {
    String name = InProcessServerBuilder.generateName();
    server = InProcessServerBuilder.forName(name).addService(service).build().start();
    channel = InProcessChannelBuilder.forName(name).build();
    return LabRecordServiceGrpc.newBlockingStub(channel);
  }

  @AfterEach
  void tearDown() {
    channel.shutdownNow();
    server.shutdownNow();
  }

  @Test
  void labMasterAnswersEachRecordAskedFor() throws Exception {
    LabMasterStandIn master = new LabMasterStandIn();
    LabRecord labA = LabRecord.newBuilder().setHostName("lab-a").setHostIp("127.0.0.2").build();
    LabRecord labB = LabRecord.newBuilder().setHostName("lab-b").setHostIp("127.0.0.3").build();
    DeviceRecord device = DeviceRecord.newBuilder().setDeviceUuid("d1").setHostName("lab-b").build();
    master.addLab(labA);
    master.addLab(labB);
    master.addDevice(device);
    LabRecordServiceGrpc.LabRecordServiceBlockingStub stub = connect(master);

    assertEquals(labB,
        stub.getLabRecord(GetLabRecordRequest.newBuilder().setHostName("lab-b").build())
            .getLabRecord());
    assertEquals(labA,
        stub.getLabRecord(GetLabRecordRequest.newBuilder().setHostName("lab-a").build())
            .getLabRecord());
    assertEquals(device,
        stub.getDeviceRecord(GetDeviceRecordRequest.newBuilder().setDeviceUuid("d1").build())
            .getDeviceRecord());
  }
}
