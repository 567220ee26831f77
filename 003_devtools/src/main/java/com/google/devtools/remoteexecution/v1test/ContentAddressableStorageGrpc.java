/*
 * Client and server bindings for three unary calls of a content-addressable storage service. Three
 * static method descriptors pair each call's full name with protobuf marshallers. The three stub
 * classes (callback, blocking and future) open calls on a Channel through those descriptors. On
 * the server side, ContentAddressableStorageImplBase.bindService registers each descriptor with a
 * MethodHandlers instance whose integer id routes the request back to the matching overridable
 * method. The lazily built service descriptor lists the same three methods and is shared by
 * bindService.
 */
package com.google.devtools.remoteexecution.v1test;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class ContentAddressableStorageGrpc {

    /**
     * The private constructor keeps the outer class a holder of static members and factories; it
     * is never instantiated.
     */
    private ContentAddressableStorageGrpc() {}

    /**
     * Only getServiceDescriptor reads this constant; the method descriptors below repeat the same
     * literal, so renaming the service means changing both places.
     */
    public static final String SERVICE_NAME = "google.devtools.remoteexecution.v1test.ContentAddressableStorage";

    // Static method descriptors that strictly reflect the proto.
    public static final io.grpc.MethodDescriptor<FindMissingBlobsRequest, FindMissingBlobsResponse> METHOD_FIND_MISSING_BLOBS = io.grpc.MethodDescriptor.create(
            io.grpc.MethodDescriptor.MethodType.UNARY,
            generateFullMethodName("google.devtools.remoteexecution.v1test.ContentAddressableStorage", "FindMissingBlobs"),
            io.grpc.protobuf.ProtoUtils.marshaller(FindMissingBlobsRequest.getDefaultInstance()),
            io.grpc.protobuf.ProtoUtils.marshaller(FindMissingBlobsResponse.getDefaultInstance()));
    /**
     * Default instances serve only to build marshallers that serialize and parse the message type.
     * generateFullMethodName joins service and method with a slash, as in
     * ".../ContentAddressableStorage/BatchUpdateBlobs".
     */
    public static final io.grpc.MethodDescriptor<BatchUpdateBlobsRequest, BatchUpdateBlobsResponse> METHOD_BATCH_UPDATE_BLOBS = io.grpc.MethodDescriptor.create(
            io.grpc.MethodDescriptor.MethodType.UNARY,
            generateFullMethodName("google.devtools.remoteexecution.v1test.ContentAddressableStorage", "BatchUpdateBlobs"),
            io.grpc.protobuf.ProtoUtils.marshaller(BatchUpdateBlobsRequest.getDefaultInstance()),
            io.grpc.protobuf.ProtoUtils.marshaller(BatchUpdateBlobsResponse.getDefaultInstance()));
    /**
     * GetTree is declared UNARY like the others, so every stub answers it with one whole
     * GetTreeResponse.
     */
    public static final io.grpc.MethodDescriptor<GetTreeRequest, GetTreeResponse> METHOD_GET_TREE = io.grpc.MethodDescriptor.create(
            io.grpc.MethodDescriptor.MethodType.UNARY,
            generateFullMethodName("google.devtools.remoteexecution.v1test.ContentAddressableStorage", "GetTree"),
            io.grpc.protobuf.ProtoUtils.marshaller(GetTreeRequest.getDefaultInstance()),
            io.grpc.protobuf.ProtoUtils.marshaller(GetTreeResponse.getDefaultInstance()));

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static ContentAddressableStorageStub newStub(io.grpc.Channel channel) {
        // The factory only wraps the channel with default CallOptions; no call starts until a stub
        // method runs.
        return new ContentAddressableStorageStub(channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static ContentAddressableStorageBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        return new ContentAddressableStorageBlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static ContentAddressableStorageFutureStub newFutureStub(
            io.grpc.Channel channel) {
        return new ContentAddressableStorageFutureStub(channel);
    }

    /**
     * Base class for server implementations; every method answers UNIMPLEMENTED unless overridden.
     */
    public static abstract class ContentAddressableStorageImplBase implements io.grpc.BindableService {

        /**
         * An override answers through responseObserver. The default replies with an UNIMPLEMENTED
         * status that names METHOD_FIND_MISSING_BLOBS, so a server that overrides nothing still
         * starts and rejects each call.
         */
        public void findMissingBlobs(FindMissingBlobsRequest request,
                                     io.grpc.stub.StreamObserver<FindMissingBlobsResponse> responseObserver) {
            asyncUnimplementedUnaryCall(METHOD_FIND_MISSING_BLOBS, responseObserver);
        }

        public void batchUpdateBlobs(BatchUpdateBlobsRequest request,
                                     io.grpc.stub.StreamObserver<BatchUpdateBlobsResponse> responseObserver) {
            asyncUnimplementedUnaryCall(METHOD_BATCH_UPDATE_BLOBS, responseObserver);
        }

        public void getTree(GetTreeRequest request,
                            io.grpc.stub.StreamObserver<GetTreeResponse> responseObserver) {
            asyncUnimplementedUnaryCall(METHOD_GET_TREE, responseObserver);
        }

        @Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // Each descriptor is paired with a MethodHandlers that carries its METHODID constant.
            // A wrong pairing would route requests to the wrong method and fail in the casts in
            // MethodHandlers.invoke. The method is final so subclasses cannot change this wiring.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            METHOD_FIND_MISSING_BLOBS,
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            FindMissingBlobsRequest,
                                            FindMissingBlobsResponse>(
                                            this, METHODID_FIND_MISSING_BLOBS)))
                    .addMethod(
                            METHOD_BATCH_UPDATE_BLOBS,
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            BatchUpdateBlobsRequest,
                                            BatchUpdateBlobsResponse>(
                                            this, METHODID_BATCH_UPDATE_BLOBS)))
                    .addMethod(
                            METHOD_GET_TREE,
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            GetTreeRequest,
                                            GetTreeResponse>(
                                            this, METHODID_GET_TREE)))
                    .build();
        }
    }

    /**
     * Asynchronous stub: each call returns at once, and the result or error is delivered later to
     * the caller's StreamObserver.
     */
    public static final class ContentAddressableStorageStub extends io.grpc.stub.AbstractStub<ContentAddressableStorageStub> {
        /**
         * The constructors are private, so instances come only from newStub or from build.
         */
        private ContentAddressableStorageStub(io.grpc.Channel channel) {
            super(channel);
        }

        private ContentAddressableStorageStub(io.grpc.Channel channel,
                                              io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls build when a with* method such as withDeadline derives a copy, so the
         * copy keeps this subclass type along with the new options.
         */
        @Override
        protected ContentAddressableStorageStub build(io.grpc.Channel channel,
                                                      io.grpc.CallOptions callOptions) {
            return new ContentAddressableStorageStub(channel, callOptions);
        }

        public void findMissingBlobs(FindMissingBlobsRequest request,
                                     io.grpc.stub.StreamObserver<FindMissingBlobsResponse> responseObserver) {
            // Each invocation opens a fresh ClientCall carrying the stub's current options. Calls
            // are independent, and asyncUnaryCall sends the single request and then half-closes.
            asyncUnaryCall(
                    getChannel().newCall(METHOD_FIND_MISSING_BLOBS, getCallOptions()), request, responseObserver);
        }

        public void batchUpdateBlobs(BatchUpdateBlobsRequest request,
                                     io.grpc.stub.StreamObserver<BatchUpdateBlobsResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(METHOD_BATCH_UPDATE_BLOBS, getCallOptions()), request, responseObserver);
        }

        public void getTree(GetTreeRequest request,
                            io.grpc.stub.StreamObserver<GetTreeResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(METHOD_GET_TREE, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Blocking stub: each method holds the calling thread until the single response arrives.
     */
    public static final class ContentAddressableStorageBlockingStub extends io.grpc.stub.AbstractStub<ContentAddressableStorageBlockingStub> {
        private ContentAddressableStorageBlockingStub(io.grpc.Channel channel) {
            super(channel);
        }

        private ContentAddressableStorageBlockingStub(io.grpc.Channel channel,
                                                      io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected ContentAddressableStorageBlockingStub build(io.grpc.Channel channel,
                                                              io.grpc.CallOptions callOptions) {
            return new ContentAddressableStorageBlockingStub(channel, callOptions);
        }

        public FindMissingBlobsResponse findMissingBlobs(FindMissingBlobsRequest request) {
            // blockingUnaryCall returns the response or throws StatusRuntimeException when the
            // call ends with a non-OK status.
            return blockingUnaryCall(
                    getChannel(), METHOD_FIND_MISSING_BLOBS, getCallOptions(), request);
        }

        public BatchUpdateBlobsResponse batchUpdateBlobs(BatchUpdateBlobsRequest request) {
            return blockingUnaryCall(
                    getChannel(), METHOD_BATCH_UPDATE_BLOBS, getCallOptions(), request);
        }

        public GetTreeResponse getTree(GetTreeRequest request) {
            return blockingUnaryCall(
                    getChannel(), METHOD_GET_TREE, getCallOptions(), request);
        }
    }

    /**
     * Future stub: each method returns a ListenableFuture at once, without blocking.
     */
    public static final class ContentAddressableStorageFutureStub extends io.grpc.stub.AbstractStub<ContentAddressableStorageFutureStub> {
        private ContentAddressableStorageFutureStub(io.grpc.Channel channel) {
            super(channel);
        }

        private ContentAddressableStorageFutureStub(io.grpc.Channel channel,
                                                    io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected ContentAddressableStorageFutureStub build(io.grpc.Channel channel,
                                                            io.grpc.CallOptions callOptions) {
            return new ContentAddressableStorageFutureStub(channel, callOptions);
        }

        public com.google.common.util.concurrent.ListenableFuture<FindMissingBlobsResponse> findMissingBlobs(
                FindMissingBlobsRequest request) {
            // The future completes with the response, or fails with the call's status exception.
            // Cancelling the future cancels the underlying call.
            return futureUnaryCall(
                    getChannel().newCall(METHOD_FIND_MISSING_BLOBS, getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<BatchUpdateBlobsResponse> batchUpdateBlobs(
                BatchUpdateBlobsRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(METHOD_BATCH_UPDATE_BLOBS, getCallOptions()), request);
        }

        public com.google.common.util.concurrent.ListenableFuture<GetTreeResponse> getTree(
                GetTreeRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(METHOD_GET_TREE, getCallOptions()), request);
        }
    }

    /**
     * These ids are only switch keys for MethodHandlers.invoke. Each one must be distinct and must
     * match the descriptor it is paired with in bindService.
     */
    private static final int METHODID_FIND_MISSING_BLOBS = 0;
    private static final int METHODID_BATCH_UPDATE_BLOBS = 1;
    private static final int METHODID_GET_TREE = 2;

    /**
     * The class implements all four server handler shapes so one type can serve any method kind.
     * bindService only wraps it with asyncUnaryCall, so only the unary invoke is reached.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The service instance that bindService passed in as this; every dispatched call goes to
         * its overridable methods.
         */
        private final ContentAddressableStorageImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(ContentAddressableStorageImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * The unchecked casts hold because bindService builds each handler with the id whose
         * descriptor has these exact request and response types.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_FIND_MISSING_BLOBS:
                    serviceImpl.findMissingBlobs((FindMissingBlobsRequest) request,
                            (io.grpc.stub.StreamObserver<com.google.devtools.remoteexecution.v1test.FindMissingBlobsResponse>) responseObserver);
                    break;
                case METHODID_BATCH_UPDATE_BLOBS:
                    serviceImpl.batchUpdateBlobs((BatchUpdateBlobsRequest) request,
                            (io.grpc.stub.StreamObserver<com.google.devtools.remoteexecution.v1test.BatchUpdateBlobsResponse>) responseObserver);
                    break;
                case METHODID_GET_TREE:
                    serviceImpl.getTree((GetTreeRequest) request,
                            (io.grpc.stub.StreamObserver<com.google.devtools.remoteexecution.v1test.GetTreeResponse>) responseObserver);
                    break;
                default:
                    // Reached only when an id has no case, which the three constants and
                    // bindService never produce.
                    throw new AssertionError();
            }
        }

        /**
         * The streaming entry point handles no ids because the service has no streaming methods,
         * so any call reaching it throws.
         */
        @Override
        @SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Supplies the protobuf file descriptor as the service descriptor's schema, which lets tools
     * such as server reflection describe the messages.
     */
    private static final class ContentAddressableStorageDescriptorSupplier implements io.grpc.protobuf.ProtoFileDescriptorSupplier {
        @Override
        public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
            return RemoteExecutionProto.getDescriptor();
        }
    }

    /**
     * volatile makes a thread that sees a non-null value also see the fully built descriptor,
     * which double-checked locking depends on.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    // Built lazily once, with double-checked locking on the volatile field.
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        // Reading the field once into a local keeps the common path to a single volatile read once
        // the descriptor exists.
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (ContentAddressableStorageGrpc.class) {
                // A second read under the lock is needed because another thread may have built the
                // descriptor while this one waited. Without it, two instances could be built and
                // published.
                result = serviceDescriptor;
                if (result == null) {
                    // The method list must match what bindService registers, since both describe
                    // the same three calls.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .setSchemaDescriptor(new ContentAddressableStorageDescriptorSupplier())
                            .addMethod(METHOD_FIND_MISSING_BLOBS)
                            .addMethod(METHOD_BATCH_UPDATE_BLOBS)
                            .addMethod(METHOD_GET_TREE)
                            .build();
                }
            }
        }
        // Every caller gets the same instance once it has been built.
        return result;
    }
}
