package com.lorvaza.secret1.util.console.ascii;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class CursorControl {

    // TODO file for the Cursor Control Sequences


    private static final EscapeSequence ESC = new EscapeSequence("ESC", "27","\u001B", "\\e", "^T", "Escape character");
	/**
	 * Insertion order is kept, so iteration follows the put order in initializeCursorControls.
	 */
	private static final Map<String, CursorControl> cursorControls = new LinkedHashMap<>();
    /**
     * Becomes true only after every entry has been put, and getCursorControls reads it to decide
     * whether to fill the map.
     */
    private static Boolean isCursorControlMapInitialized = false;
    /**
     * Placed right after ESC, this opens the argument list.
     */
    private static final String ARGS_START = "[";
    /**
     * Written between two arguments by nextArg, as in the two-argument CUP and HVP entries.
     */
    private static final String ARGS_SEPARATOR = ";";

    private String description;
    /**
     * Number of values the caller should write before the terminator: 0, 1 or 2 in the table
     * below.
     */
    private int argsCount;
    /**
     * Final characters of the sequence; for the blink and cursor-visibility entries it also
     * carries the ?12 or ?25 parameter, so those entries take no caller arguments.
     */
    private String commandTerminator;
    private String detailedDescription;

    protected CursorControl(String description, int argsCount, String commandTerminator, String detailedDescription) {
        this.description = description;
        this.argsCount = argsCount;
        this.commandTerminator = commandTerminator;
        this.detailedDescription = detailedDescription;
    }

    /**
     * Most keys are the description, but entries that share a description get a suffixed key,
     * because a repeated key would replace the earlier entry in the map.
     */
    private static void initializeCursorControls() {
        cursorControls.put("CUU", new CursorControl("CUU", 1, "A", "Move cursor up by {x}"));
        cursorControls.put("CUD", new CursorControl("CUD", 1, "B", "Move cursor down by {x}"));
        cursorControls.put("CUF", new CursorControl("CUF", 1, "C", "Move cursor forward (right) by {x}"));
        cursorControls.put("CUB", new CursorControl("CUB", 1, "D", "Move cursor backward (left) by {x}"));
        cursorControls.put("CNL", new CursorControl("CNL", 1, "E", "Move cursor down {x} lines"));
        cursorControls.put("CHA", new CursorControl("CHA", 1, "G", "Move cursor to position {x} in the current line"));
        cursorControls.put("VPA", new CursorControl("VPA", 1, "d", "Move cursor to position {x} in the current col"));
        cursorControls.put("CUP", new CursorControl("CUP", 2, "H", "Move cursor to position ({x},{y})"));
        cursorControls.put("HVP", new CursorControl("HVP", 2, "f", "Move cursor to position ({x},{y})"));
        cursorControls.put("RI", new CursorControl("RI", 0, "M", "Reverse operation of \\n"));
        cursorControls.put("ANSISYSSC-s", new CursorControl("ANSISYSSC", 0, "s", "Perform a save cursor operation"));
        cursorControls.put("ANSISYSS-u", new CursorControl("ANSISYSSC", 0, "u", "Perform a restore cursor operation"));
        cursorControls.put("ATT160-blink", new CursorControl("ATT160", 0, "?12h", "Start the cursor blinking"));
        cursorControls.put("ATT160-no-blink", new CursorControl("ATT160", 0, "?12l", "Stop the cursor blinking"));
        cursorControls.put("DECTCEM-show", new CursorControl("DECTCEM", 0, "?25h", "Show the cursor"));
        cursorControls.put("DECTCEM-hide", new CursorControl("DECTCEM", 0, "?25l", "Hide the cursor"));
        cursorControls.put("SU", new CursorControl("SU", 1, "S", "Scroll text up by {x}"));
        cursorControls.put("SD", new CursorControl("SD", 1, "T", "Scroll text down by {x}"));
        cursorControls.put("ICH", new CursorControl("ICH", 1, "@", "Insert {x} spaces at the cursor position"));
        cursorControls.put("DCH", new CursorControl("DCH", 1, "P", "Delete {x} characters at the cursor position"));
        cursorControls.put("ECH", new CursorControl("ECH", 1, "X", "Repl {x} ch at the cursor position with spaces"));
        cursorControls.put("IL", new CursorControl("IL", 1, "L", "Insert {x} lines starting with the cursor position"));
        cursorControls.put("DL", new CursorControl("DL", 1, "M", "Delete {x} lines starting with the cursor position"));
        // ED and EL take one argument, and the detailed text lists what each of 0, 1 and 2 erases.
        cursorControls.put("ED", new CursorControl("ED", 1, "J",
                "Parameters:"
                .concat("\n\t0 - erase display starting with the cursor position")
                .concat("\n\t1 - erase display up to and including the cursor position")
                .concat("\n\t2- erase the entire display")));
        cursorControls.put("EL", new CursorControl("EL", 1, "K",
                "Parameters:"
                .concat("\n\t0 - erase line starting with the cursor position")
                .concat("\n\t1 - erase line up to and including the cursor position")
                .concat("\n\t2- erase the entire line")));
        isCursorControlMapInitialized = true;
    }

    public static Map<String, CursorControl> getCursorControls() {
        if (isCursorControlMapInitialized.equals(false)) {
            CursorControl.initializeCursorControls();
        }
        // Returns an empty map rather than the shared one whenever the flag is still false after
        // the fill attempt.
        if (isCursorControlMapInitialized.equals(false)) {
            return Collections.emptyMap();
        }
        // The shared mutable map itself is returned, so changes a caller makes are seen by every
        // later caller.
        return CursorControl.cursorControls;
    }

    public String getDescription() {
        return description;
    }

    public int getArgsCount() {
        return argsCount;
    }


    public String getDetailedDescription() {
        return detailedDescription;
    }

    /**
     * Every entry starts with the same character, the unicode form held by the static ESC
     * instance.
     */
    public String esc() {
        return ESC.getUnicode();
    }

    public String beginArgs() {
        // RI is the plain ESC M; with '[' it would be DL, which deletes lines.
        return description.equals("RI") ? "" : ARGS_START;
    }

    public String nextArg(){
        return ARGS_SEPARATOR;
    }

    public String endCommand(){
        return commandTerminator;
    }

    /**
     * Lists fields in alphabetical order rather than constructor order.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("CursorControl [argsCount=");
        builder.append(argsCount);
        builder.append(", commandTerminator=");
        builder.append(commandTerminator);
        builder.append(", description=");
        builder.append(description);
        builder.append(", detailedDescription=");
        builder.append(detailedDescription);
        builder.append("]");
        return builder.toString();
    }

}
