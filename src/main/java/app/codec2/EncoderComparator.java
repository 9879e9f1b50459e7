/*
 * Orders objects by what a StringEncoder produces for them: both arguments are encoded, and the
 * results are cast to Comparable and compared.
 */
package app.codec2;

import java.util.Comparator;

public class EncoderComparator implements Comparator {

    private final StringEncoder encoder;

    public EncoderComparator() {
        this.encoder = null;
    }

    public EncoderComparator(StringEncoder encoder) {
        this.encoder = encoder;
    }


    @Override
    public int compare(Object o1, Object o2) {

        int compareCode = 0;
        // If either encode call throws EncodeException, the pair counts as equal and 0 is
        // returned.
        try {
            // Both encoded values must be Comparable to each other, or the cast or compareTo
            // throws ClassCastException.
            Comparable<Object> encoded1 = (Comparable<Object>) this.encoder.encode(o1);
            Comparable<Object> encoded2 = (Comparable<Object>) this.encoder.encode(o2);
            compareCode = encoded1.compareTo(encoded2);
        } catch (EncodeException e) {
            // ignored
        }
        return compareCode;
    }
}
