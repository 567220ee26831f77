// Stand-in for a remote execution v1test content-addressable storage server (an outside server
// that can't be had): keeps blobs in memory by SHA-256 digest.
package com.google.devtools.remoteexecution.v1test.server;

import com.google.common.hash.Hashing;
import com.google.devtools.remoteexecution.v1test.BatchUpdateBlobsRequest;
import com.google.devtools.remoteexecution.v1test.BatchUpdateBlobsResponse;
import com.google.devtools.remoteexecution.v1test.ContentAddressableStorageGrpc;
import com.google.devtools.remoteexecution.v1test.Digest;
import com.google.devtools.remoteexecution.v1test.Directory;
import com.google.devtools.remoteexecution.v1test.DirectoryNode;
import com.google.devtools.remoteexecution.v1test.FindMissingBlobsRequest;
import com.google.devtools.remoteexecution.v1test.FindMissingBlobsResponse;
import com.google.devtools.remoteexecution.v1test.GetTreeRequest;
import com.google.devtools.remoteexecution.v1test.GetTreeResponse;
import com.google.devtools.remoteexecution.v1test.UpdateBlobRequest;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.rpc.Code;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory CAS: finds missing blobs, stores a batch of blobs after checking each one's digest,
 * and walks a directory tree from its root digest.
 */
public final class InMemoryCas extends ContentAddressableStorageGrpc.ContentAddressableStorageImplBase {
  private final Map<Digest, ByteString> blobs = new ConcurrentHashMap<>();

  /** The SHA-256 digest of data. */
  public static Digest digestOf(ByteString data) {
    return Digest.newBuilder()
        .setHash(Hashing.sha256().hashBytes(data.toByteArray()).toString())
        .setSizeBytes(data.size())
        .build();
  }

  @Override
  public void findMissingBlobs(
      FindMissingBlobsRequest request, StreamObserver<FindMissingBlobsResponse> out) {
    FindMissingBlobsResponse.Builder response = FindMissingBlobsResponse.newBuilder();
    for (Digest digest : request.getBlobDigestsList()) {
      if (!blobs.containsKey(digest)) {
        response.addMissingBlobDigests(digest);
      }
    }
    out.onNext(response.build());
    out.onCompleted();
  }

  @Override
  public void batchUpdateBlobs(
      BatchUpdateBlobsRequest request, StreamObserver<BatchUpdateBlobsResponse> out) {
    BatchUpdateBlobsResponse.Builder response = BatchUpdateBlobsResponse.newBuilder();
    for (UpdateBlobRequest update : request.getRequestsList()) {
      com.google.rpc.Status.Builder status = com.google.rpc.Status.newBuilder();
      if (digestOf(update.getData()).equals(update.getContentDigest())) {
        blobs.put(update.getContentDigest(), update.getData());
      } else {
        status.setCode(Code.INVALID_ARGUMENT_VALUE).setMessage("data does not match its digest");
      }
      response.addResponsesBuilder().setBlobDigest(update.getContentDigest()).setStatus(status);
    }
    out.onNext(response.build());
    out.onCompleted();
  }

  /** Answers every directory under the root, the root first, in breadth-first order. */
  @Override
  public void getTree(GetTreeRequest request, StreamObserver<GetTreeResponse> out) {
    // The request's page_size and page_token are never read and no next_page_token is set, so the
    // whole tree comes back in one response, unlike the v1test service, where a server may split
    // the tree into pages that the client then fetches one by one.
    GetTreeResponse.Builder response = GetTreeResponse.newBuilder();
    ArrayDeque<Digest> pending = new ArrayDeque<>();
    pending.add(request.getRootDigest());
    while (!pending.isEmpty()) {
      Digest digest = pending.remove();
      ByteString blob = blobs.get(digest);
      if (blob == null) {
        out.onError(Status.NOT_FOUND.withDescription("no directory " + digest.getHash())
            .asRuntimeException());
        return;
      }
      Directory directory;
      try {
        directory = Directory.parseFrom(blob);
      } catch (InvalidProtocolBufferException e) {
        out.onError(Status.INVALID_ARGUMENT.withDescription(e.getMessage()).asRuntimeException());
        return;
      }
      response.addDirectories(directory);
      for (DirectoryNode child : directory.getDirectoriesList()) {
        pending.add(child.getDigest());
      }
    }
    out.onNext(response.build());
    out.onCompleted();
  }
}
