/*
 * Formats each log record as one console line of bracketed fields: date, level, thread, logger
 * name and sequence number, then the message. format first builds a String.format pattern from
 * field specifiers wrapped by formatInterval, then fills it in one call. WARNING and SEVERE
 * records get color codes from CustomLoggerProvider around the level and the message.
 * formatMessage puts the record's parameters into its message.
 */
package com.lorvaza.secret1.util.console.logging;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.SimpleFormatter;

public class CustomSimpleFormatter extends SimpleFormatter {

  private String separator = " : ";
  /**
   * formatInterval reads indexes 0 and 1, so the array needs at least two characters.
   */
  private char[] interval = new char[]{'[', ']'}; // Format: {'<', '>'}
  private String intervalPadding = " ";
  private String intervalSeparator = " ";


  public CustomSimpleFormatter() {
    super();
  } // CustomSimpleFormatter


  public CustomSimpleFormatter(String separator, char[] interval, String intervalPadding, String intervalSeparator) {
    super();
    this.separator = separator;
    this.interval = interval;
    this.intervalPadding = intervalPadding;
    this.intervalSeparator = intervalSeparator;
  } // CustomSimpleFormatter


  @Override
  public synchronized String format(LogRecord logRecord) throws NullPointerException {

    // dateTime
    long millis = logRecord.getMillis();
    // logLevel
    Level level = logRecord.getLevel();
    // thread
    long threadID = logRecord.getLongThreadID();
    // name
    String name = logRecord.getLoggerName();
    // nr
    long sequenceNR = logRecord.getSequenceNumber();
    // message
    String message = formatMessage(logRecord);

    // formatting
    // - \33 = esc / ^[
    // - \33[1m %7s \33[0m Bold Text

    StringBuilder sb = new StringBuilder();
    // The interval characters, padding and separators enter the pattern literally, so
    // String.format reads any '%' in them as a specifier.
    sb.append(formatInterval("%tc", true));
    // SEVERE converts to ERROR and WARNING stays WARNING, the only levels with codes. Every other
    // level gets an empty array and the plain bold field.
    String[] colorCode = CustomLoggerProvider.getColorCode(CustomLoggerProvider.convertLevel(level));
    if (colorCode.length == 0) {
      sb.append(formatInterval("\33[1m %7s \33[0m", true));
    } else {
      sb.append(formatInterval(colorCode[0] + "\33[1m" + " %7s " + colorCode[1], true));
    } // if (colorCode.length == 0)
    sb.append(formatInterval("\33[3mThread: %8s-%02d\33[0m", true)); // \33[3m := Italic
    sb.append(formatInterval("\33[1m%50s\33[0m", true));
    sb.append(formatInterval("%02d", false));
    sb.append(separator);
    // user prompts stay on the same line
    String newLine = "%n";
    // Exact match for the prompt from userInteractionMessage; other messages end with the platform
    // line separator.
    if (message.equals("*> ")) {
      newLine = "";
    } // if (message.equals("*> "))
    if (colorCode.length == 0) {
      sb.append("%s" + newLine);
    } else {
      sb.append(colorCode[0] + " %s " + "\33[41m "
          + colorCode[1] + newLine);
    } // if (colorCode.length == 0)

    // Arguments follow the specifiers in order, and %n takes none. The thread name comes from the
    // thread running format, while the ID comes from the record.
    return String.format(sb.toString(),
        new Date(millis),
        (colorCode.length == 0) ? level : (colorCode[0] + level + colorCode[1]),
        Thread.currentThread().getName(),
        threadID,
        name,
        sequenceNR,
        (colorCode.length == 0) ? message : (colorCode[0] + message + colorCode[1]));

  } // format()


  @Override
  public String formatMessage(LogRecord theLog) {
    try {
      List<String> logParams = new LinkedList<>();
      // A null parameter array makes Arrays.asList throw, and the catch then returns the raw
      // message; null elements become "null".
      Arrays.asList(theLog.getParameters()).forEach(o -> logParams.add(String.valueOf(o)));
      String message = theLog.getMessage(); // Is a "Format String"
      String result = null;

      // Numbered placeholders come first: "a {1} b {2}" with [x, y] gives "a x b y", replaced from
      // the original message. Without "{1}", every "{}" takes the first parameter, so "{} and {}"
      // with [a, b] gives "a and a".
      if (!logParams.isEmpty()) {
        result = message.replace("{1}", logParams.get(0));
        if (result.equals(message)) {
          result = message.replace("{}", logParams.get(0));
        } else if (result.contains("{")) {

          result = message;
          for (int i = 0; i < logParams.size(); i++) {
            result = result.replace("{" + (i + 1) + "}", logParams.get(i));
          } // for (int i = 0; i < logParams.size(); i++)
        } // if (result.contains("{"))
      } else {
        // An empty parameter array returns the message unchanged, except that a null message
        // becomes the text "null".
        result = "" + message;
      }

      return result;
    } catch (NullPointerException e) {
      return theLog.getMessage();
    }
  }


  // Wraps contents in the interval characters, padded on both sides
  private String formatInterval(String contents, boolean addIntervalSeparator) {

    // With the defaults, "%02d" becomes "[ %02d ]", plus a trailing space when the separator is
    // requested.
    StringBuilder sb = new StringBuilder();
    sb.append(interval[0]);
    sb.append(intervalPadding);
    sb.append(contents);
    sb.append(intervalPadding);
    sb.append(interval[1]);

    if (addIntervalSeparator)
      sb.append(intervalSeparator);

    return sb.toString();

  } // formatInterval()


} // CustomSimpleFormatter
