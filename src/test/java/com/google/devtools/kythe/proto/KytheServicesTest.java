package com.google.devtools.kythe.proto;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableList;
import com.google.devtools.kythe.server.KytheServer;
import com.google.protobuf.ByteString;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The Kythe gRPC clients against the stand-in server over an in-process channel. */
class KytheServicesTest {
  private static final Storage.VName A = Storage.VName.newBuilder().setSignature("a").build();
  private static final Storage.VName B = Storage.VName.newBuilder().setSignature("b").build();

  private final KytheServer kythe = new KytheServer();
  private Server server;
  private ManagedChannel channel;

  @BeforeEach
  void start() throws Exception {
    String name = InProcessServerBuilder.generateName();
    InProcessServerBuilder builder = InProcessServerBuilder.forName(name).directExecutor();
    kythe.services().forEach(builder::addService);
    server = builder.build().start();
    channel = InProcessChannelBuilder.forName(name).directExecutor().build();
  }

  @AfterEach
  void stop() {
    channel.shutdownNow();
    server.shutdownNow();
  }

  private static Storage.Entry fact(Storage.VName source, String name, String value) {
    return Storage.Entry.newBuilder().setSource(source)
        .setFactName(name).setFactValue(ByteString.copyFromUtf8(value)).build();
  }

  private static <T> List<T> list(Iterator<T> it) {
    return ImmutableList.copyOf(it);
  }

  @Test
  void graphStoreWritesReadsAndScans() throws Exception {
    GraphStoreGrpc.GraphStoreBlockingStub store = GraphStoreGrpc.newBlockingStub(channel);
    store.write(Storage.WriteRequest.newBuilder()
        .addEntry(fact(A, "/kythe/node/kind", "record"))
        .addEntry(fact(A, "/", "").toBuilder().setEdgeKind("/kythe/edge/childof").setTarget(B))
        .build());
    GraphStoreGrpc.newFutureStub(channel)
        .write(Storage.WriteRequest.newBuilder().addEntry(fact(B, "/kythe/text", "x")).build())
        .get();

    List<Storage.Entry> read =
        list(store.read(Storage.ReadRequest.newBuilder().setSource(A).build()));
    assertEquals(2, read.size());
    assertEquals("record", read.get(0).getFactValue().toStringUtf8());
    assertEquals(B, read.get(1).getTarget());
    assertEquals(1, list(store.read(Storage.ReadRequest.newBuilder()
        .setSource(A).setEdgeKind("/kythe/edge/childof").build())).size());

    List<Storage.Entry> scanned =
        list(store.scan(Storage.ScanRequest.newBuilder().setFactPrefix("/kythe/").build()));
    assertEquals(List.of(A, B), scanned.stream().map(Storage.Entry::getSource).toList());
  }
}
