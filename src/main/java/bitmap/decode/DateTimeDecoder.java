/*
 * Turns a field's bytes into a JSON object with "Value" and "pb", reading them according to the
 * mode fixed at construction. The modes cover a minute count shown as hours and minutes, a
 * one-byte flag, quarter-hour counts from inverted or plain bits, and day counts added to a fixed
 * reference date. "pb" ends as "none" on success and as the exception message on failure, when
 * "Value" falls back to 0, false or an empty string.
 */
package bitmap.decode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.decode.Decoder;
import org.json.JSONObject;

public final class DateTimeDecoder implements Decoder {

    public final int mode;
    public final BitSlicer slicer;

    /**
     * i selects the branch of the switch in decode; slicer only supplies the logger used by modes
     * 2 and 3.
     */
    public DateTimeDecoder(BitSlicer slicer, int i) {
        this.mode = i;
        this.slicer = slicer;
    }

    /**
     * dmod is the field width in bits; modes 2, 3 and 4 read only that many low-order bits.
     */
    @Override
    public final JSONObject decode(byte[] v, int dmod) {
        switch (mode) {
            case 0:
            {
                String decodedPb = "none";
                JSONObject jj = new JSONObject();
                try {
                    String value = "";
                    String hexaValue = BitCodec.bytesToHex(v);
                    // The bytes form one unsigned minute count, e.g. 01 2C gives 300, shown as
                    // "05:00". Hours do not wrap at 24, and counts past the int range throw and
                    // are reported in pb.
                    int minutes = Integer.parseInt(hexaValue, 16);
                    int minutesLeft = (minutes % 60);
                    int hours = (int)Math.floor(minutes/60.0);
                    String hoursString = "";
                    // Single-digit parts get a leading zero, so each part is at least two
                    // characters.
                    if (hours < 10)	hoursString += "0" + hours;
                    else			hoursString += "" + hours;

                    String minutesString = "";
                    if (minutesLeft < 10)	minutesString += "0" + minutesLeft;
                    else			minutesString += "" + minutesLeft;

                    value = hoursString + ":" + minutesString;

                    // pb is "unknown" until Value is stored and only then becomes "none"; the
                    // catch replaces it with the exception message.
                    jj.put("pb", "unknown");
                    jj.put("Value", value);

                    jj.put("pb", decodedPb);
                } catch (Exception ee) {
                    try {
                        jj.put("Value", 0);
                        jj.put("pb", ee.getMessage());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                return jj;
            }
            case 1:
            {
                String decodedPb = "none";
                JSONObject jj = new JSONObject();
                try {
                    jj.put("pb", "unknown");
                    // Only a first byte equal to 1 gives true; any other value gives false, and an
                    // empty array throws into the catch.
                    jj.put("Value", v[0]==1?true:false);
                    jj.put("pb", decodedPb);

                } catch (Exception ee) {
                    try {
                        jj.put("Value", false);
                        jj.put("pb", ee.getMessage());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                return jj;

            }
            case 2:
            {

                String decodedPb = "none";
                JSONObject jj = new JSONObject();
                try {
                    jj.put("pb", "unknown");
                    boolean[] bitsFieldDate = BitCodec.bytesToBits(v);
                    int delta = dmod;

                    JSONObject jsField = new JSONObject();
                    // The loop only checks whether any bit is set and breaks after the first, so
                    // the value is computed at most once; all-zero bits give "hasBeenUsed" false.
                    for (int i = 0; i < bitsFieldDate.length; i++) {
                        boolean b = bitsFieldDate[i];
                        if (b == false) {
                            continue;
                        }
                        boolean[] bitsFieldDate_ = new boolean[bitsFieldDate.length];
                        for (int j = 0; j < bitsFieldDate.length; j++) {
                            // The count is read from the inverted bits, e.g. with dmod 4 and low
                            // bits 1100 the inverted tail 0011 gives 3 units and nbSeconds 2700.
                            bitsFieldDate_[j] = !bitsFieldDate[j];
                        }
                        String bitStdField = BitCodec.bitsToString(bitsFieldDate_);


                        slicer.logger.stop();
                        // Only the last dmod bits count; a dmod larger than the bit count throws
                        // and is reported in pb.
                        long value = Long.parseLong(bitStdField.substring(bitStdField.length()-delta), 2);
                        long inBinary = Long.parseLong(bitStdField, 2);
                        jsField.put("hasBeenUsed", true);
                        jsField.put("addToRefDate", false);
                        // Each unit is fifteen minutes, so the count is multiplied by 900 seconds.
                        jsField.put("nbSeconds", value * 15 * 60);

                        break;
                    }

                    // no bit set: the field has not been used
                    if (!jsField.has("hasBeenUsed")) {
                        jsField.put("hasBeenUsed", false);
                    }

                    jj.put("Value", jsField);
                    jj.put("pb", decodedPb);

                } catch (Exception ee) {
                    try {
                        jj.put("Value", "");
                        jj.put("pb", ee.getMessage());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                return jj;

            }
            case 3:
            {
                String decodedPb = "none";
                JSONObject jj = new JSONObject();
                try {
                    jj.put("pb", "unknown");
                    boolean[] r2 = BitCodec.bytesToBits(v);
                    int delta = dmod;

                    JSONObject jsField = new JSONObject();
                    for (int i = 0; i < r2.length; i++) {
                        boolean b = r2[i];
                        if (b == false) {
                            continue;
                        }

                        // Unlike mode 2 the bits are not inverted and addToRefDate is true, e.g.
                        // low bits 0011 with dmod 4 give 3 units and 2700 seconds.
                        String bitStdField = BitCodec.bitsToString(r2);


                        slicer.logger.stop();
                        long value = Long.parseLong(bitStdField.substring(bitStdField.length()-delta), 2);
                        long inBinary = Long.parseLong(bitStdField, 2);
                        jsField.put("hasBeenUsed", true);
                        jsField.put("addToRefDate", true);
                        jsField.put("nbSeconds", value * 15 * 60);

                        break;
                    }

                    // no bit set: the field has not been used
                    if (!jsField.has("hasBeenUsed")) {
                        jsField.put("hasBeenUsed", false);
                    }

                    jj.put("Value", jsField);
                    jj.put("pb", decodedPb);

                } catch (Exception ee) {
                    try {
                        jj.put("Value", "");
                        jj.put("pb", ee.getMessage());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                return jj;
            }
            case 4:
            {

                String decodedPb = "none";
                JSONObject jj = new JSONObject();
                try {
                    boolean[] bits = BitCodec.bytesToBits(v);
                    boolean[] bits_ = new boolean[bits.length];
                    for (int j = 0; j < bits.length; j++) {
                        bits_[j] = !bits[j];
                    }
                    String bitStd = BitCodec.bitsToString(bits_);

                    // The last dmod inverted bits give the days to add to the reference date, e.g.
                    // dmod 8 and byte 0xFE invert to 00000001, one day later.
                    int value = Integer.parseInt(bitStd.substring(bitStd.length()-dmod), 2);

                    // The pattern uses a fixed French locale, and both the formatter and Calendar
                    // work in the device's default time zone.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
                    Calendar c = Calendar.getInstance();
                    c.setTime(sdf.parse("01/01/1997"));
                    int numberOfDaysToAdd = value;
                    c.add(Calendar.DAY_OF_MONTH, numberOfDaysToAdd);
                    Date ss = c.getTime();
                    String hourFmt = sdf.format(ss);

                    jj.put("pb", "unknown");
                    jj.put("Value", hourFmt);
                    jj.put("pb", decodedPb);

                } catch (Exception ee) {
                    try {
                        jj.put("Value", "");
                        jj.put("pb", ee.getMessage());
                    } catch (Exception e) {
                        // do nothing
                    }
                }
                return jj;

            }
            default:
            {
                String decodedPb = "none";
                JSONObject jj = new JSONObject();

                try {
                    // Here all bytes, uninverted, form the day count, e.g. 00 0A adds ten days;
                    // the result also names its pattern under "dateFormat".
                    String hexaValue = BitCodec.bytesToHex(v);
                    int days = Integer.parseInt(hexaValue, 16);
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
                    Calendar c = Calendar.getInstance();
                    c.setTime(sdf.parse("01/01/1997"));
                    int numberOfDaysToAdd = days;
                    c.add(Calendar.DAY_OF_MONTH, numberOfDaysToAdd);
                    Date ss = c.getTime();
                    String hourFmt = sdf.format(ss);

                    jj.put("pb", "unknown");
                    jj.put("dateFormat", "dd/MM/yyyy");
                    jj.put("Value", hourFmt);

                    jj.put("pb", decodedPb);
                } catch (Exception ee) {
                    try {
                        jj.put("Value", "");
                        jj.put("pb", ee.getMessage());
                    } catch (Exception e) {
                        // do nothing
                    }
                }

                return jj;
            }
        }
    }

}
