/*
 * Pairs a string with an int kind and fills several roles. It builds a codec string from bytes,
 * joins a collection with the string as separator, and acts as a Gson ObjectConstructor that
 * always throws with the string. It also sets the string as a push token on a Mixpanel people
 * profile. kind is fixed at construction, while token can still change.
 */
package app.support;

import app.dispatch.ParsableBytes;
import files.QueryUtil;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import j$.util.Objects;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.Iterator;

import mixpanel.InstanceProcessor;
import mixpanel.MixpanelAPI;
import mixpanel.PeopleImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a string together with a kind tag. Depending on the caller the string is a
 * join separator, a push token, a codec string or an error message.
 */
public final class PushTokenRecord implements ObjectConstructor, InstanceProcessor {

    public String token;
    public final int kind;

    public PushTokenRecord(int kind) {
        this.kind = kind;
    }

    public PushTokenRecord(String token, int kind) {
        this.kind = kind;
        this.token = token;
    }

    /**
     * Reads the profile and level bytes from {@code in} and builds a codec string
     * such as "dvhe.05.06". Returns null for unrecognized profiles.
     */
    public static PushTokenRecord readCodecString(ParsableBytes in) {
        in.skipBytes(2);
        int b0 = in.readUnsignedByte();
        // The top seven bits of the first byte are the codec id; its low bit becomes bit 5 of
        // level, above the top five bits of the next byte.
        int codecId = b0 >> 1;
        // Example: bytes 0x0A and 0x30 after the two skipped bytes give codecId 5 and level 6,
        // producing "dvhe.05.06".
        int level = (in.readUnsignedByte() >> 3 & 0x1F) | (b0 & 1) << 5;

        String prefix;
        if (codecId == 4 || codecId == 5 || codecId == 7) {
            prefix = "dvhe";
        } else if (codecId == 8) {
            prefix = "hev1";
        } else if (codecId == 9) {
            prefix = "avc3";
        } else {
            return null;
        }

        // The accepted ids are all single digits, so ".0" gives two digits; level is zero-padded
        // only below 10, so 13 stays ".13".
        return new PushTokenRecord(prefix + ".0" + codecId + (level >= 10 ? "." : ".0") + level, 1);
    }

    /**
     * Appends the elements of {@code parts} to {@code out}, separated by {@code token}.
     */
    public void joinInto(StringBuilder out, AbstractCollection parts) {
        // Example: "a" and "b" with token "," append "a,b". An empty collection appends nothing,
        // and a null element throws NullPointerException. IOException, which StringBuilder never
        // throws, is rethrown as AssertionError.
        Iterator iter = parts.iterator();
        try {
            if (iter.hasNext()) {
                Object head = iter.next();
                Objects.requireNonNull(head);
                ((Appendable) out).append(head instanceof CharSequence ? (CharSequence) head : head.toString());
                while (iter.hasNext()) {
                    ((Appendable) out).append(token);
                    Object next = iter.next();
                    Objects.requireNonNull(next);
                    ((Appendable) out).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                }
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public String getToken() {
        return token;
    }

    public PushTokenRecord(String token) {
        this.kind = 3;
        // Rejects a null token with NullPointerException.
        Objects.requireNonNull(token);
        this.token = token;
    }

    @Override
    public Object construct() {
        // Never returns an object: every kind throws JsonIOException built from the token.
        switch (kind) {
            case 4:
                throw new JsonIOException(token, 0);
            default:
                throw new JsonIOException(token, 0);
        }
    }

    @Override
    public void process(MixpanelAPI mixpanel) {
        PeopleImpl people = mixpanel.mPeople;
        String tok = getToken();
        // The persistent-identity lock covers both storing the push id and sending the union
        // message.
        synchronized (people.a.mPersistentIdentity) {
            QueryUtil.debug("MixpanelAPI.API", "Setting push token on people profile: " + tok);
            people.a.mPersistentIdentity.storePushId(tok);

            JSONArray tokens = new JSONArray();
            tokens.put(tok);

            // Union the token into the profile's $android_devices list
            MixpanelAPI api = people.a;
            // The push id is already stored locally at this point, so opting out skips only the
            // profile update; a JSONException is logged and dropped.
            if (!api.hasOptedOutTracking()) {
                try {
                    JSONObject payload = new JSONObject();
                    payload.put("$android_devices", tokens);
                    JSONObject messageFrame = people.g(payload, "$union");
                    MixpanelAPI.a(api, messageFrame);
                } catch (JSONException e) {
                    QueryUtil.error("MixpanelAPI.API", "Exception unioning a property");
                }
            }
        }
    }
}
