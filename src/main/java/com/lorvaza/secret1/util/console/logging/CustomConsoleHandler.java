/*
 * A console handler whose formatter is a CustomSimpleFormatter. It uses either the " : "
 * separator, square brackets and single spaces, or the separator, interval characters and padding
 * the caller supplies.
 */
package com.lorvaza.secret1.util.console.logging;

import java.util.logging.ConsoleHandler;

public class CustomConsoleHandler extends ConsoleHandler {


  public CustomConsoleHandler() {
    super.setFormatter(new CustomSimpleFormatter(" : ", new char[]{'[', ']'}, " ", " "));
  } // CustomConsoleHandler


  public CustomConsoleHandler(String separator, char[] interval, String intervalPadding, String intervalSeparator) {
    super.setFormatter(new CustomSimpleFormatter(separator, interval, intervalPadding, intervalSeparator));
  }


} // CustomConsoleHandler
