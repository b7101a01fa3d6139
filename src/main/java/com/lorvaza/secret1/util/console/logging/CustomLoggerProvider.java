/*
 * Keeps a static registry of java.util.logging loggers by name and gives their console handlers
 * the custom formatter. On a first request, getLogger registers the logger along with the root
 * logger under "root" and this class's own logger under "main". Each registration reformats the
 * console handlers of every registered logger. The other helpers log only through registered
 * names, and the level and color methods serve CustomSimpleFormatter.
 */
package com.lorvaza.secret1.util.console.logging;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CustomLoggerProvider {

  public static final String CLASS_NAME = CustomLoggerProvider.class.getName();
  /**
   * Insertion-ordered and keyed by the names passed to getLogger plus "root" and "main". Every
   * helper below does nothing for a name not in it.
   */
  private static final Map<String, Logger> customLoggers = new LinkedHashMap<>();


  private CustomLoggerProvider() {
    super();
  } // CustomLoggerProvider


  /**
   * Only handlers attached directly to a registered logger are touched. Each gets a fresh default
   * formatter and level ALL, so filtering is left to the logger levels.
   */
  private static void configureLoggers() {
    if (!customLoggers.containsKey("root")) {
      customLoggers.put("root", Logger.getLogger(""));
    }
    // @formatter:off
    if (!customLoggers.containsKey("main")) {
      customLoggers.put("main", Logger.getLogger(CLASS_NAME));
    }
    // @formatter:on
    customLoggers.forEach((key, l) -> Arrays.asList(l.getHandlers()).forEach(h -> {
      if (h instanceof ConsoleHandler) {
        h.setFormatter(new CustomSimpleFormatter());
        h.setLevel(Level.ALL);
      }
    }));


  } // configureLoggers()


  // @formatter:off
  public static final Logger getLogger(String entityName) {

    // A name already registered returns its cached logger. "root", "main", "" and CLASS_NAME never
    // count as cached, so each request for one of them repeats the lookup, reconfiguration and
    // announcement.
    if (!(customLoggers.containsKey(entityName) && !entityName.equals("root") && !entityName.equals("main")
        && !entityName.equals("") && !entityName.equals(CLASS_NAME))) {

      if (customLoggers.isEmpty()) {
        configureLoggers();
      } // if (customLoggers.isEmpty())

      Logger logger = Logger.getLogger(entityName);
      customLoggers.put(entityName, logger);
      // Runs again after the put so the new logger's own console handlers get the formatter too.
      configureLoggers();

      String msg = String.format("Custom logger created for: '%s'!", entityName);
      // "main" is present here because configureLoggers has just added it.
      customLoggers.get("main").info(msg);

    } // if (customLoggers.containsKey(entityName))

    return customLoggers.get(entityName);

  } // getLogger()
  // @formatter:on


  public static void writeSeparatorLine(String loggerName, char character) {

    if (customLoggers.containsKey(loggerName)) {
      // Fixed width of 20, e.g. '-' logs twenty dashes at INFO.
      String msg = (Character.toString(character)).repeat(20);
      customLoggers.get(loggerName).log(Level.INFO, msg);
    } // if (customLoggers.containsKey(loggerName))

  } // writeSeparatorLine()


  public static void writeSeparatorLine(String loggerName, char character, int count) {

    if (customLoggers.containsKey(loggerName)) {
      // A count of 0 logs an empty message; a negative count makes String.repeat throw
      // IllegalArgumentException.
      String msg = (Character.toString(character)).repeat(count);
      customLoggers.get(loggerName).log(Level.INFO, msg);
    } // if (customLoggers.containsKey(loggerName))

  } // writeSeparatorLine()


  public static void userInteractionMessage(String loggerName, String msg) {

    if (customLoggers.containsKey(loggerName)) {

      // CustomSimpleFormatter recognises the bare "*> " prompt and omits the line end, so typed
      // input follows on the same line. Other text is passed as a parameter that formatMessage
      // puts in place of "{}", e.g. "hi" logs "*hi*".
      if (msg == null || msg.isBlank()) {
        customLoggers.get(loggerName).log(Level.INFO, "*> ");
      } else {
        customLoggers.get(loggerName).log(Level.INFO, "*{}*", msg);
      } // if (msg == null || msg.isBlank())

    } // if (customLoggers.containsKey(loggerName))

  } // userInteractionMessage()


  public static Level convertLevel(System.Logger.Level systemLevel) {

    // TRACE maps to FINER, DEBUG to FINE and ERROR to SEVERE.
    switch (systemLevel) {
      case ALL:
        return Level.ALL;
      case TRACE:
        return Level.FINER;
      case DEBUG:
        return Level.FINE;
      case INFO:
        return Level.INFO;
      case WARNING:
        return Level.WARNING;
      case ERROR:
        return Level.SEVERE;
      case OFF:
        return Level.OFF;
      default:
        return Level.ALL;
    } // switch ()

  } // convertLevel()


  public static System.Logger.Level convertLevel(Level utilLevel) {
    // Matching by name sends CONFIG, FINEST and any other unlisted level to ALL, which gets no
    // color.
    return switch (utilLevel.getName()) {
      case "ALL" -> System.Logger.Level.ALL;
      case "FINER" -> System.Logger.Level.TRACE;
      case "FINE" -> System.Logger.Level.DEBUG;
      case "INFO" -> System.Logger.Level.INFO;
      case "WARNING" -> System.Logger.Level.WARNING;
      case "SEVERE" -> System.Logger.Level.ERROR;
      case "OFF" -> System.Logger.Level.OFF;
      default -> System.Logger.Level.ALL;
    }; // switch ()
  } // convertLevel()


  // Returns {start, reset} escape sequences, or an empty array for levels without color
  public static String[] getColorCode(System.Logger.Level systemLevel) {

    // WARNING gets a yellow background with red text and ERROR a red background; SGR 0 resets
    // both.
    return switch (systemLevel) {
      case WARNING -> new String[]{"\33[43m" + "\33[31m", "\33[0m"};
      case ERROR -> new String[]{"\33[41m", "\33[0m"};
      default -> new String[0];
    }; // switch

  } // getColorCode()


} // CustomLoggerProvider
