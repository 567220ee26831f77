package com.google.devtools.testing.v1

import com.google.devtools.testing.v1.DeviceSession.SessionState
import com.google.devtools.testing.v1.DirectAccessServiceGrpcKt.DirectAccessServiceCoroutineStub
import com.google.protobuf.util.Durations
import io.grpc.inprocess.InProcessChannelBuilder
import io.grpc.inprocess.InProcessServerBuilder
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
}
