/*
 * Holds a consent status for each storage consent type together with an integer source, and
 * converts it to and from bundles, compact and numeric strings, and readable text. The strings
 * start with G1 and then hold one character per type in ConsentTypeGroup.STORAGE order, so
 * fromPolicyString reads back what toCompactString writes. fillDefaults and merge combine two
 * settings into a new object, isHigherPriority ranks sources, and the getters and isAllowed read
 * single types. No shown method changes an instance's map after construction.
 */
package consent;

import android.os.Bundle;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;

public final class ConsentSettings {
    /**
     * Both storage types UNINITIALIZED with source 100, which sourceToString names UNKNOWN; merge
     * results carry the same source.
     */
    public static final ConsentSettings UNSET = new ConsentSettings(null, null, 100);
    /**
     * Keyed by ConsentType; a type may have no entry, which readers treat like UNINITIALIZED for
     * text but as allowed in isAllowed.
     */
    public final EnumMap storageStates;
    /**
     * Lower values rank higher in isHigherPriority; see sourceToString for the named values.
     */
    public final int source;

    /**
     * Copies the given map into a new EnumMap, so later changes to the argument do not reach this
     * object; the argument must not be null because putAll reads it.
     */
    public ConsentSettings(EnumMap enumMap, int source) {
        this.storageStates = new EnumMap(ConsentType.class);
        this.storageStates.putAll(enumMap);
        this.source = source;
    }

    /**
     * Maps null to UNINITIALIZED, true to GRANTED and false to DENIED; this constructor never
     * produces DEFAULT.
     */
    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage, int source) {
        this.storageStates = new EnumMap(ConsentType.class);
        ConsentType adStorageType = ConsentType.AD_STORAGE;
        ConsentStatus status = ConsentStatus.DENIED;
        ConsentStatus granted = ConsentStatus.GRANTED;
        ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
        this.storageStates.put(adStorageType, adStorage == null ? uninitialized : adStorage.booleanValue() ? granted : status);
        ConsentType analyticsStorageType = ConsentType.ANALYTICS_STORAGE;
        // status still holds DENIED here, so a false value needs no branch of its own.
        if (analyticsStorage == null) {
            status = uninitialized;
        } else if (analyticsStorage.booleanValue()) {
            status = granted;
        }
        this.storageStates.put(analyticsStorageType, status);
        this.source = source;
    }

    /**
     * Inverse of statusFromChar: DEFAULT gives '+', DENIED '0', GRANTED '1', and UNINITIALIZED or
     * null give '-'.
     */
    public static char statusToChar(ConsentStatus consentStatus) {
        if (consentStatus != null) {
            int ordinal = consentStatus.ordinal();
            if (ordinal == 1) {
                return '+';
            }
            if (ordinal == 2) {
                return '0';
            }
            if (ordinal == 3) {
                return '1';
            }
        }
        return '-';
    }

    /**
     * A null bundle yields both types UNINITIALIZED; otherwise each type's key is read as a
     * string, and a missing key or any text other than granted or denied becomes UNINITIALIZED.
     */
    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        if (bundle == null) {
            return new ConsentSettings(null, null, source);
        }
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentTypeGroup.STORAGE.storageTypes) {
            enumMap.put(consentType, statusFromString(bundle.getString(consentType.key)));
        }
        return new ConsentSettings(enumMap, source);
    }

    /**
     * Type i is read from character i + 2, so "G10-" gives AD_STORAGE DENIED and ANALYTICS_STORAGE
     * UNINITIALIZED; a null or too short string leaves the remaining types UNINITIALIZED.
     */
    public static ConsentSettings fromPolicyString(int source, String str) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        if (str == null) {
            str = "";
        }
        ConsentTypeGroup consentTypeGroup = ConsentTypeGroup.STORAGE;
        int index = 0;
        while (true) {
            ConsentType[] types = consentTypeGroup.storageTypes;
            if (index >= types.length) {
                return new ConsentSettings(enumMap, source);
            }
            ConsentType consentType = types[index];
            // skip the two-character "G1" prefix
            int charIndex = index + 2;
            if (charIndex < str.length()) {
                enumMap.put(consentType, statusFromChar(str.charAt(charIndex)));
            } else {
                enumMap.put(consentType, ConsentStatus.UNINITIALIZED);
            }
            index++;
        }
    }

    /**
     * Keeps this object's status per type unless it is UNINITIALIZED, then takes the other's; a
     * type absent here stays absent, and the result keeps this object's source.
     */
    public final ConsentSettings fillDefaults(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentTypeGroup.STORAGE.storageTypes) {
            ConsentStatus consentStatus = (ConsentStatus) this.storageStates.get(consentType);
            ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
            if (consentStatus == uninitialized) {
                consentStatus = (ConsentStatus) consentSettings.storageStates.get(consentType);
            }
            if (consentStatus != null) {
                enumMap.put(consentType, consentStatus);
            }
        }
        return new ConsentSettings(enumMap, this.source);
    }

    /**
     * DEFAULT and GRANTED both read as true, DENIED as false, and UNINITIALIZED or a missing entry
     * as null.
     */
    public final Boolean getAdStorage() {
        ConsentStatus consentStatus = (ConsentStatus) this.storageStates.get(ConsentType.AD_STORAGE);
        if (consentStatus != null) {
            int ordinal = consentStatus.ordinal();
            if (ordinal == 1 || ordinal == 3) {
                return Boolean.TRUE;
            }
            if (ordinal != 2) {
                return null;
            }
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Same mapping as getAdStorage, applied to ANALYTICS_STORAGE.
     */
    public final Boolean getAnalyticsStorage() {
        ConsentStatus consentStatus = (ConsentStatus) this.storageStates.get(ConsentType.ANALYTICS_STORAGE);
        if (consentStatus != null) {
            int ordinal = consentStatus.ordinal();
            if (ordinal == 1 || ordinal == 3) {
                return Boolean.TRUE;
            }
            if (ordinal != 2) {
                return null;
            }
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Checks every type stored in this object, not only the storage group.
     */
    public final boolean hasAnyNewlyDenied(ConsentSettings consentSettings) {
        return isNewlyDenied(consentSettings, (ConsentType[]) this.storageStates.keySet().toArray(new ConsentType[0]));
    }

    /**
     * Only an explicit DENIED blocks; UNINITIALIZED, DEFAULT and a missing entry all count as
     * allowed.
     */
    public final boolean isAllowed(ConsentType consentType) {
        return ConsentStatus.DENIED != this.storageStates.get(consentType);
    }

    public final boolean isAnalyticsAllowed() {
        return isAllowed(ConsentType.ANALYTICS_STORAGE);
    }

    /**
     * True as soon as one stored status is not UNINITIALIZED; an empty map gives false.
     */
    public final boolean isInitialized() {
        for (ConsentStatus consentStatus : (Collection<ConsentStatus>) this.storageStates.values()) {
            if (ConsentStatus.UNINITIALIZED != consentStatus) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike toCompactString, DEFAULT is written as '1' here, so AD_STORAGE GRANTED with
     * ANALYTICS_STORAGE DEFAULT gives G111 instead of G11+.
     */
    public final String toNumericString() {
        StringBuilder builder = new StringBuilder("G1");
        for (ConsentType consentType : ConsentTypeGroup.STORAGE.storageTypes) {
            ConsentStatus consentStatus = (ConsentStatus) this.storageStates.get(consentType);
            char ch = '-';
            if (consentStatus != null) {
                int ordinal = consentStatus.ordinal();
                if (ordinal == 1 || ordinal == 3) {
                    ch = '1';
                } else if (ordinal == 2) {
                    ch = '0';
                }
            }
            builder.append(ch);
        }
        return builder.toString();
    }

    /**
     * Writes statusToChar for each type after the G1 prefix, the format fromPolicyString parses.
     */
    public final String toCompactString() {
        StringBuilder builder = new StringBuilder("G1");
        for (ConsentType consentType : ConsentTypeGroup.STORAGE.storageTypes) {
            builder.append(statusToChar((ConsentStatus) this.storageStates.get(consentType)));
        }
        return builder.toString();
    }

    /**
     * Produces text such as source=API followed by each type's key and its status name, writing
     * uninitialized for a missing entry.
     */
    public final String toString() {
        StringBuilder builder = new StringBuilder("source=");
        builder.append(sourceToString(this.source));
        for (ConsentType consentType : ConsentTypeGroup.STORAGE.storageTypes) {
            builder.append(",");
            builder.append(consentType.key);
            builder.append("=");
            ConsentStatus consentStatus = (ConsentStatus) this.storageStates.get(consentType);
            if (consentStatus == null) {
                builder.append("uninitialized");
            } else {
                int ordinal = consentStatus.ordinal();
                if (ordinal == 0) {
                    builder.append("uninitialized");
                } else if (ordinal == 1) {
                    builder.append("default");
                } else if (ordinal == 2) {
                    builder.append("denied");
                } else if (ordinal == 3) {
                    builder.append("granted");
                }
            }
        }
        return builder.toString();
    }

    /**
     * True when source is numerically lower or equal, or when the pair is the two sources ranked
     * the same; isHigherPriority(0, 30) is true and isHigherPriority(30, 0) is false.
     */
    public static boolean isHigherPriority(int source, int otherSource) {
        // API (-20) and TCF (-30) rank the same
        return source == -20 && otherSource == -30 || source == -30 && otherSource == -20 || source == otherSource || source < otherSource;
    }

    // A denial on either side wins; an unset or default value yields to the other side.
    public final ConsentSettings merge(ConsentSettings consentSettings) {
        EnumMap enumMap = new EnumMap(ConsentType.class);
        for (ConsentType consentType : ConsentTypeGroup.STORAGE.storageTypes) {
            ConsentStatus status = (ConsentStatus) this.storageStates.get(consentType);
            ConsentStatus otherStatus = (ConsentStatus) consentSettings.storageStates.get(consentType);
            if (status == null) {
                status = otherStatus;
            } else if (otherStatus != null) {
                ConsentStatus uninitialized = ConsentStatus.UNINITIALIZED;
                if (status == uninitialized) {
                    status = otherStatus;
                } else if (otherStatus != uninitialized) {
                    ConsentStatus defaultStatus = ConsentStatus.DEFAULT;
                    if (status == defaultStatus) {
                        status = otherStatus;
                    } else if (otherStatus != defaultStatus) {
                        ConsentStatus denied = ConsentStatus.DENIED;
                        // Reached only when both sides are DENIED or GRANTED, so GRANTED with
                        // GRANTED stays GRANTED and any DENIED gives DENIED.
                        status = (status == denied || otherStatus == denied) ? denied : ConsentStatus.GRANTED;
                    }
                }
            }
            // A type missing on both sides stays missing in the result.
            if (status != null) {
                enumMap.put(consentType, status);
            }
        }
        return new ConsentSettings(enumMap, 100);
    }

    /**
     * Compares only the storage group's types, by identity of the enum constants, and then the
     * source.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings consentSettings = (ConsentSettings) obj;
        for (ConsentType consentType : ConsentTypeGroup.STORAGE.storageTypes) {
            if (this.storageStates.get(consentType) != consentSettings.storageStates.get(consentType)) {
                return false;
            }
        }
        return this.source == consentSettings.source;
    }

    /**
     * Starts from source times 17 and folds in each stored status in key order with multiplier 31.
     */
    public final int hashCode() {
        int hash = this.source * 17;
        Iterator it = this.storageStates.values().iterator();
        while (it.hasNext()) {
            hash = (hash * 31) + ((ConsentStatus) it.next()).hashCode();
        }
        return hash;
    }

    public static ConsentStatus statusFromChar(char ch) {
        if (ch == '+') {
            return ConsentStatus.DEFAULT;
        }
        if (ch == '0') {
            return ConsentStatus.DENIED;
        }
        if (ch == '1') {
            return ConsentStatus.GRANTED;
        }
        return ConsentStatus.UNINITIALIZED;
    }

    /**
     * Matching is exact and case-sensitive, so GRANTED or an empty string both give UNINITIALIZED;
     * DEFAULT is never produced from text.
     */
    public static ConsentStatus statusFromString(String str) {
        ConsentStatus consentStatus = ConsentStatus.UNINITIALIZED;
        if (str == null) {
            return consentStatus;
        }
        if (str.equals("granted")) {
            return ConsentStatus.GRANTED;
        }
        return str.equals("denied") ? ConsentStatus.DENIED : consentStatus;
    }

    /**
     * True for the first listed type that is DENIED here but not DENIED, including missing, in the
     * other settings.
     */
    public final boolean isNewlyDenied(ConsentSettings consentSettings, ConsentType... consentTypes) {
        for (ConsentType consentType : consentTypes) {
            ConsentStatus status = (ConsentStatus) this.storageStates.get(consentType);
            ConsentStatus otherStatus = (ConsentStatus) consentSettings.storageStates.get(consentType);
            ConsentStatus denied = ConsentStatus.DENIED;
            if (denied.equals(status) && !denied.equals(otherStatus)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps -30 to TCF, -20 to API, -10 to MANIFEST, 0 to 1P_API, 30 to 1P_INIT, 90 to
     * REMOTE_CONFIG, 100 to UNKNOWN and any other value to OTHER.
     */
    public static String sourceToString(int source) {
        return source != -30 ? source != -20 ? source != -10 ? source != 0 ? source != 30 ? source != 90 ? source != 100 ? "OTHER" : "UNKNOWN" : "REMOTE_CONFIG" : "1P_INIT" : "1P_API" : "MANIFEST" : "API" : "TCF";
    }
}
