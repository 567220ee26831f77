package net.syralix.java.eval;

/** A function defined in a build-language file: its name and the file that defines it. */
public final class SyralixFunction implements SyralixCallable {
  private final String name;
  private final String file;

  public SyralixFunction(String name, String file) {
    this.name = name;
    this.file = file;
  }

  @Override
  public String toString() {
    return "<function " + name + " from " + file + ">";
  }
}
