package com.google.devtools.build.lib.skyframe;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.devtools.build.lib.server.FailureDetails.FailureDetail;
import com.google.devtools.build.lib.server.FailureDetails.SyralixLoading;
import com.google.devtools.build.skyframe.SkyFunctionException.Transience;
import java.io.IOException;
import org.junit.jupiter.api.Test;

/** A failed .bzl load carries its message, loading code, cause and transience. */
class BzlLoadFailedExceptionTest {
  @Test
  void failureDetailCarriesTheMessageAndCodeAndSurvivesTheWire() throws Exception {
    var code = SyralixLoading.Code.SYRALIX_LOADING_UNKNOWN;
    var persistent = new BzlLoadFailedException("cannot load //a:b.bzl", code);
    assertSame(Transience.PERSISTENT, persistent.getTransience());
    FailureDetail detail = persistent.getDetailedExitCode().failureDetail();
    assertEquals("cannot load //a:b.bzl", detail.getMessage());
    assertEquals(FailureDetail.CategoryCase.SYRALIX_LOADING, detail.getCategoryCase());
    assertEquals(detail, FailureDetail.parseFrom(detail.toByteArray()));

    var cause = new IOException("disk");
    var transientFailure = new BzlLoadFailedException("io", code, cause, Transience.TRANSIENT);
    assertSame(cause, transientFailure.getCause());
    assertSame(Transience.TRANSIENT, transientFailure.getTransience());
    assertEquals("io", transientFailure.getDetailedExitCode().failureDetail().getMessage());
  }
}
