/*
 * Holds a count with its key, a date string and a flag for whether a count is present, and
 * compares and hashes on all four values so records can act as set members or map keys.
 */
package com.dranetro.common.search;

/**
 * A count recorded for a key, together with a date.
 */
public class CountRecord
{
    /** How many times recorded */
    int count = 0;

    private String key = null;

    private String date = "no date";

    private boolean hasCount = true;

    /** Returns the key */
    public String getKey() {return key;}

    public void setCount(int i) {count = i;}

    public void setKey(String key1) {key = key1;}

    public void setHasCount(boolean b) {hasCount = b;}

    public int getCount() {return count;}

    public void setDate(String d) {date = d;}

    public String getDate() {return date;}

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        if (this == o) return true;
        if (this.getClass() != o.getClass()) return false;
        CountRecord other = (CountRecord) o;
        // The last two clauses together require both records to have the same hasCount, and the
        // getClass check above means a subclass instance never equals a CountRecord.
        return (date == null ? other.date == null : date.equals(other.date))
                && (key == null ? other.key == null : key.equals(other.key))
                && (count == other.count)
                && (!hasCount || other.hasCount)
                && (hasCount || !other.hasCount);
    }

    @Override
    public int hashCode() {
        int result = 31;
        // Uses the same fields as equals, so equal records hash alike: count 2, hasCount true and
        // null date and key give 1023, then 31744, then 984064.
        result = 31 * (result + count);
        result = 31 * (result + (hasCount ? 1 : 0));
        result = 31 * (result + (date != null ? date.hashCode() : 0));
        result = result + (key != null ? key.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return this.getClass().getName()
            + "[count=" + count
            + "date=" + date
            + ",hasCount=" + hasCount
            + ",key" + key
            + "]";
    }

}
