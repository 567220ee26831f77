/*
 * Implements Netrc.Credential as an immutable holder of four non-null strings: machine, login,
 * password and account. The nested Builder collects each value through a setter that rejects null.
 * build() then checks that all four were set before calling the private constructor. equals and
 * hashCode depend only on the four values, so two credentials with the same strings are
 * interchangeable.
 */
package com.google.devtools.build.lib.authandtls;

final class AutoValue_Netrc_Credential extends Netrc.Credential {

  private final String machine;

  private final String login;

  private final String password;

  private final String account;

  /**
   * Called here only from Builder.build(), which has already checked every argument for null, so
   * none of these fields is ever null.
   */
  private AutoValue_Netrc_Credential(
      String machine,
      String login,
      String password,
      String account) {
    this.machine = machine;
    this.login = login;
    this.password = password;
    this.account = account;
  }

  @Override
  String machine() {
    return machine;
  }

  @Override
  String login() {
    return login;
  }

  @Override
  String password() {
    return password;
  }

  @Override
  String account() {
    return account;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Netrc.Credential and compares it through its accessors, so equality does not
    // depend on the concrete class.
    if (o instanceof Netrc.Credential) {
      Netrc.Credential that = (Netrc.Credential) o;
      return this.machine.equals(that.machine())
          && this.login.equals(that.login())
          && this.password.equals(that.password())
          && this.account.equals(that.account());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field's hash in a fixed order, multiplying by 1000003 before each XOR, so
    // credentials equal under equals always get equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= machine.hashCode();
    h$ *= 1000003;
    h$ ^= login.hashCode();
    h$ *= 1000003;
    h$ ^= password.hashCode();
    h$ *= 1000003;
    h$ ^= account.hashCode();
    return h$;
  }

  static final class Builder extends Netrc.Credential.Builder {
    private String machine;
    private String login;
    private String password;
    private String account;
    Builder() {
    }
    @Override
    public Netrc.Credential.Builder setMachine(String machine) {
      // Null is rejected at set time because build() uses a null field to mean the property was
      // never set.
      if (machine == null) {
        throw new NullPointerException("Null machine");
      }
      this.machine = machine;
      return this;
    }
    @Override
    public String machine() {
      // Reading a property before its setter has run throws instead of returning null.
      if (machine == null) {
        throw new IllegalStateException("Property \"machine\" has not been set");
      }
      return machine;
    }
    @Override
    public Netrc.Credential.Builder setLogin(String login) {
      if (login == null) {
        throw new NullPointerException("Null login");
      }
      this.login = login;
      return this;
    }
    @Override
    public String login() {
      if (login == null) {
        throw new IllegalStateException("Property \"login\" has not been set");
      }
      return login;
    }
    @Override
    public Netrc.Credential.Builder setPassword(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }
    @Override
    public String password() {
      if (password == null) {
        throw new IllegalStateException("Property \"password\" has not been set");
      }
      return password;
    }
    @Override
    public Netrc.Credential.Builder setAccount(String account) {
      if (account == null) {
        throw new NullPointerException("Null account");
      }
      this.account = account;
      return this;
    }
    @Override
    public String account() {
      if (account == null) {
        throw new IllegalStateException("Property \"account\" has not been set");
      }
      return account;
    }
    @Override
    public Netrc.Credential build() {
      // Gathers every missing name before throwing; with only machine and login set, the message
      // is "Missing required properties: password account".
      if (this.machine == null
          || this.login == null
          || this.password == null
          || this.account == null) {
        StringBuilder missing = new StringBuilder();
        if (this.machine == null) {
          missing.append(" machine");
        }
        if (this.login == null) {
          missing.append(" login");
        }
        if (this.password == null) {
          missing.append(" password");
        }
        if (this.account == null) {
          missing.append(" account");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Netrc_Credential(
          this.machine,
          this.login,
          this.password,
          this.account);
    }
  }

}
