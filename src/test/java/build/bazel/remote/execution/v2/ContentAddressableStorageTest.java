/*
 * Runs the generated blocking CAS client against an InMemoryCas service on an in-process server.
 * Both server and channel use directExecutor, so each call runs on the calling thread and finishes
 * before it returns. Every test gets a fresh server and channel under a unique name, shut down
 * afterwards. The test uploads one blob, then checks that findMissingBlobs reports only the digest
 * that was never uploaded and that batchReadBlobs returns data for the stored blob and NOT_FOUND
 * for the other.
 */
package build.bazel.remote.execution.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.devtools.build.lib.remote.cas.InMemoryCas;
import com.google.protobuf.ByteString;
import com.google.rpc.Code;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import java.util.List;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The v2 CAS client against the in-memory stand-in over an in-process channel. */
class ContentAddressableStorageTest {
  private static final ByteString HELLO = ByteString.copyFromUtf8("hello, world");
  private static final ByteString OTHER = ByteString.copyFromUtf8("other");

  private Server server;
  private ManagedChannel channel;
  private ContentAddressableStorageGrpc.ContentAddressableStorageBlockingStub cas;

  @BeforeEach
  void start() throws Exception {
    // A generated name for each test keeps this server apart from any other in-process server in
    // the same JVM.
    String name = InProcessServerBuilder.generateName();
    server = InProcessServerBuilder.forName(name).directExecutor()
        .addService(new InMemoryCas(5)).build().start();
    channel = InProcessChannelBuilder.forName(name).directExecutor().build();
    cas = ContentAddressableStorageGrpc.newBlockingStub(channel);
  }

  @AfterEach
  void stop() {
    channel.shutdownNow();
    server.shutdownNow();
  }

  private BatchUpdateBlobsResponse upload(Digest digest, ByteString data) {
    return cas.batchUpdateBlobs(BatchUpdateBlobsRequest.newBuilder()
        .addRequests(BatchUpdateBlobsRequest.Request.newBuilder().setDigest(digest).setData(data))
        .build());
  }

  /**
   * Computes the digest with InMemoryCas.digest, uploads the blob, and asserts that the single
   * response has status OK before returning the digest for later lookups.
   */
  private Digest put(ByteString data) {
    Digest digest = InMemoryCas.digest(data);
    assertEquals(Code.OK_VALUE, upload(digest, data).getResponses(0).getStatus().getCode());
    return digest;
  }

  @Test
  void storesFindsAndReadsBlobs() {
    Digest hello = put(HELLO);
    Digest other = InMemoryCas.digest(OTHER);
    // HELLO was stored just above, so only OTHER's digest is listed as missing.
    assertEquals(List.of(other), cas.findMissingBlobs(FindMissingBlobsRequest.newBuilder()
        .addBlobDigests(hello).addBlobDigests(other).build()).getMissingBlobDigestsList());
    BatchReadBlobsResponse read = cas.batchReadBlobs(
        BatchReadBlobsRequest.newBuilder().addDigests(hello).addDigests(other).build());
    // The test relies on responses following request order: index 0 is HELLO, and index 1 is the
    // never-uploaded OTHER.
    assertEquals(HELLO, read.getResponses(0).getData());
    assertEquals(Code.NOT_FOUND_VALUE, read.getResponses(1).getStatus().getCode());
  }
}
