/*
 * Prints a reference table of ANSI SGR foreground and background sequences to standard output.
 * Both static methods walk the same two sequence lists: a header row of background codes, then one
 * row per foreground code with one sample cell per background code. printTable writes only the
 * code text and plain sample strings. printTableWithVt also sends each combination to the terminal
 * as escape sequences, so the cells show in color. An instance holds only a base color, which is
 * transparent black unless one is passed to the constructor.
 */
package com.lorvaza.secret1.util.console.graphics.colors;

import java.awt.Color;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Ansi SGR Escape Sequences
 *
 *      <p>
 *
 *      {@snippet :
 *   \33[1;31;44m hello
 *    \33[37m world }
 *
 */
public class Colors {

  // @formatter:off
  private Color rgbaBaseColor = new Color(0.0F, 0.0F, 0.0F, 0.0F);

  /**
   * Dark colors are numbered 0 to 7, and each bright variant is its dark value plus 8, e.g.
   * DARK_RED 4 and BRIGHT_RED 12.
   */
  private static final byte DARK_BLACK = 0;
  private static final byte DARK_BLUE = 1;
  private static final byte DARK_GREEN = 2;
  private static final byte DARK_CYAN = 3;
  private static final byte DARK_RED = 4;
  private static final byte DARK_MAGENTA = 5;
  private static final byte DARK_YELLOW = 6;
  private static final byte DARK_WHITE = 7;

  private static final byte BRIGHT_BLACK = 8;
  private static final byte BRIGHT_BLUE = 9;
  private static final byte BRIGHT_GREEN = 10;
  private static final byte BRIGHT_CYAN = 11;
  private static final byte BRIGHT_RED = 12;
  private static final byte BRIGHT_MAGENTA = 13;
  private static final byte BRIGHT_YELLOW = 14;
  private static final byte BRIGHT_WHITE = 15;

  private static final List<Byte> fgColors = new LinkedList<>(
      Arrays.asList(new Byte[]{BRIGHT_WHITE, DARK_BLACK, BRIGHT_BLACK, DARK_RED, BRIGHT_RED, DARK_GREEN,
          BRIGHT_GREEN, DARK_YELLOW, BRIGHT_YELLOW, DARK_BLUE, BRIGHT_BLUE, DARK_MAGENTA, BRIGHT_MAGENTA,
          DARK_CYAN, BRIGHT_CYAN, DARK_WHITE, BRIGHT_WHITE}));

  private static final List<Byte> bgColors = new LinkedList<>(
      Arrays.asList(new Byte[]{DARK_BLACK, DARK_RED, DARK_GREEN, DARK_YELLOW, DARK_BLUE, DARK_MAGENTA, DARK_CYAN,
          DARK_WHITE}));

  private static final String TEST_STRING = "  ** {TEST} (-+-) [string] **  ";

  /**
   * Each entry is the tail of an SGR sequence after "\33[". Index 0 "m" is the bare reset form.
   * The rest come as plain, bold (1;) and italic (3;) triples, first for the default color and
   * then for codes 30 to 37.
   */
  private static final List<String> ansiFgSequences = new LinkedList<>(
      Arrays.asList(new String[]{"m", "1m", "3m", "30m", "1;30m", "3;30m", "31m", "1;31m", "3;31m", "32m", "1;32m",
          "3;32m", "33m", "1;33m", "3;33m", "34m", "1;34m", "3;34m", "35m", "1;35m", "3;35m", "36m", "1;36m", "3;36m",
          "37m", "1;37m", "3;37m"}));

  private static final List<String> ansiBgSequences = new LinkedList<>(
      Arrays.asList(new String[]{"m", "40m", "41m", "42m", "43m", "44m", "45m", "46m", "47m"}));
  // @formatter:on


  public Colors() {
    super();
  } // Colors


  public Colors(Color rgbaBaseColor) {
    super();
    this.rgbaBaseColor = rgbaBaseColor;
  }


  public static void printTable() {

    for (int bg = 0; bg < ansiBgSequences.size(); bg++) {

      if (bg > 0) {
        System.out.print(" ");
      }

      System.out.print("  ");
      // Column 0 stands for the terminal default background, so it shows three blanks in place of
      // its "m" entry.
      System.out.print(bg == 0 ? "   " : ansiBgSequences.get(bg));
      System.out.print("  ");
    }

    System.out.println();
    // @formatter:off
    for (int fg = 0; fg < ansiFgSequences.size(); fg++) {

      if (fg >= 0) {
        System.out.print(ansiFgSequences.get(fg) + "\t");
      } // if

      for (int bg = 0; bg < ansiBgSequences.size(); bg++) {

        if (bg > 0) {
          System.out.print(" ");
        } // if

        System.out.print(TEST_STRING);

      } // for (int bg = 0; bg < ansiBgSequences.size(); bg++)

      System.out.println();

    } // for (int fg = 0; fg < ansiFgSequences.size(); fg++)
    // @formatter:on

    System.out.println();

  } // printTable()


  public static void printTableWithVt() {

    // The leading tab lines the header up with the rows, whose first column is the foreground code
    // followed by a tab.
    System.out.print("\t");

    for (int bg = 0; bg < ansiBgSequences.size(); bg++) {

      if (bg > 0) {
        System.out.print(" ");
      } // if

      System.out.print("  ");
      System.out.print(bg == 0 ? "   " : ansiBgSequences.get(bg));
      System.out.print("  ");

    } // for (int bg = 0; bg < ansiBgSequences.size(); bg++)

    System.out.println();
    // @formatter:off
    for (int fg = 0; fg < ansiFgSequences.size(); fg++) {

      // Clears every attribute left by the previous row so the row label prints uncolored.
      System.out.print("\33[m");

      if (fg >= 0) {
        System.out.print(ansiFgSequences.get(fg) + "\t");
      } // if

      // Entry 0 is the bare "m", so SGR 39 selects the default foreground instead. Other entries
      // are sent whole: index 4 gives "\33[1;30m", bold black, which stays active for every cell
      // of the row.
      if (fg == 0) {
        System.out.print("\33[39m");
      } else {
        System.out.print("\33[" + ansiFgSequences.get(fg));
      } // if (fg == 0)

      for (int bg = 0; bg < ansiBgSequences.size(); bg++) {

        if (bg > 0) {
          System.out.print(" ");
        } // if

        if (bg == 0) {
          // SGR 49 is the default background, matching the blank header column.
          System.out.print("\33[49m");
        } else {
          System.out.print("\33[" + ansiBgSequences.get(bg));
        } // if (bg == 0)

        System.out.print(TEST_STRING);

        // Resetting only the background keeps the separating space uncolored while the row's
        // foreground persists.
        System.out.print("\33[49m");

      } // for (int bg = 0; bg < ansiBgSequences.size(); bg++)

      System.out.println();

    } // for (int fg = 0; fg < ansiFgSequences.size(); fg++)
    // @formatter:on

    System.out.println();

    // The last row's foreground is still active, so a full reset returns the terminal to its
    // defaults.
    System.out.print("\33[0m\n");

    System.out.println();

  } // printTableWithVt()

} // Colors
