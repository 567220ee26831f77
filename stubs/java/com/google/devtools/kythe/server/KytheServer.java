// Stand-in for a Kythe server (outside servers that can't be had): serves GraphStore,
// FileDataService and CompilationAnalyzer from the entries and files it holds.
package com.google.devtools.kythe.server;

import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.collect.ImmutableList;
import com.google.devtools.kythe.proto.Analysis;
import com.google.devtools.kythe.proto.CompilationAnalyzerGrpc;
import com.google.devtools.kythe.proto.FileDataServiceGrpc;
import com.google.devtools.kythe.proto.GraphStoreGrpc;
import com.google.devtools.kythe.proto.Storage;
import com.google.protobuf.ByteString;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Kythe server stand-in: a graph store of entries (a later write of the same fact replaces the
 * earlier one), a file store by path, and an analyzer that streams one text-fact entry per source
 * file of a compilation unit.
 */
public final class KytheServer {
  /** Fact that the analyzer emits for each source file, holding its content. */
  public static final String TEXT_FACT = "/kythe/text";

  /** Entries keyed by the entry without its value. */
  private final Map<Storage.Entry, Storage.Entry> entries = new LinkedHashMap<>();
  private final Map<String, ByteString> files = new ConcurrentHashMap<>();

  /** Holds content as the file at path, for FileDataService and CompilationAnalyzer. */
  public void putFile(String path, ByteString content) {
    files.put(checkNotNull(path), checkNotNull(content));
  }

  /** The three services, to add to a gRPC server. */
  public List<ServerServiceDefinition> services() {
    return ImmutableList.of(
        GraphStoreGrpc.bindService(new GraphStore()),
        FileDataServiceGrpc.bindService(this::getFiles),
        CompilationAnalyzerGrpc.bindService(this::analyze));
  }

  private synchronized void stream(
      Predicate<Storage.Entry> filter, StreamObserver<Storage.Entry> out) {
    entries.values().stream().filter(filter).forEach(out::onNext);
    out.onCompleted();
  }

  private final class GraphStore implements GraphStoreGrpc.GraphStore {
    @Override
    public void read(Storage.ReadRequest request, StreamObserver<Storage.Entry> out) {
      stream(
          e -> e.getSource().equals(request.getSource())
              && (request.getEdgeKind().isEmpty() || e.getEdgeKind().equals(request.getEdgeKind())),
          out);
    }

    @Override
    public void scan(Storage.ScanRequest request, StreamObserver<Storage.Entry> out) {
      stream(e -> e.getFactName().startsWith(request.getFactPrefix()), out);
    }

    @Override
    public void write(Storage.WriteRequest request, StreamObserver<Storage.WriteReply> out) {
      synchronized (KytheServer.this) {
        for (Storage.Entry e : request.getEntryList()) {
          entries.put(e.toBuilder().clearFactValue().build(), e);
        }
      }
      out.onNext(Storage.WriteReply.getDefaultInstance());
      out.onCompleted();
    }
  }

  private void getFiles(Analysis.FilesRequest request, StreamObserver<Analysis.FileData> out) {
    for (String path : request.getPathList()) {
      ByteString content = files.get(path);
      Analysis.FileData.Builder data = Analysis.FileData.newBuilder().setPath(path);
      out.onNext(
          content == null ? data.setMissing(true).build() : data.setContent(content).build());
    }
    out.onCompleted();
  }

  private void analyze(
      Analysis.AnalysisRequest request, StreamObserver<Analysis.AnalysisOutput> out) {
    Analysis.CompilationUnit unit = request.getCompilation();
    for (String path : unit.getSourceFileList()) {
      ByteString content = files.get(path);
      if (content == null) {
        out.onError(Status.NOT_FOUND.withDescription("no file " + path).asRuntimeException());
        return;
      }
      Storage.Entry entry =
          Storage.Entry.newBuilder()
              .setSource(
                  Storage.VName.newBuilder().setCorpus(unit.getVName().getCorpus()).setPath(path))
              .setFactName(TEXT_FACT)
              .setFactValue(content)
              .build();
      out.onNext(Analysis.AnalysisOutput.newBuilder().setValue(entry.toByteString()).build());
    }
    out.onCompleted();
  }
}
