package com.dranetro.common.search;

/**
 * Base class for all search filter objects. {@link #which} identifies the filter and
 * {@link #mode} the dialog's mode.
 * @see GroupFilter
 * @see MunicipalFilter
 * @see OnetFilter
 * @see StateFilter
 */
public class SearchFilter
{
    /**
     * Both which and mode start at -1 until a setter runs; no setter checks the value it is given.
     */
    protected int which = -1;
    protected int mode = -1;
    protected boolean reload = false;

    public int getWhich() {return which;}

    public void setWhich(int id) {which = id;}

    public void setReload(boolean bar) {reload = bar;}

    public int getMode() {return mode;}

    public void setMode(int mode) {this.mode = mode;}

    public boolean getReload() {return reload;}

    @Override
    public String toString() {
        // Subclasses override this and leave out the reload flag.
        return this.getClass().getName() + "[bReload=" + reload + ",which=" + which + ",mode=" + mode + "]";
    }
}
