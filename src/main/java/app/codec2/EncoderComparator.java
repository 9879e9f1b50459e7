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
        try {
            Comparable<Object> str1 = (Comparable<Object>) this.encoder.encode(o1);
            Comparable<Object> str2 = (Comparable<Object>) this.encoder.encode(o2);
            compareCode = str1.compareTo(str2);
        } catch (EncodeException ee) {
            // ignored
        }
        return compareCode;
    }
}
