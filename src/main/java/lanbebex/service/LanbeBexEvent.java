/*
 * Holds one event as a bit-flag type plus a four-slot float array. Both constructors zero-fill the
 * array. typeString and toString turn the event into text for display.
 */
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
     * Adding equals OR here because each flag is a distinct bit: 2+4+16+32+64 = 118.
     */
    public static final int TYPE_ALL = TYPE_BATTERY + TYPE_BUTTON + TYPE_ACCELEROMETER + TYPE_COMPASS + TYPE_LIGHT_SENSOR;

    public int type;
    /**
     * The array length is fixed at four by the constructors.
     */
    public float[] values; // dimension 4 supports more than one value.

    public LanbeBexEvent() {
        type = TYPE_NONE;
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
            case TYPE_NONE: return "NONE";
            case TYPE_BATTERY: return "BATTERY";
            case TYPE_BUTTON: return "BUTTON";
            case TYPE_ACCELEROMETER: return "ACCELEROMETER";
            case TYPE_COMPASS: return "COMPASS";
            case TYPE_LIGHT_SENSOR: return "LIGHT_SENSOR";
            // Any other combination of types falls through to "?".
            case TYPE_ALL: return "ALL";
            default: return "?";
        }
    }

    @Override
    public String toString() {
        // Only values[0] to values[2] are printed, so the fourth slot never shows; Locale.UK fixes
        // '.' as the decimal mark, e.g. "<BUTTON> [1.00, 0.00, 0.00]".
        return String.format(Locale.UK, "<%s> [%.2f, %.2f, %.2f]", typeString(), values[0], values[1], values[2]);
    }
}
