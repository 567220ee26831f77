package com.google.devtools.remoteexecution.v1test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableList;
import com.google.devtools.remoteexecution.v1test.server.InMemoryCas;
import com.google.protobuf.ByteString;
import com.google.rpc.Code;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The v1test CAS client against the stand-in server over an in-process channel. */
class ContentAddressableStorageTest {
  private Server server;
  private ManagedChannel channel;
  private ContentAddressableStorageGrpc.ContentAddressableStorageBlockingStub cas;

  @BeforeEach
  void start() throws Exception {
    String name = InProcessServerBuilder.generateName();
    server = InProcessServerBuilder.forName(name).directExecutor()
        .addService(new InMemoryCas()).build().start();
    channel = InProcessChannelBuilder.forName(name).directExecutor().build();
    cas = ContentAddressableStorageGrpc.newBlockingStub(channel);
  }

  @AfterEach
  void stop() {
    channel.shutdownNow();
    server.shutdownNow();
  }

  private BatchUpdateBlobsResponse upload(ByteString... blobs) {
    BatchUpdateBlobsRequest.Builder request = BatchUpdateBlobsRequest.newBuilder();
    for (ByteString blob : blobs) {
      request.addRequestsBuilder().setContentDigest(InMemoryCas.digestOf(blob)).setData(blob);
    }
    return cas.batchUpdateBlobs(request.build());
  }

  private ImmutableList<Digest> missing(Digest... digests) {
    return ImmutableList.copyOf(cas.findMissingBlobs(FindMissingBlobsRequest.newBuilder()
        .addAllBlobDigests(ImmutableList.copyOf(digests)).build()).getMissingBlobDigestsList());
  }

  @Test
  void uploadsBlobsFindsMissingAndGetsTree() {
    ByteString file = ByteString.copyFromUtf8("hello");
    Directory leaf = Directory.newBuilder()
        .addFiles(FileNode.newBuilder().setName("a.txt").setDigest(InMemoryCas.digestOf(file)))
        .build();
    Directory root = Directory.newBuilder().addDirectories(DirectoryNode.newBuilder()
        .setName("sub").setDigest(InMemoryCas.digestOf(leaf.toByteString()))).build();
    Digest rootDigest = InMemoryCas.digestOf(root.toByteString());
    Digest absent = InMemoryCas.digestOf(ByteString.copyFromUtf8("absent"));

    BatchUpdateBlobsResponse response =
        upload(file, leaf.toByteString(), root.toByteString());

    assertEquals(3, response.getResponsesCount());
    response.getResponsesList().forEach(r -> assertEquals(Code.OK_VALUE, r.getStatus().getCode()));
    assertEquals(ImmutableList.of(absent), missing(InMemoryCas.digestOf(file), absent));
    assertEquals(ImmutableList.of(root, leaf), cas.getTree(
        GetTreeRequest.newBuilder().setRootDigest(rootDigest).build()).getDirectoriesList());
  }
}
