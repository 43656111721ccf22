/*
 * Bundles three strings, contents, key and scan card data, with an index, and asArray flattens the
 * strings into a fixed three-slot array.
 */
package com.dranetro.common.search;

public class ScanData
{
    private String contents = null;
    private String scanCardData = null;
    private String key = null;
    /**
     * -1 means no index has been assigned yet.
     */
    private int index = -1;

    public ScanData()
    {

    }

    public ScanData(String contents1, String key1, String scanCardData1)
    {
        contents = contents1;
        scanCardData = scanCardData1;
        key = key1;
    }

    public int getIndex() {return index;}

    public void setIndex(int index1) {index = index1;}

    public String[] asArray()
    {
        // Order is contents, key, scan card data, and a null becomes an empty string, so all three
        // slots are non-null.
        return new String[]{
            // contents
            contents != null ? contents : "",
            // key
            key != null ? key : "",
            // scancardata
            scanCardData != null ? scanCardData : ""
        };
    }

    @Override
    public String toString()
    {
        return this.getClass().getName()
            + "[strContents=" + contents
            + ", strKey=" + key
            + ", strScanCardData=" + scanCardData
            + "]";
    }
}
