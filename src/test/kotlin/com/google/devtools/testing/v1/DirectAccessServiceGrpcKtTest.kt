package com.google.devtools.testing.v1

import com.google.devtools.testing.v1.DeviceSession.SessionState
import com.google.devtools.testing.v1.DirectAccessServiceGrpcKt.DirectAccessServiceCoroutineStub
import com.google.protobuf.ByteString
import com.google.protobuf.util.Durations
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.inprocess.InProcessChannelBuilder
import io.grpc.inprocess.InProcessServerBuilder
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class DirectAccessServiceGrpcKtTest {
  private val name = InProcessServerBuilder.generateName()
  private val server = InProcessServerBuilder.forName(name).directExecutor()
    .addService(InMemoryDirectAccessService()).build().start()
  private val channel = InProcessChannelBuilder.forName(name).directExecutor().build()
  private val stub = DirectAccessServiceCoroutineStub(channel)

  @AfterEach
  fun close() {
    channel.shutdownNow()
    server.shutdownNow()
  }

  private suspend fun create(displayName: String) = stub.createDeviceSession(
    CreateDeviceSessionRequest.newBuilder()
      .setDeviceSession(DeviceSession.newBuilder().setDisplayName(displayName)).build())

  private fun open(session: String) = AdbMessage.newBuilder().setOpen(session).build()

  private fun data(text: String) =
    AdbMessage.newBuilder().setData(ByteString.copyFromUtf8(text)).build()

  private fun codeOf(call: suspend () -> Any): Status.Code? = runBlocking {
    try {
      call()
      null
    } catch (e: StatusException) {
      e.status.code
    }
  }

  @Test
  @Suppress("DEPRECATION")
  fun sessionsAreCreatedListedGotCancelledExtendedAndUpdated(): Unit = runBlocking {
    val phone = create("phone")
    val tablet = create("tablet")
    assertEquals(tablet, stub.getDeviceSession(
      GetDeviceSessionRequest.newBuilder().setName(tablet.name).build()))
    stub.cancelDeviceSession(CancelDeviceSessionRequest.newBuilder().setName(phone.name).build())
    val extend = ExtendDeviceSessionRequest.newBuilder()
      .setName(tablet.name).setTtl(Durations.fromMinutes(30)).build()
    stub.extendDeviceSession(extend)
    assertEquals(Durations.fromHours(1), stub.extendDeviceSession(extend).ttl)
    val updated = stub.updateDeviceSession(UpdateDeviceSessionRequest.newBuilder()
      .setDeviceSession(tablet.toBuilder().setDisplayName("tablet 2")).build())
    assertEquals("tablet 2", updated.displayName)
    assertEquals(Durations.fromHours(1), updated.ttl)
    assertEquals(
      listOf(phone.toBuilder().setState(SessionState.CANCELLED).build(), updated),
      stub.listDeviceSessions(ListDeviceSessionsRequest.getDefaultInstance()).deviceSessionsList)
  }

  @Test
  fun adbConnectAnswersEachMessageInOrder(): Unit = runBlocking {
    val session = create("phone")
    val answers = stub.adbConnect(flowOf(open(session.name), data("host:version"), data("shell:ls")))
    assertEquals(
      listOf(DeviceMessage.newBuilder().setStatus("OKAY").build(),
        DeviceMessage.newBuilder().setData(data("host:version").data).build(),
        DeviceMessage.newBuilder().setData(data("shell:ls").data).build()),
      answers.toList())
  }

  @Test
  fun failuresReachTheClientAsTheirStatus() {
    val bare = InProcessServerBuilder.generateName()
    val server = InProcessServerBuilder.forName(bare).directExecutor()
      .addService(object : DirectAccessServiceGrpcKt.DirectAccessServiceCoroutineImplBase() {})
      .build().start()
    val channel = InProcessChannelBuilder.forName(bare).directExecutor().build()
    assertEquals(Status.Code.UNIMPLEMENTED, codeOf {
      DirectAccessServiceCoroutineStub(channel)
        .getDeviceSession(GetDeviceSessionRequest.getDefaultInstance())
    })
    channel.shutdownNow()
    server.shutdownNow()
    assertEquals(Status.Code.NOT_FOUND,
      codeOf { stub.getDeviceSession(GetDeviceSessionRequest.newBuilder().setName("x").build()) })
    val session = runBlocking {
      create("phone").also {
        stub.cancelDeviceSession(CancelDeviceSessionRequest.newBuilder().setName(it.name).build())
      }
    }
    assertEquals(Status.Code.FAILED_PRECONDITION,
      codeOf { stub.adbConnect(flowOf(open(session.name), data("shell:ls"))).toList() })
  }
}
