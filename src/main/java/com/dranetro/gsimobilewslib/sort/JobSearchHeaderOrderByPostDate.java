/*
 * Sorts postings by type, and orders two type-2 postings by their post date text, highest value
 * first. It does this by splitting the text on hyphens and comparing the pieces as text. Null
 * postings sort last. Among type-2 postings, a null or blank date sorts after a filled one, and a
 * value with no hyphen sorts after one that has a hyphen. The private helper reverses a
 * case-insensitive text compare, which makes the order descending.
 */
package com.dranetro.gsimobilewslib.sort;

import com.dranetro.gsimobilewslib.model.entities.JobPosting;

public class JobSearchHeaderOrderByPostDate extends JobSearchHeaderOrder {
    private static final long serialVersionUID = 1206L;

    /**
     * Returns the reverse of compareToIgnoreCase, reduced to -1, 0 or 1, with null placed after
     * non-null. For "05" against "06" the text compare is negative, so this returns 1.
     */
    private int compareTextIgnoreCase(String one, String two) {
        int result = 0;

        if ((one == null) && (two == null)) {
            result = 0;
        } else if ((one != null) && (two == null)) {
            result = -1;
        } else if ((one == null) && (two != null)) {
            result = 1;
        } else {
            int adjresult = one.compareToIgnoreCase(two);

            if (adjresult < 0) {
                result = 1;
            } else if (adjresult > 0) {
                result = -1;
            }
        }

        return result;
    }

    @Override
    public int compare(JobPosting one, JobPosting two) {
        int result = 0;

        if ((one == null) && (two == null)) {
            result = 0;
        } else if ((one != null) && (two == null)) {
            result = -1;
        } else if ((one == null) && (two != null)) {
            result = 1;
        } else {
            if ((one.getType() == 2) && (two.getType() == 2)) {
                if ((one.getPostDate() != null) && (two.getPostDate() == null)) {
                    result = -1;
                } else if ((one.getPostDate() == null) && (two.getPostDate() != null)) {
                    result = 1;
                } else if ((one.getPostDate() == null) && (two.getPostDate() == null)) {
                    result = 0;
                } else if ((!"".equals(one.getPostDate().trim())) && ("".equals(two.getPostDate().trim()))) {
                    result = -1;
                } else if (("".equals(one.getPostDate().trim())) && ("".equals(two.getPostDate().trim()))) {
                    result = 0;
                } else if (("".equals(one.getPostDate().trim())) && (!"".equals(two.getPostDate().trim()))) {
                    result = 1;
                } else {
                    String oneValue = one.getPostDate();
                    String twoValue = two.getPostDate();

                    String[] oneParts = null;
                    String[] twoParts = null;

                    if (twoValue.contains("-"))
                        twoParts = twoValue.split("-");
                    if (oneValue.contains("-"))
                        oneParts = oneValue.split("-");


                    if ((oneParts == null) && (twoParts == null)) {
                        result = 0;
                    } else if ((oneParts == null) && (twoParts != null)) {
                        result = 1;
                    } else if ((oneParts != null) && (twoParts == null)) {
                        result = -1;
                    } else if ((oneParts.length != 3) || (twoParts.length != 3)) {
                        result = 0;
                    } else {
                        int adjresult = 0;

                        // Pieces are compared left to right, and the first one that differs
                        // decides. Because they are compared as text, "9" ranks above "10", so a
                        // posting with a piece of "9" comes before one with "10".
                        if (!oneParts[0].equalsIgnoreCase(twoParts[0])) {
                            adjresult = compareTextIgnoreCase(oneParts[0], twoParts[0]);
                        } else if (!oneParts[1].equalsIgnoreCase(twoParts[1])) {
                            adjresult = compareTextIgnoreCase(oneParts[1], twoParts[1]);
                        } else if (!oneParts[2].equalsIgnoreCase(twoParts[2])) {
                            adjresult = compareTextIgnoreCase(oneParts[2], twoParts[2]);
                        }

                        result = adjresult;
                    }
                }
            } else {
                result = compareByType(one, two);
            }
        }

        return result;
    }
}
