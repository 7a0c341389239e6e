package lanbebex.service;

import java.util.Arrays;
import java.util.Locale;

/**
 * Class representing a generic event
 */
public class LanbeBexEvent {

    public static final int TYPE_NONE = 0;
    public static final int TYPE_BATTERY = 2;
    public static final int TYPE_BUTTON = 4;
    public static final int TYPE_ACCELEROMETER = 16;
    public static final int TYPE_COMPASS = 32;
    public static final int TYPE_LIGHT_SENSOR = 64;
    /**
     * Each type is its own bit, so this sum equals their bitwise OR: 2+4+16+32+64 = 118.
     */
    public static final int TYPE_ALL = TYPE_BATTERY + TYPE_BUTTON + TYPE_ACCELEROMETER + TYPE_COMPASS + TYPE_LIGHT_SENSOR;

    public int type;
    public float[] values; // dimension 4 supports more than one value.

    public LanbeBexEvent() {
        type = 0;
        values = new float[4];
        Arrays.fill(values, 0);
    }

    public LanbeBexEvent(int type) {
        this.type = type;
        values = new float[4];
        Arrays.fill(values, 0);
    }

    public String typeString() {
        switch (type) {
            case 0 : return "NONE";
            case 2: return "BATTERY";
            case 4: return "BUTTON";
            case 16 : return "ACCELEROMETER";
            case 32 : return "COMPASS";
            case 64: return "LIGHT_SENSOR";
            // 118 is the literal value of TYPE_ALL and must change with it. Any other combination
            // of types falls through to "?".
            case 118 : return "ALL";
            default: return "?";
        }
    }

    @Override
    public String toString() {
        // Prints only the first three of the four values. Locale.UK keeps '.' as the decimal
        // separator.
        return String.format(Locale.UK, "<%s> [%.2f, %.2f, %.2f]", typeString(), values[0], values[1], values[2]);
    }
}
