package net.syralix.java.eval;

/** An error in the evaluation of build-language code. */
public class EvalException extends Exception {
  public EvalException(String message) {
    super(message);
  }
}
