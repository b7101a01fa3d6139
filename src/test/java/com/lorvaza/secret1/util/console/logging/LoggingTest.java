/*
 * Checks CustomSimpleFormatter's placeholder filling and line formatting, and that
 * CustomLoggerProvider publishes only for names it has already handed out. The record helper
 * builds a bare LogRecord with optional parameters. The provider test puts a collecting handler on
 * the root logger and removes it in finally so it does not stay attached for later tests.
 */
package com.lorvaza.secret1.util.console.logging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class LoggingTest {

  private final CustomSimpleFormatter formatter = new CustomSimpleFormatter();

  private static LogRecord record(Level level, String message, Object... parameters) {
    LogRecord logRecord = new LogRecord(level, message);
    // With no parameters the record gets null instead of an empty array, so "plain {1}" covers the
    // path with no parameter array at all.
    logRecord.setParameters(parameters.length == 0 ? null : parameters);
    return logRecord;
  }

  @Test
  void formatMessageFillsPlaceholders() {
    // Numbered placeholders are 1-based, {} takes the next parameter, braces inside a substituted
    // value stay as they are, and without parameters placeholders are left untouched.
    assertEquals("a x b y", formatter.formatMessage(record(Level.INFO, "a {1} b {2}", "x", "y")));
    assertEquals("count: 3", formatter.formatMessage(record(Level.INFO, "count: {}", "3")));
    assertEquals("*set {a}*", formatter.formatMessage(record(Level.INFO, "*{}*", "set {a}")));
    assertEquals("plain {1}", formatter.formatMessage(record(Level.INFO, "plain {1}")));
  }

  @Test
  void formatKeepsThePromptOnItsLineAndColoursWarnings() {
    // A message ending in "*> " is written without a line separator, so the user's answer stays on
    // the prompt line, while "done" ends with the platform separator.
    assertTrue(formatter.format(record(Level.INFO, "*> ")).endsWith(" : *> "));
    String info = formatter.format(record(Level.INFO, "done"));
    assertTrue(info.endsWith(" : done" + System.lineSeparator()), info);
    String warning = formatter.format(record(Level.WARNING, "careful"));
    // Warnings get a yellow background with red text and severe messages a red background, each
    // ending in the reset code; info carries neither.
    assertTrue(warning.contains("\33[43m\33[31mcareful\33[0m"), warning);
    String severe = formatter.format(record(Level.SEVERE, "broken"));
    assertTrue(severe.contains("\33[41mbroken\33[0m"), severe);
    assertFalse(info.contains("\33[41m"), info);
  }

  @Test
  void providerWritesNothingForANameNeverRegistered() {
    List<LogRecord> published = new ArrayList<>();
    Handler handler = new Handler() {
      @Override
      public void publish(LogRecord logRecord) {
        published.add(logRecord);
      }

      @Override
      public void flush() {
      }

      @Override
      public void close() {
      }
    };
    // A root-logger handler sees the provider's records whenever its loggers pass records on to
    // parent handlers.
    Logger root = Logger.getLogger("");
    root.addHandler(handler);
    try {
      // Neither call publishes anything for a name the provider has never created.
      CustomLoggerProvider.writeSeparatorLine("never.registered", '-', 10);
      CustomLoggerProvider.userInteractionMessage("never.registered", "hello");
      assertTrue(published.isEmpty());
      // getLogger registers the name, after which userInteractionMessage publishes the text
      // wrapped in asterisks.
      CustomLoggerProvider.getLogger("logging.test");
      CustomLoggerProvider.userInteractionMessage("logging.test", "hello");
      // Only the last record is checked, since creating the logger may publish others first.
      assertEquals("*hello*", formatter.formatMessage(published.get(published.size() - 1)));
    } finally {
      root.removeHandler(handler);
    }
  }
}
