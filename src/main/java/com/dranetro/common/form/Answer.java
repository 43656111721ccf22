package com.dranetro.common.form;

public class Answer extends NamedItem {

    public static int STATE_ON = 1;
    public static int STATE_OFF = 0;

    // The index of the answer
    private int index = 0;

    // The count of the answer, -1 when not set
    private int count = -1;

    // A label used for answer identification
    private String label = null;

    public Answer() {

    }

    /**
     * Leaves count at -1, the not-set marker; use the three-argument constructor when a count is
     * known.
     */
    public Answer(String answer, int index) {
        setName(answer);
        this.index = index;
    }

    public Answer(String answer, int index, int count) {
        setName(answer);
        this.index = index;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public int getIndex() {

        // Return the index of the answer
        return index;
    }

}
