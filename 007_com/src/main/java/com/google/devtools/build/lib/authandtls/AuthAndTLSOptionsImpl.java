/*
 * Holds each authentication, TLS, gRPC keepalive and credential-helper setting in its own private
 * field behind a getter and setter. Every setter assigns only when the new value differs from the
 * current one, by == for primitives and by reference for objects, and then calls onOptionChanged.
 * Equality, hashing and the string form do not read the fields directly. Instead they walk the
 * option definitions of AuthAndTLSOptions and read each value through OptionDefinition.getValue.
 */
package com.google.devtools.build.lib.authandtls;

import com.google.devtools.common.options.OptionDefinition;
import com.google.devtools.common.options.Options;

import java.time.Duration;
import java.util.List;
import java.util.Objects;

/** Implementation of {@link AuthAndTLSOptions} */
public final class AuthAndTLSOptionsImpl extends AuthAndTLSOptions {

  /**
   * Returns the base class rather than this subclass, so the definitions walked by equals and
   * hashCode are the ones looked up on AuthAndTLSOptions.
   */
  @Override
  public final Class<? extends AuthAndTLSOptions> getOptionsClass() {
    return AuthAndTLSOptions.class;
  }

  @Override
  public final String toString() {
    // Puts the base class name, not the implementation name, in front of the map that
    // Options.toMap builds from this instance.
    return AuthAndTLSOptions.class.getName() + Options.toMap(this);
  }

  @Override
  public final boolean equals(Object that) {
    // The identity check skips reading every option value when an object is compared with itself.
    if (this == that) {
      return true;
    }
    // Only another AuthAndTLSOptionsImpl can be equal, so any other type, and null, falls through
    // to false.
    if (that instanceof AuthAndTLSOptionsImpl other) {
      for (OptionDefinition def :
          OptionDefinition.getOptionDefinitions(getOptionsClass())) {
        // Objects.equals treats two nulls as equal, so an option unset on both sides keeps the
        // objects equal. The first option that differs returns false at once.
        if (!Objects.equals(def.getValue(this), def.getValue(other))) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Seeding with the class hash and folding in each option value in definition order keeps
    // hashCode consistent with equals, which compares the same values. For two options hashing to
    // a and b, the result is 31 * (31 * seed + a) + b.
    var result = AuthAndTLSOptionsImpl.class.hashCode();
    for (OptionDefinition def : OptionDefinition.getOptionDefinitions(getOptionsClass())) {
      // Objects.hashCode yields 0 for a null value, so an unset option still takes part in the
      // multiply step.
      result = 31 * result + Objects.hashCode(def.getValue(this));
    }
    return result;
  }

  private boolean useGoogleDefaultCredentials;

  @Override
  public boolean getUseGoogleDefaultCredentials() {
    return useGoogleDefaultCredentials;
  }

  @Override
  public void setUseGoogleDefaultCredentials(boolean useGoogleDefaultCredentials) {
    // Setting the current value again returns without calling onOptionChanged.
    if (this.useGoogleDefaultCredentials != useGoogleDefaultCredentials) {
      this.useGoogleDefaultCredentials = useGoogleDefaultCredentials;
      onOptionChanged();
    }
  }

  private List<String> googleAuthScopes;

  @Override
  public List<String> getGoogleAuthScopes() {
    return googleAuthScopes;
  }

  @Override
  public void setGoogleAuthScopes(List<String> googleAuthScopes) {
    // The comparison is by reference. A different list with the same elements still assigns and
    // calls onOptionChanged. Passing the same list instance does nothing, even if its contents
    // have changed.
    if (this.googleAuthScopes != googleAuthScopes) {
      this.googleAuthScopes = googleAuthScopes;
      onOptionChanged();
    }
  }

  private String googleCredentials;

  @Override
  public String getGoogleCredentials() {
    return googleCredentials;
  }

  @Override
  public void setGoogleCredentials(String googleCredentials) {
    // Strings follow the same reference rule here and in the other String setters, so an equal but
    // distinct string counts as a change.
    if (this.googleCredentials != googleCredentials) {
      this.googleCredentials = googleCredentials;
      onOptionChanged();
    }
  }

  private String tlsCertificate;

  @Override
  public String getTlsCertificate() {
    return tlsCertificate;
  }

  public void setTlsCertificate(String tlsCertificate) {
    if (this.tlsCertificate != tlsCertificate) {
      this.tlsCertificate = tlsCertificate;
      onOptionChanged();
    }
  }

  private String tlsClientCertificate;

  @Override
  public String getTlsClientCertificate() {
    return tlsClientCertificate;
  }

  public void setTlsClientCertificate(String tlsClientCertificate) {
    if (this.tlsClientCertificate != tlsClientCertificate) {
      this.tlsClientCertificate = tlsClientCertificate;
      onOptionChanged();
    }
  }

  private String tlsClientKey;

  @Override
  public String getTlsClientKey() {
    return tlsClientKey;
  }

  public void setTlsClientKey(String tlsClientKey) {
    if (this.tlsClientKey != tlsClientKey) {
      this.tlsClientKey = tlsClientKey;
      onOptionChanged();
    }
  }

  private String tlsAuthorityOverride;

  @Override
  public String getTlsAuthorityOverride() {
    return tlsAuthorityOverride;
  }

  public void setTlsAuthorityOverride(String tlsAuthorityOverride) {
    if (this.tlsAuthorityOverride != tlsAuthorityOverride) {
      this.tlsAuthorityOverride = tlsAuthorityOverride;
      onOptionChanged();
    }
  }

  private Duration grpcKeepaliveTime;

  @Override
  public Duration getGrpcKeepaliveTime() {
    return grpcKeepaliveTime;
  }

  public void setGrpcKeepaliveTime(Duration grpcKeepaliveTime) {
    // Duration setters also compare by reference, so a new Duration of the same length still
    // triggers onOptionChanged.
    if (this.grpcKeepaliveTime != grpcKeepaliveTime) {
      this.grpcKeepaliveTime = grpcKeepaliveTime;
      onOptionChanged();
    }
  }

  private Duration grpcKeepaliveTimeout;

  @Override
  public Duration getGrpcKeepaliveTimeout() {
    return grpcKeepaliveTimeout;
  }

  public void setGrpcKeepaliveTimeout(Duration grpcKeepaliveTimeout) {
    if (this.grpcKeepaliveTimeout != grpcKeepaliveTimeout) {
      this.grpcKeepaliveTimeout = grpcKeepaliveTimeout;
      onOptionChanged();
    }
  }

  private boolean grpcTcpKeepalive;

  @Override
  public boolean getGrpcTcpKeepalive() {
    return grpcTcpKeepalive;
  }

  public void setGrpcTcpKeepalive(boolean grpcTcpKeepalive) {
    if (this.grpcTcpKeepalive != grpcTcpKeepalive) {
      this.grpcTcpKeepalive = grpcTcpKeepalive;
      onOptionChanged();
    }
  }

  private Duration grpcTcpKeepaliveTime;

  @Override
  public Duration getGrpcTcpKeepaliveTime() {
    return grpcTcpKeepaliveTime;
  }

  public void setGrpcTcpKeepaliveTime(Duration grpcTcpKeepaliveTime) {
    if (this.grpcTcpKeepaliveTime != grpcTcpKeepaliveTime) {
      this.grpcTcpKeepaliveTime = grpcTcpKeepaliveTime;
      onOptionChanged();
    }
  }

  private Duration grpcTcpKeepaliveInterval;

  @Override
  public Duration getGrpcTcpKeepaliveInterval() {
    return grpcTcpKeepaliveInterval;
  }

  public void setGrpcTcpKeepaliveInterval(Duration grpcTcpKeepaliveInterval) {
    if (this.grpcTcpKeepaliveInterval != grpcTcpKeepaliveInterval) {
      this.grpcTcpKeepaliveInterval = grpcTcpKeepaliveInterval;
      onOptionChanged();
    }
  }

  private int grpcTcpKeepaliveCount;

  @Override
  public int getGrpcTcpKeepaliveCount() {
    return grpcTcpKeepaliveCount;
  }

  public void setGrpcTcpKeepaliveCount(int grpcTcpKeepaliveCount) {
    // For the int count the check compares values, so setting the same number twice notifies only
    // once.
    if (this.grpcTcpKeepaliveCount != grpcTcpKeepaliveCount) {
      this.grpcTcpKeepaliveCount = grpcTcpKeepaliveCount;
      onOptionChanged();
    }
  }

  private List<CredentialHelperOption> credentialHelpers;

  @Override
  public List<CredentialHelperOption> getCredentialHelpers() {
    return credentialHelpers;
  }

  public void setCredentialHelpers(List<CredentialHelperOption> credentialHelpers) {
    if (this.credentialHelpers != credentialHelpers) {
      this.credentialHelpers = credentialHelpers;
      onOptionChanged();
    }
  }

  private Duration credentialHelperTimeout;

  @Override
  public Duration getCredentialHelperTimeout() {
    return credentialHelperTimeout;
  }

  public void setCredentialHelperTimeout(Duration credentialHelperTimeout) {
    if (this.credentialHelperTimeout != credentialHelperTimeout) {
      this.credentialHelperTimeout = credentialHelperTimeout;
      onOptionChanged();
    }
  }

  private Duration credentialHelperCacheTimeout;

  @Override
  public Duration getCredentialHelperCacheTimeout() {
    return credentialHelperCacheTimeout;
  }

  @Override
  public void setCredentialHelperCacheTimeout(Duration credentialHelperCacheTimeout) {
    // As in every setter here, the field is assigned before onOptionChanged is called, so the
    // field already holds the new value when that call runs.
    if (this.credentialHelperCacheTimeout != credentialHelperCacheTimeout) {
      this.credentialHelperCacheTimeout = credentialHelperCacheTimeout;
      onOptionChanged();
    }
  }
}
