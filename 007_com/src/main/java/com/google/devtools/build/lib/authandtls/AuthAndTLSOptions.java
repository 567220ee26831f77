/*
 * Declares the authentication, TLS, gRPC keepalive and credential-helper flags as abstract
 * getters, each bound by its @Option annotation to a flag name and to a default written as a
 * string. Options whose default is "null" stay null when the flag is not given, so their readers
 * must check for null, while the boolean and int options fall back to false and 0. The abstract
 * setters let code replace a parsed value afterwards; only four options have one.
 */
package com.google.devtools.build.lib.authandtls;

import com.google.devtools.common.options.Option;
import com.google.devtools.common.options.OptionDocumentationCategory;
import com.google.devtools.common.options.OptionEffectTag;
import com.google.devtools.common.options.OptionsBase;
import com.google.devtools.common.options.OptionsClass;
import java.time.Duration;
import java.util.List;

/** Options of auth and tls. */
@OptionsClass
public abstract class AuthAndTLSOptions extends OptionsBase {
  /**
   * False unless the flag is given; the setter below lets code switch it after parsing.
   */
  @Option(
      name = "use_google_default_credentials",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Use google default credentials.")
  public abstract boolean getUseGoogleDefaultCredentials();

  public abstract void setUseGoogleDefaultCredentials(boolean value);

  /**
   * With allowMultiple, each occurrence of the flag adds one scope to the list, in the order
   * given.
   */
  @Option(
      name = "google_auth_scopes",
      defaultValue = "null",
      allowMultiple = true,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Google auth scopes.")
  public abstract List<String> getGoogleAuthScopes();

  public abstract void setGoogleAuthScopes(List<String> value);

  /**
   * Null when not given; the matching setter can fill it in or clear it later.
   */
  @Option(
      name = "google_credentials",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Google credentials.")
  public abstract String getGoogleCredentials();

  public abstract void setGoogleCredentials(String value);

  /**
   * Unset TLS options read as null, so a caller can tell a missing certificate from one that was
   * set.
   */
  @Option(
      name = "tls_certificate",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Tls certificate.")
  public abstract String getTlsCertificate();

  @Option(
      name = "tls_client_certificate",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Tls client certificate.")
  public abstract String getTlsClientCertificate();

  /**
   * Null when not given, independently of the client certificate option.
   */
  @Option(
      name = "tls_client_key",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Tls client key.")
  public abstract String getTlsClientKey();

  @Option(
      name = "tls_authority_override",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Tls authority override.")
  public abstract String getTlsAuthorityOverride();

  /**
   * The Duration options default to null rather than to a zero length, so an unset time can be
   * told apart from an explicit zero.
   */
  @Option(
      name = "grpc_keepalive_time",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Grpc keepalive time.")
  public abstract Duration getGrpcKeepaliveTime();

  @Option(
      name = "grpc_keepalive_timeout",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Grpc keepalive timeout.")
  public abstract Duration getGrpcKeepaliveTimeout();

  /**
   * Off by default; the three TCP keepalive values that follow are separate options and keep their
   * own defaults whatever this flag says.
   */
  @Option(
      name = "grpc_tcp_keepalive",
      defaultValue = "false",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Grpc tcp keepalive.")
  public abstract boolean getGrpcTcpKeepalive();

  @Option(
      name = "grpc_tcp_keepalive_time",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Grpc tcp keepalive time.")
  public abstract Duration getGrpcTcpKeepaliveTime();

  @Option(
      name = "grpc_tcp_keepalive_interval",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Grpc tcp keepalive interval.")
  public abstract Duration getGrpcTcpKeepaliveInterval();

  /**
   * An int cannot be null, so an unset count reads as 0 and cannot be told apart from an explicit
   * 0.
   */
  @Option(
      name = "grpc_tcp_keepalive_count",
      defaultValue = "0",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Grpc tcp keepalive count.")
  public abstract int getGrpcTcpKeepaliveCount();

  /**
   * Each occurrence adds one CredentialHelperOption, kept in flag order; the element type is the
   * scope-and-path record.
   */
  @Option(
      name = "credential_helper",
      defaultValue = "null",
      allowMultiple = true,
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Credential helpers.")
  public abstract List<CredentialHelperOption> getCredentialHelpers();

  @Option(
      name = "credential_helper_timeout",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Credential helper timeout.")
  public abstract Duration getCredentialHelperTimeout();

  /**
   * Only this timeout among the Duration options has a setter, declared just below.
   */
  @Option(
      name = "credential_helper_cache_timeout",
      defaultValue = "null",
      documentationCategory = OptionDocumentationCategory.UNCATEGORIZED,
      effectTags = {OptionEffectTag.UNKNOWN},
      help = "Credential helper cache timeout.")
  public abstract Duration getCredentialHelperCacheTimeout();

  public abstract void setCredentialHelperCacheTimeout(Duration value);
}
