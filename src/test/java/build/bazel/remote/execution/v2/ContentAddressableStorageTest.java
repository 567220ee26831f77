package build.bazel.remote.execution.v2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.common.collect.ImmutableList;
import com.google.devtools.build.lib.remote.cas.InMemoryCas;
import com.google.protobuf.ByteString;
import com.google.rpc.Code;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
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

  private Digest put(ByteString data) {
    Digest digest = InMemoryCas.digest(data);
    assertEquals(Code.OK_VALUE, upload(digest, data).getResponses(0).getStatus().getCode());
    return digest;
  }

  @Test
  void storesFindsAndReadsBlobs() {
    Digest hello = put(HELLO);
    Digest other = InMemoryCas.digest(OTHER);
    assertEquals(List.of(other), cas.findMissingBlobs(FindMissingBlobsRequest.newBuilder()
        .addBlobDigests(hello).addBlobDigests(other).build()).getMissingBlobDigestsList());
    BatchReadBlobsResponse read = cas.batchReadBlobs(
        BatchReadBlobsRequest.newBuilder().addDigests(hello).addDigests(other).build());
    assertEquals(HELLO, read.getResponses(0).getData());
    assertEquals(Code.NOT_FOUND_VALUE, read.getResponses(1).getStatus().getCode());
  }

  @Test
  void refusesBlobWithWrongDigest() {
    Digest claimed = InMemoryCas.digest(OTHER);
    assertEquals(Code.INVALID_ARGUMENT_VALUE,
        upload(claimed, HELLO).getResponses(0).getStatus().getCode());
    assertEquals(List.of(claimed), cas.findMissingBlobs(FindMissingBlobsRequest.newBuilder()
        .addBlobDigests(claimed).build()).getMissingBlobDigestsList());
  }

  @Test
  void getsTreePageByPage() {
    Directory leaf = Directory.newBuilder()
        .addFiles(FileNode.newBuilder().setName("f").setDigest(put(HELLO))).build();
    Digest leafDigest = put(leaf.toByteString());
    Directory root = Directory.newBuilder()
        .addDirectories(DirectoryNode.newBuilder().setName("a").setDigest(leafDigest))
        .addDirectories(DirectoryNode.newBuilder().setName("b").setDigest(leafDigest)).build();
    List<GetTreeResponse> pages = ImmutableList.copyOf(cas.getTree(GetTreeRequest.newBuilder()
        .setRootDigest(put(root.toByteString())).setPageSize(2).build()));
    assertEquals(List.of(root, leaf), pages.get(0).getDirectoriesList());
    assertEquals("2", pages.get(0).getNextPageToken());
    assertEquals(List.of(leaf), pages.get(1).getDirectoriesList());
    assertEquals(2, pages.size());
    StatusRuntimeException missing = assertThrows(StatusRuntimeException.class,
        () -> cas.getTree(GetTreeRequest.newBuilder().setRootDigest(leafDigest.toBuilder()
            .setHash("00")).build()).hasNext());
    assertEquals(Status.Code.NOT_FOUND, missing.getStatus().getCode());
  }

  @Test
  void splitsAndSplicesBlobs() {
    Digest hello = put(HELLO);
    List<Digest> chunks = cas.splitBlob(
        SplitBlobRequest.newBuilder().setBlobDigest(hello).build()).getChunkDigestsList();
    assertEquals(InMemoryCas.digest(HELLO.substring(0, 5)), chunks.get(0));
    assertEquals(3, chunks.size());
    SpliceBlobRequest splice = SpliceBlobRequest.newBuilder()
        .setBlobDigest(hello).addAllChunkDigests(chunks.reversed()).build();
    StatusRuntimeException wrong = assertThrows(StatusRuntimeException.class,
        () -> cas.spliceBlob(splice));
    assertEquals(Status.Code.INVALID_ARGUMENT, wrong.getStatus().getCode());
    assertEquals(hello, cas.spliceBlob(splice.toBuilder().clearChunkDigests()
        .addAllChunkDigests(chunks).build()).getBlobDigest());
  }
}
