package com.google.devtools.build.lib.authandtls;

/** The credentials of a {@code .netrc} file. */
public final class Netrc {
  private Netrc() {}

  /** The credential of one machine: its login, password and account. */
  public abstract static class Credential {
    abstract String machine();

    abstract String login();

    abstract String password();

    abstract String account();

    public static Builder builder() {
      return new AutoValue_Netrc_Credential.Builder();
    }

    /** Builds a {@link Credential}; every property is required. */
    public abstract static class Builder {
      public abstract Builder setMachine(String machine);

      public abstract String machine();

      public abstract Builder setLogin(String login);

      public abstract String login();

      public abstract Builder setPassword(String password);

      public abstract String password();

      public abstract Builder setAccount(String account);

      public abstract String account();

      public abstract Credential build();
    }
  }
}
