package app.contracts;

import http.HttpResponse;

import org.json.JSONObject;

public final class HolderProfessionParser extends ProfessionParser {
    // meta is between 1 and 4 and specifies which profession we are constructing.
    @Override
    public final SocialStatus parse(JSONObject holderObject, int meta) {
        SocialStatus socialStatus = null;
        // Values of 0 or below also pass this check, but they reach the null branch and give null.
        if (meta <= 4) {
            HttpResponse item;
            if (meta == 1) {
                item = new HttpResponse(
                        holderObject.optInt("HolderProf1Number"),
                        holderObject.optString("HolderProf1Date"));
            } else if (meta == 2) {
                item = new HttpResponse(
                        holderObject.optInt("HolderProf2Number"),
                        holderObject.optString("HolderProf2Date"));
            } else if (meta == 3) {
                item = new HttpResponse(
                        holderObject.optInt("HolderProf3Number"),
                        holderObject.optString("HolderProf3Date"));
            } else if (meta == 4) {
                item = new HttpResponse(
                        holderObject.optInt("HolderProf4Number"),
                        holderObject.optString("HolderProf4Date"));
            } else {
                item = null;
            }

            // optInt reads a missing number as 0. A status is built only when the slot has a
            // nonzero number or a non-empty date; otherwise null is returned.
            if (item != null
                    && (item.number != 0
                            || (item.date != null && !"".equals(item.date)))) {
                socialStatus = new SocialStatus();
                socialStatus.profession = item;
            }
        }

        return socialStatus;
    }
}
