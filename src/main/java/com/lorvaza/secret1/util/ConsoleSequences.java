package com.lorvaza.secret1.util;

/**
 *
 * <p>Contains a list of impl. console sequences.</p>
 *
 */
public final class ConsoleSequences {

    // Abbreviations and escaped characters [control characters]
    public static final short BELL      = 07; // Terminal Bell = Reports an Error
    /**
     * Values are decimal ASCII codes; BELL above is an octal literal, which equals 7 only because
     * its digit is below 8.
     */
    public static final short BS        = 8;  // Backspace
    public static final short HT        = 9;  // Horizontal TAB
    public static final short LF        = 10; // Linefeed
    public static final short VT        = 11; // Vertical TAB
    public static final short FF        = 12; // Formfeed (New Page NP)
    public static final short CR        = 13; // Carriage Return
    public static final short ESC       = 27; // Escape char
    public static final short DEL       = 127;// Delete char = Aborts current edit sequence

    // Sequences of control sequence introducers (C1 control codes)
    // Starting the sequence
    public static final short CMD_START = 91; // '['
    // Combinations
    public static final short ARGS_SEP  = 59; // ';'
    /**
     * Final characters of CSI sequences (ESC, '[', optional args joined by ';', then one of
     * these). They are shorts, so cast to char before appending, or append() writes the number
     * itself.
     */
    public static final short[] CURS_CTRL = {
        72,// 'H' - curs to upper left corner + args (x=1,y=1)
        65,// 'A' - move curs up + args (one or ?)
        66,// 'B' - move curs down + args (one or ?)
        67,// 'C' - move curs right + args (one or ?)
        68,// 'D' - move curs left + args (one or ?)
        69,// 'E' - move curs down (linefeed) + args (one or ?)
        70,// 'F' - move curs up (backlinefeed) + args (one or ?)
        71,// 'G' - goto line + args (line to goto)
        115,// 's' - save curs pos
        117// 'u' - rest curs pos to last saved pos
    };
    /**
     * Erase commands; like CURS_CTRL they follow ESC and CMD_START with an optional numeric
     * argument.
     */
    public static final short[] CLR_SCR = {
        74,// 'J' - clears the screen
        75// 'K' - clears the line
    };
    // Parameters for the xterm
    public static final short GRPH_MODE = 109; //'m' - set graphical mode
    // TODO prepare the parameters for the Undecoded sequences [Xterm]
    // TODO prepare a mapping of the Undecoded seqs [Xterm]
    public static final short[] COLORS = {
        0, // EMPTY
        30,// BLACK
        31,// RED
        32,// GREEN
        33,// YELLOW
        34,// BLUE
        35,// MAGENTA
        36,// CYAN
        37,// WHITE
        40,// BG BLACK
        41,// BG RED
        42,// BG GREEN
        43,// BG YELLOW
        44,// BG BLUE
        45,// BG MAGENTA
        46,// BG CYAN
        47,// BG WHITE
    };

}
