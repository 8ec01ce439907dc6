/*
 * Holds the settings for one banner and builds them from ad-server JSON. updateAds turns each
 * entry of an "ads" array into a settings object by reusing the caller's list entries in place,
 * appending new ones and trimming extras. Each entry goes through configure, which clamps the
 * refresh cycle, maps the browser type and scans the HTML for a tag-type marker.
 * parseMediationZones instead builds one bare settings object per mediation network of each zone,
 * with no HTML or cycle. Parse failures surface as AdException.
 */
package ad.banner;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.AdException;
import util.BrowserTypeList;
import common.FavoriteToggle;

public final class BannerSettings {

    /**
     * Refresh interval in milliseconds, derived by configure: 0 when the given cycle was 0 or
     * negative, otherwise between 15000 and 120000.
     */
    public int cycleMillis;
    /**
     * The first candidate from BrowserTypeList.getTypes(2) whose mapped value matched the
     * requested type, or 1 when none matched.
     */
    public int browserType;
    public String html;
    public boolean detectable;
    /**
     * Adapter class name, taken from the JSON "class" value after a mediation marker or built by
     * parseMediationZones; empty when neither applies.
     */
    public String className;
    /**
     * 0 when the HTML has no recognised marker, 1 for the first marker variant, 2 for parsed
     * mediation JSON; parseMediationZones always sets 2.
     */
    public int tagType;
    /* mediation type: 0:none, 3:AdMob mediation adapter */
    public int mediationType;

    public BannerSettings(int cycle, int browserType, String html, boolean detectable) {
        configure(cycle, browserType, html, detectable);
    }

    public final void configure(int cycle, int browserType, String html, boolean detectable) {

        // set a banner cycle to 0 when the respose value is less than 0.
        // set a banner cycle to 15 when the respose value is more than 0 and less than 15.
        // set a banner cycle to 120 when the respose value is more than 120.
        if (cycle < 0) {
            // A cycle of exactly 0 matches no branch and stays 0; for example 10 becomes 15 and
            // then 15000 ms, and 300 becomes 120000 ms.
            cycle = 0;
        } else if (cycle > 0 && cycle < 15) {
            cycle = 15;
        } else if (cycle > 120) {
            cycle = 120;
        }
        // Convert the value from seconds to milliseconds.
        this.cycleMillis = cycle > 0 ? (cycle * 1000) : 0;

        // Figure out what browser to use.
        int browserType2 = 1;
        // Scans the candidates in order and keeps the first whose FavoriteToggle.toType value
        // equals the requested browserType; the stored value is the candidate itself, not the
        // requested value.
        int[] typeArray = BrowserTypeList.getTypes(2);

        for (int type : typeArray) {
            int browserType3 = FavoriteToggle.toType(type);
            if (browserType3 == browserType) {
                browserType2 = type;
                break;
            }
        }
        this.browserType = browserType2;
        this.html = html;
        this.detectable = detectable;

        // check tagtype;
        this.className = "";
        // All three tag fields are reset on every call, so a reconfigured banner does not keep
        // values from its previous HTML.
        this.tagType = 0;
        this.mediationType = 0;
        // The later searches start at the first marker's position, so only text after it is
        // checked, and the tagType 1 variant wins when both variants follow.
        int idxType = html.indexOf("geniee_sdk_tagtype_");
        if (idxType == -1) {
            //non tagtype
            ;
        } else if (html.indexOf("geniee_sdk_tagtype_ydn", idxType) != -1) {
            this.tagType = 1;
            this.mediationType = 0;
        } else if (html.indexOf("geniee_sdk_tagtype_mediation", idxType) != -1) {
            // String.split drops trailing empty strings, so length > 2 needs two markers plus
            // non-empty text after the second; array[1] is the text between the first two, decoded
            // as URL-encoded JSON.
            String[] array = html.split("geniee_sdk_tagtype_mediation");
            if (array.length > 2) {
                html = array[1];
                String dec = null;
                try {
                    dec = URLDecoder.decode(html, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Log.w("GNBanner", "error: urldecode mediation json!");
                }
                JSONObject mediationJson = null;
                try {
                    mediationJson = new JSONObject(dec);
                } catch (JSONException e) {
                    Log.w("GNBanner", "error: new mediation json object!");
                }
                // A missing "class" key leaves className empty, yet the banner is still marked
                // tagType 2 with mediationType 0.
                if (mediationJson != null) {
                    try {
                        this.className = mediationJson.getString("class");
                    } catch (JSONException jsonException) {
                    }
                    try {
                        mediationJson.getString("parameter");
                    } catch (JSONException jsonException) {
                    }
                    try {
                        mediationJson.getString("label");
                    } catch (JSONException jsonException) {
                    }
                    this.tagType = 2;
                    // Only this exact class name yields mediationType 3; any other name, including
                    // an empty one, gives 0.
                    if (this.className.equals("jp.co.geniee.gnadsdk.mediation.GNAdMediationAdmobAdapter")) {
                        this.mediationType = 3;
                    } else {
                        this.mediationType = 0;
                    }
                }
            }
        }
    }

    /**
     * Returns one entry per network across all zones, in order; an empty zones array yields an
     * empty list.
     */
    public static ArrayList parseMediationZones(String json) throws AdException {
        ArrayList confs;
        confs = new ArrayList<BannerSettings>();
        try {
            JSONObject root = new JSONObject(json);
            JSONArray zones = root.getJSONArray("zones");
            int i;
            int j;
            for (i = 0; i < zones.length(); i++) {
                // Lookups whose value is discarded still throw when the key is absent, so one
                // incomplete zone or network fails the whole parse with AdException and no partial
                // list is returned.
                zones.getJSONObject(i).getString("zoneid");
                JSONArray reqs = zones.getJSONObject(i).getJSONArray("mediation_adnws");
                for (j = 0; j < reqs.length(); j++) {
                    String classname = reqs.getJSONObject(j).getString("class");
                    JSONObject params = reqs.getJSONObject(j).getJSONObject("parameter");
                    params.getString("external_link_id");
                    params.getString("external_link_media_id");
                    JSONArray imps = reqs.getJSONObject(j).getJSONArray("imps");
                    if (imps.length() > 0) {
                        imps.getString(0);
                    }
                    // The JSON "class" value is a simple name; the adapter package is prepended to
                    // form the full class name.
                    classname = "jp.co.geniee.gnsbanneradapter." + classname;
                    // Built with the no-argument constructor, so configure never runs:
                    // cycleMillis, browserType and the flags keep Java defaults and html stays
                    // null.
                    BannerSettings bs = new BannerSettings();
                    bs.mediationType = 0;
                    bs.className = classname;
                    bs.tagType = 2;
                    confs.add(bs);
                }
            }
        } catch (JSONException e) {
            throw new AdException(e.getMessage());
        }
        return confs;
    }


    /**
     * Malformed JSON, a missing "ads" array or an empty one throws AdException before the list is
     * touched.
     */
    public static void updateAds(String json, ArrayList ads) throws AdException {


        JSONArray array;
        try {
            JSONObject config = new JSONObject(json);
            array = config.getJSONArray("ads");
        } catch (JSONException e) {
            throw new AdException(e.getMessage());
        }

        int count = array.length();

        if (count < 1) {
            throw new AdException(30003);
        }

        int existingAdCount = ads.size();
        try {
            for (int i = 0; i < count; i++) {
                JSONObject data = array.getJSONObject(i);
                String js_tag = data.getString("js_tag");
                // Each decoded js_tag is wrapped in a minimal page whose style fills the full
                // height, removes body margins and scales images to the view width.
                String contentManager = "<html><head><style type=\"text/css\">" +
                        "html, body{height: 100%;} body{padding: 0px; margin: 0px;}" +
                        "img{width:100%; height: auto;} " +
                        "</style></head><body>";
                js_tag = contentManager + URLDecoder.decode(js_tag, "UTF-8") + "</body></html>";
                int cycle = data.getInt("cycle");
                int browser_type = data.getInt("browser_type");
                boolean detectable = data.getBoolean("detectblank");

                // Existing objects are reconfigured in place so references to them stay valid;
                // positions past the old size get new objects.
                if (i < existingAdCount) {
                    ((BannerSettings) ads.get(i)).configure(cycle, browser_type, js_tag, detectable);
                } else {
                    ads.add(new BannerSettings(cycle, browser_type, js_tag, detectable));
                }
            }

            // extra banner remove
            for (int i = existingAdCount; i > count; i--) {
                ads.remove(i - 1);
            }
        } catch (JSONException e) {
            // A bad entry throws mid-loop, so entries before it are already updated or appended
            // and surplus entries are not trimmed.
            throw new AdException(e.getMessage());
        } catch (UnsupportedEncodingException e) {
            throw new AdException(e.getMessage());
        }
    }

    /**
     * Leaves every field at its Java default; parseMediationZones relies on this and sets only the
     * mediation fields.
     */
    public BannerSettings() {
    }
}
