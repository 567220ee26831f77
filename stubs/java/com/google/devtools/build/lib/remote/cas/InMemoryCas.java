// Stand-in for a remote cache server (an outside server that can't be had): an in-memory
// content-addressable store serving the v2 ContentAddressableStorage service.
package com.google.devtools.build.lib.remote.cas;

import static com.google.common.base.Preconditions.checkArgument;

import build.bazel.remote.execution.v2.BatchReadBlobsRequest;
import build.bazel.remote.execution.v2.BatchReadBlobsResponse;
import build.bazel.remote.execution.v2.BatchUpdateBlobsRequest;
import build.bazel.remote.execution.v2.BatchUpdateBlobsResponse;
import build.bazel.remote.execution.v2.ContentAddressableStorageGrpc;
import build.bazel.remote.execution.v2.Digest;
import build.bazel.remote.execution.v2.Directory;
import build.bazel.remote.execution.v2.DirectoryNode;
import build.bazel.remote.execution.v2.FindMissingBlobsRequest;
import build.bazel.remote.execution.v2.FindMissingBlobsResponse;
import build.bazel.remote.execution.v2.GetTreeRequest;
import build.bazel.remote.execution.v2.GetTreeResponse;
import build.bazel.remote.execution.v2.SpliceBlobRequest;
import build.bazel.remote.execution.v2.SpliceBlobResponse;
import build.bazel.remote.execution.v2.SplitBlobRequest;
import build.bazel.remote.execution.v2.SplitBlobResponse;
import com.google.common.hash.Hashing;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.rpc.Code;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An in-memory CAS keyed by SHA-256 digest: a blob is stored only under its own digest; split
 * cuts a stored blob into chunks of a fixed size, each stored as a blob; splice joins stored
 * chunks into a blob; get tree walks stored directories breadth first, a page a response.
 */
public final class InMemoryCas extends ContentAddressableStorageGrpc.ContentAddressableStorageImplBase {
  private final Map<Digest, ByteString> blobs = new ConcurrentHashMap<>();
  private final int chunkSize;

  /** A store whose split cuts blobs into chunks of chunkSize bytes (the last one shorter). */
  public InMemoryCas(int chunkSize) {
    checkArgument(chunkSize > 0, "chunk size must be positive: %s", chunkSize);
    this.chunkSize = chunkSize;
  }

  /** The SHA-256 digest of data. */
  public static Digest digest(ByteString data) {
    return Digest.newBuilder()
        .setHash(Hashing.sha256().hashBytes(data.toByteArray()).toString())
        .setSizeBytes(data.size())
        .build();
  }

  private Digest store(ByteString data) {
    Digest digest = digest(data);
    blobs.put(digest, data);
    return digest;
  }

  private ByteString get(Digest digest) throws StatusException {
    ByteString data = blobs.get(digest);
    if (data == null) {
      throw Status.NOT_FOUND.withDescription("no blob " + digest.getHash()).asException();
    }
    return data;
  }

  private static <T> void reply(StreamObserver<T> response, T message) {
    response.onNext(message);
    response.onCompleted();
  }

  private static com.google.rpc.Status status(Code code, String message) {
    return com.google.rpc.Status.newBuilder().setCode(code.getNumber()).setMessage(message).build();
  }

  @Override
  public void findMissingBlobs(
      FindMissingBlobsRequest request, StreamObserver<FindMissingBlobsResponse> response) {
    FindMissingBlobsResponse.Builder missing = FindMissingBlobsResponse.newBuilder();
    for (Digest digest : request.getBlobDigestsList()) {
      if (!blobs.containsKey(digest)) {
        missing.addMissingBlobDigests(digest);
      }
    }
    reply(response, missing.build());
  }

  @Override
  public void batchUpdateBlobs(
      BatchUpdateBlobsRequest request, StreamObserver<BatchUpdateBlobsResponse> response) {
    BatchUpdateBlobsResponse.Builder result = BatchUpdateBlobsResponse.newBuilder();
    for (BatchUpdateBlobsRequest.Request update : request.getRequestsList()) {
      Digest actual = digest(update.getData());
      com.google.rpc.Status status;
      if (actual.equals(update.getDigest())) {
        store(update.getData());
        status = status(Code.OK, "");
      } else {
        status = status(Code.INVALID_ARGUMENT, "data has digest " + actual.getHash());
      }
      result.addResponsesBuilder().setDigest(update.getDigest()).setStatus(status);
    }
    reply(response, result.build());
  }

  @Override
  public void batchReadBlobs(
      BatchReadBlobsRequest request, StreamObserver<BatchReadBlobsResponse> response) {
    BatchReadBlobsResponse.Builder result = BatchReadBlobsResponse.newBuilder();
    for (Digest digest : request.getDigestsList()) {
      BatchReadBlobsResponse.Response.Builder read = result.addResponsesBuilder().setDigest(digest);
      ByteString data = blobs.get(digest);
      if (data == null) {
        read.setStatus(status(Code.NOT_FOUND, "no blob " + digest.getHash()));
      } else {
        read.setData(data).setStatus(status(Code.OK, ""));
      }
    }
    reply(response, result.build());
  }

  /**
   * Streams the directories below the root, the root first, from the page token's position on;
   * a page size of 0 puts them all in one page.
   */
  @Override
  public void getTree(GetTreeRequest request, StreamObserver<GetTreeResponse> response) {
    try {
      List<Directory> tree = new ArrayList<>();
      tree.add(Directory.parseFrom(get(request.getRootDigest())));
      for (int i = 0; i < tree.size(); i++) {
        for (DirectoryNode child : tree.get(i).getDirectoriesList()) {
          tree.add(Directory.parseFrom(get(child.getDigest())));
        }
      }
      int start = request.getPageToken().isEmpty() ? 0 : Integer.parseInt(request.getPageToken());
      int pageSize = request.getPageSize() > 0 ? request.getPageSize() : tree.size();
      do {
        int end = Math.min(start + pageSize, tree.size());
        response.onNext(GetTreeResponse.newBuilder()
            .addAllDirectories(tree.subList(start, end))
            .setNextPageToken(end < tree.size() ? Integer.toString(end) : "")
            .build());
        start = end;
      } while (start < tree.size());
      response.onCompleted();
    } catch (StatusException e) {
      response.onError(e);
    } catch (InvalidProtocolBufferException | NumberFormatException e) {
      response.onError(Status.INVALID_ARGUMENT.withDescription(e.getMessage()).asException());
    }
  }

  @Override
  public void splitBlob(SplitBlobRequest request, StreamObserver<SplitBlobResponse> response) {
    try {
      ByteString data = get(request.getBlobDigest());
      SplitBlobResponse.Builder chunks = SplitBlobResponse.newBuilder();
      for (int start = 0; start < data.size(); start += chunkSize) {
        chunks.addChunkDigests(store(data.substring(start, Math.min(start + chunkSize, data.size()))));
      }
      reply(response, chunks.build());
    } catch (StatusException e) {
      response.onError(e);
    }
  }

  @Override
  public void spliceBlob(SpliceBlobRequest request, StreamObserver<SpliceBlobResponse> response) {
    try {
      ByteString data = ByteString.EMPTY;
      for (Digest chunk : request.getChunkDigestsList()) {
        data = data.concat(get(chunk));
      }
      if (!digest(data).equals(request.getBlobDigest())) {
        throw Status.INVALID_ARGUMENT
            .withDescription("chunks join to digest " + digest(data).getHash())
            .asException();
      }
      reply(response, SpliceBlobResponse.newBuilder().setBlobDigest(store(data)).build());
    } catch (StatusException e) {
      response.onError(e);
    }
  }
}
