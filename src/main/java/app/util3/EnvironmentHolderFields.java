/*
 * Describes the environment and holder record as one ordered JSON fields array. Each entry gives a
 * name, size, bitmap flag and a format label: Decimal, Hexadecimal, BCD, Date, DateF, Boolean or
 * Language. An environment section comes first. A holder section follows, nesting a birth group, a
 * profile count with four repeated profile groups, and a data group. Zero-size dummy entries sit
 * where they make each bitmap's size equal the number of entries beneath it. The object takes no
 * input and is rebuilt per call; on failure the error is logged and fields is absent.
 */
package app.util3;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util4.ErrorLog;

public final class EnvironmentHolderFields {

    public static JSONObject getEnvironmentHolderModel() {

        JSONObject EnvironmentHolderModel = new JSONObject();

        try {

            JSONArray blocks = new JSONArray();

            JSONObject block = new JSONObject();
            block.put("name", "EnvVersionNumber").put("size", 6).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            // This entry has bitmap false, so among the environment entries only EnvDataBitmap
            // carries the bitmap flag.
            block.put("name", "EnvGeneralBitmapINVALIDATED").put("size", 7).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            // The only entry in this model with format BCD.
            block.put("name", "EnvNetworkId").put("size", 24).put("bitmap", false).put("format", "BCD");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EnvApplicationIssuerId").put("size", 8).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EnvApplicationValidityEndDate").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);


            block = new JSONObject();
            // Size 4 counts the card status, logo and utilisation entries plus the dummy that
            // follows them.
            block.put("name", "EnvDataBitmap").put("size", 4).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EnvDataCardStatus").put("size", 1).put("bitmap", false).put("format", "Boolean");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EnvData_CardLogo").put("size", 8).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "EnvData_CardUtilisation").put("size", 1).put("bitmap", false).put("format", "Boolean");
            blocks.put(block);


            block = new JSONObject();
            // A zero-size placeholder that brings the entries under EnvDataBitmap to its size of
            // 4.
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);


            block = new JSONObject();
            // Size 8 equals the holder-level entries outside nested groups: the birth bitmap,
            // HolderProfiles, the data bitmap and the five dummies at the end of the list.
            block.put("name", "HolderGeneralBitmap").put("size", 8).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);


            block = new JSONObject();
            // Size 2 covers HolderBirthDate and the dummy after it.
            block.put("name", "HolderBirthBitmap").put("size", 2).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            // Size 32 with format DateF, the only DateF entry in the list.
            block.put("name", "HolderBirthDate").put("size", 32).put("bitmap", false).put("format", "DateF");
            blocks.put(block);


            block = new JSONObject();
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);


            block = new JSONObject();
            // The one entry carrying specialFieldMaxValue, which is stored as the string 4, not a
            // number. It is flagged as a bitmap with Decimal format, and four numbered profile
            // groups follow it.
            block.put("name", "HolderProfiles").put("size", 4).put("bitmap", true).put("format", "Decimal").put("specialFieldMaxValue", "4");
            blocks.put(block);

            block = new JSONObject();
            // Every profile group has the same shape: a size-3 bitmap over a number (6), a date
            // (14) and a dummy. One group is 4 entries, so the four groups together are 16.
            block.put("name", "HolderProfilesBitmap1").put("size", 3).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "HolderProf1Number").put("size", 6).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "HolderProf1Date").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            // The dummy gives each profile group the three entries its size-3 bitmap counts.
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);


            block = new JSONObject();
            block.put("name", "HolderProfilesBitmap2").put("size", 3).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "HolderProf2Number").put("size", 6).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "HolderProf2Date").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);


            block = new JSONObject();
            block.put("name", "HolderProfilesBitmap3").put("size", 3).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "HolderProf3Number").put("size", 6).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "HolderProf3Date").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);


            block = new JSONObject();
            block.put("name", "HolderProfilesBitmap4").put("size", 3).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "HolderProf4Number").put("size", 6).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "HolderProf4Date").put("size", 14).put("bitmap", false).put("format", "Date");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);


            block = new JSONObject();
            // Size 2 matches the two entries after it, Language and ResidenceCode.
            block.put("name", "HolderDataBitmap").put("size", 2).put("bitmap", true).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            // Format Language with size 4, the only entry in this list using that label.
            block.put("name", "HolderData_Language").put("size", 4).put("bitmap", false).put("format", "Language");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "HolderData_ResidenceCode").put("size", 4).put("bitmap", false).put("format", "Decimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);


            block = new JSONObject();
            // These four dummies, with the one just above, bring the holder-level entry count to
            // the 8 that HolderGeneralBitmap states.
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            block = new JSONObject();
            block.put("name", "dummy").put("size", 0).put("bitmap", false).put("format", "Hexadecimal");
            blocks.put(block);

            // Attached last, so any exception above leaves the returned object without a fields
            // key.
            EnvironmentHolderModel.put("fields", blocks);
        } catch (Exception e) {
            ErrorLog.logError("getEnvironmentHolderModel", EnvironmentHolderFields.class, e, "");
        }

        return EnvironmentHolderModel;
    }
}
